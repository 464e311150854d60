/*
 * Four segment kinds, each carrying the fixed int code 0 to 3 that getValue reports.
 */
package app.ui2;

public enum SegmentType implements ValueProvider {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);
    public final int value;

    SegmentType(int n) {
        this.value = n;
    }
    @Override
    public final int getValue() {
        return this.value;
    }
}
