/*
 * Packs up to seven values and a mode so one Function2 class can compose ModalSheetBackdrop,
 * TermsContent, PaymentMethodDetails, FavoritesContent, tariffsScreen or cardsScaffold. A
 * constructor stores the values in the untyped slots first to seventh. invoke then casts each slot
 * back to the type that mode's target expects and calls the target with the Composer it receives.
 * The stored values must match the mode, because a mismatch fails with ClassCastException inside
 * invoke.
 */
package app.ui;

import app.ui.components.FormInput;
import app.list.ui.LegalDocumentScreens;
import app.charging4.PaymentMethod;
import app.charging4.Profile;
import app.invoice.compose.PaymentComponentsKt;
import kotlinx.collections.immutable.ImmutableList;
import androidx.compose.foundation.layout.MutableWindowInsets;
import app.flow.LocationState;
import app.favorites.ui.FavoritesScreenKt;
import work.result.ScreenState;
import app.filter4.FilterScreensKtKt;
import app.cards.ui.CardsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class DispatchLambda implements Function2 {

    // Selects which composable the captured values are passed to.
    public final int mode;
    /**
     * In mode 0 this value goes to ModalSheetBackdrop as its first argument unchanged. In every
     * other mode it is or-ed with 1 and passed through updateChangedFlags to form the target's
     * changed mask.
     */
    public final int changed;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * Always builds mode 0, for ModalSheetBackdrop. The insets parameter is written to seventh and
     * the Function2 after it to sixth, which are the slots the mode 0 branch reads them from.
     */
    public DispatchLambda(int changed, ComposableLambda first, ComposableLambda second, ComposableLambda third, Function2 fourth, Function2 fifth, MutableWindowInsets seventh, Function2 sixth) {
        this.mode = 0;
        this.changed = changed;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.seventh = seventh;
        this.sixth = sixth;
    }

    /**
     * Used for modes 1 and above, and seventh must be a Modifier because every one of those
     * branches casts it to one. With mode 0 this constructor would fail in invoke, since that
     * branch casts seventh to MutableWindowInsets.
     */
    public DispatchLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Modifier seventh, int changed, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Any mode outside 0 to 4 falls to the default branch, so mode 5 or a larger value
        // composes the cards scaffold.
        switch (mode) {
            case 0:
                ComposableLambda first = (ComposableLambda) this.first;
                ComposableLambda second = (ComposableLambda) this.second;
                ComposableLambda third = (ComposableLambda) this.third;
                Function2 fourth = (Function2) this.fourth;
                Function2 fifth = (Function2) this.fifth;
                MutableWindowInsets seventh = (MutableWindowInsets) this.seventh;
                Function2 sixth = (Function2) this.sixth;
                Composer composer = (Composer) composerValue;
                int changed = ((Integer) changedValue).intValue();
                // Only this branch checks whether it may skip. With changed = 2 the low two bits
                // equal 2 and bit 0 is clear, so the composer may skip to the group end and keep
                // the backdrop from the last pass. With changed = 3 the bits differ from 2 and the
                // body runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Passes the stored changed value as it is and 0 as the last argument, unlike
                    // the other branches, which build a mask with updateChangedFlags.
                    ModalSheetComponents.ModalSheetBackdrop(this.changed, first, second, third, fourth, fifth, seventh, sixth, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Profile formData = (Profile) this.first;
                Function0 onTermsClick = (Function0) this.second;
                Function1 onServiceContractClick = (Function1) this.third;
                Function3 onDataProcessingClick = (Function3) this.fourth;
                FormInput data = (FormInput) this.fifth;
                Function0 onDismiss = (Function0) this.sixth;
                Modifier seventh2 = (Modifier) this.seventh;
                Composer composer2 = (Composer) composerValue;
                int changed2 = ((Integer) changedValue).intValue();
                // Example: with this.changed = 4 the argument is 4 | 1 = 5, so bit 0 is set before
                // updateChangedFlags builds the mask for TermsContent.
                int mask = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PendingDocumentTerms.TermsContent(formData, onTermsClick, onServiceContractClick, onDataProcessingClick, data, onDismiss, seventh2, composer2, mask);
                return Unit.INSTANCE;
            case 2:
                PaymentMethod method = (PaymentMethod) this.first;
                FormInput state = (FormInput) this.second;
                FormInput onClick = (FormInput) this.third;
                FormInput third3 = (FormInput) this.fourth;
                FormInput fourth2 = (FormInput) this.fifth;
                FormInput fifth2 = (FormInput) this.sixth;
                Modifier seventh3 = (Modifier) this.seventh;
                Composer composer3 = (Composer) composerValue;
                int changed3 = ((Integer) changedValue).intValue();
                int mask2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Slots second through sixth all hold FormInput values here. They are passed in
                // slot order after the PaymentMethod, with the Modifier, the mask and a trailing 0
                // last.
                PaymentComponentsKt.PaymentMethodDetails(method, state, onClick, third3, fourth2, fifth2, seventh3, composer3, mask2, 0);
                return Unit.INSTANCE;
            case 3:
                ImmutableList fav = (ImmutableList) this.first;
                LocationState ui = (LocationState) this.second;
                Function1 onFavoriteClick = (Function1) this.third;
                Function0 onDeleteClick = (Function0) this.fourth;
                Function1 onSyncClick = (Function1) this.fifth;
                Function1 onLogoClick = (Function1) this.sixth;
                Modifier modifier = (Modifier) this.seventh;
                Composer composer4 = (Composer) composerValue;
                int changed4 = ((Integer) changedValue).intValue();
                int mask3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FavoritesScreenKt.FavoritesContent(fav, ui, onFavoriteClick, onDeleteClick, onSyncClick, onLogoClick, modifier, composer4, mask3, 0);
                return Unit.INSTANCE;
            case 4:
                Function0 addTariff = (Function0) this.first;
                ScreenState ui2 = (ScreenState) this.second;
                Function0 onResetClick = (Function0) this.third;
                Function1 onAddTariff = (Function1) this.fourth;
                Function1 onCampaignClick = (Function1) this.fifth;
                Function0 onPreviousClick = (Function0) this.sixth;
                Modifier modifier2 = (Modifier) this.seventh;
                Composer composer5 = (Composer) composerValue;
                int changed5 = ((Integer) changedValue).intValue();
                int mask4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The slots hold, in order, a Function0, the ScreenState, a Function0, two
                // Function1 callbacks and another Function0, and tariffsScreen receives them in
                // that order.
                FilterScreensKtKt.tariffsScreen(addTariff, ui2, onResetClick, onAddTariff, onCampaignClick, onPreviousClick, modifier2, composer5, mask4, 0);
                return Unit.INSTANCE;
            default:
                Function0 toggleSearch = (Function0) this.first;
                ScreenState state2 = (ScreenState) this.second;
                String searchKeyword = (String) this.third;
                Function1 onSearchChanged = (Function1) this.fourth;
                Function0 toggleFavorite = (Function0) this.fifth;
                String cardType = (String) this.sixth;
                Modifier modifier3 = (Modifier) this.seventh;
                Composer composer6 = (Composer) composerValue;
                int changed6 = ((Integer) changedValue).intValue();
                int mask5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Two slots hold Strings here, the search keyword in third and the card type in
                // sixth. A non-String value in either fails the cast, while a null passes through
                // to cardsScaffold.
                CardsScreenKt.cardsScaffold(toggleSearch, state2, searchKeyword, onSearchChanged, toggleFavorite, cardType, modifier3, composer6, mask5, 0);
                return Unit.INSTANCE;
        }
    }
}
