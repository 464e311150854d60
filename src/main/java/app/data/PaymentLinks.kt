package app.data

import android.net.Uri
import app.deeplink.DeepLinkSchemeRewriter
import app.deeplink.DeepLinks

/* The return links of the payment provider for an ad-hoc charge (PaymentViewModel). */

/** [uri] under the app's own scheme. */
internal fun DeepLinkSchemeRewriter.resolve(uri: Uri): Uri = withScheme(uri)

/** The charging summary of [chargePointId] at [stationId], reached with [redirectAction] (success, cancel, error). */
internal fun DeepLinks.getChargingSummaryUri(stationId: String, chargePointId: String, redirectAction: String?): Uri =
    buildChargingSummaryUri(stationId, chargePointId, redirectAction)
