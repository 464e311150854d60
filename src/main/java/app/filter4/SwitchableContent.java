/*
 * Composable body that draws a full-width ClickableSurface, passing the content callback to it and
 * using a remembered ChargingBodyContent built from the header list as its inner content. The two
 * variants differ only in the remembered lambda's key and the ChargingBodyContent selector.
 * Variant 0 uses selector 2, and every other variant uses 3. Both variants call shouldExecute with
 * the low bits of the Integer flags and skip the whole body with skipToGroupEnd when it returns
 * false.
 */
package app.filter4;

import kotlinx.collections.immutable.ImmutableList;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import app.navigation.routes.ChargingBodyContent;
import app.ui.UiComposablesKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

public final class SwitchableContent implements Function2 {
	public final int variant;
	public final Function0 content;
	public final ImmutableList header;

	public SwitchableContent(Function0 content, ImmutableList header, int variant) {
		this.variant = variant;
		this.content = content;
		this.header = header;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		switch (this.variant) {
			case 0: {
				final Composer composer = (Composer) arg1;
				final int n = (Integer) arg2;
				// For n = 2, the first argument is false and bit 0 is clear, so the surface is not
				// redrawn; any other low-bit pattern reports a change.
				if (composer.shouldExecute((n & 0x3) != 0x2, n & 0x1)) {
					final Modifier fillElement = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
					// The integer key names the remembered group for this lambda, so variant 0 and
					// the default branch each keep their own remembered instance under different
					// keys.
					final ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(-811358314, true, new ChargingBodyContent(this.header, 2, (byte) 0), composer, 54);
					// Only the modifier, the content callback and the inner lambda vary between
					// the branches; every other argument is the same fixed literal in both.
					UiComposablesKt.ClickableSurface(fillElement, null, 0.0f, 0.0f, false, this.content, composableLambda, composer, 1572870, 30);
				} else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			default: {
				final Composer composer = (Composer) arg1;
				final int n = (Integer) arg2;
				if (composer.shouldExecute((n & 0x3) != 0x2, n & 0x1)) {
					final Modifier fillElement = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
					// Same call as variant 0 except for the group key and selector 3, which picks
					// the other ChargingBodyContent layout over the same header list.
					final ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(-2112939690, true, new ChargingBodyContent(this.header, 3, (byte) 0), composer, 54);
					UiComposablesKt.ClickableSurface(fillElement, null, 0.0f, 0.0f, false, this.content, composableLambda, composer, 1572870, 30);
				} else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
		}
	}
}
