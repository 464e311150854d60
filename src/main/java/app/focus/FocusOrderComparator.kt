/*
 * Orders focus modifiers so that eligible ones sort before ineligible ones. Eligible ones on
 * different layout nodes are ordered by the placeOrder of the first ancestor where their chains
 * differ. Each node's ancestor chain is copied root first into a growable array, and the two
 * arrays are walked in step from the root.
 */
package app.focus

import layout.AutofillContext
import layout.NodeChainHelper
import kotlin.math.max
import kotlin.math.min

class FocusOrderComparator : Comparator<FocusModifier> {

    override fun compare(first: FocusModifier, second: FocusModifier): Int {
        val firstEligible = FocusUtils.isEligible(first)
        var i = 0
        // With both eligible, tree position decides, and two modifiers on the same layout node
        // compare as 0.
        if (firstEligible && FocusUtils.isEligible(second)) {
            var firstNode: AutofillContext? = NodeChainHelper.layoutNodeOf(first)
            var secondNode: AutofillContext? = NodeChainHelper.layoutNodeOf(second)
            if (firstNode != secondNode) {
                // Collect both ancestor chains root first, then compare at the first point where they differ
                var firstPath = arrayOfNulls<Any>(16)
                var firstSize = 0
                // Each step prepends the node, so after the walk index 0 holds the root and the
                // last index holds the starting node.
                while (firstNode != null) {
                    val needed = firstSize + 1
                    if (firstPath.size < needed) {
                        val length = firstPath.size
                        // Capacity doubles, or grows to exactly the needed size if that is larger,
                        // so the shift below has room for one more slot.
                        val grown = arrayOfNulls<Any>(max(needed, length * 2))
                        System.arraycopy(firstPath, 0, grown, 0, length)
                        firstPath = grown
                    }
                    if (firstSize != 0) {
                        System.arraycopy(firstPath, 0, firstPath, 1, firstSize)
                    }
                    firstPath[0] = firstNode
                    firstSize++
                    firstNode = firstNode.parent()
                }
                var secondPath = arrayOfNulls<Any>(16)
                var secondSize = 0
                while (secondNode != null) {
                    val needed = secondSize + 1
                    if (secondPath.size < needed) {
                        val length = secondPath.size
                        val grown = arrayOfNulls<Any>(max(needed, length * 2))
                        System.arraycopy(secondPath, 0, grown, 0, length)
                        secondPath = grown
                    }
                    if (secondSize != 0) {
                        System.arraycopy(secondPath, 0, secondPath, 1, secondSize)
                    }
                    secondPath[0] = secondNode
                    secondSize++
                    secondNode = secondNode.parent()
                }
                // Only indexes both chains have are compared. For root, A, B against root, A, C,
                // last is 2 and the loop stops at i = 2, comparing the placeOrder of B and C.
                val last = min(firstSize - 1, secondSize - 1)
                if (last >= 0) {
                    while (true) {
                        if (firstPath[i] != secondPath[i]) {
                            return (firstPath[i] as AutofillContext).placeOrder().compareTo((secondPath[i] as AutofillContext).placeOrder())
                        }
                        if (i == last) {
                            break
                        }
                        i++
                    }
                }
                // Reached when one chain is a prefix of the other, as when one node is an ancestor
                // of the other, since no index differs.
                throw IllegalStateException("Could not find a common ancestor between the two FocusModifiers.")
            }
        } else {
            // Exactly one is eligible here and it sorts first; if neither is, the result falls
            // through to 0.
            if (FocusUtils.isEligible(first)) {
                return -1
            }
            if (FocusUtils.isEligible(second)) {
                return 1
            }
        }
        return 0
    }

    companion object {
        @JvmField
        val INSTANCE = FocusOrderComparator()
    }
}
