package app.node;

import app.layout.Coordinates;

/**
 * Stand-in for the root LayoutCoordinates Compose's pointer input handling starts from (internal
 * in Compose); only its type is used.
 */
public final class RootLayout implements Coordinates {
}
