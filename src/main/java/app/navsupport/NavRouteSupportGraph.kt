/*
 * Route data for the support screen. It flattens an optional operator into nullable strings so the
 * route can be serialized, and a lazy value rebuilds an Operator from those fields on first
 * access.
 */
package app.navsupport

import app.charging4.Operator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable @SerialName("de.syletec.ladeapp.screens.support.NavRouteSupportGraph")
data class NavRouteSupportGraph(val hasOperator: Boolean,
		val operatorId: String?, val bdewId: String?, val name: String?, val logo: String?,
		val email: String?, val phoneNumber: String?, val providerId: String?) {
	/**
	 * Skipped by serialization, so after decoding it is created again and builds its value on
	 * first access.
	 */
	@Transient val lazyRoute = lazy(SupportGraphInitializer(this, 1))

	constructor(operator: Operator? = null, providerId: String?) :
		this(operator != null, operator?.id?.value, operator?.bdewId?.value, operator?.name, operator?.logo?.imageUri,
			operator?.contact?.email, operator?.contact?.phoneNumber, providerId)

	/**
	 * Only the placemark id is kept, stored in the bdewId field, with hasOperator set to false.
	 */
	constructor(placemarkId: String?, providerId: String?) :
		this(false, operatorId = null, bdewId = placemarkId, name = null,
			logo = null, email = null, phoneNumber = null, providerId = providerId)

	/** The general support, without an operator or a provider. */
	constructor() : this(null as Operator?, null)
}
