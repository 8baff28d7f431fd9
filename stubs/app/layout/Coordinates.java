package app.layout;

/**
 * Stand-in for Compose's LayoutCoordinates under this name; only its type is used.
 */
public interface Coordinates {
}
