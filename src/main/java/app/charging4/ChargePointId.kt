/*
 * Wraps a charge point id string in an inline value class and offers sample ids, each built once
 * by an IndexedSupplier supplier held in a Lazy.
 */
package app.charging4

@JvmInline
value class ChargePointId(val value: String) {

    companion object {
        /**
         * Each sample getter casts its Lazy's value to ChargePointId on every read, so the
         * supplier at that index must return one.
         */
        val lazyFirst = lazy(IndexedSupplier.supplier0)
        val lazySecond = lazy(IndexedSupplier.supplier1)
        val lazyThird = lazy(IndexedSupplier.supplier2)
        val lazyFourth = lazy(IndexedSupplier.supplier3)
        val lazyFifth = lazy(IndexedSupplier.supplier4)
        val lazyForConfiguration = lazy(IndexedSupplier.supplier5)

        // The sample ids by number, as the preview data reads them.
        val sample1: ChargePointId get() = lazyFirst.value as ChargePointId
        val sample2: ChargePointId get() = lazySecond.value as ChargePointId
        val sample3: ChargePointId get() = lazyThird.value as ChargePointId
        val sample4: ChargePointId get() = lazyFourth.value as ChargePointId
        val sample5: ChargePointId get() = lazyFifth.value as ChargePointId
    }
}
