package app.pointer;

/**
 * Stand-in for Compose's InternalPointerEvent (internal in Compose): the changes by pointer id.
 */
public final class PointerEventData {
    public Object changes;
}
