package app.ui2

import app.api.enums.CoordinateDto
import app.charging4.Coordinate
import app.invoice.InvoiceAddressEntity
import app.invoice3.InvoiceAddress

/** A stored invoice address row as the app shows it (see [toStoredModel]). */
internal fun InvoiceAddressEntity.toStoredModel(): InvoiceAddress = toStoredModel(this)

/** An API coordinate with six decimals (same as [toCoordinate]). */
fun CoordinateDto.toModel(): Coordinate = toCoordinate()
