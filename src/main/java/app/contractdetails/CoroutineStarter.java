package app.contractdetails;

import app.ui.ErrorState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

// Sets the state flag, then launches the revoke (TerminateContractLambda), cancel-with-notice or
// extraordinary-cancel (LoadCoroutine) coroutine in `scope`, depending on `kind`.
public final class CoroutineStarter implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState flagState;
    public final ErrorState errorState;
    public final ContractDetailsViewModel viewModel;

    /**
     * The parameter order differs from the field order. Callers pass kind first and scope last.
     */
    public CoroutineStarter(int i, ErrorState errorState, MutableState mutableBooleanState, ContractDetailsViewModel contractDetailsViewModel, CoroutineScope coroutineScope) {
        this.kind = i;
        this.scope = coroutineScope;
        this.flagState = mutableBooleanState;
        this.errorState = errorState;
        this.viewModel = contractDetailsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 revokes, kind 1 cancels with notice, and any other value cancels extraordinarily
        // (LoadCoroutine cancels with EXTRAORDINARILY; it loads nothing). The flag is
        // set to true before launching, so it is already set when the coroutine starts. The same
        // flag state is handed to the coroutine.
        switch (this.kind) {
            case 0:
                MutableState mutableBooleanState = this.flagState;
                ContractDetailsComposablesKt.setFlag(mutableBooleanState, true);
                TerminateContractLambda terminateContractLambda = new TerminateContractLambda(this.errorState, this.viewModel, mutableBooleanState);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launchScope, continuation) -> terminateContractLambda.invoke(continuation));
                return Unit.INSTANCE;
            case 1:
                MutableState mutableBooleanState2 = this.flagState;
                ContractDetailsComposablesKt.setFlag(mutableBooleanState2, true);
                CancelContractWithNoticeLambda cancelContractWithNoticeLambda = new CancelContractWithNoticeLambda(this.errorState, this.viewModel, mutableBooleanState2);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launchScope, continuation) -> cancelContractWithNoticeLambda.invoke(continuation));
                return Unit.INSTANCE;
            default:
                MutableState mutableBooleanState3 = this.flagState;
                ContractDetailsComposablesKt.setFlag(mutableBooleanState3, true);
                LoadCoroutine loadCoroutine = new LoadCoroutine(this.errorState, this.viewModel, mutableBooleanState3);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadCoroutine);
                return Unit.INSTANCE;
        }
    }
}
