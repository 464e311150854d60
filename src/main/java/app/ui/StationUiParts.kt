package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BatteryChargingFull
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.EvStation
import androidx.compose.material.icons.filled.HourglassEmpty
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.address.ChoiceInput
import app.charging4.ChargePointCounts
import app.charging4.DataSource
import app.charging4.EnergyIntervalPrice
import app.charging4.EnergyPrice
import app.charging4.Kwh
import app.charging4.StartingFee
import app.charging4.UsageTimePrice
import app.charging4.UsageTimeRestrictionWithIntervalPrice
import app.charging4.OpeningState
import app.charge.ui.ChargingStateResources
import app.dispatch.DispatchTexts
import app.charging4.StartTimePricing
import app.charging4.TimeSpan
import app.error2.AppGlobals
import app.errorui.ErrorContentFactory
import app.format.CurrencyFormatter
import app.format.DateFormatter
import app.format.DurationFormatter
import app.format.EnergyFormatter
import app.map3.TextLabelSupplier
import app.theme.LocalizedResources
import java.time.temporal.TemporalUnit
import app.theme.LocalAppColors
import app.theme.content
import app.theme.main
import app.theme.LocalAppTypography
import app.theme.LocalFormatters
import app.ui.components.FormInput
import app.ui.components.MaterialComponentsKt
import de.syletec.ladeapp.R
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/*
 * Pieces of the station, price, error and dialog composables of StationUiKt.kt.
 */

/** Where an option group lets one or several items be chosen. */
enum class SelectionMode {
    SINGLE,
    MULTIPLE,
}

/** How strongly a charge state message is shown: as information, as a warning or as an error. */
enum class MessageSeverity {
    Default,
    Warning,
    Error,
}

/** How a duration is written: with units in full, or short. */
enum class DurationStyle {
    LONG,
    SHORT,
}

/** Whether a dialog of [DialogWithActions] is shown. */
class DialogState {
    var isVisible by mutableStateOf(false)

    fun show() {
        isVisible = true
    }

    fun hide() {
        isVisible = false
    }
}

/**
 * Places the children in a row, [horizontalSpacing] apart; with [wrap] a child that no longer fits
 * starts a new row, [verticalSpacing] below the tallest child of the row before.
 */
class WrapMeasurePolicy(
    private val horizontalSpacing: Dp,
    private val verticalSpacing: Dp,
    private val wrap: Boolean,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val horizontalGap = horizontalSpacing.roundToPx()
        val verticalGap = verticalSpacing.roundToPx()
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        val maxWidth = if (constraints.hasBoundedWidth) constraints.maxWidth else Int.MAX_VALUE
        val positions = ArrayList<IntOffset>(placeables.size)
        var x = 0
        var y = 0
        var rowHeight = 0
        var width = 0
        for (placeable in placeables) {
            if (wrap && x > 0 && x + placeable.width > maxWidth) {
                x = 0
                y += rowHeight + verticalGap
                rowHeight = 0
            }
            positions.add(IntOffset(x, y))
            width = maxOf(width, x + placeable.width)
            rowHeight = maxOf(rowHeight, placeable.height)
            x += placeable.width + horizontalGap
        }
        val height = y + rowHeight
        return layout(
            width.coerceIn(constraints.minWidth, constraints.maxWidth),
            height.coerceIn(constraints.minHeight, constraints.maxHeight),
        ) {
            placeables.forEachIndexed { index, placeable -> placeable.place(positions[index]) }
        }
    }
}

/** The receiver of [ColumnWrapper]'s content. */
object StackScope

/** Puts the children one under the other, each at the start. */
object StackMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(constraints.copy(minHeight = 0)) }
        val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = placeables.sumOf { it.height }.coerceIn(constraints.minHeight, constraints.maxHeight)
        return layout(width, height) {
            var y = 0
            placeables.forEach {
                it.place(0, y)
                y += it.height
            }
        }
    }
}

/** How far the content has scrolled under the bar: 1 while the bar is raised, else 0. */
val ElevationScrollConnection.overlapFraction: Float
    get() = if (elevated) 1f else 0f

