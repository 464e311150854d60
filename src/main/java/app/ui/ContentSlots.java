/*
 * Provides the bodies of many small composable slots behind one two-argument function. invoke
 * receives a Composer and a boxed change mask, and selector chooses which body runs. Most bodies
 * follow one pattern: they render a text, icon or card only when the mask reports a change, and
 * otherwise skip the group. Other bodies ignore the mask, and several return the result of
 * StaticHelpers.formatSegment or an empty string instead of Unit. Case 17 nests case 18 as its own
 * slot, and cases 25 and 27 build vector icons on first use and keep them in static caches shared
 * by all instances.
 */
package app.ui;

import app.di.StaticHelpers;
import app.theme.AppColors;
import app.theme.AppTypography;
import app.theme.ThemeUtils;
import app.transactions.TransactionComponents;
import app.ui.components.ComposeComponents;
import app.ui.components.MaterialComponentsKt;
import app.ui2.CheckoutUtils;
import app.ui2.PelraDorMapper;
import app.ui2.PriceUtils;
import app.ui3.RepeatIconCache;
import app.ui3.StacksIconCache;
import app.ui3.VehicleIcons;
import app.contractdetails.ContractDetailsComposablesKt;

import androidx.compose.foundation.layout.LayoutWeightElement;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.EmptyPath;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.JavaCompose;

/**
 * Composable slot lambdas. {@link #selector} picks the body that {@link #invoke} runs.
 */
public final class ContentSlots implements Function2 {

    /**
     * Fixed at construction. Values 0 through 28 each pick a case, and any other value runs the
     * default branch, which draws the same offer icon as case 28.
     */
    public final int selector;

    // The argument is ignored; this constructor always selects slot 5.
    public ContentSlots(int ignored) {
        this.selector = 5;
    }

