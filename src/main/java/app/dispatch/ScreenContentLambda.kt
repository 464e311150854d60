/*
 * Bundles many small Compose content bodies into one Function2 object. Each instance stores an Int
 * kind and up to four captured values, and the Compose runtime later calls invoke with a Composer
 * and a changed-flags Int. Construction and invocation must agree on slots: each constructor
 * writes its arguments into valueA to valueD in its own order, and each branch of invoke casts
 * specific slots back to specific types. Most branches pass the four values straight to one
 * screen, route or component function. A few build layout themselves, remembering click handlers
 * and marker state in the composition. All fields are vals, so an instance is fixed once built and
 * can be invoked any number of times.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.dispatch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.actions.ZallaRoViewModel
import app.activity.ActivityContent
import app.cards.CardTypeInfo
import app.charging.nav.StationDetailViewModel
import app.charging.provider.ProviderChargeCard
import app.charging4.BillingAddress
import app.charging4.CardChargeType
import app.charging4.ChargePointCounts
import app.charging4.ZallaRoLiveData
import app.charging4.ClusterHolder
import app.charging4.ClusterId
import app.charging4.Connector
import app.charging4.Customer
import app.charging4.OpeningState
import app.charging4.StartingFee
import app.charging4.Station
import app.charging4.StationFilter
import app.charging4.Transaction
import app.charging4.TransactionChargingData
import app.charging5.ChargingScreenKt as ChargingScreens
import app.common.ActionScope
import app.common.ComposeRequestStateHolder
import app.common.ItemList
import app.common.ItemListHolder
import app.common.ItemMeta
import androidx.compose.runtime.MutableState as MutableBooleanState
import app.connection.SyncUseCase
import app.contract.ContractViewModel
import app.contract.contractRoute
import app.data.PaymentViewModel
import app.energy.transactionScreen
import app.favorites.ui.FavoriteUI
import app.favorites.ui.stationFavoriteItem
import app.filter2.FilterLambda
import app.flow.LocationState
import app.map2.CameraChange
import app.map2.LatLngChange
import app.map3.ActionsState
import app.map3.FullName
import app.map3.MarkerContentLambda
import app.selection.SelectedStation
import app.map3.StationSelection
import app.map3.StationStates
import app.charging2.ChargePoint
import app.markers.MarkerClickLambda
import app.navigation.routes.AccountScreens
import app.parcel.ListRoot
import app.places.icons.PlaceSuggestionItemKt
import app.pricing.PricingDetailsViewModel
import app.profile.ProfileScreenKt
import resources.getStringResource
import app.theme.AppColorRoles
import app.theme.LocalAppColors
import app.theme.ThemeOptions
import app.theme.ThemeUtils.themeContent
import app.transactions.TransactionItem
import app.ui.MenuOption
import app.ui.StationUiKt
import app.ui.components.ComposeComponents
import app.ui.components.MaterialComponentsKt
import app.ui.components.TextStyle2
import app.ui.components.UrlHighlight
import app.ui2.MapComposables
import app.ui2.actionsRoute
import app.ui2.cardPaymentScreen
import app.ui2.closeIcon
import app.ui2.navGraphScreen
import app.ui2.navigationRoute
import app.ui2.offerCard
import app.ui2.priceListHeader
import app.ui2.priceSummary
import app.ui2.pricingDetailsRoute
import app.ui2.sections
import app.ui2.toLatLng
import app.ui3.creditCardForm
import app.ui4.ComposeLambdaBlock
import app.ui4.ItemListActions
import app.ui4.ItemListSpec
import de.syletec.ladeapp.features.start.MainActivity
import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import java.time.OffsetDateTime
import androidx.compose.runtime.internal.composableLambda

// Several composable lambdas share this class; [kind] selects which one runs.
class ScreenContentLambda : Function2<Any?, Any?, Unit> {
    /**
     * Branch selector that invoke reads on every call. Values 0 through 28 each have their own
     * branch. Any other value, including the 29 written by the CardChargeType constructor, falls
     * through to the else branch that renders priceSummary.
     */
    @JvmField
    val kind: Int
    /**
     * First of four untyped slots that together carry whatever the selected branch needs. The slot
     * a value lands in is fixed by the constructor used. invoke casts each slot back without
     * checking it against kind, so a wrong-typed value, or null where a non-null type is cast,
     * throws when the lambda runs rather than when it is built.
     */
    @JvmField
    val valueA: Any?
    @JvmField
    val valueB: Any?
    @JvmField
    val valueC: Any?
    @JvmField
    val valueD: Any?

    constructor(
        i1: Int, i2: Int, o1: Any?, o2: Any?, o3: Any?, o4: Any?
    ) {
        // The kind comes from the second Int, and the four objects fill valueA through valueD in
        // argument order. The caller must therefore pass them in the order the target branch
        // reads; for example, kind 1 expects NavController, NavBackStackEntry,
        // StationDetailViewModel, ZallaRoViewModel.
        this.kind = i2
        this.valueA = o1
        this.valueB = o2
        this.valueC = o3
        this.valueD = o4
    }

    /**
     * Fixes kind 9, the showListRoot branch. Arguments are not stored in parameter order: the
     * callback goes to valueA, the ItemList to valueB, the ActionScope to valueC and the Modifier
     * to valueD. These are exactly the slots branch 9 reads.
     */
    constructor(b: ItemList, d: ActionScope, function: Function0<Unit>, e: Modifier, i1: Int) {
        this.kind = 9
        this.valueB = b
        this.valueC = d
        this.valueA = function
        this.valueD = e
    }

    /**
     * Fixes kind 10, the three-row filter column. The first ItemMeta lands in valueA, the ItemList
     * in valueB and the second ItemMeta in valueC, and branch 10 renders them top to bottom in
     * that A, B, C order. The Modifier in valueD is applied to the enclosing Column.
     */
    constructor(e: Modifier, d: ItemMeta, b: ItemList, d0: ItemMeta) {
        this.kind = 10
        this.valueD = e
        this.valueA = d
        this.valueB = b
        this.valueC = d0
    }

    /**
     * Writes kind 29, which has no case of its own, so invoke reaches the else branch and calls
     * priceSummary. The Alignment goes to valueC and the Modifier to valueD, while priceSummary
     * receives the Modifier before the Alignment.
     */
    constructor(c0: CardChargeType, e: CardTypeInfo, e0: Modifier, d0: Alignment, i1: Int) {
        this.kind = 29
        this.valueA = c0
        this.valueB = e
        this.valueD = e0
        this.valueC = d0
    }

    /**
     * Generic shape with the kind in the last Int and a Modifier in valueD. The first object goes
     * to valueB and the second to valueA, the reverse of the other generic constructors. That
     * suits branches such as 3, which read a String from valueB and a color role from valueA.
     */
    constructor(o1: Any?, o2: Any?, o3: Any?, r: Modifier, i1: Int, i2: Int) {
        this.kind = i2
        this.valueB = o1
        this.valueA = o2
        this.valueC = o3
        this.valueD = r
    }

    /**
     * Same slot order as the six-argument constructor (A to D in argument order), but the kind is
     * taken from the single trailing Int.
     */
    constructor(o1: Any?, o2: Any?, o3: Any?, o4: Any?, i1: Int) {
        this.kind = i1
        this.valueA = o1
        this.valueB = o2
        this.valueC = o3
        this.valueD = o4
    }

    /**
     * Fixes kind 8, the outlined text button. The label String is stored in valueB, the
     * ComposeRequestStateHolder in valueA, the callback in valueC and the MenuOption in valueD.
     * The last three are what branch 8 captures in its remembered click handler.
     */
    constructor(
        s: String,
        g: ComposeRequestStateHolder,
        d0: Function1<Any?, Unit>,
        e: MenuOption
    ) {
        this.kind = 8
        this.valueB = s
        this.valueA = g
        this.valueC = d0
        this.valueD = e
    }

    /**
     * Generic shape for branches that take a leading String, with the kind from the second Int.
     * The String goes to valueB, o1 to valueA, o2 to valueC and the Modifier to valueD. Branches 6
     * and 23 read their String from valueB and their Modifier from valueD in this way.
     */
    constructor(s: String, o1: Any?, r: Modifier, o2: Any?, i1: Int, i2: Int) {
        this.kind = i2
        this.valueB = s
        this.valueA = o1
        this.valueD = r
        this.valueC = o2
    }

    /**
     * Fixes kind 5, the row with an optional close button. The text in valueB decides whether the
     * button appears. The Function1 in valueC and the Function0 in valueA are handed to the
     * button's click handler. valueD holds the trailing content, which branch 5 treats as
     * nullable.
     */
    constructor(
        s: String,
        d0: Function1<Any?, Unit>,
        function: Function0<Unit>,
        e: Function2<Any?, Any?, Unit>
    ) {
        this.kind = 5
        this.valueB = s
        this.valueC = d0
        this.valueA = function
        this.valueD = e
    }

    /**
     * Fixes kind 2, which is passed on to actionsRoute. The FullName may be null and is stored as
     * such in valueD; branch 2 casts it to a nullable type so a null passes through.
     */
    constructor(d0: ActionsState, function: Function0<Unit>, s: String, e: FullName?, i1: Int) {
        this.kind = 2
        this.valueC = d0
        this.valueA = function
        this.valueB = s
        this.valueD = e
    }

    /**
     * Entry point used by Compose: p1 must be the current Composer and p2 the changed-flags Int.
     * Forwarding branches ignore changed and pass a fixed value through updateChangedFlags to
     * their target. Branches that draw their own layout use changed, via shouldExecute, to decide
     * whether to run their body or skip to the end of the group and keep the previous output.
     */
    override fun invoke(p1: Any?, p2: Any?): Unit {
        // Both casts run before the when, so calling with anything other than a Composer and an
        // Int throws regardless of kind.
        val composer = p1 as Composer
        val changed = p2 as Int
        when (this.kind) {
            0 -> {
                val function = this.valueA as Function0<Unit>
                val s = this.valueB as String
                val s1 = this.valueC as String
                val r = this.valueD as Modifier
                // Kind 0, the share button: the slots hold, in order, the click callback, two
                // Strings and the Modifier.
                showShareButton(function, s, s1, r, composer, updateChangedFlags(3073))
            }

            1 -> {
                // Kinds 1, 13, 16 and 17 share this slot layout: NavController in valueA,
                // NavBackStackEntry in valueB and StationDetailViewModel in valueC. They differ
                // only in the fourth value and the route function called.
                val n = this.valueA as NavController
                val i2 = this.valueB as NavBackStackEntry
                val i3 = this.valueC as StationDetailViewModel
                val q = this.valueD as ZallaRoViewModel
                navigationRoute(n, i2, i3, q, composer, updateChangedFlags(1))
            }

            2 -> {
                // Kind 2 reads valueC first because its constructor put the ActionsState there.
                // The order of the casts does not matter, only which slot each one reads.
                val o0 = this.valueC as ActionsState
                val function = this.valueA as Function0<Unit>
                val s = this.valueB as String
                val a = this.valueD as FullName?
                actionsRoute(o0, function, s, a, composer, updateChangedFlags(1))
            }

            3 -> {
                val s = this.valueB as String
                // Kind 3, a colored label: text in valueB, color roles in valueA, Modifier in
                // valueD and icon in valueC.
                val b = this.valueA as AppColorRoles
                val r = this.valueD as Modifier
                val f = this.valueC as ImageVector
                ComposeComponents.ColoredLabel(s, b, r, f, composer, updateChangedFlags(1))
            }

            4 -> {
                // Kind 4 builds a Row with optional leading content, a Column of main content and
                // optional trailing content. valueB and valueC are nullable composables. valueD
                // must be a ComposableLambda because it is invoked with the Column's scope as
                // receiver.
                val i2 = this.valueA as Alignment.Vertical
                val function = this.valueB as Function2<Composer, Int, Unit>?
                val function1 = this.valueC as Function2<Composer, Int, Unit>?
                val c = this.valueD as ComposableLambda
                // Runs the body unless the low two bits of changed equal 2 and the composer allows
                // skipping. In the skip case nothing new is emitted and skipToGroupEnd keeps the
                // previous output. The same gate guards kinds 5, 8, 10, 12, 19 and 25.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Row(verticalAlignment = i2) {
                        // The leading content and its 16dp gap are emitted together. When valueC
                        // is null, the Column starts at the Row's start edge with no gap.
                        if (function1 != null) {
                            function1.invoke(composer, 0)
                            Spacer(Modifier.width(16.dp))
                        }
                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                            // The ColumnScope is passed as the first argument so the content can
                            // use column-only modifiers.
                            c.invoke(this, composer, 6)
                        }
                        // The trailing content is invoked at the end of the Row.
                        function?.invoke(composer, 0)
                    }
                } else {
                    // Skipping leaves the Row and everything inside it exactly as last composed,
                    // including the nullable slots.
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                // Kind 5: the slots are as set by the four-argument String constructor.
                val s = this.valueB as String
                val function = this.valueC as Function1<Any?, Unit>
                val function1 = this.valueA as Function0<Unit>
                val function2 = this.valueD as Function2<Composer, Int, Unit>?
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The focus manager is read from the composition here, outside the Row, so the
                    // click handler built below can capture it. The handler is rebuilt if a
                    // different focus manager instance is provided.
                    val j1 = composer.consume(LocalFocusManager)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The close button is emitted only for a non-blank string. An empty or
                        // whitespace-only value leaves just the optional trailing content in the
                        // Row.
                        if (!s.isBlank()) {
                            val f = closeIcon()
                            // The button's label comes from a string resource looked up through
                            // the composer.
                            val s1 = getStringResource(2131953029, composer)
                            // The click handler is cached in the composition. A new ActionLambda
                            // over both callbacks and the focus manager is created only on first
                            // composition or when any of the three inputs changed. Otherwise
                            // ActionButton receives the same instance across recompositions.
                            val z = composer.changed(function) or composer.changedInstance(j1) or
                                composer.changed(function1)
                            var o5 = composer.rememberedValue()
                            if (z || o5 === Composer.Empty) {
                                o5 = ActionLambda(function, j1, function1, 6)
                                composer.updateRememberedValue(o5)
                            }
                            // Only the icon, label and click handler vary; the remaining arguments
                            // are fixed literals.
                            ComposeComponents.ActionButton(
                                f,
                                s1,
                                o5 as Function0<Unit>,
                                null,
                                0L,
                                0L,
                                composer,
                                0,
                                120
                            )
                        }
                        // The trailing content is drawn after the button, or alone when the string
                        // is blank.
                        if (function2 != null) {
                            function2.invoke(composer, 0)
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                // Kind 6: the String in valueB and the UrlHighlight array in valueA are passed to
                // MultiLinkText together with the Modifier and the TextStyle2.
                val s2 = this.valueB as String
                val highlightArray = this.valueA as Array<UrlHighlight>
                val r = this.valueD as Modifier
                val y = this.valueC as TextStyle2
                MaterialComponentsKt.MultiLinkText(s2, highlightArray, r, y, composer, updateChangedFlags(1))
            }

            7 -> {
                // Kind 7 differs from the other route kinds: the SyncUseCase sits in valueC and
                // the StationDetailViewModel in valueD.
                val n = this.valueA as NavController
                val i2 = this.valueB as NavBackStackEntry
                val h = this.valueC as SyncUseCase
                val i3 = this.valueD as StationDetailViewModel
                navGraphScreen(n, i2, h, i3, composer, updateChangedFlags(1))
            }

            8 -> {
                // Kind 8 draws an outlined text button whose label is the String in valueB.
                val s3 = this.valueB as String
                val g2 = this.valueA as ComposeRequestStateHolder
                val function3 = this.valueC as Function1<Any?, Unit>
                val u = this.valueD as MenuOption
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // As in kind 5, the click handler is remembered. It is replaced only when the
                    // state holder, the callback or the MenuOption changed since the last
                    // composition.
                    val z = composer.changed(g2) or composer.changed(function3) or composer.changed(u)
                    var o5 = composer.rememberedValue()
                    if (z || o5 === Composer.Empty) {
                        o5 = ActionLambda(g2, function3, u, 8)
                        composer.updateRememberedValue(o5)
                    }
                    // Only the label and click handler vary; the other arguments are fixed
                    // literals.
                    ComposeComponents.outlinedButtonText(
                        s3,
                        o5 as Function0<Unit>,
                        null,
                        false,
                        null,
                        0L,
                        0.0f,
                        null,
                        composer,
                        0,
                        252
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                // Kind 9 passes the list, action scope, callback and Modifier to showListRoot.
                val b2 = this.valueB as ItemList
                val h2 = this.valueC as ActionScope
                val function4 = this.valueA as Function0<Unit>
                val r2 = this.valueD as Modifier
                StationUiKt.showListRoot(b2, h2, function4, r2, composer, updateChangedFlags(1))
            }

            10 -> {
                val r3 = this.valueD as Modifier
                val d = this.valueA as ItemMeta
                val b3 = this.valueB as ItemList
                val d4 = this.valueC as ItemMeta
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Column(modifier = r3, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // All three rows share one modifier object: full width with 8dp above each
                        // row. The first row is therefore also 8dp below the Column's top.
                        val itemModifier = Modifier.fillMaxWidth().padding(top = 8.dp)
                        // Each row pairs a resource-string title with one slot's value. Reordering
                        // rows means moving both the resource and the slot.
                        StationUiKt.filterItem(getStringResource(2131951880, composer), d, itemModifier, composer, 384)
                        StationUiKt.filterItem(getStringResource(2131951881, composer), b3, itemModifier, composer, 384)
                        StationUiKt.filterItem(getStringResource(2131951879, composer), d4, itemModifier, composer, 384)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            11 -> {
                // Kind 11 builds a status icon from the opening state, the station filter and the
                // charge-point counts.
                val i1 = this.valueA as OpeningState
                val k = this.valueB as StationFilter
                val q = this.valueC as ChargePointCounts
                val r5 = this.valueD as Modifier
                StationUiKt.statusIcon(i1, k, q, r5, composer, updateChangedFlags(1))
            }

            12 -> {
                val c2 = this.valueA as ComposableLambda
                // DEFAULT_CONTENT is read from StationUiKt rather than stored, so every kind-12
                // instance shares it. The two stored ComposableLambdas in valueA and valueB fill
                // the other content slots of outlinedSurface.
                val l = StationUiKt.DEFAULT_CONTENT
                val c1 = this.valueB as ComposableLambda
                val e2 = this.valueC as Transaction
                val m = this.valueD as TransactionItem
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val f3 = 8.dp
                    val f1 = 16.dp
                    // PaddingValues takes start, top, end and bottom, so the surface content gets
                    // 16dp horizontally and 8dp vertically. The same 8dp is also passed separately
                    // to outlinedSurface.
                    val localPaddingValues = PaddingValues(f1, f3, f1, f3)
                    // The body content is created by composableLambda under a fixed key in this
                    // composition. The same lambda object is reused across recompositions while
                    // its block is refreshed with the current Transaction and TransactionItem.
                    MaterialComponentsKt.outlinedSurface(
                        null,
                        c2,
                        l,
                        c1,
                        true,
                        localPaddingValues,
                        0.dp,
                        f3,
                        composableLambda(composer, 2134515451, true, ContentLambda(11, e2, m)),
                        composer,
                        113470896,
                        65
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            13 -> {
                // Kind 13 is the contract route, with the ContractViewModel in valueD.
                val n2 = this.valueA as NavController
                val i4 = this.valueB as NavBackStackEntry
                val i5 = this.valueC as StationDetailViewModel
                val g4 = this.valueD as ContractViewModel
                contractRoute(n2, i4, i5, g4, composer, updateChangedFlags(1))
            }

            14 -> {
                // Kind 14 shows a provider charge card; the String in valueB and the Function1 in
                // valueC are passed alongside it.
                val c3 = this.valueA as ProviderChargeCard
                val s4 = this.valueB as String
                val function5 = this.valueC as Function1<Any?, Unit>
                val r6 = this.valueD as Modifier
                AccountScreens.show(c3, s4, function5, r6, composer, updateChangedFlags(3073))
            }

            15 -> {
                // Kind 15 holds three separate callbacks in slots A to C and passes them to
                // documentActions in that order.
                val function6 = this.valueA as Function0<Unit>
                val function2 = this.valueB as Function0<Unit>
                val function3 = this.valueC as Function0<Unit>
                val r7 = this.valueD as Modifier
                AccountScreens.documentActions(
                    function6,
                    function2,
                    function3,
                    r7,
                    composer,
                    updateChangedFlags(1)
                )
            }

            16 -> {
                // Kind 16 is the card payment screen, with the PaymentViewModel in valueD.
                val n3 = this.valueA as NavController
                val i6 = this.valueB as NavBackStackEntry
                val i7 = this.valueC as StationDetailViewModel
                val v = this.valueD as PaymentViewModel
                cardPaymentScreen(n3, i6, i7, v, composer, updateChangedFlags(1))
            }

            17 -> {
                // Kind 17 is the pricing details route, with the PricingDetailsViewModel in
                // valueD.
                val n4 = this.valueA as NavController
                val i8 = this.valueB as NavBackStackEntry
                val i9 = this.valueC as StationDetailViewModel
                val h3 = this.valueD as PricingDetailsViewModel
                pricingDetailsRoute(n4, i8, i9, h3, composer, updateChangedFlags(1))
            }

            18 -> {
                // Kind 18 stores the Customer in valueB and the first callback in valueA, yet
                // contractSection receives the Customer first.
                val e3 = this.valueB as Customer
                val function7 = this.valueA as Function0<Unit>
                val function8 = this.valueC as Function0<Unit>
                val r8 = this.valueD as Modifier
                ProfileScreenKt.contractSection(e3, function7, function8, r8, composer, updateChangedFlags(1))
            }

            19 -> {
                // Kind 19 wraps the activity content in the theme.
                val f5 = this.valueA as MutableState<*>
                val activity = this.valueB as MainActivity
                val f4 = this.valueC as MutableState<*>
                val e4 = this.valueD as MutableBooleanState
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Reading f5.value inside the gated body subscribes this composition to that
                    // state, so storing a new ThemeOptions recomposes the themed tree. The cast
                    // throws if the state holds anything other than a ThemeOptions. The activity
                    // content is a composableLambda under a fixed key that captures the activity
                    // and the other two states.
                    themeContent(
                        f5.value as ThemeOptions,
                        null,
                        composableLambda(composer, -923748804, true, ActivityContent(activity, f4, e4, 0)),
                        composer,
                        384,
                        2
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            20 -> {
                // Kind 20 passes the spec, actions, list and Modifier to offerCard.
                val k2 = this.valueA as ItemListSpec
                val l2 = this.valueB as ItemListActions
                val b4 = this.valueC as ItemList
                val r9 = this.valueD as Modifier
                offerCard(k2, l2, b4, r9, composer, updateChangedFlags(3073))
            }

            21 -> {
                // Kind 21 passes the callback, ListRoot, Function1 and Modifier to sections.
                val function9 = this.valueA as Function0<Unit>
                val c4 = this.valueB as ListRoot
                val function10 = this.valueC as Function1<Any?, Unit>
                val r10 = this.valueD as Modifier
                val localFlags = 65
                sections(function9, c4, function10, r10, composer, updateChangedFlags(localFlags))
            }

            22 -> {
                // Kind 22 is the credit card form, which takes a Uri between its two callbacks.
                val function11 = this.valueA as Function0<Unit>
                val u2 = this.valueB as Uri
                val function12 = this.valueC as Function1<Any?, Unit>
                val r11 = this.valueD as Modifier
                creditCardForm(function11, u2, function12, r11, composer, updateChangedFlags(1))
            }

            23 -> {
                // Kind 23 is the transaction screen: the String from valueB, then billing address,
                // charging data and Modifier.
                val s5 = this.valueB as String
                val i10 = this.valueA as BillingAddress
                val f6 = this.valueC as TransactionChargingData
                val r12 = this.valueD as Modifier
                transactionScreen(s5, i10, f6, r12, composer, updateChangedFlags(1))
            }

            24 -> {
                // Kind 24 is a favorite station item with location state and content padding.
                val b6 = this.valueA as FavoriteUI
                val p = this.valueB as LocationState
                val h4 = this.valueC as PaddingValues
                val r13 = this.valueD as Modifier
                stationFavoriteItem(b6, p, h4, r13, composer, updateChangedFlags(385))
            }

            25 -> {
                // Kind 25 draws all map markers in a fixed order: one per favorites cluster, then
                // the selected station, then every station, then a marker at the selection
                // position. Each marker follows the same pattern: remembered position state,
                // remembered click handler, and a keyed content lambda passed to mapContent.
                // Because rememberedValue reads slots by position, the number and order of
                // remember calls per marker must stay the same.
                val g5 = this.valueA as StationStates
                val e5 = this.valueB as StationSelection?
                val g1 = this.valueC as CameraChange
                val c5 = this.valueD as ItemListHolder
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The favorites state must hold an ItemList of ClusterHolder elements. Each
                    // element is cast as it is read, so a different element type throws inside the
                    // loop. An empty list draws no cluster markers.
                    val list1 = g5.favorites.value as ItemList
                    var i1 = 0
                    val i2 = list1.size
                    while (i1 < i2) {
                        val i3 = i1
                        val u = list1[i3] as ClusterHolder
                        // The keys combine the cluster id and its count, so a cluster whose count
                        // changes gets a different key array under the same id.
                        val arrayOfKeys = arrayOf<Any?>(
                            ClusterId(u.id), u.count
                        )
                        // The position state is built from the cluster position on first
                        // composition and whenever u.id differs from the id seen at this slot last
                        // time. Otherwise the stored LatLngChange is reused.
                        val oldChanged = composer.changed(u.id)
                        var updated = composer.rememberedValue()
                        if (oldChanged || updated === Composer.Empty) {
                            val newUpdated = LatLngChange(toLatLng(u.position))
                            composer.updateRememberedValue(newUpdated)
                            updated = newUpdated
                        }
                        val value = updated as LatLngChange
                        // Anchor at (0.5, 0.5), both float bit patterns packed into one long
                        val l = (0.5f.toRawBits().toLong() shl 32) or
                            (0.5f.toRawBits().toLong() and 0xffffffffL)
                        // The cluster click handler depends only on the camera-change object, so
                        // it is rebuilt only when a different instance of g1 arrives.
                        val oldChanged1 = composer.changedInstance(g1)
                        var indicator = composer.rememberedValue()
                        if (oldChanged1 || indicator === Composer.Empty) {
                            val newIndicator = FilterLambda(g1, 12)
                            composer.updateRememberedValue(newIndicator)
                            indicator = newIndicator
                        }
                        val function = indicator as Function1<Any?, Unit>
                        // The cluster content is a ComposeLambdaBlock over the ClusterHolder, kept
                        // under a fixed key. Cluster markers are the only ones given the packed
                        // anchor value l; the others pass 0L in that position.
                        val c6 = composableLambda(composer,
                            -354172317, true,
                            ComposeLambdaBlock(u, 7),
                        )
                        MapComposables.mapContent(
                            arrayOfKeys,
                            value,
                            null,
                            0.0f,
                            l,
                            0L,
                            false,
                            0.0f,
                            function,
                            null,
                            null,
                            null,
                            c6,
                            composer,
                            24576,
                            100663296,
                            245740
                        )
                        i1++
                    }
                    // Marker colors are read once here and shared by the selected-station and
                    // per-station markers below.
                    val markerColors = composer.consume(LocalAppColors).markerColors()
                    val selected = g5.selectedStation.value as SelectedStation?
                    if (selected != null) {
                        // The selected station's keys are the selection object, true and its
                        // current selection flag. Plain station markers below use false in the
                        // middle position, so the two kinds of key array differ.
                        val selectedId = selected.id
                        // selectionState receives the composer. Its result's value is cast to
                        // Boolean for the key, and the whole state object is passed to the marker
                        // content.
                        val selectionState = g5.selectionState(selectedId, composer)
                        val station = selected.station
                        val selectedKeys = arrayOf<Any?>(selected, true, selectionState.value as Boolean)
                        val idChanged = composer.changed(selectedId)
                        var markerState = composer.rememberedValue()
                        if (idChanged || markerState === Composer.Empty) {
                            markerState = LatLngChange(toLatLng(selected.position))
                            composer.updateRememberedValue(markerState)
                        }
                        val clickChanged = composer.changed(c5) or composer.changedInstance(selected)
                        var onClick = composer.rememberedValue()
                        if (clickChanged || onClick === Composer.Empty) {
                            // Click handlers are MarkerClickLambda variants distinguished by their
                            // first argument: 11 for the selected station, 12 for plain stations
                            // and 10 for the position marker. The station handlers are rebuilt
                            // when c5 or the captured object changes.
                            onClick = MarkerClickLambda(11, c5, selected)
                            composer.updateRememberedValue(onClick)
                        }
                        val content = composableLambda(composer,
                            992051875, true,
                            MarkerContentLambda(station, markerColors, selectionState, 0),
                        )
                        MapComposables.mapContent(
                            selectedKeys,
                            markerState as LatLngChange,
                            null,
                            0.0f,
                            0L,
                            0L,
                            false,
                            0.0f,
                            onClick as Function1<Any?, Unit>,
                            null,
                            null,
                            null,
                            content,
                            composer,
                            0,
                            100663296,
                            245756
                        )
                    }
                    // Each list element is cast to Station and gets its own marker; an empty list
                    // draws none.
                    val stations = g5.stations.value as List<*>
                    val stationCount = stations.size
                    var index = 0
                    while (index < stationCount) {
                        val station = stations[index] as Station
                        // Each station's selection state is looked up by its id, so the boolean in
                        // its keys follows that station's own selection.
                        val selectionState = g5.selectionState(station.id, composer)
                        val stationKeys = arrayOf<Any?>(station, false, selectionState.value as Boolean)
                        val idChanged = composer.changed(station.id)
                        var markerState = composer.rememberedValue()
                        if (idChanged || markerState === Composer.Empty) {
                            markerState = LatLngChange(toLatLng(station.position))
                            composer.updateRememberedValue(markerState)
                        }
                        val clickChanged = composer.changed(c5) or composer.changedInstance(station)
                        var onClick = composer.rememberedValue()
                        if (clickChanged || onClick === Composer.Empty) {
                            onClick = MarkerClickLambda(12, c5, station)
                            composer.updateRememberedValue(onClick)
                        }
                        val content = composableLambda(composer,
                            909012244, true,
                            MarkerContentLambda(station, markerColors, selectionState, 1),
                        )
                        MapComposables.mapContent(
                            stationKeys,
                            markerState as LatLngChange,
                            null,
                            0.0f,
                            0L,
                            0L,
                            false,
                            0.0f,
                            onClick as Function1<Any?, Unit>,
                            null,
                            null,
                            null,
                            content,
                            composer,
                            0,
                            100663296,
                            245756
                        )
                        index++
                    }
                    // The position marker is drawn only when a selection exists and has a
                    // position. Its state is keyed on the position itself, so any new LatLng
                    // rebuilds it.
                    val position: LatLng? = e5?.position
                    if (position != null) {
                        val positionChanged = composer.changed(position)
                        var markerState = composer.rememberedValue()
                        if (positionChanged || markerState === Composer.Empty) {
                            markerState = LatLngChange(position)
                            composer.updateRememberedValue(markerState)
                        }
                        val positionKeys = arrayOf<Any?>(position)
                        // Unlike the station markers, its click handler captures the camera-change
                        // object g1 and the position rather than c5.
                        val clickChanged = composer.changedInstance(g1) or composer.changedInstance(position)
                        var onClick = composer.rememberedValue()
                        if (clickChanged || onClick === Composer.Empty) {
                            onClick = MarkerClickLambda(10, g1, position)
                            composer.updateRememberedValue(onClick)
                        }
                        val content = composableLambda(composer,
                            -1170168553, true,
                            ComposeLambdaBlock(e5, 6),
                        )
                        MapComposables.mapContent(
                            positionKeys,
                            markerState as LatLngChange,
                            null,
                            0.0f,
                            0L,
                            0L,
                            false,
                            5.0f,
                            onClick as Function1<Any?, Unit>,
                            null,
                            null,
                            null,
                            content,
                            composer,
                            0,
                            100666368,
                            237564
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            26 -> {
                // Kind 26: two OffsetDateTime values from A and B, then the ZallaRoLiveData,
                // passed to chargeTimeSection in that order.
                val i11 = this.valueA as OffsetDateTime
                val i21 = this.valueB as OffsetDateTime
                val h5 = this.valueC as ZallaRoLiveData
                val r14 = this.valueD as Modifier
                ChargingScreens.chargeTimeSection(i11, i21, h5, r14, composer, updateChangedFlags(3073))
            }

            27 -> {
                // Kind 27 builds the price list header from the charge point, connector and
                // starting fee.
                val m2 = this.valueA as ChargePoint
                val o0 = this.valueB as Connector
                val n1 = this.valueC as StartingFee
                val r15 = this.valueD as Modifier
                priceListHeader(m2, o0, n1, r15, composer, updateChangedFlags(1))
            }

            28 -> {
                // Kind 28 is a place suggestion item: the Place.Type from the Places SDK model,
                // then the two Strings from B and C.
                val type = this.valueA as Place.Type
                val s6 = this.valueB as String
                val s7 = this.valueC as String
                val r16 = this.valueD as Modifier
                PlaceSuggestionItemKt.placeSuggestionItem(
                    type,
                    s6,
                    s7,
                    r16,
                    composer,
                    updateChangedFlags(1)
                )
            }

            else -> {
                // Every kind not matched above arrives here, not only 29. An instance built with
                // an unlisted kind and a different slot layout fails these casts.
                val c7 = this.valueA as CardChargeType
                val e6 = this.valueB as CardTypeInfo
                val r17 = this.valueD as Modifier
                val d5 = this.valueC as Alignment
                priceSummary(c7, e6, r17, d5, composer, updateChangedFlags(1))
            }
        }
    }
}
