/*
 * Holds two composables: one step of an address form in a contract-creation flow, and a horizontal
 * pager assembled from lower-level layout parts. ScreenContent reads state from two view models,
 * requires a provider id, computes an onboarding progress, registers a scanner result listener,
 * and passes callbacks and state to AddressFormScreen. HorizontalPager validates its page count,
 * then remembers an item provider, a measure policy, semantics, fling and scroll objects, each
 * keyed on its inputs. It chains the modifiers and hands them, with the item provider and measure
 * policy, to a single layout call.
 */
package app.ui3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import createcontract.addcontract.nav.AddContractViewModel
import createcontract.addcontract.nav.AddressType2
import app.createcontract.registration.OnboardingProgress
import app.navigation.routes.ScreenRoute
import app.ui.AddressFormScreen
import app.ui.BackLambda
import app.ui.DialogHelpers
import app.ui.EffectLambda
import app.ui.NavigationCallback
import createcontract.addcontract.nav.ProgressLambda
import app.ui.SubmitLambda
import work.result.ScreenState
import app.ui4.UserProfile
import scanner.ScannerResultHandler

@Composable
public fun ScreenContent(
        navController: NavController,
        backStackEntry: NavBackStackEntry,
        navGraphBackStackEntry: NavBackStackEntry,
        addContractViewModel: AddContractViewModel =
                hiltViewModel(navGraphBackStackEntry),
        userProfile: UserProfile = hiltViewModel(backStackEntry),
) {
    val screenState = StateCollector.collect(userProfile.uiState)
    // The ProgressLambda is remembered per addContractViewModel, so the same instance is passed
    // with ON_START on every recomposition.
    R2.g_2.a(
            Lifecycle.Event.ON_START,
            null,
            remember(addContractViewModel) {
                ProgressLambda(addContractViewModel, 2)
            }
    )
    // A missing providerData or providerId throws IllegalStateException here, so this screen needs
    // the provider to be set earlier in the flow.
    val providerId: String =
            addContractViewModel.providerData?.providerId ?: throw IllegalStateException("ProviderId must not be null")
    val pendingResult = StateCollector.collect(
            userProfile.pendingResult
    )
    // The handler is rebuilt whenever pendingResult changes, so the result callback always
    // captures the current pending value.
    val resultHandler = remember(addContractViewModel, pendingResult, providerId, navController) {
        EffectLambda(addContractViewModel, navController, pendingResult, providerId, 3)
    }
    val listener = rememberResultListener(
            ScannerResultHandler::class.java,
            navController,
            onResult = resultHandler
    )
    val addressTypes = AddressType2.BILLING_ADDRESS
    // count is the 1-based position of BILLING_ADDRESS in the entries. For example, if it is the
    // second entry, count is 2.
    val count = AddressType2.entries.indexOf(
            addressTypes
    ) + 1
    val initialIndex = addContractViewModel.initialIndex
    // With count 2 and initialIndex 4 the fraction is 0.5. The division is in Float, so an
    // initialIndex of 0 gives Infinity instead of throwing.
    val progress = OnboardingProgress(count / initialIndex.toFloat(), count, initialIndex)
    val title = ScreenRoute.string(2131953089)
    // The subtitle is formatted with the same count and initialIndex that feed the progress.
    val subtitle = ScreenRoute.formattedString(2131953071, arrayOf<Any>(count, initialIndex))
    val closeCallback = remember(navController) { NavigationCallback(navController, 15) }
    val dialog = DialogHelpers.rememberDialog(closeCallback)
    // The headline uses the same id as title.
    val headline = ScreenRoute.string(2131953089)
    // The bound reference is remembered per dialog, so AddressFormScreen gets a stable callback
    // instance.
    val showDialog = remember(dialog) { dialog::show }
    // The cast throws ClassCastException if the collected value is not a ScreenState.
    val value = screenState.value as ScreenState
    val currentProgress = addContractViewModel.progress
    val retry: () -> Unit = remember(userProfile) { userProfile::retry }
    val formState = userProfile.formState
    val formEvents = userProfile.formEvents
    // Every captured value is a key, so the submit handler is rebuilt whenever any one changes,
    // including the listener from rememberResultListener.
    val onSubmit = remember(
            backStackEntry, addContractViewModel, navController, title, subtitle, progress, userProfile, listener
    ) {
        SubmitLambda(backStackEntry, addContractViewModel, navController, title, subtitle, progress, userProfile, listener, 1)
    }
    val onBack = remember(backStackEntry, navController) {
        BackLambda(backStackEntry, navController, 2)
    }
    AddressFormScreen(headline, showDialog, value, formState, currentProgress, onSubmit, formEvents, retry, onBack, null)
}

