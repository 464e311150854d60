/*
 * Holds a ComponentProvider for later use; it has no behavior of its own.
 */
package app.di;

public final class ApiHolder {
    public final ComponentProvider component;

    public ApiHolder(ComponentProvider componentProvider) {
        this.component = componentProvider;
    }
}
