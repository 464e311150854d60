/*
 * Receives a LoadResult and starts work for it in the captured CoroutineScope. Variant 0 launches
 * a RetryCoroutine and any other variant a SyncCoroutine. Both coroutines are handed the captured
 * ErrorState, MutableState, ContractDetailsViewModel and the result.
 */
package app.contractdetails;

import app.ui.ErrorState;


import scan.LoadResult;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ResultHandler implements Function1 {
    public final int $variant;
    public final CoroutineScope $this_launch;
    public final ErrorState $repository;
    public final MutableState $scope;
    public final ContractDetailsViewModel $context;

    /**
     * The argument order differs from the field order: the scope comes last here.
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
                // A null result is ignored and nothing is launched.
                if (loadResult == null) {
                    return Unit.INSTANCE;
                }
                // launch with CoroutineStart.DEFAULT schedules the coroutine and returns at once,
                // so invoke does not wait for it. EmptyCoroutineContext adds nothing to the
                // scope's own context, and the returned Job is not kept.
                BuildersKt.launch(this.$this_launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetryCoroutine(this.$repository, this.$scope, this.$context, loadResult));
                return Unit.INSTANCE;
            default:
                LoadResult loadResult2 = (LoadResult) obj;
                if (loadResult2 == null) {
                    return Unit.INSTANCE;
                }
                BuildersKt.launch(this.$this_launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncCoroutine(this.$repository, this.$scope, this.$context, loadResult2));
                return Unit.INSTANCE;
        }
    }
}
