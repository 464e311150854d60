package app.core

import android.os.Trace
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

/**
 * Factory of a named component: runs the component's own factory inside a trace section named
 * [name], so component creation shows up in system traces.
 */
class NamedFactory(
    private val kind: Int,
    private val name: String,
    private val component: Component<*>,
) : ComponentFactory<Any?> {
    override fun create(container: ComponentContainer): Any? {
        Trace.beginSection(name)
        try {
            return component.factory.create(container)
        } finally {
            Trace.endSection()
        }
    }
}
