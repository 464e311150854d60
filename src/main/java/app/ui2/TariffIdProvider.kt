package app.ui2

import app.charging4.TariffId

/** Tariff ids for the sample pricing data. */
object TariffIdProvider {
    /** The one sample tariff id of this process. */
    fun defaultTariffId(): TariffId = TariffId.lazyInstance.value
}
