/*
 * Composes one lazy-list item from the Customer at index. It shows the provider logo, two
 * legal-document link rows, a row per pending document acceptance, a right-of-withdrawal row when
 * that URL exists, and an order-card row. Click handlers live in the composer's remembered slots
 * and are rebuilt only when onSelect or their captured data changes. Every remember step must
 * therefore keep its place in the call order.
 */
package app.screen

import androidx.compose.foundation.lazy.LazyItemScope
import app.charging4.Customer
import app.screen.ProviderDetailRows as ComposeComponents2
import app.screen.ProviderDetailRows as ComposeUtils
import kotlin.jvm.internal.Lambda
import resources.StringResources
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ProviderDetailsContent(
    val items: List<*>,
    val onSelect: Function1<*, *>,
    val modifier: Modifier,
    val onProviderClick: Function1<*, *>
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        // Mark which inputs changed so the group can be skipped when nothing did
        var dirty: Int
        // When the caller leaves the scope bits (mask 6) unset, the composer is asked, and 4 marks
        // changed while 2 marks unchanged. Bits 0x30 do the same for index with 32 and 16.
        if ((flags and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or flags
        } else {
            dirty = flags
        }
        if ((flags and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The body is skipped only when the masked bits equal 146, which needs the unchanged bits
        // 2 and 16 and bit 1 clear. Otherwise the body runs.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // Throws ClassCastException if the item at index is not a Customer.
            val customer = items[index] as Customer
            composer.startReplaceGroup(-1463034536)
            val provider = customer.provider
            val links = provider.legalDocuments
            ComposeUtils.providerLogo(provider.logo, null, 0.0f, 0.0f, composer, 0, 14)
            val firstLinkLabel = StringResources.stringResource(2131952804, composer)
            val function = onSelect
            val firstChanged = composer.changed(function) or composer.changedInstance(links)
            // rememberedValue returns the next slot in order, and Composer.Empty means nothing is
            // stored yet. A new LinkCallback is made on first composition or when onSelect or
            // links differ.
            var firstRemembered = composer.rememberedValue()
            val empty = Composer.Empty
            if (firstChanged || firstRemembered === empty) {
                firstRemembered = LinkCallback(function, links, 0)
                composer.updateRememberedValue(firstRemembered)
            }
            val firstAction = firstRemembered as Function0<Unit>
            ComposeComponents2.actionRow(3456, 16, composer, this.modifier, firstLinkLabel, firstAction, true, false)
            val secondChanged = composer.changed(function) or composer.changedInstance(links)
            var secondRemembered = composer.rememberedValue()
            if (secondChanged || secondRemembered === empty) {
                secondRemembered = LinkCallback(function, links, 1)
                composer.updateRememberedValue(secondRemembered)
            }
            val secondAction = secondRemembered as Function0<Unit>
            val secondLinkLabel = StringResources.stringResource(2131952807, composer)
            ComposeComponents2.actionRow(384, 24, composer, this.modifier, secondLinkLabel, secondAction, false, false)
            // The entries get their own group, so a changing number of acceptance rows does not
            // shift the slots of the remembers after the loop.
            composer.startReplaceGroup(1615393719)
            for (entry in customer.pendingDocumentAcceptances) {
                ComposeComponents2.entryRow(onProviderClick, entry, this.modifier, composer, 384)
            }
            composer.endReplaceGroup()
            val url = links.rightOfWithdrawal
            // Distinct keys make a present URL and an absent URL produce different groups, and the
            // remember inside exists only in the URL branch.
            if (url == null) {
                composer.startReplaceGroup(-1462118457)
            } else {
                composer.startReplaceGroup(-1462118456)
                val urlChanged = composer.changed(function) or composer.changed(url)
                var urlRemembered = composer.rememberedValue()
                if (urlChanged || urlRemembered === empty) {
                    urlRemembered = SelectionCallback(0, function, url)
                    composer.updateRememberedValue(urlRemembered)
                }
                val urlAction = urlRemembered as Function0<Unit>
                val urlLabel = StringResources.stringResource(2131952847, composer)
                ComposeComponents2.actionRow(384, 24, composer, this.modifier, urlLabel, urlAction, false, false)
            }
            composer.endReplaceGroup()
            val orderCardLabel = StringResources.stringResource(2131952848, composer)
            // changedInstance compares the Customer by reference, so a new Customer object
            // rebuilds the callback even if its orderCardUrl is the same.
            val orderCardChanged = composer.changed(function) or composer.changedInstance(customer)
            var orderCardRemembered = composer.rememberedValue()
            if (orderCardChanged || orderCardRemembered === empty) {
                orderCardRemembered = SelectionCallback(1, function, customer)
                composer.updateRememberedValue(orderCardRemembered)
            }
            val orderCardAction = orderCardRemembered as Function0<Unit>
            ComposeComponents2.actionRow(24960, 8, composer, this.modifier, orderCardLabel, orderCardAction, false, true)
            composer.endReplaceGroup()
        } else {
            // Nothing changed, so the previous output of this group is reused.
            composer.skipToGroupEnd()
        }
    }
}
