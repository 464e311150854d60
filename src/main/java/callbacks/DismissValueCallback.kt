package callbacks

import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * confirmValueChange of a swipe-to-dismiss state: a swipe past the threshold marks the item as
 * dismissed in [dismissedState] and is accepted. [kind] is the lambda's case; only 2 exists.
 * [stateRef] holds the swipe state once it is created.
 */
class DismissValueCallback(
    private val kind: Int,
    private val stateRef: Ref.ObjectRef<*>,
    private val dismissedState: MutableState<Any?>,
) : (SwipeToDismissBoxValue) -> Boolean {
    override fun invoke(value: SwipeToDismissBoxValue): Boolean {
        if (value != SwipeToDismissBoxValue.Settled) {
            dismissedState.value = true
        }
        return true
    }
}
