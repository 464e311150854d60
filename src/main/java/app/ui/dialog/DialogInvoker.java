/*
 * Restarts one of two composables with arguments captured at construction. Each constructor fixes
 * kind and stores the two varying arguments in firstArg and secondArg. invoke takes the Composer
 * as its first argument and casts the stored arguments back. It then calls DropdownEditScreen for
 * kind 0, or TermsScaffold for any other kind.
 */
package app.ui.dialog;

import androidx.compose.ui.Modifier;

import app.ui.components.DropdownInput;
import app.ui.components.FormInput;
import androidx.compose.runtime.State;
import terms.TermsScreens;
import work.result.ScreenState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recomposition callback: calls one of two composables again with the captured
// arguments, chosen by kind.
public final class DialogInvoker implements Function2 {

    /**
     * Kind 1 calls TermsScaffold: firstArg holds the ScreenState and secondArg the FormInput,
     * which invoke casts back to those types.
     */
    public DialogInvoker(Function0 block, ScreenState screenState, FormInput formInput, Function0 onResult, boolean flag, Modifier modifier, int changedBits) {
        this.kind = 1;
        this.block = block;
        this.firstArg = screenState;
        this.secondArg = formInput;
        this.onResult = onResult;
        this.flag = flag;
        this.scope = modifier;
        this.changedBits = changedBits;
    }

    /**
     * Kind 0 calls DropdownEditScreen, and firstArg and secondArg must hold a State and a DropdownInput,
     * because invoke casts them to those types.
     */
    public DialogInvoker(Function0 block, Function0 onResult, boolean flag, State state, DropdownInput dropdownInput, Modifier modifier, int changedBits) {
        this.kind = 0;
        this.block = block;
        this.onResult = onResult;
        this.flag = flag;
        this.firstArg = state;
        this.secondArg = dropdownInput;
        this.scope = modifier;
        this.changedBits = changedBits;
    }

@Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The second argument is read as a Number and its value ignored; both branches return
        // Unit.
        switch (kind) {
            case 0:
                State state = (State) this.firstArg;
                DropdownInput dropdownInput = (DropdownInput) this.secondArg;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // changedBits gets its lowest bit set before updateChangedFlags on every call, and
                // the result is passed as the changed flags.
                DropdownEditScreenKt.DropdownEditScreen(this.block, this.onResult, this.flag, state, dropdownInput, this.scope, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            default:
                ScreenState screenState = (ScreenState) this.firstArg;
                // The arguments go in a different order than for kind 0: the ScreenState and
                // FormInput sit between block and onResult, and a trailing 0 comes last.
                TermsScreens.INSTANCE.TermsScaffold(this.block, screenState, (FormInput) this.secondArg, this.onResult, this.flag, this.scope, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), 0);
                return Unit.INSTANCE;
        }
    }

    /**
     * The flags from the first call, reused on every restart.
     */
    public final int changedBits;
    public final Function0 block;
    public final boolean flag;
    public final Object firstArg;
    /**
     * 0 for DropdownEditScreen, 1 for TermsScaffold; only the constructors set it.
     */
    public final int kind;
    public final Modifier scope;
    public final Object secondArg;
    public final Function0 onResult;
}
