/*
 * Layout node that adds itself to its requester's node list on attach and removes itself on
 * detach. The requester field must be set before attach, since both hooks dereference it.
 */
package app.focus;

import androidx.compose.ui.focus.FocusRequesterModifier;

import layout.LayoutNode;

import vector.MutableNodeList;

public final class FocusRequesterNode extends LayoutNode implements FocusRequesterModifier {

    public FocusRequester requester;

    @Override
    public final void onAttach() {
        FocusRequester requester = this.requester;
        MutableNodeList mutableList = requester.nodes;
        mutableList.add(this);
    }

    @Override
    public final void onDetach() {
        FocusRequester requester = this.requester;
        MutableNodeList mutableList = requester.nodes;
        mutableList.remove(this);
    }
}
