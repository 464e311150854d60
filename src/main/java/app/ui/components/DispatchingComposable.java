/*
 * Serves as the restartable body of many different composables through a single Function2: the
 * Compose runtime calls invoke with a Composer and a changed-bits number, and the id fixed at
 * construction picks which composable is called. The data and content slots carry that
 * composable's two captured arguments and are cast back to the types the chosen case expects, so a
 * mismatched pair fails with a ClassCastException only when invoked. The int slot is usually
 * changed bits but in some cases is a plain argument, such as a list index. Any id outside 0 to 12
 * falls through to the station detail section.
 */
package app.ui.components;

import app.ui2.ContractUiComponents;
import app.ui2.StationDetailSection;

import app.ui3.ListFactory;
import app.ui3.NavEntryHelpers;

import app.charging4.UserAddress;

import app.ui.ErrorState;
import app.ui.StationUiKt;

import app.theme.AppTypography;
import app.theme.ThemeUtils;

import app.country.CountryPicker;

import app.contractdetails.ContractDetailsComposablesKt;

import app.payment2.PaymentScreens;

import app.onboarding.screens.OnboardingScreensKt;
import app.onboarding.screens.TermsStateHolder;

import app.filter4.FilterScreensKt;

import app.energy.TransactionDetailKt;

import app.places.icons.PlaceTypeIcons;

import app.charging2.StationDetail;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.navigation.NavController;
import androidx.navigation.NavBackStackEntry;
import app.ui.JavaCompose;
import androidx.compose.material3.SheetState;

/**
 * Composable lambda for different composables, dispatching based on discriminator field.
 * Each case corresponds to a different composable function body.
 */

