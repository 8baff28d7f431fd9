package com.google.protobuf;

/**
 * Stand-in for a protobuf-lite interface that RemoteConfigHelper declares (protobuf-lite is not
 * served); it declares no members.
 */
public interface z_2 {
}
