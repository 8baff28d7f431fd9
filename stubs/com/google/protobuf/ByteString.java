package com.google.protobuf;

/**
 * Stand-in for protobuf-lite's ByteString under its obfuscated name (the obfuscated protobuf
 * internals are not served): a run of bytes of some size.
 */
public abstract class ByteString {
    public abstract int size();
}
