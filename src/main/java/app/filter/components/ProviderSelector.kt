package app.filter.components

import android.content.Context
import app.charging4.Provider

/** Label of a provider filter chip: the provider's name. */
class ProviderSelector(private val provider: Provider) : (Context) -> String {
    override fun invoke(context: Context): String = provider.name

    override fun toString(): String = "ProviderSelector(provider=${provider.name})"
}
