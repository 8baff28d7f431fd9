package com.google.protobuf;

/**
 * Stand-in for protobuf-lite's CodedOutputStream (protobuf-lite is not served): writes the wire
 * format into a byte array, and keeps the writer that wraps it (a). E writes a tag, F an unsigned
 * varint, C a signed int32 varint, G a varint field, A and y fixed64 and fixed32 fields, w one byte
 * and x a run of bytes.
 */
public final class CodedOutputStream {
    public Object a;
    public final byte[] buffer;
    public int position;

    public CodedOutputStream(byte[] buffer) {
        this.buffer = buffer;
    }

    public void w(byte value) throws OutOfSpaceException {
        if (position == buffer.length) {
            throw new OutOfSpaceException("Out of space: position " + position + ", limit " + buffer.length);
        }
        buffer[position++] = value;
    }

    public void x(byte[] value, int offset, int length) throws OutOfSpaceException {
        if (buffer.length - position < length) {
            throw new OutOfSpaceException("Out of space: position " + position + ", limit " + buffer.length + ", length " + length);
        }
        System.arraycopy(value, offset, buffer, position, length);
        position += length;
    }

    public void E(int fieldNumber, int wireType) throws OutOfSpaceException {
        F((fieldNumber << 3) | wireType);
    }

    public void F(int value) throws OutOfSpaceException {
        varint(value & 0xFFFFFFFFL);
    }

    public void C(int value) throws OutOfSpaceException {
        if (value >= 0) {
            F(value);
        } else {
            varint(value);
        }
    }

    public void G(int fieldNumber, long value) throws OutOfSpaceException {
        E(fieldNumber, 0);
        varint(value);
    }

    public void A(int fieldNumber, long value) throws OutOfSpaceException {
        E(fieldNumber, 1);
        for (int i = 0; i < 8; i++) {
            w((byte) (value >> (8 * i)));
        }
    }

    public void y(int fieldNumber, int value) throws OutOfSpaceException {
        E(fieldNumber, 5);
        for (int i = 0; i < 4; i++) {
            w((byte) (value >> (8 * i)));
        }
    }

    private void varint(long value) throws OutOfSpaceException {
        while ((value & ~0x7FL) != 0) {
            w((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        w((byte) value);
    }
}
