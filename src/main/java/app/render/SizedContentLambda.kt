@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.render

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.runtime.updateChangedFlags

class SizedContentLambda(
	val width: Float,
	val height: Float,
	val content: ComposableLambda,
	changed: Int,
) : (UiComposer, Int) -> Unit {

	/**
	 * The stored and passed changed values are unused. The fixed 439 is always sent.
	 */
	override fun invoke(composer: UiComposer, changed: Int) {
		SizedLayout.render(
			width,
			height,
			content,
			composer,
			updateChangedFlags(439),
		)
	}
}
