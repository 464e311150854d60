/*
 * Focus target with no-op enter and exit hooks and a settable focus flag.
 */
package app.focus;

import list.ListRoot;

public interface FocusTarget {

    default void onEnter(ListRoot direction) {
    }

    default void onExit(ListRoot direction) {
    }

    boolean hasFocus();

    void setFocused(boolean focused);
}
