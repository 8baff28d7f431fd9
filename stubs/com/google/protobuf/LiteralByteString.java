package com.google.protobuf;

/**
 * Stand-in for protobuf-lite's LiteralByteString (protobuf-lite is not served): its bytes c, from
 * offset q().
 */
public class LiteralByteString extends ByteString {
    public final byte[] c;

    public LiteralByteString(byte[] bytes) {
        c = bytes;
    }

    public int q() {
        return 0;
    }

    @Override
    public int size() {
        return c.length;
    }
}
