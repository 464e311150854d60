package app.payment.store

import androidx.sqlite.SQLiteConnection
import app.payment.PaymentInfoEntity

// Writes the payment info on the given connection: case 0 inserts it, any other case updates it.
class ConnectionCallback(
    val database: PaymentInfoDao_Impl,
    val entity: PaymentInfoEntity,
    val caseIndex: Int
) : (SQLiteConnection) -> Unit {

    override fun invoke(connection: SQLiteConnection) {
        when (caseIndex) {
            // Only 0 inserts; every other value, including negative ones, falls through to the
            // update adapter.
            0 -> database.insertAdapter.insert(connection, entity)
            else -> database.updateAdapter.handle(connection, entity)
        }
    }
}
