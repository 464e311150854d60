/*
 * Memoizing Supplier without a lock. get runs the delegate while no value is stored, keeps the
 * result and drops the delegate. Concurrent first calls can each run the delegate, and the last
 * write is kept.
 */
package injection;

public final class SingleCheckProvider implements Supplier {
    public static final Object UNINITIALIZED = new Object();
    public volatile Supplier delegate;
    public volatile Object instance;

    public static Supplier wrapSingle(Supplier delegate) {
        if (delegate instanceof SingleCheckProvider) {
            return delegate;
        }
        // A DoubleCheckProvider already caches its value, so it is returned unwrapped.
        if (delegate instanceof DoubleCheckProvider) {
            return delegate;
        }
        SingleCheckProvider provider = new SingleCheckProvider();
        provider.instance = UNINITIALIZED;
        provider.delegate = delegate;
        return provider;
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        if (result != UNINITIALIZED) {
            return result;
        }
        Supplier delegate = this.delegate;
        // A null delegate means another call has finished and cleared it after storing instance,
        // so the stored value is returned.
        if (delegate == null) {
            return this.instance;
        }
        result = delegate.get();
        this.instance = result;
        this.delegate = null;
        return result;
    }
}
