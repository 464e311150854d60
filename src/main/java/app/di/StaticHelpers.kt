/*
 * Gathers stateless one-call helpers: string concatenation and StringBuilder appends, Compose
 * PathBuilder moves and segments, a string resource lookup inside a replace group, provider
 * wrappers around ServiceProvider and a code-to-name lookup. None keeps state between calls. The
 * path and StringBuilder helpers change the object passed in, so the caller's order of calls on
 * that object decides the result.
 */
package app.di

import app.api.ApiServiceFactoryBase
import injection.DoubleCheckProvider
import injection.SingleCheckProvider
import injection.Supplier
import resources.StringResources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder
import kotlin.NoWhenBranchMatchedException

/**
 * Static helpers the release build gathered in one class; Java callers reach them as static methods.
 */
object StaticHelpers {
    @JvmStatic
    fun totalLength(text: String, first: Int, second: Int): Int {
        // Sums the text length and both numbers, e.g. "abc", 2, 5 gives 10.
        return text.length + first + second
    }

    @JvmStatic
    fun createPath(x: Float, y: Float): PathBuilder {
        // Returns a new builder whose current point is already (x, y).
        val path = PathBuilder()
        path.moveTo(x, y)
        return path
    }

    @JvmStatic
    fun applyLong(value: Long, local: ProvidableCompositionLocal<Color>): ProvidedValue<Color> {
        // Treats value as a packed Color and binds it to the given composition local.
        return local.provides(Color(value))
    }

    @JvmStatic
    fun castFailure(`iterator`: Iterator<*>): ClassCastException {
        // Advances the iterator by one, throwing if it is exhausted or the element is null;
        // otherwise returns an exception for the caller to throw.
        `iterator`.next()!!
        return ClassCastException()
    }

    @JvmStatic
    fun resolveService(component: AppComponent3, factory: ApiServiceFactoryBase, parameterName: String, serviceClass: Class<*>): Any? {
        val configData = component.getBaseUrl()
        // Passes the component's base URL to the factory as configuration for the requested
        // service class.
        return factory.create(serviceClass, configData)
    }

    @JvmStatic
    fun buildString(capacity: Int, text: String): String {
        return StringBuilder(capacity).append(text).toString()
    }

    @JvmStatic
    fun formatSegment(recorder: Composer, key: Int, resId: Int, stringRecorder: Composer, flag: Boolean): String {
        // The lookup runs inside a replace group opened with key, and the group is closed before
        // returning.
        recorder.startReplaceGroup(key)
        val text = StringResources.stringResource(resId, stringRecorder)
        recorder.endReplaceGroup()
        return text
    }

    @JvmStatic
    fun concatMixed(prefix: String, first: Int, middle: String, second: Int, suffix: String): String {
        // E.g. ("a", 1, "-", 2, "z") gives "a1-2z".
        return StringBuilder(prefix)
            .append(first)
            .append(middle)
            .append(second)
            .append(suffix)
            .toString()
    }

    @JvmStatic
    fun concat2(first: String, second: String): String {
        return first + second
    }

    @JvmStatic
    fun concat3(first: String, second: String, third: String): String {
        return first + second + third
    }

    @JvmStatic
    fun concat5(first: String, second: String, third: String, fourth: String, fifth: String): String {
        return StringBuilder(first)
            .append(second)
            .append(third)
            .append(fourth)
            .append(fifth)
            .toString()
    }

    @JvmStatic
    fun appendIntAndString(sb: StringBuilder, number: Int, text: String): String {
        // These append helpers change the given builder and return its whole content, not only the
        // appended part.
        sb.append(number)
        sb.append(text)
        return sb.toString()
    }

    @JvmStatic
    fun appendStringAndChar(sb: StringBuilder, text: String, char: Char): String {
        sb.append(text)
        sb.append(char)
        return sb.toString()
    }

    @JvmStatic
    fun appendStringAndInt(sb: StringBuilder, text: String, number: Int): String {
        sb.append(text)
        sb.append(number)
        return sb.toString()
    }

    @JvmStatic
    fun newBuilderWith(text: String): StringBuilder {
        return StringBuilder().append(text)
    }

    @JvmStatic
    fun noMatchingBranch(key: Int, recorder: Composer, flag: Boolean): NoWhenBranchMatchedException {
        // Opens and closes an empty group, then returns the exception for the caller to throw.
        recorder.startReplaceGroup(key)
        recorder.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }

    @JvmStatic
    fun createObservable(component: AppComponent3, id: Int): Supplier {
        // Wraps a new ServiceProvider for the id with DoubleCheckProvider; createCachedFlow
        // differs only in using SingleCheckProvider.
        return DoubleCheckProvider.wrapScoped(ServiceProvider(id, 1, component))
    }

    @JvmStatic
    fun addSegment(path: PathBuilder, x: Float, y: Float, targetY: Float) {
        // Line to (x, y), vertically to targetY keeping x, then back to the subpath start: from
        // (0,0) with (4, 0, 3) the path visits (4,0), (4,3) and (0,0).
        path.lineTo(x, y)
        path.verticalLineTo(targetY)
        path.close()
    }

    @JvmStatic
    fun addCurveSegment(path: PathBuilder, dx: Float, dy: Float, x: Float, y: Float) {
        // Closes the subpath after the relative move and leaves the pen at absolute (x, y) for the
        // next segment.
        path.moveToRelative(dx, dy)
        path.close()
        path.moveTo(x, y)
    }

    @JvmStatic
    fun requireNull(value: Any?) {
        if (value != null) {
            // Any non-null value throws ClassCastException; null returns normally.
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun createCachedFlow(component: AppComponent3, id: Int): Supplier {
        return SingleCheckProvider.wrapSingle(ServiceProvider(id, 1, component))
    }

    @JvmStatic
    fun addLineSegment(path: PathBuilder, dx: Float, dy: Float, x: Float, y: Float) {
        path.lineToRelative(dx, dy)
        path.close()
        path.moveTo(x, y)
    }

    @JvmStatic
    fun addCurveTo(path: PathBuilder, dx: Float, dy: Float, x: Float, y: Float) {
        // The absolute point (x, y) is the last vertex before the close joins back to the subpath
        // start.
        path.lineToRelative(dx, dy)
        path.lineTo(x, y)
        path.close()
    }

    @JvmStatic
    fun addArcTo(path: PathBuilder, dx: Float, dy: Float, targetX: Float, targetY: Float) {
        // Leaves the subpath open: relative line, then horizontal to targetX, then vertical to
        // targetY.
        path.lineToRelative(dx, dy)
        path.horizontalLineTo(targetX)
        path.verticalLineTo(targetY)
    }

    @JvmStatic
    fun networkTypeName(i: Int): String {
        // Codes 1 to 6 map to names; any other code, such as 0, returns the four-letter text
        // "null", not a null reference.
        return when (i) {
            1 -> "NOT_REQUIRED"
            2 -> "CONNECTED"
            3 -> "UNMETERED"
            4 -> "NOT_ROAMING"
            5 -> "METERED"
            6 -> "TEMPORARILY_UNMETERED"
            else -> "null"
        }
    }
}
