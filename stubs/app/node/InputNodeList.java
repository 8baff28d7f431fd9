package app.node;

import java.util.ArrayList;

/**
 * Stand-in for the list of pointer input nodes a Compose hit test collects (internal in Compose).
 */
public final class InputNodeList {
    public final ArrayList<Object> nodes = new ArrayList<>();
    public int size;

    public void add(Object node) {
        nodes.add(node);
        size = nodes.size();
    }

    public Object get(int index) {
        return nodes.get(index);
    }
}
