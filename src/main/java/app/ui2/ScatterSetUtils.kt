/*
 * Implements a multimap on a MutableScatterMap in which a key holds either a single bare value or
 * a MutableScatterSet of values. The first value for a key is stored bare. A second distinct
 * instance turns the entry into a set. The removal functions drop a key once its set empties or
 * its bare value is removed, but a set left with one element stays a set.
 */
package app.ui2

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet

public fun MutableScatterMap<Any, Any>.putIntoMultiMap(key: Any, value: Any) {
    // compute replaces the entry with whatever the lambda returns.
    compute(key) { _, multiValue ->
        if (multiValue != null) {
            if (multiValue is MutableScatterSet<*>) {
                @Suppress("UNCHECKED_CAST")
                (multiValue as MutableScatterSet<Any>).add(value)
                multiValue
            } else if (multiValue !== value) {
                val set = MutableScatterSet<Any>()
                set.add(multiValue)
                set.add(value)
                set
            } else {
                multiValue
            }
        } else {
            value
        }
    }
}

public fun b.B_2.addResultListener(owner: b.n_2, function: Function1<*, *>) {
    a(owner, X2.m_2(function))
}

public fun createMultiMap(): MutableScatterMap<Any, Any> = MutableScatterMap()

public fun MutableScatterMap<Any, Any>.removeValue(key: Any, value: Any): Boolean {
    // A missing key reports false without changing the map.
    val existing = get(key) ?: return false

    if (existing is MutableScatterSet<*>) {
        @Suppress("UNCHECKED_CAST")
        val set = existing as MutableScatterSet<Any>
        val removed = set.remove(value)
        // Dropping the key once the set empties means no empty sets are left behind.
        if (removed && set.isEmpty()) {
            remove(key)
        }
        return removed
    }

    // Bare values are matched by equality here, whereas putIntoMultiMap compares them by identity.
    if (existing == value) {
        remove(key)
        return true
    }

    return false
}

public fun MutableScatterMap<Any, Any>.removeValueFromAll(value: Any) {
    // Drops the value from every set and removes entries left empty or holding only this value.
    removeIf { _, existing ->
        if (existing is MutableScatterSet<*>) {
            @Suppress("UNCHECKED_CAST")
            val set = existing as MutableScatterSet<Any>
            set.remove(value)
            set.isEmpty()
        } else {
            // A bare entry is removed only when it is this exact instance, unlike removeValue,
            // which uses ==.
            existing === value
        }
    }
}
