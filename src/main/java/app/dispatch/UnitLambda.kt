/*
 * Acts as a one-argument function whose behaviour is picked by kind. Kinds 0 to 7 and 10 to 19
 * only cast the argument and return Unit, so a value of the wrong type throws. The other kinds
 * compute a result: 8 scales a float, 9 returns the int, 20 builds a fade transition, 21, 24 and
 * 27 rebuild collections, 22 draws a random number, 23 tests for null, 25 and 26 use a
 * PriceDetails, and 28 and every other value test for a hyphen.
 */
package app.dispatch

import app.charging4.PricingDetails as PriceDetails
import app.map3.HasLabel
import kotlin.random.Random
import androidx.compose.animation.togetherWith
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

class UnitLambda(
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // A cast to a non-null type throws on null as well as on a wrong type.
                p1 as HasLabel
                Unit
            }
            1 -> {
                // The cast is nullable, so unlike most kinds here null is accepted.
                p1 as IntSize?
                Unit
            }
            2 -> {
                // No caller uses kind 2; the type it checked is not known.
                p1 as Any
                Unit
            }
            3 -> {
                p1 as String
                Unit
            }
            4 -> {
                p1 as String
                Unit
            }
            5 -> {
                p1 as TextFieldValue
                Unit
            }
            6 -> {
                p1 as TextFieldValue
                Unit
            }
            7 -> {
                p1 as DrawScope
                Unit
            }
            // For example, 1.0f gives 0.4f and 2.5f gives 1.0f.
            8 -> (p1 as Float) * 0.4f
            9 -> p1 as Int
            10 -> {
                p1 as Boolean
                Unit
            }
            11 -> {
                p1 as Boolean
                Unit
            }
            12 -> {
                p1 as TextLayoutResult
                Unit
            }
            13 -> {
                p1 as TextFieldValue
                Unit
            }
            14 -> {
                p1 as Placeable.PlacementScope
                Unit
            }
            15 -> {
                p1 as Placeable.PlacementScope
                Unit
            }
            16 -> {
                p1 as String
                Unit
            }
            17 -> {
                p1 as String
                Unit
            }
            18 -> {
                p1 as String
                Unit
            }
            19 -> {
                p1 as Placeable.PlacementScope
                Unit
            }
            20 -> {
                // The new content fades in while the old content fades out at the same time.
                p1 as AnimatedContentTransitionScope<*>
                (fadeIn() togetherWith fadeOut())
            }
            // No caller uses kinds 21, 24 and 27; the station entries, the collection call and the
            // section type they used are not known, so they keep only the shape of the value.
            21 -> (p1 as Iterable<*>).toImmutableList()
            22 -> {
                p1 as Any
                // Random value in [65536, Int.MAX_VALUE)
                Random.Default.nextInt(2147418112) + 65536
            }
            // There is no cast here, so any argument is accepted, and only null gives true.
            23 -> p1 == null
            // A non-null argument becomes a one-element list, and null becomes an empty list.
            24 -> listOfNotNull(p1)
            // Kinds 25 and 26 both require PriceDetails: this one returns the id, and the next
            // returns a fixed string whatever the instance.
            25 -> (p1 as PriceDetails).id
            26 -> {
                p1 as PriceDetails
                "price-details"
            }
            27 -> {
                val pair = p1 as Pair<*, *>
                // Expects a Pair whose first element is iterable.
                Pair((pair.first as Iterable<*>).toList(), pair.second as ImmutableList<*>)
            }
            // For example, '-' gives true and 'a' gives false, and a non-Char argument throws.
            28 -> (p1 as Char) == '-'
            else -> (p1 as Char) == '-'
        }
    }
}
