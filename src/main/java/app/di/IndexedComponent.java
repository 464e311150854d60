/*
 * Pairs a ServiceProvider with an integer index; it only stores the two.
 */
package app.di;

public final class IndexedComponent {
    public final int index;
    public final ServiceProvider component;

    public IndexedComponent(ServiceProvider serviceProvider, int i) {
        this.index = i;
        this.component = serviceProvider;
    }
}
