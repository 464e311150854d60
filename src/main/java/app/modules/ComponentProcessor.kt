package app.modules

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar

/** Rewrites the components a registrar declares before they are registered. */
interface ComponentProcessor {
    fun processComponents(registrar: ComponentRegistrar): List<Component<*>>
}
