package com.google.protobuf;

import java.io.IOException;

/**
 * Stand-in for protobuf-lite's CodedOutputStream.OutOfSpaceException under its obfuscated name
 * (the obfuscated protobuf internals are not served): the output has no room left.
 */
public class OutOfSpaceException extends IOException {

    public OutOfSpaceException(String message) {
        super(message);
    }
}
