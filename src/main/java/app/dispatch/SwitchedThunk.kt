/*
 * Packs many unrelated small factories and actions behind one zero-argument function type. Each
 * instance holds one captured object and an index, and invoke() casts that object to the type its
 * branch expects and then runs the branch. Results range from Unit for side effects to formatters,
 * DAOs, caches, UI booleans and a decoded image. A captured object of the wrong type for its index
 * fails with a ClassCastException only when invoked, not at construction. The image branch reads
 * its source through one buffered stream, peeking in early passes so the final decode still sees
 * every byte.
 */
package app.dispatch

import app.charging4.CardChargeType
import app.charging.ChargingCardViewModel
import app.charging.SaveNameLambda
import app.config.ConfigSource
import app.format.ContextHolder
import app.contracts.ContractsState
import app.decode.BitmapDecoder
import app.decode.BitmapPaints
import coil3.decode.DecodeResult
import app.decode.ErrorCapturingSource
import app.decode.ExifInfo
import app.descriptors.ContextualDescriptor
import app.descriptors.Descriptor
import app.persistence.OptionA
import app.drawable.DrawableCallbackAdapter
import app.exif.ExifReader
import app.exifio.ExifStream
import app.fallback.CacheSwitch
import app.format.AddressFormatter
import app.format.CurrencyFormatter
import app.format.DecimalHolder
import app.format.DurationFormatter
import app.images.Images
import app.immutable.ItemList
import app.ui.components.ValidatedInput
import app.auth.InstallationIdStore
import app.io.PeekSource
import app.io.SourceInputStream
import app.jobs.JobSchedulerAccess
import app.jobs.JobSchedulerHelper
import app.di.LambdaSwitch
import app.launcher.AppComponent
import app.lru.SizedStrongCache
import app.memory.MemoryCacheImpl
import app.ui.map.CacheHolder
import app.ui.map.CompositeHelper
import app.navigation.BackStackEntry
import app.navstate.SavedStateHolderViewModel
import app.payment.store.PaymentInfoDao_Impl as PaymentInfoDao
import app.permission.FlagValues
import app.permission.ItemSource
import app.browser.PermissionGrantStatus
import app.screens.UserProfileViewModel
import app.dao.CustomerAggregateDao as ProfileCustomerDao
import app.render.ProgressSource
import app.request.DecodeKeys
import app.request.SizeKeys
import androidx.compose.runtime.MutableIntState as IntStateHolder
import androidx.compose.runtime.MutableFloatState as ScaleSource
import app.serializers.BaseClassSerializer
import app.size.PrecisionMode
import app.support.ContextProviders
import app.ui2.ContextSerialHelpers
import app.support.DimensionUtils
import app.list.ui.UserViewModel
import app.utils.BufferUtils
import app.ui3.ListFactory
import app.ui3.ListFactory as ListUtils
import app.viewmodel.ViewModelProviders
import app.weak.WeakCache
import app.work.WorkCleanup
import androidx.work.WorkContinuation
import app.work.WorkProcessor
import app.work.WorkCycleChecker
import app.work.WorkInserter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import android.app.Activity
import android.app.ActivityManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.icu.text.MeasureFormat
import android.icu.text.NumberFormat
import android.net.Uri
import android.os.Build
import android.provider.Settings
import de.syletec.ladeapp.features.payment.impl.database.PaymentInfoDatabase_Impl
import de.syletec.ladeapp.features.user.impl.database.ProfileDatabase_Impl
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.HashSet
import java.util.UUID
import kotlin.math.roundToInt
import kotlin.reflect.KType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.createSavedStateHandle

