package app.flatbuf;

import java.nio.ByteBuffer;

/**
 * Stand-in for emoji2's flatbuffers MetadataList (its Table members are protected): the root table,
 * whose field 6 is the vector of metadata items.
 */
public final class EmojiMetadata extends FlatTable {
    public EmojiMetadata(ByteBuffer buffer, int offset) {
        super(buffer, offset);
    }
}
