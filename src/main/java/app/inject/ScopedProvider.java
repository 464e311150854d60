package app.inject;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * Caches the first value produced by the wrapped provider and returns that same value on every
 * later get(). UNINITIALIZED marks the empty state, so a provider that returns null is still
 * cached.
 */
public final class ScopedProvider<T> implements Provider<T>, Lazy {
  public static final Object UNINITIALIZED = new Object();

  public volatile Object value = UNINITIALIZED;
  public volatile Provider<T> provider;

  public ScopedProvider(Provider<T> provider) {
    this.provider = provider;
  }

  @SuppressWarnings("unchecked") // Casting a provider instance to Provider<T> is safe.
  public static <T> Provider<T> of(ProviderSource input) {
    if ((Object) input instanceof ScopedProvider) {
      // Already scoped, so it is returned as it is instead of being wrapped again.
      return (Provider<T>) input;
    }
    return new ScopedProvider<T>(input);
  }

  @SuppressWarnings("unchecked") // The stored value always comes from the wrapped Provider<T>.
  @Override
  public final T get() {
    T t = (T) value;
    // Unlocked read first. The lock is taken only while value still holds the sentinel, and the
    // check is repeated inside it.
    if (t == UNINITIALIZED) {
      synchronized (this) {
        t = (T) value;
        if (t == UNINITIALIZED) {
          t = provider.get();
          // A recursive call may already have stored a value while provider.get() ran.
          Object current = value;
          // A nested call that stored the same instance is accepted. A different instance would
          // mean two results for one scope.
          if (current != UNINITIALIZED && current != t) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                + current + " & " + t + ". This is likely due to a circular dependency.");
          }
          // value is written before provider is cleared. A thread that sees a stored value returns
          // it without touching provider.
          value = t;

          // Null out the reference to the provider. We are never going to need it again, so we
          // can make it eligible for GC.
          provider = null;
        }
      }
    }
    return t;
  }
}
