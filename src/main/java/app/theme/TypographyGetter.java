package app.theme;

import B0.y6_2;

import app.ui3.TextStyleMapper;

import kotlin.jvm.functions.Function0;

/**
 * The id picks which field of the typography object is mapped to a text style; AppTypography uses
 * ids 0 to 14.
 */
public final class TypographyGetter implements Function0 {
    public final /* synthetic */ y6_2 $typography;
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ TypographyGetter(y6_2 typography, int i) {
        this.$r8$classId = i;
        this.$typography = typography;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 reads field a, ids 1 to 10 read f to o, and 11 to 13 read b to d.
        switch (this.$r8$classId) {
            case 0:
                return TextStyleMapper.toTextStyle(this.$typography.a);
            case 1:
                return TextStyleMapper.toTextStyle(this.$typography.f);
            case 2:
                return TextStyleMapper.toTextStyle(this.$typography.g);
            case 3:
                return TextStyleMapper.toTextStyle(this.$typography.h);
            case 4:
                return TextStyleMapper.toTextStyle(this.$typography.i);
            case 5:
                return TextStyleMapper.toTextStyle(this.$typography.j);
            case 6:
                return TextStyleMapper.toTextStyle(this.$typography.k);
            case 7:
                return TextStyleMapper.toTextStyle(this.$typography.l);
            case 8:
                return TextStyleMapper.toTextStyle(this.$typography.m);
            case 9:
                return TextStyleMapper.toTextStyle(this.$typography.n);
            case 10:
                return TextStyleMapper.toTextStyle(this.$typography.o);
            case 11:
                return TextStyleMapper.toTextStyle(this.$typography.b);
            case 12:
                return TextStyleMapper.toTextStyle(this.$typography.c);
            case 13:
                return TextStyleMapper.toTextStyle(this.$typography.d);
            // Any other id, including negatives and 14, reads field e.
            default:
                return TextStyleMapper.toTextStyle(this.$typography.e);
        }
    }
}
