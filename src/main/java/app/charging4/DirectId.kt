package app.charging4

/** Short id printed on a charge point for starting directly. */
@JvmInline
value class DirectId(val value: String) {
    override fun toString(): String = "DirectId(value=$value)"
}
