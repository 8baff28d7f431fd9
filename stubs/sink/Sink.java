package sink;

/** Stand-in for the second value of an unidentified library's holder that app.core2.TaggedHolder kind 3 keeps. */
public interface Sink {
}
