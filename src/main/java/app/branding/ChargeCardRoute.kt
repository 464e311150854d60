package app.branding

import kotlinx.serialization.Serializable

/** Graph route of the branding screen reached from the charging cards (its start is BrandingRoute). */
@Serializable
data object ChargeCardRoute
