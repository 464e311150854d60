/*
 * Renders the charge card parts of a screen as composables: empty-state texts with one order
 * button per provider link, a column of card rows, two horizontal pagers over provider charge
 * cards, and two filter groups. Each filter group builds one selection item per enum entry and
 * marks those found in the caller's last filter. No composable here keeps selection state, so a
 * toggle only shows once the caller passes an updated list back in. Both pagers keep their page
 * state in rememberPagerState, and every click is forwarded to a caller's callback or action.
 */
package app.navigation.routes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import de.syletec.ladeapp.R
import app.charging4.PlugType
import app.ui2.ChargeCardSection
import app.navigation.routes.ChargeCardPaymentRow as PaymentMethodRow
import app.charging.provider.ProviderChargeCard
import app.fenrelio.CardInfo
import app.charging4.ChargingCard as ChargeCard
import app.navigation.routes.paymentTypesSection as adhocPaymentMethodsSection
import app.theme.LocalAppTypography as themeExtra
import app.navigation.routes.PlugTypeSelectionGroup as SelectionGroup
import app.ui.SelectionItemState
import app.ui.SelectionMode
import app.navigation.routes.CardListInfoMessage as InfoMessage
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.TextButton
import app.navigation.routes.CardListLabel as UpperCaseLabel
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue

/**
 * Texts shown when no charge card exists, with one link per provider to order a card.
 */
@Composable
fun ColumnScope.CardListContent(
    orders: List<EmptyChargeCardLink>?,
    linkCallback: (EmptyChargeCardLink) -> Unit,
){
    // The description is drawn above the title, and both styles come from the current app
    // typography.
    StyledText(
        text = stringResource(R.string.empty_card_description),
        modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 4.dp),
        textStyle = themeExtra.current.bodyStyle
    )
    val titleText = stringResource(R.string.empty_card_title)
    StyledText(
        text = titleText,
        modifier = Modifier.padding(horizontal = 16.dp),
        textStyle = themeExtra.current.titleStyle)
    // A null orders list draws no buttons. Otherwise each link gets one end-aligned button whose
    // text takes the provider name as its format argument, and a click hands that same link back.
    orders?.forEach { link ->
        val providerName = link.providerName

        TextButton(text =
                stringResource(R.string.empty_card_button,
                    providerName),
                onClick = {
                    linkCallback(link)
                }, modifier = Modifier.padding(horizontal = 4.dp).align(Alignment.End))
    }
}

/**
 * Charge card list; the section header is shown above the first card.
 */
@Composable
fun LazyItemScope.ProviderCardsContent(
    lastOrder: List<ChargeCard>?,
    onCardClick: (ChargeCard) -> Unit,
) {
    // The message is drawn only when lastOrder is null or empty, so such a list leaves only this
    // message.
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        if (lastOrder.isNullOrEmpty()) {
            InfoMessage(
                msg = stringResource(R.string.payment_methods_empty),
                modifier = Modifier.padding(8.dp)
            )
        }
        // Calling forEachIndexed on null does nothing. The header sits inside the loop at index 0,
        // so it is drawn once and only when at least one card exists.
        lastOrder?.forEachIndexed { i, order ->
            if (i == 0) {
                val headerText = stringResource(R.string.label_charge_cards)
                headerText
                    .UpperCaseLabel(horizontalPadding = 16.dp)
            }

            // With one card, index 0 is also lastIndex, so that single row is both first and last.
            val isFirst = i == 0
            val isLast = i == lastOrder.lastIndex
            PaymentMethodRow(
                isFirst = isFirst,
                isLast = isLast,
                card = order,
                onCardCheck = {
                    onCardClick(order)
                },
            )
        }
    }
}

/**
 * Pager with one page per provider charge card.
 */
@Composable
fun ProviderCardsPager(
    cards: List<ProviderChargeCard>,
    errorMsg: String,
    viewModel: ChargeCardActionCallback,
) {
    // The pageCount lambda reads cards.size when asked, so the pager follows the list's current
    // size, and cards[page] relies on page staying below that size.
    val pagerState = rememberPagerState(pageCount = { cards.size })
    HorizontalPager(
        state = pagerState,
    ) { page ->
        val card = cards[page]
        // Only the setShowDetails action of the callback object reaches the page.
        ProviderChargeCardPage(card, errorMsg,
            viewModel::setShowDetails, Modifier)
    }
}

/**
 * Plug type filter with multiple selection.
 */
@Composable
fun ColumnScope.FiltersContent(
    lastFilter: List<PlugType>,
    callback: (PlugType) -> Unit,
){
    // Items follow PlugType declaration order, and an entry is selected when lastFilter contains
    // it, so duplicates in lastFilter change nothing.
    val selectionItems = PlugType.entries
        .map {
            SelectionItemState(it, it in lastFilter)
        }.toPersistentList()
    SelectionGroup(selectionItems, { callback(it) },
        Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 4.dp)
            .fillMaxWidth(),
        2, SelectionMode.MULTIPLE, plugTypeItemContent)
}

/**
 * Payment type filter.
 */
@Composable
fun ColumnScope.PaymentTypesContent(
    lastFilter: List<CardInfo>,
    callback: (CardInfo) -> Unit,
){
    val selectionItems = CardInfo.entries
        .map {
            SelectionItemState(it, it in lastFilter)
        }.toPersistentList()
    // This builds items the same way as the plug type filter, but from CardInfo entries.
    adhocPaymentMethodsSection(selectionItems,
            Modifier.padding(16.dp)
                .fillMaxWidth(), { callback(it) })
}

/**
 * Pager of provider charge cards; clicking a card scrolls the pager to it.
 */
@Composable
fun ProviderPagerContent(
    orders: List<ProviderChargeCard>,
    errorMsg: String,
){
    val pagerState = rememberPagerState(pageCount = { orders.size })
    // Fill-sized pages inside 8dp horizontal content padding let the edges of neighbouring pages
    // show.
    HorizontalPager(
        state = pagerState,
        contentPadding = PaddingValues(horizontal = 8.dp),
        pageSize = PageSize.Fill
    ) { page ->
        val order = orders[page]
        Column(
            modifier = Modifier.padding(horizontal = 8.dp)
                .graphicsLayer {
                    // For example, with currentPage 2, offset fraction 0.25 and page 3, the offset
                    // is |−1 + 0.25| = 0.75, which gives fraction 0.25 and scale 0.85 + 0.15 ×
                    // 0.25 = 0.8875. Any page one or more pages away stays at 0.85.
                    val pageOffset = (
                            (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
                            ).absoluteValue

                    // Scale the page between 85% and 100% depending on its distance from the current page
                    val drawnScaleF = lerp(
                        start = 0.85f,
                        stop = 1f,
                        fraction = 1f - pageOffset.coerceIn(0f, 1f)
                    )
                    // Using the same factor on both axes keeps the card's aspect ratio.
                    scaleX = drawnScaleF
                    scaleY = drawnScaleF
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A card click launches an animated scroll to that card's page, which brings a partly
            // visible neighbour to the centre. The remembered scope is cancelled when the page
            // leaves composition.
            val scope = rememberCoroutineScope()
            ChargeCardSection
                .renderChargeCard(order,
                { scope.launch { pagerState.animateScrollToPage(page) } }, errorMsg,
                Modifier.fillMaxWidth().wrapContentHeight())
        }
    }
}
