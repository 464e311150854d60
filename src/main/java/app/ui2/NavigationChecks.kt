/*
 * Hosts the operator screen route and a set of index checks. OperatorRoute collects the view
 * model's two state flows as Compose state, then passes them to OperatorScreen together with a
 * guarded back action and a reload reference. checkIndex and checkFromToIndex throw
 * IndexOutOfBoundsException with a lenientFormat message chosen case by case, and
 * outOfBoundsMessage supplies the text for a single bound. A negative size throws
 * IllegalArgumentException while the message is being built.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.operator.OperatorViewModel
import com.google.common.base.Strings.lenientFormat

@Composable
fun OperatorRoute(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    navGraphBackStackEntry: NavBackStackEntry,
    viewModel: OperatorViewModel = hiltViewModel(navGraphBackStackEntry)
) {
    val operatorState = viewModel.operatorState.collectAsState()
    val contentState = viewModel.contentState.collectAsState()
    OperatorScreen(
        {
            // Only leave the screen while this entry is still the resumed destination
            if (backStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // After the pop this entry is no longer resumed, so a repeated tap during the exit
                // cannot pop a second entry.
                navController.popBackStack()
            }
        },
        operatorState,
        contentState,
        null,
        viewModel::reloadOperator
    )
}

fun checkIndex(index: Int, size: Int) {
    // The valid range is 0 to size minus 1. For example, index 3 with size 3 gives "index (3) must
    // be less than size (3)".
    if (index !in 0 until size) {
        throw IndexOutOfBoundsException(
            when {
                index < 0 -> lenientFormat("%s (%s) must not be negative", "index", index)
                // This branch is reached only with a non-negative index. Any index fails the range
                // check when size is negative.
                size < 0 -> throw IllegalArgumentException("negative size: $size")
                else -> lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            }
        )
    }
}

fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
    // The call passes only when 0 ≤ fromIndex ≤ toIndex ≤ size. The when block then reports the
    // first bound that is broken.
    if (fromIndex !in 0..toIndex || toIndex !in fromIndex..size) {
        throw IndexOutOfBoundsException(
            when {
                // For example, fromIndex 2, toIndex 1 and size 5 keep both bounds within size and
                // fall through to "end index (1) must not be less than start index (2)".
                fromIndex !in 0..size -> outOfBoundsMessage("start index", fromIndex, size)
                toIndex !in 0..size -> outOfBoundsMessage("end index", toIndex, size)
                else -> lenientFormat(
                    "end index (%s) must not be less than start index (%s)",
                    toIndex,
                    fromIndex
                )
            }
        )
    }
}


/**
 * For example, ("end index", 7, 5) gives "end index (7) must not be greater than size (5)". An
 * index of exactly size is accepted here.
 */
fun outOfBoundsMessage(name: String, index: Int, size: Int): String = when {
    index < 0 -> lenientFormat("%s (%s) must not be negative", name, index)
    size < 0 -> throw IllegalArgumentException("negative size: $size")
    else -> lenientFormat("%s (%s) must not be greater than size (%s)", name, index, size)
}
