package app.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback as ActionCallbacks

class DatabaseConfiguration(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: ActionCallbacks,
    @JvmField val inMemory: Boolean,
    @JvmField val allowDataLoss: Boolean
)
