/*
 * Returns column-scoped content that shows a full-width linear progress indicator unless compact
 * is true, in which case nothing is emitted. screenIndex only chooses the number handed to
 * OnboardingProgressAction together with progress. Apart from that number, each branch is
 * identical, so a change to one branch usually has to be repeated in the others.
 */
package app.customerform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.foundation.layout.ColumnScope
import onboarding.OnboardingProgressAction
import app.createcontract.registration.OnboardingProgress
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** Top-bar options of a screen: an action bound to [progress], left out when [compact]; [screenIndex] picks the action. */
internal fun TopBarOptionsContent(
    compact: Boolean,
    progress: OnboardingProgress,
    screenIndex: Int
): @Composable ColumnScope.() -> Unit = {
    when (screenIndex) {
        // Index 0 maps to 1, and the numbers skip 2: index 1 maps to 3 and index 2 maps to 4.
        0 -> {
            // With compact set to true this branch emits nothing, and the column stays empty.
            if (!compact) {
                // Keying remember on progress rebuilds the action only when a different progress
                // arrives, so recompositions caused by other state reuse the same object.
                LinearProgressIndicator(
                    progress = remember(progress) { OnboardingProgressAction(progress, 1) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        1 -> {
            if (!compact) {
                LinearProgressIndicator(
                    progress = remember(progress) { OnboardingProgressAction(progress, 3) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        2 -> {
            if (!compact) {
                LinearProgressIndicator(
                    progress = remember(progress) { OnboardingProgressAction(progress, 4) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        else -> {
            // Every other index lands here and uses 5, including negative indices and anything
            // above 2; for example, index 7 gives 5.
            if (!compact) {
                LinearProgressIndicator(
                    progress = remember(progress) { OnboardingProgressAction(progress, 5) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
