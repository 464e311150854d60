/*
 * Callback that takes CreditCardSettings and starts a coroutine in a captured scope. The coroutine
 * runs a ProfileSaveLambda built from fourteen values fixed at construction plus the settings
 * passed to that call. Each call returns the new coroutine's Job.
 */
package app.account;

import app.ui.ErrorState;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import app.createcontract.registration.PaymentData;
import app.createcontract.registration.PersonalData;
import app.createcontract.registration.ProviderData;
import app.createcontract.registration.ShippingAddressInfo;
import app.createcontract.registration.BillingAddressInfo;

import androidx.navigation.NavController;

import de.syletec.ladeapp.model.CustomerType;

import app.charging4.CreditCardSettings;

import app.onboarding.screens.ContractCreationViewModel;
import app.onboarding.screens.TermsStateHolder;

import app.browser.CustomTabLauncher;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

/**
 * The fields are final and are passed unchanged to every launch. Only the contents of the
 * MutableState stored in $repository can change between calls.
 */
public final class RequestLauncher implements Function1<CreditCardSettings, Object> {
    public final CoroutineScope $scope;
    public final MutableState $repository;
    public final ProviderData $session;
    public final TermsStateHolder $settings;
    public final ContractCreationViewModel $api;
    public final String $token;
    public final PersonalData $request;
    public final PaymentData $callback;
    public final Integer $pageSize;
    public final BillingAddressInfo $filter;
    public final ShippingAddressInfo $sort;
    public final CustomerType $customerType;
    public final CustomTabLauncher $locale;
    public final ErrorState $logger;
    public final NavController $listener;

    /**
     * The MutableState and navigation controller are stored as references, not copies, so every
     * launched coroutine works with the same instances.
     */
    public RequestLauncher(CoroutineScope coroutineScope, MutableState mutableBooleanState, ProviderData providerData, TermsStateHolder termsStateHolder, ContractCreationViewModel contractCreationViewModel, String token, PersonalData personalData, PaymentData paymentData, Integer pageSize, BillingAddressInfo billingAddressInfo, ShippingAddressInfo shippingAddressInfo, CustomerType customerType, CustomTabLauncher customTabLauncher, ErrorState errorState, NavController navController) {
        this.$scope = coroutineScope;
        this.$repository = mutableBooleanState;
        this.$session = providerData;
        this.$settings = termsStateHolder;
        this.$api = contractCreationViewModel;
        this.$token = token;
        this.$request = personalData;
        this.$callback = paymentData;
        this.$pageSize = pageSize;
        this.$filter = billingAddressInfo;
        this.$sort = shippingAddressInfo;
        this.$customerType = customerType;
        this.$locale = customTabLauncher;
        this.$logger = errorState;
        this.$listener = navController;
    }

    /**
     * A fresh ProfileSaveLambda is built inside each coroutine body, so no lambda state carries
     * over from one launch to the next.
     */
    @Override
    public final Object invoke(CreditCardSettings creditCardSettings) {
        // Every call starts a new coroutine, and earlier ones are neither cancelled nor merged.
        // launch is given EmptyCoroutineContext and CoroutineStart.DEFAULT, its default
        // context and start mode. The Job it returns is handed back as the result.
        return BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ProfileSaveLambda(this.$repository, this.$session, this.$settings, this.$api, this.$token, this.$request, this.$callback, this.$pageSize, this.$filter, this.$sort, this.$customerType, creditCardSettings, this.$locale, this.$logger, this.$listener).invoke(continuation));
    }
}
