package app.ui.components

import app.ui.components.ComposeComponents2 as LazyListComponents

import androidx.compose.material3.SwipeToDismissBoxState
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * When visible, waits dismissDelay and then calls onDone. Otherwise it moves the anchored state
 * toward Settled.
 */
suspend fun SheetSettleCoroutine(onDone: Function0<*>, sheetStateRef: Ref.ObjectRef<*>, visibleState: MutableState<Any?>) {
    if (visibleState.value as Boolean) {
        delay(LazyListComponents.dismissDelay)
        onDone.invoke()
    }
    else {
        // Throws if the ref does not hold a SwipeToDismissBoxState.
        val sheetState = sheetStateRef.element as SwipeToDismissBoxState
        // Animates the swipe back to its settled position.
        sheetState.reset()
    }

}
