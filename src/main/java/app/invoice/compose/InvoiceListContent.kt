/*
 * Lays out ten form fields as a full-width column of rows, each a checkbox beside its label, in
 * parameter order.
 */
package app.invoice.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.FieldState

/** The ten fields of the invoice list, each as a checkbox row with its label, in the given order. */
@Composable
fun InvoiceListContent(
    first: FieldState,
    second: FieldState,
    third: FieldState,
    fourth: FieldState,
    fifth: FieldState,
    sixth: FieldState,
    seventh: FieldState,
    eighth: FieldState,
    ninth: FieldState,
    tenth: FieldState,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth()) {
        // The fields go into one list so every row is built the same way, first at the top and
        // tenth at the bottom.
        listOf(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth).forEach { field ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The checkbox holds no state of its own: it shows field.checked and passes taps
                // to field.onCheckedChange, so it only changes once the caller updates that field.
                Checkbox(checked = field.checked, onCheckedChange = field.onCheckedChange)
                Text(field.label)
            }
        }
    }
}
