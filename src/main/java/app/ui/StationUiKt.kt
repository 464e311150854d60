/*
 * Provides shared Compose building blocks for a charging-station screen set: scaffolds that tie
 * top-bar collapse and bottom-bar elevation to nested scrolling, station rows, price tables,
 * dialogs, list items for the empty, error and loading states, form sections and a full-screen
 * image pager. Most functions choose padding, spacing and typography, then hand off to components
 * declared elsewhere. Callers own most of the state and pass it in as FormInput, ChoiceInput,
 * PagerState or State values. DialogWithActions, rememberElapsedDuration and
 * rememberErrorDialogState instead create remembered state and return it. Several functions map
 * enum ordinals to strings, icons or banners in when-expressions that throw
 * NoWhenBranchMatchedException on any ordinal they do not list.
 */
@file:JvmName("StationUiKt")
@file:JvmMultifileClass
@file:OptIn(ExperimentalMaterial3Api::class)
package app.ui

import de.syletec.ladeapp.R
import androidx.compose.runtime.Composer
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.charging4.ChargePointCounts
import app.charging4.ChargingState
import app.charging4.DataSource
import app.charging4.EnergyPrice
import app.charging4.OpeningState
import app.charging4.StartTimePricing
import app.charging4.StartingFee
import app.charging4.StationPreview
import app.charging4.TimeSpan
import app.charging4.UsageTimePrice
import app.theme.contentColorFor
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.LocalFormatters
import app.address.ChoiceInput
import app.charging4.Salutation
import app.error2.OperationType
import app.ui.ErrorState as ErrorDialogState
import java.time.LocalDate
import app.ui.components.CloseButton
import app.ui.components.CountBadge
import app.ui.components.DialogButton
import app.ui.components.ElevatedBottomBar
import app.ui.components.ErrorBanner
import app.ui.components.FormInput
import app.ui.components.MaterialComponentsKt.FormTextField
import app.ui.components.InfoBanner
import app.ui.components.ListRow
import app.ui.components.LoadingIndicator
import app.ui.components.MessageCard
import app.ui.components.OptionList
import app.ui.components.MaterialComponentsKt.RemoteImage
import app.ui.SectionHeader
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.TextButton
import app.ui.components.TopBar
import app.ui.components.TopBarOptions as TopBarState
import app.ui.components.ValueTextField
import app.ui.components.WarningBanner
import app.widgets.rememberTopBarScrollBehavior
import java.math.BigDecimal
import java.time.Duration
import java.time.OffsetDateTime
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import app.theme.overlay
import app.theme.content
import app.theme.container
import app.theme.background
import app.theme.accent
import androidx.compose.ui.autofill.ContentType

/**
 * Lays out children with WrapMeasurePolicy inside contentPadding. The area becomes clickable only
 * when onClick is non-null, so passing null gives a plain container with no click semantics and no
 * enforced touch size.
 */
@Composable
fun ClickableSurface(
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
    horizontalSpacing: Dp = 8.dp,
    verticalSpacing: Dp = 4.dp,
    wrap: Boolean = true,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // The caller's modifier comes first and padding is applied last, so the clickable region
    // includes the padding around the content.
    val clickModifier = modifier.then(
        if (onClick != null) {
            // minimumInteractiveComponentSize can enlarge the measured size so that small content
            // still gets a touch target of the platform minimum size.
            Modifier.clickable { onClick() }.minimumInteractiveComponentSize()
        } else {
            Modifier
        }
    )
    // Keyed on all three layout parameters, so a new policy is built only when one of them
    // changes; otherwise Layout keeps the same policy instance across recompositions.
    val measurePolicy = remember(horizontalSpacing, verticalSpacing, wrap) {
        WrapMeasurePolicy(horizontalSpacing, verticalSpacing, wrap)
    }
    Layout(
        content = content,
        modifier = clickModifier.padding(contentPadding),
        measurePolicy = measurePolicy
    )
}

/**
 * Scaffold with an optional collapsing top bar. With topBar null, no bar is drawn and no
 * nested-scroll connection is installed, so scrolling content affects nothing outside itself.
 */
@Composable
fun NestedScrollPane(
    modifier: Modifier = Modifier,
    containerColor: Color = LocalAppColors.current.background,
    topBar: TopBarState? = null,
    snackbarHost: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    // The content color is derived from the theme for the given container color, so a custom
    // container color gets matching text and icon colors.
    val contentColor = LocalAppColors.current.contentColorFor(containerColor)
    // The behavior is remembered even when topBar is null, which keeps the call order of
    // composables stable if topBar switches between null and non-null.
    val scrollBehavior = rememberTopBarScrollBehavior()
    Scaffold(
        modifier = modifier.then(
            if (topBar != null) Modifier.nestedScroll(scrollBehavior.nestedScrollConnection) else Modifier
        ),
        topBar = { if (topBar != null) TopBar(topBar, scrollBehavior) },
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        containerColor = containerColor,
        contentColor = contentColor,
        content = content
    )
}

