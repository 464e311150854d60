/*
 * Supplies the padded body of a screen: from the scaffold's content padding, it builds a full-size
 * modifier and a lazy list whose contents follow the stored ScreenState. An error state shows an
 * error view wired to onAction, and a loading state shows the list loading state. On success, the
 * list gets one item holding the checkout panel, which receives the stored form values plus the
 * card limit taken from the loaded value. All fields are fixed at construction, so showing a
 * different state takes a new instance.
 */
package app.syletec.preview

import androidx.compose.runtime.Composable
import app.charging4.PelraDor
import app.contract2.ContractAddressData
import app.currency.CurrencyAmount2
import app.ui.ErrorStateWithDefaults
import app.ui.ListLoadingState
import app.syletec.preview.FormDropdown
import app.ui.components.FormInput
import app.ui2.CheckoutForm
import app.ui3.ColumnHelper
import layout.ColumnInsets
import androidx.compose.foundation.layout.PaddingValues
import layout.PaddingModifier
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import work.result.Loading as ChargesFlowCollector
import work.result.ErrorWithValue
import work.result.ScreenState
import work.result.Success
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

class PaddedContentLambda(
    private val listState: LazyListState,
    private val state: ScreenState<PelraDor>,
    private val onAction: () -> Unit,
    private val enabled: Boolean,
    private val titleLeft: FormInput<String>,
    private val titleRight: FormInput<String>,
    private val selectable: Boolean,
    private val detailLeft: FormInput<String>,
    private val detailRight: FormInput<String>,
    private val icon: FormDropdown<String>,
    private val badge: FormInput<String>,
    private val footer: FormInput<String>,
    private val caption: FormInput<String>,
    private val tag: FormInput<String>,
    private val price: FormInput<CurrencyAmount2>,
    private val note: FormInput<String>,
    private val extra: FormInput<String>,
    private val theme: ContractAddressData,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(contentPadding: PaddingValues) {
        // The content padding is applied to the modifier and also passed to LazyList.
        // ColumnInsets.consume wraps the already padded modifier.
        val modifier = ColumnInsets.consume(PaddingModifier.padding(Modifier.fillMaxSize(), contentPadding))
        val listContent: (LazyListScope) -> Unit = { lazyColumn ->
            when (val screenState = state) {
                is ErrorWithValue -> ErrorStateWithDefaults(lazyColumn, screenState.error.describe(), onAction, null, null)
                is ChargesFlowCollector -> ListLoadingState(lazyColumn)
                is Success -> lazyColumn.item {
                    // The card limit is read from the loaded offer; the cast throws if the value
                    // is not a PelraDor.
                    val maxCountOfCards = (screenState.value as PelraDor).maxCountOfCards
                    // The fourteen stored form values pass through unchanged, followed by the card
                    // limit read above and the address data as the final argument.
                    CheckoutForm.PanelContent(
                        enabled, titleLeft, titleRight, selectable, detailLeft, detailRight, icon,
                        badge, footer, caption, tag, price, note, extra, maxCountOfCards, theme
                    )
                }
            }
        }
        ColumnHelper.LazyList(modifier, listState, contentPadding, null, null, null, false, null, listContent)
    }
}
