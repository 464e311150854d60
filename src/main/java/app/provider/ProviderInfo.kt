package app.provider

import androidx.annotation.DrawableRes

/** A provider as a row of the profile list shows it: its [name] and logo drawable [iconRes]. */
data class ProviderInfo(val name: String, @DrawableRes val iconRes: Int)
