/*
 * Converts invoice attachment DTOs from the API into app attachment models, and holds a nullable
 * image-vector cache as a plain JVM field.
 */
package app.ui2

import androidx.compose.ui.graphics.vector.ImageVector
import app.api.enums.DocumentType
import app.charging4.AttachmentType
import app.charging4.InvoiceAttachment
import de.syletec.ladeapp.apimodel.model.InvoiceAttachmentDto

@JvmField
var cachedImageVector: ImageVector? = null

/**
 * Document types without a listed mapping fall to UNKNOWN. The uri is carried over as is.
 */
fun InvoiceAttachmentDto.toAttachment() = InvoiceAttachment(
    fileType = when (fileType) {
        DocumentType.INVOICE -> AttachmentType.INVOICE
        DocumentType.INVOICE_DETAILS -> AttachmentType.INVOICE_DETAILS
        DocumentType.REFUND -> AttachmentType.REFUND
        else -> AttachmentType.UNKNOWN
    },
    uri = this.uri
)