// Icons of the messages and markers.
val ActiveIcon: ImageVector get() = Icons.Filled.BatteryChargingFull
val PendingIcon: ImageVector get() = Icons.Filled.HourglassEmpty
val BlockedIcon: ImageVector get() = Icons.Filled.Block
val WarningIcon: ImageVector get() = Icons.Filled.Warning
val FailureIcon: ImageVector get() = Icons.Filled.Error
val ErrorIcon: ImageVector get() = Icons.Filled.ErrorOutline
val InfoIcon: ImageVector get() = Icons.Filled.Info
val SupportIcon: ImageVector get() = Icons.Filled.SupportAgent

/** [color] made translucent, for controls laid over images. */
fun resolveColor(color: Color): Color = color.copy(alpha = color.alpha * 0.6f)

/**
 * The title or message texts of errors of one operation ([ErrorContentFactory] of AppGlobals);
 * [resolve] gives the text of an error as a composable, or null.
 */
class ErrorTextSet(private val factory: ErrorContentFactory) : ErrorContentFactory by factory {
    @Suppress("UNCHECKED_CAST")
    fun resolve(error: Throwable): (@Composable () -> String)? =
        factory.create(error) as (@Composable () -> String)?
}

/** The default error texts of load and send errors. */
object ErrorTexts {
    val loadTitles = ErrorTextSet(AppGlobals.lineHeight)
    val loadMessages = ErrorTextSet(AppGlobals.scrollTrigger)
    val sendTitles = ErrorTextSet(AppGlobals.iconSize)
    val sendMessages = ErrorTextSet(AppGlobals.textSize)
}

/** An [ErrorState] for send errors (the name the screens call). */
@Composable
fun rememberErrorState(operation: app.error2.OperationType = app.error2.OperationType.SEND): ErrorState =
    rememberErrorDialogState(operation)

/** The error shown, or null. */
val ErrorState.error: Throwable?
    get() = errorThrowable.value

/** The title of the error shown, or null when there is none. */
@Suppress("UNCHECKED_CAST")
val ErrorState.title: (@Composable () -> String)?
    get() = (hasError.value as? Function2<*, *, *>) as (@Composable () -> String)?

/** The message of the error shown, or null when there is none. */
@Suppress("UNCHECKED_CAST")
val ErrorState.message: (@Composable () -> String)?
    get() = (isVisible.value as? Function2<*, *, *>) as (@Composable () -> String)?

/** Runs the dismiss action and clears the error. */
fun ErrorState.dismiss() {
    ErrorMessageSupplier(this, 0).invoke()
}

/** Sets the value of this input. */
fun <T> FormInput<T>.update(value: T) = onValueChange(value)

/** The date of [input] in the medium format, or an empty text while none is set. */
fun DateFormatter.formatDate(input: FormInput<LocalDate?>): String =
    input.value()?.let { formatDate(it) } ?: ""

/** [icon] tinted [tint]. */
@Composable
fun IconImage(
    icon: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    Icon(icon, contentDescription, modifier, tint)
}

/** The main button: [text] on a full-width button, a progress indicator while [loading]. */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    icon: ImageVector? = null,
) {
    MaterialComponentsKt.PrimaryButton(text, modifier, onClick, enabled, loading, icon)
}

/** One dot per page, the one of [currentPage] in the primary colour. */
@Composable
fun PageIndicator(pageCount: Int, currentPage: Int, modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    Row(modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        repeat(pageCount) { page ->
            val color = if (page == currentPage) colors.primary.main else colors.outlineVariant
            Box(Modifier.size(8.dp).background(color, CircleShape))
        }
    }
}

/** A section title in the title style, [spacing] above the content under it. */
@Composable
fun SectionHeader(title: String, spacing: Dp) {
    Text(title, Modifier.fillMaxWidth().padding(bottom = spacing), style = LocalAppTypography.current.title)
}

/** A rounded surface in [color]. */
@Composable
fun TintedSurface(modifier: Modifier, color: Color, content: @Composable () -> Unit) {
    Surface(modifier = modifier, shape = RoundedCornerShape(8.dp), color = color, content = content)
}

