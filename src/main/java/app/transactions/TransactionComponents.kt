package app.transactions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components.bridge

/** Compiled-form entries of small transaction texts, as the Java restart lambdas call them. */
object TransactionComponents {

    /** [text] in the body style. */
    @JvmStatic
    fun ShowText(text: String, modifier: Modifier?, composer: Composer, changed: Int) =
        bridge(composer) { Text(text, modifier ?: Modifier, style = MaterialTheme.typography.bodyMedium) }

    /** A button with [phoneNumber] that opens the dialer with it (a call to the operator). */
    @JvmStatic
    fun ShowCallButton(phoneNumber: String?, composer: Composer, changed: Int) =
        bridge(composer) { PhoneButton(phoneNumber, Icons.Filled.Call, tonal = true) }

    /** An outlined button with [phoneNumber] that opens the dialer with it. */
    @JvmStatic
    fun ShowPhoneButton(phoneNumber: String?, composer: Composer, changed: Int) =
        bridge(composer) { PhoneButton(phoneNumber, Icons.Filled.Phone, tonal = false) }
}

/** [phoneNumber] on a button that fills it into the dialer; nothing without a number. */
@Composable
private fun PhoneButton(phoneNumber: String?, icon: ImageVector, tonal: Boolean) {
    if (phoneNumber.isNullOrBlank()) return
    val context = LocalContext.current
    val dial = {
        // ACTION_DIAL only fills in the number; a device without a dialer ignores the click.
        try {
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
        } catch (e: ActivityNotFoundException) {
        }
        Unit
    }
    val content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text(phoneNumber)
    }
    if (tonal) FilledTonalButton(onClick = dial, content = content) else OutlinedButton(onClick = dial, content = content)
}
