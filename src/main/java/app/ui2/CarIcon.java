/*
 * Builds a layered Compose ImageVector named "Car" and keeps it in a static field, so later getCar
 * calls return the same object instead of rebuilding it. getCar creates a builder and opens one
 * identity group. It then adds a long, fixed sequence of paths through the shared PathAdder e_2,
 * which hands each one to JavaCompose.addPath; paths added later paint over earlier ones. Path
 * data comes either from IconPath step calls or from hand-built lists of Compose PathNode objects.
 * Many shapes are added two or three times with identical coordinates (an opaque fill, a partly
 * transparent fill on top, then a stroke-only outline), so these copies must be edited together.
 * The group is closed before build, and the built vector is stored before it is returned.
 */
package app.ui2;

import app.ui.JavaCompose;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import providers.IconProvider;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;

/**
 * Declared abstract, so it cannot be instantiated directly; everything shown here is static and is
 * reached through getCar and the car field.
 */
public abstract class CarIcon implements IconProvider {
    /**
     * Cache for the built vector: null means it has not been built yet, and getCar fills it from
     * the builder on the first call that finds it null. Because the field is public and not final,
     * any code that assigns it changes what getCar returns, and assigning null makes the next
     * getCar call build a fresh vector.
     */
    public static ImageVector car;

    /**
     * Adds one path to the image: the compiled steps below call it as e_2.b (builder, nodes, fill,
     * fill alpha, stroke, stroke alpha, stroke width, cap, join, miter).
     */
    private static final PathAdder e_2 = new PathAdder();

    /**
     * Has no state and only forwards calls, so the single shared instance e_2 can serve every path
     * added in getCar.
     */
    private static final class PathAdder {
        /**
         * Passes all ten values to JavaCompose.addPath unchanged and in the same order, so the
         * argument order documented on e_2 is exactly the order addPath receives. Each call
         * appends to the builder at the moment it runs, which is why the order of calls in getCar
         * decides which shape is drawn on top.
         */
        void b(ImageVector.Builder builder, List<PathNode> nodes, Brush fill, float fillAlpha, Brush stroke,
                float strokeAlpha, float strokeWidth, int cap, int join, float miter) {
            JavaCompose.addPath(builder, nodes, fill, fillAlpha, stroke, strokeAlpha, strokeWidth, cap, join, miter);
        }
    }

