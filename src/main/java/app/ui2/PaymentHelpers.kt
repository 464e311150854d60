/*
 * Supplies payment-method visuals and labels for the UI, along with two standalone helpers for the
 * Volley HTTP stack. The PaymentIcon composable asks getPaymentIcon for a vector. That function
 * builds the PAYPAL, CREDIT_CARD or SEPA image on first request, stores it in a file-level
 * nullable field and returns that same instance afterwards; any other method gets Receipt.
 * getPaymentLabelRes maps the same enum to a string resource. createNotModifiedResponse turns a
 * 304 reply plus the request's cache entry into a NetworkResponse, and readStreamToBytes drains an
 * InputStream through pooled buffers; these two share no state with the icon code or with each
 * other.
 */
package app.ui2

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import de.syletec.ladeapp.R
import app.charging4.PaymentMethod
import com.android.volley.Header
import com.android.volley.Request
import com.android.volley.NetworkResponse
import com.android.volley.VolleyLog
import app.ui.components.MaterialComponentsKt.ImageIcon as Icon
import app.ui.icons.Receipt
import com.android.volley.toolbox.ByteArrayPool
import com.android.volley.toolbox.PoolingByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.TreeSet

/**
 * Recomposition calls getPaymentIcon on every pass, but for the three built-in vectors this costs
 * only a field read after the first build, because the instance is cached. The vector is handed on
 * with a null content description and the caller's modifier, which defaults to the empty Modifier.
 */
@Composable
internal fun PaymentMethod.PaymentIcon(modifier: Modifier = Modifier) {
    Icon(
        imageVector = getPaymentIcon(),
        contentDescription = null,
        modifier = modifier
    )
}

/**
 * Builds the response for an HTTP 304 answer. The status is always HTTP_NOT_MODIFIED and the
 * notModified flag is always true; only the body and the header list vary, depending on what the
 * request's cache entry holds.
 */
fun createNotModifiedResponse(request: Request<*>, networkTimeMs: Long, headers: List<Header>): NetworkResponse {
    // With no cache entry there is nothing to reuse, so the body is null and the headers are
    // exactly the ones received, unmerged.
    val entry = request.cacheEntry
        ?: return NetworkResponse(
            HttpURLConnection.HTTP_NOT_MODIFIED,
            null,
            true, networkTimeMs, headers
        )

    // Combine cached headers with the existing headers that don't already exist.
    val combinedHeaders = ArrayList<Header>()
    // Header names are compared case-insensitively, so a fresh "ETag" hides a cached "etag".
    // Example: fresh [ETag: b] and cached [etag: a, Content-Type: x] give [ETag: b, Content-Type:
    // x]. Fresh headers win and come first, and cached ones follow in cache order.
    val existingHeaders = TreeSet(String.CASE_INSENSITIVE_ORDER)
    // The emptiness check only skips an empty loop. An empty list leaves the set empty, so every
    // cached header is then kept.
    if (headers.isNotEmpty()) {
        for (header in headers) {
            existingHeaders.add(header.name)
        }
    }
    // All fresh headers go in unfiltered, including any repeats among themselves; the set is used
    // only to filter the cached headers against them.
    combinedHeaders.addAll(headers)

    // allResponseHeaders is the cache's full header list and may be null. In that case the
    // name-to-value map responseHeaders is used instead, which holds one value per name, so
    // repeated cached headers cannot come back from it.
    val cachedHeaders = entry.allResponseHeaders
    if (cachedHeaders != null) {
        if (cachedHeaders.isNotEmpty()) {
            // A cached header is added only if no fresh header shares its name. Repeated names
            // within the cached list are all kept when the name is new.
            for (header in entry.allResponseHeaders!!) {
                if (!existingHeaders.contains(header.name)) {
                    combinedHeaders.add(header)
                }
            }
        }
    } else if (entry.responseHeaders.isNotEmpty()) {
        // Each map entry becomes a Header and goes through the same name filter as the list
        // branch.
        for (h in entry.responseHeaders.entries) {
            if (!existingHeaders.contains(h.key)) {
                combinedHeaders.add(Header(h.key, h.value))
            }
        }
    }

    // The cached body takes the place of the empty 304 body, so callers see the earlier content
    // together with the merged headers and the measured network time.
    return NetworkResponse(
        HttpURLConnection.HTTP_NOT_MODIFIED, entry.data,
        true, networkTimeMs, combinedHeaders
    )
}

