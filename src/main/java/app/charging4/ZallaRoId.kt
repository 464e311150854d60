package app.charging4

/** Id of a charge process. */
@JvmInline
value class ZallaRoId(val value: String) {
    override fun toString(): String = "ZallaRoId(value=$value)"
}
