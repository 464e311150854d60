/*
 * Named node that carries a list of child items.
 */
package app.animation;

import java.util.ArrayList;

public final class GroupItemA extends NamedItem {
    public final ArrayList children;

    public GroupItemA(String name, ArrayList children) {
        super(name);
        this.children = children;
    }
}
