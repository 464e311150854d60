/*
 * Names a tariff with its type and component previews.
 */
package app.charging4

data class TariffPreview(
        val name: String,
        val type: TariffType,
        val components: List<ComponentPreview>) {

    companion object {
        /**
         * The two samples differ in type, and only DEFAULT_PREVIEW includes the DC component.
         */
        val DEFAULT_PREVIEW: TariffPreview = TariffPreview("nam lol", TariffType.BASIC, listOf(ComponentPreview.AC_PREVIEW, ComponentPreview.DC_PREVIEW))
        val TEST_PREVIEW: TariffPreview = TariffPreview("test", TariffType.NETWORK, listOf(ComponentPreview.AC_PREVIEW))
    }
}
