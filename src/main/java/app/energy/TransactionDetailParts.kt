@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.energy

import app.ui.components.asComposableOf
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.BillingAddress
import app.charging4.BillingStatus
import app.charging4.ChargePointLocation
import app.charging4.Operator
import app.charging4.PaymentMethod
import app.charging4.Provider
import app.charging4.TransactionChargingData
import app.charging4.TransactionDetails
import app.currency.ComposeRequestState
import app.di.StaticHelpers
import app.format.CurrencyFormatter
import app.payment.screen.PaymentMethodFormatter
import app.payment.screen.paymentMethodFormatter
import app.screen.ActionRow
import app.theme.AppColorRoles
import app.theme.AppColors
import app.theme.LocalizedResources
import app.theme.ThemeUtils
import app.transactions.ContactActionLauncher
import app.ui.ToggleState
import app.ui.components.AppScaffold
import app.ui.components.ComposeComponents
import app.ui.components.ComposeComponents2
import app.ui.components.LoadingIndicator
import app.ui.components.MaterialComponentsKt
import app.ui.components.TopBarOptions
import app.ui.components.bridge
import app.ui2.ContractTariffs
import app.ui2.createCancelIcon
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.ComposeMapColorScheme
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberMarkerState
import de.syletec.ladeapp.R

/*
 * The pieces the compiled transaction detail screen (TransactionDetail.kt) calls: its restart
 * lambdas, item and card contents, the compiled entries of the components it uses and views of
 * the transaction model under the names the screen reads.
 */

// Layout policies read with an explicit composer (the library functions are composable).

fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy {
    val block: @Composable () -> MeasurePolicy = { columnMeasurePolicy(arrangement, alignment) }
    @Suppress("UNCHECKED_CAST")
    return (block as (Composer, Int) -> MeasurePolicy)(composer, changed)
}

fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy {
    val block: @Composable () -> MeasurePolicy = { rowMeasurePolicy(arrangement, alignment) }
    @Suppress("UNCHECKED_CAST")
    return (block as (Composer, Int) -> MeasurePolicy)(composer, changed)
}

// Restart lambdas: each runs its function again with the caller's flags and the force bit.

class ResourceSectionRestart(
    private val labelRes: Int,
    private val changed: Int,
    private val content: ComposableLambda,
    private val modifier: Modifier,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        resourceSection(labelRes, modifier, content, composer, updateChangedFlags(changed or 1))
}

class LabelTextRestart(private val text: String, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = labelText(text, composer, updateChangedFlags(changed or 1))
}

/** [kind] is the role number the compiled caller passes (3). */
class LabelButtonRestart(
    private val text: String,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = labelButton(text, onClick, composer, updateChangedFlags(changed or 1))
}

/** The rows of a transaction: [kind] 0 the price, 1 the payment and its status, 2 the tariff. */
class TransactionRowRestart(
    private val transaction: TransactionDetails,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val flags = updateChangedFlags(changed or 1)
        when (kind) {
            0 -> chargePriceRow(transaction, modifier, composer, flags)
            1 -> statusRow(transaction, modifier, composer, flags)
            else -> tariffRow(transaction, modifier, composer, flags)
        }
    }
}

class LocationCardRestart(
    private val location: ChargePointLocation,
    private val onLocationClicked: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        chargePointMap(location, onLocationClicked, modifier, composer, updateChangedFlags(changed or 1))
}

class TransactionIdRowRestart(
    private val transactionId: String,
    private val billingAddress: BillingAddress,
    private val chargingData: TransactionChargingData,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        transactionIdRow(transactionId, billingAddress, chargingData, modifier, composer, updateChangedFlags(changed or 1))
}

class TransactionScreenRestart(
    private val onNavigateUp: () -> Unit,
    private val onRetry: () -> Unit,
    private val transaction: work.result.ScreenState<*>,
    private val onMapClick: () -> Unit,
    private val onInvoiceInfoClicked: (String) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = transactionScreen(
        updateChangedFlags(changed or 1), composer, transaction, modifier, onNavigateUp, onRetry, onMapClick,
        onInvoiceInfoClicked,
    )
}

// Contents.

/**
 * The four shared slots of the screen file ([kind] 16 to 19, as its vals name them): a loading
 * indicator, an error icon, nothing, and the retry label.
 */
class SlotContentLambda(private val kind: Int, marker: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val content: @Composable () -> Unit = when (kind) {
            16 -> { { LoadingIndicator() } }
            17 -> { { MaterialComponentsKt.ImageIcon(Icons.Outlined.ErrorOutline, null) } }
            18 -> { {} }
            else -> { { ComposeComponents.StyledText(stringResource(R.string.retry)) } }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p1 as Composer, (p2 as Int) and 1)
        return Unit
    }
}

