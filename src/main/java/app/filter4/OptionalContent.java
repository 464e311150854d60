/*
 * Composable lambda that draws the filter search field from a State and a callback. The
 * two-argument constructor sets variant 0 and the three-argument one sets variant 1, ignoring its
 * int. Variant 0 checks the incoming flags through shouldExecute. It then either calls searchField
 * with flags 0 or skips with skipToGroupEnd. Variant 1 discards the incoming Integer and always
 * calls searchField with updateChangedFlags(1).
 */
package app.filter4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionalContent implements Function2 {
	public final int variant;
	public final State state;
	public final Function1 content;

	public OptionalContent(final State state, final Function1 content) {
		this.variant = 0;
		this.state = state;
		this.content = content;
	}

	public OptionalContent(final State state, final Function1 content, final int unused) {
		this.variant = 1;
		this.state = state;
		this.content = content;
	}

	@Override
	public final Object invoke(Object object, Object object1) {
		int n;
		switch (this.variant) {
			default: {
				object1 = (Integer) object1;
				final Composer composer = (Composer) object;
				((Number) object1).intValue();
				n = RecomposeScopeImplKt.updateChangedFlags(1);
				FilterScreensKt.searchField(this.state, this.content, composer, n);
				return Unit.INSTANCE;
			}
			case 0: {
				final Composer composer2 = (Composer) object;
				object = (Integer) object1;
				((Number) object).intValue();
				n = (int) object;
				// (n & 3) != 2 is false only when the low two bits are exactly 2. For n = 2, both
				// arguments report nothing changed, so the group can be skipped; for n = 3 or n =
				// 0, the first argument is true.
				if (composer2.shouldExecute((n & 0x3) != 0x2, n & 0x1)) {
					n = 0;
					FilterScreensKt.searchField(this.state, this.content, composer2, n);
				} else {
					composer2.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
		}
	}
}