/**
 * Like NestedScrollPane, but it also routes scroll events through an ElevationScrollConnection
 * that the bottom bar reads to change its look while content scrolls. canScroll is queried by that
 * connection.
 */
@Composable
fun ScrollContainer(
    bottomBar: @Composable () -> Unit,
    canScroll: () -> Boolean,
    modifier: Modifier,
    containerColor: Color = LocalAppColors.current.background,
    topBar: TopBarState? = null,
    contentWindowInsets: WindowInsets = WindowInsets.systemBars,
    content: @Composable (PaddingValues) -> Unit
) {
    val contentColor = LocalAppColors.current.contentColorFor(containerColor)
    val scrollBehavior = rememberTopBarScrollBehavior()
    // Created once without keys, so the connection keeps the canScroll lambda from the first
    // composition for its whole lifetime.
    val elevationConnection = remember { ElevationScrollConnection(canScroll) }
    // The elevation connection is always attached, while the top-bar connection is added only when
    // a top bar exists. Both therefore see the scroll events of the same content.
    Scaffold(
        modifier = modifier.then(
            if (topBar != null) Modifier.nestedScroll(scrollBehavior.nestedScrollConnection) else Modifier
        ).nestedScroll(elevationConnection),
        topBar = { if (topBar != null) TopBar(topBar, scrollBehavior) },
        bottomBar = { ElevatedBottomBar(bottomBar, containerColor, elevationConnection) },
        containerColor = containerColor,
        contentColor = contentColor,
        contentWindowInsets = contentWindowInsets,
        content = content
    )
}

/**
 * Shows one segmented button per option, with selection matched by index. A selectedIndex outside
 * 0 until options.size, such as -1, leaves every segment unselected; clicking reports the index,
 * not the string.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectableOptions(
    options: ImmutableList<String>,
    selectedIndex: Int,
    onSelectedIndexChange: (Int) -> Unit,
    modifier: Modifier
) {
    // space = 0.dp places the segments edge to edge, so their borders meet.
    SingleChoiceSegmentedButtonRow(modifier = modifier.height(IntrinsicSize.Min), space = 0.dp) {
        options.forEachIndexed { index, option ->
            SegmentedButton(
                selected = index == selectedIndex,
                onClick = { onSelectedIndexChange(index) },
                shape = SegmentedButtonDefaults.itemShape(index, options.size)
            ) {
                Text(option)
            }
        }
    }
}

/**
 * Arranges items in rows of at most columns equal-width cells and calls onSelected with the tapped
 * item. columns must be positive, because the modulo in placeholderCount throws
 * ArithmeticException for zero.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun <T> SelectionGroup(
    selectionItems: ImmutableList<T>,
    onSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    columns: Int,
    selectionMode: SelectionMode? = SelectionMode.SINGLE,
    content: @Composable (T) -> Unit
) {
    // Number of empty cells that pad the last row
    val placeholderCount = (columns - selectionItems.size % columns) % columns
    // Worked example: with 7 items and 3 columns, 7 % 3 = 1 and (3 - 1) % 3 = 2, so two
    // placeholders are added. With 6 items, (3 - 0) % 3 = 0, so none are added.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        maxItemsInEachRow = columns
    ) {
        // Each cell takes weight 1, so the cells in a row split its width equally after the 8 dp
        // gaps.
        selectionItems.forEach { item ->
            SelectableItem(
                selectionMode = selectionMode,
                onClick = { onSelected(item) },
                modifier = Modifier.weight(1f)
            ) {
                content(item)
            }
        }
        // Placeholders carry the same weight as real cells, so items in a short last row keep the
        // width of items in full rows instead of stretching across it.
        repeat(placeholderCount) {
            Spacer(Modifier.weight(1f))
        }
    }
}

/**
 * Renders each pricing entry in order. A tinted header with StartTimeHeader appears only when
 * there is more than one entry, so a single entry shows its prices with no header.
 */
