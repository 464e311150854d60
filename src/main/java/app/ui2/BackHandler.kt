/*
 * Routes system back presses to a lambda for as long as the composable stays in composition. It
 * also maps CardChargeType entries to resource ids by ordinal.
 */
package app.ui2

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.charging4.CardChargeType

@Composable
fun BackHandler(
    enabled: Boolean = true,
    onBackPressed: () -> Unit
) {
    // The callback object is created only once, so it reads the newest lambda through this state
    // instead of keeping the first one it saw.
    val currentOnBackPressed = rememberUpdatedState(onBackPressed)
    val backCallback = remember {
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                currentOnBackPressed.value()
            }
        }
    }

    // On every successful composition, update the callback with the [enabled] value
    SideEffect {
        backCallback.isEnabled = enabled
    }

    // Throws IllegalStateException when the composition provides no back-dispatcher owner.
    val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }.onBackPressedDispatcher

    val lifecycleOwner = LocalLifecycleOwner.current

    // Register back dispatcher now (unregister if this composable leaves the composition)
    DisposableEffect(lifecycleOwner, backDispatcher) {
        // Registering with the lifecycle owner means the dispatcher only honours the callback
        // while that lifecycle is started. If the owner or the dispatcher changes, the old
        // registration is disposed and the callback is added again.
        backDispatcher.addCallback(lifecycleOwner, backCallback)
        onDispose {
            backCallback.remove()
        }
    }
}

// String resource id for each entry, by declaration order
fun CardChargeType.toStringResource(): Int = when (ordinal) {
    // Any ordinal other than 0, 1 or 2 throws NoWhenBranchMatchedException.
    0 -> 2131951898
    1 -> 2131951900
    2 -> 2131951899
    else -> throw NoWhenBranchMatchedException()
}
