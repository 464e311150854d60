/*
 * Builds navigator contracts for Compose screens and connects them to result listening.
 * rememberNavigatorContract reaches the application entry point, builds a component bound to the
 * given NavController with three indexed providers, and returns the contract that matches the
 * requested class. rememberResultListener gets that contract, sets up a disposable effect keyed on
 * the caller's key, and returns a dispatcher that shares the same NavController, result key and
 * contract.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.cards.ui.ResultNavigator
import activity.AppComponent
import app.di.AppComponent3
import app.di.ServiceProvider as SwitchingProvider
import app.ui3.RawNavigatorContract
import androidx.compose.runtime.DisposableEffect
import injection.Supplier
import app.results.NavigatorRegistry
import app.results.ResultDispatcher
import app.scanner.ScanResultHandler
import app.ui.EffectLambda
import scanner.ScannerResultHandler
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts

@Composable
public fun rememberNavigatorContract(navController: NavController, contractClass: Class<*>): RawNavigatorContract {
    val context = LocalContext.current
    // The cache is keyed only on context, so a later change of navController or contractClass does
    // not rebuild the contract while the context stays the same.
    return remember(context) {
        val applicationContext = context.applicationContext
        // The entry-point object is cast to AppComponent3, and any other type throws
        // ClassCastException.
        val component = (EntryPoints.get(
                Contexts.getApplication(applicationContext.applicationContext),
                NavigatorRegistry::class.java
            ) as AppComponent3).self
        val contractComponent = AppComponent()
        contractComponent.navController = navController
        // The first argument gives each provider its index. Indexes 0, 1 and 2 pair, in order,
        // with the three classes listed in entries below.
        contractComponent.providerA = SwitchingProvider(0, 0, contractComponent)
        contractComponent.providerB = SwitchingProvider(1, 0, contractComponent)
        contractComponent.providerC = SwitchingProvider(2, 0, contractComponent)
        // Alternating contract classes and their providers
        val entries = arrayOf<Any?>(
            ScannerResultHandler::class.java, contractComponent.providerA,
            ResultNavigator::class.java, contractComponent.providerB,
            ScanResultHandler::class.java, contractComponent.providerC
        )
        // If the lookup yields no provider for contractClass, the cast of null to
        // RawNavigatorContract on the next line throws.
        val provider = entries.toList().chunked(2).associate { it[0] to it[1] }[contractClass] as Supplier?
        provider?.get() as RawNavigatorContract
    }
}

@Composable
public fun rememberResultListener(
        contractClass: Class<*>,
        navController: NavController,
        key: kotlin.String = "*",
        onResult: (Any?) -> Unit
): ResultDispatcher {
    val contract: RawNavigatorContract = rememberNavigatorContract(navController, contractClass)
    // The effect calls the latest onResult through this state, so passing a new lambda does not
    // recreate listenerEffect.
    val currentOnResult = rememberUpdatedState(onResult)
    // With the default key "*", this yields "result_listener:*".
    val resultKey = ("result_listener:" + key)
    val listenerEffect = remember(navController, resultKey, contract, currentOnResult) {
        EffectLambda(navController, resultKey, contract, currentOnResult, 2)
    }
    // The effect is keyed on key and a constant null, so it is disposed and run again only when
    // key changes.
    DisposableEffect(key, null, listenerEffect)
    // This remember has no keys, so the dispatcher keeps the first navController, resultKey and
    // contract for as long as it stays in the composition.
    return remember { ResultDispatcher(navController, resultKey, contract) }
}
