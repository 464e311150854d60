/*
 * Draws a full-width linear progress indicator for the onboarding progress, passing an action code
 * chosen from the variant number.
 */
package app.addcontract

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.createcontract.registration.OnboardingProgress
import androidx.compose.material3.LinearProgressIndicator
import onboarding.OnboardingProgressAction as TopBarAction
import androidx.compose.foundation.layout.ColumnScope

class ContractTopBarOptions(
    val result: OnboardingProgress,
    val variant: Int,
) {

    @Composable
    operator fun invoke(p1: ColumnScope) {
        // Each variant binds a different progress action to the same button
        val action = when (variant) {
            // Variant 0 maps to action 0 and 1 maps to 2, while any other value, including
            // negatives, maps to 6.
            0 -> 0
            1 -> 2
            else -> 6
        }
        // The action object is remembered with only result as its key, so a changed variant with
        // the same result keeps the earlier action.
        LinearProgressIndicator(
            remember(result) { TopBarAction(result, action) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
