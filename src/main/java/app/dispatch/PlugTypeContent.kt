package app.dispatch

import K5.Q2_2
import app.navigation.routes.RouteItems

class PlugTypeContent(
    val kind: Int,
    val items: List<*>
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // Kind 0 renders a section list and kind 1 renders cards. Every other kind renders route
        // items.
        when (kind) {
            0 -> listItem(p2 as E0.q_2, p3 as Int)
            1 -> cardsItem(p2 as E0.q_2, p3 as Int)
            else -> routesItem(p2 as E0.q_2, p3 as Int)
        }
        return Unit
    }

    private fun listItem(composer: E0.q_2, changed: Int) {
        // Each branch uses the same bit test: its first branch runs unless bit 0 is clear and bit
        // 4 is set.
        if (composer.K(changed and 1, (changed and 0x11) != 16)) {
            StationComponents.sectionList(
                Q2_2.b(this.items),
                androidx.compose.foundation.layout.a_2.p(Q0.o_2.b, 0.0f, 16f, 0.0f, 8f, 5),
                composer,
                48
            )
        } else {
            composer.N()
        }
    }

    private fun cardsItem(composer: E0.q_2, changed: Int) {
        if (composer.K(changed and 1, (changed and 0x11) != 16)) {
            val list = Q2_2.b(this.items)
            // The same 16f value is used in both modifier calls, as the horizontal and the top
            // value.
            val spacing = 16f
            StationComponents.sectionCards(
                list,
                androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.layout.a_2.n(Q0.o_2.b, spacing, 0.0f, 2),
                    0.0f,
                    spacing,
                    0.0f,
                    0.0f,
                    13
                ),
                composer,
                48
            )
        } else {
            composer.N()
        }
    }

    private fun routesItem(composer: E0.q_2, changed: Int) {
        if (composer.K(changed and 1, (changed and 0x11) != 16)) {
            RouteItems.itemList(Q2_2.b(this.items), composer, 0)
        } else {
            composer.N()
        }
    }
}
