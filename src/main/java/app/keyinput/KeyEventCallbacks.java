/*
 * Modifier node that passes key down and up events to optional handlers, wrapping each event in a
 * KeyEventWrapper; with no handler set, the method returns false.
 */
package app.keyinput;


import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

public final class KeyEventCallbacks extends Modifier.Node implements KeyEventListener {
    public Function1 keyUpHandler;
    public Function1 keyDownHandler;

    @Override
    public final boolean onKeyDown(KeyEvent event) {
        Function1 handler = keyDownHandler;
        // The handler's Boolean result is returned as is, so it decides whether the event counts
        // as handled.
        return handler != null && ((Boolean) handler.invoke(new KeyEventWrapper(event))).booleanValue();
    }

    @Override
    public final boolean onKeyUp(KeyEvent event) {
        Function1 handler = keyUpHandler;
        return handler != null && ((Boolean) handler.invoke(new KeyEventWrapper(event))).booleanValue();
    }
}
