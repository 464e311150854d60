package util

/** Steps of generated hashCode() chains: multiply by 31 and add the next field's hash. */
object NodeUpdater {
    /** (hash + flag's hash) * multiplier: adds a Boolean field, then scales for the next one. */
    @JvmStatic
    fun combineHash(hash: Int, multiplier: Int, flag: Boolean): Int = (hash + flag.hashCode()) * multiplier

    /** hash * multiplier + value: adds an Int field to the running hash. */
    @JvmStatic
    fun combineHash(value: Int, hash: Int, multiplier: Int): Int = hash * multiplier + value

    /** (hash + value's hash) * multiplier: adds a Float field, then scales for the next one. */
    @JvmStatic
    fun addFloatHash(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
