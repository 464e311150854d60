// Stand-in for the app backend's billing endpoints: TransactionApi (contract and ad-hoc lists and
// details), InvoiceApi (list, details) and the invoice PDF attachment that PdfDownloader fetches.
package stubs.backend

import java.time.format.DateTimeFormatter

/**
 * Answers the billing routes from the shared in-memory StubState. Each list route filters the
 * stored transactions or invoices by owner or installation id and by the query parameters, sorts
 * them newest first and pages them. The PDF route builds a minimal one-page PDF from the invoice's
 * own fields.
 */
internal class BillingEndpoints(private val state: StubState, private val dtos: StubDtos) {

    fun register(routes: Routes) = with(routes) {
        get("api/v1/transactions/contract", Access.USER) { call ->
            val user = call.user()
            // An empty card id (the app's list of all transactions) asks for the transactions of every card.
            val cardId = call.query("chargingCardId") ?: badRequest("chargingCardId is required")
            if (cardId.isNotEmpty() && state.cardsOf(user.id).none { it.id == cardId }) notFound("charging card $cardId")
            val types = call.queryList("transactionTypeList")
            val providerIds = call.queryList("providerIds")
            val query = call.query("query")?.trim().orEmpty()
            val found = state.transactions.values.filter {
                it.userId == user.id && (cardId.isEmpty() || it.cardId == cardId) && (types.isEmpty() || it.type in types) &&
                    (providerIds.isEmpty() || it.providerId in providerIds) && matches(it, query)
            }
            val (page, size) = call.paging()
            ok(pageOf(found.sortedByDescending { it.created }.map(dtos::transaction), page, size))
        }
        get("api/v1/transactions/contract/{transactionId}", Access.USER) { call ->
            val transaction = state.transactions[call.params[0]]?.takeIf { it.userId == call.user().id && it.contractId != null }
                ?: notFound("transaction ${call.params[0]}")
            ok(dtos.transactionDetails(transaction))
        }
        get("api/v1/transactions/adhoc", Access.OPTIONAL_USER) { call ->
            val installationId = call.query("installationId")?.takeIf { it.isNotBlank() } ?: badRequest("installationId is required")
            val (page, size) = call.paging()
            val found = state.transactions.values.filter { it.installationId == installationId }.sortedByDescending { it.created }
            ok(pageOf(found.map(dtos::transaction), page, size))
        }
        get("api/v1/transactions/adhoc/{transactionId}", Access.OPTIONAL_USER) { call ->
            val installationId = call.query("installationId") ?: badRequest("installationId is required")
            val transaction = state.transactions[call.params[0]]?.takeIf { it.installationId == installationId }
                ?: notFound("transaction ${call.params[0]}")
            ok(dtos.transactionDetails(transaction))
        }

        get("api/v1/users/invoices", Access.USER) { call ->
            val user = call.user()
            val statuses = call.queryList("invoiceStatusList")
            val providerIds = call.queryList("providerIds")
            val query = call.query("query")?.trim().orEmpty()
            val found = state.invoices.values.filter {
                it.userId == user.id && (statuses.isEmpty() || it.status in statuses) &&
                    (providerIds.isEmpty() || it.providerId in providerIds) &&
                    (query.isEmpty() || it.id.contains(query, ignoreCase = true) || invoiceNumber(it).contains(query, ignoreCase = true) ||
                        state.providers.getValue(it.providerId).name.contains(query, ignoreCase = true))
            }
            val (page, size) = call.paging()
            ok(pageOf(found.sortedByDescending { it.created }.map(dtos::invoicePreview), page, size))
        }
        get("api/v1/users/invoices/{invoiceId}", Access.USER) { call -> ok(dtos.invoice(ownInvoice(call))) }
        // Downloaded by the system DownloadManager, which sends only the bearer token.
        add(Route("GET", "api/v1/users/invoices/{invoiceId}/attachments/invoice.pdf", Access.USER, needsApiKey = false) { call ->
            val invoice = ownInvoice(call)
            Reply(
                200, contentType = "application/pdf", bytes = invoicePdf(invoice),
                headers = mapOf("Content-Disposition" to "attachment; filename=\"${invoiceNumber(invoice)}.pdf\""),
            )
        })
    }

    private fun ownInvoice(call: Call): Invoice =
        state.invoices[call.params[0]]?.takeIf { it.userId == call.user().id } ?: notFound("invoice ${call.params[0]}")

    private fun invoiceNumber(invoice: Invoice) = "RE-" + invoice.created.format(DateTimeFormatter.ofPattern("yyyyMM")) + "-" + invoice.id.takeLast(4)

    /** Free text finds a transaction by id, station, place, operator or charge point. */
    private fun matches(t: Transaction, query: String): Boolean {
        if (query.isEmpty()) return true
        val charging = t.charging
        val station = charging?.let { state.stations[it.stationId] }
        val text = listOfNotNull(
            t.id, station?.name, station?.address?.city, charging?.evseId, charging?.let { state.operators[it.operatorBdewId]?.name },
        ).joinToString(" ")
        return text.contains(query, ignoreCase = true)
    }

    /** A one-page PDF with the invoice's number, provider, date and total. */
    private fun invoicePdf(invoice: Invoice): ByteArray {
        val provider = state.providers.getValue(invoice.providerId)
        val lines = listOf(
            "Rechnung ${invoiceNumber(invoice)}",
            provider.name,
            "Datum: ${invoice.created.toLocalDate()}",
            "Vertrag: ${invoice.contractId}",
            "Gesamtbetrag: ${invoice.gross.toPlainString()} EUR",
        )
        val text = lines.mapIndexed { i, line ->
            val escaped = line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
            "BT /F1 ${if (i == 0) 16 else 11} Tf 56 ${780 - i * 22} Td ($escaped) Tj ET"
        }.joinToString("\n")
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
            "<< /Length ${text.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$text\nendstream",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body ->
            val offset = out.toString().toByteArray(Charsets.ISO_8859_1).size
            out.append("${i + 1} 0 obj\n$body\nendobj\n")
            offset
        }
        val xref = out.toString().toByteArray(Charsets.ISO_8859_1).size
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }
}
