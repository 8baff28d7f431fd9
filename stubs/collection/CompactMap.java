package collection;

/**
 * Stand-in for the library holder (not identified) that app.compat2.CompatHolder's kind 11 creates and
 * getHolder() returns; the copy calls none of its members.
 */
public final class CompactMap {
}
