package com.google.protobuf;

import java.io.IOException;

/**
 * Stand-in for protobuf-lite's CodedOutputStream.OutOfSpaceException (protobuf-lite is not served):
 * the output has no room left.
 */
public class OutOfSpaceException extends IOException {

    public OutOfSpaceException(String message) {
        super(message);
    }
}
