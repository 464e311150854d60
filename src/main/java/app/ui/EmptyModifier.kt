package app.ui

import androidx.compose.ui.Modifier

/**
 * Holds no elements: all is vacuously true, and foldIn returns initial unchanged.
 */
class EmptyModifier : Modifier {
    override fun all(function: Function1<Any?, Boolean>): Boolean {
        return true
    }

    override fun foldIn(initial: Any?, operation: Function2<Any?, Any?, Any?>): Any? {
        return initial
    }

    override fun then(other: Modifier): Modifier {
        return this
    }
}
