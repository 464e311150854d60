/*
 * Supplies the lazy value of a NavRouteSupportGraph by rebuilding an Operator from the graph's
 * fields.
 */
package app.navsupport

import app.charging4.Contact
import app.charging4.Image as Image2
import app.charging4.Operator
import app.charging4.OperatorId
import app.charging4.BdewId

class SupportGraphInitializer(val owner: NavRouteSupportGraph,
	val index: Int
) : () -> Any? {
		override fun invoke(): Any? = when(index) { 0 -> with(owner) {
	// When hasOperator is true, operatorId, bdewId and name must be non-null or !! throws; a
	// missing email yields no contact, and a missing phone becomes an empty string.
	if (!hasOperator) null
	else Operator(OperatorId(operatorId!!), BdewId(bdewId!!), name!!, logo?.let { Image2(it, thumbnailUri = logo) },
		email?.run { Contact(this, phoneNumber ?: "") }, null, null)
}
else -> with(owner) {
	if (!hasOperator) null
	else Operator(OperatorId(operatorId!!), BdewId(bdewId!!), name!!, logo?.let { Image2(it, thumbnailUri = logo) },
		email?.run { Contact(this, phoneNumber ?: "") }, null, null)
} }
}
