/*
 * A callback that takes a CreditCardSettings and starts a contract-creation coroutine in the
 * captured scope. Each call packs the settings with thirteen captured values (repository, UI state
 * holders, view model, request data, browser launcher, error state and nav controller) into a new
 * CreateContractAction, launches it, and returns the Job.
 */
package app.addcontract;

import app.charging4.CreditCardSettings;
import app.charging4.Customer;

import androidx.compose.runtime.State;

import app.createcontract.registration.ProviderData;
import app.createcontract.registration.PaymentData;

import app.browser.CustomTabLauncher;

import app.ui.ErrorState;

import androidx.navigation.NavController;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LaunchFunction implements Function1 {
    public final AddContractViewModel resolver;
    public final String key;
    public final PaymentData request;
    public final Integer count;
    public final State selection;
    public final CustomTabLauncher sink;
    public final ErrorState store;
    public final NavController context;
    public final CoroutineScope scope;
    public final Customer repository;
    public final MutableState loading;
    public final MutableState errorState;
    public final State selected;
    public final ProviderData config;

    /**
     * selected and selection arrive as MutableState but are stored as read-only State fields;
     * scope is used only for launching and is not passed to the action.
     */
    public LaunchFunction(CoroutineScope scope, Customer repository, MutableState loading, MutableState errorState,
                          MutableState selected, ProviderData config, AddContractViewModel resolver, String key, PaymentData request,
                          Integer count, MutableState selection, CustomTabLauncher sink, ErrorState store, NavController context) {
        this.scope = scope;
        this.repository = repository;
        this.loading = loading;
        this.errorState = errorState;
        this.selected = selected;
        this.config = config;
        this.resolver = resolver;
        this.key = key;
        this.request = request;
        this.count = count;
        this.selection = selection;
        this.sink = sink;
        this.store = store;
        this.context = context;
    }

    @Override
    public final Object invoke(Object settings) {
        // The argument is cast to CreditCardSettings, so any other type throws ClassCastException
        // before anything is launched.
        CreateContractAction lambdaArgs = new CreateContractAction(this.repository, this.loading, this.errorState, this.selected,
                this.config, this.resolver, this.key, this.request, this.count, (CreditCardSettings) settings, this.selection, this.sink, this.store, this.context);
        // EmptyCoroutineContext adds nothing, so the coroutine runs in the scope's own context.
        // With default start it is scheduled at once, and repeated calls start independent
        // coroutines.
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launchScope, continuation) -> lambdaArgs.invoke(continuation));
    }
}
