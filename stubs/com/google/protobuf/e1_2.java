package com.google.protobuf;

/**
 * Stand-in for protobuf-lite's Schema under its obfuscated name (the obfuscated protobuf internals
 * are not served): writes a message to a writer (h) and gives a message's serialized size.
 */
public interface e1_2 {
    void h(Object message, Object writer) throws k_2;

    int serializedSize(Object message);
}
