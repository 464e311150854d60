/*
 * Picks and draws an icon for a place type string. drawPlaceTypeIcon is a Compose function: it
 * takes the vector from placeTypeVector and shows it through MaterialComponentsKt.ButtonSurface,
 * using colours from the AppColors held in ThemeUtils.colorLocal. placeTypeVector maps the string
 * to a group number with placeTypeGroup and switches on that number. The lodging group reuses the
 * material Hotel icon; each other group builds its vector once from fixed path steps and keeps it
 * in a static field of a small holder class. The nested helper classes pass those steps to
 * IconPath and JavaCompose.addPath, so each built icon is one filled path made from the node list
 * of one n0_2 builder.
 */
package app.places.icons;

import app.theme.AppColors;
import app.ui.JavaCompose;
import app.ui2.IconPath;
import java.util.List;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.HotelKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.PathNode;
import app.theme.ThemeUtils;
import app.ui.components.DispatchingComposable;
import app.ui.components.MaterialComponentsKt;
import app.ui2.SymbolHolder;








import kotlin.collections.EmptyList;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * Holds only static members, so callers use its functions without an instance.
 */
public abstract class PlaceTypeIcons {

    /**
     * Compose entry point. type and modifier are the inputs, composer is the current composition,
     * and i carries the caller's change flags: bit 0 plus three bits per parameter. The method
     * works out which inputs changed. It runs the body only when one of them did or a run is
     * forced, and it registers a restart so the same call can be repeated with the same arguments.
     * A null type is accepted and draws the default map icon.
     */
    public static final void drawPlaceTypeIcon(String type, Modifier modifier, Composer composer, int i) {
        // Change flags of this call. They start from i and gain one slot value for each parameter
        // whose slot the caller left undecided.
        int i2;
        // The group number is compared in place of the string, so only a move to another group
        // counts as a change.
        int iOrdinal;
        // Opens a restart group under a fixed key. Both the run path and the skip path must reach
        // the matching endRestartGroup below.
        composer.startRestartGroup(1444022974);
        // Record which parameters changed so the body can be skipped when nothing did.
        if ((i & 6) == 0) {
            // A null type is compared as group -1, which no type string gets, so null never
            // looks the same as a real type. Types of one group draw the same icon.
            if (type == null) {
                iOrdinal = -1;
            } else {
                // Example: "cafe" and "bakery" both give 16, so switching between them is not a
                // change, and the call keeps showing the restaurant icon it already drew.
                iOrdinal = placeTypeGroup(type);
            }
            // In the first slot, 4 means changed and 2 means the same; OR-ing with i keeps the
            // caller's other bits. Example: with i = 0 and the group moving from 16 to 10, i2
            // becomes 4.
            i2 = (composer.changed(iOrdinal) ? 4 : 2) | i;
        } else {
            // The caller already set this slot, so its bits pass through unchanged.
            i2 = i;
        }
        // The modifier's slot sits three bits higher, at bits 4 to 6. Masking with 48 tests
        // whether the caller left that slot undecided.
        if ((i & 48) == 0) {
            // 32 marks the modifier as changed and 16 as the same, matching the 4 and 2 of the
            // first slot.
            i2 |= composer.changed(modifier) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 (forced run) and the low bit of each slot. The result equals 18 only
        // when both slots say "same" (2 + 16) and no run is forced. Example: i2 = 18 skips, while
        // i2 = 4 | 16 = 20 gives 16 after masking and runs. The second argument passes bit 0 on to
        // shouldExecute.
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            // Each built vector is made at most once per holder field, so repeated runs of this
            // line reuse it.
            ImageVector imageVectorPlaceTypeVector = placeTypeVector(type);
            // Both colours below come from this one composition local, read through consume, so a
            // theme change reaches this call.
            ProvidableCompositionLocal compositionLocal = ThemeUtils.colorLocal;
            // Flags for ButtonSurface: (i2 << 3) & 896 moves the modifier's bits 4 to 6 up to bits
            // 7 to 9, the slot of ButtonSurface's third argument, which is the modifier. The 48
            // fills the slot of its second argument, the constant null. Example: i2 = 32 becomes
            // 256, so ButtonSurface receives 304.
            MaterialComponentsKt.ButtonSurface(imageVectorPlaceTypeVector, null, modifier, null, ((AppColors) composer.consume(compositionLocal)).getSurfaceVariant(), ((AppColors) composer.consume(compositionLocal)).getOnSurface(), null, composer, 48 | ((i2 << 3) & 896), 72);
        } else {
            // Nothing this call depends on changed, so the previous output of the group stays in
            // place.
            composer.skipToGroupEnd();
        }
        // The composer returns null when there is no scope to restart; in that case nothing is
        // registered.
        ScopeUpdateScope recomposeScopeR = composer.endRestartGroup();
        if (recomposeScopeR != null) {
            // Passes the original i rather than i2, so a restarted call works out its change flags
            // again from the caller's values.
            recomposeScopeR.updateScope(new DispatchingComposable(type, i, 12, modifier));
        }
    }

