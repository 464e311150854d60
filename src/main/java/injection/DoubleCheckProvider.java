/*
 * Memoizing wrapper around a Supplier. The first get runs the delegate while holding this object's
 * lock, stores the result and drops the delegate; later gets return the stored value without
 * locking. wrapScoped returns an existing DoubleCheckProvider as it is instead of wrapping it
 * again.
 */
package injection;

public final class DoubleCheckProvider implements Supplier {
    public volatile Supplier delegate;
    public volatile Object instance = UNINITIALIZED;
    /**
     * Private sentinel that marks no value yet, so a null result can still be cached and returned.
     */
    public static final Object UNINITIALIZED = new Object();

    public static Supplier wrapScoped(Supplier delegate) {
        return delegate instanceof DoubleCheckProvider ? delegate : new DoubleCheckProvider(delegate);
    }

    public DoubleCheckProvider(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        // Double-checked locking: the delegate is queried once, then released.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    // instance is re-read after the delegate returns, because a recursive get from
                    // inside delegate.get, which re-enters the same lock, may already have stored
                    // a value. An identical value is accepted; a different one throws.
                    Object current = this.instance;
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // The delegate is cleared only after instance is set, so no later get reaches
                    // the null delegate.
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
