package app.charging4

/** Id of a charge point operator. */
@JvmInline
value class OperatorId(val value: String) {
    override fun toString(): String = "OperatorId(value=$value)"
}
