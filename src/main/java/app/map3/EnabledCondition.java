package app.map3;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import sizing.IntSize;

public final class EnabledCondition implements Function0 {
    public final int kind;
    public final IntSize viewModel;
    public final State flag;

    public EnabledCondition(IntSize intSize, State flagState, int i) {
        this.kind = i;
        this.viewModel = intSize;
        this.flag = flagState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(((Boolean) this.flag.getValue()).booleanValue() && this.viewModel.state.count.getIntValue() > 0);
            case 1:
                return Boolean.valueOf(((Boolean) this.flag.getValue()).booleanValue() && this.viewModel.state.count.getIntValue() > 0);
            default:
                return Boolean.valueOf(((Boolean) this.flag.getValue()).booleanValue() && this.viewModel.state.count.getIntValue() > 0);
        }
    }
}
