/*
 * Unpacks a six-slot ValueHolder into typed final fields by casting each slot. A slot of the wrong
 * type makes the constructor throw ClassCastException, while null slots pass through unchanged.
 */
package app.ui2;

import tuples.ValueHolder;

public final class SixTupleHolder {
    public final HeaderInfo first;
    public final DetailInfo second;
    public final SegmentType third;
    public final SheetValue fourth;
    public final ExtraInfo fifth;
    public final TrailerInfo sixth;

    public SixTupleHolder(ValueHolder tuple) {
        this.first = (HeaderInfo) tuple.first;
        this.second = (DetailInfo) tuple.second;
        this.third = (SegmentType) tuple.third;
        this.fourth = (SheetValue) tuple.fourth;
        this.fifth = (ExtraInfo) tuple.fifth;
        this.sixth = (TrailerInfo) tuple.sixth;
    }
}
