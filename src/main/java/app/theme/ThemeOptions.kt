package app.theme

/**
 * Bundles the style, branding color and day/night setting, each with a default, so ThemeOptions()
 * is complete.
 */
data class ThemeOptions(
     val themeStyle: LocaleFormatterA = DefaultVariant.INSTANCE,
     val brandingColor: DistanceFormatterFactory = DistanceFormatterFactory.Default,
     val dayNightStyle: LocaleFormatterC = LocaleFormatterC.FollowSystem,
)
