@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package helpers

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/** Steps of emitting a layout node in compiled composables. */
internal object ComposeNodeHelpers {
    /**
     * Stores [rememberedHash] in the composer's slot and writes [keyHash] to the current node
     * through [setter], as a node does when it is inserted or its key hash changed.
     */
    fun applyKeyHash(rememberedHash: Int, composer: Composer, keyHash: Int, setter: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(rememberedHash)
        composer.apply(keyHash, setter)
    }
}
