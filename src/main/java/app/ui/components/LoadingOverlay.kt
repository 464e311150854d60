package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** What a loading state stands for: [LOAD] a download or fetch the user waits for. */
enum class LoadingType {
    LOAD,
}

/**
 * A flag that is true while work of [type] runs (e.g. handed to BillingViewModel.download), kept
 * over configuration changes.
 */
@Composable
fun rememberLoadingState(type: LoadingType): MutableState<Boolean> =
    rememberSaveable(type) { mutableStateOf(false) }

/** A dimmed, centred progress indicator over the screen while [state] is true; nothing otherwise. */
@Composable
fun LoadingIndicator(state: State<Boolean>, modifier: Modifier?) {
    if (state.value) {
        Box(
            (modifier ?: Modifier).fillMaxSize().background(Color.Black.copy(alpha = 0.3f)),
            contentAlignment = Alignment.Center,
        ) { CircularProgressIndicator() }
    }
}
