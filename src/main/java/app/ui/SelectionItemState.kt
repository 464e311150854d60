/*
 * An immutable pair of an item id and a selected flag, with value equality so selection lists can
 * be compared by content.
 */
package app.ui

public class SelectionItemState(public val id: Any?, public val isSelected: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelectionItemState) {
            return false
        }
        // Ids are compared with equals, and two null ids count as equal.
        if (id != other.id) {
            return false
        }
        return isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        // A null id adds 0; for example, a null id with isSelected true hashes to 0 * 31 +
        // true.hashCode(), which is 1231.
        val hash = (id?.hashCode() ?: 0) * 31
        return isSelected.hashCode() + hash
    }

    override fun toString(): String {
        return "SelectionItemState(id=" + id + ", isSelected=" + isSelected + ")"
    }
}