/**
 * Composes a horizontally scrolling pager. Every helper object is remembered against the inputs it
 * depends on, so recomposition rebuilds only the parts whose inputs changed.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun HorizontalPager(
    modifier: Modifier,
    pagerState: PagerState,
    contentPadding: PaddingValues,
    flingBehavior: TargetedFlingBehavior,
    userScrollEnabled: Boolean,
    overscrollEffect: OverscrollEffect?,
    beyondViewportPageCount: Int,
    pageSpacing: Dp,
    pageSize: PageSize,
    nestedScrollConnection: NestedScrollConnection,
    verticalAlignment: Alignment.Vertical,
    snapPosition: SnapPosition,
    pageContent: ComposableLambda
) {
    // Negative counts are rejected before anything is remembered. Zero is allowed.
    if (beyondViewportPageCount < 0) {
        throw IllegalArgumentException("beyondViewportPageCount should be greater than or equal to 0, you selected $beyondViewportPageCount")
    }
    // The same call is made with flag 1 here and with flag 0 below, giving two separate values
    // that are each remembered per pagerState.
    val function = remember(pagerState) {
        p0.f_2(pagerState, 1)
    }
    val currentPageContent = rememberUpdatedState(pageContent)
    // This state always holds null. It is passed into the interval content together with the
    // latest pageContent.
    val currentKey = rememberUpdatedState<Any?>(null)
    val itemProvider = remember(pagerState, currentPageContent, currentKey, function) {
        // referentialEqualityPolicy makes the derived state notify readers only when a new
        // instance is produced, even if it equals the old one.
        val intervalContentState = derivedStateOf(
            referentialEqualityPolicy(),
            B0.J3_2(currentPageContent, currentKey, function, 7)
        )
        val itemProviderState = derivedStateOf(
            referentialEqualityPolicy(),
            B0.F2_2(14, intervalContentState, pagerState)
        )
        // A bound getter is returned, not the value, so each later call reads the current item
        // provider instead of the one present at remember time.
        itemProviderState::value
    }
    val coroutineScope = rememberCoroutineScope()
    val function1 = remember(pagerState) {
        p0.f_2(pagerState, 0)
    }
    // Several keys are constants (false, Horizontal, CenterHorizontally), so only the variable
    // inputs can trigger a rebuild of the measure policy.
    val measurePolicy = remember(
        pagerState, contentPadding, false, Orientation.Horizontal, Alignment.CenterHorizontally,
        verticalAlignment, pageSpacing, pageSize, snapPosition, function1, beyondViewportPageCount, coroutineScope
    ) {
        p0.x_2(
            pagerState, contentPadding, pageSpacing, pageSize, itemProvider, function1,
            verticalAlignment, beyondViewportPageCount, snapPosition, coroutineScope
        )
    }
    val semanticState = remember(pagerState, false) {
        m0.c_2(pagerState, false, 1)
    }
    val pagerFlingBehavior = remember(pagerState, flingBehavior) {
        p0.N_2(flingBehavior, pagerState)
    }
    val scrollSpec = g0.g_2.a.current
    val pagerScrollSpec = remember(pagerState, scrollSpec) {
        p0.o_2(pagerState, scrollSpec)
    }

    val beyondBoundsModifier: Modifier
    if (userScrollEnabled) {
        // This remember runs only while userScrollEnabled is true. When it is false, the modifier
        // is the empty Modifier and no beyond-bounds state exists.
        val beyondBoundsState = remember(pagerState, beyondViewportPageCount) {
            p0.n_2(pagerState, beyondViewportPageCount)
        }
        beyondBoundsModifier = androidx.compose.foundation.lazy.layout.a_2.a(
            beyondBoundsState, pagerState.v, Orientation.Horizontal
        )
    } else {
        beyondBoundsModifier = Modifier
    }
    // The caller's modifier comes first, followed by pagerState.y and then pagerState.w, so the
    // caller's modifiers sit outside the pager's own.
    val semanticsModifier = androidx.compose.foundation.lazy.layout.a_2.b(
        modifier.then(pagerState.y).then(pagerState.w), itemProvider, semanticState, Orientation.Horizontal, userScrollEnabled
    )
    // The extra input modifier is added only when scrolling is enabled. The else branch adds
    // nothing, because chaining Modifier leaves the chain unchanged.
    val contentModifier = if (userScrollEnabled) {
        semanticsModifier.then(x1.n_2.a(Modifier, false, B0.e5_2(false, pagerState, coroutineScope)))
    } else {
        semanticsModifier.then(Modifier)
    }
    // The beyond-bounds modifier comes after the semantics chain, and nestedScroll with a null
    // dispatcher is applied last, after the scroll and other modifiers.
    o0.I_2.a(
        itemProvider,
        androidx.compose.foundation.a_2.e(
            contentModifier.then(beyondBoundsModifier), pagerState, Orientation.Horizontal, userScrollEnabled,
            pagerFlingBehavior, pagerState.r, false, overscrollEffect, pagerScrollSpec
        ).then(j1.C_2.b(Modifier, pagerState, e0.j(pagerState, 4)))
            .nestedScroll(nestedScrollConnection, null),
        pagerState.u,
        measurePolicy
    )
}
