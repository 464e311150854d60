/*
 * Packs four unrelated callbacks into one Function3. Three of them draw Compose content: a station
 * header with text, a status icon and an optional hint; a padded charging list; and a station
 * detail view. The fourth starts a payment coroutine. A public constructor stores its arguments in
 * the five generic Any? slots plus flag. invoke(p1, p2, p3) then casts the slots back according to
 * id and calls the matching private overload. The composable overloads read p2 as the Composer and
 * p3 as the changed bitmask, while the payment overload treats all three arguments as data.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.browser.CustomTabLauncher
import app.charging.nav.PaymentMethodResult
import app.charging2.StationDetail
import app.charging4.ChargePointCounts
import app.charging4.ChargePointStatus
import app.charging4.OpeningState
import app.chargepoint.ChargePointFilterMapper
import app.data.ChargeRequestTask
import app.data.PaymentViewModel
import app.navigation.routes.ChargingListBuilder
import app.navigation.routes.ProfileScreenActions
import app.theme.ThemeUtils
import app.ui.components.ComposeComponents
import app.ui.components.MaterialComponentsKt.DefaultText
import app.ui2.StationComposables
import app.ui3.ColumnHelper
import app.ui3.TransactionSearchHeader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import work.result.ScreenState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp

// Each public constructor picks the body that invoke runs, stored in id.
class PaymentOptionLambda
/**
 * All constructors end here. What each slot holds depends on id: for id 1, isGlobal holds the
 * label and icon holds the list state. Any change to a public constructor's argument order must be
 * mirrored in the cast order of the matching invoke branch.
 */
