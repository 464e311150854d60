/*
 * Pairs an attachment file type with its uri; DEFAULT is sample data.
 */
package app.charging4

data class InvoiceAttachment(
    val fileType: AttachmentType,
    val uri: String,
) {
    companion object {
        val DEFAULT = InvoiceAttachment(
            fileType = AttachmentType.INVOICE,
            uri = "uri",
        )
    }
}
