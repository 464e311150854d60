/*
 * Shows dialog destinations of a DialogNavigator's back stack as platform Dialogs, each hosting
 * its content through NavHostContent. DialogNavHost takes the first list of visible entries from
 * the back stack, keeping those whose lifecycle is at least STARTED. DialogEntries then keeps that
 * list up to date by watching each entry's lifecycle. Transitions are completed in one of two
 * places: when a dialog leaves the composition, or by the LaunchedEffect for entries that are gone
 * and no longer composed. computeLayoutFlags packs bold and style flags into an Int.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator

@Composable
fun DialogNavHost(navigator: DialogNavigator) {
    val saveableStateHolder = rememberSaveableStateHolder()
    val backStack = navigator.backStack.collectAsState()
    val isInspecting = LocalInspectionMode.current

    // Filter entries to only include those with at least STARTED lifecycle (all of them in inspection mode)
    val visibleBackStackEntries = remember(backStack.value) {
        mutableStateListOf<NavBackStackEntry>().also { entries ->
            entries.addAll(
                backStack.value.filter {
                    val underDialogLifecycle =
                        isInspecting || it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                    underDialogLifecycle
                }
            )
        }
    }

    // The full back stack is passed, not the filtered list, so that every entry gets an observer
    // that can add it back when it starts.
    val dialogsInCompositionBackQueue = backStack.value
    DialogEntries(visibleBackStackEntries, dialogsInCompositionBackQueue)

    val dialogStack = navigator.transitionInProgress.collectAsState()

    // Holds the entries whose Dialog content is composed right now, filled and emptied by the
    // DisposableEffect inside each Dialog.
    val dialogsInComposition = remember {
        mutableStateListOf<NavBackStackEntry>()
    }
    // Show any dialog destination entries with STARTED lifecycle
    visibleBackStackEntries.forEach { backStackEntry ->
        val destination = backStackEntry.destination as DialogNavigator.Destination

        // Remembered per navigator and entry, so each recomposition passes the same dismiss lambda
        // to Dialog.
        val dialogOnDismissRequest = remember(navigator, backStackEntry) {
            {
                navigator.dismiss(backStackEntry)
            }
        }

        androidx.compose.ui.window.Dialog(
            onDismissRequest = dialogOnDismissRequest,
            properties = destination.dialogProperties
        ) {
            // onTransitionComplete runs before the entry is removed from dialogsInComposition, so
            // the navigator learns that a popped dialog's exit is finished.
            DisposableEffect(backStackEntry) {
                dialogsInComposition.add(backStackEntry)
                onDispose {
                    navigator.onTransitionComplete(backStackEntry)
                    dialogsInComposition.remove(backStackEntry)
                }
            }
            NavHostContent(backStackEntry, saveableStateHolder) {
                destination.content(backStackEntry)
            }
        }
    }

    // Complete the transitions of entries whose dialogs are no longer shown
    LaunchedEffect(dialogStack.value, dialogsInComposition) {
        // Entries still in dialogsInComposition are skipped here, because their Dialog's onDispose
        // completes them.
        dialogStack.value.forEach { entry ->
            if (!navigator.backStack.value.contains(entry) && !dialogsInComposition.contains(entry)) {
                navigator.onTransitionComplete(entry)
            }
        }
    }
}

/**
 * Adds each back stack entry to the visible list on ON_START and removes it on ON_STOP. The effect
 * lambda is remembered per inspection flag, list and entry, and DisposableEffect is keyed on the
 * entry's lifecycle and that lambda. The observer is therefore registered again only when one of
 * these changes, and it is removed when the effect is disposed.
 */
@Composable
fun DialogEntries(
    visibleDialogEntries: MutableList<NavBackStackEntry>,
    dialogsInCompositionBackQueue: Collection<NavBackStackEntry>
) {
    val isInspecting = LocalInspectionMode.current

    dialogsInCompositionBackQueue.forEach { dialogEntry ->
        val dialogLifecycle = dialogEntry.lifecycle
        val dialogEntryEffect = remember<DisposableEffectScope.() -> DisposableEffectResult>(
            isInspecting,
            visibleDialogEntries,
            dialogEntry
        ) {
            {
                // Keep the entry in the visible list while its lifecycle is started
                if (isInspecting && !visibleDialogEntries.contains(dialogEntry)) {
                    // In inspection mode no lifecycle events are waited for: the entry is added as
                    // soon as the effect starts.
                    visibleDialogEntries.add(dialogEntry)
                }
                val dialogEntryObserver = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_START && !visibleDialogEntries.contains(dialogEntry)) {
                        // The contains check avoids a duplicate when the entry was already put in
                        // the list by DialogNavHost's STARTED filter.
                        visibleDialogEntries.add(dialogEntry)
                    }
                    if (event == Lifecycle.Event.ON_STOP) {
                        // Once removed, the entry drops out of DialogNavHost's loop, which takes
                        // its Dialog out of the composition.
                        visibleDialogEntries.remove(dialogEntry)
                    }
                }
                dialogEntry.lifecycle.addObserver(dialogEntryObserver)
                // When the effect leaves the Composition, remove the observer
                onDispose {
                    dialogEntry.lifecycle.removeObserver(dialogEntryObserver)
                }
            }
        }

        DisposableEffect(dialogLifecycle, dialogEntryEffect)
    }
}

// Flag 1 for weights of at least W600, flag 2 for style value 1; both together give 3
fun computeLayoutFlags(fontWeight: FontWeight, fontStyle: Int): Int {
    val l = if (fontWeight >= FontWeight.W600) 1 else 0
    val t = if (fontStyle == 1) 1 else 0
    // Example: W700 with style 1 gives 3, W400 with style 1 gives 2, W600 with style 0 gives 1,
    // and W500 with style 0 gives 0.
    return if (t != 0 && l != 0) 3 else if (l != 0) 1 else if (t != 0) 2 else 0
}