/**
 * The info card of a charging transaction: its number, when it charged and how much, and the
 * billing address. [kind] is the role number the compiled caller passes (25).
 */
class TransactionInfoContent(
    private val chargingData: TransactionChargingData,
    private val billingAddress: BillingAddress,
    private val transactionId: String,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val content: @Composable () -> Unit = { TransactionInfo(transactionId, chargingData, billingAddress) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p1 as Composer, (p2 as Int) and 1)
        return Unit
    }
}

@Composable
private fun TransactionInfo(transactionId: String, chargingData: TransactionChargingData, billingAddress: BillingAddress) {
    val typography = ThemeUtils.typographyLocal.current
    val colors = ThemeUtils.colorLocal.current
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        ComposeComponents.StyledText(stringResource(R.string.transaction_number), style = typography.labelStyle, color = colors.onSurfaceVariant)
        ComposeComponents.StyledText(transactionId, style = typography.bodyStyle)
        // The charge as the first commit's EnergyUsageContent shows it: start, duration, end, energy.
        for (kind in 0..3) EnergyUsageContent(chargingData, kind)(this)
        ComposeComponents.StyledText(billingAddress.lines().joinToString("\n"), style = typography.bodyStyle, color = colors.onSurfaceVariant)
    }
}

private fun BillingAddress.lines(): List<String> = listOfNotNull(
    companyName?.takeIf { it.isNotBlank() },
    "$firstName $lastName",
    "$streetName $houseNumber",
    "$zipCode $city",
).filter { it.isNotBlank() }

/**
 * Items of the transaction detail list, (item scope, composer, changed): [kind] 6 the invoice
 * section ([value] the transaction, [extra] the invoice-info callback), 7 the station map
 * ([value] the charge point, [extra] the view-station callback), 8 the charging information
 * ([value] the transaction, [extra] the reference shown for it).
 */
class TransactionItemContent(private val kind: Int, private val value: Any?, private val extra: Any?) :
    Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        scope as LazyItemScope
        val content: @Composable () -> Unit = when (kind) {
            6 -> { { InvoiceSection(value as TransactionDetails, extra as (String) -> Unit) } }
            7 -> { { chargePointMap(value as ChargePointLocation, extra as () -> Unit, Modifier, currentComposer, 0) } }
            else -> { { ChargingInfoSection(value as TransactionDetails, extra as String) } }
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, (changed as Int) and 1)
        return Unit
    }
}

/** The invoice of the transaction, when it has one, as a button that opens its details. */
@Composable
private fun InvoiceSection(transaction: TransactionDetails, onInvoiceInfoClicked: (String) -> Unit) {
    val invoiceId = transaction.paymentDetails.invoiceId ?: return
    val text = stringResource(R.string.transaction_show_invoice)
    val onClick = remember(invoiceId, onInvoiceInfoClicked) { { onInvoiceInfoClicked(invoiceId) } }
    section(R.string.invoice_title, 1803251117) { labelButton(text, onClick, currentComposer, 0) }
}

/** The transaction's reference and, for a charging session, its info card. */
@Composable
private fun ChargingInfoSection(transaction: TransactionDetails, reference: String) {
    val billingAddress = transaction.billingAddress
    val chargingData = transaction.chargingData
    section(R.string.charging_info_title, -1356121548) {
        if (billingAddress != null && chargingData != null) {
            transactionIdRow(reference, billingAddress, chargingData, Modifier, currentComposer, 0)
        } else {
            labelText(reference, currentComposer, 0)
        }
    }
}

/** [resourceSection] with [labelRes] over [content], from a plain composable. */
@Composable
private fun section(labelRes: Int, key: Int, content: @Composable ColumnScope.() -> Unit) {
    val composer = currentComposer
    // The compiler hands [content] over as a ComposableLambda already; wrapped in a second one it
    // would be called as a Function3, which a ComposableLambda is not (ClassCastException).
    resourceSection(labelRes, Modifier, content as? ComposableLambda ?: composableLambda(composer, key, true, content), composer, 0)
}

