package app.settings

/**
 * Which kind of theme style the settings store (by name): a charging provider's branding, the
 * system's dynamic colours, the app's own palette or the default one.
 */
enum class ThemeStyleKind {
    Provider,
    Material,
    LadeApp,
    Default,
}
