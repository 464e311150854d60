/*
 * Implements a Kotlin no-argument function whose result depends only on an integer index fixed at
 * construction. Eight shared instances cover indexes 0 to 7, and each call to invoke builds one
 * sample identifier through SampleIds.
 */
package app.charging4;

import kotlin.jvm.functions.Function0;

/**
 * Supplies fixed sample identifiers, selected by index.
 */
public final class IndexedSupplier implements Function0 {
    /**
     * These instances differ only in index; supplier7 takes the default branch and so yields the
     * tariff identifier.
     */
    public static final IndexedSupplier supplier0 = new IndexedSupplier(0);
    public static final IndexedSupplier supplier1 = new IndexedSupplier(1);
    public static final IndexedSupplier supplier2 = new IndexedSupplier(2);
    public static final IndexedSupplier supplier3 = new IndexedSupplier(3);
    public static final IndexedSupplier supplier4 = new IndexedSupplier(4);
    public static final IndexedSupplier supplier5 = new IndexedSupplier(5);
    public static final IndexedSupplier supplier6 = new IndexedSupplier(6);
    public static final IndexedSupplier supplier7 = new IndexedSupplier(7);
    public final int index;

    public IndexedSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 5 give charge point ids and 6 a station id; any other index, such as 7, -1
        // or 42, falls to default and yields the tariff id.
        switch (index) {
            case 0:
                return SampleIds.chargePointId("DLNDENETZ000101");
            case 1:
                return SampleIds.chargePointId("DLNDENETZ000102");
            case 2:
                return SampleIds.chargePointId("DLNDENETZ000103");
            case 3:
                return SampleIds.chargePointId("DLNDENETZ000104");
            case 4:
                return SampleIds.chargePointId("DLNDENETZ000105");
            case 5:
                return SampleIds.chargePointId("DLNDENETZ000106");
            case 6:
                return SampleIds.stationId("DLNDENETZ0001");
            default:
                return SampleIds.tariffId("tariffId");
        }
    }
}
