package app.binding;


import kotlinx.coroutines.CoroutineScope;

import app.backend.BackendClient;
import app.backend.ConfigProvider;

import app.cache.AppCache;

import app.charging.CheckoutSelection;

import app.submit.AppResources;
import app.submit.FaviconProvider;
import app.submit.LayoutAttributes;
import app.submit.LoadState;
import app.submit.PaintState;

import app.threads.ThreadProvider;

import createcontract.addcontract.nav.AddContractViewModel;

import de.syletec.ladeapp.model.CustomerType;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Callback that takes a CheckoutSelection. Each invoke hands a new SubmitContractCoroutine to
 * launch, so calling it twice starts two separate submissions with the same captured dependencies.
 */
public final class CheckoutCoroutineLauncher implements Function1 {
    public final /* synthetic */ AppCache $appCache;
    public final /* synthetic */ AddContractViewModel $appRepository;
    public final /* synthetic */ BackendClient $backendClient;
    public final /* synthetic */ ConfigProvider $configProvider;
    public final /* synthetic */ CustomerType $customerType;
    public final /* synthetic */ String $email;
    public final /* synthetic */ FaviconProvider $faviconProvider;
    public final /* synthetic */ MutableState $imageLoader;
    public final /* synthetic */ z $imageRequest;
    public final /* synthetic */ LayoutAttributes $layoutAttributes;
    public final /* synthetic */ LoadState $loadState;
    public final /* synthetic */ PaintState $paintState;
    public final /* synthetic */ AppResources $resources;
    public final /* synthetic */ NavController $serviceProvider;
    public final /* synthetic */ ThreadProvider $threadProvider;
    public final /* synthetic */ int $yOffset;

    public CheckoutCoroutineLauncher(CoroutineScope imageRequest, MutableState imageLoader, BackendClient backendClient, PaintState paintState, String email, LoadState loadState, FaviconProvider faviconProvider, int yOffset, AppResources resources, LayoutAttributes layoutAttributes, CustomerType customerType, ConfigProvider configProvider, AddContractViewModel appRepository, AppCache appCache, ThreadProvider threadProvider, NavController serviceProvider) {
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
        // A non-CheckoutSelection argument fails here with ClassCastException before anything is
        // launched.
        CheckoutSelection selection = (CheckoutSelection) obj;
        // imageRequest goes only to launch and is not given to the coroutine. The selection is
        // inserted between customerType and configProvider, so this argument list must track
        // SubmitContractCoroutine's constructor order. The trailing null fills its last parameter.
        // The result of launch is returned unchanged.
        return BuildersKt.launch(this.$imageRequest, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitContractCoroutine(this.$imageLoader, this.$backendClient, this.$paintState, this.$email, this.$loadState, this.$faviconProvider, this.$yOffset, this.$resources, this.$layoutAttributes, this.$customerType, selection, this.$configProvider, this.$appRepository, this.$appCache, this.$threadProvider, this.$serviceProvider, null));
    }
}
