/*
 * A Modifier with no elements: "all" holds vacuously, "any" never matches, both folds return their
 * initial value, and "then" yields the other modifier unchanged.
 */
package app.ui

import androidx.compose.ui.Modifier

class EmptyModifier : Modifier {
    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean {
        return true
    }

    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R {
        return initial
    }

    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = false

    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R = initial

    override fun then(other: Modifier): Modifier {
        return other
    }
}
