package range;

/** Stand-in for the bounds an unidentified library's range (app.core2.TaggedHolder kind 15) keeps. */
public final class RangeBound {
}
