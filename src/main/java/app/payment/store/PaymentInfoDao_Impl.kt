/*
 * Room-backed implementation of the payment-info DAO. Reads run as blocking calls on the database,
 * and saves are passed, along with this DAO, to a top-level helper; the DAO's insert and update
 * adapters are public fields.
 */
package app.payment.store

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.filter.ContentAction
import app.payment.PaymentInfoEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PaymentInfoDao_Impl(
  public val db: RoomDatabase,
) : PaymentInfoDao() {
  public val insertAdapter: EntityInsertAdapter<Any> = StoreEntityInsertAdapter(db, 0)

  public val updateAdapter: EntityDeleteOrUpdateAdapter<Any> = EntityUpdateAdapter(db, 0)

  /**
   * Runs ContentAction with the operator id as a blocking, read-only call outside a transaction,
   * then casts the untyped result back to a nullable entity.
   */
  public override fun getPaymentInfo(operatorId: String): PaymentInfoEntity? =
      performBlocking<Any?>(db, true, false, ContentAction(operatorId, this)) as PaymentInfoEntity?

  public override suspend fun savePaymentInfo(entity: PaymentInfoEntity) {
    saveOperator(this, entity)
  }
}
