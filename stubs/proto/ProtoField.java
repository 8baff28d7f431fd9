package proto;

/** Stand-in for firebase-encoders-proto's @Protobuf, the key of a field descriptor's property. */
public @interface ProtoField {
}
