/*
 * Holds a provider's id, name and logo with value equality, so two instances are equal only when
 * all three strings match. hashCode is 31 × (31 × hash(id) + hash(name)) + hash(logo), so equal
 * instances share a hash.
 */
package providers

class ProviderInfo2(val id: String, val name: String, val logo: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProviderInfo2) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (logo != other.logo) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val idHash = id.hashCode() * 31
        val nameHash = (name.hashCode() + idHash) * 31
        return logo.hashCode() + nameHash
    }

    override fun toString(): String {
        return "ProviderInfo(id=" + id + ", name=" + name + ", logo=" + logo + ")"
    }
}
