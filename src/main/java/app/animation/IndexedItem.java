/*
 * Pairs a name with one animation item; despite its name, the animatorSetItem field accepts any
 * AnimationItem.
 */
package app.animation;

public final class IndexedItem {
    public final String name;
    public final AnimationItem animatorSetItem;

    public IndexedItem(String name, AnimationItem animatorItem) {
        this.name = name;
        this.animatorSetItem = animatorItem;
    }
}
