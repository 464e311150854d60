/*
 * Turns an integer index into a value derived from the element at that index in the captured list,
 * with the kind of value chosen by caseType. Case 2 returns the element's provider id; case 4 and
 * the else branch cast the element and return fixed string keys, and the other cases return null
 * after the lookup.
 */
package app.dispatch

import app.charging4.Provider as ProviderDetails
import places.PlacePrediction
import app.screen.ProviderIdProperty
import kotlin.jvm.internal.Lambda

class ListIndexLambda(@JvmField val caseType: Int, @JvmField val receiver: List<*>) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The one-argument constructor selects case 2, the provider-id lookup.
     */
    constructor(list: List<*>) : this(2, list)

    override fun invoke(p1: Any?): Any? {
        // Every case reads the element first, so an out-of-range index throws before any
        // case-specific work.
        var intValue = (p1 as Number).toInt()
        when (caseType) {
            0 -> {
                receiver.get(intValue)
                return null
            }
            1 -> {
                receiver.get(intValue)
                return null
            }
            2 -> return ProviderIdProperty.INSTANCE.get(receiver.get(intValue))
            3 -> {
                receiver.get(intValue)
                return null
            }
            4 -> {
                (receiver.get(intValue) as ProviderDetails)
                // The cast makes an element of the wrong type throw ClassCastException instead of
                // returning the key.
                return "providerDetails"
            }
            5 -> {
                receiver.get(intValue)
                return null
            }
            6 -> {
                receiver.get(intValue)
                return null
            }
            else -> {
                (receiver.get(intValue) as PlacePrediction)
                // As in case 4, the cast runs before the fixed key is returned, so an element of
                // the wrong type throws.
                return "placesResult"
            }
        }
    }
}
