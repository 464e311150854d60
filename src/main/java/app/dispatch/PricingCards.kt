package app.dispatch

import app.charging4.StartTimePricing

/**
 * The pricing card of the active charge processes: the price that applies now, shown once loaded,
 * and a footnote (title and body) under it in both states.
 */
data class PricingCardState(
    val loading: Boolean,
    val price: StartTimePricing,
    val footnoteTitle: String,
    val footnoteBody: String,
)
