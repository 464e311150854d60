package app.dispatch

import app.charging4.PricingDetails

/** Lazy-list key of a day's pricing (UnitLambda kind 25): its date, one entry per day. */
val PricingDetails.id: String
    get() = date.toString()
