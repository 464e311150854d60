/*
 * Composes the app top bar for a TopBarOptions value that may be null, and composes nothing when
 * it is null. The two modes behave the same and differ only in the group keys they use.
 */
package app.ui;

import app.ui.components.ComposeComponents;
import app.ui.components.TopBarOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class NullableContentLambda implements Function2 {

    /**
     * 0 selects the first pair of group keys, and any other value selects the second pair.
     */
    public final int mode;
    public final TopBarOptions item;
    public final Function2 content;

    public NullableContentLambda(TopBarOptions item, Function2 content, int mode) {
        this.mode = mode;
        this.item = item;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) composerValue;
                int changed = ((Integer) changedValue).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Both branches open a replace group, each with its own key, so switching item
                    // between null and non-null replaces the group's content instead of reusing
                    // it. The endReplaceGroup below closes whichever group was opened.
                    if (item == null) {
                        composer.startReplaceGroup(1865899645);
                    } else {
                        composer.startReplaceGroup(1865899646);
                        // AppTopBar receives null as its second argument, 0 as its changed flags
                        // and 2 as its last int.
                        ComposeComponents.AppTopBar(item, null, content, composer, 0, 2);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerValue;
                int changed2 = ((Integer) changedValue).intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    if (item == null) {
                        composer2.startReplaceGroup(-1159198709);
                    } else {
                        composer2.startReplaceGroup(-1159198708);
                        ComposeComponents.AppTopBar(item, null, content, composer2, 0, 2);
                    }
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
