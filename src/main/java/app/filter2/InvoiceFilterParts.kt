package app.filter2

import app.ui.components.bridge
import androidx.compose.runtime.Composer
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.InvoiceStatus
import app.ui.components.CheckboxRow
import app.ui.components.CheckboxState
import app.ui.components.ComposeComponents2

/*
 * The invoice filter screen's list (FilterNavigation.FilterScreen): providers, then invoice
 * statuses, each entry a check box row. They take over the list content and status labels of the
 * merged lambda classes the screen used before (see wave2/merged.md).
 */

/** The filter list of [holder] in [listState], inside the scaffold's [PaddingValues]. */
class InvoiceFilterList(
    private val listState: LazyListState,
    private val holder: ComposeDataHolder,
) : @Composable (PaddingValues) -> Unit {
    /** The erased entry that the compose compiler leaves out; a ComposableLambda calls this one. */
    fun invoke(contentPadding: Any?, composer: Any?, changed: Any?): Any? {
        bridge(composer as Composer) { this@InvoiceFilterList.invoke(contentPadding as PaddingValues) }
        return Unit
    }

    @Composable
    override fun invoke(contentPadding: PaddingValues) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding(),
            state = listState,
            contentPadding = contentPadding,
            content = InvoiceFilterItems(holder),
        )
    }
}

/**
 * The rows of [holder]: the providers under their header, then the statuses under theirs (an empty
 * group keeps its header). Keys carry the group, so a provider and a status may share an id.
 */
class InvoiceFilterItems(private val holder: ComposeDataHolder) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val providers = holder.providers.filterIsInstance<Provider>()
        val statuses = holder.providers.filterIsInstance<Status>()
        scope.item(content = providerHeader)
        scope.filterRows(providers, "provider", holder)
        scope.item(content = statusHeader)
        scope.filterRows(statuses, "status", holder)
    }

    private fun LazyListScope.filterRows(entries: List<ScreenComposables>, group: String, holder: ComposeDataHolder) {
        itemsIndexed(entries, key = { _, entry -> group + "_" + entry.id }, contentType = { _, _ -> group }) { index, entry ->
            FilterRow(entry, index == 0, index == entries.lastIndex) { holder.toggleFilter(entry) }
        }
    }
}

/** One entry of the filter: its icon and name with a check box; a click toggles it. */
@Composable
private fun LazyItemScope.FilterRow(entry: ScreenComposables, isFirst: Boolean, isLast: Boolean, onToggle: () -> Unit) {
    val context = LocalContext.current
    CheckboxRow(
        CheckboxState({ entry.isSelected.value }, { onToggle() }),
        Modifier.padding(horizontal = 16.dp).fillParentMaxWidth(),
        isFirst,
        isLast,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(entry.icon, null)
            Spacer(Modifier.width(8.dp))
            Text(entry.displayName(context).toString())
        }
    }
}

/** A header of the filter list: 18 the providers header, 19 the statuses header. */
class InvoiceFilterHeader(private val kind: Int) : @Composable (LazyItemScope) -> Unit {
    /** The erased entry that the compose compiler leaves out; a ComposableLambda calls this one. */
    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        bridge(composer as Composer) { this@InvoiceFilterHeader.invoke(scope as LazyItemScope) }
        return Unit
    }

    @Composable
    override fun invoke(scope: LazyItemScope) {
        ComposeComponents2.UpperCaseLabel(stringResource(if (kind == 18) 2131952289 else 2131952288))
    }
}

/** The name of an invoice status, in the language of the context it is given. */
class InvoiceStatusLabel(private val status: InvoiceStatus) : (Context) -> Any? {
    override fun invoke(context: Context): Any? {
        val labelRes = when (status) {
            InvoiceStatus.OPEN -> 2131952258
            InvoiceStatus.PENDING -> 2131952260
            InvoiceStatus.FAILED -> 2131952259
            InvoiceStatus.APPOINTED -> 2131952257
            InvoiceStatus.INVOICED -> 2131952265
            InvoiceStatus.OVERDUE -> 2131952266
            InvoiceStatus.UNDERPAID -> 2131952282
            InvoiceStatus.CANCELED -> 2131952261
            InvoiceStatus.REFUNDED -> 2131952267
            InvoiceStatus.REIMBURSE -> 2131952281
            InvoiceStatus.PAID -> 2131952264
            InvoiceStatus.REMINDER -> 2131952279
            InvoiceStatus.UNSETTLED -> 2131952263
            InvoiceStatus.AUTHORIZED -> 2131952262
            InvoiceStatus.AUTHORIZE_WITHDRAW -> 2131952284
            InvoiceStatus.PAID_OFF -> 2131952285
            InvoiceStatus.PAID_OFF_WITHDRAW -> 2131952280
        }
        return context.getString(labelRes)
    }
}
