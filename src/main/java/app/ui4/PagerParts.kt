package app.ui4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import app.charging4.PelraDorPreview
import app.ui2.ContractUiComponents
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.FlowCollector

/** The pages of a contract offer pager: the offers, in pager order. */
typealias PagerPages = ImmutableList<*>

/**
 * [ContractUiComponents.PelraDorCard] for compiled callers that hold the card's callbacks untyped
 * (the offer is passed on as it is).
 */
fun ContractUiComponents.pelraDorCard(
    offer: PelraDorPreview,
    isSelected: Boolean,
    onSelectContract: Function1<Any?, Any?>,
    onDetailsClicked: Function1<Any?, Any?>,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    PelraDorCard(offer, isSelected, { onSelectContract(it) }, { onDetailsClicked(it) }, modifier, composer, changed)
}

/**
 * Copies each page the pager reports into [page], the saveable state the pager is restored from.
 * [kind] is the compiled lambda's dispatch index; 1 is the page copy.
 */
class PageIndexCollector(private val kind: Int, private val page: MutableIntState) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 1) page.intValue = value as Int
    }
}
