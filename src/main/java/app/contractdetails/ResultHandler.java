package app.contractdetails;

import app.ui.ErrorState;


import loading.LoadResult;

import timeout.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

/**
 * Starts a coroutine in the captured scope for each non-null result. Variant 0 launches
 * RetryCoroutine and any other value launches SyncCoroutine.
 */
public final class ResultHandler implements Function1 {
    public final int $variant;
    public final CoroutineScope $this_launch;
    public final ErrorState $repository;
    public final MutableState $scope;
    public final ContractDetailsViewModel $context;

    /**
     * Unlike the sibling classes, the variant is the first constructor argument here.
     */
    public ResultHandler(int i, ErrorState errorState, MutableState mutableBooleanState, ContractDetailsViewModel contractDetailsViewModel, CoroutineScope coroutineScope) {
        this.$variant = i;
        this.$this_launch = coroutineScope;
        this.$repository = errorState;
        this.$scope = mutableBooleanState;
        this.$context = contractDetailsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$variant) {
            case 0:
                LoadResult loadResult = (LoadResult) obj;
                // A null result returns at once and starts no coroutine.
                if (loadResult == null) {
                    return Unit.INSTANCE;
                }
                // Every call starts a separate coroutine, so repeated results each start their own
                // coroutine.
                CoroutineLauncher.launch(this.$this_launch, null, null, new RetryCoroutine(this.$repository, this.$scope, this.$context, loadResult, null), 3);
                return Unit.INSTANCE;
            default:
                LoadResult loadResult2 = (LoadResult) obj;
                if (loadResult2 == null) {
                    return Unit.INSTANCE;
                }
                CoroutineLauncher.launch(this.$this_launch, null, null, new SyncCoroutine(this.$repository, this.$scope, this.$context, loadResult2, null), 3);
                return Unit.INSTANCE;
        }
    }
}
