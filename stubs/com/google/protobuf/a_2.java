package com.google.protobuf;

/**
 * Stand-in for protobuf-lite's AbstractMessageLite under its obfuscated name (the obfuscated
 * protobuf internals are not served): its serialized size by a schema (h), worked out once.
 */
public abstract class a_2 {
    private int memoizedSize = -1;

    public int h(e1_2 schema) {
        if (memoizedSize == -1) {
            memoizedSize = schema.serializedSize(this);
        }
        return memoizedSize;
    }
}
