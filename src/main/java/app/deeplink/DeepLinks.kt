/*
 * Holds the app's deep-link URIs in the ladeapp scheme: templates whose {name} placeholders are
 * literal text, plain destinations, and base URIs. The two builder functions extend a base URI
 * with path segments to make concrete links in the same shape as the matching template.
 */
package app.deeplink

import android.net.Uri

object DeepLinks {

    /* Static destinations */
    // templates with placeholders
    val transactionDetailsUri: Uri =
        Uri.parse("ladeapp://transaction/details?transactionId={transactionId}")
    val invoiceDetailsUri: Uri =
        Uri.parse("ladeapp://invoice/details?invoiceId={invoiceId}")
    /**
     * The placeholder order stationId, chargePointId, redirectAction is the order in which
     * buildChargingSummaryUri appends its segments, so the two must change together.
     */
    val adhocChargingSummaryUri: Uri =
        Uri.parse("ladeapp://charging/adhoc/summary/{stationId}/{chargePointId}/{redirectAction}")
    val registrationConfirmationUri: Uri =
        Uri.parse("ladeapp://registration/confirmation/{redirectAction}")
    val addContractConfirmationUri: Uri =
        Uri.parse("ladeapp://addcontract/confirmation/{redirectAction}")
    val stationMapUri: Uri =
        Uri.parse("ladeapp://map/station/{stationId}")
    // destinations without arguments
    val transactionUri: Uri = Uri.parse("ladeapp://transaction")
    val invoiceUri: Uri = Uri.parse("ladeapp://invoice")
    /** Same as [invoiceUri]. */
    val invoicesUri: Uri get() = invoiceUri
    // base uris
    val adhocChargingSummaryBaseUri: Uri =
        Uri.parse("ladeapp://charging/adhoc/summary")
    val registrationConfirmationBaseUri: Uri =
        Uri.parse("ladeapp://registration/confirmation")
    val addContractConfirmationBaseUri: Uri =
        Uri.parse("ladeapp://addcontract/confirmation")
    val stationMapBaseUri: Uri =
        Uri.parse("ladeapp://map/station")

    /* Builder destinations */
    fun buildChargingSummaryUri(
        stationId: String,
        chargePointId: String,
        redirectAction: String?
    ): Uri =
        adhocChargingSummaryBaseUri
            .buildUpon()
            .appendPath(stationId)
            .appendPath(chargePointId)
            .appendPath(redirectAction)
            .build()

    fun buildAddContractConfirmationUri(redirectAction: String): Uri =
        addContractConfirmationBaseUri
            .buildUpon()
            .appendPath(redirectAction)
            .build()
}
