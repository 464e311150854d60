package app.charging4

/** Status of an invoice, as the invoice list filters by it. */
enum class InvoiceStatus {
    OPEN,
    PENDING,
    FAILED,
    APPOINTED,
    INVOICED,
    OVERDUE,
    UNDERPAID,
    CANCELED,
    REFUNDED,
    REIMBURSE,
    PAID,
    REMINDER,
    UNSETTLED,
    AUTHORIZED,
    AUTHORIZE_WITHDRAW,
    PAID_OFF,
    PAID_OFF_WITHDRAW,
}
