/*
 * Starts either a phone dial screen or an e-mail chooser for the single contact string in value.
 * If no activity can handle the intent, it sets the flag on onFailure instead of letting the
 * exception escape.
 */
package app.transactions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui.ToggleState

class ContactActionLauncher(
    val context: Context,
    val value: String,
    val onFailure: ToggleState,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        // Kind 0 dials value as a tel: URI. Any other kind sends a mailto SENDTO intent that lists
        // value as the only recipient.
        when (kind) {
            0 -> {
                val intent = Intent("android.intent.action.DIAL")
                intent.data = Uri.parse("tel:$value")
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    onFailure.setFlag(true)
                }
            }
            else -> {
                val uri = Uri.Builder().scheme("mailto").build()
                val intent = Intent("android.intent.action.SENDTO", uri).apply {
                    putExtra("android.intent.extra.EMAIL", arrayOf(value))
                }
                try {
                    context.startActivity(Intent.createChooser(intent, "E-Mail"))
                } catch (e: ActivityNotFoundException) {
                    onFailure.setFlag(true)
                }
            }
        }
    }
}
