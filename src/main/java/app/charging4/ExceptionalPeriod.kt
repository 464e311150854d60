/*
 * Holds a period's begin and end times, with two sample periods built lazily by MockDataFactory.
 */
package app.charging4

import app.syletec.preview.MockDataFactory
import java.time.OffsetDateTime

data class ExceptionalPeriod(
	val periodBegin: OffsetDateTime,
	val periodEnd: OffsetDateTime,
) {
	companion object {
		val MOCK by lazy { MockDataFactory.defaultMock5() }
		val TWO_SECONDS_MOCK by lazy { MockDataFactory.defaultMock6() }
	}
}
