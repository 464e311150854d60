package app.database

import android.content.Context
import app.callbacks.ActionCallbacks

class DatabaseConfiguration(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: ActionCallbacks,
    @JvmField val inMemory: Boolean,
    @JvmField val allowDataLoss: Boolean
)
