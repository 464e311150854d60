/*
 * Composable lambda body that shows the text h4.g_2.b returns for resId in one of two ways.
 * caseIndex 0 passes it to sectionHeader with 32f and 16f, and any other index shows it as
 * HintText with 16 dp horizontal padding. Both paths return Unit.
 */
package app.ui.components

import app.ui.components.ComposeComponents2 as LazyListComponents

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer

class LazyItemSpacerLambda(@JvmField val resId: Int, @JvmField val caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // The body runs unless changed masked with 0x11 equals 16. For example, changed =
                // 0 or 17 passes true to shouldExecute, while changed = 16 passes false and lets
                // the composer skip to the group end.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LazyListComponents.sectionHeader(h4.g_2.b(resId, composer), null, 32f, 16f, composer, 3456, 2)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    HintText(
                        h4.g_2.b(resId, composer),
                        Modifier.padding(horizontal = 16.dp),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
