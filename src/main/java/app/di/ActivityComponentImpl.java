package app.di;

import app.activity.MainActivityGeneratedInjector;
import app.forceupdate.ForceUpdateActivityGeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

/**
 * The activity component (one per activity instance): it gives Hilt's view-model factories the
 * view models of this app and marks MainActivity and ForceUpdateActivity as injected through it.
 * Taken out of a merged class whose Guava-built key map nothing reads (see the README).
 */
public final class ActivityComponentImpl implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent, ForceUpdateActivityGeneratedInjector, MainActivityGeneratedInjector {
    public final AppComponent3 component;
    public final ComponentImpl graph;

    public ActivityComponentImpl(AppComponent3 component, ComponentImpl graph) {
        this.component = component;
        this.graph = graph;
    }

    /**
     * The view models this activity's HiltViewModelFactory builds itself; other classes go to the
     * default factory.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        return app.di.ActivityComponent.viewModelKeys();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(component, graph);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }
}
