package app.charging4

/** Id of a provider (contract issuer). */
@JvmInline
value class ProviderId(val value: String) {
    override fun toString(): String = "ProviderId(value=$value)"
}
