/*
 * Converts one incoming value, chosen by kind, into the argument the wrapped callback expects.
 * Most kinds unwrap an id or a selection and return Unit. Kind 0 returns true and kind 4 returns
 * the callback's own result.
 */
package app.ui.components

import com.google.mlkit.vision.barcode.common.Barcode
import app.fenrelio.CardInfo
import app.charging4.ChargingSpeed
import app.charging4.DocumentToAccept
import app.charging4.PlugType
import app.charging4.Transaction
import app.charging.nav.PaymentMethodResult
import app.ui.SelectionItemState
import de.syletec.ladeapp.screens.creditcardform.CreditCardResponse
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

class CallbackMapper(private val kind: Int, private val callback: Function1<Any?, Any?>) : (Any) -> Any? {
    override fun invoke(value: Any): Any? {
        when (kind) {
            0 -> {
                val annotated = value as AnnotatedString.Range<*>
                // The range's item must be a String; it becomes the full text of a new
                // TextFieldValue.
                callback.invoke(TextFieldValue(annotated.item as String))
                return true
            }
            1 -> {
                callback.invoke((value as Transaction).id)
                return Unit
            }
            2 -> {
                callback.invoke(value as PaymentMethodResult)
                return Unit
            }
            3 -> {
                callback.invoke((value as DocumentToAccept).id)
                return Unit
            }
            4 -> {
                // Kind 4 passes the value through unchanged and hands back whatever the callback
                // returns.
                return callback.invoke(value)
            }
            5 -> {
                // The list must be non-empty, since first() throws otherwise; only the first
                // barcode is read, and a null rawValue skips the callback.
                val barcodes = value as List<*>
                val rawValue = (barcodes.first() as Barcode).rawValue
                if (rawValue != null) {
                    callback.invoke(rawValue)
                }
                return Unit
            }
            6 -> {
                callback.invoke(value as CreditCardResponse)
                return Unit
            }
            7 -> {
                // Kinds 7 and 8 pass every selected id, in list order, possibly as an empty list.
                val items = value as List<SelectionItemState>
                callback.invoke(
                    items.filter { it.isSelected }.map { it.id as CardInfo }
                )
                return Unit
            }
            8 -> {
                val items = value as List<SelectionItemState>
                callback.invoke(
                    items.filter { it.isSelected }.map { it.id as PlugType }
                )
                return Unit
            }
            else -> {
                // Only the first selected item counts; with none selected the callback receives
                // null.
                val items = value as List<SelectionItemState>
                val selected = items.firstOrNull { it.isSelected }
                callback.invoke(if (selected != null) selected.id as ChargingSpeed else null)
                return Unit
            }
        }
    }
}
