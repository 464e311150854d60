package model

/**
 * A station's distance from the user in kilometers, as the Java restart lambdas of the station
 * screens capture it (TitledContentLambda, MultiActionLambda) and read it as the field [value].
 */
class DistanceValue(@JvmField val value: Double) {
    override fun equals(other: Any?): Boolean = other is DistanceValue && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = "DistanceValue(value=$value)"
}
