package proto;

/** Stand-in for firebase-encoders-proto's private AtProtobuf.ProtobufImpl, the value kept for @Protobuf. */
public final class ProtobufImpl {
}
