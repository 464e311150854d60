package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.contract.ui.LifecycleNavigationAction
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Shows a [ContinueButton] whose click action is bound to [backStackEntry] and [navController].
 */
@Composable
fun NavEntryContent(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
) {
    // Keyed on both entry and controller, so the same action instance survives recomposition and
    // is rebuilt only when either of them changes.
    val onContinueClicked = remember(backStackEntry, navController) {
        LifecycleNavigationAction(backStackEntry, navController, 0)
    }
    ContinueButton(
        onContinueClicked = onContinueClicked
    )
}

/**
 * Fast cube root approximation from the float bits, refined by two Newton steps.
 */
fun cubeRoot(value: Float): Float {
    // This bit trick gives only a rough first guess; the two Newton steps below supply the
    // accuracy.
    val estimate = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
    // Newton step for x³ = value: x − (x − value/x²)/3, which equals (2x + value/x²)/3. With value
    // 8 and x = 2, it stays at 2.
    val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
    return refined - (refined - value / (refined * refined)) * 0.33333334f
}

/**
 * Linear interpolation from [start] to [stop] by [fraction].
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float =
    fraction * stop + (1 - fraction) * start

/**
 * Linear interpolation from [start] to [stop] by [fraction], rounded to the nearest int.
 */
fun lerpInt(fraction: Float, start: Int, stop: Int): Int =
    start + Math.round((stop - start).toDouble() * fraction).toInt()
