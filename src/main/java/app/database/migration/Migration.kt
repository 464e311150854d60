package app.database.migration

import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Base class for all migrations.
 *
 * Each migration can move between two versions that are defined by [startVersion] and [endVersion].
 */
abstract class Migration(
    @JvmField val startVersion: Int,
    @JvmField val endVersion: Int,
) {

    /**
     * Should run the necessary migrations.
     *
     * The default implementation forwards to the support database wrapped by the connection and throws
     * if the connection does not wrap one.
     *
     * @param connection The SQLite connection
     */
    open fun migrate(connection: SQLiteConnection) {
        // Only a SupportSQLiteConnection carries a support database to forward to; any other connection
        // type needs this overload overridden.
        if (connection !is SupportSQLiteConnection) {
            throw NotImplementedError(
                "Migration functionality with a provided SQLiteDriver requires " +
                    "overriding the migrate(SQLiteConnection) function."
            )
        }

        // Forwards to the support-database overload, which itself throws unless a subclass
        // overrides it.
        migrate(connection.db)
    }

    /**
     * Runs the necessary migrations on the given database provided by the support library.
     *
     * The default implementation throws [NotImplementedError].
     */
    open fun migrate(db: SupportSQLiteDatabase) {
        // Reached whenever a subclass overrides neither overload.
        throw NotImplementedError(
            "Migration functionality with a SupportSQLiteDatabase (without a provided " +
                "SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) " +
                "function."
        )
    }
}
