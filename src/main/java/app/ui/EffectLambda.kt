package app.ui

import android.os.Bundle
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import app.results.NavigatorContract

/**
 * The effect of rememberResultListener (kind 2): while in composition it watches the current
 * back-stack entry for a result bundle under [resultKey] (put there by the opened screen's
 * deliver), unpacks it with [contract] and hands it to the latest [onResult]. A taken result is
 * cleared so it is handed over once.
 */
class EffectLambda(
    private val navController: NavController,
    private val resultKey: String,
    private val contract: NavigatorContract<*, *>,
    private val onResult: State<(Any?) -> Unit>,
    val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val handle = navController.currentBackStackEntry?.savedStateHandle
            ?: return scope.onDispose { }
        val results = handle.getLiveData<Bundle?>(resultKey)
        val observer = Observer<Bundle?> { bundle ->
            if (bundle != null) {
                handle[resultKey] = null
                onResult.value(contract.unpackResult(bundle))
            }
        }
        results.observeForever(observer)
        return scope.onDispose { results.removeObserver(observer) }
    }
}
