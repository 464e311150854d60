/*
 * Declares one method that takes no arguments and returns an untyped value.
 */
package app.dispatch2;

public interface ValueSupplier {
    Object get();
}
