/*
 * Keeps a width, a height and composable content, and passes them to SizedLayout.render with a
 * fixed change mask each time Compose invokes it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.render

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class SizedContentLambda(
	val width: Float,
	val height: Float,
	val content: ComposableLambda,
	changed: Int,
) : (Composer, Int) -> Unit {

	override fun invoke(composer: Composer, changed: Int) {
		SizedLayout.render(
			width,
			height,
			content,
			composer,
			updateChangedFlags(439),
		)
	}
}
