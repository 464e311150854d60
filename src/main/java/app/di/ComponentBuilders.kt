package app.di

import android.app.Activity
import android.app.Service
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.di.ActivityComponentImpl

// The builders Hilt generates for the components below the app component. Hilt's managers call
// them: ActivityComponentManager for the retained and activity components, HiltViewModelFactory
// for the view-model component, ServiceComponentManager for the service component.

/**
 * Builds the activity-retained component ([ComponentImpl]); nothing in it reads the saved state
 * holder, so it is not kept.
 */
class RetainedComponentBuilder(val component: AppComponent3) : ActivityRetainedComponentBuilder {
    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder) = this

    override fun build() = ComponentImpl(component)
}

/**
 * Builds the activity component ([ActivityComponentImpl]); its bindings do not depend on the activity.
 */
class ActivityComponentBuilderImpl(
    val component: AppComponent3,
    val retained: ComponentImpl,
) : ActivityComponentBuilder {
    override fun activity(activity: Activity) = this

    override fun build() = ActivityComponentImpl(component, retained)
}

/**
 * Builds one view-model component ([ActivityComponent]) per view model, around the view model's
 * SavedStateHandle.
 */
class ViewModelComponentBuilderImpl(
    val component: AppComponent3,
    val retained: ComponentImpl,
) : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle) = apply { savedStateHandle = handle }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this

    override fun build() = ActivityComponent(component, retained, checkNotNull(savedStateHandle))
}

/**
 * Builds the service component ([ComponentWrapper]) of the account authenticator service.
 */
class ServiceComponentBuilderImpl(val component: AppComponent3) : ServiceComponentBuilder {
    override fun service(service: Service) = this

    override fun build() = ComponentWrapper(component)
}