    /**
     * The byte parameter is never read; it only separates this overload from the one-argument
     * constructor, so the caller's selector is kept.
     */
    public ContentSlots(int selector, byte marker) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unboxed before the switch for every case, so p2 must be a non-null Integer even in
        // branches that never read it; null throws NullPointerException and any other type throws
        // ClassCastException.
        final int $changed = (Integer) p2;
        // This shared empty modifier is the base for the padding and height chains below.
        Modifier.Companion M = Modifier.Companion;
        switch (this.selector) {
            case 0: {
                Composer $composer = (Composer) p1;
                // For a mask of 2 the first argument is false and the force bit is 0, so an
                // unchanged slot may be skipped; masks 0, 1 and 3 all pass true. When
                // shouldExecute returns false, skipToGroupEnd keeps the previous output.
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // Reading typography through the composition local ties this text to whatever
                    // AppTypography the theme provides at this point.
                    TextStyle small = ((AppTypography) $composer.consume(ThemeUtils.typographyLocal)).getSmallStyle();
                    // The two trailing ints are flag masks read by StyledText for this exact
                    // argument list, so they must change together with the arguments.
                    ComposeComponents.StyledText("Add unaccepted document", JavaCompose.padding(M, 16.0f), 0L, 0, 0, 0, null, small, null, $composer, 48, 380);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) p1;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // Unlike case 0, this style comes from the bodyStyle holder's getValue and so
                    // is cast from Object.
                    TextStyle body = (TextStyle) ((AppTypography) $composer.consume(ThemeUtils.typographyLocal)).bodyStyle.getValue();
                    ComposeComponents.StyledText("Choose reminder date", JavaCompose.padding(M, 16.0f), 0L, 0, 0, 0, null, body, null, $composer, 48, 380);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Empty text slot
                Composer $composer = (Composer) p1;
                // A keyed replace group with no content keeps the composer's group sequence
                // balanced. The empty string is this slot's result, so callers of cases 2 and 3
                // receive a String, not Unit.
                $composer.startReplaceGroup(403837458);
                $composer.endReplaceGroup();
                return "";
            }
            case 3: {
                // Empty text slot
                Composer $composer = (Composer) p1;
                // Uses a different key from case 2, so the two empty slots remain separate groups.
                $composer.startReplaceGroup(-2101118685);
                $composer.endReplaceGroup();
                return "";
            }
            case 4: {
                Composer $composer = (Composer) p1;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // Passes TransactionComponents.emptyStateLambda as the row's slot content with
                    // the boolean argument true; the remaining arguments are null or zero,
                    // followed by the callee's two flag masks.
                    ComposeComponents.WeightedRowWithSlot(null, null, null, null, true, null, 0f, 0f, TransactionComponents.emptyStateLambda, $composer, 100687872, 239);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer $composer = (Composer) p1;
                ((Number) p2).getClass();
                // Ignores the incoming mask and calls with updateChangedFlags(1), which sets only
                // the force bit, so the empty state runs on every invoke of this slot.
                TransactionComponents.ShowEmptyState(RecomposeScopeImplKt.updateChangedFlags(1), $composer);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer $composer = (Composer) p1;
                ((Number) p2).getClass();
                // Passes the composer twice, a group key unique to this case, a string resource id
                // and false, and returns whatever formatSegment yields. Cases 7 to 9 and 11 to 16
                // repeat this shape, each with its own key and id.
                return StaticHelpers.formatSegment($composer, -982031715, 2131953132, $composer, false);
            }
            case 7: {
                Composer $composer = (Composer) p1;
                ((Number) p2).getClass();
                return StaticHelpers.formatSegment($composer, 272750302, 2131953131, $composer, false);
            }
            case 8: {
                Composer $composer = (Composer) p1;
                ((Number) p2).getClass();
                return StaticHelpers.formatSegment($composer, -258375817, 2131952660, $composer, false);
            }
            case 9: {
                Composer $composer = (Composer) p1;
                ((Number) p2).getClass();
                return StaticHelpers.formatSegment($composer, -1119068363, 2131952658, $composer, false);
            }
            case 10: {
                Composer $composer = (Composer) p1;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    AppColors colors = (AppColors) $composer.consume(ThemeUtils.colorLocal);
                    // The tint is the value of the theme's secondary colour, read from the colour
                    // composition local.
                    MaterialComponentsKt.ImageIcon(PriceUtils.getCheck16dp(), null, null, colors.secondary.value, $composer, 48, 4);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer $composer = (Composer) p1;
                ((Number) p2).getClass();
                return StaticHelpers.formatSegment($composer, -964826376, 2131952727, $composer, false);
            }
            case 12: {
                Composer $composer = (Composer) p1;
                ((Number) p2).getClass();
                return StaticHelpers.formatSegment($composer, 1554172271, 2131952728, $composer, false);
            }
            case 13: {
                Composer $composer = (Composer) p1;
                ((Number) p2).getClass();
                // Cases 13 and 15 pass the same resource id but different group keys, so each call
                // keeps its own group in the composition.
                return StaticHelpers.formatSegment($composer, -465140627, 2131952724, $composer, false);
            }
            case 14: {
                Composer $composer = (Composer) p1;
                ((Number) p2).getClass();
                return StaticHelpers.formatSegment($composer, -556450833, 2131952723, $composer, false);
            }
            case 15: {
                Composer $composer = (Composer) p1;
                ((Number) p2).getClass();
                return StaticHelpers.formatSegment($composer, -657463948, 2131952724, $composer, false);
            }
            case 16: {
                Composer $composer = (Composer) p1;
                ((Number) p2).getClass();
                return StaticHelpers.formatSegment($composer, -2005597518, 2131952725, $composer, false);
            }
            case 17: {
                // Two-slot card whose end slot is case 18
                Composer $composer = (Composer) p1;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // Case 18 is wrapped by rememberComposableLambda under a fixed key, so the
                    // card gets one composable lambda kept across recompositions. loadingContent
                    // fills the second slot, and the height modifier is given 44 and NaN as its
                    // two bounds.
                    ContractDetailsComposablesKt.showTwoSlotCard(
                        ComposableLambdaKt.rememberComposableLambda(-271125869, true, new ContentSlots(18, (byte) 0), $composer, 54),
                        ContractDetailsComposablesKt.loadingContent,
                        JavaCompose.heightIn(M, 44.0f, Float.NaN),
                        $composer, 438, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer $composer = (Composer) p1;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    String text = h4.g_2.b(2131952690, $composer);
                    // Both this case and case 21 read the display style from the same typography
                    // local, so the two labels match.
                    AppTypography typo = (AppTypography) $composer.consume(ThemeUtils.typographyLocal);
                    TextStyle tabStyle = typo.getDisplayStyle();
                    // The condition is constant true, so this never throws; it keeps the rule that
                    // a layout weight must be greater than zero.
                    if (!(1.0F > 0.0)) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true gives the text the row's remaining space. This
                    // element, not Modifier.Companion, is the base that padding is added to.
                    LayoutWeightElement weightMod = new LayoutWeightElement(1f, true);
                    // Passes 0 as the first flag mask where case 21 passes 48 with a plain
                    // modifier; each mask belongs to its own argument list.
                    ComposeComponents.StyledText(text, JavaCompose.padding(weightMod, 0.0f, 0.0f, 8.0f, 0.0f), 0L, 0, 0, 0, null, tabStyle, null, $composer, 0, 380);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer $composer = (Composer) p1;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    AppColors colors = (AppColors) $composer.consume(ThemeUtils.colorLocal);
                    // Same body as case 23: a right chevron tinted with onSurfaceVariant, passed
                    // without .value, unlike the secondary colour used in cases 10 and 20.
                    MaterialComponentsKt.ImageIcon(CheckoutUtils.chevronRight(), null, null, colors.onSurfaceVariant, $composer, 48, 4);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer $composer = (Composer) p1;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // Same icon pattern as case 10, with the colour local read inline inside the
                    // call.
                    MaterialComponentsKt.ImageIcon(VehicleIcons.getIcon(), null, null, ((AppColors) $composer.consume(ThemeUtils.colorLocal)).secondary.value, $composer, 48, 4);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer $composer = (Composer) p1;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    String text = h4.g_2.b(2131952680, $composer);
                    AppTypography typo = (AppTypography) $composer.consume(ThemeUtils.typographyLocal);
                    TextStyle tabStyle = typo.getDisplayStyle();
                    // Uses the same display style as case 18, but pads plain Modifier and applies
                    // no weight.
                    ComposeComponents.StyledText(text, JavaCompose.padding(M, 0.0f, 0.0f, 8.0f, 0.0f), 0L, 0, 0, 0, null, tabStyle, null, $composer, 48, 380);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer $composer = (Composer) p1;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    String text = h4.g_2.b(2131952711, $composer);
                    AppTypography typo = (AppTypography) $composer.consume(ThemeUtils.typographyLocal);
                    TextStyle tabStyle = typo.getDisplayStyle();
                    // No modifier is passed, and the last mask is 382 rather than the 380 used
                    // where a modifier is given.
                    ComposeComponents.StyledText(text, null, 0L, 0, 0, 0, null, tabStyle, null, $composer, 0, 382);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer $composer = (Composer) p1;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    AppColors colors = (AppColors) $composer.consume(ThemeUtils.colorLocal);
                    MaterialComponentsKt.ImageIcon(CheckoutUtils.chevronRight(), null, null, colors.onSurfaceVariant, $composer, 48, 4);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer $composer = (Composer) p1;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // Both slots come from prebuilt ContractDetailsComposablesKt lambdas,
                    // tariffContent first and cancelContent second, with no modifier.
                    ContractDetailsComposablesKt.showTwoSlotCard(
                        ContractDetailsComposablesKt.tariffContent,
                        ContractDetailsComposablesKt.cancelContent,
                        null, $composer, 54, 4);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                // Stacks icon, built once and cached
                Composer $composer = (Composer) p1;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // The static field is shared across all instances, so the path below is built
                    // only while the field is still null, which is the first composition that
                    // reaches this case.
                    ImageVector icon = StacksIconCache.icon;
                    if (icon == null) {
                        // Declares a 24 by 24 icon over a 960 by 960 viewport, so each viewport
                        // unit is one fortieth of a display unit; for example, 480 maps to 12.
                        ImageVector.Builder builder = new ImageVector.Builder("Filled.Stacks", 24.0F, 24.0F, 960.0F, 960.0F, 0L, 0, false, 224);
                        // This fixed fill is part of the cached vector; the colour argument later
                        // given to TintedIcon is colors.statusGray.
                        SolidColor fill = new SolidColor(ColorKt.Color(4293454573L));
                        EmptyList emptyPath = VectorKt.getEmptyPath();
                        // Starts the path at 480, 549 in viewport units. Every following call
                        // extends this same path object, and its accumulated data is read only
                        // after the last segment is added.
                        D.n0_2 path = StaticHelpers.startPath(480.0F, 549.0F);
                        path.u(-10.0F, 0.0F, -19.5F, -2.5F);
                        path.w(442.0F, 539.0F);
                        path.p(104.0F, 355.0F);
                        path.u(-11.0F, -6.0F, -15.5F, -15.0F);
                        path.w(84.0F, 320.0F);
                        path.u(0.0F, -11.0F, 4.5F, -20.0F);
                        path.x(15.5F, -15.0F);
                        path.q(338.0F, -184.0F);
                        path.u(9.0F, -5.0F, 18.5F, -7.5F);
                        path.w(480.0F, 91.0F);
                        path.u(10.0F, 0.0F, 19.5F, 2.5F);
                        path.w(518.0F, 101.0F);
                        path.q(338.0F, 184.0F);
                        path.u(11.0F, 6.0F, 15.5F, 15.0F);
                        path.x(4.5F, 20.0F);
                        path.u(0.0F, 11.0F, -4.5F, 20.0F);
                        path.w(856.0F, 355.0F);
                        path.p(518.0F, 539.0F);
                        path.u(-9.0F, 5.0F, -18.5F, 7.5F);
                        StaticHelpers.closeAndMoveTo(path, 480.0F, 549.0F, 480.0F, 469.0F);
                        path.p(753.0F, 320.0F);
                        path.p(480.0F, 171.0F);
                        path.p(207.0F, 320.0F);
                        path.p(480.0F, 469.0F);
                        path.g();
                        path.r(480.0F, 320.0F);
                        path.g();
                        path.r(480.0F, 629.0F);
                        path.p(794.0F, 458.0F);
                        path.u(2.0F, -1.0F, 19.0F, -5.0F);
                        path.u(17.0F, 0.0F, 28.5F, 11.5F);
                        path.w(853.0F, 493.0F);
                        path.u(0.0F, 11.0F, -5.0F, 20.0F);
                        path.x(-16.0F, 15.0F);
                        path.p(518.0F, 699.0F);
                        path.u(-9.0F, 5.0F, -18.5F, 7.5F);
                        path.w(480.0F, 709.0F);
                        path.u(-10.0F, 0.0F, -19.5F, -2.5F);
                        path.w(442.0F, 699.0F);
                        path.p(128.0F, 528.0F);
                        path.u(-11.0F, -6.0F, -16.0F, -15.0F);
                        path.x(-5.0F, -20.0F);
                        path.u(0.0F, -17.0F, 11.5F, -28.5F);
                        path.w(147.0F, 453.0F);
                        path.u(5.0F, 0.0F, 9.5F, 1.5F);
                        path.x(9.5F, 3.5F);
                        path.q(314.0F, 171.0F);
                        path.g();
                        path.r(480.0F, 789.0F);
                        path.p(794.0F, 618.0F);
                        path.u(2.0F, -1.0F, 19.0F, -5.0F);
                        path.u(17.0F, 0.0F, 28.5F, 11.5F);
                        path.w(853.0F, 653.0F);
                        path.u(0.0F, 11.0F, -5.0F, 20.0F);
                        path.x(-16.0F, 15.0F);
                        path.p(518.0F, 859.0F);
                        path.u(-9.0F, 5.0F, -18.5F, 7.5F);
                        path.w(480.0F, 869.0F);
                        path.u(-10.0F, 0.0F, -19.5F, -2.5F);
                        path.w(442.0F, 859.0F);
                        path.p(128.0F, 688.0F);
                        path.u(-11.0F, -6.0F, -16.0F, -15.0F);
                        path.x(-5.0F, -20.0F);
                        path.u(0.0F, -17.0F, 11.5F, -28.5F);
                        path.w(147.0F, 613.0F);
                        path.u(5.0F, 0.0F, 9.5F, 1.5F);
                        path.x(9.5F, 3.5F);
                        path.q(314.0F, 171.0F);
                        path.g();
                        d1.e_2.b(builder, path.a, fill, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
                        icon = builder.c();
                        // Stored before drawing, so later compositions find the cached vector and
                        // skip the build.
                        StacksIconCache.icon = icon;
                    }
                    AppColors colors = (AppColors) $composer.consume(ThemeUtils.colorLocal);
                    // The cached vector is shared, but statusGray is read from the current theme
                    // on each run.
                    MaterialComponentsKt.TintedIcon(icon, colors.statusGray, null, $composer, 48);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Composer $composer = (Composer) p1;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    String text = h4.g_2.b(2131952713, $composer);
                    AppTypography typo = (AppTypography) $composer.consume(ThemeUtils.typographyLocal);
                    TextStyle tabStyle = typo.getHeadlineStyle();
                    ComposeComponents.StyledText(text, null, 0L, 0, 0, 0, null, tabStyle, null, $composer, 0, 382);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                // Repeat icon, built once and cached
                Composer $composer = (Composer) p1;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // Uses the same lazy build as case 25, but with RepeatIconCache and its own
                    // path; the result is drawn with the inoperative colour.
                    ImageVector icon = RepeatIconCache.icon;
                    if (icon == null) {
                        ImageVector.Builder builder = new ImageVector.Builder("Filled.Repeat24DpE8EAEDFILL0Wght400GRAD0Opsz24", 24.0F, 24.0F,
                                960.0F, 960.0F, 0L, 0, false, 224);
                        SolidColor fill = new SolidColor(ColorKt.Color(4293454573L));
                        EmptyList emptyPath = VectorKt.getEmptyPath();
                        // Created with new rather than StaticHelpers.startPath, so the first point
                        // is set by the call after it.
                        D.n0_2 path = new D.n0_2(4);
                        path.s(274.0F, 760.0F);
                        path.q(34.0F, 34.0F);
                        path.u(12.0F, 12.0F, 11.5F, 28.0F);
                        path.w(308.0F, 850.0F);
                        path.u(-12.0F, 12.0F, -28.5F, 12.5F);
                        path.w(251.0F, 851.0F);
                        path.p(148.0F, 748.0F);
                        path.u(-6.0F, -6.0F, -8.5F, -13.0F);
                        path.x(-2.5F, -15.0F);
                        path.u(0.0F, -8.0F, 2.5F, -15.0F);
                        path.x(8.5F, -13.0F);
                        path.q(103.0F, -103.0F);
                        path.u(12.0F, -12.0F, 28.5F, -11.5F);
                        path.w(308.0F, 590.0F);
                        path.u(11.0F, 12.0F, 11.5F, 28.0F);
                        path.w(308.0F, 646.0F);
                        path.q(-34.0F, 34.0F);
                        path.o(406.0F);
                        path.A(-120.0F);
                        path.u(0.0F, -17.0F, 11.5F, -28.5F);
                        path.w(720.0F, 520.0F);
                        path.u(17.0F, 0.0F, 28.5F, 11.5F);
                        path.w(760.0F, 560.0F);
                        path.A(120.0F);
                        path.u(0.0F, 33.0F, -23.5F, 56.5F);
                        // This StaticHelpers call takes two coordinate pairs; the second pair
                        // equals the path's first point, 274, 760.
                        StaticHelpers.closeThrough(path, 680.0F, 760.0F, 274.0F, 760.0F);
                        path.r(686.0F, 280.0F);
                        path.p(280.0F, 280.0F);
                        path.A(120.0F);
                        path.u(0.0F, 17.0F, -11.5F, 28.5F);
                        path.w(240.0F, 440.0F);
                        path.u(-17.0F, 0.0F, -28.5F, -11.5F);
                        path.w(200.0F, 400.0F);
                        path.A(-120.0F);
                        path.u(0.0F, -33.0F, 23.5F, -56.5F);
                        path.w(280.0F, 200.0F);
                        path.o(406.0F);
                        path.q(-34.0F, -34.0F);
                        path.u(-12.0F, -12.0F, -11.5F, -28.0F);
                        path.x(11.5F, -28.0F);
                        path.u(12.0F, -12.0F, 28.5F, -12.5F);
                        path.w(709.0F, 109.0F);
                        path.q(103.0F, 103.0F);
                        path.u(6.0F, 6.0F, 8.5F, 13.0F);
                        path.x(2.5F, 15.0F);
                        path.u(0.0F, 8.0F, -2.5F, 15.0F);
                        path.x(-8.5F, 13.0F);
                        path.p(709.0F, 371.0F);
                        path.u(-12.0F, 12.0F, -28.5F, 11.5F);
                        path.w(652.0F, 370.0F);
                        path.u(-11.0F, -12.0F, -11.5F, -28.0F);
                        path.x(11.5F, -28.0F);
                        path.q(34.0F, -34.0F);
                        path.g();
                        d1.e_2.b(builder, path.a, fill, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
                        icon = builder.c();
                        RepeatIconCache.icon = icon;
                    }
                    AppColors colors = (AppColors) $composer.consume(ThemeUtils.colorLocal);
                    MaterialComponentsKt.TintedIcon(icon, colors.inoperative, null, $composer, 48);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer $composer = (Composer) p1;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // Draws PelraDorMapper's offer icon with the theme's inoperative colour; no
                    // icon is cached here.
                    MaterialComponentsKt.TintedIcon(PelraDorMapper.getOfferIcon(), ((AppColors) $composer.consume(ThemeUtils.colorLocal)).inoperative, null, $composer, 48);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Same body as case 28
                Composer $composer = (Composer) p1;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    MaterialComponentsKt.TintedIcon(PelraDorMapper.getOfferIcon(), ((AppColors) $composer.consume(ThemeUtils.colorLocal)).inoperative, null, $composer, 48);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
