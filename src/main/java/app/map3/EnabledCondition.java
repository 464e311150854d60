/*
 * Supplies a Boolean that combines a State flag with a LazyListState scroll position, re-read on
 * each invoke.
 */
package app.map3;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.LazyListState;

/**
 * Enabled while the flag is set and the sheet's list (a LazyListState, as in StationDetailSheetContent)
 * has scrolled past its first item.
 */
public final class EnabledCondition implements Function0 {
    public final int kind;
    public final LazyListState viewModel;
    public final State flag;

    public EnabledCondition(LazyListState intSize, State flagState, int i) {
        this.kind = i;
        this.viewModel = intSize;
        this.flag = flagState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // For example, with the flag true, first visible index 2 gives true and index 0
                // gives false. A false flag gives false whatever the index. Every kind value runs
                // this same check.
                return Boolean.valueOf(((Boolean) this.flag.getValue()).booleanValue() && this.viewModel.getFirstVisibleItemIndex() > 0);
            case 1:
                return Boolean.valueOf(((Boolean) this.flag.getValue()).booleanValue() && this.viewModel.getFirstVisibleItemIndex() > 0);
            default:
                return Boolean.valueOf(((Boolean) this.flag.getValue()).booleanValue() && this.viewModel.getFirstVisibleItemIndex() > 0);
        }
    }
}
