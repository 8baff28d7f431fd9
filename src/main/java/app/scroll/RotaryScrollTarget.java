/*
 * Marker interface with no members of its own, extending DelegatableNode.
 */
package app.scroll;

import androidx.compose.ui.node.DelegatableNode;

public interface RotaryScrollTarget extends DelegatableNode {
}
