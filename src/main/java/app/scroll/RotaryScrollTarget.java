package app.scroll;

import d1.AttachableNode;

public interface RotaryScrollTarget extends AttachableNode {
}
