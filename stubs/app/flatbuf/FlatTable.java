package app.flatbuf;

import java.nio.ByteBuffer;

/**
 * Stand-in for emoji2's flatbuffers Table, whose position, buffer and field lookup are protected:
 * a table at offset in buffer.
 */
public class FlatTable {
    public final ByteBuffer buffer;
    public final int offset;

    public FlatTable(ByteBuffer buffer, int offset) {
        this.buffer = buffer;
        this.offset = offset;
    }

    /** The field's offset from the table start, read from the vtable; 0 when the field is absent. */
    public final int fieldOffset(int vtableOffset) {
        int vtable = this.offset - this.buffer.getInt(this.offset);
        return vtableOffset < this.buffer.getShort(vtable) ? this.buffer.getShort(vtable + vtableOffset) : 0;
    }

    /** Where the elements of the vector in the field at fieldOffset start. */
    public final int vector(int fieldOffset) {
        int position = fieldOffset + this.offset;
        return position + this.buffer.getInt(position) + 4;
    }

    public final int vectorLength(int fieldOffset) {
        int position = fieldOffset + this.offset;
        return this.buffer.getInt(position + this.buffer.getInt(position));
    }
}
