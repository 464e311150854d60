package status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.error2.OperationType
import app.ui.ErrorViewType
import app.ui.components.bridge
import de.syletec.ladeapp.R

/** Whether a screen shows its reload indicator: [visible] while a reload runs. */
class IndicatorState(initial: Boolean) {
    var visible by mutableStateOf(initial)
}

/** Loading, error and reload states of a screen, as compiled entries. */
object StatusViews {
    /**
     * [message] with a retry button ([onRetry]); [mode] BLOCK centres it in the space given, CARD
     * puts it in a card. [operation] (what failed) does not change the texts here.
     */
    @Composable
    fun ErrorView(message: String, onRetry: (() -> Unit)?, mode: ErrorViewType, modifier: Modifier, operation: OperationType?) {
        val body: @Composable () -> Unit = {
            Column(
                Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(stringResource(R.string.error_dialog_title))
                Text(message)
                if (onRetry != null) TextButton(onClick = onRetry) { Text(stringResource(R.string.retry)) }
            }
        }
        if (mode == ErrorViewType.CARD) {
            OutlinedCard(modifier) { body() }
        } else {
            Box(modifier, contentAlignment = Alignment.Center) { body() }
        }
    }

    @JvmStatic
    fun errorView(
        message: String, onRetry: (() -> Unit)?, mode: ErrorViewType, modifier: Modifier?, operation: OperationType?,
        composer: Composer, changed: Int, default: Int,
    ) = bridge(composer) { ErrorView(message, onRetry, mode, modifier ?: Modifier, operation) }

    /** A spinner centred in the space given. */
    @JvmStatic
    fun loadingView(changed: Int, default: Int, composer: Composer, modifier: Modifier?) = bridge(composer) {
        Box(modifier ?: Modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }

    /** The remembered reload indicator state, hidden unless [initial] says otherwise. */
    @JvmStatic
    fun rememberIndicatorState(initial: Boolean?, composer: Composer, changed: Int): IndicatorState {
        val block: @Composable () -> IndicatorState = { remember { IndicatorState(initial ?: false) } }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> IndicatorState)(composer, 0)
    }

    /** A thin progress bar across the top while [state] is visible. */
    @JvmStatic
    fun indicator(state: IndicatorState, modifier: Modifier?, composer: Composer, changed: Int) = bridge(composer) {
        if (state.visible) LinearProgressIndicator((modifier ?: Modifier).fillMaxWidth())
    }
}