@Composable
fun PriceList(
    prices: ImmutableList<StartTimePricing>,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        prices.forEachIndexed { index, price ->
            if (prices.size > 1) {
                // The 16 dp gap is added only before the second and later entries, never above the
                // first.
                if (index > 0) {
                    Spacer(Modifier.height(16.dp))
                }
                TintedSurface(
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalAppColors.current.accent.container
                ) {
                    StartTimeHeader(price)
                }
            }

            // An entry whose hasUsageTimePrice is true shows only the fixed NoticeText and none of
            // its prices. Any other entry passes its three price parts to PriceRow.
            if (price.hasUsageTimePrice) {
                NoticeText(Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp))
            } else {
                PriceRow(
                    price.usageTimePrice,
                    price.energyPrice,
                    price.startingFee,
                    Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Wraps the station badges in a FlowRow, so they continue on a new line when the row is too
 * narrow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StatusIcon(
    state: OpeningState?,
    counts: ChargePointCounts,
    dataSource: DataSource,
    modifier: Modifier
) {
    FlowRow(modifier = modifier, verticalArrangement = Arrangement.Center) {
        StationBadges(state, counts, dataSource)
    }
}

/**
 * Turns a StationPreview into the arguments StationDetails needs. The four address parts are
 * formatted into a single line by the display formatter from LocalFormatters.
 */
@Composable
fun StationRow(
    station: StationPreview,
    hasFlag: Boolean,
    distance: State<Float?>,
    contentPadding: PaddingValues,
    modifier: Modifier
) {
    val addressFormatter = LocalFormatters.current.display
    val address = station.address
    val addressInfo = addressFormatter.formatFullAddress(address.streetName, address.houseNumber, address.zipCode, address.city)
    // A blank location name falls back to the operator name. hasFlag is passed on as isEnabled for the
    // marker.
    StationDetails(
        station.locationName.takeUnless { it.isBlank() } ?: station.operatorName,
        // A preview carries neither a data source nor a selection.
        addressInfo,
        station.openingState, DataSource.UNKNOWN,
        false,
        hasFlag,
        distance,
        contentPadding
    )
}

/**
 * A list row whose leading slot is the station marker and whose body is StationSummary. isEnabled
 * affects only the marker, and every other value is passed on to StationSummary.
 */
@Composable
fun StationDetails(
    displayName: String,
    addressInfo: String,
    openingState: OpeningState?,
    dataSource: DataSource,
    isSelected: Boolean,
    isEnabled: Boolean,
    distance: State<Float?>,
    contentPadding: PaddingValues
) {
    ListRow(
        modifier = Modifier,
        leadingContent = { StationMarker(isEnabled) },
        contentPadding = contentPadding
    ) {
        StationSummary(displayName, addressInfo, openingState, distance, dataSource, isSelected)
    }
}

/**
 * Draws content on a full-width background whose color moves from color toward elevatedColor as
 * the scroll connection reports overlap. statusBarsPadding is applied after the background, so the
 * color extends under the status bar while the content is inset below it.
 */
@Composable
fun ElevatedSurface(
    content: @Composable () -> Unit,
    color: Color,
    elevatedColor: Color,
    scrollConnection: ElevationScrollConnection,
    modifier: Modifier
) {
    // derivedStateOf reads overlapFraction as state, so this composable recomposes only when the
    // fraction's value actually changes.
    val fraction by remember { derivedStateOf { scrollConnection.overlapFraction } }
    // A fraction of 0 gives color and 1 gives elevatedColor. The ease-in curve keeps middle
    // fractions nearer to color, and the spring animates between successive targets instead of
    // jumping.
    val backgroundColor by animateColorAsState(
        targetValue = lerp(color, elevatedColor, FastOutLinearInEasing.transform(fraction)),
        animationSpec = spring(),
        label = "elevationColor"
    )
    Box(
        modifier = modifier
            .background(backgroundColor, RectangleShape)
            .fillMaxWidth()
            .statusBarsPadding()
    ) {
        content()
    }
}

/**
 * A text button labeled with R.string.contact that shows SupportIcon and calls onSupportClick when
 * pressed.
 */
@Composable
fun SupportButton(onSupportClick: () -> Unit, modifier: Modifier) {
    val label = stringResource(R.string.contact)
    TextButton(label, onSupportClick, modifier, variant = 4, icon = SupportIcon)
}

/**
 * Adds a single lazy-list item showing a centered icon, a title and an optional text. The
 * contentType lets the list reuse compositions only among items of the same kind.
 */
fun LazyListScope.ListEmptyState(
    title: @Composable () -> String,
    text: (@Composable () -> String)? = null
) {
    item(contentType = "list.empty") {
        TitledIconBlock(title, Modifier, text)
    }
}

/**
 * Adds a single lazy-list item that renders ErrorContent for the throwable, with a retry action.
 * The default OperationType.LOAD and ErrorViewType.BLOCK pick the text set and the layout.
 */
fun LazyListScope.ErrorState(
    throwable: Throwable,
    onRetry: () -> Unit,
    operation: OperationType? = OperationType.LOAD,
    errorViewType: ErrorViewType = ErrorViewType.BLOCK,
    modifier: Modifier = Modifier
) {
    item(contentType = "list.error") {
        ErrorContent(throwable, onRetry, errorViewType, modifier, operation)
    }
}

/**
 * Adds a single lazy-list item that shows a centered, padded LoadingIndicator through
 * VerticalSpacer.
 */
fun LazyListScope.ListLoadingState() {
    item(contentType = "list.loading") {
        VerticalSpacer()
    }
}

/**
 * Returns a remembered DialogState. The dialog stays hidden until the caller sets isVisible to
 * true. Each action first sets isVisible to false and then runs its callback, so the dialog closes
 * even if the callback throws.
 */
@Composable
fun DialogWithActions(
    title: String, text: String,
    onDismiss: () -> Unit = {},
    confirmLabel: String = stringResource(2131952156),
    dismissLabel: String? = null,
    onConfirm: () -> Unit = onDismiss,
    destructive: Boolean = false
): DialogState {
    // Remembered without keys, so the same state object, with its visibility, survives
    // recomposition even when title or text change.
    val state = remember { DialogState() }
    // onConfirm defaults to onDismiss, so a dialog without a separate confirm action runs the same
    // callback whichever way it closes.
    if (state.isVisible) {
        MessageDialog(
            title = title,
            text = text,
            onDismiss = {
                state.isVisible = false
                onDismiss()
            },
            modifier = Modifier,
            confirmLabel = confirmLabel,
            dismissLabel = dismissLabel,
            onConfirm = {
                state.isVisible = false
                onConfirm()
            },
            destructive = destructive
        )
    }
    return state
}

/**
 * Returns the time elapsed since startTime. It is computed when first composed and refreshed on
 * every resume, but it does not tick by itself; the caller can write the returned state to update
 * it more often.
 */
@Composable
fun rememberElapsedDuration(startTime: OffsetDateTime): MutableState<Duration> {
    // Keyed on startTime, so a new start time replaces the state. A startTime in the future
    // produces a negative Duration.
    val elapsed = remember(startTime) { mutableStateOf(Duration.between(startTime, OffsetDateTime.now())) }
    // The effect body runs on each resume of the lifecycle. This catches up the value after the
    // screen has been in the background, and there is nothing to clean up on pause.
    LifecycleResumeEffect(startTime) {
        elapsed.value = Duration.between(startTime, OffsetDateTime.now())
        onPauseOrDispose { }
    }
    return elapsed
}

/**
 * Creates an error dialog state once, with a no-op dismiss callback. Because remember has no keys,
 * later values of operation are ignored after the first composition.
 */
@Composable
fun rememberErrorDialogState(operation: OperationType = OperationType.SEND): ErrorDialogState {
    val onDismiss: () -> Unit = {}
    return remember { ErrorDialogState(operation, onDismiss, null, null) }
}

/**
 * Four labeled text fields with keyboard and autofill hints, followed by a read-only date field.
 * Tapping the date field opens DateSelectionDialog, and the date chosen there is written to
 * dateInput.
 */
@Composable
fun FooterLinks(
    firstInput: FormInput<String>, secondInput: FormInput<String>,
    thirdInput: FormInput<String>, fourthInput: FormInput<String>,
    dateInput: FormInput<LocalDate?>, modifier: Modifier
) {
    Column(modifier = modifier) {
        // One shared modifier gives every field the same 8 dp vertical spacing.
        val fieldModifier = Modifier.padding(vertical = 8.dp)
        SectionHeader(stringResource(2131951679), spacing = 16.dp)
        FormTextField(
            secondInput, stringResource(2131952063), fieldModifier,
            capitalization = KeyboardCapitalization.Words, contentType = ContentType.AddressStreet
        )
        FormTextField(firstInput, stringResource(2131952053), fieldModifier)
        FormTextField(
            thirdInput, stringResource(2131952067), fieldModifier,
            hint = stringResource(2131952069), contentType = ContentType.PostalCode
        )
        FormTextField(
            fourthInput, stringResource(2131952043), fieldModifier,
            hint = stringResource(2131952042), capitalization = KeyboardCapitalization.Words, contentType = ContentType.AddressLocality
        )
        // Local visibility flag for the date picker. It is reset when this composable leaves
        // composition.
        var showDatePicker by remember { mutableStateOf(false) }
        val interactionSource = remember { MutableInteractionSource() }
        val formatter = LocalFormatters.current.dateFormatter
        val dateLabel = stringResource(2131952047)
        // The displayed value is formatted from dateInput each time it is read, and typing is
        // ignored, so the only way to change the date is through the picker.
        ValueTextField(
            value = { formatter.formatDate(dateInput) },
            onValueChange = {},
            modifier = fieldModifier.semantics(mergeDescendants = false) { contentDescription = dateLabel },
            label = dateLabel,
            interactionSource = interactionSource,
            readOnly = true
        )
        // The read-only field opens the date picker when pressed
        if (interactionSource.collectIsPressedAsState().value) {
            showDatePicker = true
        }
        if (showDatePicker) {
            // Picking a date updates dateInput and closes the dialog. Dismissing closes the dialog
            // and leaves the stored date unchanged.
            DateSelectionDialog(
                { date ->
                    dateInput.update(date)
                    showDatePicker = false
                },
                { showDatePicker = false },
                null
            )
        }
    }
}

/**
 * A primary button with the given text and enabled state, with the support button centered below
 * it.
 */
@Composable
fun SupportPrompt(
    onClick: () -> Unit, onSupportClick: () -> Unit,
    modifier: Modifier, text: String, enabled: Boolean
) {
    SupportSection(onSupportClick, modifier) {
        PrimaryButton(text = text, onClick = onClick, enabled = enabled)
    }
}

/**
 * Wraps AlertDialog. The dismiss button appears only when dismissLabel is non-null, and enabled
 * and destructive affect only the confirm button. A tap outside the dialog or the back gesture
 * calls onDismiss.
 */
@Composable
fun MessageDialog(
    title: String,
    text: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null,
    confirmLabel: String = stringResource(2131952156),
    dismissLabel: String? = null,
    onConfirm: () -> Unit = onDismiss,
    destructive: Boolean = false,
    enabled: Boolean = true
) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            DialogButton(text = confirmLabel, onClick = onConfirm, enabled = enabled, destructive = destructive)
        },
        modifier = modifier,
        dismissButton = {
            if (dismissLabel != null) {
                DialogButton(text = dismissLabel, onClick = onDismiss)
            }
        },
        title = { Text(title) },
        text = {
            Column {
                Text(text)
                // Optional extra content is placed in the same column directly below the message
                // text.
                content?.invoke()
            }
        }
    )
}

