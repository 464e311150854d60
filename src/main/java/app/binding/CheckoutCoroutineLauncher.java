package app.binding;


import kotlinx.coroutines.CoroutineScope;

import app.browser.CustomTabLauncher;
import app.charging4.CreditCardSettings;
import app.createcontract.registration.BillingAddressInfo;
import app.createcontract.registration.PaymentData;
import app.createcontract.registration.PersonalData;
import app.createcontract.registration.ProviderData;
import app.createcontract.registration.ShippingAddressInfo;
import app.onboarding.screens.ContractCreationViewModel;
import app.onboarding.screens.TermsStateHolder;
import app.ui.ErrorState;

import createcontract.addcontract.nav.AddContractViewModel;

import de.syletec.ladeapp.model.CustomerType;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Callback that takes the CreditCardSettings. Each invoke hands a new SubmitContractCoroutine to
 * launch, so calling it twice starts two separate submissions with the same captured dependencies.
 */
public final class CheckoutCoroutineLauncher implements Function1 {
    public final /* synthetic */ CustomTabLauncher $appCache;
    public final /* synthetic */ AddContractViewModel $appRepository;
    public final /* synthetic */ ContractCreationViewModel $backendClient;
    public final /* synthetic */ TermsStateHolder $configProvider;
    public final /* synthetic */ CustomerType $customerType;
    public final /* synthetic */ String $email;
    public final /* synthetic */ PaymentData $faviconProvider;
    public final /* synthetic */ MutableState $imageLoader;
    public final /* synthetic */ CoroutineScope $imageRequest;
    public final /* synthetic */ ShippingAddressInfo $layoutAttributes;
    public final /* synthetic */ PersonalData $loadState;
    public final /* synthetic */ ProviderData $paintState;
    public final /* synthetic */ BillingAddressInfo $resources;
    public final /* synthetic */ NavController $serviceProvider;
    public final /* synthetic */ ErrorState $threadProvider;
    public final /* synthetic */ int $yOffset;

    public CheckoutCoroutineLauncher(CoroutineScope imageRequest, MutableState imageLoader, ContractCreationViewModel backendClient, ProviderData paintState, String email, PersonalData loadState, PaymentData faviconProvider, int yOffset, BillingAddressInfo resources, ShippingAddressInfo layoutAttributes, CustomerType customerType, TermsStateHolder configProvider, AddContractViewModel appRepository, CustomTabLauncher appCache, ErrorState threadProvider, NavController serviceProvider) {
        this.$imageRequest = imageRequest;
        this.$imageLoader = imageLoader;
        this.$backendClient = backendClient;
        this.$paintState = paintState;
        this.$email = email;
        this.$loadState = loadState;
        this.$faviconProvider = faviconProvider;
        this.$yOffset = yOffset;
        this.$resources = resources;
        this.$layoutAttributes = layoutAttributes;
        this.$customerType = customerType;
        this.$configProvider = configProvider;
        this.$appRepository = appRepository;
        this.$appCache = appCache;
        this.$threadProvider = threadProvider;
        this.$serviceProvider = serviceProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-CreditCardSettings argument fails here with ClassCastException before anything is
        // launched.
        CreditCardSettings selection = (CreditCardSettings) obj;
        // imageRequest goes only to launch and is not given to the coroutine. The selection is
        // inserted between customerType and configProvider, so this argument list must track
        // SubmitContractCoroutine's constructor order.
        // The result of launch is returned unchanged.
        return BuildersKt.launch(this.$imageRequest, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SubmitContractCoroutine(this.$imageLoader, this.$backendClient, this.$paintState, this.$email, this.$loadState, this.$faviconProvider, this.$yOffset, this.$resources, this.$layoutAttributes, this.$customerType, selection, this.$configProvider, this.$appRepository, this.$appCache, this.$threadProvider, this.$serviceProvider).invoke((Continuation) continuation));
    }
}
