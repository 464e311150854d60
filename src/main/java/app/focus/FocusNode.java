/*
 * Node type with a check for whether a node is a focus target.
 */
package app.focus;

import node.DelegatableNode;

public interface FocusNode extends DelegatableNode {

    /**
     * Throws ClassCastException when the node is not a FocusAwareNode.
     */
    public static boolean isFocusTarget(FocusNode focusNode) {
        return ((FocusAwareNode) focusNode).hasNodeKind(7);
    }
}
