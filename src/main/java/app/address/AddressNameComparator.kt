/*
 * Orders addresses by provider name, ignoring case; compareValues puts null names first.
 */
package app.address

import address.AddressUi as AddressItem

class AddressNameComparator : Comparator<AddressItem> {
    override fun compare(a: AddressItem, b: AddressItem): Int =
        compareValues(a.provider?.name?.lowercase(), b.provider?.name?.lowercase())
}
