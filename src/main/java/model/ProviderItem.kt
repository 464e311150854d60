package model

/** A charging provider as a row of a provider checklist. */
data class ProviderItem(val id: String, val name: String)
