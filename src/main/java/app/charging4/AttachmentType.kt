package app.charging4

/** Kind of document attached to an invoice; UNKNOWN for a kind the app does not know. */
enum class AttachmentType {
    INVOICE,
    INVOICE_DETAILS,
    REFUND,
    UNKNOWN,
}