public final class DispatchingComposable
implements Function2 {
    /**
     * Selects the branch in invoke; the three typed constructors fix it at 9, 1 or 3, while the
     * general constructor accepts any value.
     */
    public final int id;
    /**
     * Meaning depends on id: in most cases it is changed bits that get 1 ORed in and are passed
     * through updateChangedFlags; for id 3 it is the item index, and for ids 9 and 1 it is handed
     * to the composable as its first integer argument.
     */
    public final int flags;
    /**
     * First captured argument; its runtime type must match the case for id, for example a
     * NavController for 11 or a String for 1 and 12.
     */
    public final Object data;
    /**
     * Second captured argument, cast in the same way as data.
     */
    public final Object content;

    /**
     * Builds the id 9 variant, whose flags value becomes the first argument of the transaction
     * detail resource section rather than changed bits.
     */
    public DispatchingComposable(int flags, int defaultFlags, ComposableLambda data, Modifier content) {
        this.id = 9;
        this.flags = flags;
        this.content = content;
        this.data = data;
    }

    /**
     * Builds the id 1 variant: the string goes to data and the modifier to content, matching the
     * casts in case 1.
     */
    public DispatchingComposable(int flags, int defaultFlags, Modifier content, String data) {
        this.id = 1;
        this.flags = flags;
        this.data = data;
        this.content = content;
    }

    /**
     * @param index position of the item; the first and the last item get wider outer padding
     */
    public DispatchingComposable(int index, ImmutableList data, String content) {
        this.id = 3;
        this.flags = index;
        this.data = data;
        this.content = content;
    }

    /**
     * General constructor for every other variant; the caller must pass data and content of the
     * types the chosen id casts to, or invoke will throw.
     */
    public DispatchingComposable(Object data, int flags, int id, Object content) {
        this.id = id;
        this.data = data;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Each case unboxes the changed argument but, apart from case 3, forwards bits built from
        // the stored flags or from a fixed constant instead.
        switch (this.id) {
            case 12: {
                String type = (String)this.data;
                Modifier modifier = (Modifier)this.content;
                Composer composer = (Composer)composerObject;
                ((Number)changedObject).intValue();
                PlaceTypeIcons.drawPlaceTypeIcon(type, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                NavController navController = (NavController)this.data;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry)this.content;
                Composer composer = (Composer)composerObject;
                ((Number)changedObject).intValue();
                NavEntryHelpers.NavEntryContent(navController, navBackStackEntry, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                ImmutableList itemList = (ImmutableList)this.data;
                Function1 callback = (Function1)this.content;
                Composer composer = (Composer)composerObject;
                ((Number)changedObject).intValue();
                FilterScreensKt.chipGroup(itemList, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                Modifier modifier = (Modifier)this.content;
                ComposableLambda composableLambda = (ComposableLambda)this.data;
                Composer composer = (Composer)composerObject;
                ((Number)changedObject).intValue();
                // Here flags is a content argument, so the changed bits are a fixed constant
                // rather than derived from the field.
                TransactionDetailKt.resourceSection(this.flags, modifier, composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            case 8: {
                TermsStateHolder termsStateHolder = (TermsStateHolder)this.data;
                String text = (String)this.content;
                Composer composer = (Composer)composerObject;
                ((Number)changedObject).intValue();
                OnboardingScreensKt.termsSection(termsStateHolder, text, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                ImmutableList itemList = (ImmutableList)this.data;
                Modifier modifier = (Modifier)this.content;
                Composer composer = (Composer)composerObject;
                ((Number)changedObject).intValue();
                ContractUiComponents.OfferList(itemList, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                FormInput formInput = (FormInput)this.data;
                FormInput formInput2 = (FormInput)this.content;
                Composer composer = (Composer)composerObject;
                ((Number)changedObject).intValue();
                PaymentScreens.FormFields(formInput, formInput2, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                ColumnScope scope = (ColumnScope)this.data;
                UserAddress userAddress = (UserAddress)this.content;
                Composer composer = (Composer)composerObject;
                ((Number)changedObject).intValue();
                ContractDetailsComposablesKt.showAddressDetails(scope, userAddress, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                SheetState expandableState = (SheetState)this.data;
                Function1 onSelect = (Function1)this.content;
                Composer composer = (Composer)composerObject;
                ((Number)changedObject).intValue();
                CountryPicker.showFilteredCountries(expandableState, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                ImmutableList itemList = (ImmutableList)this.data;
                String text = (String)this.content;
                Composer composer = (Composer)composerObject;
                int changed = ((Number)changedObject).intValue();
                // Unlike the other cases this body can be skipped: when bits 0 and 1 of changed
                // equal 2, shouldExecute may return false and skipToGroupEnd keeps the previous
                // output.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    int index = this.flags;
                    // Outer edges get 16 and inner edges 8: in a three-item list, index 0 pads 16
                    // start and 8 end, index 1 pads 8 on both sides, and index 2 pads 8 start and
                    // 16 end; a lone item at index 0 gets 16 on both sides when lastIndex yields
                    // 0.
                    float start = index == 0 ? 16.0f : 8.0f;
                    float end = index == ListFactory.lastIndex(itemList) ? 16.0f : 8.0f;
                    // The body style comes from the theme typography composition local, read
                    // through the current composer at this point.
                    ComposeComponents.StyledText(text, JavaCompose.padding(Modifier.Companion, start, 8.0f, end, 8.0f), 0L, 0, 0, 0, null, ((AppTypography)composer.consume(ThemeUtils.typographyLocal)).getBodyStyle(), null, composer, 0, 380);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 2: {
                ErrorState errorState = (ErrorState)this.data;
                Modifier modifier = (Modifier)this.content;
                Composer composer = (Composer)composerObject;
                ((Number)changedObject).intValue();
                StationUiKt.FetchStateView(errorState, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                String text = (String)this.data;
                Modifier modifier = (Modifier)this.content;
                Composer composer = (Composer)composerObject;
                ((Number)changedObject).intValue();
                // SpacerBox takes its arguments in a different order from the other calls: the
                // stored flags first, then the changed bits, composer and modifier, with the text
                // last.
                StationUiKt.SpacerBox(this.flags, RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, text);
                return Unit.INSTANCE;
            }
            case 0: {
                RowScope scope = (RowScope)this.data;
                Modifier modifier = (Modifier)this.content;
                Composer composer = (Composer)composerObject;
                ((Number)changedObject).intValue();
                MaterialComponentsKt.EmptyStateMessage(scope, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
        // Reached for any id not matched above; data and content must then be a StationDetail and
        // a Modifier.
        StationDetail stationDetail = (StationDetail)this.data;
        Modifier modifier = (Modifier)this.content;
        Composer composer = (Composer)composerObject;
        ((Number)changedObject).intValue();
        StationDetailSection.render(stationDetail, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
