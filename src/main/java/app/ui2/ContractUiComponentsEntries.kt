package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charging4.PelraDorPreview
import app.charging4.TimeSpan
import app.currency.ComposeRequestState
import app.ui.components.asComposable
import app.ui.components.bridge
import app.ui.components.isDefault

/**
 * Compiled-form entries of ContractUiComponents.kt for the Java restart lambdas: arguments in the
 * order the compiled callers pass them, then composer and changed flags.
 */
object ContractUiComponents {
    /** [OfferList] (DispatchingComposable kind 7); a null [modifier] means the default one. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun OfferList(tariffs: kotlinx.collections.immutable.ImmutableList<*>, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        bridge(composer) { app.ui2.OfferList(tariffs as kotlinx.collections.immutable.ImmutableList<app.charging4.TariffPreview>, modifier ?: Modifier) }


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

    /** [TitledSection] with its compiled content slot. */
    @JvmStatic
    fun TitledSection(title: String, modifier: Modifier?, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) =
        bridge(composer) { TitledSection(title, modifier ?: Modifier, content.asComposable()) }

    /** [FormattedValueField]; default bits 2 and 3 leave out modifier and wrapValue. */
    @JvmStatic
    fun FormattedValueField(
        value: ComposeRequestState, label: String, modifier: Modifier?, wrapValue: Boolean,
        composer: Composer, changed: Int, default: Int,
    ) = bridge(composer) {
        FormattedValueField(value, label, if (default.isDefault(2)) Modifier else modifier ?: Modifier, !default.isDefault(3) && wrapValue)
    }

    /** [AdditionalInfoSection]; a null [modifier] means the default one. */
    @JvmStatic
    fun AdditionalInfoSection(additionalInfo: String, modifier: Modifier?, composer: Composer, changed: Int) =
        bridge(composer) { AdditionalInfoSection(additionalInfo, modifier ?: Modifier) }

    /** [InfoCard]; default bits 2 and 3 leave out modifier and padding. */
    @JvmStatic
    fun InfoCard(
        title: String, value: String, modifier: Modifier?, padding: PaddingValues?,
        composer: Composer, changed: Int, default: Int,
    ) = bridge(composer) {
        InfoCard(
            title, value,
            if (default.isDefault(2)) Modifier else modifier ?: Modifier,
            if (default.isDefault(3)) PaddingValues(0.dp) else padding ?: PaddingValues(0.dp),
        )
    }

    /** The contract summary cards (free charge time and the price of the maximum usage time): [ContractSummaryFields]. */
    @JvmStatic
    fun ContractSummary(maxUsageTime: TimeSpan?, maxUsageTimePrice: ComposeRequestState?, composer: Composer, changed: Int) =
        bridge(composer) { ContractSummaryFields(maxUsageTime, maxUsageTimePrice) }
}
