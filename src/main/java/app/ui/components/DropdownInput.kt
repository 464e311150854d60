/*
 * Bundles four functions for a dropdown field, with value-style equality over them. Plain Kotlin
 * lambdas compare by identity, so two instances are equal only when they share the very same
 * function objects.
 */
package app.ui.components

class DropdownInput(
    val value: Function0<Any?>,
    val items: Function0<MutableList<Any?>?>,
    val onValueChange: Function1<Any?, Unit?>,
    val itemToString: Function1<Any?, String?>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DropdownInput) {
            return false
        }
        // Fields are compared in the same order hashCode combines them, which keeps equal
        // instances hashing alike.
        if (value != other.value) {
            return false
        }
        if (onValueChange != other.onValueChange) {
            return false
        }
        if (items != other.items) {
            return false
        }
        if (itemToString != other.itemToString) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier combination over value, onValueChange, items and itemToString.
        var result = value.hashCode()
        result = result * 31 + onValueChange.hashCode()
        result = result * 31 + items.hashCode()
        return result * 31 + itemToString.hashCode()
    }

    override fun toString(): String {
        return "DropdownInput(value=" + value + ", onValueChange=" + onValueChange + ", items=" + items +
            ", itemToString=" + itemToString + ")"
    }
}