/**
 * Draws DurationLabel with the theme's label text style as the default for the text inside it.
 */
@Composable
fun DurationText(duration: TimeSpan, style: DurationStyle, modifier: Modifier) {
    ProvideTextStyle(LocalAppTypography.current.label) {
        DurationLabel(duration, style, modifier)
    }
}

/**
 * Registers a broadcast receiver for the system time-tick broadcast, which Android sends once a
 * minute, and forwards each intent to onReceive while this composable is in composition.
 */
@Composable
fun TimeTickReceiver(onReceive: (Intent) -> Unit) {
    val context = LocalContext.current
    // rememberUpdatedState lets the receiver always call the latest onReceive without registering
    // again each time the lambda changes.
    val currentOnReceive by rememberUpdatedState(onReceive)
    // The effect restarts only when the context changes; the action string is a constant key.
    DisposableEffect(context, "android.intent.action.TIME_TICK") {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(receiverContext: Context, intent: Intent) {
                currentOnReceive(intent)
            }
        }
        context.registerReceiver(receiver, IntentFilter("android.intent.action.TIME_TICK"))
        // Unregistering on dispose ends delivery of broadcasts once this composable leaves
        // composition or the context changes.
        onDispose { context.unregisterReceiver(receiver) }
    }
}

/**
 * Puts caller content in a column and appends a SupportButton centered horizontally beneath it.
 */
