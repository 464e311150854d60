package app.theme

/**
 * Where the colours of the theme come from: the app's default palette ([DefaultVariant]), a fixed
 * light or dark variant, or the branding of a charging provider ([Provider]).
 */
interface ThemeVariant

/** The light palette, whatever the system setting. */
data object LightVariant : ThemeVariant

/** The dark palette, whatever the system setting. */
data object DarkVariant : ThemeVariant

/** Whether the theme follows the system's night mode or is always day or night. */
enum class DayNightStyle {
    FollowSystem,
    Day,
    Night,
}

/** Names the theme options are declared with. */
typealias LocaleFormatterA = ThemeVariant
typealias LocaleFormatterC = DayNightStyle
typealias DistanceFormatterFactory = AppDefaultColors
