/*
 * Requests focus through requester nodes that register themselves in a shared list. Three sentinel
 * instances are compared by identity, and searchChildren rejects two of them. The search runs
 * depth-first over the layout tree below each registered node, using an explicit stack. Nodes
 * whose aggregate kind set shows no match below them are skipped. Delegating nodes are expanded
 * into their matching delegates.
 */
package app.focus;

import androidx.compose.ui.focus.FocusRequesterModifier;

import vector.MutableNodeList;

import layout.LayoutNode;

import debug.DebugChecks;

import node.DelegatingNode;
import node.NodeChainHelper;

import kotlin.jvm.functions.Function1;

/**
 * Keeps the requester nodes attached for it and searches the focus nodes below them.
 */
public final class FocusRequester {

    /**
     * Identity matters here: searchChildren throws for this instance and for Default, before it
     * reads any nodes.
     */
    public static final FocusRequester Cancel = new FocusRequester();

    public static final FocusRequester Default = new FocusRequester();

    public static final FocusRequester Unspecified = new FocusRequester();

    /**
     * Filled and emptied by FocusRequesterNode on attach and detach. The backing array starts with
     * room for 16 entries.
     */
    public final MutableNodeList nodes = new MutableNodeList(new FocusRequesterModifier[16]);

    /**
     * Visits the focus nodes below every attached requester node and returns whether the
     * predicate (or the descendant search for nodes that cannot take focus) accepted one.
     */
    public final boolean searchChildren(Function1 predicate) {
        boolean found;
        if (this == Cancel) {
            throw new IllegalStateException("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
        }
        if (this == Default) {
            throw new IllegalStateException("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
        }
        MutableNodeList mutableList = this.nodes;
        int size = mutableList.size;
        // A search needs at least one registered node. An empty list means no attached requester
        // modifier.
        if (size == 0) {
            throw new IllegalStateException("\n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
        }
        Object[] content = mutableList.content;
        // Every registered node is searched even after a match, so found stays true once it is
        // set, and the predicate may run again on later subtrees.
        found = false;
        for (int i = 0; i < size; i++) {
            LayoutNode node = (LayoutNode) (FocusRequesterModifier) content[i];
            // An unattached head is reported through DebugChecks.
            if (!node.head.isAttached) {
                DebugChecks.check("visitChildren called on an unattached node");
            }
            // Used as a stack. Popping from the end makes the traversal depth-first.
            MutableNodeList mutableVector = new MutableNodeList(new LayoutNode[16]);
            LayoutNode head = node.head;
            LayoutNode child = head.child;
            // With no child on the head, the head's children are pushed. Otherwise the search
            // starts at that child.
            if (child == null) {
                NodeChainHelper.pushChildren(mutableVector, head);
            } else {
                mutableVector.add(child);
            }
            search:
            while (true) {
                int stackSize = mutableVector.size;
                if (stackSize == 0) {
                    break;
                }
                stackSize--;
                LayoutNode next = (LayoutNode) mutableVector.removeAt(stackSize);
                // A node whose aggregate set lacks bit 1024 has no match in its chain, and its
                // children are pushed instead.
                if ((next.aggregateChildKindSet & 1024) == 0) {
                    NodeChainHelper.pushChildren(mutableVector, next);
                    continue;
                }
                // Walks down the child chain to the first node whose kindSet has bit 1024,
                // then examines from there.
                for (; next != null; next = next.child) {
                    if ((next.kindSet & 1024) != 0) {
                        // Collects pending delegates when one DelegatingNode has more than one
                        // matching delegate.
                        MutableNodeList branches = null;
                        while (next != null) {
                            if (next instanceof FocusAwareNode) {
                                FocusAwareNode focusNode = (FocusAwareNode) next;
                                // A node that can take focus is judged by the predicate. Otherwise
                                // its descendants of kind 7 are searched with the same predicate.
                                if (focusNode.focusProperties().canFocus
                                        ? ((Boolean) predicate.invoke(focusNode)).booleanValue()
                                        : ImmutableList.searchDescendants(focusNode, 7, predicate)) {
                                    found = true;
                                    // Leaves the stack loop for this requester. Any entries still
                                    // on the stack are not visited.
                                    break search;
                                }
                            } else if ((next.aggregateChildKindSet & 1024) != 0 && next instanceof DelegatingNode) {
                                LayoutNode delegate = ((DelegatingNode) next).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.aggregateChildKindSet & 1024) != 0) {
                                        // Example: delegates A (match), B (no match), C (match). A
                                        // becomes next. At C the count is 2, so A moves into
                                        // branches, next becomes null, and C is added, giving [A,
                                        // C]. popLast then visits C before A.
                                        if (++count == 1) {
                                            next = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new MutableNodeList(new LayoutNode[16]);
                                            }
                                            if (next != null) {
                                                branches.add(next);
                                                next = null;
                                            }
                                            branches.add(delegate);
                                        }
                                    }
                                }
                                // A single matching delegate is visited directly.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Takes the next pending branch. When this yields null, the walk of
                            // this chain ends.
                            next = NodeChainHelper.popLast(branches);
                        }
                        // Only the first chain with a match is examined. Its children are not
                        // pushed, so the while loop moves on to the next stack entry.
                        break;
                    }
                }
            }
        }
        return found;
    }
}