/** The station map of the transaction's charge point, with a marker on it; dark with the dark theme. */
class MapContentLambda(
    private val isDark: Boolean,
    private val cameraState: CameraPositionState,
    private val location: ChargePointLocation,
    private val latitude: Double,
    private val longitude: Double,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val content: @Composable () -> Unit = {
            GoogleMap(
                modifier = Modifier.fillMaxWidth().height(160.dp),
                cameraPositionState = cameraState,
                uiSettings = MapUiSettings(
                    zoomControlsEnabled = false,
                    scrollGesturesEnabled = false,
                    zoomGesturesEnabled = false,
                    rotationGesturesEnabled = false,
                    tiltGesturesEnabled = false,
                ),
                mapColorScheme = if (isDark) ComposeMapColorScheme.DARK else ComposeMapColorScheme.LIGHT,
            ) {
                Marker(state = rememberMarkerState(position = LatLng(latitude, longitude)), title = location.locationName)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p1 as Composer, (p2 as Int) and 1)
        return Unit
    }
}

/** The initial camera of the station map: a new state moved by [move]. [kind] is the caller's role number (0). */
class CameraStateFactory(private val move: (CameraPositionState) -> Unit, private val kind: Int) : () -> CameraPositionState {
    override fun invoke(): CameraPositionState = CameraPositionState().also(move)
}

/** The three cards of the payment details item: [kind] 3 the price, 4 the tariff, 5 the payment. */
fun TransactionCardContent(transaction: TransactionDetails, modifier: Modifier, kind: Int): @Composable () -> Unit = {
    when (kind) {
        3 -> chargePriceRow(transaction, modifier, currentComposer, 0)
        4 -> tariffRow(transaction, modifier, currentComposer, 0)
        else -> statusRow(transaction, modifier, currentComposer, 0)
    }
}

/** The operator's and the provider's names with their phone and e-mail, which dial or write on a tap. */
@Composable
fun ShowContactCard(operator: Operator?, provider: Provider?) {
    val context = LocalContext.current
    val failed = remember { ToggleState() }
    Column(Modifier.padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (operator != null) {
            ComposeComponents.StyledText(stringResource(R.string.station_operator_title, operator.name))
            operator.contact?.let { contact ->
                ActionRow(contact.phoneNumber, ContactActionLauncher(context, contact.phoneNumber, failed, 0), isFirst = true)
                ActionRow(contact.email, ContactActionLauncher(context, contact.email, failed, 1), isLast = true)
            }
        }
        if (provider != null) {
            ComposeComponents.StyledText(stringResource(R.string.transaction_charging_station_details_provider) + ": " + provider.name)
            ActionRow(provider.contact.phoneNumber, ContactActionLauncher(context, provider.contact.phoneNumber, failed, 0), isFirst = true)
            ActionRow(provider.contact.email, ContactActionLauncher(context, provider.contact.email, failed, 1), isLast = true)
        }
    }
}

// Compiled entries of the components the screen uses.

object TransactionListCards {
    /** [ComposeComponents2.MaxWidthContainer]: a card of a group of cards, clickable when [onClick] is given. */
    @JvmStatic
    fun ListCard(
        modifier: Modifier?, onClick: (() -> Unit)?, isFirst: Boolean, isLast: Boolean, showDivider: Boolean,
        enabled: Boolean, swipeToDismiss: Boolean, shape: androidx.compose.foundation.shape.CornerBasedShape?,
        onDismiss: (() -> Unit)?, content: Function2<*, *, *>, composer: Composer, changed: Int, default: Int,
    ) = ComposeComponents2.MaxWidthContainer(
        modifier, onClick, isFirst, isLast, showDivider, enabled, swipeToDismiss, shape, onDismiss, content, composer,
        changed, default,
    )
}

object TransactionScaffold {
    /**
     * [AppScaffold] in the compiled callers' argument order; [containerColor] as given. [content]
     * is a scaffold content lambda (padding, composer, changed); AppScaffold pads it already, so
     * it gets no further padding.
     */
    @JvmStatic
    fun Scaffold(
        modifier: Modifier?, containerColor: Color, topBar: TopBarOptions?, toolbar: TopBarOptions?,
        bottomBar: Function2<*, *, *>?, canScrollForward: (() -> Boolean)?, content: Function3<*, *, *, *>,
        composer: Composer, changed: Int, default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        bridge(composer) {
            AppScaffold(
                modifier ?: Modifier, containerColor, topBar, toolbar,
                bottomBar?.let { it as @Composable () -> Unit }, canScrollForward ?: { false },
            ) {
                content.asComposableOf<@Composable (PaddingValues) -> Unit>()(PaddingValues(0.dp))
            }
        }
    }
}