@Composable
fun SupportSection(
    onSupportClick: () -> Unit, modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(modifier = modifier) {
        content()
        SupportButton(onSupportClick, Modifier.align(Alignment.CenterHorizontally))
    }
}

/**
 * Shows a banner for a charging state. A null state shows a generic ErrorBanner and stops there.
 * Otherwise, the state's ordinal selects the message, the icon and the severity, so reordering the
 * enum constants would change every mapping below.
 */
@Composable
fun AlertMessage(
    enabled: Boolean,
    text: String?, state: ChargingState?, onSupportClicked: () -> Unit,
    modifier: Modifier
) {
    if (state == null) {
        ErrorBanner(stringResource(2131951917), modifier)
        return
    }
    // Only ordinals 0 and 2 depend on enabled for the message. Any ordinal above 5 throws.
    val messageRes = when (state.ordinal) {
        0 -> if (enabled) 2131951941 else 2131951940
        1 -> 2131951942
        2 -> if (enabled) 2131951945 else 2131951944
        3 -> 2131951938
        4 -> 2131951939
        5 -> 2131951943
        else -> throw NoWhenBranchMatchedException()
    }
    // Ordinals 4 and 5 share FailureIcon; every other ordinal has its own icon.
    val icon = when (state.ordinal) {
        0 -> PendingIcon
        1 -> BlockedIcon
        2 -> ActiveIcon
        3 -> WarningIcon
        4 -> FailureIcon
        5 -> FailureIcon
        else -> throw NoWhenBranchMatchedException()
    }
    // Example: ordinal 0 with enabled true gives Warning, and with enabled false gives Default.
    // Ordinal 2 is Default whatever enabled is.
    val severity = when (state.ordinal) {
        0 -> if (enabled) MessageSeverity.Warning else MessageSeverity.Default
        1 -> MessageSeverity.Error
        2 -> MessageSeverity.Default
        3 -> MessageSeverity.Warning
        4, 5 -> MessageSeverity.Error
        else -> throw NoWhenBranchMatchedException()
    }
    // The banner type is picked from the severity's ordinal. 0 gives an InfoBanner, 1 a
    // WarningBanner that also offers onSupportClicked, and 2 an ErrorBanner. text is passed as
    // details in every case.
    when (severity.ordinal) {
        0 -> InfoBanner(stringResource(messageRes), modifier, details = text, icon = icon)
        1 -> WarningBanner(
            stringResource(messageRes), modifier, onSupportClicked, stringResource(2131951994), text, icon
        )
        2 -> ErrorBanner(stringResource(messageRes), modifier, text, icon)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * A centered column with an 85 dp icon, a title and an optional subtitle. The title and subtitle
 * lambdas are called during composition, so they can read resources.
 */
@Composable
fun TitledIconBlock(
    title: @Composable () -> String,
    modifier: Modifier,
    subtitle: (@Composable () -> String)? = null,
    icon: ImageVector = InfoIcon
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The null content description marks the icon as decorative; the title text carries the
        // meaning.
        IconImage(icon, null, Modifier.size(85.dp))
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val typography = LocalAppTypography.current
            StyledText(
                title(),
                Modifier.padding(top = 16.dp),
                style = typography.title,
                textAlign = TextAlign.Center
            )
            if (subtitle != null) {
                StyledText(
                    subtitle(),
                    Modifier.padding(top = 8.dp),
                    style = typography.body,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Chooses a title set and a message set by errorType and resolves each one against the throwable,
 * falling back to generic strings when nothing matches. errorViewType then selects a full-size
 * ErrorMessage or a compact ActionableMessage card.
 */
@Composable
fun ErrorContent(
    throwable: Throwable,
    onRetry: () -> Unit,
    errorViewType: ErrorViewType,
    modifier: Modifier = Modifier,
    errorType: OperationType? = OperationType.LOAD
) {
    // Only ordinals 0 and 1 are handled, so a null errorType or any other ordinal throws
    // NoWhenBranchMatchedException. The remember key means the choice is redone only when
    // errorType changes.
    val titles = remember(errorType) {
        when (errorType?.ordinal) {
            0 -> ErrorTexts.loadTitles
            1 -> ErrorTexts.sendTitles
            else -> throw NoWhenBranchMatchedException()
        }
    }
    val messages = remember(errorType) {
        when (errorType?.ordinal) {
            0 -> ErrorTexts.loadMessages
            1 -> ErrorTexts.sendMessages
            else -> throw NoWhenBranchMatchedException()
        }
    }
    when (errorViewType.ordinal) {
        0 -> {
            // resolve may return null for an unrecognized throwable. The lambda it does return is
            // called here during composition.
            val title = titles.resolve(throwable)?.invoke() ?: stringResource(2131952174)
            val message = messages.resolve(throwable)?.invoke() ?: stringResource(2131952173)
            ErrorMessage(onRetry, title, message, modifier)
        }
        1 -> {
            val title = titles.resolve(throwable)?.invoke() ?: stringResource(2131952174)
            val message = messages.resolve(throwable)?.invoke() ?: stringResource(2131952173)
            ActionableMessage(onRetry, title, message, modifier)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * A centered column with an error-colored icon, text as a headline, label as body text, and a
 * retry button 48 dp below them.
 */
@Composable
fun ErrorMessage(
    onClick: () -> Unit, text: String, label: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconImage(
            ErrorIcon,
            null,
            Modifier.size(56.dp).padding(bottom = 16.dp),
            LocalAppColors.current.error.content
        )
        val typography = LocalAppTypography.current
        StyledText(text, style = typography.headline)
        StyledText(label, Modifier.padding(top = 8.dp), style = typography.body)
        Spacer(Modifier.size(48.dp))
        PrimaryButton(text = stringResource(2131952167), onClick = onClick)
    }
}

/**
 * Shows the same error information as ErrorMessage but as a compact MessageCard with error colors
 * and a retry action.
 */
@Composable
fun ActionableMessage(
    onClick: () -> Unit, text: String,
    label: String,
    modifier: Modifier
) {
    val icon = ErrorIcon
    val actionLabel = stringResource(2131952167)
    val colors = LocalAppColors.current.error
    MessageCard({ Text(label) }, colors, modifier, text, icon, onClick, actionLabel)
}

/**
 * Centers a LoadingIndicator inside 16 dp of padding.
 */
@Composable
fun VerticalSpacer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LoadingIndicator()
    }
}

/**
 * Measures children with StackMeasurePolicy at full width inside 16 dp padding. Content runs in
 * StackScope, so children can use that scope's modifiers.
 */
@Composable
fun ColumnWrapper(modifier: Modifier, content: @Composable StackScope.() -> Unit) {
    Layout(
        content = { StackScope.content() },
        modifier = modifier.padding(16.dp).fillMaxWidth(),
        measurePolicy = remember { StackMeasurePolicy }
    )
}

/**
 * Shows nothing while state.error is null. Otherwise it shows a single-button dialog with the
 * resolved or fallback title and message, and confirming or dismissing calls state.dismiss.
 */
@Composable
fun FetchStateView(state: ErrorDialogState, modifier: Modifier) {
    if (state.error == null) {
        return
    }
    val title = state.title?.invoke() ?: stringResource(2131952174)
    val message = state.message?.invoke() ?: stringResource(2131952173)
    MessageDialog(
        title,
        message,
        onDismiss = { state.dismiss() },
        modifier = modifier,
        confirmLabel = stringResource(2131952156)
    )
}

/**
 * Full-width fixed text in title style with 8 dp vertical padding; the caller's modifier is
 * applied first.
 */
@Composable
fun NoticeText(modifier: Modifier) {
    StyledText(
        stringResource(2131952566),
        modifier.fillMaxWidth().padding(vertical = 8.dp),
        style = LocalAppTypography.current.title
    )
}

/**
 * Full-screen pager showing one image per page, with a page indicator at the bottom and a close
 * button at the top end. Image clicks are ignored.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagerSurface(
    pagerState: PagerState,
    imageUrls: ImmutableList<String>,
    onDismissRequest: () -> Unit
) {
    Surface {
        Box(Modifier.fillMaxSize()) {
            // The page index is used directly on imageUrls, so the pager's page count must not
            // exceed the list size or indexing throws.
            HorizontalPager(state = pagerState) { page ->
                ZoomableImage(imageUrls[page], Modifier.fillMaxSize(), onClick = {})
            }
            PagedList(imageUrls, pagerState, Modifier.align(Alignment.BottomCenter))
            IconButtonRow(onDismissRequest, Modifier.align(Alignment.TopEnd))
        }
    }
}

/**
 * Shows PagerSurface inside a dialog. usePlatformDefaultWidth = false lets the dialog use the full
 * screen width instead of the platform's dialog width.
 */
@Composable
fun ImageGallery(
    imageUrls: ImmutableList<String>,
    pagerState: PagerState,
    onDismissRequest: () -> Unit,
    modifier: Modifier
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        PagerSurface(pagerState, imageUrls, onDismissRequest)
    }
}

/**
 * Loads the image from the URL and passes that same URL to onClick when the image is tapped.
 */
@Composable
fun ZoomableImage(url: String, modifier: Modifier, onClick: (String) -> Unit) {
    BoxWithConstraints(modifier = modifier) {
        RemoteImage(url = url, onClick = { onClick(url) })
    }
}

/**
 * Page dots on an overlay-tinted surface. The count comes from the list size and the highlighted
 * page from pagerState.currentPage.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagedList(items: ImmutableList<String>, pagerState: PagerState, modifier: Modifier) {
    TintedSurface(
        modifier = modifier,
        color = resolveColor(LocalAppColors.current.overlay)
    ) {
        PageIndicator(pageCount = items.size, currentPage = pagerState.currentPage)
    }
}

/**
 * A close button on an overlay-tinted surface that calls onClick.
 */
@Composable
fun IconButtonRow(onClick: () -> Unit, modifier: Modifier) {
    TintedSurface(
        modifier = modifier,
        color = resolveColor(LocalAppColors.current.overlay)
    ) {
        CloseButton(onClick = onClick)
    }
}

/**
 * Forwards every argument to MessageDialog and keeps destructive at its default, so the confirm
 * button is never styled as destructive here.
 */
@Composable
fun ConfirmationDialog(
    title: String,
    text: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    enabled: Boolean,
    modifier: Modifier,
    confirmLabel: String,
    dismissLabel: String?,
    content: @Composable () -> Unit
) {
    MessageDialog(
        title,
        text,
        onDismiss,
        modifier,
        content,
        confirmLabel,
        dismissLabel,
        onConfirm,
        enabled = enabled
    )
}

/**
 * A section header, a choice selector for the salutation input and two text fields with word
 * capitalization and autofill hints for person names.
 */
@Composable
fun SectionFooterLinks(
    state: ChoiceInput<Salutation>,
    a: FormInput<String>, b: FormInput<String>,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        val fieldModifier = Modifier.padding(vertical = 8.dp)
        SectionHeader(stringResource(2131951680), spacing = 16.dp)
        ChoiceSelector(state, fieldModifier)
        FormTextField(
            a, stringResource(2131952051), fieldModifier,
            capitalization = KeyboardCapitalization.Words, contentType = ContentType.PersonFirstName
        )
        FormTextField(
            b, stringResource(2131952056), fieldModifier,
            hint = stringResource(2131951664), capitalization = KeyboardCapitalization.Words, contentType = ContentType.PersonLastName
        )
    }
}

/**
 * Shows OptionList in a non-clickable ClickableSurface with no padding, no horizontal spacing and
 * wrap set to false.
 */
@Composable
fun OptionsSection(label: String, items: ImmutableList<String>, modifier: Modifier) {
    ClickableSurface(
        modifier,
        PaddingValues(0.dp),
        horizontalSpacing = 0.dp,
        wrap = false
    ) {
        OptionList(title = label, options = items)
    }
}

/**
 * Shows CountBadge in a full-width, non-clickable ClickableSurface with no padding.
 */
@Composable
fun SpacerBox(count: Int, label: String, modifier: Modifier) {
    ClickableSurface(modifier.fillMaxWidth(), PaddingValues(0.dp)) {
        CountBadge(count = count, label = label)
    }
}

/**
 * Builds up to three lists of (prefix, price text) pairs for energy, time and starting fee, then
 * draws them with PriceTable. A null price part gives a null list rather than an empty one.
 */
@Composable
fun PriceRow(
    usageTimePrice: UsageTimePrice?, energyPrice: EnergyPrice?,
    startingFee: StartingFee?, modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalAppTypography.current.label
) {
    val context = LocalContext.current
    val formatters = LocalFormatters.current
    val currencyFormatter = formatters.currency
    val energyFormatter = formatters.energy
    val durationFormatter = formatters.duration
    // The remember keys include context and the formatters, so the lines are rebuilt when the
    // locale or the formatters change, not only when the price changes.
    val energyLines: PersistentList<Pair<String?, String>>? =
        remember(energyPrice, context, currencyFormatter, energyFormatter) {
            energyPrice?.let { price ->
                if (price.intervals.isEmpty()) {
                    persistentListOf(Pair(null, currencyFormatter.format(price.price)))
                } else {
                    price.intervals.map { interval ->
                        val from = if (interval.startsAt.value.compareTo(BigDecimal.ZERO) == 0) {
                            ""
                        } else {
                            context.getString(2131951873, energyFormatter.format(interval.startsAt))
                        }
                        Pair(from, currencyFormatter.format(interval.price))
                    }.toPersistentList()
                }
            }
        }
    val timeLines: ImmutableList<Pair<String?, String>>? =
        remember(usageTimePrice, context, currencyFormatter, durationFormatter) {
            // With no restrictions, there is one line for the price per interval, with a null
            // prefix. Otherwise there is one line per restriction, whose prefix names when it
            // starts; the duration flag differs between the two cases.
            usageTimePrice?.let { price ->
                val lines: List<Pair<String?, String>> = if (price.restrictions.isEmpty()) {
                    val interval = price.interval
                    persistentListOf(
                        Pair(
                            null,
                            context.getString(
                                2131951875,
                                currencyFormatter.format(price.price),
                                durationFormatter.format(interval.amount, interval.unit, true)
                            )
                        )
                    )
                } else {
                    price.restrictions.map { restriction ->
                        val start = restriction.start
                        // A restriction that starts at amount 0 gets an empty prefix, so the first
                        // period shows no start text.
                        val after = if (start.amount != 0) {
                            context.getString(2131951874, durationFormatter.format(start.amount, start.unit, false))
                        } else {
                            ""
                        }
                        val interval = restriction.interval
                        Pair(
                            after,
                            context.getString(
                                2131951875,
                                currencyFormatter.format(restriction.price),
                                durationFormatter.format(interval.amount, interval.unit, false)
                            )
                        )
                    }
                }
                lines.toImmutableList()
            }
        }
    // A starting fee always yields exactly one line with a null prefix.
    val feeLines: PersistentList<Pair<String?, String>>? = remember(startingFee, context, currencyFormatter) {
        if (startingFee != null) {
            persistentListOf(Pair(null, currencyFormatter.format(startingFee.price)))
        } else {
            null
        }
    }
    ProvideTextStyle(textStyle) {
        PriceTable(modifier, energyLines, timeLines, feeLines)
    }
}

/**
 * Like SupportPrompt, but the primary button can also show an icon, and flag is passed on as its
 * loading state.
 */
@Composable
fun TextDialogButtons(
    text: String, enabled: Boolean,
    onButtonClick: () -> Unit, onSupportClick: () -> Unit,
    modifier: Modifier, icon: ImageVector? = null, flag: Boolean = false
) {
    SupportSection(onSupportClick, modifier) {
        PrimaryButton(text = text, onClick = onButtonClick, enabled = enabled, loading = flag, icon = icon)
    }
}

/** [SpacerBox] as its compiled restart lambda (DispatchingComposable kind 1) calls it. */
fun SpacerBox(count: Int, @Suppress("UNUSED_PARAMETER") changed: Int, composer: Composer, modifier: Modifier?, label: String) =
    app.ui.components.bridge(composer) { SpacerBox(count, label, modifier ?: Modifier) }
