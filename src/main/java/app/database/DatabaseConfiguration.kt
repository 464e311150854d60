/*
 * Holds the database opening settings as public JVM fields, set once at construction and stored
 * unchecked.
 */
package app.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback

class DatabaseConfiguration(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: Callback,
    @JvmField val inMemory: Boolean,
    @JvmField val allowDataLoss: Boolean
)
