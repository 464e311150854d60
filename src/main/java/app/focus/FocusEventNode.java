/*
 * Layout node that forwards every focus state it receives to onEventCallback, which must be set
 * before the first event.
 */
package app.focus;

import androidx.compose.ui.focus.FocusState;

import layout.LayoutNode;

import kotlin.jvm.functions.Function1;

public final class FocusEventNode extends LayoutNode implements FocusEventListener {

    public Function1 onEventCallback;

    @Override
    public final void onFocusEvent(FocusState focusState) {
        onEventCallback.invoke(focusState);
    }
}
