package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.charging4.TimeSpan
import app.currency.ComposeRequestState
import app.ui.components.bridge

/**
 * Compiled-form entries (arguments, composer, changed) of composables of this package for the Java
 * restart lambdas that call them as PaymentScreens.X.
 */
object PaymentScreens {

    /** [ContentBox]: the chips of [items] in a flow row. */
    @JvmStatic
    fun ContentBox(items: ChipItems, modifier: Modifier?, composer: Composer, changed: Int) =
        bridge(composer) { ContentBox(items, modifier ?: Modifier) }

    /** [LabelText]: [text] in the title style. */
    @JvmStatic
    fun LabelText(text: String, modifier: Modifier?, composer: Composer, changed: Int) =
        bridge(composer) { LabelText(text, modifier ?: Modifier) }

    /** [ActionButton]: the "select contract" card. */
    @JvmStatic
    fun ActionButton(onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
        bridge(composer) { ActionButton(onClick, modifier ?: Modifier) }

    /** The free charge time card of the contract summary (the first half of [ContractSummaryFields]). */
    @JvmStatic
    fun TimeSpanContent(maxUsageTime: TimeSpan?, composer: Composer, changed: Int) =
        bridge(composer) { ContractSummaryFields(maxUsageTime, null) }

    /** The price card of the contract summary (the second half of [ContractSummaryFields]). */
    @JvmStatic
    fun ContractStatusContent(maxUsageTimePrice: ComposeRequestState?, composer: Composer, changed: Int) =
        bridge(composer) { ContractSummaryFields(null, maxUsageTimePrice) }
}
