/*
 * Exposes text styles taken from the material3 Typography returned by JavaCompose.typography().
 * The constructor wraps the conversion of each slot in a Lazy through a TypographyGetter with a
 * fixed id. A conversion runs only when its getter is first read, and later reads return the
 * cached TextStyle. The getters are layered: field getters read the lazies, getters named after
 * Material slots call the field getters, and role-named getters call the slot getters. When
 * changing any layer, trace the full chain down to the TypographyGetter id.
 */
package app.theme;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.Typography;
import app.ui.JavaCompose;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppTypography {
    private final Lazy base;
    private final Lazy bodyStyle;
    private final Lazy displayStyle;
    private final Lazy extra;
    private final Lazy extraStyle;
    private final Lazy headlineStyle;
    private final Lazy labelStyle;
    private final Lazy largeStyle;
    private final Lazy mediumStyle;
    private final Lazy smallStyle;
    private final Lazy titleStyle;

    public AppTypography() {
        // The Typography is fetched once, and all lazies share it.
        Typography typography = JavaCompose.typography();
        // Id 0 gives displayLarge, so extra holds the largest display style.
        this.extra = LazyKt.lazy(new TypographyGetter(typography, 0));
        // These lazies are created but not kept.
        LazyKt.lazy(new TypographyGetter(typography, 11));
        LazyKt.lazy(new TypographyGetter(typography, 12));
        LazyKt.lazy(new TypographyGetter(typography, 13));
        LazyKt.lazy(new TypographyGetter(typography, 14));
        // Field names do not match the slots they hold. For example, labelStyle (id 5) holds
        // bodyLarge, and titleStyle (id 9) holds labelMedium. Rely on the id, not the field name.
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

    /**
     * On the first call this runs the id 5 conversion. Every later call returns the same
     * TextStyle.
     */
    public final TextStyle getLabelStyle() {
        return (TextStyle) this.labelStyle.getValue();
    }

    public final TextStyle getSmallStyle() {
        return (TextStyle) this.smallStyle.getValue();
    }

    public final TextStyle getDisplayStyle() {
        return (TextStyle) this.displayStyle.getValue();
    }

    public final TextStyle getHeadlineStyle() {
        return (TextStyle) this.headlineStyle.getValue();
    }

    public final TextStyle getBodyStyle() {
        return (TextStyle) this.bodyStyle.getValue();
    }

    public final TextStyle getMediumStyle() {
        return (TextStyle) this.mediumStyle.getValue();
    }

    public final TextStyle getBase() {
        return (TextStyle) this.base.getValue();
    }

    public final TextStyle getExtraStyle() {
        return (TextStyle) this.extraStyle.getValue();
    }

    public final TextStyle getLargeStyle() {
        return (TextStyle) this.largeStyle.getValue();
    }

    public final TextStyle getTitleStyle() {
        return (TextStyle) this.titleStyle.getValue();
    }

    public final TextStyle getExtra() {
        return (TextStyle) this.extra.getValue();
    }

    // The Material typography slots the styles above come from (see TypographyGetter), as getters
    // (Kotlin properties) and as methods.

    public final TextStyle getDisplayLarge() {
        // For example, getDisplay calls this method, which calls getExtra, which reads the id 0
        // lazy and so displayLarge.
        return getExtra();
    }

    public final TextStyle getHeadlineSmall() {
        return getLargeStyle();
    }

    public final TextStyle headlineSmall() {
        return getLargeStyle();
    }

    public final TextStyle getTitleLarge() {
        return getMediumStyle();
    }

    public final TextStyle getTitleMedium() {
        return getBase();
    }

    public final TextStyle getTitleSmall() {
        return getExtraStyle();
    }

    public final TextStyle getBodyLarge() {
        return getLabelStyle();
    }

    public final TextStyle bodyLarge() {
        return getLabelStyle();
    }

    public final TextStyle getBodyMedium() {
        return getSmallStyle();
    }

    public final TextStyle bodyMedium() {
        return getSmallStyle();
    }

    public final TextStyle getBodySmall() {
        return getDisplayStyle();
    }

    public final TextStyle bodySmall() {
        return getDisplayStyle();
    }

    public final TextStyle getLabelLarge() {
        return getHeadlineStyle();
    }

    public final TextStyle getLabelMedium() {
        return getTitleStyle();
    }

    public final TextStyle getLabelSmall() {
        return getBodyStyle();
    }

    // Role names the screens use, each one of the slots above.

    public final TextStyle getBody() {
        // Chain: getBodyMedium, then getSmallStyle, then the id 6 lazy, which yields bodyMedium.
        return getBodyMedium();
    }

    public final TextStyle body() {
        return getBodyMedium();
    }

    public final TextStyle getLabel() {
        return getLabelMedium();
    }

    public final TextStyle label() {
        return getLabelMedium();
    }

    public final TextStyle getTitle() {
        return getTitleMedium();
    }

    public final TextStyle title() {
        return getTitleMedium();
    }

    public final TextStyle getSectionTitle() {
        return getTitleMedium();
    }

    public final TextStyle getSubtitle() {
        return getTitleSmall();
    }

    public final TextStyle getHeadline() {
        return getHeadlineSmall();
    }

    public final TextStyle getHeader() {
        return getHeadlineSmall();
    }

    public final TextStyle getDisplay() {
        return getDisplayLarge();
    }

    /**
     * Four caption getters and getNotice all end at the id 7 lazy, so they share one bodySmall
     * style object.
     */
    public final TextStyle getCaption() {
        return getBodySmall();
    }

    public final TextStyle caption() {
        return getBodySmall();
    }

    public final TextStyle getCaptionStyle() {
        return getBodySmall();
    }

    public final TextStyle captionStyle() {
        return getBodySmall();
    }

    public final TextStyle getNotice() {
        return getBodySmall();
    }

    /**
     * Resolves through getLabelSmall and getBodyStyle to id 10, which is labelSmall.
     */
    public final TextStyle getBadge() {
        return getLabelSmall();
    }

    public final TextStyle badge() {
        return getLabelSmall();
    }

    public final TextStyle getDuration() {
        return getTitleLarge();
    }

    public final TextStyle duration() {
        return getTitleLarge();
    }

    /** The style of plain list text. */
    public final TextStyle getTextColor() {
        // Returns a TextStyle, not a color. The chain runs through getBodyLarge and getLabelStyle
        // to id 5, which is bodyLarge.
        return getBodyLarge();
    }

    public final TextStyle bodyStyle() {
        return getBodyMedium();
    }

    public final TextStyle labelStyle() {
        return getLabelMedium();
    }

    public final TextStyle titleStyle() {
        return getTitleMedium();
    }
}
