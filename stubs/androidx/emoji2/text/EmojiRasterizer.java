package androidx.emoji2.text;

import app.core2.MultiStateHelper;
import app.flatbuf.EmojiMetadata;
import app.flatbuf.FlatTable;

/**
 * Stand-in for emoji2's TypefaceEmojiRasterizer (its constructor takes the library's MetadataRepo):
 * the metadata item at index in the list app.core2.MultiStateHelper keeps as its owner.
 */
public final class EmojiRasterizer {
    public final MultiStateHelper repo;
    public final int index;

    public EmojiRasterizer(MultiStateHelper repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** The metadata item's table. */
    public final FlatTable c() {
        EmojiMetadata list = (EmojiMetadata) this.repo.owner;
        int itemPosition = list.vector(list.fieldOffset(6)) + this.index * 4;
        return new FlatTable(list.buffer, itemPosition + list.buffer.getInt(itemPosition));
    }

    /** How many codepoints the emoji has (the item's field 16). */
    public final int b() {
        FlatTable item = c();
        int field = item.fieldOffset(16);
        return field != 0 ? item.vectorLength(field) : 0;
    }

    public final int codepointAt(int i) {
        FlatTable item = c();
        int field = item.fieldOffset(16);
        return field != 0 ? item.buffer.getInt(item.vector(field) + i * 4) : 0;
    }
}
