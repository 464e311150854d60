/*
 * Holds a ComponentProvider for later use; it adds no behavior.
 */
package app.di;

public final class ComponentHolder {
    public final ComponentProvider component;

    public ComponentHolder(ComponentProvider componentProvider) {
        this.component = componentProvider;
    }
}
