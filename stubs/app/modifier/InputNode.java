package app.modifier;

/**
 * Stand-in for Compose's pointer input Modifier.Node under this name; only its type is used.
 */
public interface InputNode {
}
