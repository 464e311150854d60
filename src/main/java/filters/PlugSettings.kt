package filters

import app.charging4.PlugType

/** The plug types the station list is filtered by; none chosen lists every station. */
data class PlugSettings(val plugTypes: Set<PlugType>) {
    /** [plugType] chosen if it was not, else no longer chosen. */
    fun toggle(plugType: PlugType): PlugSettings =
        PlugSettings(if (plugType in plugTypes) plugTypes - plugType else plugTypes + plugType)

    companion object {
        /** No plug type chosen. */
        @JvmField
        val defaultInstance: Lazy<PlugSettings> = lazy { PlugSettings(emptySet()) }
    }
}
