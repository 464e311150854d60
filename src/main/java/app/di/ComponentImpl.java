/*
 * Activity-retained component: it outlives activity recreation, builds an activity component for
 * each activity instance, and serves the retained lifecycle from a scoped supplier.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import injection.DoubleCheckProvider;
import injection.Supplier;

public final class ComponentImpl implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final ComponentImpl self = this;
    /**
     * The shared app-level component, passed on to every activity component builder.
     */
    public final AppComponent3 component;
    public final Supplier scopedProvider;

    public ComponentImpl(AppComponent3 component) {
        this.component = component;
        // ObjectProvider builds a new RetainedLifecycleImpl on every get, so whether callers share
        // one lifecycle depends on the wrapScoped wrapper around it.
        this.scopedProvider = DoubleCheckProvider.wrapScoped(new ObjectProvider());
    }

    /**
     * Each activity instance gets its own activity component; they all share this retained one.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilderImpl(component, this);
    }

    /**
     * The lifecycle ends when the activity's view models are cleared, not on recreation.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast relies on the supplier yielding a RetainedLifecycleImpl, which ObjectProvider
        // does.
        return (ActivityRetainedLifecycle) scopedProvider.get();
    }
}
