package pool;

/** Stand-in for the first store of an unidentified library's holder that app.core2.TaggedHolder kind 4 makes. */
public final class ObjectPool {
}
