/*
 * Connects a scanner view model's state and route to an address list screen, and offers Flow
 * helpers that turn raw values into ScreenState streams. wrapFlow turns values into Loading or
 * Success states, zipFlows joins two such streams into one of pairs, and mapFlowToResult reduces a
 * stream to a loading flag.
 */
package app.ui3

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.address.RefreshableAddressList
import scanner.ScannerResultHandler
import scanner.ScannerViewModel
import work.result.ErrorWithValue
import work.result.IoFailure
import work.result.Loading
import work.result.ScreenState
import work.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * The view model is scoped to navGraphBackStackEntry, so every screen built with that entry gets
 * the same instance.
 */
@Composable
fun RefreshableScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    navGraphBackStackEntry: NavBackStackEntry,
    viewModel: ScannerViewModel = hiltViewModel(navGraphBackStackEntry)
) {
    // Runs on each ON_START, so returning to this screen reloads data, not only the first
    // composition.
    LifecycleEventEffect(Lifecycle.Event.ON_START, onEvent = viewModel::refresh)
    val uiState by viewModel.uiState.collectAsState()
    val contract = rememberNavigatorContract(navController, ScannerResultHandler::class.java)
    // The navigate lambda below reads viewModel.route again when it runs instead of using this
    // value.
    val route = viewModel.route
    RefreshableAddressList(
        route.title,
        { navController.navigateUp(backStackEntry) },
        true,
        uiState,
        { contract.deliver(backStackEntry, it) },
        { navController.navigateTo(viewModel.route, backStackEntry) },
        viewModel::refresh,
        null,
        route.action,
        route.ratio
    )
}

/** Returns both states' data as a pair, or null while either of them has none. */
fun <A : Any, B : Any> dataPair(first: ScreenState<A>, second: ScreenState<B>): Pair<A, B>? {
    // A state whose value is null ends the call at once, so a first state with no data returns
    // null whatever the second holds.
    val firstData = first.value ?: return null
    val secondData = second.value ?: return null
    return Pair(firstData, secondData)
}

/**
 * Collectors see Loading(null) first, null elements also become Loading, and an upstream exception
 * becomes one final ErrorWithValue.
 */
fun <T> Flow<T>.wrapFlow(): Flow<ScreenState<T & Any>> =
    map<T, ScreenState<T & Any>> { if (it == null) Loading(null) else Success(it) }
        .catch { emit(ErrorWithValue(null, IoFailure(it))) }
        .onStart { emit(Loading(null)) }

/**
 * Emits nothing until both flows have emitted once; after that, any state without data, errors
 * included, yields Loading(null).
 */
fun <A : Any, B : Any> zipFlows(flow1: Flow<ScreenState<A>>, flow2: Flow<ScreenState<B>>): Flow<ScreenState<Pair<A, B>>> =
    combine(flow1, flow2) { first, second ->
        dataPair(first, second)?.let { Success(it) } ?: Loading(null)
    }

/**
 * Success followed by Success gives a single false, because repeated flags are dropped.
 */
fun <T : Any> Flow<ScreenState<T>>.mapFlowToResult(): Flow<Boolean> =
    map { it is Loading }.distinctUntilChanged()

/**
 * The JvmName is needed because the extension above compiles to a static method with the same name
 * and parameter, which would clash on the JVM.
 */
@JvmName("mapFlowToResultOf")
fun <T : Any> mapFlowToResult(flow: Flow<ScreenState<T>>): Flow<Boolean> = flow.mapFlowToResult()

/**
 * Values pass through unchanged, and an upstream exception becomes a final ErrorWithValue.
 */
fun <T : Any> Flow<ScreenState<T>>.distinctFlow(): Flow<ScreenState<T>> =
    catch { emit(ErrorWithValue(null, IoFailure(it))) }

fun <T> Flow<T>.tagFlow(tag: String): Flow<T> =
    onEach { Log.d(tag, it.toString()) }

fun <T, R> Flow<T>.transformFlow(function: (T) -> R): Flow<R> =
    map { function(it) }

/**
 * The lambda runs again on each collection, so every collector triggers its own call.
 */
fun <T> flowFromLambda(function: suspend () -> T): Flow<T> =
    flow {
        emit(function())
    }
