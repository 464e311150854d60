/*
 * Delegatable node that accepts a FocusTarget through setFocusTarget.
 */
package app.focus;

import node.DelegatableNode;

public interface FocusTargetHolder extends DelegatableNode {

    void setFocusTarget(FocusTarget focusTarget);
}
