// ComposeUiNode and Updater.set belong to the library internals compiled layout code uses.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.list.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

/** Sets a property of the layout node being composed ([Updater.set] of compiled layout code). */
internal object NodeSetter {
    fun <T> set(composer: Composer, value: T, block: ComposeUiNode.(T) -> Unit) {
        Updater<ComposeUiNode>(composer).set(value, block)
    }
}

/** The composite key hash of the current position ([Composer.compoundKeyHash]). */
val Composer.currentCompositeKeyHash: Int get() = compoundKeyHash