    /**
     * Maps a place type to one of eight icons. The case labels are the values placeTypeGroup gives
     * the type string, so moving a type to another group means changing placeTypeGroup, not just
     * this switch. A null type uses -1, and any value outside 1 to 39 falls to the
     * default map icon. Each built branch has its own static field: it is read first and written
     * with the finished vector, so later calls return that same instance while the field stays
     * set. Two branches sharing one field would return each other's icon.
     */
    public static final ImageVector placeTypeVector(String type) {
        // Each group of place types shares one lazily built and cached icon.
        switch (type == null ? -1 : placeTypeGroup(type)) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // This branch has no cache field of its own: each call asks HotelKt for the Hotel
                // icon of Icons.Filled.
                return IconProvider.getIcon();
            case 6:
            case 7:
            case 8:
            case 9:
                // Checks the cache first. A non-null value means an earlier call built the icon,
                // and it is returned as is.
                ImageVector imageVector = BundleUtils.storage;
                if (imageVector != null) {
                    return imageVector;
                }
                // The name string is the only builder argument that differs between branches. The
                // size arguments and the rest are identical everywhere, so all built icons share
                // one coordinate box.
                ImageVector.Builder imageVectorBuilder = JavaCompose.imageVectorBuilder("Filled.SentimentVerySatisfied", 24.0f, 24.0f, 960.0f, 960.0f, 0L, 0, false, 224);
                // Every built icon uses this same fill value, so a colour change has to be
                // repeated in each branch.
                SolidColor solidColor = JavaCompose.solidColor(4293454573L);
                EmptyList emptyList = VectorKt.getEmptyPath();
                // The later branches start with new n0_2(4) followed by r. This one instead gets
                // its first point through createPath, which hands the point to the IconPath
                // constructor.
                n0_2 pathBuilderCreatePath = StaticHelpers.createPath(480.0f, 700.0f);
                // The steps from here on add nodes in call order. Moving, dropping or changing one
                // call changes the node list that e_2.b receives.
                pathBuilderCreatePath.u(58.0f, 0.0f, 107.0f, -28.0f);
                pathBuilderCreatePath.x(79.0f, -76.0f);
                pathBuilderCreatePath.u(6.0f, -12.0f, -1.0f, -24.0f);
                pathBuilderCreatePath.x(-21.0f, -12.0f);
                pathBuilderCreatePath.p(316.0f, 560.0f);
                pathBuilderCreatePath.u(-14.0f, 0.0f, -21.0f, 12.0f);
                pathBuilderCreatePath.x(-1.0f, 24.0f);
                pathBuilderCreatePath.u(30.0f, 48.0f, 79.5f, 76.0f);
                // Expands to w(480, 700), g(), r(356, 398) in that order; writing those three
                // calls here gives the same nodes.
                StaticHelpers.addLineSegment(pathBuilderCreatePath, 480.0f, 700.0f, 356.0f, 398.0f);
                pathBuilderCreatePath.q(21.0f, 21.0f);
                pathBuilderCreatePath.u(9.0f, 9.0f, 21.0f, 9.0f);
                pathBuilderCreatePath.x(21.0f, -9.0f);
                pathBuilderCreatePath.u(9.0f, -9.0f, 8.5f, -21.0f);
                pathBuilderCreatePath.x(-8.5f, -21.0f);
                pathBuilderCreatePath.q(-35.0f, -36.0f);
                pathBuilderCreatePath.u(-12.0f, -12.0f, -28.5f, -12.0f);
                pathBuilderCreatePath.w(327.0f, 341.0f);
                pathBuilderCreatePath.q(-36.0f, 36.0f);
                pathBuilderCreatePath.u(-9.0f, 9.0f, -9.0f, 21.0f);
                pathBuilderCreatePath.x(9.0f, 21.0f);
                pathBuilderCreatePath.u(8.0f, 8.0f, 20.5f, 8.5f);
                pathBuilderCreatePath.w(333.0f, 420.0f);
                pathBuilderCreatePath.q(23.0f, -22.0f);
                pathBuilderCreatePath.g();
                pathBuilderCreatePath.r(604.0f, 398.0f);
                pathBuilderCreatePath.p(627.0f, 420.0f);
                pathBuilderCreatePath.u(9.0f, 8.0f, 21.0f, 8.0f);
                pathBuilderCreatePath.x(21.0f, -9.0f);
                pathBuilderCreatePath.u(9.0f, -9.0f, 9.0f, -21.0f);
                pathBuilderCreatePath.x(-9.0f, -21.0f);
                pathBuilderCreatePath.q(-36.0f, -36.0f);
                pathBuilderCreatePath.u(-12.0f, -12.0f, -28.5f, -12.0f);
                pathBuilderCreatePath.w(576.0f, 341.0f);
                pathBuilderCreatePath.q(-36.0f, 36.0f);
                pathBuilderCreatePath.u(-8.0f, 9.0f, -8.0f, 21.0f);
                pathBuilderCreatePath.x(9.0f, 21.0f);
                pathBuilderCreatePath.u(9.0f, 9.0f, 21.0f, 9.0f);
                pathBuilderCreatePath.x(21.0f, -9.0f);
                pathBuilderCreatePath.q(21.0f, -21.0f);
                pathBuilderCreatePath.g();
                pathBuilderCreatePath.r(480.0f, 880.0f);
                pathBuilderCreatePath.u(-83.0f, 0.0f, -156.0f, -31.5f);
                pathBuilderCreatePath.w(197.0f, 763.0f);
                pathBuilderCreatePath.u(-54.0f, -54.0f, -85.5f, -127.0f);
                pathBuilderCreatePath.w(80.0f, 480.0f);
                pathBuilderCreatePath.u(0.0f, -83.0f, 31.5f, -156.0f);
                pathBuilderCreatePath.w(197.0f, 197.0f);
                pathBuilderCreatePath.u(54.0f, -54.0f, 127.0f, -85.5f);
                pathBuilderCreatePath.w(480.0f, 80.0f);
                pathBuilderCreatePath.u(83.0f, 0.0f, 156.0f, 31.5f);
                pathBuilderCreatePath.w(763.0f, 197.0f);
                pathBuilderCreatePath.u(54.0f, 54.0f, 85.5f, 127.0f);
                pathBuilderCreatePath.w(880.0f, 480.0f);
                pathBuilderCreatePath.u(0.0f, 83.0f, -31.5f, 156.0f);
                pathBuilderCreatePath.w(763.0f, 763.0f);
                pathBuilderCreatePath.u(-54.0f, 54.0f, -127.0f, 85.5f);
                pathBuilderCreatePath.w(480.0f, 880.0f);
                pathBuilderCreatePath.g();
                pathBuilderCreatePath.r(480.0f, 480.0f);
                pathBuilderCreatePath.g();
                pathBuilderCreatePath.r(480.0f, 800.0f);
                pathBuilderCreatePath.u(134.0f, 0.0f, 227.0f, -93.0f);
                pathBuilderCreatePath.x(93.0f, -227.0f);
                pathBuilderCreatePath.u(0.0f, -134.0f, -93.0f, -227.0f);
                pathBuilderCreatePath.x(-227.0f, -93.0f);
                pathBuilderCreatePath.u(-134.0f, 0.0f, -227.0f, 93.0f);
                pathBuilderCreatePath.x(-93.0f, 227.0f);
                pathBuilderCreatePath.u(0.0f, 134.0f, 93.0f, 227.0f);
                pathBuilderCreatePath.x(227.0f, 93.0f);
                pathBuilderCreatePath.g();
                // Passes the finished node list, read through the a field, to JavaCompose.addPath.
                // The arguments are the solid fill at alpha 1, no stroke, stroke alpha 1, width 0,
                // cap 0, join 0 and miter 4. This call must come after the last step so that every
                // node is in the list it gets.
                e_2.b(imageVectorBuilder, pathBuilderCreatePath.a, solidColor, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                // build turns the builder, which now holds this one path, into the ImageVector.
                ImageVector imageVectorC = imageVectorBuilder.build();
                // The icon is stored before returning, so the null check at the top of this branch
                // returns this same instance on every later call.
                BundleUtils.storage = imageVectorC;
                return imageVectorC;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                // Cache field of the Work icon, shared by groups 10 to 15.
                ImageVector imageVector2 = ColumnHelper.cachedIcon;
                if (imageVector2 != null) {
                    return imageVector2;
                }
                // Named "Work" without the Filled prefix that the other branches use. The name is
                // passed only to the builder.
                ImageVector.Builder imageVectorBuilder2 = JavaCompose.imageVectorBuilder("Work", 24.0f, 24.0f, 960.0f, 960.0f, 0L, 0, false, 224);
                SolidColor solidColor2 = JavaCompose.solidColor(4293454573L);
                EmptyList emptyList2 = VectorKt.getEmptyPath();
                n0_2 pathBuilderCreatePath2 = StaticHelpers.createPath(160.0f, 840.0f);
                pathBuilderCreatePath2.u(-33.0f, 0.0f, -56.5f, -23.5f);
                pathBuilderCreatePath2.w(80.0f, 760.0f);
                pathBuilderCreatePath2.A(-440.0f);
                pathBuilderCreatePath2.u(0.0f, -33.0f, 23.5f, -56.5f);
                // Expands to w(160, 240), o(160), A(-80).
                StaticHelpers.addArcTo(pathBuilderCreatePath2, 160.0f, 240.0f, 160.0f, -80.0f);
                pathBuilderCreatePath2.u(0.0f, -33.0f, 23.5f, -56.5f);
                pathBuilderCreatePath2.w(400.0f, 80.0f);
                pathBuilderCreatePath2.o(160.0f);
                pathBuilderCreatePath2.u(33.0f, 0.0f, 56.5f, 23.5f);
                // The argument order is x, y, dy, dx, so this call makes w(640, 160), A(80),
                // o(160). appendMoveSteps is the reverse: it takes dx before dy.
                NodeUpdater.appendCurveSteps(pathBuilderCreatePath2, 640.0f, 160.0f, 80.0f, 160.0f);
                pathBuilderCreatePath2.u(33.0f, 0.0f, 56.5f, 23.5f);
                pathBuilderCreatePath2.w(880.0f, 320.0f);
                pathBuilderCreatePath2.A(440.0f);
                pathBuilderCreatePath2.u(0.0f, 33.0f, -23.5f, 56.5f);
                // Expands to w(800, 840), p(160, 840), g().
                StaticHelpers.addCurveTo(pathBuilderCreatePath2, 800.0f, 840.0f, 160.0f, 840.0f);
                // Expands to r(160, 760), o(640), A(-440).
                ComposableLambdaFactory.appendMoveSteps(pathBuilderCreatePath2, 160.0f, 760.0f, 640.0f, -440.0f);
                StaticHelpers.addSegment(pathBuilderCreatePath2, 160.0f, 320.0f, 440.0f);
                ComposableLambdaFactory.appendMoveSteps(pathBuilderCreatePath2, 400.0f, 240.0f, 160.0f, -80.0f);
                StaticHelpers.addSegment(pathBuilderCreatePath2, 400.0f, 160.0f, 80.0f);
                pathBuilderCreatePath2.r(160.0f, 760.0f);
                pathBuilderCreatePath2.A(-440.0f);
                pathBuilderCreatePath2.A(440.0f);
                pathBuilderCreatePath2.g();
                // Same addPath arguments as in every branch; only the builder, the node list and
                // the fill object differ.
                e_2.b(imageVectorBuilder2, pathBuilderCreatePath2.a, solidColor2, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                ImageVector imageVectorC2 = imageVectorBuilder2.build();
                // From now on, groups 10 to 15 return at the check at the top of this branch.
                ColumnHelper.cachedIcon = imageVectorC2;
                return imageVectorC2;
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
                // Cache field of the restaurant icon, shared by groups 16 to 21.
                ImageVector imageVector3 = LogFormat.cachedIcon;
                if (imageVector3 != null) {
                    return imageVector3;
                }
                ImageVector.Builder imageVectorBuilder3 = JavaCompose.imageVectorBuilder("Filled.Restaurant", 24.0f, 24.0f, 960.0f, 960.0f, 0L, 0, false, 224);
                SolidColor solidColor3 = JavaCompose.solidColor(4293454573L);
                EmptyList emptyList3 = VectorKt.getEmptyPath();
                // n0_2 ignores the int argument. This gives an empty IconPath, so the r call below
                // adds the first node.
                n0_2 pathBuilder = new n0_2(4);
                pathBuilder.r(280.0f, 360.0f);
                pathBuilder.A(-240.0f);
                pathBuilder.u(0.0f, -17.0f, 11.5f, -28.5f);
                pathBuilder.w(320.0f, 80.0f);
                pathBuilder.u(17.0f, 0.0f, 28.5f, 11.5f);
                // Makes w(360, 120), A(240), o(40): the third argument goes to A and the fourth to
                // o.
                NodeUpdater.appendCurveSteps(pathBuilder, 360.0f, 120.0f, 240.0f, 40.0f);
                pathBuilder.A(-240.0f);
                pathBuilder.u(0.0f, -17.0f, 11.5f, -28.5f);
                pathBuilder.w(440.0f, 80.0f);
                pathBuilder.u(17.0f, 0.0f, 28.5f, 11.5f);
                pathBuilder.w(480.0f, 120.0f);
                pathBuilder.A(240.0f);
                pathBuilder.u(0.0f, 56.0f, -34.5f, 98.0f);
                pathBuilder.w(360.0f, 514.0f);
                pathBuilder.A(326.0f);
                pathBuilder.u(0.0f, 17.0f, -11.5f, 28.5f);
                pathBuilder.w(320.0f, 880.0f);
                pathBuilder.u(-17.0f, 0.0f, -28.5f, -11.5f);
                pathBuilder.w(280.0f, 840.0f);
                pathBuilder.A(-326.0f);
                pathBuilder.u(-51.0f, -14.0f, -85.5f, -56.0f);
                pathBuilder.w(160.0f, 360.0f);
                pathBuilder.A(-240.0f);
                pathBuilder.u(0.0f, -17.0f, 11.5f, -28.5f);
                pathBuilder.w(200.0f, 80.0f);
                pathBuilder.u(17.0f, 0.0f, 28.5f, 11.5f);
                pathBuilder.w(240.0f, 120.0f);
                pathBuilder.A(240.0f);
                pathBuilder.o(40.0f);
                pathBuilder.g();
                pathBuilder.r(680.0f, 560.0f);
                pathBuilder.o(-80.0f);
                pathBuilder.u(-17.0f, 0.0f, -28.5f, -11.5f);
                pathBuilder.w(560.0f, 520.0f);
                pathBuilder.A(-240.0f);
                pathBuilder.u(0.0f, -70.0f, 51.5f, -135.0f);
                pathBuilder.w(718.0f, 80.0f);
                pathBuilder.u(18.0f, 0.0f, 30.0f, 14.0f);
                pathBuilder.x(12.0f, 33.0f);
                pathBuilder.A(713.0f);
                pathBuilder.u(0.0f, 17.0f, -11.5f, 28.5f);
                pathBuilder.w(720.0f, 880.0f);
                pathBuilder.u(-17.0f, 0.0f, -28.5f, -11.5f);
                pathBuilder.w(680.0f, 840.0f);
                pathBuilder.A(-280.0f);
                pathBuilder.g();
                e_2.b(imageVectorBuilder3, pathBuilder.a, solidColor3, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                ImageVector imageVectorC3 = imageVectorBuilder3.build();
                // Stored here, so groups 16 to 21 rebuild nothing on later calls.
                LogFormat.cachedIcon = imageVectorC3;
                return imageVectorC3;
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                // Cache field of the toolbox icon, shared by groups 22 to 28.
                ImageVector imageVector4 = ServiceToolboxHolder.cachedIcon;
                if (imageVector4 != null) {
                    return imageVector4;
                }
                ImageVector.Builder imageVectorBuilder4 = JavaCompose.imageVectorBuilder("Filled.ServiceToolbox", 24.0f, 24.0f, 960.0f, 960.0f, 0L, 0, false, 224);
                SolidColor solidColor4 = JavaCompose.solidColor(4293454573L);
                EmptyList emptyList4 = VectorKt.getEmptyPath();
                n0_2 pathBuilder2 = new n0_2(4);
                pathBuilder2.r(280.0f, 240.0f);
                pathBuilder2.A(-40.0f);
                pathBuilder2.u(0.0f, -33.0f, 23.5f, -56.5f);
                pathBuilder2.w(360.0f, 120.0f);
                pathBuilder2.o(240.0f);
                pathBuilder2.u(33.0f, 0.0f, 56.5f, 23.5f);
                // Makes w(680, 200), A(40), o(28).
                NodeUpdater.appendCurveSteps(pathBuilder2, 680.0f, 200.0f, 40.0f, 28.0f);
                pathBuilder2.u(23.0f, 0.0f, 43.0f, 13.0f);
                pathBuilder2.x(29.0f, 35.0f);
                pathBuilder2.q(94.0f, 216.0f);
                pathBuilder2.u(3.0f, 8.0f, 4.5f, 16.0f);
                pathBuilder2.x(1.5f, 16.0f);
                pathBuilder2.A(184.0f);
                pathBuilder2.u(0.0f, 33.0f, -23.5f, 56.5f);
                pathBuilder2.w(800.0f, 800.0f);
                pathBuilder2.p(160.0f, 800.0f);
                pathBuilder2.u(-33.0f, 0.0f, -56.5f, -23.5f);
                pathBuilder2.w(80.0f, 720.0f);
                pathBuilder2.A(-184.0f);
                pathBuilder2.u(0.0f, -8.0f, 1.5f, -16.0f);
                pathBuilder2.x(4.5f, -16.0f);
                pathBuilder2.q(94.0f, -216.0f);
                pathBuilder2.u(9.0f, -22.0f, 29.0f, -35.0f);
                pathBuilder2.x(43.0f, -13.0f);
                pathBuilder2.o(28.0f);
                pathBuilder2.g();
                // Makes r(360, 240), o(240), A(-40); the next line then adds p(360, 200), A(40),
                // g().
                ComposableLambdaFactory.appendMoveSteps(pathBuilder2, 360.0f, 240.0f, 240.0f, -40.0f);
                StaticHelpers.addSegment(pathBuilder2, 360.0f, 200.0f, 40.0f);
                pathBuilder2.r(280.0f, 480.0f);
                pathBuilder2.A(-1.0f);
                pathBuilder2.u(0.0f, -17.0f, 11.5f, -28.5f);
                pathBuilder2.w(320.0f, 439.0f);
                pathBuilder2.u(17.0f, 0.0f, 28.5f, 11.5f);
                // Makes w(360, 479), A(1), o(240). The same helper at 330 gives w(680, 479), A(1),
                // o(96).
                NodeUpdater.appendCurveSteps(pathBuilder2, 360.0f, 479.0f, 1.0f, 240.0f);
                pathBuilder2.A(-1.0f);
                pathBuilder2.u(0.0f, -17.0f, 11.5f, -28.5f);
                pathBuilder2.w(640.0f, 439.0f);
                pathBuilder2.u(17.0f, 0.0f, 28.5f, 11.5f);
                NodeUpdater.appendCurveSteps(pathBuilder2, 680.0f, 479.0f, 1.0f, 96.0f);
                pathBuilder2.q(-68.0f, -160.0f);
                pathBuilder2.p(252.0f, 320.0f);
                pathBuilder2.q(-68.0f, 160.0f);
                pathBuilder2.o(96.0f);
                pathBuilder2.g();
                pathBuilder2.r(280.0f, 560.0f);
                pathBuilder2.p(160.0f, 560.0f);
                pathBuilder2.A(160.0f);
                pathBuilder2.o(640.0f);
                pathBuilder2.A(-160.0f);
                pathBuilder2.p(680.0f, 560.0f);
                pathBuilder2.A(1.0f);
                pathBuilder2.u(0.0f, 17.0f, -11.5f, 28.5f);
                pathBuilder2.w(640.0f, 601.0f);
                pathBuilder2.u(-17.0f, 0.0f, -28.5f, -11.5f);
                pathBuilder2.w(600.0f, 561.0f);
                pathBuilder2.A(-1.0f);
                pathBuilder2.p(360.0f, 560.0f);
                pathBuilder2.A(1.0f);
                pathBuilder2.u(0.0f, 17.0f, -11.5f, 28.5f);
                pathBuilder2.w(320.0f, 601.0f);
                pathBuilder2.u(-17.0f, 0.0f, -28.5f, -11.5f);
                pathBuilder2.w(280.0f, 561.0f);
                pathBuilder2.A(-1.0f);
                pathBuilder2.g();
                pathBuilder2.r(480.0f, 520.0f);
                pathBuilder2.g();
                pathBuilder2.r(480.0f, 480.0f);
                pathBuilder2.g();
                pathBuilder2.r(480.0f, 560.0f);
                pathBuilder2.g();
                e_2.b(imageVectorBuilder4, pathBuilder2.a, solidColor4, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                ImageVector imageVectorC4 = imageVectorBuilder4.build();
                // Stored, so later calls of groups 22 to 28 return at the check above.
                ServiceToolboxHolder.cachedIcon = imageVectorC4;
                return imageVectorC4;
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
                // SymbolHolder comes from app.ui2, not from this class. Any code that writes
                // cachedSymbol therefore also decides what groups 29 to 33 show here.
                ImageVector imageVector5 = SymbolHolder.cachedSymbol;
                if (imageVector5 != null) {
                    return imageVector5;
                }
                ImageVector.Builder imageVectorBuilder5 = JavaCompose.imageVectorBuilder("Filled.Attractions", 24.0f, 24.0f, 960.0f, 960.0f, 0L, 0, false, 224);
                SolidColor solidColor5 = JavaCompose.solidColor(4293454573L);
                EmptyList emptyList5 = VectorKt.getEmptyPath();
                n0_2 pathBuilder3 = new n0_2(4);
                // This path opens with s, where most branches open with r; the map icon at 647
                // does the same.
                pathBuilder3.s(254.0f, 832.0f);
                pathBuilder3.q(33.0f, -74.0f);
                pathBuilder3.u(-14.0f, -11.0f, -27.0f, -21.5f);
                pathBuilder3.w(235.0f, 714.0f);
                pathBuilder3.u(-8.0f, 3.0f, -15.5f, 4.5f);
                pathBuilder3.w(203.0f, 720.0f);
                pathBuilder3.u(-33.0f, 0.0f, -56.5f, -23.5f);
                pathBuilder3.w(123.0f, 640.0f);
                pathBuilder3.u(0.0f, -20.0f, 8.5f, -36.5f);
                pathBuilder3.w(155.0f, 576.0f);
                pathBuilder3.u(-8.0f, -23.0f, -11.0f, -46.5f);
                pathBuilder3.x(-3.0f, -49.5f);
                pathBuilder3.u(0.0f, -26.0f, 3.0f, -49.5f);
                pathBuilder3.x(11.0f, -46.5f);
                pathBuilder3.u(-15.0f, -11.0f, -23.5f, -27.5f);
                pathBuilder3.w(123.0f, 320.0f);
                pathBuilder3.u(0.0f, -33.0f, 23.5f, -56.5f);
                pathBuilder3.w(203.0f, 240.0f);
                pathBuilder3.u(9.0f, 0.0f, 16.5f, 1.5f);
                pathBuilder3.w(235.0f, 246.0f);
                pathBuilder3.u(33.0f, -36.0f, 75.5f, -60.0f);
                pathBuilder3.x(90.5f, -36.0f);
                pathBuilder3.u(5.0f, -30.0f, 27.5f, -50.0f);
                pathBuilder3.x(52.5f, -20.0f);
                pathBuilder3.u(30.0f, 0.0f, 52.5f, 20.5f);
                pathBuilder3.w(561.0f, 150.0f);
                pathBuilder3.u(48.0f, 12.0f, 90.5f, 35.5f);
                pathBuilder3.w(727.0f, 244.0f);
                pathBuilder3.u(8.0f, -3.0f, 15.0f, -4.5f);
                pathBuilder3.x(15.0f, -1.5f);
                pathBuilder3.u(33.0f, 0.0f, 56.5f, 23.5f);
                pathBuilder3.w(837.0f, 318.0f);
                pathBuilder3.u(0.0f, 20.0f, -8.0f, 35.5f);
                pathBuilder3.w(807.0f, 380.0f);
                pathBuilder3.u(8.0f, 24.0f, 11.0f, 49.0f);
                pathBuilder3.x(3.0f, 51.0f);
                pathBuilder3.u(0.0f, 26.0f, -3.0f, 50.5f);
                pathBuilder3.w(807.0f, 578.0f);
                pathBuilder3.u(14.0f, 11.0f, 22.0f, 26.5f);
                pathBuilder3.x(8.0f, 35.5f);
                pathBuilder3.u(0.0f, 33.0f, -23.5f, 56.5f);
                pathBuilder3.w(757.0f, 720.0f);
                pathBuilder3.u(-8.0f, 0.0f, -15.0f, -1.5f);
                pathBuilder3.x(-15.0f, -4.5f);
                pathBuilder3.u(-12.0f, 12.0f, -24.5f, 23.5f);
                pathBuilder3.w(675.0f, 760.0f);
                pathBuilder3.q(31.0f, 73.0f);
                pathBuilder3.u(8.0f, 17.0f, -2.5f, 32.0f);
                pathBuilder3.w(675.0f, 880.0f);
                pathBuilder3.u(-11.0f, 0.0f, -19.0f, -6.0f);
                pathBuilder3.x(-12.0f, -15.0f);
                pathBuilder3.q(-29.0f, -67.0f);
                pathBuilder3.u(-14.0f, 6.0f, -27.0f, 10.5f);
                pathBuilder3.x(-27.0f, 7.5f);
                pathBuilder3.u(-5.0f, 29.0f, -27.5f, 49.5f);
                pathBuilder3.w(481.0f, 880.0f);
                pathBuilder3.u(-30.0f, 0.0f, -52.5f, -20.0f);
                pathBuilder3.w(401.0f, 810.0f);
                pathBuilder3.u(-15.0f, -3.0f, -28.5f, -7.5f);
                pathBuilder3.w(345.0f, 792.0f);
                pathBuilder3.q(-29.0f, 68.0f);
                pathBuilder3.u(-4.0f, 9.0f, -12.5f, 14.5f);
                pathBuilder3.w(285.0f, 880.0f);
                pathBuilder3.u(-18.0f, 0.0f, -28.5f, -15.5f);
                // Expands to w(254, 832), g(), r(309, 706).
                StaticHelpers.addLineSegment(pathBuilder3, 254.0f, 832.0f, 309.0f, 706.0f);
                pathBuilder3.p(371.0f, 566.0f);
                pathBuilder3.u(-14.0f, -18.0f, -22.0f, -40.0f);
                pathBuilder3.x(-8.0f, -46.0f);
                pathBuilder3.u(0.0f, -57.0f, 41.5f, -98.5f);
                pathBuilder3.w(481.0f, 340.0f);
                pathBuilder3.u(57.0f, 0.0f, 98.5f, 41.5f);
                pathBuilder3.w(621.0f, 480.0f);
                pathBuilder3.u(0.0f, 24.0f, -8.5f, 47.0f);
                pathBuilder3.w(589.0f, 568.0f);
                pathBuilder3.q(62.0f, 138.0f);
                pathBuilder3.u(9.0f, -8.0f, 17.5f, -14.5f);
                pathBuilder3.w(685.0f, 676.0f);
                pathBuilder3.u(-5.0f, -8.0f, -6.5f, -17.5f);
                pathBuilder3.w(677.0f, 640.0f);
                pathBuilder3.u(0.0f, -32.0f, 22.0f, -55.0f);
                pathBuilder3.x(54.0f, -25.0f);
                pathBuilder3.u(6.0f, -20.0f, 9.0f, -39.5f);
                pathBuilder3.x(3.0f, -40.5f);
                pathBuilder3.u(0.0f, -21.0f, -3.0f, -41.5f);
                pathBuilder3.x(-9.0f, -40.5f);
                pathBuilder3.u(-32.0f, -2.0f, -54.0f, -25.0f);
                pathBuilder3.x(-22.0f, -55.0f);
                pathBuilder3.u(0.0f, -9.0f, 2.5f, -17.5f);
                pathBuilder3.w(685.0f, 284.0f);
                pathBuilder3.u(-29.0f, -29.0f, -64.0f, -49.0f);
                pathBuilder3.x(-74.0f, -31.0f);
                pathBuilder3.u(-11.0f, 17.0f, -28.0f, 26.5f);
                pathBuilder3.x(-38.0f, 9.5f);
                pathBuilder3.u(-21.0f, 0.0f, -38.0f, -9.5f);
                pathBuilder3.w(415.0f, 204.0f);
                pathBuilder3.u(-41.0f, 11.0f, -76.0f, 31.5f);
                pathBuilder3.w(275.0f, 286.0f);
                pathBuilder3.u(3.0f, 8.0f, 5.5f, 16.5f);
                pathBuilder3.w(283.0f, 320.0f);
                pathBuilder3.u(0.0f, 32.0f, -21.0f, 54.5f);
                pathBuilder3.w(209.0f, 400.0f);
                pathBuilder3.u(-6.0f, 20.0f, -9.0f, 39.5f);
                pathBuilder3.x(-3.0f, 40.5f);
                pathBuilder3.u(0.0f, 21.0f, 3.0f, 40.5f);
                pathBuilder3.x(9.0f, 39.5f);
                pathBuilder3.u(32.0f, 2.0f, 53.0f, 25.0f);
                pathBuilder3.x(21.0f, 55.0f);
                pathBuilder3.u(0.0f, 9.0f, -1.5f, 17.5f);
                pathBuilder3.w(275.0f, 674.0f);
                pathBuilder3.u(8.0f, 9.0f, 16.5f, 16.5f);
                // Expands to w(309, 706), g(), r(369, 740).
                StaticHelpers.addLineSegment(pathBuilder3, 309.0f, 706.0f, 369.0f, 740.0f);
                pathBuilder3.u(11.0f, 5.0f, 22.5f, 9.0f);
                pathBuilder3.x(23.5f, 7.0f);
                pathBuilder3.u(11.0f, -17.0f, 28.0f, -26.5f);
                pathBuilder3.x(38.0f, -9.5f);
                pathBuilder3.u(21.0f, 0.0f, 38.0f, 9.5f);
                pathBuilder3.x(28.0f, 26.5f);
                pathBuilder3.u(12.0f, -3.0f, 22.5f, -7.0f);
                pathBuilder3.x(21.5f, -9.0f);
                pathBuilder3.q(-58.0f, -130.0f);
                pathBuilder3.u(-12.0f, 5.0f, -25.0f, 7.5f);
                pathBuilder3.x(-27.0f, 2.5f);
                pathBuilder3.u(-15.0f, 0.0f, -28.5f, -3.0f);
                pathBuilder3.x(-25.5f, -9.0f);
                pathBuilder3.q(-58.0f, 132.0f);
                pathBuilder3.g();
                pathBuilder3.r(481.0f, 540.0f);
                pathBuilder3.u(24.0f, 0.0f, 42.0f, -17.0f);
                pathBuilder3.x(18.0f, -43.0f);
                pathBuilder3.u(0.0f, -24.0f, -18.0f, -42.0f);
                pathBuilder3.x(-42.0f, -18.0f);
                pathBuilder3.u(-26.0f, 0.0f, -43.0f, 18.0f);
                pathBuilder3.x(-17.0f, 42.0f);
                pathBuilder3.u(0.0f, 26.0f, 17.0f, 43.0f);
                pathBuilder3.x(43.0f, 17.0f);
                pathBuilder3.g();
                pathBuilder3.r(481.0f, 480.0f);
                pathBuilder3.g();
                e_2.b(imageVectorBuilder5, pathBuilder3.a, solidColor5, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                ImageVector imageVectorC5 = imageVectorBuilder5.build();
                // Stored for groups 29 to 33 in the shared SymbolHolder field.
                SymbolHolder.cachedSymbol = imageVectorC5;
                return imageVectorC5;
            case 34:
            case 35:
            case 36:
            case 37:
                // Cache field of the nature icon, shared by groups 34 to 37.
                ImageVector imageVector6 = NatureIconHolder.cachedIcon;
                if (imageVector6 != null) {
                    return imageVector6;
                }
                ImageVector.Builder imageVectorBuilder6 = JavaCompose.imageVectorBuilder("Filled.Nature", 24.0f, 24.0f, 960.0f, 960.0f, 0L, 0, false, 224);
                SolidColor solidColor6 = JavaCompose.solidColor(4293454573L);
                EmptyList emptyList6 = VectorKt.getEmptyPath();
                n0_2 pathBuilder4 = new n0_2(4);
                pathBuilder4.r(440.0f, 800.0f);
                pathBuilder4.A(-160.0f);
                pathBuilder4.o(-80.0f);
                pathBuilder4.u(-83.0f, 0.0f, -141.5f, -58.5f);
                pathBuilder4.w(160.0f, 440.0f);
                pathBuilder4.u(0.0f, -60.0f, 33.0f, -110.5f);
                pathBuilder4.x(89.0f, -73.5f);
                pathBuilder4.u(9.0f, -75.0f, 65.5f, -125.5f);
                pathBuilder4.w(480.0f, 80.0f);
                pathBuilder4.u(76.0f, 0.0f, 132.5f, 50.5f);
                pathBuilder4.w(678.0f, 256.0f);
                pathBuilder4.u(56.0f, 23.0f, 89.0f, 73.5f);
                pathBuilder4.w(800.0f, 440.0f);
                pathBuilder4.u(0.0f, 83.0f, -58.5f, 141.5f);
                // Expands to w(600, 640), o(-80), A(160). addArcTo sends the two numbers after the
                // point to o and then A, the reverse of appendCurveSteps.
                StaticHelpers.addArcTo(pathBuilder4, 600.0f, 640.0f, -80.0f, 160.0f);
                pathBuilder4.o(200.0f);
                pathBuilder4.u(17.0f, 0.0f, 28.5f, 11.5f);
                pathBuilder4.w(760.0f, 840.0f);
                pathBuilder4.u(0.0f, 17.0f, -11.5f, 28.5f);
                pathBuilder4.w(720.0f, 880.0f);
                pathBuilder4.p(240.0f, 880.0f);
                pathBuilder4.u(-17.0f, 0.0f, -28.5f, -11.5f);
                pathBuilder4.w(200.0f, 840.0f);
                pathBuilder4.u(0.0f, -17.0f, 11.5f, -28.5f);
                pathBuilder4.w(240.0f, 800.0f);
                pathBuilder4.o(200.0f);
                pathBuilder4.g();
                pathBuilder4.r(360.0f, 560.0f);
                pathBuilder4.o(240.0f);
                pathBuilder4.u(50.0f, 0.0f, 85.0f, -35.0f);
                pathBuilder4.x(35.0f, -85.0f);
                pathBuilder4.u(0.0f, -36.0f, -20.5f, -66.0f);
                pathBuilder4.w(646.0f, 330.0f);
                pathBuilder4.q(-42.0f, -18.0f);
                pathBuilder4.q(-6.0f, -46.0f);
                pathBuilder4.u(-6.0f, -45.0f, -39.5f, -75.5f);
                pathBuilder4.w(480.0f, 160.0f);
                pathBuilder4.u(-45.0f, 0.0f, -78.5f, 30.5f);
                pathBuilder4.w(362.0f, 266.0f);
                pathBuilder4.q(-6.0f, 46.0f);
                pathBuilder4.q(-42.0f, 18.0f);
                pathBuilder4.u(-33.0f, 14.0f, -53.5f, 44.0f);
                pathBuilder4.w(240.0f, 440.0f);
                pathBuilder4.u(0.0f, 50.0f, 35.0f, 85.0f);
                pathBuilder4.x(85.0f, 35.0f);
                pathBuilder4.g();
                pathBuilder4.r(480.0f, 360.0f);
                pathBuilder4.g();
                e_2.b(imageVectorBuilder6, pathBuilder4.a, solidColor6, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                ImageVector imageVectorC6 = imageVectorBuilder6.build();
                // Stored, so later calls of groups 34 to 37 return at the check above.
                NatureIconHolder.cachedIcon = imageVectorC6;
                return imageVectorC6;
            case 38:
            case 39:
                // Cache field of the bar icon, shared by groups 38 and 39.
                ImageVector imageVector7 = InvoiceScreenKt.invoiceScreenConverter;
                if (imageVector7 != null) {
                    return imageVector7;
                }
                ImageVector.Builder imageVectorBuilder7 = JavaCompose.imageVectorBuilder("Filled.LocalBar", 24.0f, 24.0f, 960.0f, 960.0f, 0L, 0, false, 224);
                SolidColor solidColor7 = JavaCompose.solidColor(4293454573L);
                EmptyList emptyList7 = VectorKt.getEmptyPath();
                n0_2 pathBuilder5 = new n0_2(4);
                pathBuilder5.r(440.0f, 760.0f);
                pathBuilder5.A(-200.0f);
                pathBuilder5.p(138.0f, 220.0f);
                pathBuilder5.u(-8.0f, -8.0f, -13.0f, -18.5f);
                pathBuilder5.x(-5.0f, -21.5f);
                pathBuilder5.u(0.0f, -26.0f, 18.0f, -43.0f);
                pathBuilder5.x(44.0f, -17.0f);
                pathBuilder5.o(596.0f);
                pathBuilder5.u(26.0f, 0.0f, 44.0f, 17.0f);
                pathBuilder5.x(18.0f, 43.0f);
                pathBuilder5.u(0.0f, 11.0f, -5.0f, 21.5f);
                pathBuilder5.w(822.0f, 220.0f);
                pathBuilder5.p(520.0f, 560.0f);
                pathBuilder5.A(200.0f);
                pathBuilder5.o(160.0f);
                pathBuilder5.u(17.0f, 0.0f, 28.5f, 11.5f);
                pathBuilder5.w(720.0f, 800.0f);
                pathBuilder5.u(0.0f, 17.0f, -11.5f, 28.5f);
                pathBuilder5.w(680.0f, 840.0f);
                pathBuilder5.p(280.0f, 840.0f);
                pathBuilder5.u(-17.0f, 0.0f, -28.5f, -11.5f);
                pathBuilder5.w(240.0f, 800.0f);
                pathBuilder5.u(0.0f, -17.0f, 11.5f, -28.5f);
                pathBuilder5.w(280.0f, 760.0f);
                pathBuilder5.o(160.0f);
                pathBuilder5.g();
                pathBuilder5.r(298.0f, 280.0f);
                pathBuilder5.o(364.0f);
                pathBuilder5.q(72.0f, -80.0f);
                pathBuilder5.p(226.0f, 200.0f);
                pathBuilder5.q(72.0f, 80.0f);
                pathBuilder5.g();
                pathBuilder5.r(480.0f, 484.0f);
                pathBuilder5.p(591.0f, 360.0f);
                pathBuilder5.p(369.0f, 360.0f);
                pathBuilder5.q(111.0f, 124.0f);
                pathBuilder5.g();
                pathBuilder5.r(480.0f, 484.0f);
                pathBuilder5.g();
                e_2.b(imageVectorBuilder7, pathBuilder5.a, solidColor7, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                ImageVector imageVectorC7 = imageVectorBuilder7.build();
                // Stored, so groups 38 and 39 build this vector at most once while the field stays
                // set.
                InvoiceScreenKt.invoiceScreenConverter = imageVectorC7;
                return imageVectorC7;
            // Example: "Hotel" with a capital H matches no label in placeTypeGroup, so it gets 0
            // and draws the map icon here.
            default:
                ImageVector imageVector8 = MapIconHolder.cachedIcon;
                if (imageVector8 != null) {
                    return imageVector8;
                }
                ImageVector.Builder imageVectorBuilder8 = JavaCompose.imageVectorBuilder("Filled.Map", 24.0f, 24.0f, 960.0f, 960.0f, 0L, 0, false, 224);
                SolidColor solidColor8 = JavaCompose.solidColor(4293454573L);
                EmptyList emptyList8 = VectorKt.getEmptyPath();
                n0_2 pathBuilder6 = new n0_2(4);
                // Opens with s, as the attractions icon does at 379.
                pathBuilder6.s(574.0f, 831.0f);
                pathBuilder6.q(-214.0f, -75.0f);
                pathBuilder6.q(-186.0f, 72.0f);
                pathBuilder6.u(-10.0f, 4.0f, -19.5f, 2.5f);
                pathBuilder6.w(137.0f, 824.0f);
                pathBuilder6.u(-8.0f, -5.0f, -12.5f, -13.5f);
                pathBuilder6.w(120.0f, 791.0f);
                pathBuilder6.A(-561.0f);
                pathBuilder6.u(0.0f, -13.0f, 7.5f, -23.0f);
                pathBuilder6.x(20.5f, -15.0f);
                pathBuilder6.q(186.0f, -63.0f);
                pathBuilder6.u(6.0f, -2.0f, 12.5f, -3.0f);
                pathBuilder6.x(13.5f, -1.0f);
                pathBuilder6.u(7.0f, 0.0f, 13.5f, 1.0f);
                pathBuilder6.x(12.5f, 3.0f);
                pathBuilder6.q(214.0f, 75.0f);
                pathBuilder6.q(186.0f, -72.0f);
                pathBuilder6.u(10.0f, -4.0f, 19.5f, -2.5f);
                pathBuilder6.w(823.0f, 136.0f);
                pathBuilder6.u(8.0f, 5.0f, 12.5f, 13.5f);
                pathBuilder6.w(840.0f, 169.0f);
                pathBuilder6.A(561.0f);
                pathBuilder6.u(0.0f, 13.0f, -7.5f, 23.0f);
                pathBuilder6.w(812.0f, 768.0f);
                pathBuilder6.q(-186.0f, 63.0f);
                pathBuilder6.u(-6.0f, 2.0f, -12.5f, 3.0f);
                pathBuilder6.x(-13.5f, 1.0f);
                pathBuilder6.u(-7.0f, 0.0f, -13.5f, -1.0f);
                // Expands to x(-12.5, -3), g(), r(560, 742).
                StaticHelpers.addCurveSegment(pathBuilder6, -12.5f, -3.0f, 560.0f, 742.0f);
                pathBuilder6.A(-468.0f);
                pathBuilder6.q(-160.0f, -56.0f);
                pathBuilder6.A(468.0f);
                pathBuilder6.q(160.0f, 56.0f);
                pathBuilder6.g();
                pathBuilder6.r(640.0f, 742.0f);
                pathBuilder6.p(760.0f, 702.0f);
                pathBuilder6.A(-474.0f);
                pathBuilder6.q(-120.0f, 46.0f);
                pathBuilder6.A(468.0f);
                pathBuilder6.g();
                pathBuilder6.r(200.0f, 732.0f);
                pathBuilder6.p(320.0f, 686.0f);
                pathBuilder6.A(-468.0f);
                pathBuilder6.q(-120.0f, 40.0f);
                pathBuilder6.A(474.0f);
                pathBuilder6.g();
                pathBuilder6.r(640.0f, 274.0f);
                pathBuilder6.A(468.0f);
                pathBuilder6.A(-468.0f);
                pathBuilder6.g();
                pathBuilder6.r(320.0f, 218.0f);
                pathBuilder6.A(468.0f);
                pathBuilder6.A(-468.0f);
                pathBuilder6.g();
                // Adds the map path with the same stroke and alpha arguments as every other built
                // icon.
                e_2.b(imageVectorBuilder8, pathBuilder6.a, solidColor8, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                ImageVector imageVectorC8 = imageVectorBuilder8.build();
                // Stored, so null, unknown and unmatched types all share one map instance after
                // the first build.
                MapIconHolder.cachedIcon = imageVectorC8;
                return imageVectorC8;
        }
    }
    /**
     * The group of a place type string (Place.getPlaceTypes() of Places 6): the first case of its
     * branch in placeTypeVector, 0 for a type of no group.
     */
    static int placeTypeGroup(String type) {
        // A switch on a String calls type.hashCode(), so a null type throws NullPointerException;
        // both callers map null to -1 before calling. Matching is exact and case sensitive.
        switch (type) {
            // "campground_lodging" goes to lodging while "campground" goes to group 34: each label
            // is a whole string, never a prefix.
            case "lodging": case "hotel": case "motel": case "campground_lodging":
                return 1;
            case "spa": case "beauty_salon": case "hair_care": case "gym": case "movie_theater":
            case "bowling_alley": case "casino": case "stadium":
                // Group 6 draws the SentimentVerySatisfied icon.
                return 6;
            case "accounting": case "bank": case "finance": case "insurance_agency": case "lawyer":
            case "real_estate_agency": case "local_government_office": case "post_office":
                // Group 10 draws the Work icon.
                return 10;
            case "restaurant": case "cafe": case "bakery": case "meal_takeaway": case "meal_delivery": case "food":
                // Group 16 draws the Restaurant icon.
                return 16;
            case "car_repair": case "car_wash": case "car_dealer": case "gas_station": case "electrician":
            case "hardware_store": case "plumber":
                // Group 22 draws the ServiceToolbox icon.
                return 22;
            case "amusement_park": case "aquarium": case "art_gallery": case "museum": case "tourist_attraction": case "zoo":
                // Group 29 draws the Attractions icon.
                return 29;
            case "park": case "campground": case "natural_feature": case "rv_park":
                // Group 34 draws the Nature icon.
                return 34;
            case "bar": case "night_club":
                // Group 38 draws the LocalBar icon.
                return 38;
            default:
                // Any other string gets 0, which placeTypeVector sends to its default map branch.
                return 0;
        }
    }

    // Java has no import aliases: the compiled names the icon steps above use stand here.

    /** The cached icons, one field per branch (built on first use). */
    private static final class BundleUtils { static ImageVector storage; }
    /**
     * Holds the Work icon of groups 10 to 15; it is null until the first call of that group, and
     * placeTypeVector is the only code here that writes it.
     */
    private static final class ColumnHelper { static ImageVector cachedIcon; }
    /**
     * Holds the Restaurant icon of groups 16 to 21, written once by placeTypeVector.
     */
    private static final class LogFormat { static ImageVector cachedIcon; }
    /**
     * Holds the ServiceToolbox icon of groups 22 to 28, written once by placeTypeVector.
     */
    private static final class ServiceToolboxHolder { static ImageVector cachedIcon; }
    /**
     * Holds the Nature icon of groups 34 to 37, written once by placeTypeVector.
     */
    private static final class NatureIconHolder { static ImageVector cachedIcon; }
    /**
     * Holds the Map icon of the default branch, written once by placeTypeVector.
     */
    private static final class MapIconHolder { static ImageVector cachedIcon; }
    /**
     * Holds the LocalBar icon of groups 38 and 39, written once by placeTypeVector.
     */
    private static final class InvoiceScreenKt { static ImageVector invoiceScreenConverter; }

    /** The icon of the first group (lodging): the material Hotel icon. */
    private static final class IconProvider {
        /**
         * Called on every placeTypeVector call for groups 1 to 5; nothing is cached in this class.
         */
        static ImageVector getIcon() {
            // Reads the Hotel icon through the material icons extension on Icons.Filled.
            return HotelKt.getHotel(Icons.Filled.INSTANCE);
        }
    }

    /** VectorKt.EmptyPath: the empty node list of a path without clip data. */
    private static final class VectorKt {
        /**
         * Returns Kotlin's single EmptyList instance.
         */
        static EmptyList getEmptyPath() {
            return EmptyList.INSTANCE;
        }
    }

    /** Adds one path to an image (builder, nodes, fill, fill alpha, stroke, stroke alpha, width, cap, join, miter). */
    private static final PathAdder e_2 = new PathAdder();

    /**
     * Lets the branches call e_2.b; it adds no behaviour of its own.
     */
    private static final class PathAdder {
        void b(ImageVector.Builder builder, List<PathNode> nodes, Brush fill, float fillAlpha, Brush stroke,
                float strokeAlpha, float strokeWidth, int cap, int join, float miter) {
            // Forwards every argument unchanged and in the same order.
            JavaCompose.addPath(builder, nodes, fill, fillAlpha, stroke, strokeAlpha, strokeWidth, cap, join, miter);
        }
    }

    /** The compiled path builder: the steps of an IconPath under their compiled names, a = its node list. */
    private static final class n0_2 {
        /**
         * The IconPath that receives every step.
         */
        final IconPath path;
        /**
         * The node list of path. The branches pass it to e_2.b after their last step.
         */
        final List<PathNode> a;

        /** An empty path (the compiled default-argument constructor). */
        n0_2(int defaults) {
            // The int is not used; any value gives a new, empty IconPath.
            this(new IconPath());
        }

        /**
         * Wraps an existing IconPath, as createPath does with one that already has its start
         * point.
         */
        n0_2(IconPath path) {
            this.path = path;
            // a refers to whatever list path.a holds at this moment; if path.a were later
            // replaced, a would not follow.
            this.a = path.a;
        }

        /**
         * Each step below forwards its arguments unchanged to the IconPath method of the same
         * name.
         */
        void u(float dx1, float dy1, float dx2, float dy2) { path.u(dx1, dy1, dx2, dy2); }
        void w(float x, float y) { path.w(x, y); }
        void x(float dx, float dy) { path.x(dx, dy); }
        void r(float x, float y) { path.r(x, y); }
        void s(float dx, float dy) { path.s(dx, dy); }
        void p(float x, float y) { path.p(x, y); }
        void q(float dx, float dy) { path.q(dx, dy); }
        void A(float dy) { path.A(dy); }
        void o(float dx) { path.o(dx); }
        /**
         * g takes no arguments and goes straight to path.g.
         */
        void g() { path.g(); }
    }

    /** Path steps of several nodes (Material Symbols path data), as the compiled code merged them. */
    private static final class StaticHelpers {
        /** M x y */
        static n0_2 createPath(float x, float y) {
            // The new IconPath gets the start point, and the returned n0_2 shares its node list
            // through a.
            return new n0_2(new IconPath(x, y));
        }

        /** T x1 y1 Z M x2 y2 */
        static void addLineSegment(n0_2 path, float x1, float y1, float x2, float y2) {
            // Used by the SentimentVerySatisfied icon once and by the Attractions icon twice.
            path.w(x1, y1);
            path.g();
            path.r(x2, y2);
        }

        /** t dx dy Z M x y */
        static void addCurveSegment(n0_2 path, float dx, float dy, float x, float y) {
            // Used only once, in the map icon.
            path.x(dx, dy);
            path.g();
            path.r(x, y);
        }

        /** T x y h dx v dy */
        static void addArcTo(n0_2 path, float x, float y, float dx, float dy) {
            // Used by the Work and Nature icons; only the point goes to w, and the other two
            // numbers go to o and then A.
            path.w(x, y);
            path.o(dx);
            path.A(dy);
        }

        /** T x1 y1 L x2 y2 Z */
        static void addCurveTo(n0_2 path, float x1, float y1, float x2, float y2) {
            // Used only once, in the Work icon.
            path.w(x1, y1);
            path.p(x2, y2);
            path.g();
        }

        /** L x y v dy Z */
        static void addSegment(n0_2 path, float x, float y, float dy) {
            // Used twice by the Work icon and once by the toolbox icon, each time directly after
            // appendMoveSteps.
            path.p(x, y);
            path.A(dy);
            path.g();
        }
    }

    /**
     * Holds one step helper, used by the Work, Restaurant and ServiceToolbox icons.
     */
    private static final class NodeUpdater {
        /** T x y v dy h dx */
        static void appendCurveSteps(n0_2 path, float x, float y, float dy, float dx) {
            // Mind the parameter order: dy, the third argument, goes to A before dx, the fourth,
            // goes to o, and the callers pass them in that order.
            path.w(x, y);
            path.A(dy);
            path.o(dx);
        }
    }

    /**
     * Holds one step helper, used by the Work and ServiceToolbox icons.
     */
    private static final class ComposableLambdaFactory {
        /** M x y h dx v dy */
        static void appendMoveSteps(n0_2 path, float x, float y, float dx, float dy) {
            // Here dx, the third argument, goes to o and dy, the fourth, goes to A, the reverse of
            // NodeUpdater.appendCurveSteps.
            path.r(x, y);
            path.o(dx);
            path.A(dy);
        }
    }
}