/**
 * One option of a [SelectionGroup]: an outlined tile that runs [onClick]; announced as a radio
 * button for single and as a check box for multiple selection, and not clickable without a mode.
 */
@Composable
fun SelectableItem(
    selectionMode: SelectionMode?,
    onClick: () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    val shape = RoundedCornerShape(8.dp)
    val border = BorderStroke(1.dp, LocalAppColors.current.outlineVariant)
    if (selectionMode == null) {
        Surface(modifier = modifier, shape = shape, border = border) {
            Box(Modifier.padding(12.dp), contentAlignment = Alignment.Center) { content() }
        }
    } else {
        val role = if (selectionMode == SelectionMode.SINGLE) Role.RadioButton else Role.Checkbox
        Surface(onClick = onClick, modifier = modifier.semantics { this.role = role }, shape = shape, border = border) {
            Box(Modifier.padding(12.dp), contentAlignment = Alignment.Center) { content() }
        }
    }
}

/** The time window of a price group, e.g. "06:00 – 18:00". */
@Composable
fun StartTimeHeader(price: StartTimePricing) {
    val text = LocalFormatters.current.timeFormatter.formatTimeRange(price.startTime, price.endTime)
    Text(text, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = LocalAppTypography.current.label)
}

/** The text of an opening state. */
@Composable
internal fun openingStateText(state: OpeningState): String = stringResource(ChargingStateResources.labelRes(state))

/** Why charging with the card is not possible here; null when nothing stands against it. */
@Composable
internal fun dataSourceText(dataSource: DataSource): String? = when (dataSource) {
    DataSource.CHARGING_CARD_REQUIRED -> stringResource(R.string.station_card_required)
    DataSource.CUSTOMER_BLOCKED -> stringResource(R.string.station_customer_blocked)
    DataSource.NO_OPERATOR_BACKEND -> stringResource(R.string.station_no_operator_backend)
    DataSource.CHARGING_CARD_LOCKED -> stringResource(R.string.station_card_locked)
    DataSource.CHARGING_CARD_NOT_ACTIVE -> stringResource(R.string.station_card_not_active)
    DataSource.UNKNOWN -> null
}

/** Opening state, free charge points and what stands against charging, side by side. */
@Composable
fun StationBadges(state: OpeningState?, counts: ChargePointCounts, dataSource: DataSource) {
    val colors = LocalAppColors.current
    val style = LocalAppTypography.current.label
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (state != null) {
            val color = if (state == OpeningState.CLOSED) colors.error.content else colors.primary.main
            Text(openingStateText(state), color = color, style = style)
        }
        Text(TextLabelSupplier(counts, LocalFormatters.current.numberFormatter).invoke() as String, style = style)
        val notice = dataSourceText(dataSource)
        if (notice != null) {
            Text(notice, color = colors.error.content, style = style)
        }
    }
}

/** The station pin of a list row, greyed out when not [isEnabled]. */
@Composable
fun StationMarker(isEnabled: Boolean) {
    val colors = LocalAppColors.current
    Icon(Icons.Filled.EvStation, null, Modifier.size(32.dp), if (isEnabled) colors.primary.main else colors.outlineVariant)
}

/** Name, address, opening state and distance (metres, while known) of a station. */
@Composable
fun StationSummary(
    displayName: String,
    addressInfo: String,
    openingState: OpeningState?,
    distance: State<Float?>,
    dataSource: DataSource,
    isSelected: Boolean,
) {
    val typography = LocalAppTypography.current
    Column {
        Text(displayName, style = typography.title, fontWeight = if (isSelected) FontWeight.Bold else null)
        Text(addressInfo, style = typography.body)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (openingState != null) {
                Text(openingStateText(openingState), style = typography.label)
            }
            val metres = distance.value
            if (metres != null) {
                Text(DispatchTexts.distanceText(metres / 1000.0), style = typography.label)
            }
        }
        val notice = dataSourceText(dataSource)
        if (notice != null) {
            Text(notice, color = LocalAppColors.current.error.content, style = typography.label)
        }
    }
}

