/*
 * Composable lambda that draws one of two filter list sections from the same header list, content
 * callback and modifier. The variant field picks the section. When invoked with a Composer and an
 * Integer, it drops the incoming Integer and passes updateChangedFlags(385) as the flags. It calls
 * operatorsSection for variant 0 and tariffsSection for any other value, then returns Unit.
 */
package app.filter4;

import kotlinx.collections.immutable.ImmutableList;

import androidx.compose.runtime.Composer;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLayout implements Function2 {
	public final int variant;
	public final ImmutableList header;
	public final Function0 content;
	public final Modifier state;

	public ContentLayout(ImmutableList header, Function0 content, Modifier state, int n, int variant) {
		this.variant = variant;
		this.header = header;
		this.content = content;
		this.state = state;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		int n;
		// Every variant other than 0 lands in the default tariffs branch, so a third section would
		// need its own case ahead of default.
		switch (this.variant) {
			case 0: {
				final Composer composer = (Composer) arg1;
				arg2 = (Integer) arg2;
				((Number) arg2).intValue();
				n = RecomposeScopeImplKt.updateChangedFlags(385);
				FilterScreensKt.operatorsSection(this.header, this.content, this.state, composer, n);
				break;
			}
			default: {
				final Composer composer = (Composer) arg1;
				arg2 = (Integer) arg2;
				((Number) arg2).intValue();
				n = RecomposeScopeImplKt.updateChangedFlags(385);
				FilterScreensKt.tariffsSection(this.header, this.content, this.state, composer, n);
				break;
			}
		}
		return Unit.INSTANCE;
	}
}
