/*
 * Lets a Descriptor be iterated; each iterator() call starts a new ElementIterator.
 */
package app.persistence

import app.descriptor.Descriptor
import app.elements.ElementIterator

class ItemIterable(
    @JvmField val source: Descriptor,
) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> =
        ElementIterator(source)
}
