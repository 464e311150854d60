/*
 * Delegatable node type whose onFocusEvent is handed each new FocusState.
 */
package app.focus;

import androidx.compose.ui.focus.FocusState;

import node.DelegatableNode;

/**
 * Receives focus state changes.
 */
public interface FocusEventListener extends DelegatableNode {

    void onFocusEvent(FocusState focusState);
}
