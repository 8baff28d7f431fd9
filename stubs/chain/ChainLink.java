package chain;

/** Stand-in for the first value of an unidentified library's holder that app.core2.TaggedHolder kind 3 keeps. */
public interface ChainLink {
}
