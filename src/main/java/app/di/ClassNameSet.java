/*
 * Activity component that wires Hilt's view-model factory. getHiltInternalFactoryFactory combines
 * the key map from app.di.ActivityComponent with a builder for view-model components. That builder
 * is made from the shared AppComponent3 and the retained ComponentImpl. Each getter call builds
 * new objects, and nothing is cached here. buildClassNameSet separately builds a map of 64 string
 * keys, each set to true.
 */
package app.di;

import J6.S_2;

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
 */
public final class ClassNameSet implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent, ForceUpdateActivityGeneratedInjector, MainActivityGeneratedInjector {
    /**
     * The app-level component, passed on to every view-model component builder made here.
     */
    public final AppComponent3 component;
    /**
     * The activity-retained parent this activity component was built from; view-model components
     * are built under it as well.
     */
    public final ComponentImpl graph;

    public ClassNameSet(AppComponent3 component, ComponentImpl graph) {
        this.component = component;
        this.graph = graph;
    }

    // Map of class-name keys, each enabled.
    public final u8.b_2 buildClassNameSet() {
        // The expected size of 64 matches the number of entries added below. Keep the two in step
        // whenever keys are added or removed.
        J6.g_2.d(64, "expectedSize");
        I5.f_2 builder = new I5.f_2(64);
        builder.m("Ka.a", Boolean.TRUE);
        builder.m("Ja.b", Boolean.TRUE);
        builder.m("Qa.m", Boolean.TRUE);
        builder.m("pa.r", Boolean.TRUE);
        builder.m("ra.i", Boolean.TRUE);
        builder.m("pa.D", Boolean.TRUE);
        builder.m("ra.o", Boolean.TRUE);
        builder.m("qa.d", Boolean.TRUE);
        builder.m("bb.h", Boolean.TRUE);
        builder.m("Tb.c", Boolean.TRUE);
        builder.m("ta.c", Boolean.TRUE);
        builder.m("va.f", Boolean.TRUE);
        builder.m("ya.f", Boolean.TRUE);
        builder.m("Gb.o", Boolean.TRUE);
        builder.m("Fb.z", Boolean.TRUE);
        builder.m("Ba.q", Boolean.TRUE);
        builder.m("Ca.h", Boolean.TRUE);
        builder.m("Ea.g", Boolean.TRUE);
        builder.m("Fa.v", Boolean.TRUE);
        builder.m("xa.i", Boolean.TRUE);
        builder.m("cb.f", Boolean.TRUE);
        builder.m("Ib.B", Boolean.TRUE);
        builder.m("Kb.c", Boolean.TRUE);
        builder.m("db.j", Boolean.TRUE);
        builder.m("Jb.h", Boolean.TRUE);
        builder.m("Hb.h", Boolean.TRUE);
        builder.m("kb.d", Boolean.TRUE);
        builder.m("Mb.i", Boolean.TRUE);
        builder.m("Ob.h", Boolean.TRUE);
        builder.m("Pb.g", Boolean.TRUE);
        builder.m("Qb.e", Boolean.TRUE);
        builder.m("Nb.i", Boolean.TRUE);
        builder.m("mb.k", Boolean.TRUE);
        builder.m("ob.o", Boolean.TRUE);
        builder.m("gc.g", Boolean.TRUE);
        builder.m("fc.o", Boolean.TRUE);
        builder.m("sb.p", Boolean.TRUE);
        builder.m("Q9.p", Boolean.TRUE);
        builder.m("ub.j0", Boolean.TRUE);
        builder.m("ib.m", Boolean.TRUE);
        builder.m("ob.z", Boolean.TRUE);
        builder.m("eb.i", Boolean.TRUE);
        builder.m("fb.e", Boolean.TRUE);
        builder.m("Ga.n", Boolean.TRUE);
        builder.m("gb.h", Boolean.TRUE);
        builder.m("Vb.l", Boolean.TRUE);
        builder.m("Ha.h", Boolean.TRUE);
        builder.m("cc.e", Boolean.TRUE);
        builder.m("Eb.e0", Boolean.TRUE);
        builder.m("hb.g", Boolean.TRUE);
        builder.m("Ub.g", Boolean.TRUE);
        builder.m("Bb.s", Boolean.TRUE);
        builder.m("Yb.f", Boolean.TRUE);
        builder.m("Ta.a", Boolean.TRUE);
        builder.m("Ra.P", Boolean.TRUE);
        builder.m("bc.i", Boolean.TRUE);
        builder.m("ob.E", Boolean.TRUE);
        builder.m("ic.l", Boolean.TRUE);
        builder.m("ic.q", Boolean.TRUE);
        builder.m("mc.h", Boolean.TRUE);
        builder.m("mc.k", Boolean.TRUE);
        builder.m("Wb.c", Boolean.TRUE);
        builder.m("u9.m", Boolean.TRUE);
        builder.m("qb.l", Boolean.TRUE);
        S_2 map = builder.d();
        return new u8.b_2(map);
    }

    /**
     * The view models this activity's HiltViewModelFactory builds itself; other classes go to the
     * default factory.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // Fully qualified because this class also implements Hilt's ActivityComponent interface,
        // whose simple name would otherwise clash.
        return app.di.ActivityComponent.viewModelKeys();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder on each call, tied to the same app and retained components.
        return new ViewModelComponentBuilderImpl(component, graph);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Hilt calls this when it builds the activity's view-model factory. It fetches the keys
        // and a new builder on each call.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }
}
