package app.contractdetails

import androidx.compose.runtime.Composer
import app.home.PricingConditionHeader
import app.ui.components.asComposable
import app.ui.components.bridge

/**
 * Compiled-form entry of app.home's [PricingConditionHeader] for the restart lambda of this
 * package (PairContent kind 1): icon and title as compiled composable lambdas. app.home.PricingScreens
 * holds the other pricing entries.
 */
object PricingScreens {

    @JvmStatic
    fun ConditionRow(icon: Function2<*, *, *>, title: Function2<*, *, *>, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val iconContent = (icon as (Composer, Int) -> Any?).asComposable()
        @Suppress("UNCHECKED_CAST")
        val titleContent = (title as (Composer, Int) -> Any?).asComposable()
        bridge(composer) { PricingConditionHeader(iconContent, titleContent) }
    }
}
