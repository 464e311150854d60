/*
 * Removes the rows of one of three tables whose updated_at is not equal to a cutoff instant:
 * tableIndex 0 selects providers, 1 customers and any other value document acceptances. It is a
 * function over a SQLiteConnection, so the caller supplies the connection and runs it; each call
 * prepares, binds, steps and closes one DELETE statement.
 */
package app.dao

import androidx.sqlite.SQLiteConnection
import java.time.Instant
import app.support.InstantConverter

// Deletes the rows of one table whose updated_at differs from the cutoff; tableIndex picks the table.
class StaleRowDeleter(
    owner: CustomerAggregateDao,
    val cutoff: Instant,
    val tableIndex: Int,
) : (SQLiteConnection) -> Unit {

    /**
     * Example: a cutoff of 5000 ms keeps rows stamped 5000 and deletes the rest. Rows whose
     * updated_at is NULL are kept, since != against NULL is never true in SQL, and a NULL
     * parameter deletes nothing.
     */
    override fun invoke(connection: SQLiteConnection) {
        when (tableIndex) {
            0 -> {
                val sql = "DELETE FROM provider_entity WHERE updated_at != ?"
                val statement = connection.prepare(sql)
                try {
                    val param = InstantConverter.toEpochMillis(cutoff)
                    when (param) {
                        null -> statement.bindNull(1)
                        else -> statement.bindLong(1, param)
                    }
                    statement.step()
                } finally {
                    // Closing in finally releases the statement even when step throws.
                    statement.close()
                }
            }

            1 -> {
                val sql = "DELETE FROM customer_entity WHERE updated_at != ?"
                val statement = connection.prepare(sql)
                try {
                    val param = InstantConverter.toEpochMillis(cutoff)
                    when (param) {
                        null -> statement.bindNull(1)
                        else -> statement.bindLong(1, param)
                    }
                    statement.step()
                } finally {
                    statement.close()
                }
            }

            else -> {
                val sql = "DELETE FROM document_acceptance_entity WHERE updated_at != ?"
                val statement = connection.prepare(sql)
                try {
                    val param = InstantConverter.toEpochMillis(cutoff)
                    when (param) {
                        null -> statement.bindNull(1)
                        else -> statement.bindLong(1, param)
                    }
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
    }
}
