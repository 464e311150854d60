package app.ui2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The scroll position of a full-screen prompt: [rememberHolder] keeps it across recompositions,
 * [applyTo] lets the modified content scroll with it, so a prompt taller than the screen stays
 * reachable.
 */
object HolderUtils {

    @Composable
    fun rememberHolder(): ScrollState = rememberScrollState()

    fun Modifier.applyTo(holder: ScrollState): Modifier = verticalScroll(holder)
}