    // Builds the car image vector on first use and caches it.
    public static final ImageVector getCar() {
        // The field is read once into a local, so the null check and the returned value both come
        // from the same read.
        ImageVector cached = CarIcon.car;
        if (cached != null) {
            return cached;
        }
        // A new builder is created on every call that misses the cache, so no builder is reused
        // after build. Every coordinate below stays within 302 by 235, the first two size
        // arguments. For example, the ground strip runs from x 1.14 to 300.86, and the lowest
        // edges reach about y 232.75.
        ImageVector.Builder imageVectorBuilder = JavaCompose.imageVectorBuilder("Car", 302, 235, 302.0F, 235.0F, 0L, 0, false, 224);
        // Opens a group with rotation 0, pivot (0, 0), scale 1 by 1, translation (0, 0) and an
        // empty clip path, so it changes nothing about how its children are placed. Every path
        // added until the clearGroup call just before build becomes a child of this group, which
        // is why the two calls must stay paired.
        imageVectorBuilder.addGroup("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, VectorKt.getEmptyPath());
        // This colour value appears again for many later filled shapes, such as pathBuilder9,
        // pathBuilder11, pathBuilder13, arrayList3 and pathBuilder23. To recolour those shapes
        // consistently, the same literal must be changed everywhere it occurs.
        SolidColor brush = JavaCompose.solidColor(4283158434L);
        // First of a pair: these steps are drawn once opaque, and the identical steps in
        // pathBuilder1 are drawn again on top with a second colour at 0.8 alpha. The result is the
        // second colour blended over this one, with 20 percent of this layer showing through.
        IconPath pathBuilder = new IconPath(289.78F, 100.19F);
        pathBuilder.j(-1.98F, -11.42F, -5.75F, -22.46F, -11.18F, -32.71F);
        pathBuilder.j(-9.5F, -17.82F, -26.7F, -44.88F, -47.93F, -55.42F);
        pathBuilder.j(-32.79F, -16.27F, -63.81F, -17.04F, -93.97F, 8.53F);
        pathBuilder.i(106.54F, 46.16F, 83.21F, 119.0F, 72.04F, 131.4F);
        pathBuilder.j(-11.16F, 12.4F, -41.66F, 14.73F, -54.98F, 34.1F);
        // Adds a node straight to the builder's a field instead of going through a step method. It
        // is an absolute ReflectiveCurveTo whose control point and end point are both (3.48,
        // 230.59), so the curve ends exactly at that point. The same direct add is repeated in
        // pathBuilder1 and must stay identical there.
        pathBuilder.a.add(new PathNode.ReflectiveCurveTo(3.48F, 230.59F, 3.48F, 230.59F));
        pathBuilder.n(294.3F);
        pathBuilder.v(8.8F, -54.85F, -4.52F, -130.4F);
        pathBuilder.g();
        Unit unit = Unit.INSTANCE;
        // Fill-only call: the stroke brush is null and the stroke width is 0, with the fill at
        // full alpha. The cap and join integers are 0 here, while most stroked calls below pass 1
        // for both.
        e_2.b(imageVectorBuilder, pathBuilder.m(), brush, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
        SolidColor brush1 = JavaCompose.solidColor(4294967295L);
        // Same start point and step values as pathBuilder. If only one of the two is edited, the
        // translucent top layer no longer lines up with the opaque one beneath it and a fringe of
        // either colour appears along the edge.
        IconPath pathBuilder1 = new IconPath(289.78F, 100.19F);
        pathBuilder1.j(-1.98F, -11.42F, -5.75F, -22.46F, -11.18F, -32.71F);
        pathBuilder1.j(-9.5F, -17.82F, -26.7F, -44.88F, -47.93F, -55.42F);
        pathBuilder1.j(-32.79F, -16.27F, -63.81F, -17.04F, -93.97F, 8.53F);
        pathBuilder1.i(106.54F, 46.16F, 83.21F, 119.0F, 72.04F, 131.4F);
        pathBuilder1.j(-11.16F, 12.4F, -41.66F, 14.73F, -54.98F, 34.1F);
        pathBuilder1.a.add(new PathNode.ReflectiveCurveTo(3.48F, 230.59F, 3.48F, 230.59F));
        pathBuilder1.n(294.3F);
        pathBuilder1.v(8.8F, -54.85F, -4.52F, -130.4F);
        pathBuilder1.g();
        // A fill alpha of 0.8 makes this layer mostly cover pathBuilder's colour. Changing it
        // toward 1.0 hides the lower layer completely, and toward 0 leaves only the lower colour.
        e_2.b(imageVectorBuilder, pathBuilder1.m(), brush1, 0.8F, null, 0.8F, 0.0F, 0, 0, 4.0F);
        SolidColor brush2 = JavaCompose.solidColor(4294967295L);
        // Second opaque-plus-tint pair, starting at (254.84, 72.36). The next copy, pathBuilder4,
        // repeats every step and is drawn at 0.5 alpha, giving an even mix with this layer. Its
        // fill uses the same colour value as pathBuilder1's.
        IconPath pathBuilder3 = new IconPath(254.84F, 72.36F);
        pathBuilder3.j(-3.47F, -1.89F, -5.04F, -0.32F, -6.3F, -1.89F);
        pathBuilder3.j(-1.25F, -1.57F, 3.46F, -5.65F, -5.99F, -9.73F);
        pathBuilder3.j(0.0F, 0.0F, -0.63F, -8.8F, -13.54F, -9.12F);
        pathBuilder3.j(-12.91F, -0.31F, -9.45F, 8.8F, -12.91F, 10.98F);
        pathBuilder3.j(-3.47F, 2.17F, -4.42F, -1.26F, -7.88F, 0.94F);
        pathBuilder3.j(-3.47F, 2.2F, -1.89F, 6.6F, -4.73F, 7.22F);
        pathBuilder3.j(-2.83F, 0.63F, -6.61F, -2.82F, -10.1F, -0.62F);
        pathBuilder3.j(-3.49F, 2.2F, -3.46F, 4.08F, -5.04F, 4.08F);
        pathBuilder3.v(-4.73F, -1.25F, -6.61F, 0.0F);
        pathBuilder3.j(-1.89F, 1.26F, -4.1F, 2.83F, -4.1F, 2.83F);
        pathBuilder3.o(79.72F);
        pathBuilder3.v(0.94F, -2.83F, -2.52F, -4.69F);
        pathBuilder3.g();
        e_2.b(imageVectorBuilder, pathBuilder3.m(), brush2, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
        SolidColor brush3 = JavaCompose.solidColor(4294967295L);
        IconPath pathBuilder4 = new IconPath(254.84F, 72.36F);
        pathBuilder4.j(-3.47F, -1.89F, -5.04F, -0.32F, -6.3F, -1.89F);
        pathBuilder4.j(-1.25F, -1.57F, 3.46F, -5.65F, -5.99F, -9.73F);
        pathBuilder4.j(0.0F, 0.0F, -0.63F, -8.8F, -13.54F, -9.12F);
        pathBuilder4.j(-12.91F, -0.31F, -9.45F, 8.8F, -12.91F, 10.98F);
        pathBuilder4.j(-3.47F, 2.17F, -4.42F, -1.26F, -7.88F, 0.94F);
        pathBuilder4.j(-3.47F, 2.2F, -1.89F, 6.6F, -4.73F, 7.22F);
        pathBuilder4.j(-2.83F, 0.63F, -6.61F, -2.82F, -10.1F, -0.62F);
        pathBuilder4.j(-3.49F, 2.2F, -3.46F, 4.08F, -5.04F, 4.08F);
        pathBuilder4.v(-4.73F, -1.25F, -6.61F, 0.0F);
        pathBuilder4.j(-1.89F, 1.26F, -4.1F, 2.83F, -4.1F, 2.83F);
        pathBuilder4.o(79.72F);
        pathBuilder4.v(0.94F, -2.83F, -2.52F, -4.69F);
        pathBuilder4.g();
        e_2.b(imageVectorBuilder, pathBuilder4.m(), brush3, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F);
        SolidColor brush4 = JavaCompose.solidColor(4294967295L);
        // A smaller copy of the pathBuilder3 outline, starting at (186.13, 29.81). The step
        // amounts are about 0.59 times the earlier ones: for example -2.05 against -3.47, -3.73
        // against -6.3, and -8.02 against -13.54. As before, the following pathBuilder6 repeats it
        // at 0.5 alpha.
        IconPath pathBuilder5 = new IconPath(186.13F, 29.81F);
        pathBuilder5.j(-2.05F, -1.12F, -2.98F, -0.19F, -3.73F, -1.12F);
        pathBuilder5.j(-0.74F, -0.93F, 2.06F, -3.35F, -3.55F, -5.77F);
        pathBuilder5.j(0.0F, 0.0F, -0.37F, -5.21F, -8.02F, -5.42F);
        pathBuilder5.j(-7.66F, -0.21F, -5.61F, 5.21F, -7.66F, 6.51F);
        pathBuilder5.j(-2.05F, 1.31F, -2.61F, -0.77F, -4.66F, 0.56F);
        pathBuilder5.j(-2.05F, 1.33F, -1.12F, 3.92F, -2.8F, 4.29F);
        pathBuilder5.j(-1.68F, 0.37F, -3.88F, -1.68F, -5.97F, -0.37F);
        // Where pathBuilder3 had a j step at this position, this copy uses a v step, so the two
        // outlines are not a uniform scale of each other at every step.
        pathBuilder5.v(-2.05F, 2.41F, -2.99F, 2.41F);
        pathBuilder5.j(-0.94F, 0.0F, -2.8F, -0.77F, -3.89F, 0.0F);
        pathBuilder5.j(-1.09F, 0.78F, -2.42F, 1.68F, -2.42F, 1.68F);
        pathBuilder5.o(47.23F);
        pathBuilder5.v(0.52F, -1.65F, -1.54F, -2.77F);
        pathBuilder5.g();
        e_2.b(imageVectorBuilder, pathBuilder5.m(), brush4, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
        SolidColor brush5 = JavaCompose.solidColor(4294967295L);
        IconPath pathBuilder6 = new IconPath(186.13F, 29.81F);
        pathBuilder6.j(-2.05F, -1.12F, -2.98F, -0.19F, -3.73F, -1.12F);
        pathBuilder6.j(-0.74F, -0.93F, 2.06F, -3.35F, -3.55F, -5.77F);
        pathBuilder6.j(0.0F, 0.0F, -0.37F, -5.21F, -8.02F, -5.42F);
        pathBuilder6.j(-7.66F, -0.21F, -5.61F, 5.21F, -7.66F, 6.51F);
        pathBuilder6.j(-2.05F, 1.31F, -2.61F, -0.77F, -4.66F, 0.56F);
        pathBuilder6.j(-2.05F, 1.33F, -1.12F, 3.92F, -2.8F, 4.29F);
        pathBuilder6.j(-1.68F, 0.37F, -3.88F, -1.68F, -5.97F, -0.37F);
        pathBuilder6.v(-2.05F, 2.41F, -2.99F, 2.41F);
        pathBuilder6.j(-0.94F, 0.0F, -2.8F, -0.77F, -3.89F, 0.0F);
        pathBuilder6.j(-1.09F, 0.78F, -2.42F, 1.68F, -2.42F, 1.68F);
        pathBuilder6.o(47.23F);
        pathBuilder6.v(0.52F, -1.65F, -1.54F, -2.77F);
        pathBuilder6.g();
        e_2.b(imageVectorBuilder, pathBuilder6.m(), brush5, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F);
        SolidColor brush6 = JavaCompose.solidColor(4294967295L);
        // Nearly the same steps as pathBuilder5 but from another start point, (162.82, 104.59),
        // with differences of a hundredth here and there (for example -2.06 against -2.05 in the
        // first step). pathBuilder8 repeats this one exactly for the 0.5 alpha top layer.
        IconPath pathBuilder7 = new IconPath(162.82F, 104.59F);
        pathBuilder7.j(-2.06F, -1.12F, -2.99F, -0.19F, -3.73F, -1.12F);
        pathBuilder7.j(-0.75F, -0.93F, 2.05F, -3.35F, -3.56F, -5.77F);
        pathBuilder7.j(0.0F, 0.0F, -0.37F, -5.21F, -8.02F, -5.42F);
        pathBuilder7.j(-7.66F, -0.21F, -5.61F, 5.21F, -7.66F, 6.51F);
        pathBuilder7.j(-2.05F, 1.31F, -2.61F, -0.77F, -4.66F, 0.56F);
        pathBuilder7.j(-2.04F, 1.33F, -1.12F, 3.88F, -2.8F, 4.29F);
        pathBuilder7.j(-1.67F, 0.41F, -3.88F, -1.68F, -5.97F, -0.38F);
        pathBuilder7.j(-2.09F, 1.31F, -2.06F, 2.42F, -2.99F, 2.42F);
        pathBuilder7.j(-0.93F, 0.0F, -2.8F, -0.77F, -3.89F, 0.0F);
        pathBuilder7.j(-1.09F, 0.78F, -2.43F, 1.68F, -2.43F, 1.68F);
        pathBuilder7.o(47.24F);
        pathBuilder7.v(0.52F, -1.65F, -1.53F, -2.77F);
        pathBuilder7.g();
        e_2.b(imageVectorBuilder, pathBuilder7.m(), brush6, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
        SolidColor brush7 = JavaCompose.solidColor(4294967295L);
        IconPath pathBuilder8 = new IconPath(162.82F, 104.59F);
        pathBuilder8.j(-2.06F, -1.12F, -2.99F, -0.19F, -3.73F, -1.12F);
        pathBuilder8.j(-0.75F, -0.93F, 2.05F, -3.35F, -3.56F, -5.77F);
        pathBuilder8.j(0.0F, 0.0F, -0.37F, -5.21F, -8.02F, -5.42F);
        pathBuilder8.j(-7.66F, -0.21F, -5.61F, 5.21F, -7.66F, 6.51F);
        pathBuilder8.j(-2.05F, 1.31F, -2.61F, -0.77F, -4.66F, 0.56F);
        pathBuilder8.j(-2.04F, 1.33F, -1.12F, 3.88F, -2.8F, 4.29F);
        pathBuilder8.j(-1.67F, 0.41F, -3.88F, -1.68F, -5.97F, -0.38F);
        pathBuilder8.j(-2.09F, 1.31F, -2.06F, 2.42F, -2.99F, 2.42F);
        pathBuilder8.j(-0.93F, 0.0F, -2.8F, -0.77F, -3.89F, 0.0F);
        pathBuilder8.j(-1.09F, 0.78F, -2.43F, 1.68F, -2.43F, 1.68F);
        pathBuilder8.o(47.24F);
        pathBuilder8.v(0.52F, -1.65F, -1.53F, -2.77F);
        pathBuilder8.g();
        e_2.b(imageVectorBuilder, pathBuilder8.m(), brush7, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F);
        SolidColor brush8 = JavaCompose.solidColor(4283158434L);
        // Built with the no-argument IconPath constructor, with r supplying the first coordinate
        // pair, unlike the earlier paths whose start point was a constructor argument. The long
        // run of j steps that alternate in sign forms the jagged edge. It is filled opaque with
        // the shared first colour and has no stroke.
        IconPath pathBuilder9 = new IconPath();
        pathBuilder9.r(231.51F, 230.02F);
        pathBuilder9.o(40.04F);
        pathBuilder9.j(-0.78F, -4.89F, -3.88F, -4.03F, -4.33F, -11.63F);
        pathBuilder9.j(-0.21F, -3.81F, 3.33F, -8.52F, 3.02F, -13.54F);
        pathBuilder9.j(-0.25F, -4.12F, -4.33F, -8.35F, -4.66F, -13.07F);
        pathBuilder9.j(-0.28F, -4.25F, 3.19F, -8.98F, 2.86F, -13.57F);
        pathBuilder9.j(-0.32F, -4.34F, -4.46F, -8.52F, -4.82F, -13.01F);
        pathBuilder9.j(-0.37F, -4.48F, 3.05F, -9.17F, 2.65F, -13.62F);
        pathBuilder9.j(-0.41F, -4.45F, -4.61F, -8.52F, -5.06F, -12.92F);
        pathBuilder9.j(-0.46F, -4.51F, 2.84F, -9.36F, 2.33F, -13.67F);
        pathBuilder9.j(-0.54F, -4.58F, -4.87F, -8.52F, -5.44F, -12.75F);
        pathBuilder9.j(-0.66F, -4.7F, 2.41F, -9.72F, 1.7F, -13.77F);
        pathBuilder9.j(-0.88F, -4.97F, -5.52F, -8.57F, -6.5F, -12.23F);
        pathBuilder9.j(-1.82F, -6.83F, -1.56F, -13.41F, -3.74F, -13.84F);
        pathBuilder9.j(-2.29F, -0.46F, -2.81F, 5.99F, -4.54F, 13.17F);
        pathBuilder9.j(-0.88F, 3.63F, -5.44F, 7.3F, -6.16F, 12.27F);
        pathBuilder9.j(-0.6F, 4.03F, 2.6F, 8.92F, 2.08F, 13.6F);
        pathBuilder9.j(-0.47F, 4.19F, -4.67F, 8.21F, -5.11F, 12.77F);
        pathBuilder9.j(-0.38F, 4.28F, 3.05F, 9.0F, 2.71F, 13.48F);
        pathBuilder9.j(-0.33F, 4.36F, -4.42F, 8.53F, -4.71F, 12.93F);
        pathBuilder9.j(-0.29F, 4.4F, 3.25F, 9.05F, 3.01F, 13.42F);
        pathBuilder9.j(-0.24F, 4.37F, -4.27F, 8.7F, -4.47F, 13.0F);
        pathBuilder9.j(-0.22F, 4.55F, 3.38F, 9.15F, 3.2F, 13.37F);
        pathBuilder9.j(-0.19F, 4.65F, -4.16F, 8.97F, -4.31F, 13.07F);
        pathBuilder9.j(-0.18F, 4.96F, 3.48F, 9.54F, 3.37F, 13.32F);
        pathBuilder9.j(-0.24F, 8.21F, -4.01F, 6.51F, -4.14F, 13.12F);
        pathBuilder9.q(1.02F, 0.1F);
        pathBuilder9.g();
        e_2.b(imageVectorBuilder, pathBuilder9.m(), brush8, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
        // Stroke-only companion for pathBuilder9's region: the fill is null and the stroke width
        // is 0.431751, the width shared by most outlines below. Unlike the filled paths, no g call
        // comes before m here.
        SolidColor brush9 = JavaCompose.solidColor(4280693304L);
        IconPath pathBuilder10 = new IconPath();
        pathBuilder10.r(248.7F, 85.56F);
        pathBuilder10.A(142.61F);
        // The s, q, q group repeats five times with the same second and third amounts (-6.52, 5.6x
        // and -5.33, -7.09). Only the s arguments change between groups (-127.67, 26.3, 24.82,
        // 29.26, 29.55), which sets the spacing between the repeated marks.
        pathBuilder10.s(6.25F, -127.67F);
        pathBuilder10.q(-6.52F, 5.62F);
        pathBuilder10.q(-5.33F, -7.09F);
        pathBuilder10.s(11.85F, 26.3F);
        pathBuilder10.q(-6.52F, 5.61F);
        pathBuilder10.q(-5.33F, -7.09F);
        pathBuilder10.s(11.85F, 24.82F);
        pathBuilder10.q(-6.52F, 5.62F);
        pathBuilder10.q(-5.33F, -7.09F);
        pathBuilder10.s(11.85F, 29.26F);
        pathBuilder10.q(-6.52F, 5.61F);
        pathBuilder10.q(-5.33F, -7.09F);
        pathBuilder10.s(11.85F, 29.55F);
        pathBuilder10.q(-6.52F, 5.62F);
        pathBuilder10.q(-5.33F, -7.09F);
        e_2.b(imageVectorBuilder, pathBuilder10.m(), null, 1.0F, brush9, 1.0F, 0.431751F, 0, 0, 4.0F);
        // A scaled version of pathBuilder9 with a start point of (189.4, 230.02). Its step amounts
        // are about 0.867 times the earlier ones: for example, the first j step ends at (-3.76,
        // -10.08) against (-4.33, -11.63).
        SolidColor brush10 = JavaCompose.solidColor(4283158434L);
        IconPath pathBuilder11 = new IconPath();
        pathBuilder11.r(189.4F, 230.02F);
        pathBuilder11.o(34.72F);
        pathBuilder11.j(-0.67F, -4.23F, -3.39F, -3.49F, -3.76F, -10.08F);
        pathBuilder11.j(-0.18F, -3.31F, 2.89F, -7.4F, 2.63F, -11.74F);
        pathBuilder11.j(-0.23F, -3.57F, -3.76F, -7.24F, -4.03F, -11.33F);
        pathBuilder11.j(-0.25F, -3.69F, 2.77F, -7.79F, 2.47F, -11.77F);
        pathBuilder11.j(-0.28F, -3.76F, -3.88F, -7.37F, -4.18F, -11.28F);
        pathBuilder11.j(-0.29F, -3.91F, 2.65F, -7.96F, 2.33F, -11.82F);
        pathBuilder11.j(-0.31F, -3.86F, -4.0F, -7.4F, -4.38F, -11.2F);
        pathBuilder11.j(-0.4F, -3.91F, 2.46F, -8.12F, 2.02F, -11.85F);
        pathBuilder11.j(-0.46F, -3.98F, -4.22F, -7.4F, -4.73F, -11.06F);
        pathBuilder11.j(-0.57F, -4.08F, 2.1F, -8.43F, 1.48F, -11.94F);
        pathBuilder11.j(-0.78F, -4.31F, -4.79F, -7.43F, -5.64F, -10.61F);
        pathBuilder11.j(-1.55F, -5.92F, -1.37F, -11.62F, -3.24F, -12.0F);
        pathBuilder11.j(-1.99F, -0.4F, -2.44F, 5.2F, -3.94F, 11.46F);
        pathBuilder11.j(-0.78F, 3.1F, -4.67F, 6.32F, -5.33F, 10.63F);
        pathBuilder11.j(-0.53F, 3.5F, 2.25F, 7.75F, 1.79F, 11.79F);
        pathBuilder11.j(-0.4F, 3.64F, -4.06F, 7.13F, -4.42F, 11.08F);
        pathBuilder11.j(-0.34F, 3.71F, 2.63F, 7.81F, 2.33F, 11.69F);
        pathBuilder11.j(-0.3F, 3.88F, -3.83F, 7.38F, -4.08F, 11.21F);
        pathBuilder11.j(-0.25F, 3.82F, 2.82F, 7.85F, 2.61F, 11.62F);
        pathBuilder11.j(-0.21F, 3.77F, -3.7F, 7.54F, -3.88F, 11.28F);
        pathBuilder11.j(-0.19F, 3.95F, 2.93F, 7.93F, 2.78F, 11.62F);
        pathBuilder11.j(-0.16F, 4.06F, -3.61F, 7.75F, -3.73F, 11.33F);
        pathBuilder11.j(-0.16F, 4.31F, 3.01F, 8.28F, 2.92F, 11.56F);
        pathBuilder11.j(-0.22F, 7.11F, -3.48F, 5.64F, -3.6F, 11.37F);
        pathBuilder11.q(0.86F, 0.04F);
        pathBuilder11.g();
        e_2.b(imageVectorBuilder, pathBuilder11.m(), brush10, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
        SolidColor brush11 = JavaCompose.solidColor(4280693304L);
        // Pairs with pathBuilder11 in the same way pathBuilder10 pairs with pathBuilder9, using
        // the same 0.867 ratio. For example, 5.42 / 6.25 and 110.71 / 127.67 both give about
        // 0.867, and the repeated q amounts shrink from -6.52 to -5.65.
        IconPath pathBuilder12 = new IconPath();
        pathBuilder12.r(204.29F, 104.74F);
        pathBuilder12.A(123.68F);
        pathBuilder12.s(5.42F, -110.71F);
        pathBuilder12.q(-5.65F, 4.87F);
        pathBuilder12.q(-4.63F, -6.15F);
        pathBuilder12.s(10.28F, 22.81F);
        pathBuilder12.q(-5.65F, 4.87F);
        pathBuilder12.q(-4.63F, -6.15F);
        pathBuilder12.s(10.28F, 21.53F);
        pathBuilder12.q(-5.65F, 4.86F);
        pathBuilder12.q(-4.63F, -6.15F);
        pathBuilder12.s(10.28F, 25.37F);
        pathBuilder12.q(-5.65F, 4.87F);
        pathBuilder12.q(-4.63F, -6.15F);
        pathBuilder12.s(10.28F, 25.63F);
        pathBuilder12.q(-5.65F, 4.86F);
        pathBuilder12.q(-4.63F, -6.14F);
        e_2.b(imageVectorBuilder, pathBuilder12.m(), null, 1.0F, brush11, 1.0F, 0.431751F, 0, 0, 4.0F);
        SolidColor brush12 = JavaCompose.solidColor(4283158434L);
        // The largest of the three jagged shapes, starting at (67.16, 230.02). Its amounts are
        // about 1.21 times those of pathBuilder9: for example, the first step ends at (-5.23,
        // -13.95) against (-4.33, -11.63).
        IconPath pathBuilder13 = new IconPath();
        pathBuilder13.r(67.16F, 230.02F);
        pathBuilder13.o(48.3F);
        pathBuilder13.j(-0.93F, -5.89F, -4.73F, -4.85F, -5.23F, -13.95F);
        pathBuilder13.j(-0.25F, -4.6F, 4.01F, -10.29F, 3.64F, -16.33F);
        pathBuilder13.j(-0.3F, -4.97F, -5.22F, -10.07F, -5.6F, -15.77F);
        pathBuilder13.j(-0.34F, -5.14F, 3.88F, -10.85F, 3.45F, -16.37F);
        pathBuilder13.j(-0.39F, -5.23F, -5.38F, -10.25F, -5.82F, -15.69F);
        pathBuilder13.j(-0.43F, -5.31F, 3.68F, -11.06F, 3.2F, -16.43F);
        pathBuilder13.j(-0.48F, -5.37F, -5.56F, -10.29F, -6.1F, -15.58F);
        pathBuilder13.j(-0.55F, -5.42F, 3.43F, -11.29F, 2.82F, -16.5F);
        pathBuilder13.j(-0.65F, -5.51F, -5.87F, -10.29F, -6.58F, -15.38F);
        pathBuilder13.j(-0.78F, -5.66F, 2.91F, -11.72F, 2.04F, -16.6F);
        pathBuilder13.j(-1.06F, -5.99F, -6.65F, -10.33F, -7.83F, -14.73F);
        pathBuilder13.j(-2.19F, -8.24F, -1.92F, -16.18F, -4.51F, -16.7F);
        pathBuilder13.j(-2.76F, -0.55F, -3.39F, 7.24F, -5.48F, 15.93F);
        pathBuilder13.j(-1.06F, 4.38F, -6.53F, 8.81F, -7.42F, 14.8F);
        pathBuilder13.j(-0.73F, 4.86F, 3.1F, 10.76F, 2.5F, 16.4F);
        pathBuilder13.j(-0.57F, 5.06F, -5.66F, 9.91F, -6.16F, 15.41F);
        pathBuilder13.j(-0.46F, 5.16F, 3.67F, 10.85F, 3.27F, 16.27F);
        pathBuilder13.j(-0.4F, 5.25F, -5.34F, 10.25F, -5.68F, 15.58F);
        pathBuilder13.j(-0.34F, 5.34F, 3.88F, 10.93F, 3.63F, 16.19F);
        pathBuilder13.j(-0.31F, 5.43F, -5.15F, 10.5F, -5.4F, 15.69F);
        pathBuilder13.j(-0.27F, 5.49F, 4.08F, 11.03F, 3.88F, 16.12F);
        pathBuilder13.j(-0.23F, 5.65F, -5.02F, 10.85F, -5.2F, 15.76F);
        pathBuilder13.j(-0.21F, 5.99F, 4.21F, 11.52F, 4.07F, 16.08F);
        pathBuilder13.j(-0.3F, 9.9F, -4.84F, 7.85F, -5.01F, 15.81F);
        pathBuilder13.q(1.22F, -0.01F);
        pathBuilder13.g();
        e_2.b(imageVectorBuilder, pathBuilder13.m(), brush12, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
        SolidColor brush13 = JavaCompose.solidColor(4280693304L);
        // Stroke companion for pathBuilder13, scaled by the same factor: 7.54 / 6.25 and 153.98 /
        // 127.67 are both about 1.206. The stroke width stays at 0.431751, so the larger mark is
        // not drawn with a thicker line.
        IconPath pathBuilder14 = new IconPath();
        pathBuilder14.r(87.89F, 55.77F);
        pathBuilder14.A(172.02F);
        pathBuilder14.s(7.54F, -153.98F);
        pathBuilder14.q(-7.86F, 6.76F);
        pathBuilder14.q(-6.44F, -8.54F);
        pathBuilder14.s(14.3F, 31.71F);
        pathBuilder14.q(-7.86F, 6.78F);
        pathBuilder14.q(-6.44F, -8.56F);
        pathBuilder14.s(14.3F, 29.94F);
        pathBuilder14.q(-7.86F, 6.78F);
        pathBuilder14.q(-6.44F, -8.56F);
        pathBuilder14.s(14.3F, 35.29F);
        pathBuilder14.q(-7.86F, 6.77F);
        pathBuilder14.q(-6.44F, -8.55F);
        pathBuilder14.s(14.3F, 35.64F);
        pathBuilder14.q(-7.86F, 6.78F);
        pathBuilder14.q(-6.44F, -8.56F);
        e_2.b(imageVectorBuilder, pathBuilder14.m(), null, 1.0F, brush13, 1.0F, 0.431751F, 0, 0, 4.0F);
        // This shape is built directly from Compose PathNode objects rather than through IconPath,
        // so each node's meaning follows the library's standard relative and absolute path
        // commands.
        SolidColor brush14 = JavaCompose.solidColor(4280693304L);
        // The capacity of 32 only sizes the list at creation; the list still grows if more nodes
        // are added. The list is a raw type, so the compiler does not check that only PathNode
        // values go in, and e_2.b accepts it unchecked.
        ArrayList arrayList = new ArrayList<>(32);
        // An open U shape, with no Close and no fill. Traced from (56.53, 176.79): down 41.98 to y
        // 218.77, two curves to (64.16, 226.38), across 87.3 to x 151.46, two mirrored curves up
        // to (159.10, 218.77), then up 4.78 to y 213.99.
        arrayList.add(new PathNode.MoveTo(56.53F, 176.79F));
        arrayList.add(new PathNode.RelativeVerticalTo(41.98F));
        arrayList.add(new PathNode.RelativeCurveTo(0.0F, 2.02F, 0.8F, 3.95F, 2.23F, 5.38F));
        arrayList.add(new PathNode.RelativeCurveTo(1.43F, 1.43F, 3.38F, 2.23F, 5.4F, 2.23F));
        arrayList.add(new PathNode.RelativeHorizontalTo(87.3F));
        arrayList.add(new PathNode.RelativeCurveTo(2.03F, 0.0F, 3.97F, -0.8F, 5.4F, -2.23F));
        arrayList.add(new PathNode.RelativeCurveTo(1.44F, -1.43F, 2.24F, -3.36F, 2.24F, -5.38F));
        arrayList.add(new PathNode.RelativeVerticalTo(-4.78F));
        // Stroke-only, with a width of 0.863502, exactly twice the usual 0.431751, and cap and
        // join both set to 1. Because the path is never closed, only the line is drawn and the two
        // free ends are left open.
        e_2.b(imageVectorBuilder, arrayList, null, 1.0F, brush14, 1.0F, 0.863502F, 1, 1, 4.0F);
        SolidColor brush15 = JavaCompose.solidColor(4280693304L);
        SolidColor brush16 = JavaCompose.solidColor(4280693304L);
        ArrayList arrayList1 = new ArrayList<>(32);
        // A small closed rectangle. Traced from (59.28, 168.59): left 6.5 to x 52.78, down 4.78 to
        // y 173.37, right 6.5 back to 59.28, up 4.78 to the start. brush15 fills it and brush16
        // outlines it with the same colour value.
        arrayList1.add(new PathNode.MoveTo(59.28F, 168.59F));
        arrayList1.add(new PathNode.RelativeHorizontalTo(-6.5F));
        arrayList1.add(new PathNode.RelativeVerticalTo(4.78F));
        arrayList1.add(new PathNode.RelativeHorizontalTo(6.5F));
        arrayList1.add(new PathNode.RelativeVerticalTo(-4.78F));
        // The single shared Close object. It holds no coordinates, so adding the same instance to
        // several lists is harmless; each list's Close shuts that list's own subpath.
        PathNode closePath = PathNode.Close.INSTANCE;
        arrayList1.add(closePath);
        e_2.b(imageVectorBuilder, arrayList1, brush15, 1.0F, brush16, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush17 = JavaCompose.solidColor(4294967295L);
        ArrayList arrayList2 = new ArrayList<>(32);
        // A 32 by 86.67 rectangle. Traced from (53.6, 145.67): left 32 to x 21.6, down 86.67 to y
        // 232.34, right 32, then up back to the top edge. It is filled only; arrayList5 later
        // strokes the identical outline, after the layers drawn in between.
        arrayList2.add(new PathNode.MoveTo(53.6F, 145.67F));
        arrayList2.add(new PathNode.RelativeHorizontalTo(-32.0F));
        arrayList2.add(new PathNode.RelativeVerticalTo(86.67F));
        arrayList2.add(new PathNode.RelativeHorizontalTo(32.0F));
        arrayList2.add(new PathNode.RelativeVerticalTo(-86.67F));
        arrayList2.add(closePath);
        e_2.b(imageVectorBuilder, arrayList2, brush17, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
        SolidColor brush18 = JavaCompose.solidColor(4283158434L);
        ArrayList arrayList3 = new ArrayList<>(32);
        // The left strip of the same rectangle. Traced from (21.6, 232.34): right 14.27 to x
        // 35.87, up 75.2 to y 157.14, then a RelativeLineTo of (-0.08, -11.47) to (35.79, 145.67),
        // the rectangle's top. The absolute HorizontalTo returns to x 21.6, and down 86.67 lands
        // on the start.
        arrayList3.add(new PathNode.MoveTo(21.6F, 232.34F));
        arrayList3.add(new PathNode.RelativeHorizontalTo(14.27F));
        arrayList3.add(new PathNode.RelativeVerticalTo(-75.2F));
        arrayList3.add(new PathNode.RelativeLineTo(-0.08F, -11.47F));
        arrayList3.add(new PathNode.HorizontalTo(21.6F));
        arrayList3.add(new PathNode.RelativeVerticalTo(86.67F));
        arrayList3.add(closePath);
        e_2.b(imageVectorBuilder, arrayList3, brush18, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
        SolidColor brush19 = JavaCompose.solidColor(4294967295L);
        ArrayList arrayList4 = new ArrayList<>(32);
        // Same nodes as arrayList3, drawn at 0.5 alpha with another colour value, so the strip
        // shows an even mix of the two fills.
        arrayList4.add(new PathNode.MoveTo(21.6F, 232.34F));
        arrayList4.add(new PathNode.RelativeHorizontalTo(14.27F));
        arrayList4.add(new PathNode.RelativeVerticalTo(-75.2F));
        arrayList4.add(new PathNode.RelativeLineTo(-0.08F, -11.47F));
        arrayList4.add(new PathNode.HorizontalTo(21.6F));
        arrayList4.add(new PathNode.RelativeVerticalTo(86.67F));
        arrayList4.add(closePath);
        e_2.b(imageVectorBuilder, arrayList4, brush19, 0.5F, null, 0.5F, 0.0F, 0, 0, 4.0F);
        SolidColor brush20 = JavaCompose.solidColor(4280693304L);
        // Filled with the outline colour value and no stroke. It is added after the strip layers
        // and before arrayList5, so the rectangle's border is still painted over it.
        IconPath pathBuilder15 = new IconPath();
        pathBuilder15.r(42.11F, 186.78F);
        pathBuilder15.o(-2.25F);
        pathBuilder15.q(1.66F, -4.49F);
        pathBuilder15.o(-5.4F);
        pathBuilder15.q(-2.32F, 6.28F);
        pathBuilder15.o(1.62F);
        pathBuilder15.q(-2.82F, 7.63F);
        pathBuilder15.q(9.51F, -9.42F);
        pathBuilder15.g();
        e_2.b(imageVectorBuilder, pathBuilder15.m(), brush20, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
        SolidColor brush21 = JavaCompose.solidColor(4280693304L);
        // Stroke-only copy of arrayList2's rectangle. It is added after arrayList3, arrayList4 and
        // pathBuilder15, so its border stays visible on top of all three. Cap and join are 0 here,
        // unlike most outlines.
        ArrayList arrayList5 = new ArrayList<>(32);
        arrayList5.add(new PathNode.MoveTo(53.6F, 145.67F));
        arrayList5.add(new PathNode.RelativeHorizontalTo(-32.0F));
        arrayList5.add(new PathNode.RelativeVerticalTo(86.67F));
        arrayList5.add(new PathNode.RelativeHorizontalTo(32.0F));
        arrayList5.add(new PathNode.RelativeVerticalTo(-86.67F));
        arrayList5.add(closePath);
        e_2.b(imageVectorBuilder, arrayList5, null, 1.0F, brush21, 1.0F, 0.431751F, 0, 0, 4.0F);
        SolidColor brush22 = JavaCompose.solidColor(4294967295L);
        SolidColor brush23 = JavaCompose.solidColor(4280693304L);
        ArrayList arrayList6 = new ArrayList<>(32);
        // An oval made of four curves. Traced from (37.6, 171.29): to (53.6, 146.9), then a
        // reflective curve to (37.6, 122.51), then to (21.6, 146.9), then a reflective curve back
        // to the start. Its width runs from x 21.6 to 53.6, the same 32 units as the rectangle.
        arrayList6.add(new PathNode.MoveTo(37.6F, 171.29F));
        arrayList6.add(new PathNode.RelativeCurveTo(8.83F, 0.0F, 16.0F, -10.92F, 16.0F, -24.39F));
        arrayList6.add(new PathNode.RelativeReflectiveCurveTo(-7.17F, -24.39F, -16.0F, -24.39F));
        arrayList6.add(new PathNode.RelativeCurveTo(-8.84F, 0.0F, -16.0F, 10.92F, -16.0F, 24.39F));
        arrayList6.add(new PathNode.RelativeReflectiveCurveTo(7.16F, 24.39F, 16.0F, 24.39F));
        arrayList6.add(closePath);
        e_2.b(imageVectorBuilder, arrayList6, brush22, 1.0F, brush23, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush24 = JavaCompose.solidColor(4283158434L);
        SolidColor brush25 = JavaCompose.solidColor(4280693304L);
        // Filled and outlined, with the fill reusing the shared first colour value. It is drawn
        // after the oval, so it sits on top wherever the two overlap.
        IconPath pathBuilder16 = new IconPath();
        pathBuilder16.r(41.33F, 139.24F);
        pathBuilder16.o(-7.48F);
        pathBuilder16.j(-0.67F, 0.0F, -1.22F, 0.55F, -1.22F, 1.22F);
        pathBuilder16.A(5.42F);
        pathBuilder16.j(0.0F, 0.67F, 0.55F, 1.21F, 1.22F, 1.21F);
        pathBuilder16.o(7.48F);
        pathBuilder16.j(0.68F, 0.0F, 1.22F, -0.54F, 1.22F, -1.21F);
        pathBuilder16.A(-5.42F);
        pathBuilder16.j(0.0F, -0.67F, -0.54F, -1.22F, -1.22F, -1.22F);
        pathBuilder16.g();
        e_2.b(imageVectorBuilder, pathBuilder16.m(), brush24, 1.0F, brush25, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush26 = JavaCompose.solidColor(4280693304L);
        SolidColor brush27 = JavaCompose.solidColor(4280693304L);
        // Its fill and stroke share one colour value. pathBuilder18, which follows, starts at
        // (40.33, 161.43) with step amounts about half of these (for example -0.54 against -1.07).
        // It is filled at 0.2 alpha, so it shows as a faint patch on this shape.
        IconPath pathBuilder17 = new IconPath(43.07F, 161.43F);
        pathBuilder17.j(0.0F, -1.07F, -0.32F, -2.12F, -0.92F, -3.01F);
        pathBuilder17.j(-0.6F, -0.9F, -1.45F, -1.59F, -2.44F, -2.0F);
        pathBuilder17.j(-0.99F, -0.41F, -2.09F, -0.52F, -3.14F, -0.31F);
        pathBuilder17.j(-1.06F, 0.21F, -2.03F, 0.73F, -2.79F, 1.49F);
        pathBuilder17.j(-0.76F, 0.75F, -1.28F, 1.72F, -1.49F, 2.77F);
        pathBuilder17.j(-0.21F, 1.05F, -0.1F, 2.14F, 0.31F, 3.14F);
        pathBuilder17.j(0.41F, 0.99F, 1.11F, 1.83F, 2.01F, 2.43F);
        pathBuilder17.j(0.89F, 0.6F, 1.94F, 0.91F, 3.02F, 0.91F);
        pathBuilder17.j(0.71F, 0.0F, 1.42F, -0.14F, 2.08F, -0.41F);
        pathBuilder17.j(0.66F, -0.27F, 1.26F, -0.67F, 1.76F, -1.17F);
        pathBuilder17.j(0.51F, -0.51F, 0.91F, -1.11F, 1.18F, -1.76F);
        pathBuilder17.j(0.28F, -0.66F, 0.42F, -1.37F, 0.42F, -2.08F);
        pathBuilder17.g();
        e_2.b(imageVectorBuilder, pathBuilder17.m(), brush26, 1.0F, brush27, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush28 = JavaCompose.solidColor(4294967295L);
        IconPath pathBuilder18 = new IconPath(40.33F, 161.43F);
        pathBuilder18.j(0.0F, -0.54F, -0.16F, -1.07F, -0.46F, -1.52F);
        pathBuilder18.j(-0.3F, -0.44F, -0.73F, -0.79F, -1.23F, -1.0F);
        pathBuilder18.j(-0.5F, -0.21F, -1.05F, -0.26F, -1.58F, -0.15F);
        pathBuilder18.j(-0.53F, 0.1F, -1.01F, 0.36F, -1.4F, 0.74F);
        pathBuilder18.j(-0.38F, 0.38F, -0.64F, 0.87F, -0.75F, 1.4F);
        pathBuilder18.j(-0.1F, 0.53F, -0.05F, 1.08F, 0.16F, 1.57F);
        pathBuilder18.j(0.21F, 0.5F, 0.56F, 0.93F, 1.01F, 1.23F);
        pathBuilder18.j(0.45F, 0.3F, 0.98F, 0.46F, 1.52F, 0.46F);
        pathBuilder18.j(0.72F, 0.0F, 1.42F, -0.29F, 1.93F, -0.8F);
        // At this position pathBuilder17 used a j step, but here a v step finishes the outline, so
        // the two shapes are not exact scales of each other.
        pathBuilder18.v(0.8F, -1.21F, 0.8F, -1.93F);
        pathBuilder18.g();
        e_2.b(imageVectorBuilder, pathBuilder18.m(), brush28, 0.2F, null, 0.2F, 0.0F, 0, 0, 4.0F);
        SolidColor brush29 = JavaCompose.solidColor(4280693304L);
        SolidColor brush30 = JavaCompose.solidColor(4280693304L);
        // The steps form two parts separated by g. Both parts are passed in one e_2.b call, so
        // they share one fill colour, one stroke and one width. Moving either part into its own
        // call would change only the drawing order, not the colours.
        IconPath pathBuilder19 = new IconPath(39.31F, 130.37F);
        pathBuilder19.j(0.0F, -0.33F, -0.1F, -0.66F, -0.29F, -0.94F);
        pathBuilder19.j(-0.19F, -0.29F, -0.46F, -0.5F, -0.77F, -0.63F);
        pathBuilder19.v(-0.65F, -0.17F, -0.99F, -0.1F);
        pathBuilder19.j(-0.33F, 0.07F, -0.63F, 0.23F, -0.87F, 0.47F);
        pathBuilder19.j(-0.24F, 0.23F, -0.4F, 0.54F, -0.47F, 0.87F);
        pathBuilder19.j(-0.07F, 0.33F, -0.03F, 0.67F, 0.1F, 0.98F);
        pathBuilder19.j(0.13F, 0.32F, 0.35F, 0.58F, 0.63F, 0.77F);
        pathBuilder19.j(0.28F, 0.19F, 0.61F, 0.29F, 0.95F, 0.29F);
        pathBuilder19.j(0.45F, -0.01F, 0.88F, -0.19F, 1.2F, -0.51F);
        pathBuilder19.j(0.32F, -0.31F, 0.5F, -0.75F, 0.51F, -1.2F);
        pathBuilder19.g();
        pathBuilder19.s(18.68F, 42.56F);
        pathBuilder19.o(-2.83F);
        pathBuilder19.A(4.78F);
        pathBuilder19.o(2.83F);
        pathBuilder19.A(-4.78F);
        pathBuilder19.g();
        e_2.b(imageVectorBuilder, pathBuilder19.m(), brush29, 1.0F, brush30, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush31 = JavaCompose.solidColor(4283158434L);
        SolidColor brush32 = JavaCompose.solidColor(4280693304L);
        ArrayList arrayList7 = new ArrayList<>(32);
        // A band along the bottom of the rectangle. Traced from (53.6, 216.37): left 32, down
        // 15.96 to y 232.33, right 32, then up again. The bottom lands 0.01 above arrayList2's
        // 232.34 edge.
        arrayList7.add(new PathNode.MoveTo(53.6F, 216.37F));
        arrayList7.add(new PathNode.RelativeHorizontalTo(-32.0F));
        arrayList7.add(new PathNode.RelativeVerticalTo(15.96F));
        arrayList7.add(new PathNode.RelativeHorizontalTo(32.0F));
        arrayList7.add(new PathNode.RelativeVerticalTo(-15.96F));
        arrayList7.add(closePath);
        e_2.b(imageVectorBuilder, arrayList7, brush31, 1.0F, brush32, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush33 = JavaCompose.solidColor(4294967295L);
        SolidColor brush34 = JavaCompose.solidColor(4280693304L);
        ArrayList arrayList8 = new ArrayList<>(32);
        // The ground strip across the whole image. The absolute HorizontalTo sends x from 300.86
        // to 1.14, and the later relative 299.72 brings it back, since 1.14 + 299.72 = 300.86. Its
        // height is 5.8, from y 226.95 to 232.75.
        arrayList8.add(new PathNode.MoveTo(300.86F, 226.95F));
        arrayList8.add(new PathNode.HorizontalTo(1.14F));
        arrayList8.add(new PathNode.RelativeVerticalTo(5.8F));
        arrayList8.add(new PathNode.RelativeHorizontalTo(299.72F));
        arrayList8.add(new PathNode.RelativeVerticalTo(-5.8F));
        arrayList8.add(closePath);
        e_2.b(imageVectorBuilder, arrayList8, brush33, 1.0F, brush34, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush35 = JavaCompose.solidColor(4280693304L);
        SolidColor brush36 = JavaCompose.solidColor(4280693304L);
        // Three parts in one call, each ending in g, so they share one fill and stroke. Their step
        // amounts are those of the strip, of a small rounded mark, and of a larger curved outline.
        IconPath pathBuilder20 = new IconPath();
        pathBuilder20.r(300.86F, 231.38F);
        pathBuilder20.n(1.14F);
        pathBuilder20.A(2.73F);
        pathBuilder20.o(299.72F);
        pathBuilder20.A(-2.73F);
        pathBuilder20.g();
        pathBuilder20.s(-188.86F, -65.0F);
        pathBuilder20.o(-0.42F);
        pathBuilder20.j(-0.42F, 0.0F, -0.83F, -0.1F, -1.2F, -0.29F);
        pathBuilder20.j(-0.38F, -0.19F, -0.7F, -0.46F, -0.94F, -0.8F);
        pathBuilder20.j(-0.25F, -0.33F, -0.41F, -0.72F, -0.47F, -1.14F);
        pathBuilder20.j(-0.07F, -0.41F, -0.03F, -0.83F, 0.1F, -1.22F);
        pathBuilder20.j(0.53F, -1.63F, 1.42F, -3.28F, 2.93F, -3.52F);
        pathBuilder20.j(3.11F, -0.52F, 11.65F, 2.07F, 11.65F, 3.87F);
        pathBuilder20.j(0.0F, 1.81F, 0.0F, 2.58F, -1.04F, 2.58F);
        pathBuilder20.o(-6.47F);
        pathBuilder20.q(-5.18F, 5.69F);
        pathBuilder20.q(-0.11F, -0.09F);
        pathBuilder20.j(-0.27F, -0.23F, -0.49F, -0.5F, -0.63F, -0.82F);
        pathBuilder20.j(-0.15F, -0.32F, -0.23F, -0.66F, -0.23F, -1.01F);
        pathBuilder20.v(0.08F, -0.69F, 0.23F, -1.0F);
        pathBuilder20.j(0.14F, -0.32F, 0.36F, -0.6F, 0.63F, -0.82F);
        pathBuilder20.j(0.46F, -0.41F, 0.85F, -0.89F, 1.15F, -1.43F);
        pathBuilder20.g();
        pathBuilder20.s(58.53F, 48.05F);
        pathBuilder20.o(85.99F);
        pathBuilder20.v(12.44F, -8.27F, 9.84F, -29.97F);
        pathBuilder20.j(-2.59F, -21.7F, -16.57F, -7.23F, -21.76F, 7.24F);
        pathBuilder20.o(-38.33F);
        pathBuilder20.v(-8.29F, -16.54F, -21.75F, -14.47F);
        pathBuilder20.j(-13.47F, 2.07F, -13.99F, 37.2F, -13.99F, 37.2F);
        pathBuilder20.g();
        e_2.b(imageVectorBuilder, pathBuilder20.m(), brush35, 1.0F, brush36, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush37 = JavaCompose.solidColor(4280693304L);
        SolidColor brush38 = JavaCompose.solidColor(4280693304L);
        // Filled and outlined with one colour value. It is added before the oval triple arrayList9
        // to arrayList11, so those ovals paint over it wherever the two overlap.
        IconPath pathBuilder21 = new IconPath(191.66F, 210.13F);
        pathBuilder21.j(0.0F, -6.37F, -1.83F, -12.11F, -4.76F, -16.16F);
        pathBuilder21.A(-6.05F);
        pathBuilder21.o(-10.36F);
        pathBuilder21.j(-8.36F, 0.0F, -15.13F, 9.95F, -15.13F, 22.21F);
        pathBuilder21.j(0.0F, 12.27F, 6.77F, 22.17F, 15.13F, 22.17F);
        pathBuilder21.o(10.36F);
        pathBuilder21.A(-6.04F);
        pathBuilder21.j(2.93F, -4.03F, 4.76F, -9.76F, 4.76F, -16.13F);
        pathBuilder21.g();
        e_2.b(imageVectorBuilder, pathBuilder21.m(), brush37, 1.0F, brush38, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush39 = JavaCompose.solidColor(4280693304L);
        ArrayList arrayList9 = new ArrayList<>(32);
        // An oval 30.26 wide and 44.41 tall. Traced from (186.9, 232.33): to (202.03, 210.13), to
        // (186.9, 187.92), to (171.77, 210.13), and back. arrayList10 and arrayList11 repeat these
        // nodes exactly, so all three must change together.
        arrayList9.add(new PathNode.MoveTo(186.9F, 232.33F));
        arrayList9.add(new PathNode.RelativeCurveTo(8.36F, 0.0F, 15.13F, -9.94F, 15.13F, -22.2F));
        arrayList9.add(new PathNode.RelativeCurveTo(0.0F, -12.27F, -6.77F, -22.21F, -15.13F, -22.21F));
        arrayList9.add(new PathNode.RelativeCurveTo(-8.35F, 0.0F, -15.13F, 9.94F, -15.13F, 22.21F));
        arrayList9.add(new PathNode.RelativeCurveTo(0.0F, 12.26F, 6.78F, 22.2F, 15.13F, 22.2F));
        arrayList9.add(closePath);
        e_2.b(imageVectorBuilder, arrayList9, brush39, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
        SolidColor brush40 = JavaCompose.solidColor(4294967295L);
        ArrayList arrayList10 = new ArrayList<>(32);
        arrayList10.add(new PathNode.MoveTo(186.9F, 232.33F));
        arrayList10.add(new PathNode.RelativeCurveTo(8.36F, 0.0F, 15.13F, -9.94F, 15.13F, -22.2F));
        arrayList10.add(new PathNode.RelativeCurveTo(0.0F, -12.27F, -6.77F, -22.21F, -15.13F, -22.21F));
        arrayList10.add(new PathNode.RelativeCurveTo(-8.35F, 0.0F, -15.13F, 9.94F, -15.13F, 22.21F));
        arrayList10.add(new PathNode.RelativeCurveTo(0.0F, 12.26F, 6.78F, 22.2F, 15.13F, 22.2F));
        arrayList10.add(closePath);
        // A 0.2 alpha tint over the opaque oval just drawn. It lightens that oval while letting 80
        // percent of the colour beneath show.
        e_2.b(imageVectorBuilder, arrayList10, brush40, 0.2F, null, 0.2F, 0.0F, 0, 0, 4.0F);
        SolidColor brush41 = JavaCompose.solidColor(4280693304L);
        ArrayList arrayList11 = new ArrayList<>(32);
        arrayList11.add(new PathNode.MoveTo(186.9F, 232.33F));
        arrayList11.add(new PathNode.RelativeCurveTo(8.36F, 0.0F, 15.13F, -9.94F, 15.13F, -22.2F));
        arrayList11.add(new PathNode.RelativeCurveTo(0.0F, -12.27F, -6.77F, -22.21F, -15.13F, -22.21F));
        arrayList11.add(new PathNode.RelativeCurveTo(-8.35F, 0.0F, -15.13F, 9.94F, -15.13F, 22.21F));
        arrayList11.add(new PathNode.RelativeCurveTo(0.0F, 12.26F, 6.78F, 22.2F, 15.13F, 22.2F));
        arrayList11.add(closePath);
        // The outline is drawn last of the three copies, so neither fill covers any part of it.
        e_2.b(imageVectorBuilder, arrayList11, null, 1.0F, brush41, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush42 = JavaCompose.solidColor(4280693304L);
        SolidColor brush43 = JavaCompose.solidColor(4280693304L);
        ArrayList arrayList12 = new ArrayList<>(32);
        // A rounded shape drawn with one stroke. Traced from (98.21, 187.92): left 9.83, curve to
        // (74.09, 210.13), curve to (88.38, 232.30), right 9.8 to 98.18, curve to (112.48,
        // 210.10), then a reflective curve back to (98.21, 187.92) before Close.
        arrayList12.add(new PathNode.MoveTo(98.21F, 187.92F));
        arrayList12.add(new PathNode.RelativeHorizontalTo(-9.83F));
        arrayList12.add(new PathNode.RelativeCurveTo(-7.89F, 0.0F, -14.29F, 9.95F, -14.29F, 22.21F));
        arrayList12.add(new PathNode.RelativeCurveTo(0.0F, 12.27F, 6.43F, 22.17F, 14.29F, 22.17F));
        arrayList12.add(new PathNode.RelativeHorizontalTo(9.8F));
        arrayList12.add(new PathNode.RelativeCurveTo(7.9F, 0.0F, 14.3F, -9.94F, 14.3F, -22.2F));
        arrayList12.add(new PathNode.RelativeReflectiveCurveTo(-6.37F, -22.18F, -14.27F, -22.18F));
        arrayList12.add(closePath);
        e_2.b(imageVectorBuilder, arrayList12, brush42, 1.0F, brush43, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush44 = JavaCompose.solidColor(4294967295L);
        SolidColor brush45 = JavaCompose.solidColor(4280693304L);
        ArrayList arrayList13 = new ArrayList<>(32);
        // An inner oval with the same centre as arrayList9's. 227.84 - 17.71 gives a centre y of
        // 210.13, and its half-width of 12.07 compares with 15.13 for the outer one. Being filled
        // and stroked after the outer copies, it sits on top of them.
        arrayList13.add(new PathNode.MoveTo(186.9F, 227.84F));
        arrayList13.add(new PathNode.RelativeCurveTo(6.67F, 0.0F, 12.07F, -7.93F, 12.07F, -17.71F));
        arrayList13.add(new PathNode.RelativeCurveTo(0.0F, -9.79F, -5.4F, -17.72F, -12.07F, -17.72F));
        arrayList13.add(new PathNode.RelativeCurveTo(-6.66F, 0.0F, -12.06F, 7.93F, -12.06F, 17.72F));
        arrayList13.add(new PathNode.RelativeCurveTo(0.0F, 9.78F, 5.4F, 17.71F, 12.06F, 17.71F));
        arrayList13.add(closePath);
        e_2.b(imageVectorBuilder, arrayList13, brush44, 1.0F, brush45, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush46 = JavaCompose.solidColor(4280693304L);
        SolidColor brush47 = JavaCompose.solidColor(4280693304L);
        // Follows the pattern of pathBuilder21 with narrower steps (for example -1.17 and -3.03 in
        // place of -1.83 and -4.76), starting from (262.5, 210.13).
        IconPath pathBuilder22 = new IconPath(262.5F, 210.13F);
        pathBuilder22.j(0.0F, -6.37F, -1.17F, -12.11F, -3.03F, -16.16F);
        pathBuilder22.A(-6.05F);
        pathBuilder22.o(-9.15F);
        pathBuilder22.j(-5.32F, 0.0F, -9.63F, 9.95F, -9.63F, 22.21F);
        pathBuilder22.j(0.0F, 12.27F, 4.31F, 22.17F, 9.63F, 22.17F);
        pathBuilder22.o(9.15F);
        pathBuilder22.A(-6.04F);
        pathBuilder22.j(1.86F, -4.03F, 3.03F, -9.76F, 3.03F, -16.13F);
        pathBuilder22.g();
        e_2.b(imageVectorBuilder, pathBuilder22.m(), brush46, 1.0F, brush47, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush48 = JavaCompose.solidColor(4280693304L);
        ArrayList arrayList14 = new ArrayList<>(32);
        // The second oval triple, centred at x 259.47 with a half-width of 9.63 and the same y
        // range as arrayList9. It uses the same order as before: opaque fill, 0.2 alpha tint, then
        // outline.
        arrayList14.add(new PathNode.MoveTo(259.47F, 232.33F));
        arrayList14.add(new PathNode.RelativeCurveTo(5.32F, 0.0F, 9.63F, -9.94F, 9.63F, -22.2F));
        arrayList14.add(new PathNode.RelativeCurveTo(0.0F, -12.27F, -4.31F, -22.21F, -9.63F, -22.21F));
        arrayList14.add(new PathNode.RelativeCurveTo(-5.32F, 0.0F, -9.63F, 9.94F, -9.63F, 22.21F));
        arrayList14.add(new PathNode.RelativeCurveTo(0.0F, 12.26F, 4.31F, 22.2F, 9.63F, 22.2F));
        arrayList14.add(closePath);
        e_2.b(imageVectorBuilder, arrayList14, brush48, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
        SolidColor brush49 = JavaCompose.solidColor(4294967295L);
        ArrayList arrayList15 = new ArrayList<>(32);
        arrayList15.add(new PathNode.MoveTo(259.47F, 232.33F));
        arrayList15.add(new PathNode.RelativeCurveTo(5.32F, 0.0F, 9.63F, -9.94F, 9.63F, -22.2F));
        arrayList15.add(new PathNode.RelativeCurveTo(0.0F, -12.27F, -4.31F, -22.21F, -9.63F, -22.21F));
        arrayList15.add(new PathNode.RelativeCurveTo(-5.32F, 0.0F, -9.63F, 9.94F, -9.63F, 22.21F));
        arrayList15.add(new PathNode.RelativeCurveTo(0.0F, 12.26F, 4.31F, 22.2F, 9.63F, 22.2F));
        arrayList15.add(closePath);
        e_2.b(imageVectorBuilder, arrayList15, brush49, 0.2F, null, 0.2F, 0.0F, 0, 0, 4.0F);
        SolidColor brush50 = JavaCompose.solidColor(4280693304L);
        ArrayList arrayList16 = new ArrayList<>(32);
        arrayList16.add(new PathNode.MoveTo(259.47F, 232.33F));
        arrayList16.add(new PathNode.RelativeCurveTo(5.32F, 0.0F, 9.63F, -9.94F, 9.63F, -22.2F));
        arrayList16.add(new PathNode.RelativeCurveTo(0.0F, -12.27F, -4.31F, -22.21F, -9.63F, -22.21F));
        arrayList16.add(new PathNode.RelativeCurveTo(-5.32F, 0.0F, -9.63F, 9.94F, -9.63F, 22.21F));
        arrayList16.add(new PathNode.RelativeCurveTo(0.0F, 12.26F, 4.31F, 22.2F, 9.63F, 22.2F));
        arrayList16.add(closePath);
        e_2.b(imageVectorBuilder, arrayList16, null, 1.0F, brush50, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush51 = JavaCompose.solidColor(4294967295L);
        SolidColor brush52 = JavaCompose.solidColor(4280693304L);
        ArrayList arrayList17 = new ArrayList<>(32);
        // The inner oval for the second triple, with a half-width of 7.68. Its third segment is a
        // RelativeReflectiveCurveTo, which takes its first control point from the previous curve,
        // so reordering nodes before it would change its shape.
        arrayList17.add(new PathNode.MoveTo(259.47F, 227.84F));
        arrayList17.add(new PathNode.RelativeCurveTo(4.24F, 0.0F, 7.68F, -7.93F, 7.68F, -17.71F));
        arrayList17.add(new PathNode.RelativeCurveTo(0.0F, -9.79F, -3.44F, -17.72F, -7.68F, -17.72F));
        arrayList17.add(new PathNode.RelativeReflectiveCurveTo(-7.68F, 7.93F, -7.68F, 17.72F));
        arrayList17.add(new PathNode.RelativeCurveTo(0.0F, 9.78F, 3.44F, 17.71F, 7.68F, 17.71F));
        arrayList17.add(closePath);
        e_2.b(imageVectorBuilder, arrayList17, brush51, 1.0F, brush52, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush53 = JavaCompose.solidColor(4283158434L);
        // Filled only. pathBuilder25 repeats these steps exactly as a stroke-only outline, and
        // pathBuilder24 is drawn between them with some of the same steps, such as n(142.0) and
        // the (-29.28, 22.55) q step.
        IconPath pathBuilder23 = new IconPath(174.15F, 215.55F);
        pathBuilder23.j(0.0F, -17.69F, 6.17F, -32.04F, 13.77F, -32.04F);
        pathBuilder23.v(13.77F, 14.35F, 13.77F, 32.04F);
        pathBuilder23.j(0.0F, 0.98F, 0.0F, 1.94F, -0.06F, 2.88F);
        pathBuilder23.o(49.05F);
        pathBuilder23.j(-0.03F, -0.94F, -0.05F, -1.9F, -0.05F, -2.88F);
        pathBuilder23.j(0.0F, -17.69F, 4.5F, -32.04F, 10.04F, -32.04F);
        pathBuilder23.j(3.69F, 0.0F, 6.93F, 6.41F, 8.66F, 15.95F);
        pathBuilder23.A(-26.14F);
        pathBuilder23.j(0.0F, -1.19F, -0.42F, -2.34F, -1.18F, -3.26F);
        pathBuilder23.j(-0.77F, -0.91F, -1.83F, -1.53F, -3.0F, -1.75F);
        pathBuilder23.q(-0.23F, -0.05F);
        pathBuilder23.j(-3.41F, -0.68F, -9.52F, -7.12F, -19.04F, -15.25F);
        pathBuilder23.j(-9.52F, -8.14F, -18.02F, -8.81F, -18.02F, -8.81F);
        pathBuilder23.n(142.0F);
        pathBuilder23.j(-1.63F, 0.0F, -3.2F, 0.55F, -4.49F, 1.54F);
        pathBuilder23.q(-29.28F, 22.55F);
        pathBuilder23.v(-26.18F, 5.08F, -31.96F, 10.85F);
        pathBuilder23.j(-5.78F, 5.76F, -5.1F, 39.32F, -5.1F, 39.32F);
        pathBuilder23.o(103.04F);
        pathBuilder23.j(-0.03F, -0.97F, -0.06F, -1.93F, -0.06F, -2.91F);
        pathBuilder23.g();
        e_2.b(imageVectorBuilder, pathBuilder23.m(), brush53, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
        // Drawn at 0.3 alpha with no stroke, so it darkens or lightens only the region it covers
        // on top of pathBuilder23. Because it sits below pathBuilder25, the outline above it stays
        // at full strength.
        SolidColor brush54 = JavaCompose.solidColor(4278190080L);
        IconPath pathBuilder24 = new IconPath();
        pathBuilder24.r(191.15F, 168.26F);
        pathBuilder24.q(4.55F, -24.06F);
        pathBuilder24.n(142.0F);
        pathBuilder24.j(-1.63F, 0.0F, -3.2F, 0.55F, -4.49F, 1.54F);
        pathBuilder24.q(-29.28F, 22.55F);
        pathBuilder24.v(-26.18F, 5.08F, -31.96F, 10.85F);
        pathBuilder24.j(-5.78F, 5.76F, -5.1F, 39.32F, -5.1F, 39.32F);
        pathBuilder24.o(91.94F);
        pathBuilder24.j(0.67F, -18.12F, 4.83F, -26.74F, 4.83F, -26.74F);
        pathBuilder24.o(-25.38F);
        pathBuilder24.j(19.68F, -21.21F, 48.59F, -23.46F, 48.59F, -23.46F);
        pathBuilder24.g();
        e_2.b(imageVectorBuilder, pathBuilder24.m(), brush54, 0.3F, null, 0.3F, 0.0F, 0, 0, 4.0F);
        SolidColor brush55 = JavaCompose.solidColor(4280693304L);
        // Stroke-only copy of pathBuilder23. Any change to that shape's steps must be repeated
        // here, or the outline and the fill will separate.
        IconPath pathBuilder25 = new IconPath(174.15F, 215.55F);
        pathBuilder25.j(0.0F, -17.69F, 6.17F, -32.04F, 13.77F, -32.04F);
        pathBuilder25.v(13.77F, 14.35F, 13.77F, 32.04F);
        pathBuilder25.j(0.0F, 0.98F, 0.0F, 1.94F, -0.06F, 2.88F);
        pathBuilder25.o(49.05F);
        pathBuilder25.j(-0.03F, -0.94F, -0.05F, -1.9F, -0.05F, -2.88F);
        pathBuilder25.j(0.0F, -17.69F, 4.5F, -32.04F, 10.04F, -32.04F);
        pathBuilder25.j(3.69F, 0.0F, 6.93F, 6.41F, 8.66F, 15.95F);
        pathBuilder25.A(-26.14F);
        pathBuilder25.j(0.0F, -1.19F, -0.42F, -2.34F, -1.18F, -3.26F);
        pathBuilder25.j(-0.77F, -0.91F, -1.83F, -1.53F, -3.0F, -1.75F);
        pathBuilder25.q(-0.23F, -0.05F);
        pathBuilder25.j(-3.41F, -0.68F, -9.52F, -7.12F, -19.04F, -15.25F);
        pathBuilder25.j(-9.52F, -8.14F, -18.02F, -8.81F, -18.02F, -8.81F);
        pathBuilder25.n(142.0F);
        pathBuilder25.j(-1.63F, 0.0F, -3.2F, 0.55F, -4.49F, 1.54F);
        pathBuilder25.q(-29.28F, 22.55F);
        pathBuilder25.v(-26.18F, 5.08F, -31.96F, 10.85F);
        pathBuilder25.j(-5.78F, 5.76F, -5.1F, 39.32F, -5.1F, 39.32F);
        pathBuilder25.o(103.04F);
        pathBuilder25.j(-0.03F, -0.97F, -0.06F, -1.93F, -0.06F, -2.91F);
        pathBuilder25.g();
        e_2.b(imageVectorBuilder, pathBuilder25.m(), null, 1.0F, brush55, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush56 = JavaCompose.solidColor(4283158434L);
        SolidColor brush57 = JavaCompose.solidColor(4280693304L);
        ArrayList arrayList18 = new ArrayList<>(32);
        // Closed four-sided shape. Traced from (206.79, 144.2): the absolute HorizontalTo goes to
        // x 142, a curve to (137.51, 145.74), a line to (108.23, 168.29), right 82.92 to x 191.15,
        // then a line of (15.64, -24.09) back to (206.79, 144.20).
        arrayList18.add(new PathNode.MoveTo(206.79F, 144.2F));
        arrayList18.add(new PathNode.HorizontalTo(142.0F));
        arrayList18.add(new PathNode.RelativeCurveTo(-1.63F, 0.0F, -3.2F, 0.55F, -4.49F, 1.54F));
        arrayList18.add(new PathNode.RelativeLineTo(-29.28F, 22.55F));
        arrayList18.add(new PathNode.RelativeHorizontalTo(82.92F));
        arrayList18.add(new PathNode.RelativeLineTo(15.64F, -24.09F));
        arrayList18.add(closePath);
        e_2.b(imageVectorBuilder, arrayList18, brush56, 1.0F, brush57, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush58 = JavaCompose.solidColor(4280693304L);
        SolidColor brush59 = JavaCompose.solidColor(4280693304L);
        // Five parts separated by g, all sharing one colour value for fill and stroke in a single
        // call.
        IconPath pathBuilder26 = new IconPath(172.85F, 177.33F);
        pathBuilder26.j(-4.67F, 0.06F, -12.83F, 0.37F, -16.37F, 1.78F);
        pathBuilder26.j(-2.93F, 1.15F, -5.77F, 2.51F, -8.5F, 4.07F);
        pathBuilder26.o(16.65F);
        pathBuilder26.q(8.22F, -5.85F);
        pathBuilder26.g();
        pathBuilder26.s(-7.19F, 10.93F);
        pathBuilder26.A(-3.05F);
        pathBuilder26.o(-17.68F);
        pathBuilder26.q(3.2F, 2.95F);
        pathBuilder26.j(-0.05F, 0.03F, -0.09F, 0.06F, -0.14F, 0.1F);
        pathBuilder26.o(14.62F);
        pathBuilder26.g();
        pathBuilder26.s(1.69F, -4.4F);
        pathBuilder26.A(4.43F);
        pathBuilder26.j(0.69F, -0.06F, 1.36F, -0.28F, 1.95F, -0.64F);
        pathBuilder26.j(0.59F, -0.35F, 1.09F, -0.84F, 1.46F, -1.42F);
        pathBuilder26.j(1.7F, -2.72F, 5.52F, -8.9F, 5.52F, -8.9F);
        pathBuilder26.q(-8.93F, 6.53F);
        pathBuilder26.g();
        pathBuilder26.s(-89.45F, 4.27F);
        pathBuilder26.q(3.2F, -2.94F);
        pathBuilder26.o(-7.54F);
        pathBuilder26.j(-0.24F, 0.95F, -0.45F, 1.97F, -0.64F, 3.05F);
        pathBuilder26.o(5.12F);
        pathBuilder26.j(-0.04F, -0.04F, -0.09F, -0.08F, -0.14F, -0.11F);
        pathBuilder26.g();
        pathBuilder26.s(-2.52F, -7.85F);
        pathBuilder26.j(-0.52F, 0.92F, -0.94F, 1.89F, -1.25F, 2.9F);
        pathBuilder26.o(7.0F);
        pathBuilder26.j(-1.87F, -1.07F, -3.79F, -2.04F, -5.75F, -2.9F);
        pathBuilder26.g();
        e_2.b(imageVectorBuilder, pathBuilder26.m(), brush58, 1.0F, brush59, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush60 = JavaCompose.solidColor(4280693304L);
        ArrayList arrayList19 = new ArrayList<>(32);
        // Traced from (191.15, 168.26): right 50.31 to x 241.46, a reflective curve to (246.55,
        // 157.07), a curve to (229.56, 147.25), left 24.47 to x 205.09, then a line of (-13.94,
        // 21.01) back to the start. arrayList20 and arrayList21 repeat these nodes.
        arrayList19.add(new PathNode.MoveTo(191.15F, 168.26F));
        arrayList19.add(new PathNode.RelativeHorizontalTo(50.31F));
        // The previous node is a straight segment, so under the standard path rules this
        // reflective curve's first control point is the current point itself, (241.46, 168.26).
        arrayList19.add(new PathNode.RelativeReflectiveCurveTo(7.14F, -2.37F, 5.09F, -11.19F));
        arrayList19.add(new PathNode.RelativeCurveTo(-0.69F, -2.99F, -14.95F, -9.82F, -16.99F, -9.82F));
        arrayList19.add(new PathNode.RelativeHorizontalTo(-24.47F));
        arrayList19.add(new PathNode.RelativeLineTo(-13.94F, 21.01F));
        arrayList19.add(closePath);
        e_2.b(imageVectorBuilder, arrayList19, brush60, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
        SolidColor brush61 = JavaCompose.solidColor(4294967295L);
        SolidColor brush62 = JavaCompose.solidColor(4280693304L);
        ArrayList arrayList20 = new ArrayList<>(32);
        arrayList20.add(new PathNode.MoveTo(191.15F, 168.26F));
        arrayList20.add(new PathNode.RelativeHorizontalTo(50.31F));
        arrayList20.add(new PathNode.RelativeReflectiveCurveTo(7.14F, -2.37F, 5.09F, -11.19F));
        arrayList20.add(new PathNode.RelativeCurveTo(-0.69F, -2.99F, -14.95F, -9.82F, -16.99F, -9.82F));
        arrayList20.add(new PathNode.RelativeHorizontalTo(-24.47F));
        arrayList20.add(new PathNode.RelativeLineTo(-13.94F, 21.01F));
        arrayList20.add(closePath);
        // Unlike the other tint layers, this one also strokes at 0.2 alpha. The full-strength
        // outline comes from arrayList21, which is drawn after it.
        e_2.b(imageVectorBuilder, arrayList20, brush61, 0.2F, brush62, 0.2F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush63 = JavaCompose.solidColor(4280693304L);
        ArrayList arrayList21 = new ArrayList<>(32);
        arrayList21.add(new PathNode.MoveTo(191.15F, 168.26F));
        arrayList21.add(new PathNode.RelativeHorizontalTo(50.31F));
        arrayList21.add(new PathNode.RelativeReflectiveCurveTo(7.14F, -2.37F, 5.09F, -11.19F));
        arrayList21.add(new PathNode.RelativeCurveTo(-0.69F, -2.99F, -14.95F, -9.82F, -16.99F, -9.82F));
        arrayList21.add(new PathNode.RelativeHorizontalTo(-24.47F));
        arrayList21.add(new PathNode.RelativeLineTo(-13.94F, 21.01F));
        arrayList21.add(closePath);
        e_2.b(imageVectorBuilder, arrayList21, null, 1.0F, brush63, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush64 = JavaCompose.solidColor(4280693304L);
        SolidColor brush65 = JavaCompose.solidColor(4280693304L);
        // Two parts in one call. The first starts at (135.52, 147.25), the same y as arrayList19's
        // top edge.
        IconPath pathBuilder27 = new IconPath();
        pathBuilder27.r(135.52F, 147.25F);
        pathBuilder27.q(-27.31F, 21.01F);
        pathBuilder27.o(82.94F);
        pathBuilder27.q(13.65F, -21.01F);
        pathBuilder27.o(-69.28F);
        pathBuilder27.g();
        pathBuilder27.s(-53.14F, 36.6F);
        pathBuilder27.A(7.13F);
        pathBuilder27.q(5.09F, 3.72F);
        pathBuilder27.o(41.13F);
        pathBuilder27.q(9.52F, -4.06F);
        pathBuilder27.A(-6.79F);
        pathBuilder27.n(82.38F);
        pathBuilder27.g();
        e_2.b(imageVectorBuilder, pathBuilder27.m(), brush64, 1.0F, brush65, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush66 = JavaCompose.solidColor(4294967295L);
        // Twenty-one blocks, each ending in g and all drawn in one call at 0.3 alpha with no
        // stroke. Each block repeats the same four steps with amounts of about ±1.9, and the s
        // calls between blocks set where each block starts.
        IconPath pathBuilder28 = new IconPath();
        pathBuilder28.r(84.28F, 183.85F);
        pathBuilder28.o(-1.9F);
        pathBuilder28.A(1.9F);
        pathBuilder28.o(1.9F);
        pathBuilder28.A(-1.9F);
        pathBuilder28.g();
        pathBuilder28.s(2.1F, 2.11F);
        pathBuilder28.o(-1.9F);
        pathBuilder28.A(1.89F);
        pathBuilder28.o(1.9F);
        pathBuilder28.A(-1.89F);
        pathBuilder28.g();
        pathBuilder28.s(2.1F, 2.09F);
        pathBuilder28.o(-1.9F);
        pathBuilder28.A(1.9F);
        pathBuilder28.o(1.9F);
        pathBuilder28.A(-1.9F);
        pathBuilder28.g();
        pathBuilder28.s(2.1F, 2.1F);
        pathBuilder28.o(-1.9F);
        pathBuilder28.A(1.9F);
        pathBuilder28.o(1.9F);
        pathBuilder28.A(-1.9F);
        pathBuilder28.g();
        // Separates the second run of four blocks from the first. That first run used s steps near
        // (2.1, 2.1); this run uses (-2.1, 2.1).
        pathBuilder28.s(47.17F, -6.3F);
        pathBuilder28.o(-1.91F);
        pathBuilder28.A(1.9F);
        pathBuilder28.o(1.91F);
        pathBuilder28.A(-1.9F);
        pathBuilder28.g();
        pathBuilder28.s(-2.1F, 2.11F);
        pathBuilder28.o(-1.9F);
        pathBuilder28.A(1.89F);
        pathBuilder28.o(1.9F);
        pathBuilder28.A(-1.89F);
        pathBuilder28.g();
        pathBuilder28.s(-2.11F, 2.09F);
        pathBuilder28.o(-1.9F);
        pathBuilder28.A(1.9F);
        pathBuilder28.o(1.9F);
        pathBuilder28.A(-1.9F);
        pathBuilder28.g();
        pathBuilder28.s(-2.09F, 2.1F);
        pathBuilder28.o(-1.91F);
        pathBuilder28.A(1.9F);
        pathBuilder28.o(1.91F);
        pathBuilder28.A(-1.9F);
        pathBuilder28.g();
        // Separates the final run of twelve blocks, whose s steps are 2.92 or 2.91 with a second
        // value of 0.
        pathBuilder28.s(-37.95F, 0.0F);
        pathBuilder28.o(-1.9F);
        pathBuilder28.A(1.9F);
        pathBuilder28.o(1.9F);
        pathBuilder28.A(-1.9F);
        pathBuilder28.g();
        pathBuilder28.s(2.92F, 0.0F);
        pathBuilder28.o(-1.91F);
        pathBuilder28.A(1.9F);
        pathBuilder28.o(1.91F);
        pathBuilder28.A(-1.9F);
        pathBuilder28.g();
        pathBuilder28.s(2.92F, 0.0F);
        pathBuilder28.o(-1.9F);
        pathBuilder28.A(1.9F);
        pathBuilder28.o(1.9F);
        pathBuilder28.A(-1.9F);
        pathBuilder28.g();
        pathBuilder28.s(2.92F, 0.0F);
        pathBuilder28.o(-1.9F);
        pathBuilder28.A(1.9F);
        pathBuilder28.o(1.9F);
        pathBuilder28.A(-1.9F);
        pathBuilder28.g();
        pathBuilder28.s(2.92F, 0.0F);
        pathBuilder28.o(-1.91F);
        pathBuilder28.A(1.9F);
        pathBuilder28.o(1.91F);
        pathBuilder28.A(-1.9F);
        pathBuilder28.g();
        pathBuilder28.s(2.92F, 0.0F);
        pathBuilder28.o(-1.91F);
        pathBuilder28.A(1.9F);
        pathBuilder28.o(1.91F);
        pathBuilder28.A(-1.9F);
        pathBuilder28.g();
        pathBuilder28.s(2.91F, 0.0F);
        pathBuilder28.o(-1.9F);
        pathBuilder28.A(1.9F);
        pathBuilder28.o(1.9F);
        pathBuilder28.A(-1.9F);
        pathBuilder28.g();
        pathBuilder28.s(2.92F, 0.0F);
        pathBuilder28.o(-1.9F);
        pathBuilder28.A(1.9F);
        pathBuilder28.o(1.9F);
        pathBuilder28.A(-1.9F);
        pathBuilder28.g();
        pathBuilder28.s(2.92F, 0.0F);
        pathBuilder28.o(-1.9F);
        pathBuilder28.A(1.9F);
        pathBuilder28.o(1.9F);
        pathBuilder28.A(-1.9F);
        pathBuilder28.g();
        pathBuilder28.s(2.92F, 0.0F);
        pathBuilder28.o(-1.91F);
        pathBuilder28.A(1.9F);
        pathBuilder28.o(1.91F);
        pathBuilder28.A(-1.9F);
        pathBuilder28.g();
        pathBuilder28.s(2.92F, 0.0F);
        pathBuilder28.o(-1.9F);
        pathBuilder28.A(1.9F);
        pathBuilder28.o(1.9F);
        pathBuilder28.A(-1.9F);
        pathBuilder28.g();
        pathBuilder28.s(2.91F, 0.0F);
        pathBuilder28.o(-1.9F);
        pathBuilder28.A(1.9F);
        pathBuilder28.o(1.9F);
        pathBuilder28.A(-1.9F);
        pathBuilder28.g();
        pathBuilder28.s(2.92F, 0.0F);
        pathBuilder28.o(-1.9F);
        pathBuilder28.A(1.9F);
        pathBuilder28.o(1.9F);
        pathBuilder28.A(-1.9F);
        pathBuilder28.g();
        e_2.b(imageVectorBuilder, pathBuilder28.m(), brush66, 0.3F, null, 0.3F, 0.0F, 0, 0, 4.0F);
        SolidColor brush67 = JavaCompose.solidColor(4280693304L);
        SolidColor brush68 = JavaCompose.solidColor(4280693304L);
        IconPath pathBuilder29 = new IconPath();
        // Filled and outlined with one colour value. The single g at the end closes one outline
        // built from n, q, j and o steps.
        pathBuilder29.r(157.83F, 203.51F);
        pathBuilder29.n(73.2F);
        pathBuilder29.q(-1.13F, -9.04F);
        pathBuilder29.j(-0.52F, 4.98F, -0.78F, 10.27F, -0.87F, 14.62F);
        pathBuilder29.q(0.3F, 1.21F);
        pathBuilder29.q(1.7F, -3.39F);
        pathBuilder29.o(7.26F);
        pathBuilder29.q(-4.51F, 3.69F);
        pathBuilder29.o(67.3F);
        pathBuilder29.q(-2.4F, -3.72F);
        pathBuilder29.o(17.02F);
        pathBuilder29.q(4.76F, 2.71F);
        pathBuilder29.o(3.39F);
        pathBuilder29.A(-17.26F);
        pathBuilder29.q(-8.19F, 11.18F);
        pathBuilder29.g();
        e_2.b(imageVectorBuilder, pathBuilder29.m(), brush67, 1.0F, brush68, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush69 = JavaCompose.solidColor(4283158434L);
        IconPath pathBuilder30 = new IconPath();
        // Repeats the second part of pathBuilder20 almost step for step, with differences of a
        // hundredth (for example -0.37 against -0.38). It is filled only, with the shared first
        // colour value.
        pathBuilder30.r(208.86F, 166.38F);
        pathBuilder30.o(-0.42F);
        pathBuilder30.j(-0.42F, 0.0F, -0.83F, -0.1F, -1.2F, -0.29F);
        pathBuilder30.j(-0.37F, -0.19F, -0.69F, -0.46F, -0.93F, -0.8F);
        pathBuilder30.j(-0.25F, -0.34F, -0.41F, -0.73F, -0.47F, -1.14F);
        pathBuilder30.j(-0.07F, -0.41F, -0.03F, -0.83F, 0.1F, -1.22F);
        pathBuilder30.j(0.52F, -1.63F, 1.42F, -3.28F, 2.92F, -3.52F);
        pathBuilder30.j(3.11F, -0.52F, 11.66F, 2.07F, 11.66F, 3.87F);
        pathBuilder30.j(0.0F, 1.81F, 0.0F, 2.58F, -1.04F, 2.58F);
        pathBuilder30.o(-6.47F);
        pathBuilder30.q(-5.18F, 5.69F);
        pathBuilder30.q(-0.11F, -0.09F);
        pathBuilder30.j(-0.27F, -0.23F, -0.48F, -0.5F, -0.63F, -0.82F);
        pathBuilder30.j(-0.15F, -0.32F, -0.23F, -0.66F, -0.23F, -1.01F);
        pathBuilder30.v(0.08F, -0.69F, 0.23F, -1.0F);
        pathBuilder30.j(0.15F, -0.32F, 0.36F, -0.6F, 0.63F, -0.82F);
        pathBuilder30.j(0.46F, -0.41F, 0.85F, -0.89F, 1.14F, -1.43F);
        pathBuilder30.g();
        e_2.b(imageVectorBuilder, pathBuilder30.m(), brush69, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
        SolidColor brush70 = JavaCompose.solidColor(4280693304L);
        SolidColor brush71 = JavaCompose.solidColor(4280693304L);
        ArrayList arrayList22 = new ArrayList<>(32);
        // A thin curved sliver. Traced from (224.31, 168.26): right 2.84, a curve to (220.99,
        // 147.25), left 2.84 to 218.15, then a parallel curve back to the start. The two edges
        // stay 2.84 apart horizontally.
        arrayList22.add(new PathNode.MoveTo(224.31F, 168.26F));
        arrayList22.add(new PathNode.RelativeHorizontalTo(2.84F));
        arrayList22.add(new PathNode.RelativeCurveTo(-0.3F, -4.16F, -1.49F, -13.32F, -6.16F, -21.01F));
        arrayList22.add(new PathNode.RelativeHorizontalTo(-2.84F));
        arrayList22.add(new PathNode.RelativeCurveTo(1.64F, 3.54F, 5.52F, 12.68F, 6.16F, 21.01F));
        arrayList22.add(closePath);
        e_2.b(imageVectorBuilder, arrayList22, brush70, 1.0F, brush71, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush72 = JavaCompose.solidColor(4294967295L);
        SolidColor brush73 = JavaCompose.solidColor(4280693304L);
        // Three parts in one call, filled with one colour value and outlined with another.
        IconPath pathBuilder31 = new IconPath();
        pathBuilder31.r(163.02F, 152.95F);
        pathBuilder31.q(1.04F, 2.84F);
        pathBuilder31.j(-1.28F, 1.21F, -2.03F, 2.89F, -2.08F, 4.65F);
        pathBuilder31.A(7.82F);
        pathBuilder31.o(-6.38F);
        pathBuilder31.q(5.35F, -15.31F);
        pathBuilder31.o(2.07F);
        pathBuilder31.g();
        pathBuilder31.s(-29.79F, 3.88F);
        pathBuilder31.j(-4.37F, 2.66F, -10.98F, 8.52F, -14.19F, 11.43F);
        pathBuilder31.o(21.3F);
        pathBuilder31.q(11.02F, -16.86F);
        pathBuilder31.q(-7.25F, 0.51F);
        pathBuilder31.j(-3.82F, 1.16F, -7.48F, 2.81F, -10.88F, 4.92F);
        pathBuilder31.g();
        pathBuilder31.s(44.04F, -2.07F);
        pathBuilder31.q(-2.6F, -0.52F);
        pathBuilder31.o(-3.62F);
        pathBuilder31.q(-1.04F, 1.04F);
        pathBuilder31.v(2.59F, 0.25F, 2.85F, 1.8F);
        pathBuilder31.j(0.18F, 1.55F, 0.26F, 3.1F, 0.26F, 4.65F);
        pathBuilder31.o(1.82F);
        pathBuilder31.v(0.0F, -2.84F, 1.29F, -4.13F);
        pathBuilder31.j(0.73F, -0.74F, 1.51F, -1.43F, 2.33F, -2.07F);
        pathBuilder31.q(-1.29F, -0.77F);
        pathBuilder31.g();
        e_2.b(imageVectorBuilder, pathBuilder31.m(), brush72, 1.0F, brush73, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush74 = JavaCompose.solidColor(4280693304L);
        SolidColor brush75 = JavaCompose.solidColor(4280693304L);
        // Filled and outlined, with one colour value for both.
        IconPath pathBuilder32 = new IconPath();
        pathBuilder32.r(207.72F, 171.46F);
        pathBuilder32.q(0.11F, 0.09F);
        pathBuilder32.q(5.18F, -5.69F);
        pathBuilder32.o(6.47F);
        pathBuilder32.j(0.86F, 0.0F, 1.01F, -0.53F, 1.03F, -1.74F);
        pathBuilder32.o(-14.67F);
        pathBuilder32.j(0.09F, 0.62F, 0.4F, 1.2F, 0.88F, 1.61F);
        pathBuilder32.j(0.48F, 0.42F, 1.09F, 0.65F, 1.72F, 0.65F);
        pathBuilder32.o(0.42F);
        pathBuilder32.j(-0.3F, 0.54F, -0.69F, 1.02F, -1.15F, 1.43F);
        pathBuilder32.j(-0.27F, 0.22F, -0.48F, 0.5F, -0.63F, 0.82F);
        pathBuilder32.j(-0.15F, 0.31F, -0.22F, 0.66F, -0.22F, 1.0F);
        pathBuilder32.j(0.0F, 0.35F, 0.08F, 0.69F, 0.23F, 1.01F);
        pathBuilder32.j(0.15F, 0.32F, 0.36F, 0.59F, 0.63F, 0.82F);
        pathBuilder32.g();
        e_2.b(imageVectorBuilder, pathBuilder32.m(), brush74, 1.0F, brush75, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush76 = JavaCompose.solidColor(4280693304L);
        // Two identical blocks of ±5.82 and ±1.25 steps. The second starts after s(26.24, 0).
        // Filled only.
        IconPath pathBuilder33 = new IconPath();
        pathBuilder33.r(223.7F, 174.5F);
        pathBuilder33.o(-5.82F);
        pathBuilder33.A(1.25F);
        pathBuilder33.o(5.82F);
        pathBuilder33.A(-1.25F);
        pathBuilder33.g();
        pathBuilder33.s(26.24F, 0.0F);
        pathBuilder33.o(-5.82F);
        pathBuilder33.A(1.25F);
        pathBuilder33.o(5.82F);
        pathBuilder33.A(-1.25F);
        pathBuilder33.g();
        e_2.b(imageVectorBuilder, pathBuilder33.m(), brush76, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
        SolidColor brush77 = JavaCompose.solidColor(4280693304L);
        ArrayList arrayList23 = new ArrayList<>(32);
        // An open stroke with no Close and no fill. A reflective curve goes to (257.02, 182.41),
        // then a curve with a zero first control offset goes to (246.61, 212.32). Only the line is
        // drawn.
        arrayList23.add(new PathNode.MoveTo(250.35F, 169.54F));
        arrayList23.add(new PathNode.RelativeReflectiveCurveTo(4.22F, 2.86F, 6.67F, 12.87F));
        arrayList23.add(new PathNode.RelativeCurveTo(0.0F, 0.0F, -10.41F, 1.24F, -10.41F, 29.91F));
        e_2.b(imageVectorBuilder, arrayList23, null, 1.0F, brush77, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush78 = JavaCompose.solidColor(4280693304L);
        SolidColor brush79 = JavaCompose.solidColor(4280693304L);
        IconPath pathBuilder34 = new IconPath();
        // Three parts in one call, filled and outlined with one colour value.
        pathBuilder34.r(245.34F, 213.54F);
        pathBuilder34.o(-43.68F);
        pathBuilder34.A(2.01F);
        pathBuilder34.j(0.0F, 0.98F, 0.0F, 1.94F, -0.06F, 2.88F);
        pathBuilder34.o(49.05F);
        pathBuilder34.j(-0.03F, -0.94F, -0.05F, -1.9F, -0.05F, -2.88F);
        pathBuilder34.A(-0.19F);
        pathBuilder34.q(-5.26F, -1.82F);
        pathBuilder34.g();
        pathBuilder34.s(-71.19F, 2.01F);
        pathBuilder34.A(-2.01F);
        pathBuilder34.n(71.14F);
        pathBuilder34.A(4.89F);
        pathBuilder34.o(103.07F);
        pathBuilder34.j(-0.03F, -0.94F, -0.06F, -1.9F, -0.06F, -2.88F);
        pathBuilder34.g();
        pathBuilder34.s(93.35F, -43.54F);
        pathBuilder34.j(-0.51F, 0.0F, -1.02F, 0.14F, -1.47F, 0.39F);
        pathBuilder34.j(-0.45F, 0.26F, -0.83F, 0.63F, -1.09F, 1.07F);
        pathBuilder34.j(-0.27F, 0.45F, -0.41F, 0.95F, -0.42F, 1.47F);
        pathBuilder34.j(-0.01F, 0.51F, 0.12F, 1.02F, 0.37F, 1.48F);
        pathBuilder34.q(4.44F, 8.13F);
        pathBuilder34.A(-11.23F);
        pathBuilder34.j(-0.01F, -0.44F, -0.07F, -0.88F, -0.19F, -1.31F);
        pathBuilder34.o(-1.64F);
        pathBuilder34.g();
        e_2.b(imageVectorBuilder, pathBuilder34.m(), brush78, 1.0F, brush79, 1.0F, 0.431751F, 1, 1, 4.0F);
        SolidColor brush80 = JavaCompose.solidColor(4280693304L);
        ArrayList arrayList24 = new ArrayList<>(32);
        // An open stroke. The single reflective curve bulges out by its (9.32, 13.43) control
        // point and ends 36.16 lower on the same x, at (227.51, 208.74).
        arrayList24.add(new PathNode.MoveTo(227.51F, 172.58F));
        arrayList24.add(new PathNode.RelativeReflectiveCurveTo(9.32F, 13.43F, 0.0F, 36.16F));
        e_2.b(imageVectorBuilder, arrayList24, null, 1.0F, brush80, 1.0F, 0.431751F, 1, 1, 4.0F);
        // Closes the group opened right after the builder was created. Any further addGroup call
        // would need its own matching clearGroup.
        imageVectorBuilder.clearGroup();
        // Stores and returns the same instance, so every later call finds the cache set and skips
        // the whole construction above.
        return CarIcon.car = imageVectorBuilder.build();
    }
}
