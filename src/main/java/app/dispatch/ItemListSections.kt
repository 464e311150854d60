package app.dispatch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.PaymentMethod
import app.model.PaymentFilter
import app.ui.components.asComposableOf
import app.ui.components.bridge
import app.ui.components.isDefault
import app.ui.mapping.PaymentIcon
import de.syletec.ladeapp.R
import kotlinx.collections.immutable.ImmutableList

/** Lists of a station's features (plug types, payment methods) as chips. */
object ItemListSections {

    /** The text of one entry: plug types, payment methods and payment filters by their labels. */
    @Composable
    fun itemLabel(item: Any?): String = when (item) {
        is PaymentMethod -> stringResource(PaymentIcon.labelRes(item))
        PaymentFilter.CREDIT_CARD -> stringResource(R.string.payment_filter_credit_card)
        PaymentFilter.PAYPAL -> stringResource(R.string.payment_filter_paypal)
        else -> plugTypeLabel(item)
    }

    /** The [items] as chips (with the plug type's icon where there is one) that wrap onto further lines. */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun ItemList(items: List<*>, modifier: Modifier = Modifier) {
        FlowRow(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items.forEach { item ->
                SuggestionChip(
                    onClick = {},
                    label = { Text(itemLabel(item)) },
                    icon = plugTypeIcon(item)?.let { icon -> { Icon(icon, contentDescription = null) } },
                )
            }
        }
    }

    /** [ItemList] as the compiled code calls it. */
    fun showItemList(items: ImmutableList<*>, modifier: Modifier?, composer: Composer, changed: Int) =
        bridge(composer) { ItemList(items, modifier ?: Modifier) }
}

/** Foundation's FlowRow as compiled code calls it, with the compiled content lambda. */
object FlowRows {

    /**
     * FlowRow(modifier, horizontalArrangement, verticalArrangement, maxItemsInEachRow, maxLines)
     * with [content] (a compiled `FlowRowScope` lambda). Bits of [default] mark the left-out
     * parameters: 0 modifier, 1 horizontal and 2 vertical arrangement, 4 max items, 5 max lines
     * (bit 3, the items' alignment, is left to FlowRow).
     */
    @OptIn(ExperimentalLayoutApi::class)
    fun flowRow(
        modifier: Modifier?,
        horizontalArrangement: Arrangement.Horizontal?,
        verticalArrangement: Arrangement.Vertical?,
        @Suppress("UNUSED_PARAMETER") itemAlignment: Any?,
        maxItemsInEachRow: Int,
        maxLines: Int,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = bridge(composer) {
        FlowRow(
            modifier = if (default.isDefault(0)) Modifier else modifier ?: Modifier,
            horizontalArrangement = if (default.isDefault(1)) Arrangement.Start else horizontalArrangement ?: Arrangement.Start,
            verticalArrangement = if (default.isDefault(2)) Arrangement.Top else verticalArrangement ?: Arrangement.Top,
            maxItemsInEachRow = if (default.isDefault(4)) Int.MAX_VALUE else maxItemsInEachRow,
            maxLines = if (default.isDefault(5)) Int.MAX_VALUE else maxLines,
            content = content.asComposableOf<@Composable FlowRowScope.() -> Unit>(),
        )
    }
}
