/*
 * Bundles many small two-argument callbacks into one class. The constructor stores a case number
 * and three values, and invoke switches on that number to cast the values and forward them. Most
 * cases call a screen or row composable with p1 as the Composer and a changed mask that
 * updateChangedFlags builds from a constant, and they ignore p2. Cases 10 and 12 read p2 as the
 * changed mask and emit their content themselves. Case 4 is not composable: it reads p1 as a Float
 * and launches a coroutine.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.branding

import androidx.compose.runtime.Composer as q_2
import androidx.compose.ui.Modifier as r_2
import androidx.navigation.NavController
import animation.k0_2
import app.map3.StationActionHandler
import app.cards.CardComponents
import app.charging.nav.StationDetailViewModel
import app.components.ActionRows
import app.components.ChargePointScreens
import app.ui2.ContractRoutes
import app.components.LoadingCards
import app.components.StationDetailScreens
import app.creditcard.CreditCardCheckViewModel
import app.customer.CustomerTypeSelector
import app.lists.ListRoot
import app.design.DesignComponents
import app.ui.components.FormInput
import app.design.SummaryEntry
import app.filter.FilterChips
import app.dispatch2.InvoiceItem
import app.invoice.InvoiceSingletons
import app.invoice.address.InvoiceAddressListViewModelHolder
import app.invoice.address.InvoiceAddressScreens
import app.items.FlowItem
import app.lambdas.ComposeLambda
import app.charging4.Address
import app.charging4.ComponentPreview
import app.charging4.DocumentToAccept
import app.charging4.InvoicePreview
import app.charging4.Operator
import app.charging4.PaymentMethod
import app.charging4.StationPreview
import app.charging4.UpcomingLegalDocument
import app.payment.PaymentMethodScreens
import app.fenrelio.MaxKWHPrice
import app.ui3.CreatedDateKt
import app.screens.CreditCardScreens
import app.ui3.RegistrationPrompts
import app.scroll.ScrollBlock
import work.result.Success
import app.stations.StationRows
import terms.TermsScreens
import app.theme.AppTypography
import app.theme.LocalizedResources as Formatters
import app.theme.ThemeLocals
import de.syletec.ladeapp.model.CustomerType
import java.time.OffsetDateTime
import k0.h0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavBackStackEntry

/**
 * Lambda dispatching on [caseIndex]: mostly recomposition calls of screen composables,
 * plus a few content and callback lambdas.
 */
class ActionLambda : (Any?, Any?) -> Unit {
    /**
     * Picks the branch of invoke. The values 0 through 21 each have their own branch, and every
     * other value, negative ones included, goes to StationRow.
     */
    val caseIndex: Int
    /**
     * target, scope and payload have no fixed roles. Each case casts them to its own types, so the
     * stored values must match the case number or invoke throws ClassCastException.
     */
    val target: Any?
    val scope: Any?
    val payload: Any?

    constructor(target: CoroutineScope, scope: k0_2, payload: NavBackStackEntry) {
        // This form is used only for the scroll case, which launches on target.
        caseIndex = 4
        this.target = target
        this.scope = scope
        this.payload = payload
    }

    // The trailing flags are not used.
    constructor(payload: NavBackStackEntry, target: N0.c_2, scope: ComposableLambda, flags: Int) {
        // The back stack entry sits in payload here, and invoke passes payload first because
        // showContractRoute takes the entry before target.
        caseIndex = 3
        this.payload = payload
        this.target = target
        this.scope = scope
    }

    constructor(target: Any?, payload: Any?, scope: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.target = target
        this.payload = payload
        this.scope = scope
    }

    // The first int is not used.
    constructor(target: Any?, payload: Any?, scope: Any?, flags: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.target = target
        this.payload = payload
        this.scope = scope
    }

