package app.persistence

/**
 * Supplies a fixed progress value to a progress indicator; remembered per value. Kind 11 of the
 * merged factory it was taken out of.
 */
class ProgressSupplier(
    @JvmField val progress: Float,
    @JvmField val kind: Int,
) : () -> Float {
    override fun invoke(): Float = progress
}
