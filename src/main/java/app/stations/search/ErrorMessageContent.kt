/*
 * Renders a parameterless footer row with one fixed string resource and a 16 dp trailing icon. It
 * uses the same padding, alignment and typography as EmptyMessageContent.
 */
package app.stations.search

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTypography
import app.ui.icons.TrailingIcon

@Composable
fun ErrorMessageContent() {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The favourites' link to all of them: the text EmptyMessageContent shows while collapsed.
        val message = stringResource(2131951961)
        // The 8 dp end padding sets the gap between the label and the icon, the same gap
        // EmptyMessageContent uses.
        Text(
            text = message,
            modifier = Modifier.padding(end = 8.dp),
            style = LocalAppTypography.current.labelLarge
        )
        // The icon is decorative because contentDescription is null, so screen readers announce
        // only the label.
        Icon(
            imageVector = TrailingIcon,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}
