package app.charging4

@JvmInline
value class ChargePointId(val value: String) {

    companion object {
        val lazyFirst = lazy(IndexedSupplier.supplier0)
        val lazySecond = lazy(IndexedSupplier.supplier1)
        val lazyThird = lazy(IndexedSupplier.supplier2)
        val lazyFourth = lazy(IndexedSupplier.supplier3)
        val lazyFifth = lazy(IndexedSupplier.supplier4)
        val lazyForConfiguration = lazy(IndexedSupplier.supplier5)
    }
}
