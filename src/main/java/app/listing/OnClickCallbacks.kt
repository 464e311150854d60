package app.listing

/**
 * The two actions of a charge section: [primaryAction] (the section's main button) and
 * [secondaryAction] (the support button below it).
 */
class OnClickCallbacks(
    @JvmField val primaryAction: () -> Unit,
    @JvmField val secondaryAction: () -> Unit,
)
