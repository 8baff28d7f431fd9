package app.score;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Random;

import app.garvatix.GarvaTix2;
import app.questions.ContentLoader;
import models.BrokenPassage;
import models.Passage;

/**
 * Loads a language fragment's questions from its XML asset (ContentLoader) and, for passages and
 * broken passages, the downloaded ones (GarvaTix2), hands them to the fragment, then tells the
 * fragment's handler with arg1 123. Kind 0 grammar, 1 passage, 2 broken passage.
 */
public final class LoadRunnable implements Runnable {
    public final int kind;
    public final Object fragment;
    public final Handler handler;

    public LoadRunnable(GrammarFragment fragment, Handler handler) {
        this.kind = 0;
        this.fragment = fragment;
        this.handler = handler;
    }

    public LoadRunnable(PassageFragment fragment, Handler handler) {
        this.kind = 1;
        this.fragment = fragment;
        this.handler = handler;
    }

    public LoadRunnable(BrokenPassageFragment fragment, Handler handler) {
        this.kind = 2;
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                GrammarFragment grammarFragment = (GrammarFragment) fragment;
                ContentLoader loader = new ContentLoader(grammarFragment);
                loader.loadQuestions();
                grammarFragment.grammarList = (ArrayList) loader.results;
                grammarFragment.grammarItems.clear();
                grammarFragment.grammarItems.addAll(grammarFragment.grammarList);
                break;
            }
            case 1: {
                // One of the file's passages or of the downloaded ones of the subject, picked at random.
                PassageFragment passageFragment = (PassageFragment) fragment;
                ContentLoader loader = new ContentLoader(passageFragment);
                loader.loadQuestions();
                passageFragment.items = (ArrayList) loader.results;
                GarvaTix2 downloads = new GarvaTix2(passageFragment.requireContext());
                passageFragment.items.addAll(downloads.loadPassages(passageFragment.subject));
                downloads.close();
                if (passageFragment.items.isEmpty()) {
                    return;
                }
                passageFragment.passage = (Passage) passageFragment.items.get(new Random().nextInt(passageFragment.items.size()));
                break;
            }
            default: {
                // One of the file's broken passages (ContentLoader picks it) or a downloaded one of the language.
                BrokenPassageFragment brokenFragment = (BrokenPassageFragment) fragment;
                ContentLoader loader = new ContentLoader(brokenFragment);
                loader.loadQuestions();
                ArrayList brokens = (ArrayList) loader.results;
                GarvaTix2 downloads = new GarvaTix2(brokenFragment.requireContext());
                brokens.addAll(downloads.loadBrokenPassages(brokenFragment.language));
                downloads.close();
                if (brokens.isEmpty()) {
                    return;
                }
                brokenFragment.brokenPassage = (BrokenPassage) brokens.get(new Random().nextInt(brokens.size()));
                break;
            }
        }
        Message message = handler.obtainMessage();
        message.arg1 = 123;
        handler.sendMessage(message);
    }
}
