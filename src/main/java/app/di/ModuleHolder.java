/*
 * Holds a ServiceProvider for later use; it has no behavior of its own.
 */
package app.di;

public final class ModuleHolder {
    public final ServiceProvider component;

    public ModuleHolder(ServiceProvider serviceProvider) {
        this.component = serviceProvider;
    }
}
