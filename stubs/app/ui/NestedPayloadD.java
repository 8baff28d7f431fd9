package app.ui;

/**
 * Stand-in for Gson's internal ConstructorConstructor, the owner app.questions.ContentLoader's
 * kind 2 keeps (only its type is used).
 */
public final class NestedPayloadD {
}
