package app.theme;

import A1.Y_2;

import B0.y6_2;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppTypography {
    public final Lazy base;
    public final Lazy bodyStyle;
    public final Lazy displayStyle;
    public final Lazy extra;
    public final Lazy extraStyle;
    public final Lazy headlineStyle;
    public final Lazy labelStyle;
    public final Lazy largeStyle;
    public final Lazy mediumStyle;
    public final Lazy smallStyle;
    public final Lazy titleStyle;

    /**
     * Each style is mapped once, on its first getValue; later reads return the same result.
     */
    public AppTypography() {
        // One typography instance feeds every lazy, so all styles share one source.
        y6_2 typography = new y6_2();
        // Ids here must match the cases in TypographyGetter; id 0 reads field a.
        this.extra = LazyKt.lazy(new TypographyGetter(typography, 0));
        // These lazies are created but not kept.
        LazyKt.lazy(new TypographyGetter(typography, 11));
        LazyKt.lazy(new TypographyGetter(typography, 12));
        LazyKt.lazy(new TypographyGetter(typography, 13));
        LazyKt.lazy(new TypographyGetter(typography, 14));
        // Ids 1 to 10 go, in order, to largeStyle, mediumStyle, base, extraStyle, labelStyle,
        // smallStyle, displayStyle, headlineStyle, titleStyle and bodyStyle.
        this.largeStyle = LazyKt.lazy(new TypographyGetter(typography, 1));
        this.mediumStyle = LazyKt.lazy(new TypographyGetter(typography, 2));
        this.base = LazyKt.lazy(new TypographyGetter(typography, 3));
        this.extraStyle = LazyKt.lazy(new TypographyGetter(typography, 4));
        this.labelStyle = LazyKt.lazy(new TypographyGetter(typography, 5));
        this.smallStyle = LazyKt.lazy(new TypographyGetter(typography, 6));
        this.displayStyle = LazyKt.lazy(new TypographyGetter(typography, 7));
        this.headlineStyle = LazyKt.lazy(new TypographyGetter(typography, 8));
        this.titleStyle = LazyKt.lazy(new TypographyGetter(typography, 9));
        this.bodyStyle = LazyKt.lazy(new TypographyGetter(typography, 10));
    }

    public final Y_2 getLabelStyle() {
        return (Y_2) this.labelStyle.getValue();
    }

    public final Y_2 getSmallStyle() {
        return (Y_2) this.smallStyle.getValue();
    }

    public final Y_2 getDisplayStyle() {
        return (Y_2) this.displayStyle.getValue();
    }

    public final Y_2 getHeadlineStyle() {
        return (Y_2) this.headlineStyle.getValue();
    }

    public final Y_2 getBodyStyle() {
        return (Y_2) this.bodyStyle.getValue();
    }

    public final Y_2 getMediumStyle() {
        return (Y_2) this.mediumStyle.getValue();
    }

    public final Y_2 getBase() {
        return (Y_2) this.base.getValue();
    }

    public final Y_2 getExtraStyle() {
        return (Y_2) this.extraStyle.getValue();
    }
}
