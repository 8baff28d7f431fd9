package com.google.protobuf;

/**
 * Stand-in for a protobuf-lite interface under the obfuscated name RemoteConfigHelper declares
 * (the obfuscated protobuf internals are not served); it declares no members.
 */
public interface z_2 {
}
