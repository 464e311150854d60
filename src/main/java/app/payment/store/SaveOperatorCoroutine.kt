package app.payment.store

import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import app.filter.ContentAction
import app.payment.PaymentInfoEntity

// Inserts the payment info, or updates it when a row for the operator already exists.
suspend fun saveOperator(database: PaymentInfoDao_Impl, entity: PaymentInfoEntity) {
    val host = database.db
    val query = ContentAction(entity.operatorId, database)

    // A null result means no row exists for this operatorId, so the write below inserts; otherwise
    // it updates.
    val existing = performBlocking<Any?>(host, false, true, query) as PaymentInfoEntity?
    if (existing == null) {
        performSuspending(host, false, true, ConnectionCallback(database, entity, 0))
    } else {
        performSuspending(host, false, true, ConnectionCallback(database, entity, 1))
    }
}
