package app.ui.components

/**
 * Badge content drawing the icon, either directly or centered in a padded box.
 */
class BadgeContent(
    val content: d1.f_2,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as k0.s_2
                val composer = p2 as E0.q_2
                val flags = p3 as Int
                // The body is skipped only when bit 0 is clear and the slot reads 16 (unchanged).
                if (composer.K(
                        flags and 1,
                        (flags and 0x11) != 16
                    )
                ) {
                    val padded = androidx.compose.foundation.layout.d_2.l(Q0.o_2.b, 20)
                    ComposeUiHelper.Icon(
                        content,
                        null,
                        padded,
                        0L,
                        composer,
                        432,
                        8
                    )
                } else {
                    composer.N()
                }
                return Unit
            }

            else -> {
                val scope = p1 as k0.q0_2
                val composer = p2 as E0.q_2
                val flags = p3 as Int
                if (composer.K(flags and 1, (flags and 0x11) != 16)) {
                    val base = Q0.o_2.b
                    val content0 = androidx.compose.foundation.layout.d_2.r(
                        androidx.compose.foundation.layout.a_2.n(base, 0f, 4, 1),
                        3
                    )
                    val policy = k0.p_2.d(Q0.c_2.a, false)
                    val compoundKey = composer.P
                    val localScope = composer.m()
                    val withLayout = Q0.a_2.c(composer, content0)

                    val factory = p1.k_2.b
                    composer.Y()
                    // When O is set, the node is built from factory. Otherwise the existing node
                    // is kept.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    E0.c_2.o(composer, policy, p1.k_2.f)
                    E0.c_2.o(composer, localScope, p1.k_2.e)
                    val blk = p1.k_2.g
                    // The compound-key block is reapplied only for a new node, or when the stored
                    // value differs from compoundKey.
                    if (composer.O || composer.H() != compoundKey) {
                        H3.G_2.t(compoundKey, composer, compoundKey, blk)
                    }
                    E0.c_2.o(composer, withLayout, p1.k_2.d)

                    val padded = androidx.compose.foundation.layout.d_2.e(base, 0f, 20, 1)
                    ComposeUiHelper.Icon(
                        content,
                        null,
                        padded,
                        0L,
                        composer,
                        384,
                        8
                    )
                    // Closes the group opened by Y above. The two calls must stay paired.
                    composer.p(true)
                } else {
                    composer.N()
                }
                return Unit
            }
        }
    }
}
