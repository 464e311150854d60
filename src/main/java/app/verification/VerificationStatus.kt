package app.verification

/** Where the verification of a charging card stands. */
sealed interface VerificationStatus

/** The card was verified. */
data object Verified : VerificationStatus

/** The verification of the card failed, with the [error] when one is known. */
data class VerificationFailed(val error: Throwable?) : VerificationStatus
