package app.ui3

import app.db.StepRegistry
import app.db.VisitFilter
import java.util.TreeMap

// Chains registered steps from start to end; returns null when no complete chain exists.
fun StepRegistry.collectPath(start: Int, end: Int): List<Any>? {
    // Equal ends give an empty path, never null.
    if (start == end) {
        return emptyList()
    }
    val ascending = end > start
    val result = ArrayList<Any>()
    var current = start
    // The search is greedy with no backtracking. An ascending path takes the largest target not
    // past end, and a descending path takes the smallest key not below end. If the jump it takes
    // dead-ends, the result is null even when a shorter hop would have worked. For example, with
    // start 1, end 4 and steps[1] holding 2 and 4, one step to 4 is taken.
    while (if (ascending) current < end else current > end) {
        val stepsFrom: TreeMap<Int, Any> = steps[current] ?: return null
        // Ascending paths try the farthest target first
        val targets: Iterable<Int> = if (ascending) stepsFrom.descendingKeySet() else stepsFrom.keys
        var found = false
        for (target in targets) {
            val inRange = if (ascending) {
                current + 1 <= target && target <= end
            } else {
                end <= target && target < current
            }
            if (!inRange) {
                continue
            }
            result.add(stepsFrom[target]!!)
            found = true
            current = target
            break
        }
        if (!found) {
            return null
        }
    }
    return result
}

/**
 * A descending change with skipWhenDescending is never required. Otherwise the filter must be
 * enabled and fromValue not exempt, and a null exemptValues exempts nothing.
 */
fun VisitFilter.isRequiredFor(fromValue: Int, toValue: Int): Boolean {
    if (fromValue > toValue && skipWhenDescending) {
        return false
    }
    val exempt = exemptValues
    return enabled && (exempt == null || !exempt.contains(fromValue))
}

// null maps to -1, false to 0 and true to 1.
fun booleanToByte(value: Boolean?): Byte {
    if (value != null) {
        if (!value) {
            return 0
        }
        return 1
    }
    return -1
}

// Inverse of booleanToByte; any other value maps to null.
fun byteToBoolean(value: Byte): Boolean? {
    if (value.toInt() != 0) {
        if (value.toInt() != 1) {
            return null
        }
        return true
    }
    return false
}
