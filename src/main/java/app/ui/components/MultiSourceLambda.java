/*
 * Replays one of seven stored composable calls, picked by variant: 0 RemoteImage, 1 ColoredText, 2
 * StationUiKt.TitledIconBlock, 3 a SectionHeader's own SectionHeaderContent, 4
 * MultiSourceEntries.showAddressSection, 5 ContractUiComponents.InfoCard. Any other value calls
 * MultiSourceEntries.itemChipSection. Only one constructor fixes the variant, at 3. The other
 * three take the variant from the caller, so the caller is responsible for passing first, second
 * and third in the types the selected branch casts them to. Every branch forwards modifier, the
 * captured changed mask with bit 0 set through updateChangedFlags, and changed2 untouched.
 */
package app.ui.components;

import app.charging4.ContractDetails;
import java.util.List;
import app.theme.AppColorRoles;
import app.ui.SectionHeader;
import app.ui.StationUiKt;
import app.ui2.ContractUiComponents;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;

public final class MultiSourceLambda implements Function2 {
    // Selects which composable invoke() delegates to
    public final int variant;
    /**
     * By variant this holds: 0 a ContentScale, 1 an AppColorRoles, 2 a Function2, 3 the
     * SectionHeader receiver, 4 a Function0, 5 a String, and a List in the default branch.
     */
    public final Object first;
    /**
     * Holds a String in every branch except variant 2, where it is a Function2, and variant 4,
     * where it is a ContractDetails.
     */
    public final Object second;
    /**
     * By variant this holds: 0 a Painter, 1 and 2 an ImageVector, 3 the subtitle String, 4 a
     * Function0, 5 a PaddingValues, and a Function1 in the default branch.
     */
    public final Object third;
    public final Modifier modifier;
    public final int changed;
    public final int changed2;

    /**
     * The variant comes from the caller. The three generic constructors differ only in parameter
     * order and declared types; each fills the same fields.
     */
    public MultiSourceLambda(Object second, Modifier modifier, Object first, Object third, int changed, int changed2, int variant) {
        this.variant = variant;
        this.second = second;
        this.modifier = modifier;
        this.first = first;
        this.third = third;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * third must be a Function here. Among the branches, only variant 4 and the default branch
     * cast third to a function type.
     */
    public MultiSourceLambda(Object second, Object first, Function third, Modifier modifier, int changed, int changed2, int variant) {
        this.variant = variant;
        this.second = second;
        this.first = first;
        this.third = third;
        this.modifier = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * second is declared String, which matches the cast used by variants 0, 1, 5 and the default
     * branch.
     */
    public MultiSourceLambda(String second, Object first, Modifier modifier, Object third, int changed, int changed2, int variant) {
        this.variant = variant;
        this.second = second;
        this.first = first;
        this.modifier = modifier;
        this.third = third;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Sets variant 3. The SectionHeader in first becomes the receiver of the call, and the title
     * and subtitle go into second and third.
     */
    public MultiSourceLambda(SectionHeader sectionHeader, String title, String subtitle, Modifier modifier, int changed, int changed2) {
        this.variant = 3;
        this.first = sectionHeader;
        this.second = title;
        this.third = subtitle;
        this.modifier = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                MaterialComponentsKt.RemoteImage((String) this.second, this.modifier, (ContentScale) this.first, (Painter) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                MaterialComponentsKt.ColoredText((String) this.second, (AppColorRoles) this.first, this.modifier, (ImageVector) this.third, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                ((Number) p2).intValue();
                StationUiKt.TitledIconBlock((Function2) this.second, this.modifier, (Function2) this.first, (ImageVector) this.third, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) p1;
                ((Number) p2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = this.modifier;
                ((SectionHeader) this.first).SectionHeaderContent((String) this.second, (String) this.third, modifier, composer4, updatedFlags, this.changed2);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) p1;
                ((Number) p2).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier2 = this.modifier;
                // Variant 4 passes first and then third as the two callbacks, after the
                // ContractDetails taken from second.
                MultiSourceEntries.showAddressSection((ContractDetails) this.second, (Function0) this.first, (Function0) this.third, modifier2, composer5, updatedFlags2, this.changed2);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) p1;
                ((Number) p2).intValue();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier3 = this.modifier;
                ContractUiComponents.InfoCard((String) this.second, (String) this.first, modifier3, (PaddingValues) this.third, composer6, updatedFlags3, this.changed2);
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) p1;
                ((Number) p2).intValue();
                int updatedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier4 = this.modifier;
                // The default branch takes the List of items from first and the Function1 from
                // third.
                MultiSourceEntries.itemChipSection((String) this.second, (List) this.first, (Function1) this.third, modifier4, composer7, updatedFlags4, this.changed2);
                return Unit.INSTANCE;
        }
    }
}
