/*
 * Connects the contracts view model to the contract list screen and its navigation, and wraps
 * Guava future helpers. The screen refreshes on each lifecycle start, collects the view model's
 * state flow and routes clicks to the detail or add-contract destinations. The future functions
 * delegate to Futures, except getDoneFutureValue, which reads an already finished future and keeps
 * the thread's interrupt status intact.
 */
package app.ui2

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import app.contracts.ContractsViewModel
import app.contractdetails.NavRouteContractDetails
import app.contracts.ContractsState
import app.createcontract.NavRouteAddContractGraph
import work.result.ScreenState
import com.google.common.base.Function
import com.google.common.base.Preconditions
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future

@Composable
public fun RefreshableScreen(
    navController: NavController,
    viewModel: ContractsViewModel = hiltViewModel()
) {
    // Refreshing on every ON_START reloads the list whenever the screen becomes visible again, for
    // example after returning from the detail view.
    LifecycleEventEffect(Lifecycle.Event.ON_START, onEvent = viewModel::refresh)
    // collectAsState triggers recomposition each time the view model emits a new state.
    val uiState by viewModel.stateFlow.collectAsState()
    // A contract click navigates to its detail route by contractId. The add action opens the
    // add-contract graph.
    @Suppress("UNCHECKED_CAST")
    ContractListScreen(
        contracts = uiState as ScreenState<ContractsState>,
        onNavigateUp = navController::navigateUp,
        onRefresh = viewModel::refresh,
        onContractClick = {
            navController.navigate(NavRouteContractDetails(it.contract.contractId))
        },
        onAddContract = {
            navController.navigate(NavRouteAddContractGraph)
        }
    )
}

public fun <V> addFutureCallback(
    future: ListenableFuture<V>,
    callback: FutureCallback<in V>,
    executor: Executor,
) {
    // The callback runs on the given executor once the future succeeds or fails.
    Futures.addCallback(future, callback, executor)
}

// Reads a completed future, retrying on interrupts and restoring the interrupt flag afterwards.
@Throws(ExecutionException::class)
public fun <V> getDoneFutureValue(future: Future<V>): V {
    // Throws IllegalStateException for an unfinished future, so the get below never has to wait.
    Preconditions.checkState(future.isDone, "Future was expected to be done: %s", future)
    var interrupted = false
    while (true) {
        val value: V
        try {
            value = future.get()
        } catch (e: InterruptedException) {
            // The interrupt is only remembered and the read is retried. A finished future has a
            // value, so the loop ends.
            interrupted = true
            continue
        } catch (e: Throwable) {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
            throw e
        }
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
        return value
    }
}

/**
 * The function runs on the executor only after input succeeds. A failure of input passes through
 * to the returned future.
 */
public fun <I, O> transformFuture(
    input: ListenableFuture<I>,
    function: Function<in I, out O>,
    executor: Executor,
): ListenableFuture<O> = Futures.transform(input, function, executor)

/**
 * The future returned by the function is flattened, so the result completes only when that inner
 * future does.
 */
public fun <I, O> transformFutureAsync(
    input: ListenableFuture<I>,
    function: AsyncFunction<in I, out O>,
    executor: Executor,
): ListenableFuture<O> = Futures.transformAsync(input, function, executor)
