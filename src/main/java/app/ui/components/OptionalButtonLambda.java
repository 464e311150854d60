/*
 * Draws the optional up-navigation button of a top bar from a TopBarOptions value. Id 0 shows an
 * IconButton only when onNavigateUp is set; its icon slot is a second instance with id 1, which
 * draws the icon for navigationIcon with a string resource as its description. Both branches of id
 * 0 open a replace group with their own key and share the single end call, so the group structure
 * stays balanced whether or not the button appears.
 */
package app.ui.components;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.IconButtonKt;
import app.ui.JavaCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class OptionalButtonLambda implements Function2 {
    public final int $id;
    public final TopBarOptions $it;

    public OptionalButtonLambda(TopBarOptions topBarOptions, int id) {
        this.$id = id;
        this.$it = topBarOptions;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.$id) {
            case 0:
                Composer $composer = (Composer) composerObj;
                int $changed = ((Number) changedObj).intValue();
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    Function0 function0 = this.$it.onNavigateUp;
                    // the button is only shown when an up action is set
                    if (function0 != null) {
                        $composer.startReplaceGroup(215856554);
                        // The click handler is cached in the composition and replaced only when
                        // onNavigateUp changed or nothing is stored yet, so recompositions with
                        // the same handler reuse the stored value.
                        boolean changed = $composer.changed(function0);
                        Object onClick = $composer.rememberedValue();
                        if (changed || onClick == Composer.Companion.getEmpty()) {
                            onClick = function0;
                            $composer.updateRememberedValue(onClick);
                        }
                        // The icon content is remembered under a fixed key, so it keeps its
                        // identity across recompositions.
                        IconButtonKt.IconButton((Function0) onClick, null, false, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(99878822, true, new OptionalButtonLambda(this.$it, 1), $composer, 54), $composer, 196608, 30);
                    } else {
                        $composer.startReplaceGroup(210631876);
                    }
                    $composer.endReplaceGroup();
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any id other than 0 renders just the icon content.
            default:
                Composer $composer2 = (Composer) composerObj;
                int $changed2 = ((Number) changedObj).intValue();
                if ($composer2.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
                    JavaCompose.icon(NavigationIconVectors.vectorOf(this.$it.navigationIcon), StringResources_androidKt.stringResource(2131952487, $composer2, 0), $composer2);
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
