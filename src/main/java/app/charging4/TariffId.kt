/*
 * Wraps a tariff id string; the lazy sample holds one random UUID.
 */
package app.charging4

import java.util.UUID.randomUUID

@JvmInline
value class TariffId(val value: String) {

    companion object {
        val lazyInstance = lazy { TariffId(randomUUID().toString()) }
    }
}