object SaveableBridge {
    /** [rememberSaveable] with an explicit composer: restored through [saver], else [init]. */
    @JvmStatic
    fun <T : Any> rememberSaveable2(
        inputs: Array<out Any?>, saver: Saver<T, out Any>, key: String?, init: () -> T,
        composer: Composer, changed: Int, default: Int,
    ): T {
        val block: @Composable () -> T = { rememberSaveable(*inputs, saver = saver, key = key, init = init) }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> T)(composer, changed)
    }
}

/** The icons of the billing statuses. */
object BillingStatusIcons {
    /** The refunded status' arrow, built on first use. */
    @JvmField
    var cached: ImageVector? = null

    fun createCancelIcon(): ImageVector = app.ui2.createCancelIcon()

    /** Open statuses (pending, not settled, unknown). */
    fun icon(): ImageVector = Icons.Outlined.Schedule

    fun getCheckCircle16dp(): ImageVector = ContractTariffs.CheckCircle16dp
}

/** Position of [status] in the screen's status switch (icon, label and tint are chosen by it). */
fun billingStatusCase(status: BillingStatus): Int = when (status) {
    BillingStatus.SKIPPED -> 0
    BillingStatus.PENDING -> 1
    BillingStatus.SETTLED -> 2
    BillingStatus.REFUNDED -> 3
    BillingStatus.ANNULLED -> 4
    BillingStatus.NOT_SETTLED -> 5
    BillingStatus.COMPLETED -> 6
    BillingStatus.CANCELLED -> 7
    BillingStatus.UNKNOWN -> 8
}

/** The tints of the billing statuses. */
val AppColors.statusError: AppColorRoles get() = statusRed
val AppColors.statusSuccess: AppColorRoles get() = statusGreen
val AppColors.statusPending: AppColorRoles get() = statusGray
val AppColors.statusWarning: AppColorRoles get() = warning

/**
 * The failure of a when without a matching branch, after the empty replace group with [key] that
 * the compiled branch opens and closes.
 */
fun StaticHelpers.castFailure(key: Int, composer: Composer, flag: Boolean): Throwable {
    composer.startReplaceGroup(key)
    composer.endReplaceGroup()
    return NoWhenBranchMatchedException()
}

// The transaction model under the names the screen reads.

/** The payment side of a transaction as the detail rows show it. */
class TransactionPayment(private val transaction: TransactionDetails) {
    private val details get() = transaction.paymentDetails

    /** What the transaction cost (gross). */
    val chargePrice: ComposeRequestState? get() = details.totalGrossPrice

    /** The net amount, shown in the tariff row. */
    val tariff: ComposeRequestState? get() = details.totalNetPrice
    val paymentMethod: PaymentMethod get() = details.paymentMethod

    /** The masked card number of a card payment. */
    val paymentReference: String? get() = details.maskedCreditCard
    val billingStatus: BillingStatus? get() = details.billingStatus

    /** The reference shown for the transaction: its invoice, else its refund. */
    val primaryLabel: String? get() = details.invoiceId
    val secondaryLabel: String? get() = details.refundId
}

val TransactionDetails.payment: TransactionPayment get() = TransactionPayment(this)

val TransactionChargingData.location: ChargePointLocation get() = chargePoint

fun LocalizedResources.currency(): CurrencyFormatter = currencyFormatter

val LocalizedResources.paymentFormatter: Lazy<PaymentMethodFormatter> get() = lazyOf(paymentMethodFormatter)

/** The payment line: the method's label and the card's masked number. */
fun PaymentMethodFormatter.format(method: PaymentMethod, reference: String?, composer: Composer): String =
    format(method, reference)

/**
 * [TopBarOptions] in the compiled callers' form: the seven options and the mask of the ones they
 * left out (bit 2 headline, 3 navigation icon, 4 navigate-up action, 5 actions, 6 content).
 */
fun TopBarOptions(
    title: String, containerColor: Color, headline: String?, navigationIcon: app.ui.components.NavigationIcon?,
    onNavigateUp: (() -> Unit)?, actions: Function3<*, *, *, *>?, content: Function3<*, *, *, *>?, defaults: Int,
): TopBarOptions {
    val default = TopBarOptions(title, containerColor)
    return TopBarOptions(
        title,
        containerColor,
        if (defaults and 4 != 0) default.headline else headline,
        if (defaults and 8 != 0 || navigationIcon == null) default.navigationIcon else navigationIcon,
        if (defaults and 16 != 0) default.onNavigateUp else onNavigateUp,
        if (defaults and 32 != 0 || actions == null) default.actions else actions,
        if (defaults and 64 != 0 || content == null) default.content else content,
    )
}
