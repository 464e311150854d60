package app.data

/** The largest whole amount a user may enter in an amount field; [maxAmount] is inclusive. */
data class AmountLimit(val maxAmount: Int)
