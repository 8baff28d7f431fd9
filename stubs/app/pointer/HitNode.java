package app.pointer;

import app.collection.ObjectVector;
import app.modifier.InputNode;

/**
 * Stand-in for Compose's HitPathTracker Node (internal in Compose): the input node it wraps, the
 * pointers that reached it and whether this pass touched it.
 */
public final class HitNode extends HitTree {
    public final InputNode modifierNode;
    public final ObjectVector pointerIds = new ObjectVector(new PointerKey[16]);
    public boolean touched;

    public HitNode(InputNode modifierNode) {
        this.modifierNode = modifierNode;
    }
}
