/*
 * Named node that carries a list of child items; ObjectAnimatorItem handles it separately from
 * GroupItemA.
 */
package app.animation;

import java.util.ArrayList;

public final class GroupItemB extends NamedItem {
    public final ArrayList children;

    public GroupItemB(String name, ArrayList children) {
        super(name);
        this.children = children;
    }
}
