/*
 * Captures the arguments of one of five composables so a caller can replay the call with a new
 * Composer. The specialised constructors fix their kind: 3 for the support section chosen by
 * ZallaRoType, 4 for a card item and 1 for a toggle switch. The general constructor takes the kind
 * explicitly; there, kind 0 expects two ImmutableLists and kind 2 two Function0 callbacks. The
 * untyped fields are cast back in invoke, so an object whose kind disagrees with its stored
 * arguments throws ClassCastException.
 */
package app.dispatch;

import app.cards.ui.CardsScreenKt;

import app.charging4.ZallaRoType;
import app.charging4.ChargingCard;
import app.charging4.Provider;

import app.listing.OnClickCallbacks;

import app.ui.components.ComposeComponents;

import app.ui2.SupportSections;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.material3.SwitchColors;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableInvoker implements Function2 {
    public final int kind;
    /**
     * What this holds depends on kind: an ImmutableList, a Function1 change handler, a Function0,
     * a ZallaRoType or a Provider.
     */
    public final Object primaryArg;
    /**
     * Holds an ImmutableList, SwitchColors, a Function0, OnClickCallbacks or a ChargingCard,
     * matched to kind in the same way as primaryArg.
     */
    public final Object secondaryArg;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * A Modifier for every kind except 3, where it holds the MutableState<Boolean> that is read
     * during composition.
     */
    public final Object target;

    public ComposableInvoker(ZallaRoType zallaRoType, OnClickCallbacks onClickCallbacks, MutableState state, boolean firstFlag, boolean secondFlag) {
        this.kind = 3;
        this.primaryArg = zallaRoType;
        this.secondaryArg = onClickCallbacks;
        this.target = state;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    public ComposableInvoker(Provider provider, ChargingCard card, boolean firstFlag, boolean secondFlag, Modifier modifier, int changed) {
        this.kind = 4;
        this.primaryArg = provider;
        this.secondaryArg = card;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.target = modifier;
    }

    /**
     * The toggle constructor puts onChange in primaryArg and the SwitchColors in secondaryArg,
     * matching the casts in case 1.
     */
    public ComposableInvoker(boolean firstFlag, Function1 onChange, Modifier modifier, boolean secondFlag, SwitchColors style, int changed) {
        this.kind = 1;
        this.firstFlag = firstFlag;
        this.primaryArg = onChange;
        this.target = modifier;
        this.secondFlag = secondFlag;
        this.secondaryArg = style;
    }

    public ComposableInvoker(boolean firstFlag, boolean secondFlag, Object primaryArg, Object secondaryArg, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
        this.target = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                ImmutableList first = (ImmutableList)this.primaryArg;
                ImmutableList second = (ImmutableList)this.secondaryArg;
                Modifier modifier = (Modifier)this.target;
                Composer composer = (Composer)p1;
                // 24577 is 0x6001, so bits 0, 13 and 14 are set before the conversion; the other
                // direct replay branches start from 1.
                StationDetailComposablesKt.showFilterChips(this.firstFlag, this.secondFlag, first, second, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(24577));
                return Unit.INSTANCE;
            }
            case 1:
                ComposeComponents.ToggleSwitch(this.firstFlag, (Function1)this.primaryArg, (Modifier)this.target, this.secondFlag, (SwitchColors)this.secondaryArg, (Composer)p1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                SupportSections.CompactSupportSection(this.firstFlag, this.secondFlag, (Function0)this.primaryArg, (Function0)this.secondaryArg, (Modifier)this.target, (Composer)p1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3: {
                ZallaRoType zallaRoType = (ZallaRoType)this.primaryArg;
                OnClickCallbacks onClickCallbacks = (OnClickCallbacks)this.secondaryArg;
                State state = (MutableState)this.target;
                Composer composer = (Composer)p1;
                // Uses the same skip test as the charge-state content. When the low two bits of p2
                // equal 2 (p2 = 2, for example), the Composer may skip; p2 = 3 always asks it to
                // run.
                int intValue = (Integer)p2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    boolean secondFlag = this.secondFlag;
                    // Ad-hoc charging shows the full support section, other types the compact one.
                    if (zallaRoType == ZallaRoType.ADHOC) {
                        // Each branch opens a replace group with its own key, so a change of
                        // ZallaRoType replaces the other branch's composed content instead of
                        // reusing its slots.
                        composer.startReplaceGroup(82478248);
                        Function0 primary = (Function0)onClickCallbacks.primaryAction;
                        Function0 secondary = (Function0)onClickCallbacks.secondaryAction;
                        // Reading state.getValue() during composition subscribes this scope to the
                        // MutableState, so a change to it recomposes the section.
                        boolean value = (Boolean)state.getValue();
                        SupportSections.SupportSection(this.firstFlag, secondFlag, value, primary, secondary, null, composer, 0);
                        composer.endReplaceGroup();
                        return Unit.INSTANCE;
                    }
                    composer.startReplaceGroup(82859238);
                    Function0 primary = (Function0)onClickCallbacks.primaryAction;
                    Function0 secondary = (Function0)onClickCallbacks.secondaryAction;
                    // The compact section gets the state value as its first argument and does not
                    // receive firstFlag. A null state value fails when it is unboxed to boolean.
                    SupportSections.CompactSupportSection((Boolean)state.getValue(), secondFlag, primary, secondary, null, composer, 0);
                    composer.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                // When the Composer allows skipping, neither section is called and the group keeps
                // its previous content.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default:
                // The card constructor sets kind 4, but any unmatched kind reaches this branch.
                // cardItem also receives a trailing 0 after the flags.
                CardsScreenKt.cardItem((Provider)this.primaryArg, (ChargingCard)this.secondaryArg, this.firstFlag, this.secondFlag, (Modifier)this.target, (Composer)p1, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
        }
    }
}
