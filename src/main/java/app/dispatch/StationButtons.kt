package app.dispatch

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.syletec.ladeapp.R

// Buttons that compiled Java restart lambdas (DispatchLambda2) call in their compiled form
// (onClick, modifier, composer, changed): a modifier without default gives exactly that signature.

/** The buttons of a station's detail. */
object StationButtons {

    /** Opens the route to the station ([onClick]): an outlined button with the directions icon. */
    @JvmStatic
    @Composable
    fun RouteButton(onClick: () -> Unit, modifier: Modifier) {
        OutlinedButton(onClick = onClick, modifier = modifier) {
            Icon(Icons.Filled.Directions, contentDescription = null, modifier = Modifier.size(ButtonDefaults.IconSize))
            Spacer(Modifier.width(ButtonDefaults.IconSpacing))
            Text(stringResource(R.string.station_route))
        }
    }
}

/** The continue button of the location intro (kept under the name its restart lambda uses). */
object MapControls {

    @JvmStatic
    @Composable
    fun ContinueButton(onClick: () -> Unit, modifier: Modifier) {
        app.ui3.ContinueButton(onClick, modifier)
    }
}

/** The buttons of a running charge. */
object ChargingButtons {

    /** Opens the charge's details ([onClick]). */
    @JvmStatic
    @Composable
    fun DetailsButton(onClick: () -> Unit, modifier: Modifier) {
        TextButton(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.show_details)) }
    }
}