/**
 * Reads the whole stream into a new array and closes the stream even if reading throws; an
 * IOException from read reaches the caller after cleanup. contentLength only sizes the output
 * stream's first buffer, so a wrong or zero hint changes allocation but not the bytes returned.
 */
@Throws(IOException::class)
fun readStreamToBytes(
    `in`: InputStream, contentLength: Int,
    pool: ByteArrayPool
): ByteArray {
    // The output stream takes its backing arrays from the same pool and gives them back when
    // closed, which is why it is closed in finally.
    val bytes = PoolingByteArrayOutputStream(pool, contentLength)
    // Declared outside the try block so that finally can hand it back to the pool.
    var buffer: ByteArray? = null
    try {
        // The pool can return an array longer than 1024 bytes, and read fills up to the array's
        // full length, so a single chunk may exceed 1024.
        buffer = pool.getBuf(1024)
        var count: Int
        // Loops until read reports end of stream with -1. Each read returns how many bytes it
        // filled, and only that prefix is copied. For instance, a 2500-byte stream read with a
        // 1024-byte buffer could yield 1024, 1024 and 452 bytes, then -1.
        while ((`in`.read(buffer).also { count = it }) != -1) {
            bytes.write(buffer, 0, count)
        }
        // toByteArray copies the collected bytes, so the result stays valid after the pooled
        // arrays are returned in finally.
        return bytes.toByteArray()
    } finally {
        // A failure to close is only logged. It therefore neither replaces an exception from the
        // try block nor fails a read that succeeded.
        try {
            // Close the InputStream.
            `in`.close()
        } catch (e: IOException) {
            VolleyLog.d("Error occurred when closing InputStream")
        }
        // The read buffer and the output stream's arrays go back to the pool last, after the input
        // is closed; neither may be touched once returned.
        pool.returnBuf(buffer)
        bytes.close()
    }
}

// Icons are built on first use and cached afterwards.
private var paypalIcon: ImageVector? = null

/**
 * These fields are private to the file, so only getPaymentIcon fills and reads them. Each starts
 * null and keeps its built vector from then on.
 */
private var creditCardIcon: ImageVector? = null

private var sepaIcon: ImageVector? = null

/**
 * Each branch first returns the cached vector if one exists. Otherwise it builds one with
 * ImageVector.Builder, stores it via also and returns that object, so later calls get the
 * identical instance. Every path is filled with a SolidColor under the default fill rule, and none
 * has a stroke.
 */