    /**
     * p1 is the Composer in every case except 4, where it is a Float. p2 is read only by cases 10
     * and 12.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            // Like most cases, this one hands the constant 1 to updateChangedFlags instead of
            // reading p2, so the caller's changed mask is not forwarded.
            0 -> BrandingScreens.showChargeScreen(target as NavController, payload as NavBackStackEntry, scope as BrandingViewModel, p1 as q_2, updateChangedFlags(1))
            1 -> BrandingScreens.showSelectableItem(target as BrandingOption, payload as Q3.i, scope as r_2, p1 as q_2, updateChangedFlags(1))
            // 385 is the constant here, and also in cases 3, 6, 15, 16 and the default branch.
            2 -> TermsScreens.TermsContent(target as DocumentToAccept, payload as FormInput, scope as r_2, p1 as q_2, updateChangedFlags(385))
            3 -> ContractRoutes.showContractRoute(payload as NavBackStackEntry, target as N0.c_2, scope as ComposableLambda, p1 as q_2, updateChangedFlags(385))
            4 -> {
                // ScrollBlock captures the Float together with scope and payload. launch returns
                // at once without waiting for the block.
                val value = p1 as Float
                (target as CoroutineScope).launch(block = ScrollBlock(value, scope as k0_2, payload as NavBackStackEntry, null))
            }
            // showTwoSlotCard takes its changed mask and Composer before the other arguments,
            // unlike the other cases.
            5 -> CardComponents.showTwoSlotCard(updateChangedFlags(55), p1 as q_2, target as ComposableLambda, payload as ComposableLambda, scope as r_2)
            6 -> CardComponents.showLeadingTrailingRow(target as Jc.b_2<*>, payload as ListRoot, scope as r_2, p1 as q_2, updateChangedFlags(385))
            7 -> ActionRows.LabeledActionRow(target as ComponentPreview, payload as String, scope as r_2, p1 as q_2, updateChangedFlags(1))
            8 -> ActionRows.ActionButton(target as String, payload as () -> Unit, scope as r_2, p1 as q_2, updateChangedFlags(1))
            9 -> PaymentMethodScreens.PaymentMethodList(target as Success, payload as (Any?) -> Unit, scope as PaymentMethod, p1 as q_2, updateChangedFlags(1))
            10 -> {
                val content = target as ComposableLambda
                val preview = payload as InvoicePreview
                val item = scope as InvoiceItem
                val composer = p1 as q_2
                val changed = p2 as Int
                // The first argument is false only when the low two bits of changed are exactly 2.
                // For changed = 2, (2 and 3) = 2 gives false; for changed = 3 it gives true. Bit 0
                // is passed as the second argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The scaffold body is a composable lambda under a fixed key, built from
                    // preview and item; target fills the content slot.
                    val body = composableLambda(composer, -2068583774, true, ComposeLambda(27, preview, item))
                    DesignComponents.ScreenScaffold(null, null, InvoiceSingletons.topBar, content, true, null, 0.0f, 8, body, composer, 113274240, 99)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> CustomerTypeSelector.renderCustomerType(target as CustomerType, payload as FormInput, scope as r_2, p1 as q_2, updateChangedFlags(1))
            12 -> {
                val documents = target as Jc.b_2<SummaryEntry>?
                val upcoming = payload as UpcomingLegalDocument?
                val fallback = scope as Jc.b_2<SummaryEntry>
                val composer = p1 as q_2
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Column layout node
                    val measurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    @Suppress("UNCHECKED_CAST")
                    val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(Modifier)
                    val factory = ComposeUiNode.Constructor
                    // Opens the column node: a new node is created while inserting and the
                    // existing one is reused otherwise. The endNode call below must close it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written only on first insertion or when it differs
                    // from the remembered value.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    // Heading at the top of the column, in the body style of the current theme
                    // typography.
                    DesignComponents.StyledText(h4.g_2.b(2131953006, composer), null, 0L, 0, 0, 0, null,
                        (composer.consume(ThemeLocals.typography) as AppTypography).body(), null, composer, 0, 382)
                    // When documents is null, fallback is shown. When documents is present,
                    // upcoming's accepted flag chooses between documents and fallback, so upcoming
                    // is asserted non-null on that path.
                    val entries: Collection<SummaryEntry> = if (documents != null && upcoming!!.accepted) documents else fallback
                    val title = h4.g_2.b(2131953007, composer)
                    val entryArray = entries.toTypedArray()
                    // SummaryCard gets a copy of the array built from the chosen collection.
                    DesignComponents.SummaryCard(title, entryArray.copyOf(), null, null, composer, 0)
                    // The notice is shown only for an upcoming document that is not yet accepted.
                    // Its message holds the effective date, formatted with the date formatter from
                    // ThemeLocals.formatters, and the notice carries upcoming.link.
                    if (upcoming != null && !upcoming.accepted) {
                        // The two branches open replace groups with different keys, so the
                        // composer can tell the notice branch from the empty one. The single
                        // endReplaceGroup below closes whichever group was opened.
                        composer.startReplaceGroup(-1966636240)
                        DesignComponents.ActionNotice(
                            h4.g_2.c(2131953009, arrayOf<Any?>((composer.consume(ThemeLocals.formatters) as Formatters).date().format(upcoming.effectiveDate)), composer),
                            upcoming.link, h4.g_2.b(2131953010, composer), null, null, composer, 0, 24)
                    } else {
                        composer.startReplaceGroup(-1971374590)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> CreditCardScreens.showReturnContract(target as NavController, payload as NavBackStackEntry, scope as CreditCardCheckViewModel, p1 as q_2, updateChangedFlags(1))
            14 -> CreatedDateKt.CreatedDateSection(target as ListRoot, payload as OffsetDateTime, scope as r_2, p1 as q_2, updateChangedFlags(1))
            15 -> FilterChips.chipGroup(target as MaxKWHPrice, payload as (Any?) -> Unit, scope as r_2, p1 as q_2, updateChangedFlags(385))
            16 -> FilterChips.filterChip(target as FlowItem, payload as (Any?) -> Unit, scope as r_2, p1 as q_2, updateChangedFlags(385))
            17 -> RegistrationPrompts.RegistrationPrompt(target as () -> Unit, payload as () -> Unit, scope as r_2, p1 as q_2, updateChangedFlags(1))
            18 -> InvoiceAddressScreens.AddressListScreen(target as NavController, payload as NavBackStackEntry, scope as InvoiceAddressListViewModelHolder, p1 as q_2, updateChangedFlags(1))
            19 -> StationDetailScreens.StationDetails(target as String, payload as Operator, scope as Address, p1 as q_2, updateChangedFlags(1))
            20 -> LoadingCards.LoadingCard(target as ListRoot, payload as r_2, scope as Q0.d_2, p1 as q_2, updateChangedFlags(1))
            21 -> ChargePointScreens.ChargePointDetails(target as NavController, payload as NavBackStackEntry, scope as StationDetailViewModel, p1 as q_2, updateChangedFlags(1))
            else -> StationRows.StationRow(target as StationPreview, payload as StationActionHandler, scope as h0_2, p1 as q_2, updateChangedFlags(385))
        }
    }
}
