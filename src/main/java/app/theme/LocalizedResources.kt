/*
 * Builds locale-dependent formatters on first use and hands them out through typed accessors. Each
 * private lazy runs its factory once and keeps the result. The factory receives the locale, a
 * number, and also the context where LocaleContextFactory is used. Each get method casts one
 * chosen cached object to its formatter type. The Kotlin properties and no-argument functions only
 * forward to those get methods, so every path to one formatter yields the same instance.
 */
package app.theme

import android.content.Context
import app.format.AddressFormatter
import app.format.CurrencyFormatter
import app.format.DateFormatter
import app.format.DurationFormatter
import app.format.EnergyFormatter
import app.format.FormatterFactory
import app.format.NameFormatter
import app.format.NumberFormatter
import app.format.TimeFormatter2
import app.format.TimeFormatter
import java.util.Locale

class LocalizedResources(locale: Locale, context: Context) {

    /**
     * Passing the factory to lazy makes it the initializer. It runs at most once under the default
     * synchronized mode, so concurrent first reads share one result.
     */
    private val typography by lazy(FormatterFactory(locale, 13))
    private val elevation by lazy(FormatterFactory(locale, 21))
    private val opacities by lazy(FormatterFactory(locale, 22))
    private val borders by lazy(FormatterFactory(locale, 14))
    private val radii by lazy(FormatterFactory(locale, 15))
    private val animations by lazy(FormatterFactory(locale, 16))
    private val colors by lazy(LocaleContextFactory(locale, context, 2))
    private val density by lazy(FormatterFactory(locale, 17))
    private val spacing by lazy(LocaleContextFactory(locale, context, 3))
    private val shapes by lazy(LocaleContextFactory(locale, context, 1))
    private val motion by lazy(FormatterFactory(locale, 18))
    private val layers by lazy(FormatterFactory(locale, 19))
    /**
     * icons needs no locale: it yields the NameFormatter object itself.
     */
    private val icons by lazy { NameFormatter }
    private val sizes by lazy(FormatterFactory(locale, 20))
    private val strokes by lazy(LocaleContextFactory(locale, context, 3))

    /**
     * Each cast throws ClassCastException at call time if the cached object is not of the declared
     * type; for example, shapes must be an AddressFormatter.
     */
    fun getShapes(): AddressFormatter = shapes as AddressFormatter

    fun getElevation(): NumberFormatter = colors as NumberFormatter

    fun getSpacing(): CurrencyFormatter = spacing as CurrencyFormatter

    fun getBorders(): DateFormatter = elevation as DateFormatter

    fun getIcons(): DurationFormatter = animations as DurationFormatter

    fun getAnimations(): NameFormatter = icons as NameFormatter

    fun getColors(): TimeFormatter2 = typography as TimeFormatter2

    fun getLayers(): EnergyFormatter = layers as EnergyFormatter

    // Kotlin callers read the formatters by name, as properties or as calls.
    val addressFormatter: AddressFormatter get() = getShapes()

    /**
     * display is a second name for the same AddressFormatter that addressFormatter returns.
     */
    val display: AddressFormatter get() = getShapes()

    val numberFormatter: NumberFormatter get() = getElevation()

    val currencyFormatter: CurrencyFormatter get() = getSpacing()

    val dateFormatter: DateFormatter get() = getBorders()

    val durationFormatter: DurationFormatter get() = getIcons()

    val nameFormatter: NameFormatter get() = getAnimations()

    val timeFormatter: TimeFormatter2 get() = getColors()

    /** Medium date with short time (FormatterFactory's last kind), as creation dates show it. */
    internal val dateTimeFormatter: TimeFormatter get() = opacities as TimeFormatter

    fun addressFormatter(): AddressFormatter = getShapes()

    fun currencyFormatter(): CurrencyFormatter = getSpacing()

    fun dateFormatter(): DateFormatter = getBorders()

    fun durationFormatter(): DurationFormatter = getIcons()

    fun timeFormatter(): TimeFormatter2 = getColors()
}
