package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import de.syletec.ladeapp.R

/**
 * The welcome screen, the start of the intro graph (OnboardingRoute): the intro pictures over the
 * intro background and a continue button, which leads to the welcome selection
 * (OnboardingDetailsRoute). Taps while the entry is not resumed (during a transition) are dropped.
 */
@Composable
fun WelcomeScreen(navController: NavController, backStackEntry: NavBackStackEntry) {
    val onContinue = remember(navController, backStackEntry) {
        {
            if (backStackEntry.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                navController.navigate(OnboardingDetailsRoute)
            }
        }
    }
    Box(Modifier.fillMaxSize()) {
        Image(
            painterResource(R.drawable.img_intro_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Bottom),
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Image(painterResource(R.drawable.img_intro_left), contentDescription = null, Modifier.weight(1f))
                Image(painterResource(R.drawable.img_intro_right), contentDescription = null, Modifier.weight(1f))
            }
            Text(stringResource(R.string.login_welcome), style = MaterialTheme.typography.headlineMedium)
            Button(onClick = onContinue, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.continue_button))
            }
        }
    }
}
