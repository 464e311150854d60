/*
 * Flow collector that, for each emitted ContractDetails, calls the view model's updateContract
 * with two address ids and the emitted version. Kind 0 passes the loaded result's address id first
 * and keeps the emitted shipping address id second. Any other kind keeps the emitted billing
 * address id first and passes the loaded id second.
 */
package app.contractdetails;

import app.charging4.ContractDetails;

import scan.LoadResult;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendRelay implements FlowCollector {
    public final int kind;
    public final LoadResult loadResult;
    public final ContractDetailsViewModel viewModel;

    public SuspendRelay(ContractDetailsViewModel contractDetailsViewModel, LoadResult loadResult, int i) {
        this.kind = i;
        this.viewModel = contractDetailsViewModel;
        this.loadResult = loadResult;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ContractDetails contractDetails = (ContractDetails) obj;
                ContractDetailsViewModel contractDetailsViewModel = this.viewModel;
                LoadResult loadResult = this.loadResult;
                Object updateContract = contractDetailsViewModel.updateContract(loadResult.getAddressId(), contractDetails.getShippingAddress().getId(), contractDetails.getVersion(), continuation);
                // COROUTINE_SUSPENDED is passed through so the collecting coroutine suspends; any
                // completed result is replaced by Unit.
                return updateContract == CoroutineSingletons.COROUTINE_SUSPENDED ? updateContract : Unit.INSTANCE;
            default:
                ContractDetails contractDetails2 = (ContractDetails) obj;
                ContractDetailsViewModel contractDetailsViewModel2 = this.viewModel;
                LoadResult loadResult2 = this.loadResult;
                Object updateContract2 = contractDetailsViewModel2.updateContract(contractDetails2.getBillingAddress().getId(), loadResult2.getAddressId(), contractDetails2.getVersion(), continuation);
                return updateContract2 == CoroutineSingletons.COROUTINE_SUSPENDED ? updateContract2 : Unit.INSTANCE;
        }
    }
}
