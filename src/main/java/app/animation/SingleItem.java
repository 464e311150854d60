package app.animation;

/**
 * Named item with no children; it carries only the name.
 */
public final class SingleItem extends NamedItem {
    public SingleItem(String name) {
        super(name);
    }
}