// One class for many small initializers; the index selects which one runs.
class SwitchedThunk(val captured: Any?, val index: Int) : () -> Any? {
    /**
     * Every branch returns directly, so nothing falls through; any index above 28 or below 0 lands
     * in the else branch, which expects CreationExtras.
     */
    override fun invoke(): Any? {
        when (index) {
            // Stores -1 in the captured int state and returns Unit, so a caller using this as an
            // action gets no value back.
            0 -> { (captured as IntStateHolder).set(-1); return Unit }
            // A null holder or a null primary yields 0f and so false; a fraction of exactly 0.01
            // also gives false because the test is strict.
            1 -> { val a = ((captured as CompositeHelper?)?.primary
                as ProgressSource?)?.fraction() ?: 0f; return a > 0.01f }
            2 -> { return (captured as ValidatedInput).text.invoke() }
            // Strictly greater, so a scale of exactly 1f gives false.
            3 -> { return (captured as ScaleSource).scale() > 1f }
            4 -> { return PaymentInfoDao(captured as PaymentInfoDatabase_Impl) }
            5 -> { (captured as UserProfileViewModel).refresh(); return Unit }
            // The save runs in the view model's own scope, so it is cancelled with the view model;
            // this call returns Unit at once without waiting for it.
            6 -> { val x = captured as ChargingCardViewModel; x.viewModelScope.launch(
                block = SaveNameLambda(x, null)); return Unit }
            7 ->
                return NumberFormat.getIntegerInstance((captured as AddressFormatter).locale)
            8 ->
                return MeasureFormat.getCurrencyFormat((captured as CurrencyFormatter).locale)
            // Decimal format for the locale that parses to BigDecimal
            9 ->
                return (captured as DecimalHolder).let {
                    (java.text.NumberFormat.getNumberInstance(it.locale) as DecimalFormat)
                        .apply {
                            // Symbols come from the same locale as the format, so grouping and
                            // decimal separators match it.
                            setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(it.locale))
                            // With this flag, parse() returns BigDecimal instead of Long or
                            // Double, so an input such as 0.1 keeps its exact decimal value.
                            isParseBigDecimal = true }
                }
            10 ->
                return (captured as DurationFormatter).locale.let {
                    // SHORT width with the locale's number format, so a duration renders with the
                    // abbreviated unit names of that locale.
                    MeasureFormat.getInstance(it, MeasureFormat.FormatWidth.SHORT, NumberFormat.getNumberInstance(it))
                }
            // True when both lists are empty.
            11 -> { val d = captured as ContractsState
                // Both values are cast to ItemList, so a state holding any other type throws here
                // instead of returning false.
                return (d.activeContracts.value as ItemList<*>).isEmpty()
                    && (d.inactiveContracts.value as ItemList<*>).isEmpty() }
            // Rejects a cyclic continuation, inserts its work and schedules it when needed.
            12 -> { val p = captured as WorkContinuation; val a = p.workManager
                // The continuation's own ids are collected so that its parent ids can be tested
                // against them.
                val all = HashSet<String>(); all.addAll(p.ids)
                val dag = WorkContinuation.parentIds(p)
                // A parent id that is also one of its own ids would make the chain depend on
                // itself, so the call fails before anything is written.
                if (dag.any(all::contains)) { throw IllegalStateException("WorkContinuation has cycles ($p)") }
                all.removeAll(p.ids)
                val db = a.workDatabase
                val schedulers = a.configuration
                // Insertion and the scheduling check share one transaction; if either throws, the
                // transaction ends without being marked successful and the inserted work is not
                // kept.
                db.beginTransaction()
                val needsScheduling: Boolean
                try {
                    WorkInserter.insert(db, schedulers, p)
                    needsScheduling = WorkCycleChecker.needsScheduling(p)
                    db.setTransactionSuccessful()
                } finally { db.endTransaction() }
                // Scheduling runs only after the transaction has ended, and only when the check
                // inside it asked for it.
                if (needsScheduling) { WorkCleanup.schedule(schedulers, a.workDatabase, a.schedulers) }
                return Unit }
            // Cancels all jobs, runs the DAO statement and schedules the work again.
            13 -> { val u = captured as WorkProcessor; val db = u.workDatabase; val ctx = u.context
                // On API 34 and above, a cancelAll through JobSchedulerAccess runs first; the loop
                // below then cancels each pending job individually on every API level.
                if (Build.VERSION.SDK_INT >= 34) JobSchedulerAccess.forContext(ctx).cancelAll()
                // A null pending-job list falls back to an empty list, so the loop then does
                // nothing.
                val scheduler = ctx.getSystemService("jobscheduler") as JobScheduler?
                for (info in JobSchedulerHelper.pendingJobs(ctx, scheduler) ?: emptyList()) {
                    JobSchedulerHelper.cancelJob(scheduler, info.id)
                }
                val dao = app.ui4.B()
                val a = dao.database
                a.assertNotSuspendingTransaction()
                val statement = dao.statement
                val stmt2 = statement.acquire()
                // The inner finally always ends the transaction, so a failed execute is not
                // committed; the outer finally always releases the acquired statement, even when
                // beginTransaction throws.
                try { a.beginTransaction(); try { stmt2.execute(); a.setTransactionSuccessful() } finally { a.endTransaction() } } finally { statement.release(stmt2) }
                // Work is scheduled again after the statement, whether or not any jobs were found
                // and cancelled.
                WorkCleanup.schedule(u.configuration, db, u.schedulers)
                return Unit }
            // Compares only the pair's second element; any other charge type, or a null second,
            // gives false.
            14 -> { return ((captured as CacheHolder).chargeState.value as Pair<*, *>).second == CardChargeType.AC }
            // A null state value makes the Boolean cast throw.
            15 -> { return (captured as UserViewModel).state.value as Boolean }
            // Reads the stored installation id; creates and stores one when missing.
            // Debuggable ".dev" builds get a fixed id.
            16 -> { val d = captured as InstallationIdStore
                // Reads through the delegate with the first delegated property, the same pair
                // setValue uses below, so later calls find the id stored here.
                return d.idPreference.getValue(d, InstallationIdStore.delegatedProperties[0]) as String?
                    ?: ((d.context.packageManager.getPackageInfo(d.context.packageName, 0).applicationInfo
                        ?.flags ?: 0) and ApplicationInfo.FLAG_DEBUGGABLE).let {
                        if (it == 2 && d.context.packageName.endsWith(".dev", false)) {
                            // A fixed UUID, so every debuggable ".dev" install reports the same
                            // id.
                            UUID(0L, 1L)
                        } else {
                            UUID.randomUUID()
                        }
                    }.toString().also {
                        // The new id is saved before it is returned, so only a call that finds no
                        // stored value creates one.
                        d.idPreference.setValue(d, InstallationIdStore.delegatedProperties[0], it)
                    } }
            // True when every permission is granted.
            17 -> { return ((captured as AppComponent).permissions.value as ItemList<*>).all {
                (it as PermissionGrantStatus).isGranted } }
            // Each permission becomes a PermissionGrantStatus that counts as granted only when its
            // status equals FlagValues.GRANTED; the mapped list is then wrapped as immutable.
            18 -> { return ListUtils.toImmutable((captured as ItemSource).permissions().map {
                PermissionGrantStatus(it.name(), it.status() == FlagValues.GRANTED) }) }
            19 -> { return DrawableCallbackAdapter(captured as ConfigSource, 1) }
            20 -> { val state = (captured as BackStackEntry).impl
                // The handle is reachable only between attachment and destruction; an unattached
                // entry, or one whose lifecycle is DESTROYED, throws before any view model is
                // touched.
                if (!state.isAttached) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (state.lifecycle.state == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                // The holder view model comes from a provider over the entry and its default
                // factory, so repeated calls on the same entry get the handle of one shared
                // instance.
                return (ViewModelProviders.create(state.entry, state.defaultFactory.value as ViewModelProvider.Factory, 4)
                    .get(SavedStateHolderViewModel::class) as SavedStateHolderViewModel).handle }
            21 -> { return ListFactory.fromPair(captured as Pair<*, *>) }
            // Memory cache sized from a share of the app's memory class.
            22 -> { val context = (captured as ContextHolder).context as Context
                // Starts at 20% of the memory class and drops to 15% on low-RAM devices; any
                // exception while asking keeps 20%.
                var percent = 0.2
                try {
                    val manager = context.getSystemService(ActivityManager::class.java)!!
                    if (manager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {}
                if (!(0.0 <= percent) || !(percent <= 1.0)) {
                    throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
                }
                // The same weak cache backs both strong-cache choices and the returned cache.
                val weakCache = WeakCache(6)
                // 256 MB is the fallback used when ActivityManager cannot be queried.
                var memoryClassMb = 256
                try {
                    val manager = context.getSystemService(ActivityManager::class.java)!!
                    // Apps declaring a large heap are sized from largeMemoryClass, other apps from
                    // memoryClass.
                    memoryClassMb = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) manager.largeMemoryClass
                        else manager.memoryClass
                } catch (e: Exception) {}
                // Example: 256 MB at 0.2 gives 0.2 × 268435456 = 53687091.2, which truncates to
                // 53687091 bytes.
                val maxSize = (percent * (memoryClassMb * 1048576L)).toLong()
                // A size of zero or less falls back to CacheSwitch over the weak cache instead of
                // a size-limited strong cache.
                val strongCache = if (maxSize > 0L) SizedStrongCache(maxSize, weakCache) else CacheSwitch(weakCache, 7)
                return MemoryCacheImpl(strongCache, weakCache) }
            23 -> { return ContextProviders.create(captured as Context) }
            24 -> { val ctx = captured as Activity
                // Opens this app's details page in the system settings, addressed by a package:
                // URI built from the activity's own package name.
                ctx.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", ctx.packageName, null))); return Unit }
            25 -> { val d = captured as BaseClassSerializer
                // Builds a descriptor named kotlinx.serialization.Polymorphic with no type
                // parameters, filled in by a LambdaSwitch over this serializer, then wraps it as
                // contextual for the serializer's base class.
                val descriptor = ContextSerialHelpers.buildDescriptor("kotlinx.serialization.Polymorphic",
                    OptionA.INSTANCE, arrayOf<Descriptor>(), LambdaSwitch(d, 24))
                return ContextualDescriptor(descriptor, d.baseClass)
            }
            26 -> { return ((captured as ArrayList<*>)[0] as KType).j() }
            27 -> { val decoder = captured as BitmapDecoder
                val options = BitmapFactory.Options()
                val request = decoder.options
                // The catching wrapper records read errors instead of letting BitmapFactory
                // swallow them, so each decode pass below checks and rethrows them; every pass
                // reads from the one buffered stream.
                val catching = ErrorCapturingSource(decoder.source.openSource())
                val buffered = BufferUtils.buffer(catching)
                // First pass reads only the bounds and the mime type.
                options.inJustDecodeBounds = true
                // Peeking leaves the buffered bytes unconsumed, so the full decode later still
                // starts at the first byte.
                BitmapFactory.decodeStream(SourceInputStream(BufferUtils.buffer(PeekSource(buffered))), null, options)
                (catching.exception as Exception?)?.let { throw it }
                options.inJustDecodeBounds = false
                val mimeType = options.outMimeType
                // EXIF orientation is read only for JPEG, WebP, HEIC and HEIF; any other type, or
                // a null mime type, gets no rotation and no flip.
                val exif = if (mimeType != null && (mimeType == "image/jpeg"
                        || mimeType == "image/webp" || mimeType == "image/heic"
                        || mimeType == "image/heif")) {
                    val reader = ExifReader(ExifStream(SourceInputStream(BufferUtils.buffer(PeekSource(buffered)))))
                    val orientation = reader.getInt(1, "Orientation")
                    // Orientations 2, 4, 5 and 7 are mirrored; combined with the degrees below, 4
                    // gives a flip plus 180, 5 a flip plus 270 and 7 a flip plus 90.
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val degrees = when (reader.getInt(1, "Orientation")) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    ExifInfo(degrees, isFlipped)
                } else {
                    ExifInfo.NONE
                }
                val rotation = exif.rotationDegrees
                val flipped = exif.isFlipped
                (catching.exception as Exception?)?.let { throw it }
                options.inMutable = false
                val colorSpaceKey = DecodeKeys.COLOR_SPACE
                val colorSpace = Images.extra(request, colorSpaceKey) as ColorSpace?
                val context = request.context
                if (colorSpace != null) {
                    options.inPreferredColorSpace = Images.extra(request, colorSpaceKey) as ColorSpace?
                }
                options.inPremultiplied = Images.extra(request, DecodeKeys.PREMULTIPLIED) as Boolean
                // A flip or rotation is redrawn through a canvas below, so a missing or HARDWARE
                // config is replaced by ARGB_8888 first.
                var config = Images.extra(request, DecodeKeys.BITMAP_CONFIG) as Bitmap.Config?
                if ((flipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 is used only when the request allows it, the config is ARGB_8888 and the
                // source is JPEG, which has no alpha channel to lose.
                if (Images.extra(request, DecodeKeys.ALLOW_RGB565) as Boolean && config == Bitmap.Config.ARGB_8888
                        && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                // An RGBA_F16 source keeps F16 unless HARDWARE was requested.
                options.inPreferredConfig = if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16
                    else config
                val outWidth = options.outWidth
                val outHeight = options.outHeight
                if (outWidth > 0 && outHeight > 0) {
                    // For 90 or 270 degrees the sides are swapped, so the target size is measured
                    // against the image as it will be shown.
                    val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                    val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                    val scale = request.scale
                    // Width in the high 32 bits, height in the low 32 bits.
                    val dstSize = DimensionUtils.computeSize(srcWidth, srcHeight, request.size, scale,
                        Images.extra(request, SizeKeys.MAX_SIZE))
                    val dstWidth = (dstSize shr 32).toInt()
                    val dstHeight = (dstSize and 0xffffffffL).toInt()
                    // highestOneBit rounds each ratio down to a power of two; for example, 4000 /
                    // 900 = 4 stays 4, and 3000 / 1000 = 3 becomes 2.
                    val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                    // Ordinal 0 takes the smaller sample and ordinal 1 the larger; a source
                    // smaller than the target gives 0, which is raised to 1 below.
                    var sampleSize = when (scale.ordinal) {
                        0 -> Math.min(widthSample, heightSample)
                        1 -> Math.max(widthSample, heightSample)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sample = sampleSize.toDouble()
                    // Example: a source of 4000 with a target of 900 and sample 4 gives 900 /
                    // (4000 / 4) = 0.9, so the sampled 1000 is scaled down to 900.
                    val widthScale = dstWidth / (srcWidth / sample)
                    val heightScale = dstHeight / (srcHeight / sample)
                    // The two modes pick the opposite extreme from the sample step: ordinal 0
                    // takes the larger scale and ordinal 1 the smaller.
                    var multiplier = when (scale.ordinal) {
                        0 -> Math.max(widthScale, heightScale)
                        1 -> Math.min(widthScale, heightScale)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // INEXACT precision never upscales: any multiplier above 1 is capped at 1.
                    if (request.precision == PrecisionMode.INEXACT && multiplier > 1.0) {
                        multiplier = 1.0
                    }
                    val exact = multiplier == 1.0
                    options.inScaled = !exact
                    if (!exact) {
                        if (multiplier > 1.0) {
                            // The scale is expressed as a density ratio with Int.MAX_VALUE on one
                            // side to keep rounding small; for example, a multiplier of 0.9 sets
                            // inTargetDensity to about 0.9 × Int.MAX_VALUE.
                            options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                        }
                    }
                } else {
                    // Unknown bounds decode at full size with no sampling and no scaling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }
                // use closes the buffered source once the full decode is done.
                var bitmap = buffered.use { BitmapFactory.decodeStream(SourceInputStream(it), null, options) }
                (catching.exception as Exception?)?.let { throw it }
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // The bitmap takes the display density, so the drawable built below treats it as
                // already at screen density.
                bitmap.density = context.resources.displayMetrics.densityDpi
                // Apply the EXIF flip and rotation.
                if (flipped || rotation > 0) {
                    val matrix = Matrix()
                    // Flip and rotation pivot on the center; the bounds are then mapped, and
                    // postTranslate moves the result back to the origin so it lands at 0,0 in the
                    // new bitmap.
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (flipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    val left = rect.left
                    if (left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-left, -rect.top)
                    }
                    // A 90 or 270 degree turn swaps width and height in the target bitmap.
                    val rotated = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(rotated).drawBitmap(bitmap, matrix, BitmapPaints.paint)
                    // The unrotated bitmap is recycled once drawn, so only the rotated copy
                    // remains.
                    bitmap.recycle()
                    bitmap = rotated
                }
                val resources = context.resources
                val image = Images.asImage(BitmapDrawable(resources, bitmap))
                // The flag is set when subsampling or density scaling changed the decoded size.
                return DecodeResult(image, options.inSampleSize > 1 || options.inScaled) }
            28 -> return ProfileCustomerDao(captured as ProfileDatabase_Impl)
            else -> { return (captured as CreationExtras).createSavedStateHandle()  }
        }
    }
}
