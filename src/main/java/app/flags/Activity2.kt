package app.flags

import android.content.Context
import app.modules.ProviderCheckResult
import app.modules.ProviderChecker

/** Picks which version of a named module to load, local or remote. */
interface Activity2 {
    fun checkProvider(context: Context, providerName: String, checker: ProviderChecker): ProviderCheckResult
}
