package com.google.protobuf;

/**
 * Stand-in for protobuf-lite's AbstractMessageLite (protobuf-lite is not served): its serialized
 * size by a schema (h), worked out once.
 */
public abstract class AbstractMessageLite {
    private int memoizedSize = -1;

    public int h(Schema schema) {
        if (memoizedSize == -1) {
            memoizedSize = schema.serializedSize(this);
        }
        return memoizedSize;
    }
}
