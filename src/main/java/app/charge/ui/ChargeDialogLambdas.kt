@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.charge.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.charging.process.ZallaRoReadyToConnect
import app.charging.process.ZallaRoResult
import app.charging.process.ZallaRoStarted
import app.ui.components.asComposableOf
import app.ui.map.SyncState
import kotlin.jvm.internal.PropertyReference0Impl

/*
 * The composable lambdas of ChargeDialogs: the restarts its functions store in their recompose
 * scopes, and the contents of the charge process sheet.
 */

/** Restart of [ChargeDialogs.showError]. */
class ErrorViewRestart(
    private val error: Throwable?,
    private val changed: Int,
    private val kind: Int,
    private val modifier: Modifier,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        ChargeDialogs.showError(error, modifier, composer, updateChangedFlags(changed or 1))
    }
}

/** Restart of [ChargeDialogs.showStopChargeError]. */
class StopErrorRestart(
    private val stopError: Throwable?,
    private val onRetry: () -> Unit,
    private val onExit: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        ChargeDialogs.showStopChargeError(stopError, onRetry, onExit, composer, updateChangedFlags(changed or 1))
    }
}

/** Restart of [ChargeDialogs.showZallaRoSheet]. */
class ChargeSheetRestart(
    private val abortZallaRo: () -> Unit,
    private val onComplete: () -> Unit,
    private val onSupportClick: () -> Unit,
    private val onRetry: () -> Unit,
    private val chargingState: SyncState,
    private val zallaRoState: ZallaRoResult,
    private val isHeavyPayload: Boolean,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        ChargeDialogs.showZallaRoSheet(
            abortZallaRo, onComplete, onSupportClick, onRetry, chargingState, zallaRoState,
            isHeavyPayload, modifier, composer, updateChangedFlags(changed or 1),
        )
    }
}

/**
 * The static lazy item of the charge sheet ([ChargeDialogs.sharedContent]): the plug illustration
 * with its caption, without an error text. Kind 0 is the only kind.
 */
class StaticContent(private val kind: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            ChargeDialogs.showError(null, Modifier.fillMaxWidth(), composer, 48)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/**
 * The scrolling body of the charge sheet, in [listState] with the sheet's padding: the plug
 * illustration (with the start error, when the process is ready to connect after a failed start)
 * and the plug-in warning, its long form until the process is ready to connect. A started
 * process calls [onComplete] once.
 */
class SheetBottomContent(
    private val listState: LazyListState,
    private val state: ZallaRoResult,
    private val onComplete: () -> Unit,
    private val kind: Int,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { Content(padding) }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Content(padding: PaddingValues) {
        val started = state is ZallaRoStarted
        LaunchedEffect(started) {
            if (started) onComplete()
        }
        val startError = (state as? ZallaRoReadyToConnect)?.error
        val readyToConnect = state is ZallaRoReadyToConnect
        LazyColumn(Modifier.fillMaxSize(), state = listState, contentPadding = padding) {
            if (startError != null) {
                item { ChargeDialogs.showError(startError, Modifier.fillMaxWidth(), currentComposer, 48) }
            } else {
                item(content = ChargeDialogs.sharedContent.asComposableOf<@Composable LazyItemScope.() -> Unit>())
            }
            item { ChargeDialogs.showWarning(readyToConnect, Modifier.fillMaxWidth(), currentComposer, 48) }
        }
    }
}

/** `scrollState::canScrollForward`, bound to the sheet's list state. */
class CanScrollForwardReference(
    flags: Int,
    private val kind: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? = (receiver as LazyListState).canScrollForward
}
