/*
 * Declares a Room database that exposes one DAO, supplied by a concrete subclass.
 */
package de.syletec.ladeapp.features.payment.impl.database

import androidx.room.RoomDatabase
import app.payment.store.PaymentInfoDao

abstract class PaymentInfoDatabase : RoomDatabase() {
    abstract fun paymentInfoDao(): PaymentInfoDao
}
