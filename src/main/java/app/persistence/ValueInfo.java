/*
 * Read-only view of a described value: a spacing kind, a label, flags, and, by index, child names,
 * selection states and nested ValueInfo entries.
 */
package app.persistence;

import app.ui2.DescriptorKind;

public interface ValueInfo {
    public DescriptorKind getSpacing();

    int getCount();

    String getName(int index);

    ValueInfo getChild(int index);

    boolean isSelected(int index);

    boolean isInline();

    boolean isEnabled();

    String getLabel();
}