/** [duration] written out, e.g. "15 minutes" (LONG) or "15 min" (SHORT, a count of one left out). */
@Composable
fun DurationLabel(duration: TimeSpan, style: DurationStyle, modifier: Modifier) {
    val formatter = LocalFormatters.current.durationFormatter
    Text(formatter.formatDuration(duration.duration, duration.unit, style == DurationStyle.SHORT), modifier)
}

/**
 * The price lines of one time window: energy, time and starting fee, each line a label (null or
 * empty for none) and the price.
 */
@Composable
fun PriceTable(
    modifier: Modifier,
    energyLines: List<Pair<String?, String>>?,
    timeLines: List<Pair<String?, String>>?,
    feeLines: List<Pair<String?, String>>?,
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        PriceSection(stringResource(R.string.summary_segment_energy), energyLines)
        PriceSection(stringResource(R.string.price_time_title), timeLines)
        PriceSection(stringResource(R.string.price_starting_fee_title), feeLines)
    }
}

@Composable
private fun PriceSection(title: String, lines: List<Pair<String?, String>>?) {
    if (lines == null) return
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(title, fontWeight = FontWeight.Bold)
        lines.forEach { (label, price) ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(label.orEmpty())
                Text(price)
            }
        }
    }
}

/** A segmented choice of [state]'s options. */
@Composable
fun <T> ChoiceSelector(state: ChoiceInput<T>, modifier: Modifier) {
    val options = state.options()
    val selected = state.value()
    SingleChoiceSegmentedButtonRow(modifier.fillMaxWidth()) {
        options.forEachIndexed { index, option ->
            SegmentedButton(
                selected = option == selected,
                onClick = { state.onValueChange(option) },
                shape = SegmentedButtonDefaults.itemShape(index, options.size),
            ) {
                Text(state.itemLabel(option))
            }
        }
    }
}

/** A date picker dialog; [onDateSelected] gets the picked date, starting at [initial] when given. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateSelectionDialog(onDateSelected: (LocalDate) -> Unit, onDismiss: () -> Unit, initial: LocalDate?) {
    val pickerState = rememberDatePickerState(
        initialSelectedDateMillis = initial?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli()
    )
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    val millis = pickerState.selectedDateMillis
                    if (millis != null) {
                        onDateSelected(Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate())
                    } else {
                        onDismiss()
                    }
                }
            ) { Text(stringResource(R.string.ok)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel_checkout_dialog_confirm)) } },
    ) {
        DatePicker(pickerState)
    }
}

// The names PriceRow reads the formatters and the price model by.
val LocalizedResources.currency: CurrencyFormatter get() = currencyFormatter
val LocalizedResources.energy: EnergyFormatter get() = getLayers()
val LocalizedResources.duration: DurationFormatter get() = durationFormatter
val EnergyPrice.intervals: List<EnergyIntervalPrice> get() = energyIntervalPrices
val EnergyPrice.price get() = grossPrice
val EnergyIntervalPrice.price get() = grossPrice
val UsageTimePrice.price get() = grossIntervalPrice
val UsageTimePrice.restrictions: List<UsageTimeRestrictionWithIntervalPrice> get() = usageTimeIntervalPrices
val UsageTimeRestrictionWithIntervalPrice.price get() = grossIntervalPrice
val UsageTimeRestrictionWithIntervalPrice.start: TimeSpan get() = startsAt
val StartingFee.price get() = grossPrice
val TimeSpan.amount: Int get() = duration

fun DurationFormatter.format(amount: Int, unit: TemporalUnit, omitCountOne: Boolean): String =
    formatDuration(amount, unit, omitCountOne)

/** An energy amount with its unit in the locale's form, e.g. "1.5 kWh". */
fun EnergyFormatter.format(energy: Kwh): String = formatKilowattHours(energy.value)

/** [FetchStateView] for callers that leave the modifier out (null). */
@Composable
@JvmName("FetchStateViewOrDefault")
fun FetchStateView(state: ErrorState, modifier: Modifier?) = FetchStateView(state, modifier ?: Modifier)
