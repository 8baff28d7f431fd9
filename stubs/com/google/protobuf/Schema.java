package com.google.protobuf;

/**
 * Stand-in for protobuf-lite's Schema (protobuf-lite is not served): writes a message to a writer
 * (h) and gives a message's serialized size.
 */
public interface Schema {
    void h(Object message, Object writer) throws OutOfSpaceException;

    int serializedSize(Object message);
}