private constructor(
    @JvmField val id: Int,
    @JvmField val flag: Boolean,
    @JvmField val isGlobal: Any?,
    @JvmField val icon: Any?,
    @JvmField val description: Any?,
    @JvmField val title: Any?,
    @JvmField val chargePoints: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    // For id 2 the slots hold scope, loading state, error state, view model and launcher in that
    // order. enabled becomes flag and is forwarded into ChargeRequestTask.
    constructor(
        scope: CoroutineScope?,
        loadingState: MutableState<Any?>?,
        errorState: ErrorState?,
        viewModel: PaymentViewModel?,
        enabled: Boolean,
        launcher: CustomTabLauncher?,
    ) : this(2, enabled, scope, loadingState, errorState, viewModel, launcher)

    // For id 3, enabled becomes flag and is passed as the second argument of StationDetailContent.
    constructor(
        station: StationDetail?,
        enabled: Boolean,
        onFirstAction: Function0<Unit>?,
        onSecondAction: Function0<Unit>?,
        screenState: ScreenState?,
        onThirdAction: Function0<Unit>?,
    ) : this(3, enabled, station, onFirstAction, onSecondAction, screenState, onThirdAction)

    // For id 0, showHint becomes flag and decides whether the extra hint row is drawn under the
    // status icon.
    constructor(
        headline: String?,
        subtitle: String?,
        openingState: OpeningState?,
        status: State<*>?,
        counts: ChargePointCounts?,
        showHint: Boolean,
    ) : this(0, showHint, headline, subtitle, openingState, status, counts)

    // For id 1, label is stored first in isGlobal rather than in parameter order. enabled becomes
    // flag and feeds ChargingListBuilder.
    constructor(
        listState: LazyListState?,
        primaryState: ScreenState?,
        enabled: Boolean,
        actions: ProfileScreenActions?,
        secondaryState: ScreenState?,
        label: String?,
    ) : this(1, enabled, label, listState, primaryState, actions, secondaryState)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? =
        when (id) {
            // This branch ignores p1. A composable caller passes the Composer in p2 and the
            // changed bits in p3, and a wrong type throws ClassCastException.
            0 -> {
                invoke(
                    isGlobal as String?,
                    icon as String?,
                    description as OpeningState?,
                    title as State<*>?,
                    chargePoints as ChargePointCounts?,
                    p2 as Composer,
                    p3 as Int,
                )
            }

            // This is the only composable branch that reads p1, using it as the content padding
            // supplied by the enclosing layout.
            1 -> {
                invoke(
                    icon as LazyListState?,
                    description as ScreenState?,
                    title as ProfileScreenActions?,
                    chargePoints as ScreenState?,
                    isGlobal as String?,
                    p1 as PaddingValues,
                    p2 as Composer,
                    p3 as Int,
                )
            }

            // Here p2 and p3 are the card number and card type strings, not Composer data. The
            // returned value is the launched Job.
            2 -> {
                invoke(
                    isGlobal as CoroutineScope?,
                    icon as MutableState<Any?>?,
                    description as ErrorState?,
                    title as PaymentViewModel?,
                    chargePoints as CustomTabLauncher?,
                    p1 as PaymentMethodResult,
                    p2 as String?,
                    p3 as String?,
                )
            }

            else -> {
                // Reached for id 3, the one remaining value a public constructor sets.
                invoke(
                    isGlobal as StationDetail?,
                    icon as Function0<Unit>?,
                    description as Function0<Unit>?,
                    title as ScreenState?,
                    chargePoints as Function0<Unit>?,
                    p2 as Composer,
                    p3 as Int,
                )
            }
        }

    private operator fun invoke(
        headline: String?,
        subtitle: String?,
        openingState: OpeningState?,
        status: State<*>?,
        counts: ChargePointCounts?,
        composer: Composer,
        changed: Int,
    ) {
        // Masks bit 0 and bit 4 of changed. A result of exactly 16 passes false, letting the
        // composer skip. For example, changed 16 gives 16 and false, while changed 17 gives 17 and
        // true.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val typographyLocal = ThemeUtils.typographyLocal
            ComposeComponents.StyledText(
                headline,
                null,
                0L,
                0,
                0,
                0,
                null,
                composer.consume(typographyLocal).displayStyle,
                null,
                composer,
                0,
                0x17e,
            )
            val headlineStyle = composer.consume(typographyLocal).headlineStyle
            // The subtitle pairs the theme's onSurfaceVariant colour with headline typography. The
            // headline above uses display typography.
            ComposeComponents.StyledText(
                subtitle,
                null,
                composer.consume(ThemeUtils.colorLocal).onSurfaceVariant,
                0,
                0,
                0,
                null,
                headlineStyle,
                null,
                composer,
                0,
                0x17a,
            )
            // !! throws when status is null. Reading value during composition ties this group to
            // later updates of that state.
            StatusIcon(openingState, status!!.value as ChargePointStatus?, counts, null, composer, 0)
            if (flag) {
                // Each branch opens a replace group under its own key, so toggling flag replaces
                // the group's content instead of reusing mismatched slots. The shared
                // endReplaceGroup below closes whichever group was opened.
                composer.startReplaceGroup(686424845)
                val hint = ChargePointFilterMapper.getStringResource(2131951952, composer)
                val publicIcon = TransactionSearchHeader.createPublicIcon()
                DefaultText(
                    hint,
                    Modifier.padding(top = 4.dp),
                    0L,
                    0L,
                    publicIcon,
                    composer,
                    0x30,
                    0xc,
                )
            } else {
                composer.startReplaceGroup(683027462)
            }
            composer.endReplaceGroup()
        } else {
            // Nothing was emitted, so the composer jumps past this group and keeps its previous
            // content.
            composer.skipToGroupEnd()
        }
    }

    private operator fun invoke(
        listState: LazyListState?,
        primaryState: ScreenState?,
        actions: ProfileScreenActions?,
        secondaryState: ScreenState?,
        label: String?,
        contentPadding: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        // dirty copies changed so the padding bits can be filled in when the caller left them
        // unknown.
        var dirty = changed
        // Zero in bits 1–2 means the caller did not report whether contentPadding changed. It is
        // compared here, setting 4 if it changed or 2 if it is the same.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(contentPadding)) 4 else 2
        }
        // With changed 16 and unchanged padding, dirty is 18 and the masked value is 18, so the
        // composer may skip. Changed padding makes dirty 20, and 20 masked with 0x13 is 16, so the
        // body runs.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            // The window insets matching the padding are consumed so children don't apply them
            // again, then IME padding keeps content above the keyboard.
            val modifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding()
            // Bitwise or rather than || makes every changed call run and record its value.
            // Short-circuiting would skip later comparisons and leave their slots out of step.
            val invalid = composer.changedInstance(primaryState) or
                composer.changed(flag) or
                composer.changed(actions) or
                composer.changedInstance(secondaryState) or
                composer.changed(label)
            var content = composer.rememberedValue()
            // Composer.Empty marks the first composition. The builder is rebuilt then or when any
            // input differs, and otherwise the remembered one is reused.
            if (invalid || content === Composer.Empty) {
                val builder = ChargingListBuilder(primaryState, flag, actions, secondaryState, label)
                composer.updateRememberedValue(builder)
                content = builder
            }
            // (dirty shl 6) and 0x380 moves the padding's bits 1–3 into bits 7–9, the slot of
            // ColumnHelper's third argument. For example, dirty 4 becomes 256.
            ColumnHelper.ColumnHelper(
                modifier,
                listState,
                contentPadding,
                null,
                null,
                null,
                false,
                null,
                content as Function1<*, *>,
                composer,
                (dirty shl 6) and 0x380,
                504,
            )
        } else {
            // Skipping keeps the previously composed list, including the remembered builder.
            composer.skipToGroupEnd()
        }
    }

    private operator fun invoke(
        scope: CoroutineScope?,
        loadingState: MutableState<Any?>?,
        errorState: ErrorState?,
        viewModel: PaymentViewModel?,
        launcher: CustomTabLauncher?,
        selectedPaymentMethod: PaymentMethodResult,
        cardNumber: String?,
        cardType: String?,
    ): Job {
        // !! throws if scope is null. launch returns the Job at once while ChargeRequestTask runs
        // as the coroutine body, with flag passed as its fifth argument.
        return scope!!.launch(
            block = ChargeRequestTask(
                loadingState,
                errorState,
                viewModel,
                selectedPaymentMethod,
                flag,
                cardNumber,
                cardType,
                launcher,
                null,
            ),
        )
    }

    private operator fun invoke(
        station: StationDetail?,
        onFirstAction: Function0<Unit>?,
        onSecondAction: Function0<Unit>?,
        screenState: ScreenState?,
        onThirdAction: Function0<Unit>?,
        composer: Composer,
        changed: Int,
    ) {
        // Same skip test as the header. All station inputs come from fields, so only the changed
        // bits affect skipping.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            StationComposables.StationDetailContent(
                station,
                flag,
                onFirstAction,
                onSecondAction,
                screenState,
                onThirdAction,
                null,
                composer,
                0,
            )
        } else {
            // When skipping, the detail content from the last composition stays in place.
            composer.skipToGroupEnd()
        }
    }
}
