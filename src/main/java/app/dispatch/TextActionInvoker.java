/*
 * Replays a titled-section composable with a new Composer, passing a title, a Modifier and a
 * ComposableLambda body. Kind 0 targets the station-detail section, kind 1
 * ComponentsKt.titledSection, and any other kind ContractUiComponents.TitledSection. Every branch
 * derives its flags from the stored changed bits with bit 0 forced on.
 */
package app.dispatch;

import app.ui.ComponentsKt;

import app.ui2.ContractUiComponents;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextActionInvoker implements Function2 {
    public final int kind;
    public final String title;
    public final Modifier modifier;
    public final ComposableLambda content;
    public final int changed;

    public TextActionInvoker(String title, Modifier modifier, ComposableLambda content, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer)p1;
        switch (kind) {
            case 0:
                // With changed 0 the flags start from 0 | 1 = 1; with changed 6 they start from 7.
                StationDetailComposablesKt.showSection(this.title, this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                // This target takes the body as a plain Function2, so the ComposableLambda is cast
                // up to that type.
                ComponentsKt.titledSection(this.title, this.modifier, (Function2) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ContractUiComponents.TitledSection(this.title, this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
