/*
 * Composable lambda that replays the whole filter screen from its captured arguments. It holds the
 * back, clear, apply and reset callbacks, twelve selection callbacks, the FilterUiState, a header
 * flag and a Modifier. It also holds two ints that serve as changed-flag words. On invoke it
 * discards the incoming Integer, builds both flag words from the stored ints and calls
 * filterContent with every stored value in constructor order.
 */
package app.filter4;

import app.filter4.FilterUiState;

import androidx.compose.runtime.Composer;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FilterScreenContent implements Function2 {
	public final Function0 onBack;
	public final FilterUiState filterState;
	public final Function1 onSelectFirst;
	public final Function1 onSelectSecond;
	public final Function1 onSelectThird;
	public final Function1 onSelectFourth;
	public final Function1 onSelectFifth;
	public final Function1 onSelectSixth;
	public final Function1 onSelectSeventh;
	public final Function1 onSelectEighth;
	public final Function1 onSelectNinth;
	public final Function1 onSelectTenth;
	public final Function1 onSelectEleventh;
	public final Function1 onSelectTwelfth;
	public final Function0 onClear;
	public final Function0 onApply;
	public final Function0 onReset;
	public final boolean showHeader;
	public final Modifier uiState;
	/**
	 * invoke uses this as the first changed-flags word for filterContent, always with bit 0 forced
	 * on.
	 */
	public final int titleRes;
	/**
	 * invoke uses this as the second changed-flags word and passes it through updateChangedFlags
	 * with no bits altered beforehand.
	 */
	public final int bodyRes;

	public FilterScreenContent(Function0 onBack, FilterUiState filterState, Function1 onSelectFirst, Function1 onSelectSecond, Function1 onSelectThird, Function1 onSelectFourth, Function1 onSelectFifth, Function1 onSelectSixth, Function1 onSelectSeventh, Function1 onSelectEighth, Function1 onSelectNinth, Function1 onSelectTenth, Function1 onSelectEleventh, Function1 onSelectTwelfth, Function0 onClear, Function0 onApply, Function0 onReset, boolean showHeader, Modifier uiState, int titleRes, int bodyRes) {
		this.onBack = onBack;
		this.filterState = filterState;
		this.onSelectFirst = onSelectFirst;
		this.onSelectSecond = onSelectSecond;
		this.onSelectThird = onSelectThird;
		this.onSelectFourth = onSelectFourth;
		this.onSelectFifth = onSelectFifth;
		this.onSelectSixth = onSelectSixth;
		this.onSelectSeventh = onSelectSeventh;
		this.onSelectEighth = onSelectEighth;
		this.onSelectNinth = onSelectNinth;
		this.onSelectTenth = onSelectTenth;
		this.onSelectEleventh = onSelectEleventh;
		this.onSelectTwelfth = onSelectTwelfth;
		this.onClear = onClear;
		this.onApply = onApply;
		this.onReset = onReset;
		this.showHeader = showHeader;
		this.uiState = uiState;
		this.titleRes = titleRes;
		this.bodyRes = bodyRes;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		final Composer composer = (Composer) arg1;
		// The Integer argument is unboxed and then dropped, so the caller's flags never reach
		// filterContent; only the stored fields decide them.
		arg2 = (Integer) arg2;
		((Number) arg2).intValue();
		// Only the first word gets bit 0 set. For example, a stored 6 becomes 7 and a stored 7
		// stays 7 before updateChangedFlags adjusts it.
		arg1 = RecomposeScopeImplKt.updateChangedFlags(this.titleRes | 0x1);
		arg2 = RecomposeScopeImplKt.updateChangedFlags(this.bodyRes);
		// The twelve selection callbacks go in first-to-twelfth order, so reordering the fields or
		// the constructor parameters changes which callback filterContent receives in each slot.
		FilterScreensKt.filterContent(this.onBack, this.filterState, this.onSelectFirst, this.onSelectSecond, this.onSelectThird, this.onSelectFourth, this.onSelectFifth, this.onSelectSixth, this.onSelectSeventh, this.onSelectEighth, this.onSelectNinth, this.onSelectTenth, this.onSelectEleventh, this.onSelectTwelfth, this.onClear, this.onApply, this.onReset, this.showHeader, this.uiState, composer, (int) arg1, (int) arg2);
		return Unit.INSTANCE;
	}
}
