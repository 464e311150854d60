/*
 * Converts one slot of a material3 Typography to a TextStyle through TextStyleMapper.toTextStyle.
 * The slot is picked by the class id given at construction. AppTypography wraps these getters in
 * Lazy values, so each conversion runs at most once per Lazy, on its first read. The slot is read
 * from the Typography at invoke time, not when the getter is built.
 */
package app.theme;

import androidx.compose.material3.Typography;

import app.ui3.TextStyleMapper;

import kotlin.jvm.functions.Function0;

public final class TypographyGetter implements Function0 {
    public final /* synthetic */ Typography $typography;
    public final /* synthetic */ int $r8$classId;

    /**
     * The id is not checked here. Any value outside 0 to 13 reaches the default branch.
     */
    public /* synthetic */ TypographyGetter(Typography typography, int i) {
        this.$r8$classId = i;
        this.$typography = typography;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 reads displayLarge, ids 1 to 10 read headlineSmall to labelSmall, and 11 to 13 read displayMedium to headlineLarge.
        switch (this.$r8$classId) {
            case 0:
                return TextStyleMapper.toTextStyle(this.$typography.getDisplayLarge());
            case 1:
                return TextStyleMapper.toTextStyle(this.$typography.getHeadlineSmall());
            case 2:
                return TextStyleMapper.toTextStyle(this.$typography.getTitleLarge());
            case 3:
                return TextStyleMapper.toTextStyle(this.$typography.getTitleMedium());
            case 4:
                return TextStyleMapper.toTextStyle(this.$typography.getTitleSmall());
            case 5:
                return TextStyleMapper.toTextStyle(this.$typography.getBodyLarge());
            case 6:
                return TextStyleMapper.toTextStyle(this.$typography.getBodyMedium());
            case 7:
                return TextStyleMapper.toTextStyle(this.$typography.getBodySmall());
            case 8:
                return TextStyleMapper.toTextStyle(this.$typography.getLabelLarge());
            case 9:
                return TextStyleMapper.toTextStyle(this.$typography.getLabelMedium());
            case 10:
                return TextStyleMapper.toTextStyle(this.$typography.getLabelSmall());
            case 11:
                return TextStyleMapper.toTextStyle(this.$typography.getDisplayMedium());
            case 12:
                return TextStyleMapper.toTextStyle(this.$typography.getDisplaySmall());
            case 13:
                return TextStyleMapper.toTextStyle(this.$typography.getHeadlineLarge());
            // Id 14, and any id not listed above, including negative ones, reads headlineMedium.
            default:
                return TextStyleMapper.toTextStyle(this.$typography.getHeadlineMedium());
        }
    }
}
