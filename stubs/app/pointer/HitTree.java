package app.pointer;

import java.util.Map;

import app.collection.ObjectVector;
import app.layout.Coordinates;

/**
 * Stand-in for Compose's HitPathTracker NodeParent (internal in Compose): the child nodes, and the
 * passes it hands on to each of them.
 */
public class HitTree {
    public final ObjectVector children = new ObjectVector(new HitNode[16]);

    public boolean buildCache(Map changes, Coordinates parentCoordinates, PointerEventData pointerEvent, boolean isInBounds) {
        boolean changed = false;
        for (int i = 0; i < children.size; i++) {
            changed = ((HitNode) children.content[i]).buildCache(changes, parentCoordinates, pointerEvent, isInBounds) || changed;
        }
        return changed;
    }

    public boolean dispatchMainEvent(Map changes, Coordinates parentCoordinates, PointerEventData pointerEvent, boolean isInBounds) {
        boolean dispatched = false;
        for (int i = 0; i < children.size; i++) {
            dispatched = ((HitNode) children.content[i]).dispatchMainEvent(changes, parentCoordinates, pointerEvent, isInBounds) || dispatched;
        }
        return dispatched;
    }

    /** Children that no pointer reaches any more are dropped; returns whether any was. */
    public boolean cleanUpHits(PointerEventData pointerEvent) {
        boolean removed = false;
        int kept = 0;
        for (int i = 0; i < children.size; i++) {
            HitNode child = (HitNode) children.content[i];
            child.cleanUpHits(pointerEvent);
            if (child.pointerIds.size == 0) {
                removed = true;
            } else {
                children.content[kept++] = child;
            }
        }
        for (int i = kept; i < children.size; i++) {
            children.content[i] = null;
        }
        children.size = kept;
        return removed;
    }
}
