package com.google.protobuf;

/**
 * Stand-in for protobuf-lite's Schema under its obfuscated name (the obfuscated protobuf internals
 * are not served): writes a message to a writer (h) and gives a message's serialized size.
 */
public interface Schema {
    void h(Object message, Object writer) throws OutOfSpaceException;

    int serializedSize(Object message);
}
