package invoicecomponents

import app.charging4.Address

/** The sample postal address of the invoice-address previews. */
fun previewAddress(): Address = Address.DEFAULT
