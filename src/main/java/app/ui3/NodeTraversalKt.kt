/*
 * Finds the nearest BringIntoViewModifierNode above this modifier node and asks it to bring this
 * node's bounds into view. The suppression lets the file reach internal Compose node APIs such as
 * LayoutNode, its node chain and kind sets. The search first walks the modifier nodes above this
 * one on its own layout node. It then walks each parent layout node's chain from the tail,
 * filtering on the kind bit 1 shl 19 and descending into delegating nodes. It stops at the first
 * match, and if nothing matches it returns without a request.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui3

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.relocation.BringIntoViewModifierNode
import androidx.compose.ui.unit.toSize

/**
 * This does nothing when the node is detached. When boundsProvider is null or returns null, the
 * layout's full size from the origin is used as the rectangle.
 */
suspend fun DelegatableNode.visitAncestors(boundsProvider: (() -> Rect?)?) {
    if (!this.node.isAttached) {
        return
    }
    check(this.node.isAttached) { "visitAncestors called on an unattached node" }
    var thisNode: Modifier.Node? = this.node.parent
    var layout: LayoutNode? = requireLayoutNode()
    var found: Modifier.Node? = null
    loop@ while (layout != null) {
        // The head's aggregate kind set covers the whole chain, so a layout with no node carrying
        // bit 1 shl 19 is skipped without being walked.
        if (layout.nodes.head.aggregateChildKindSet and (1 shl 19) != 0) {
            while (thisNode != null) {
                if (thisNode.kindSet and (1 shl 19) != 0) {
                    // relevantChildren works as a stack of delegates still to visit when a
                    // delegating node has more than one matching delegate.
                    var relevantChildren: MutableVector<Modifier.Node>? = null
                    var fromChild: Modifier.Node? = thisNode

                    while (fromChild != null) {
                        if (fromChild is BringIntoViewModifierNode) {
                            found = fromChild
                            break@loop
                        }

                        // A matching delegating node is replaced by its matching delegates. With
                        // exactly one, fromChild becomes that delegate and the loop re-checks it.
                        // With two or more, every matching delegate is pushed onto the stack.
                        if (fromChild.kindSet and (1 shl 19) != 0 && fromChild is DelegatingNode) {
                            var count = 0
                            var delegate: Modifier.Node? = fromChild.delegate

                            while (delegate != null) {
                                if (delegate.kindSet and (1 shl 19) != 0) {
                                    count++
                                    if (count == 1) {
                                        fromChild = delegate
                                    } else {
                                        if (relevantChildren == null) {
                                            relevantChildren = mutableVectorOf()
                                        }

                                        if (fromChild != null) {
                                            relevantChildren.add(fromChild)
                                            fromChild = null
                                        }

                                        relevantChildren.add(delegate)
                                    }
                                }

                                delegate = delegate.child
                            }

                            // A single match continues with fromChild already set to that
                            // delegate, so the stack pop below is skipped.
                            if (count == 1) {
                                continue
                            }
                        }

                        // Take the last collected delegate, if any
                        fromChild = if (relevantChildren == null || relevantChildren.isEmpty()) {
                            null
                        } else {
                            // Pops from the end, so the delegate pushed last is visited first. An
                            // empty stack ends the inner loop, and the search moves to the parent
                            // modifier node.
                            relevantChildren.removeAt(relevantChildren.size - 1)
                        }
                    }
                }

                thisNode = thisNode.parent
            }
        }

        // The search climbs to the parent layout node and restarts from the tail of its chain. The
        // loop ends after the root, whose parent is null.
        layout = layout.parent
        thisNode = layout?.nodes?.tail
    }

    val bringIntoViewNode = found as BringIntoViewModifierNode? ?: return
    val layoutCoordinates = requireLayoutCoordinates()
    // boundsProvider is only read when bringIntoView invokes this lambda. For example, a 200 by
    // 100 layout with no provider yields Rect(0, 0, 200, 100).
    bringIntoViewNode.bringIntoView(layoutCoordinates) {
        boundsProvider?.invoke() ?: layoutCoordinates.size.toSize().toRect()
    }
}
