/*
 * Input listener receiving Android key down and key up events, each returning a boolean.
 */
package app.keyinput;

import android.view.KeyEvent;

import input.InputListener;

public interface KeyEventListener extends InputListener {
    boolean onKeyDown(KeyEvent event);

    boolean onKeyUp(KeyEvent event);
}
