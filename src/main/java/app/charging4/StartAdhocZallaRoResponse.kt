/*
 * Pairs a ZallaRo with a redirect URL and an optional user id, and the mock leaves the id null.
 */
package app.charging4

data class StartAdhocZallaRoResponse(
	val zallaRo: ZallaRo,
	val redirectUrl: String,
	val payoneUserId: Long?,
) {
	companion object {
		val MOCK =
			StartAdhocZallaRoResponse(
				zallaRo = ZallaRo.STARTED_SAMPLE,
				redirectUrl = "ladeapp://ad-hoc-payment-confirmed",
				payoneUserId = null,
			)
	}
}