fun PaymentMethod.getPaymentIcon(): ImageVector {
    when (this) {
        // The 18 by 18 viewport is drawn at 18dp, so one viewport unit equals one dp. Two filled
        // paths, each a single closed subpath, share one fully opaque colour.
        PaymentMethod.PAYPAL -> {
            paypalIcon?.let { return it }

            // The name string only labels the vector and does not affect drawing.
            return ImageVector.Builder(
                name = "Filled.Ic24Paypal",
                defaultWidth = 18.0.dp, defaultHeight = 18.0.dp,
                viewportWidth = 18.0f, viewportHeight = 18.0f
            ).apply {
                // These are absolute commands: moveTo starts the subpath, curveTo adds a cubic
                // segment given two control points and an end point, and horizontalLineTo keeps
                // the current y.
                path(fill = SolidColor(Color(0xFF000000))) {
                    moveTo(14.404f, 1.358f)
                    curveTo(13.565f, 0.407f, 12.046f, 0.0f, 10.103f, 0.0f)
                    horizontalLineTo(4.465f)
                    curveTo(4.068f, 0.0f, 3.73f, 0.287f, 3.667f, 0.675f)
                    lineTo(1.319f, 15.447f)
                    curveTo(1.273f, 15.739f, 1.501f, 16.002f, 1.798f, 16.002f)
                    horizontalLineTo(5.278f)
                    lineTo(6.152f, 10.501f)
                    lineTo(6.125f, 10.674f)
                    curveTo(6.187f, 10.286f, 6.524f, 9.999f, 6.921f, 9.999f)
                    horizontalLineTo(8.575f)
                    curveTo(11.825f, 9.999f, 14.368f, 8.689f, 15.112f, 4.902f)
                    curveTo(15.134f, 4.789f, 15.169f, 4.573f, 15.169f, 4.573f)
                    curveTo(15.381f, 3.171f, 15.168f, 2.221f, 14.404f, 1.358f)
                    close()
                }
                // Drawn after the first path, so it lies on top wherever the two overlap.
                path(fill = SolidColor(Color(0xFF000000))) {
                    moveTo(16.05f, 5.291f)
                    curveTo(15.242f, 9.02f, 12.665f, 10.993f, 8.575f, 10.993f)
                    horizontalLineTo(7.092f)
                    lineTo(5.985f, 18.0f)
                    horizontalLineTo(8.39f)
                    curveTo(8.738f, 18.0f, 9.034f, 17.749f, 9.088f, 17.408f)
                    lineTo(9.116f, 17.26f)
                    lineTo(9.669f, 13.782f)
                    lineTo(9.705f, 13.591f)
                    curveTo(9.759f, 13.25f, 10.055f, 12.999f, 10.401f, 12.999f)
                    horizontalLineTo(10.841f)
                    curveTo(13.684f, 12.999f, 15.91f, 11.854f, 16.56f, 8.541f)
                    curveTo(16.821f, 7.211f, 16.695f, 6.096f, 16.05f, 5.291f)
                    close()
                }

            }.build().also { paypalIcon = it }
        }

        // The 960-unit viewport is mapped onto 24dp, giving 40 units per dp; for example, the edge
        // at x=880 lands at 22dp.
        PaymentMethod.CREDIT_CARD -> {
            creditCardIcon?.let { return it }

            return ImageVector.Builder(
                name = "Filled.CreditCard",
                defaultWidth = 24.dp, defaultHeight = 24.dp,
                viewportWidth = 960.0f, viewportHeight = 960.0f
            ).apply {
                // Relative commands offset from the current point. reflectiveQuadTo mirrors the
                // previous quadratic control point through the current point, so each rounded
                // corner needs only one explicit control point. Several closed subpaths share this
                // one fill; under the non-zero rule, a subpath wound opposite to the outline is
                // left unfilled.
                path(fill = SolidColor(Color(0xFFE8EAED))) {
                    // Outline traced from (880,240): down to y=720, a rounded corner to (800,800),
                    // left to x=160, and around through (80,240) and (160,160), ending back at
                    // (880,240) before close.
                    moveTo(880.0f, 240.0f)
                    verticalLineToRelative(480.0f)
                    quadToRelative(0.0f, 33.0f, -23.5f, 56.5f)
                    reflectiveQuadTo(800.0f, 800.0f)
                    lineTo(160.0f, 800.0f)
                    quadToRelative(-33.0f, 0.0f, -56.5f, -23.5f)
                    reflectiveQuadTo(80.0f, 720.0f)
                    verticalLineToRelative(-480.0f)
                    quadToRelative(0.0f, -33.0f, 23.5f, -56.5f)
                    reflectiveQuadTo(160.0f, 160.0f)
                    horizontalLineToRelative(640.0f)
                    quadToRelative(33.0f, 0.0f, 56.5f, 23.5f)
                    reflectiveQuadTo(880.0f, 240.0f)
                    close()
                    // A band from y=240 to 320 across x=160..800, traced in the opposite turning
                    // direction to the outline, so it is left unfilled.
                    moveTo(160.0f, 320.0f)
                    horizontalLineToRelative(640.0f)
                    verticalLineToRelative(-80.0f)
                    lineTo(160.0f, 240.0f)
                    verticalLineToRelative(80.0f)
                    close()
                    // The region from y=480 to 720 is also traced opposite to the outline and
                    // stays unfilled, so the rim and the strip between 320 and 480 remain filled.
                    moveTo(160.0f, 480.0f)
                    verticalLineToRelative(240.0f)
                    horizontalLineToRelative(640.0f)
                    verticalLineToRelative(-240.0f)
                    lineTo(160.0f, 480.0f)
                    close()
                    moveTo(160.0f, 720.0f)
                    verticalLineToRelative(-480.0f)
                    verticalLineToRelative(480.0f)
                    close()
                }
            }.build().also { creditCardIcon = it }
        }

        // The 891.07 by 253.68 viewport is scaled to the 2500 by 685dp default size, with width
        // and height scaled separately.
        PaymentMethod.SEPA -> {
            sepaIcon?.let { return it }

            return ImageVector.Builder(
                name = "Filled.Sepa",
                defaultWidth = 2500.dp, defaultHeight = 685.dp,
                viewportWidth = 891.07f, viewportHeight = 253.68f
            ).apply {
                // The first command is a relative move, which from the path's start point (0,0)
                // works like an absolute move. The first subpath ends without close; a fill closes
                // an open subpath implicitly.
                path(fill = SolidColor(Color(0xFF10298E))) {
                    moveToRelative(197.99f, 87.85f)
                    horizontalLineToRelative(-60.97f)
                    quadToRelative(0.0f, -15.01f, -3.52f, -20.14f)
                    quadToRelative(-5.44f, -7.58f, -30.03f, -7.59f)
                    quadToRelative(-23.88f, 0.0f, -31.61f, 4.37f)
                    quadToRelative(-7.72f, 4.39f, -7.73f, 19.08f)
                    quadToRelative(0.0f, 13.29f, 6.85f, 17.5f)
                    quadToRelative(4.92f, 2.98f, 13.0f, 3.5f)
                    lineToRelative(12.29f, 0.87f)
                    quadToRelative(39.53f, 2.62f, 49.37f, 3.68f)
                    quadToRelative(31.26f, 3.15f, 45.32f, 16.62f)
                    quadToRelative(11.06f, 10.51f, 13.18f, 27.47f)
                    // arcToRelative takes both radii, the x-axis rotation, the large-arc and sweep
                    // flags, and then the end offset from the current point.
                    arcToRelative(191.21f, 191.21f, 0.0f, false, true, 1.23f, 22.93f)
                    quadToRelative(0.0f, 29.41f, -5.61f, 43.06f)
                    quadToRelative(-10.18f, 25.04f, -45.76f, 31.67f)
                    quadToRelative(-14.91f, 2.8f, -45.61f, 2.81f)
                    quadToRelative(-51.22f, 0.0f, -71.37f, -6.12f)
                    quadToRelative(-24.73f, -7.51f, -32.62f, -30.4f)
                    quadToRelative(-4.4f, -12.75f, -4.38f, -42.47f)
                    horizontalLineToRelative(60.97f)
                    verticalLineToRelative(5.07f)
                    quadToRelative(0.0f, 15.86f, 9.11f, 20.4f)
                    arcToRelative(35.74f, 35.74f, 0.0f, false, false, 15.24f, 3.32f)
                    horizontalLineToRelative(22.42f)
                    quadToRelative(17.16f, 0.0f, 21.89f, -1.76f)
                    quadToRelative(8.41f, -3.3f, 11.04f, -10.66f)
                    arcToRelative(40.75f, 40.75f, 0.0f, false, false, 1.4f, -11.72f)
                    quadToRelative(0.0f, -16.08f, -11.72f, -19.58f)
                    quadToRelative(-4.4f, -1.38f, -40.78f, -3.85f)
                    quadToRelative(-29.23f, -2.09f, -40.6f, -4.03f)
                    quadToRelative(-29.94f, -5.6f, -39.9f, -23.07f)
                    quadToRelative(-8.76f, -14.86f, -8.75f, -44.94f)
                    quadToRelative(0.0f, -22.89f, 4.73f, -36.71f)
                    reflectiveQuadToRelative(15.25f, -20.99f)
                    quadToRelative(15.43f, -11.02f, 39.44f, -12.94f)
                    quadToRelative(19.99f, -1.74f, 44.35f, -1.76f)
                    quadToRelative(38.38f, 0.0f, 54.7f, 4.39f)
                    quadToRelative(39.8f, 10.69f, 39.8f, 59.9f)
                    quadToRelative(0.0f, 4.03f, -0.59f, 12.1f)
                    // This move is relative to where the previous subpath ended, not to the
                    // origin, so changing any earlier segment shifts this whole shape. The later
                    // subpaths start with absolute moveTo and do not depend on it.
                    moveToRelative(268.1f, 165.82f)
                    verticalLineToRelative(-243.5f)
                    horizontalLineToRelative(122.1f)
                    quadToRelative(25.12f, 0.0f, 38.31f, 4.1f)
                    quadToRelative(30.12f, 9.43f, 40.45f, 38.64f)
                    quadToRelative(5.34f, 15.33f, 5.35f, 46.15f)
                    quadToRelative(0.0f, 37.05f, -5.89f, 53.25f)
                    quadToRelative(-11.75f, 32.05f, -48.29f, 36.87f)
                    quadToRelative(-4.29f, 0.72f, -36.54f, 1.25f)
                    lineToRelative(-10.88f, 0.36f)
                    horizontalLineToRelative(-39.07f)
                    verticalLineToRelative(62.87f)
                    close()
                    moveTo(531.63f, 134.33f)
                    horizontalLineToRelative(40.86f)
                    quadToRelative(19.43f, -0.7f, 23.67f, -3.02f)
                    curveToRelative(3.87f, -2.13f, 6.47f, -6.4f, 7.77f, -12.79f)
                    quadToRelative(1.25f, -6.38f, 1.24f, -18.99f)
                    quadToRelative(0.0f, -15.45f, -2.48f, -22.92f)
                    quadToRelative(-3.53f, -10.48f, -16.94f, -12.79f)
                    quadToRelative(-2.66f, -0.35f, -12.71f, -0.36f)
                    horizontalLineToRelative(-41.4f)
                    close()
                    moveTo(812.19f, 211.6f)
                    horizontalLineToRelative(-87.62f)
                    lineToRelative(-11.77f, 42.08f)
                    horizontalLineToRelative(-67.8f)
                    lineToRelative(73.17f, -243.5f)
                    horizontalLineToRelative(98.86f)
                    lineToRelative(74.06f, 243.5f)
                    horizontalLineToRelative(-66.38f)
                    close()
                    moveTo(799.17f, 164.17f)
                    lineTo(768.46f, 58.61f)
                    lineTo(738.66f, 164.17f)
                    close()
                }
                // Painted after the first path and before the last one, so the last path covers it
                // wherever they overlap.
                path(fill = SolidColor(Color(0xFFFFBE00))) {
                    moveToRelative(375.64f, 44.44f)
                    arcToRelative(86.15f, 86.15f, 0.0f, false, true, 67.01f, 31.95f)
                    lineToRelative(14.13f, -30.29f)
                    arcToRelative(123.82f, 123.82f, 0.0f, false, false, -85.33f, -33.77f)
                    curveToRelative(-51.64f, 0.0f, -95.81f, 31.19f, -113.94f, 75.34f)
                    horizontalLineToRelative(-27.55f)
                    lineToRelative(-16.27f, 34.87f)
                    horizontalLineToRelative(35.44f)
                    quadToRelative(-0.42f, 4.88f, -0.44f, 9.77f)
                    arcToRelative(117.84f, 117.84f, 0.0f, false, false, 0.6f, 11.85f)
                    horizontalLineToRelative(-17.81f)
                    lineToRelative(-16.26f, 34.88f)
                    horizontalLineToRelative(43.13f)
                    curveToRelative(18.64f, 43.03f, 62.26f, 73.24f, 113.09f, 73.24f)
                    arcToRelative(124.15f, 124.15f, 0.0f, false, false, 69.08f, -20.79f)
                    verticalLineToRelative(-42.74f)
                    arcToRelative(86.22f, 86.22f, 0.0f, false, true, -137.13f, -9.71f)
                    horizontalLineToRelative(90.31f)
                    lineToRelative(16.26f, -34.88f)
                    horizontalLineToRelative(-119.86f)
                    arcToRelative(87.87f, 87.87f, 0.0f, false, true, -0.51f, -21.63f)
                    horizontalLineToRelative(130.45f)
                    lineToRelative(16.26f, -34.87f)
                    horizontalLineToRelative(-135.44f)
                    arcToRelative(86.37f, 86.37f, 0.0f, false, true, 74.78f, -43.25f)
                }
                // The topmost layer, in the same colour as the first path.
                path(fill = SolidColor(Color(0xFF10298E))) {
                    moveToRelative(375.64f, 45.49f)
                    arcToRelative(85.02f, 85.02f, 0.0f, false, true, 66.2f, 31.57f)
                    lineToRelative(1.05f, 1.3f)
                    lineToRelative(0.71f, -1.52f)
                    lineToRelative(14.12f, -30.29f)
                    lineToRelative(0.31f, -0.69f)
                    lineToRelative(-0.54f, -0.52f)
                    arcToRelative(125.94f, 125.94f, 0.0f, false, false, -156.17f, -12.74f)
                    arcToRelative(121.52f, 121.52f, 0.0f, false, false, -44.79f, 54.69f)
                    lineToRelative(0.96f, -0.65f)
                    horizontalLineToRelative(-28.22f)
                    lineToRelative(-0.28f, 0.6f)
                    lineToRelative(-16.26f, 34.88f)
                    lineToRelative(-0.7f, 1.49f)
                    horizontalLineToRelative(37.08f)
                    lineToRelative(-1.04f, -1.14f)
                    quadToRelative(-0.42f, 4.92f, -0.44f, 9.86f)
                    curveToRelative(0.0f, 3.91f, 0.2f, 7.94f, 0.6f, 11.96f)
                    lineToRelative(1.04f, -1.15f)
                    horizontalLineToRelative(-18.47f)
                    lineToRelative(-0.28f, 0.6f)
                    lineToRelative(-16.27f, 34.88f)
                    lineToRelative(-0.69f, 1.49f)
                    horizontalLineToRelative(44.77f)
                    lineToRelative(-0.96f, -0.63f)
                    curveToRelative(19.44f, 44.87f, 64.21f, 73.87f, 114.05f, 73.87f)
                    arcToRelative(125.11f, 125.11f, 0.0f, false, false, 69.65f, -20.96f)
                    lineToRelative(0.46f, -0.31f)
                    verticalLineToRelative(-46.09f)
                    lineToRelative(-1.83f, 2.09f)
                    arcToRelative(85.18f, 85.18f, 0.0f, false, true, -135.47f, -9.59f)
                    lineToRelative(-0.87f, 1.62f)
                    horizontalLineToRelative(90.98f)
                    lineToRelative(0.28f, -0.6f)
                    lineToRelative(16.26f, -34.88f)
                    lineToRelative(0.7f, -1.48f)
                    horizontalLineToRelative(-121.51f)
                    lineToRelative(1.04f, 0.9f)
                    arcToRelative(86.82f, 86.82f, 0.0f, false, true, -0.51f, -21.37f)
                    lineToRelative(-1.04f, 0.94f)
                    horizontalLineToRelative(131.13f)
                    lineToRelative(0.28f, -0.6f)
                    lineToRelative(16.26f, -34.88f)
                    lineToRelative(0.7f, -1.49f)
                    horizontalLineToRelative(-137.09f)
                    lineToRelative(0.9f, 1.57f)
                    arcToRelative(85.72f, 85.72f, 0.0f, false, true, 73.88f, -42.73f)
                    // Taken from the end point of the preceding arc, so any edit to the segments
                    // above moves this second subpath as well.
                    moveToRelative(-74.78f, 43.25f)
                    horizontalLineToRelative(135.44f)
                    lineToRelative(-0.95f, -1.49f)
                    lineToRelative(-16.25f, 34.88f)
                    lineToRelative(0.95f, -0.6f)
                    horizontalLineToRelative(-131.4f)
                    lineToRelative(-0.1f, 0.95f)
                    arcToRelative(90.25f, 90.25f, 0.0f, false, false, 0.52f, 21.88f)
                    lineToRelative(0.14f, 0.9f)
                    horizontalLineToRelative(120.76f)
                    lineToRelative(-0.95f, -1.49f)
                    lineToRelative(-16.26f, 34.88f)
                    lineToRelative(0.94f, -0.6f)
                    horizontalLineToRelative(-92.25f)
                    lineToRelative(1.07f, 1.61f)
                    arcToRelative(87.29f, 87.29f, 0.0f, false, false, 138.8f, 9.83f)
                    lineToRelative(-1.84f, -0.69f)
                    verticalLineToRelative(42.74f)
                    lineToRelative(0.46f, -0.86f)
                    arcToRelative(123.08f, 123.08f, 0.0f, false, true, -68.48f, 20.6f)
                    curveToRelative(-49.01f, 0.0f, -93.02f, -28.51f, -112.13f, -72.62f)
                    lineToRelative(-0.28f, -0.63f)
                    horizontalLineToRelative(-43.82f)
                    lineToRelative(0.95f, 1.5f)
                    lineToRelative(16.25f, -34.9f)
                    lineToRelative(-0.95f, 0.61f)
                    horizontalLineToRelative(18.97f)
                    lineToRelative(-0.12f, -1.16f)
                    curveToRelative(-0.39f, -3.94f, -0.6f, -7.9f, -0.6f, -11.74f)
                    curveToRelative(0.0f, -2.95f, 0.15f, -6.13f, 0.44f, -9.68f)
                    lineToRelative(0.09f, -1.13f)
                    horizontalLineToRelative(-36.57f)
                    lineToRelative(0.94f, 1.49f)
                    lineToRelative(16.26f, -34.88f)
                    lineToRelative(-0.94f, 0.6f)
                    horizontalLineToRelative(28.24f)
                    lineToRelative(0.26f, -0.65f)
                    arcToRelative(119.52f, 119.52f, 0.0f, false, true, 44.03f, -53.75f)
                    arcToRelative(123.86f, 123.86f, 0.0f, false, true, 153.56f, 12.53f)
                    lineToRelative(-0.23f, -1.21f)
                    lineToRelative(-14.12f, 30.3f)
                    lineToRelative(1.76f, -0.22f)
                    arcToRelative(87.32f, 87.32f, 0.0f, false, false, -143.52f, 11.43f)
                    lineToRelative(-0.91f, 1.57f)
                    close()
                }
            }.build().also { sepaIcon = it }
        }

        else -> {
            // Any other PaymentMethod gets Receipt. It is not stored in these fields and is
            // returned as is on each call.
            return Receipt
        }
    }
}

@StringRes
internal fun PaymentMethod.getPaymentLabelRes(): Int {
    return when (this) {
        PaymentMethod.CREDIT_CARD -> R.string.settings_preferences_payment_method_credit_card
        PaymentMethod.PAYPAL -> R.string.settings_preferences_payment_method_paypal
        PaymentMethod.SEPA -> R.string.settings_preferences_payment_method_sepa
        else -> R.string.settings_preferences_payment_method_invoice
    }
}
