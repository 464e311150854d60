/*
 * Re-invokes one of fifteen composables with arguments captured earlier, as a Function2 that takes
 * a Composer and a changed value. The which value stored in switching_field picks the composable.
 * The five Object slots first to fifth hold its arguments, and invoke casts them back to the types
 * that composable needs. Every branch ignores invoke's second argument and instead passes
 * $$changed, with its lowest bit set, through RecomposeScopeImplKt.updateChangedFlags. Slot order
 * is the only contract between constructor and invoke, so a value stored in the wrong slot fails
 * at the cast, not at construction.
 */
package app.home;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import createcontract.addcontract.nav.AddContractViewModel;

import app.ui4.UserProfile;

import app.ui3.ScreenComposables;
import app.ui3.AddContractScreenKt;
import app.ui3.CustomerFormScreen;
import app.ui3.NavRouteUtils;
import app.ui3.PaymentContractKt;

import app.onboarding.screens.ContractCreationViewModel;

import app.checkout.CustomerFormViewModel;

import app.syletec.preview.CheckoutViewModel;

import app.screen2.StationViewModel;

import app.createcontract.registration.RegistrationViewModel;


import app.ui2.PriceScreensKt;
import app.ui2.CheckoutScreenKt;
import app.ui2.SearchRouteKt;
import app.ui2.CheckoutNavigation;

import legal.LegalScreenKt;

import work.result.ScreenState;


import app.contract.ui.ContractScreensKt;

import androidx.compose.foundation.pager.PagerState;

