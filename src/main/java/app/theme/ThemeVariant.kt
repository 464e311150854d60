package app.theme

/**
 * Where the colours of the theme come from: the default palette ([DefaultVariant]), the system's
 * dynamic colours ([MaterialVariant]), the app's own palette ([LadeAppVariant]) or the branding
 * of a charging provider ([Provider]).
 */
interface ThemeVariant

/** The system's dynamic (Material You) colours. */
data object MaterialVariant : ThemeVariant

/** The app's own palette. */
data object LadeAppVariant : ThemeVariant

/** Whether the theme follows the system's dark mode or is always light or dark. */
enum class DayNightStyle {
    FollowSystem,
    Light,
    Dark,
    ;

    companion object {
        /** [Light], as the day/night switch names it. */
        val Day: DayNightStyle get() = Light

        /** [Dark], as the day/night switch names it. */
        val Night: DayNightStyle get() = Dark
    }
}

/** Names the theme options are declared with. */
typealias LocaleFormatterA = ThemeVariant
typealias LocaleFormatterC = DayNightStyle
typealias DistanceFormatterFactory = AppDefaultColors
typealias ThemeStyleProvider = ThemeVariant
