/*
 * Renders one pager page as a contract offer card, looking up the offer by page index and marking
 * it selected when it equals the selected offer.
 */
package app.ui4

import app.charging4.PelraDorPreview
import app.ui2.ContractUiComponents
import app.ui4.PagerPages
import androidx.compose.runtime.Composer

class PagerItemContent(
	val pages: PagerPages,
	val selectedPage: PelraDorPreview,
	val onPageChanged: Function1<Any?, Any?>,
	val onAction: Function1<Any?, Any?>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

	override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
		// Only the page index and the composer are read; p1 and p4 are ignored.
		val page = p2 as Int
		val composer = p3 as Composer
		val offer = pages[page] as PelraDorPreview
		ContractUiComponents.pelraDorCard(
			offer,
			offer == selectedPage,
			onPageChanged,
			onAction,
			null,
			composer,
			0,
		)
		return Unit
	}
}
