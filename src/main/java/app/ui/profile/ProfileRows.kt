package app.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.navigation.routes.ProfileScreenActions
import app.ui.components.bridge
import de.syletec.ladeapp.R

/**
 * The session row at the end of the profile list: while [loggedIn] a log-out button running
 * [current]'s session action, else a log-in button running [other]'s.
 */
@Composable
fun SessionRow(current: ProfileScreenActions, other: ProfileScreenActions, loggedIn: Boolean, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        if (loggedIn) {
            TextButton(onClick = current.sessionActions.onLogoutClick) { Text(stringResource(2131952811)) }
        } else {
            TextButton(onClick = other.sessionActions.onLoginClick) { Text(stringResource(R.string.login_button)) }
        }
    }
}

/** The profile list's rows as compiled callers call them (composer and flags last). */
object ProfileRows {
    @JvmStatic
    fun comparisonRow(
        current: ProfileScreenActions, other: ProfileScreenActions, loggedIn: Boolean, modifier: Modifier?, composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = bridge(composer) { SessionRow(current, other, loggedIn, modifier ?: Modifier) }
}
