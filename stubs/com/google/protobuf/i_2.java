package com.google.protobuf;

/**
 * Stand-in for protobuf-lite's LiteralByteString under its obfuscated name (the obfuscated
 * protobuf internals are not served): its bytes c, from offset q().
 */
public class i_2 extends h_2 {
    public final byte[] c;

    public i_2(byte[] bytes) {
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
