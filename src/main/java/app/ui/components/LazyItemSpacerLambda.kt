package app.ui.components

/**
 * resId is resolved through h4.g_2.b in both bodies. caseIndex 0 gives a section header with 32f
 * and 16f, and any other value calls A1_2.b with a 16f modifier.
 */
class LazyItemSpacerLambda(@JvmField val resId: Int, @JvmField val caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p2 as E0.q_2
                val changed = p3 as Int
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    LazyListComponents.sectionHeader(h4.g_2.b(resId, composer), null, 32f, 16f, composer, 3456, 2)
                } else {
                    composer.N()
                }
                return Unit
            }
            else -> {
                val composer = p2 as E0.q_2
                val changed = p3 as Int
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    com.google.android.gms.internal.measurement.A1_2.b(
                        h4.g_2.b(resId, composer),
                        androidx.compose.foundation.layout.a_2.n(Q0.o_2.b, 16f, 0.0f, 2),
                        composer,
                        48
                    )
                } else {
                    composer.N()
                }
                return Unit
            }
        }
    }
}
