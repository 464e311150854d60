package app.payment.screen

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.charging.nav.NavRoutePaymentMethods
import app.charging.nav.PaymentMethodResult
import app.charging4.PaymentMethod
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.LocalizedResources
import app.theme.AppTypography
import app.ui.ErrorContent
import app.ui.ErrorViewType
import androidx.compose.ui.text.TextStyle
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.LoadingIndicator
import app.ui.components.TopBarOptions
import app.ui2.getPaymentLabelRes
import payment.PaymentInfo
import de.syletec.ladeapp.R
import work.result.ErrorWithValue
import work.result.Loading
import work.result.ScreenState
import work.result.Success

/*
 * The parts of the payment method screen (PaymentScreen.kt).
 */

/** The medium body text style. */
val AppTypography.bodyMedium: TextStyle get() = mediumStyle

/** The price to pay as the route gives it (a decimal number as text), null when unknown. */
val NavRoutePaymentMethods.number: String? get() = amount

/** The top bar of a screen: [title] on [backgroundColor], back navigation through [onNavigateUp]. */
fun ToolbarConfig(title: String, backgroundColor: Color, onNavigateUp: () -> Unit): TopBarOptions =
    TopBarOptions(title, backgroundColor, onNavigateUp = onNavigateUp)

/** Shows what [lce] holds: a loading indicator, the app's error texts with a retry ([ErrorContent]), or [content] of the value. */
@Composable
fun <T : Any> LceContent(lce: ScreenState<T>, retry: () -> Unit, content: @Composable (T) -> Unit) {
    when (lce) {
        is Success -> content(lce.value)
        is Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { LoadingIndicator() }
        is ErrorWithValue -> ErrorContent(lce.error.throwable, retry, ErrorViewType.BLOCK, Modifier.fillMaxSize())
    }
}

/** A legal notice in the small secondary text style. */
@Composable
fun LegalText(text: AnnotatedString, modifier: Modifier = Modifier) {
    Text(
        text,
        modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = LocalAppColors.current.onSurfaceVariant,
        style = LocalAppTypography.current.smallStyle,
    )
}

/** One row of a list of options; the first and last row of the list round their outer corners. */
@Composable
fun SelectableListItem(
    onClick: () -> Unit,
    isFirst: Boolean,
    isLast: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val top = if (isFirst) 12.dp else 0.dp
    val bottom = if (isLast) 12.dp else 0.dp
    Surface(
        modifier.fillMaxWidth().padding(horizontal = 16.dp).clickable(onClick = onClick),
        shape = RoundedCornerShape(top, top, bottom, bottom),
        color = LocalAppColors.current.surface,
    ) {
        Box(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) { content() }
    }
}

/** An option of the payment method list: a radio mark, its title and the optional trailing text. */
@Composable
fun PaymentOptionItem(option: PaymentOption, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = option.isSelected, onClick = null)
        StyledText(stringResource(option.titleResId), Modifier.weight(1f).padding(start = 8.dp))
        option.descriptionContent?.invoke()
    }
}

/** The button that takes the selected payment method; disabled while none is selected. */
@Composable
fun PaymentMethodBottomBar(
    selectedPaymentMethod: PaymentMethodResult?,
    paymentInfo: PaymentInfo?,
    onStoreSelectedPaymentMethod: (PaymentMethodResult) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The stored method can only be taken while stored payment info exists.
    val method = selectedPaymentMethod?.takeIf { it != PaymentMethodResult.STORED || paymentInfo != null }
    Button(
        onClick = { if (method != null) onStoreSelectedPaymentMethod(method) },
        modifier = modifier.fillMaxWidth().padding(16.dp),
        enabled = method != null,
    ) {
        Text(stringResource(R.string.save))
    }
}

/**
 * The switch to save a newly entered payment method for later charge processes; only a new
 * method (credit card or PayPal) can be saved, so nothing is shown for the stored one or none.
 */
@Composable
fun RecurringPaymentSwitch(
    paymentMethod: PaymentMethodResult?,
    checked: Boolean,
    onCheckedChange: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (paymentMethod == PaymentMethodResult.CREDIT_CARD || paymentMethod == PaymentMethodResult.PAYPAL) {
        RecurringPaymentRow(checked, onCheckedChange, modifier.padding(horizontal = 16.dp))
    }
}

/** The label and switch of [RecurringPaymentSwitch]; a change of the switch calls [onCheckedChange]. */
@Composable
fun RecurringPaymentRow(checked: Boolean, onCheckedChange: () -> Unit, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        StyledText(stringResource(R.string.payment_save_method), Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = { onCheckedChange() })
    }
}

/** Texts of a stored payment method: its label and, for a card, the masked number. */
class PaymentMethodFormatter(private val context: Context) {
    fun format(method: PaymentMethod, maskedCreditCardNumber: String?): String {
        val label = context.getString(method.getPaymentLabelRes())
        return if (maskedCreditCardNumber.isNullOrBlank()) label else "$label $maskedCreditCardNumber"
    }
}

/** The [PaymentMethodFormatter] of these resources. */
val LocalizedResources.paymentMethodFormatter: PaymentMethodFormatter
    get() = PaymentMethodFormatter(addressFormatter.context)

/**
 * The option-change callback of the compiled list item (PaymentOptionItem): passes the chosen
 * payment method on to [target]. [kind] is the compiled callers' role number.
 */
class OptionChangeCallback(val kind: Int, private val target: (Any?) -> Unit) : (PaymentMethodResult) -> Unit {
    override fun invoke(method: PaymentMethodResult) = target(method)
}
