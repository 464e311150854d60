package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.charging4.PelraDorPreview

/**
 * Compiled-form entries of ContractUiComponents.kt for the Java restart lambdas: arguments in the
 * order the compiled callers pass them, then composer and changed flags.
 */
object ContractUiComponents {

    /** [PelraDorCard] run in [composer]; a null [modifier] means the default one. */
    @JvmStatic
    fun PelraDorCard(
        pelraDor: PelraDorPreview,
        isSelected: Boolean,
        onSelectContract: (PelraDorPreview) -> Unit,
        onDetailsClicked: (PelraDorPreview) -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        val block: @Composable () -> Unit = {
            PelraDorCard(pelraDor, isSelected, onSelectContract, onDetailsClicked, modifier ?: Modifier)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, changed)
    }
}
