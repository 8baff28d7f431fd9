package com.google.protobuf;

/**
 * Stand-in for protobuf-lite's ByteString (protobuf-lite is not served): a run of bytes of some
 * size.
 */
public abstract class ByteString {
    public abstract int size();
}
