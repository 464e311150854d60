/*
 * Supplies a new RetainedLifecycleImpl on every get call and keeps no instance itself.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import injection.Supplier;

public final class ObjectProvider implements Supplier {
    public ObjectProvider() {
    }

    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