import app.charging4.PelraDorPreview;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 13 name specific composables, and any other value reaches
     * the offer list branch.
     */
    public final int switching_field;
    /**
     * first to fifth are untyped argument slots; their meaning and runtime type depend entirely on
     * switching_field, as the casts in invoke show.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * The changed bitmask captured from the original composition; invoke ORs in 1 before
     * forwarding it, so a stored 6 is forwarded as 7 to updateChangedFlags.
     */
    public final int $$changed;

    /**
     * General constructor: the caller must place arguments in the slots the chosen case casts. For
     * cases 1 to 6 that order is the nav controller, the entry, the parent entry, the add-contract
     * view model and the step view model.
     */
    public ComposeLambda(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int which) {
        this.switching_field = which;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.$$changed = changed;
    }

    /**
     * Fixes switching_field to 0. errorMessage goes to fourth and onCancelSubscription to second,
     * the same crossed slots that case 0 reads back, so the constructor and that case must change
     * together.
     */
    public ComposeLambda(Function0 onRetry, ScreenState resource, String errorMessage, Function0 onCancelSubscription, Modifier modifier, int changed) {
        this.switching_field = 0;
        this.first = onRetry;
        this.third = resource;
        this.fourth = errorMessage;
        this.second = onCancelSubscription;
        this.fifth = modifier;
        this.$$changed = changed;
    }

    /**
     * Fixes switching_field to 13; onPurchaseClick goes to second and onCancelSubscription to
     * fourth, matching the reads in case 13. Overload choice between the two six-argument
     * constructors rests only on the third parameter being a String or a Function0.
     */
    public ComposeLambda(Function0 onRetry, ScreenState resource, Function0 onPurchaseClick, Function0 onCancelSubscription, Modifier modifier, int changed) {
        this.switching_field = 13;
        this.first = onRetry;
        this.third = resource;
        this.second = onPurchaseClick;
        this.fourth = onCancelSubscription;
        this.fifth = modifier;
        this.$$changed = changed;
    }

    /**
     * Returns Unit from every branch; a slot holding the wrong type throws ClassCastException at
     * its cast here.
     */
    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object composerObject, java.lang.Object changedObject) {
        switch (switching_field) {
            // Subscription error content needs retry and cancel callbacks, the screen state, the
            // error message and a modifier.
            case 0:
                {
                    Function0 onRetry = (Function0) first;
                    ScreenState resource = (ScreenState) third;
                    String errorMessage = (String) fourth;
                    Function0 onCancelSubscription = (Function0) second;
                    Modifier modifier = (Modifier) fifth;
                    Composer composer = (Composer) composerObject;
                    // The lowest bit of the forwarded mask is forced to 1, which Compose reads as
                    // a forced recomposition of this call rather than a chance to skip it.
                    HomeComposables.SubscriptionErrorContent(onRetry, resource, errorMessage, onCancelSubscription, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                    return Unit.INSTANCE;
                }
            // Cases 1 to 6 serve the add-contract flow. Each receives the nav controller, its own
            // back-stack entry, the parent entry, the shared AddContractViewModel from the
            // createcontract package, and a step-specific view model in fifth.
            case 1:
                {
                    NavController navController = (NavController) first;
                    NavBackStackEntry entry = (NavBackStackEntry) second;
                    NavBackStackEntry parentEntry = (NavBackStackEntry) third;
                    AddContractViewModel viewModel = (AddContractViewModel) fourth;
                    UserProfile stepViewModel = (UserProfile) fifth;
                    Composer composer = (Composer) composerObject;
                    NavRouteUtils.UserProfileRoute(navController, entry, parentEntry, viewModel, stepViewModel, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                    return Unit.INSTANCE;
                }
            // Contract creation step; fifth must be a ContractCreationViewModel.
            case 2:
                {
                    NavController navController = (NavController) first;
                    NavBackStackEntry entry = (NavBackStackEntry) second;
                    NavBackStackEntry parentEntry = (NavBackStackEntry) third;
                    AddContractViewModel viewModel = (AddContractViewModel) fourth;
                    ContractCreationViewModel stepViewModel = (ContractCreationViewModel) fifth;
                    Composer composer = (Composer) composerObject;
                    ScreenComposables.ContractCreationRoute(navController, entry, parentEntry, viewModel, stepViewModel, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                    return Unit.INSTANCE;
                }
            // Same slot layout as case 2, with a CustomerFormViewModel as the step model.
            case 3:
                {
                    NavController navController = (NavController) first;
                    NavBackStackEntry entry = (NavBackStackEntry) second;
                    NavBackStackEntry parentEntry = (NavBackStackEntry) third;
                    AddContractViewModel viewModel = (AddContractViewModel) fourth;
                    CustomerFormViewModel stepViewModel = (CustomerFormViewModel) fifth;
                    Composer composer = (Composer) composerObject;
                    AddContractScreenKt.CustomerFormRoute(navController, entry, parentEntry, viewModel, stepViewModel, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                    return Unit.INSTANCE;
                }
            // Checkout step of the add-contract flow; fifth must be a CheckoutViewModel.
            case 4:
                {
                    NavController navController = (NavController) first;
                    NavBackStackEntry entry = (NavBackStackEntry) second;
                    NavBackStackEntry parentEntry = (NavBackStackEntry) third;
                    AddContractViewModel viewModel = (AddContractViewModel) fourth;
                    CheckoutViewModel stepViewModel = (CheckoutViewModel) fifth;
                    Composer composer = (Composer) composerObject;
                    CustomerFormScreen.CheckoutRoute(navController, entry, parentEntry, viewModel, stepViewModel, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                    return Unit.INSTANCE;
                }
            // Station step; fifth must be a StationViewModel.
            case 5:
                {
                    NavController navController = (NavController) first;
                    NavBackStackEntry entry = (NavBackStackEntry) second;
                    NavBackStackEntry parentEntry = (NavBackStackEntry) third;
                    AddContractViewModel viewModel = (AddContractViewModel) fourth;
                    StationViewModel stepViewModel = (StationViewModel) fifth;
                    Composer composer = (Composer) composerObject;
                    NavRouteUtils.StationRoute(navController, entry, parentEntry, viewModel, stepViewModel, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                    return Unit.INSTANCE;
                }
            // Two different AddContractViewModel types meet here: fourth is the
            // createcontract.addcontract.nav one and fifth the app.addcontract one, so swapping
            // them fails at the cast.
            case 6:
                {
                    NavController navController = (NavController) first;
                    NavBackStackEntry entry = (NavBackStackEntry) second;
                    NavBackStackEntry parentEntry = (NavBackStackEntry) third;
                    AddContractViewModel viewModel = (AddContractViewModel) fourth;
                    app.addcontract.AddContractViewModel stepViewModel = (app.addcontract.AddContractViewModel) fifth;
                    Composer composer = (Composer) composerObject;
                    PaymentContractKt.StepRoute(navController, entry, parentEntry, viewModel, stepViewModel, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                    return Unit.INSTANCE;
                }
            // Legal screen takes four Function0 actions in slot order plus a modifier; this call
            // also takes one extra trailing int, passed as 0.
            case 7:
                {
                    Function0 firstAction = (Function0) first;
                    Function0 secondAction = (Function0) second;
                    Function0 thirdAction = (Function0) third;
                    Function0 fourthAction = (Function0) fourth;
                    Modifier modifier = (Modifier) fifth;
                    Composer composer = (Composer) composerObject;
                    LegalScreenKt.legalScreen(firstAction, secondAction, thirdAction, fourthAction, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), 0);
                    return Unit.INSTANCE;
                }
            // Cases 8 to 12 repeat the route layout for the registration flow, with a
            // RegistrationViewModel in fourth instead of the add-contract model.
            case 8:
                {
                    NavController navController = (NavController) first;
                    NavBackStackEntry entry = (NavBackStackEntry) second;
                    NavBackStackEntry parentEntry = (NavBackStackEntry) third;
                    RegistrationViewModel viewModel = (RegistrationViewModel) fourth;
                    UserProfile stepViewModel = (UserProfile) fifth;
                    Composer composer = (Composer) composerObject;
                    SearchRouteKt.UserProfileRoute(navController, entry, parentEntry, viewModel, stepViewModel, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                    return Unit.INSTANCE;
                }
            // Registration checkout step; fifth must be a CheckoutViewModel.
            case 9:
                {
                    NavController navController = (NavController) first;
                    NavBackStackEntry entry = (NavBackStackEntry) second;
                    NavBackStackEntry parentEntry = (NavBackStackEntry) third;
                    RegistrationViewModel viewModel = (RegistrationViewModel) fourth;
                    CheckoutViewModel stepViewModel = (CheckoutViewModel) fifth;
                    Composer composer = (Composer) composerObject;
                    CheckoutScreenKt.CheckoutRoute(navController, entry, parentEntry, viewModel, stepViewModel, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                    return Unit.INSTANCE;
                }
            // Registration customer form step; fifth must be a CustomerFormViewModel.
            case 10:
                {
                    NavController navController = (NavController) first;
                    NavBackStackEntry entry = (NavBackStackEntry) second;
                    NavBackStackEntry parentEntry = (NavBackStackEntry) third;
                    RegistrationViewModel viewModel = (RegistrationViewModel) fourth;
                    CustomerFormViewModel stepViewModel = (CustomerFormViewModel) fifth;
                    Composer composer = (Composer) composerObject;
                    PriceScreensKt.CustomerFormRoute(navController, entry, parentEntry, viewModel, stepViewModel, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                    return Unit.INSTANCE;
                }
            // Registration station step; fifth must be a StationViewModel.
            case 11:
                {
                    NavController navController = (NavController) first;
                    NavBackStackEntry entry = (NavBackStackEntry) second;
                    NavBackStackEntry parentEntry = (NavBackStackEntry) third;
                    RegistrationViewModel viewModel = (RegistrationViewModel) fourth;
                    StationViewModel stepViewModel = (StationViewModel) fifth;
                    Composer composer = (Composer) composerObject;
                    CheckoutScreenKt.StationRoute(navController, entry, parentEntry, viewModel, stepViewModel, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                    return Unit.INSTANCE;
                }
            // Like case 7, this route takes an extra trailing 0, and it is reached through the
            // CheckoutNavigation singleton instead of a static function.
            case 12:
                {
                    NavController navController = (NavController) first;
                    NavBackStackEntry entry = (NavBackStackEntry) second;
                    NavBackStackEntry parentEntry = (NavBackStackEntry) third;
                    RegistrationViewModel viewModel = (RegistrationViewModel) fourth;
                    ContractCreationViewModel stepViewModel = (ContractCreationViewModel) fifth;
                    Composer composer = (Composer) composerObject;
                    CheckoutNavigation.INSTANCE.CheckoutRoute(navController, entry, parentEntry, viewModel, stepViewModel, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), 0);
                    return Unit.INSTANCE;
                }
            // Built by the six-argument constructor that fixes 13; slots second and fourth hold
            // the purchase and cancel callbacks respectively.
            case 13:
                {
                    Function0 onRetry = (Function0) first;
                    ScreenState resource = (ScreenState) third;
                    Function0 onPurchaseClick = (Function0) second;
                    Function0 onCancelSubscription = (Function0) fourth;
                    Modifier modifier = (Modifier) fifth;
                    Composer composer = (Composer) composerObject;
                    ContractScreensKt.PelraDorScreen(onRetry, resource, onPurchaseClick, onCancelSubscription, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), 0);
                    return Unit.INSTANCE;
                }
            // Every value outside 0 to 13 lands here: the pager state, an immutable list of items,
            // a preview, and two Function1 callbacks for selection and action.
            default:
                {
                    PagerState receiver = (PagerState) first;
                    ImmutableList items = (ImmutableList) second;
                    PelraDorPreview preview = (PelraDorPreview) third;
                    Function1 onItemSelected = (Function1) fourth;
                    Function1 onItemAction = (Function1) fifth;
                    Composer composer = (Composer) composerObject;
                    HomeComposables.OfferList(receiver, items, preview, onItemSelected, onItemAction, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
