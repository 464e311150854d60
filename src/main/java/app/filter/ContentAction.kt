/*
 * One callback type in which the mode picks what to do with the action string and the argument.
 * Modes 0 and 2 set a semantics content description, and mode 1 sets HTML text on a TextView. Mode
 * 3 loads one payment_info row, mode 4 adjusts a string, mode 5 compares a document id and mode 6
 * deletes favourites by station id. Any other mode loads the string as a URL into a WebView. The
 * side-effect modes return Unit, while modes 3, 4 and 5 return an entity or null, a String and a
 * Boolean.
 */
package app.filter

import app.billing.InvoiceUiUtils
import app.charging4.DocumentToAccept
import app.payment.PaymentInfoEntity
import app.payment.store.PaymentInfoDao
import app.text.StringsKt2
import android.text.Html
import android.webkit.WebView
import android.widget.TextView
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ContentAction(val action: String, val mode: Int) : Function1<Any?, Any?> {

   /**
    * The dao argument is not stored; this constructor only fixes mode 3, the payment_info lookup.
    */
   constructor(action: String, dao: PaymentInfoDao) : this(action, 3)

   override fun invoke(input: Any?): Any? {
      return when (mode) {
         0 -> {
            (input as SemanticsPropertyReceiver).contentDescription = action
            Unit
         }
         1 -> {
            (input as TextView).setText(Html.fromHtml(action, 0, null, null))
            Unit
         }
         2 -> {
            (input as SemanticsPropertyReceiver).contentDescription = action
            Unit
         }
         3 -> {
            val operatorId = action
            // The action string is bound as the operator_id parameter, and LIMIT 1 means at most
            // one row is read.
            val statement = (input as SQLiteConnection).prepare("SELECT * FROM payment_info WHERE operator_id = ? LIMIT 1")
            var entity: PaymentInfoEntity? = null
            try {
               statement.bindText(1, operatorId)
               // Each column lookup throws if the column is missing from the result, and the
               // finally block still closes the statement.
               val operatorIdIndex = getColumnIndexOrThrow(statement, "operator_id")
               val userIdIndex = getColumnIndexOrThrow(statement, "payone_user_id")
               val methodIndex = getColumnIndexOrThrow(statement, "payment_method")
               val maskedNumberIndex = getColumnIndexOrThrow(statement, "masked_credit_card_number")
               // step returns false when no row matches, which leaves entity null as the result.
               val hasRow = statement.step()
               var maskedNumber: String? = null
               if (hasRow) {
                  val id = statement.getText(operatorIdIndex)
                  // A NULL in payone_user_id or masked_credit_card_number becomes null in the
                  // entity.
                  val userId: Long? = if (statement.isNull(userIdIndex)) null else statement.getLong(userIdIndex)
                  val method = InvoiceUiUtils.paymentMethodFromString(statement.getText(methodIndex))
                  if (!statement.isNull(maskedNumberIndex)) {
                     maskedNumber = statement.getText(maskedNumberIndex)
                  }
                  entity = PaymentInfoEntity(id, userId, method, maskedNumber)
               }
            } finally {
               statement.close()
            }
            entity
         }
         4 -> {
            var text = input as String
            if (!StringsKt2.isBlank(text)) {
               // When StringsKt2.isBlank reports false, an input shorter than action is replaced
               // by action and a longer or equal one is kept. Otherwise action is prefixed to the
               // input. With action "abc", "x" gives "abc" and "abcd" stays.
               if (text.length < action.length) {
                  text = action
               }
            } else {
               text = action + text
            }
            text
         }
         5 -> (input as DocumentToAccept).id == action
         6 -> {
            val stationId = action
            val statement = (input as SQLiteConnection).prepare("DELETE FROM favorite WHERE station_id = ?")
            try {
               statement.bindText(1, stationId)
               // step runs the delete, which removes every favourite row with that station_id. The
               // statement is closed in finally even if binding or stepping throws.
               statement.step()
            } finally {
               statement.close()
            }
            Unit
         }
         else -> {
            (input as WebView).loadUrl(action)
            Unit
         }
      }
   }
}
