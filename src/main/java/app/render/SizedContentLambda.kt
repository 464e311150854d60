package app.render

import lambdas.ComposableLambda
import runtime.ChangedFlags
import runtime.UiComposer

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
			ChangedFlags.update(439),
		)
	}
}
