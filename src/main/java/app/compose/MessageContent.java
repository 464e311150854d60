/*
 * Composes a labelled text field when invoked as a (Composer, Integer) lambda. When the composer
 * says the body must run, it draws the label as upper-case text, or a 16-unit spacer when the
 * label is null, followed by a FormTextField bound to formInput with padding arguments 16 and 0.
 * Otherwise it skips to the end of the group. The variant changes only which string resources and
 * options the field receives.
 */
package app.compose;

import app.ui.components.MaterialComponentsKt;
import app.ui.components.ComposeComponents2;
import app.ui.components.FormInput;



import app.chargepoint.ChargePointFilterMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SpacerKt;
import app.ui.JavaCompose;

public final class MessageContent implements Function2 {
    // Selects which set of texts the form field shows.
    public final int variant;
    public final String label;
    public final FormInput formInput;

    /**
     * The variant comes from the caller: 0 picks the first branch and any other value picks the
     * second.
     */
    public MessageContent(String str, FormInput formInput, int i) {
        this.variant = i;
        this.label = str;
        this.formInput = formInput;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Serves as a marker, which is null after the empty group and Unit.INSTANCE after the
        // label is drawn.
        Unit unit;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                int intValue = ((Integer) obj2).intValue();
                // The first argument is false only when the low two bits equal 2, so changed 6
                // gives 6 & 3 = 2 while 5 gives 1. The second argument passes bit 0 on.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String str = this.label;
                    if (str == null) {
                        // Separate group keys for the null and non-null label let the composer
                        // tell the two structures apart across recompositions.
                        composer.startReplaceGroup(467574093);
                        composer.endReplaceGroup();
                        unit = null;
                    } else {
                        composer.startReplaceGroup(467574094);
                        ComposeComponents2.UpperCaseLabel(str, null, 0.0f, 0.0f, composer, 0, 14);
                        composer.endReplaceGroup();
                        unit = Unit.INSTANCE;
                    }
                    // Without a label a spacer takes its place.
                    if (unit == null) {
                        composer.startReplaceGroup(846368096);
                        SpacerKt.Spacer(JavaCompose.height(modifierCompanion, 16.0f), composer, 0);
                    } else {
                        composer.startReplaceGroup(846366639);
                    }
                    // Closes whichever group the branch above opened, so starts and ends stay
                    // paired on both paths.
                    composer.endReplaceGroup();
                    // Variant 0 passes null where the other branch passes a third string resource,
                    // and it uses its own integer options and masks.
                    MaterialComponentsKt.FormTextField(this.formInput, ChargePointFilterMapper.getStringResource(2131952753, composer), JavaCompose.padding(modifierCompanion, 16.0f, 0.0f), false, null, ChargePointFilterMapper.getStringResource(2131952761, composer), null, 0, 2, 0, null, null, null, composer, 100663680, 0, 16088);
                } else {
                    // Skipping keeps the composer's slot position aligned when the body does not
                    // run.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    String str2 = this.label;
                    if (str2 == null) {
                        composer.startReplaceGroup(669258943);
                        composer.endReplaceGroup();
                        unit = null;
                    } else {
                        composer.startReplaceGroup(669258944);
                        ComposeComponents2.UpperCaseLabel(str2, null, 0.0f, 0.0f, composer, 0, 14);
                        composer.endReplaceGroup();
                        unit = Unit.INSTANCE;
                    }
                    if (unit == null) {
                        composer.startReplaceGroup(-116957266);
                        SpacerKt.Spacer(JavaCompose.height(modifierCompanion, 16.0f), composer, 0);
                    } else {
                        composer.startReplaceGroup(-116958723);
                    }
                    composer.endReplaceGroup();
                    // All three strings are resolved before the field call, and the third fills
                    // the slot that variant 0 leaves null.
                    String stringResource = ChargePointFilterMapper.getStringResource(2131952783, composer);
                    String stringResource2 = ChargePointFilterMapper.getStringResource(2131952761, composer);
                    String stringResource3 = ChargePointFilterMapper.getStringResource(2131952782, composer);
                    MaterialComponentsKt.FormTextField(this.formInput, stringResource, JavaCompose.padding(modifierCompanion, 16.0f, 0.0f), false, stringResource3, stringResource2, null, 4, 0, 0, null, null, null, composer, 12583296, 0, 16200);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
