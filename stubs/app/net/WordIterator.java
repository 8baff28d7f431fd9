package app.net;

import java.text.BreakIterator;
import java.util.Locale;

/**
 * Stand-in for Compose ui-text's internal WordIterator, which app.compat2.CompatHolder's kind 13
 * (Compose's WordBoundary) builds: a word BreakIterator for the locale over the text up to end.
 */
public final class WordIterator {
    public final CharSequence text;
    public final int end;
    public final BreakIterator iterator;

    public WordIterator(CharSequence text, int end, Locale locale) {
        this.text = text;
        this.end = end;
        this.iterator = BreakIterator.getWordInstance(locale);
        iterator.setText(text.subSequence(0, end).toString());
    }
}
