package app.charging4

import java.time.LocalDate

/** A charging card whose contract ends soon: the contract's dates and the [provider] of the card. */
data class ExpiringCard(val contract: Period, val provider: Provider) {
    /** The contract's [endDate]; after [expiredAfter] the card counts as expired. */
    data class Period(val endDate: LocalDate, val expiredAfter: LocalDate)
}
