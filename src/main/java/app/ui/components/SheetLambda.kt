package app.ui.components

import B0.E5_2
import B0.r5_2
import B0.v4_2
import J5.l6_2
import K5.E2_2
import app.data.ListModel
import app.theme.AppColors
import app.theme.AppElevations
import app.theme.AppShapes
import app.theme.ThemeLocals
import app.ui.list.ListContentLambda
import app.ui.sheet.ScaffoldContentLambda
import app.ui.sheet.SheetModifierElement
import app.ui.sheet.SheetScaffoldState
import app.ui.sheet.SheetSingletons

/**
 * One class serves three kinds chosen by the constructor. The same five fields hold different
 * values per kind, so each branch of invoke must cast them back in the same order its constructor
 * stored them, or the cast throws ClassCastException.
 */
class SheetLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val state: Any?,
    @JvmField val expanded: Boolean,
    @JvmField val content: Any?,
    @JvmField val extra: Any?
) : Function3<Any?, Any?, Any?, Any> {

    constructor(state: SheetScaffoldState, expanded: Boolean, sheetContent: M0.c_2, bodyContent: M0.c_2) :
        this(1, state, expanded, sheetContent, bodyContent)

    /**
     * Kind 2 stores onSelect in state, items in content and onDismiss in extra, which the field
     * names do not suggest.
     */
    constructor(items: ListModel, expanded: Boolean, onSelect: Function1<*, *>, onDismiss: Function0<*>) :
        this(2, onSelect, expanded, items, onDismiss)

    /**
     * Kind 0 stores icon in state, trailing in content and description in extra.
     */
    constructor(expanded: Boolean, trailing: M0.c_2, icon: d1.f_2, description: String) :
        this(0, icon, expanded, trailing, description)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        // Slot reads are compared against this marker to tell a slot never written from one
        // holding a value.
        val empty = E0.m_2.a
        when (kind) {
            0 -> {
                val trailing = content as M0.c_2
                val icon = state as d1.f_2
                val description = extra as String
                arg1 as k0.v_2
                val composer = arg2 as E0.q_2
                val changed = arg3 as Int
                // 0x11 keeps bits 0 and 4. The second argument is false only when bit 4 alone
                // survives: 16 and 18 give false, 17 gives true.
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    val base = Q0.o_2.b
                    val rowModifier = androidx.compose.foundation.layout.a_2.l(base, 8f)
                    val rowPolicy = k0.t_2.a(k0.j.c, Q0.c_2.n, composer, 48)
                    val rowKey = composer.P
                    val rowLocals = composer.m()
                    val rowMaterialized = Q0.a_2.c(composer, rowModifier)
                    val nodeFactory = p1.k_2.b
                    // This Y is paired with the p(true) at the end of the branch. The inner
                    // Y/p(true) pair for the box, the spacer and trailing all land between them.
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setPolicy = p1.k_2.f
                    E0.c_2.o(composer, rowPolicy, setPolicy)
                    val setLocals = p1.k_2.e
                    E0.c_2.o(composer, rowLocals, setLocals)
                    val setKey = p1.k_2.g
                    // t runs only when O is set or the value read differs from rowKey. Otherwise
                    // the stored key is left alone.
                    if (composer.O || composer.H() != rowKey) {
                        H3.G_2.t(rowKey, composer, rowKey, setKey)
                    }
                    val setModifier = p1.k_2.d
                    E0.c_2.o(composer, rowMaterialized, setModifier)
                    val colors = (composer.k(ThemeLocals.colors) as AppColors).selectable
                    // Both target colours come from the same selectable palette. The l6_2.a call
                    // below always gets selectedContainer, whatever expanded is.
                    val containerColor = if (expanded) colors.selectedContainer else colors.container
                    val animatedContainer = Z.S_2.a(containerColor, null, null, composer, 0, 14)
                    val contentColor = if (expanded) colors.selectedContent else colors.content
                    val animatedContent = Z.S_2.a(contentColor, null, null, composer, 0, 14)
                    val shape = s0.h_2.a
                    val boxModifier = androidx.compose.foundation.layout.a_2.l(
                        l6_2.a(
                            androidx.compose.foundation.a_2.b(base, (animatedContainer.value as X0.q_2).a, shape),
                            1f, colors.selectedContainer, shape
                        ),
                        16f
                    )
                    val boxPolicy = k0.p_2.d(Q0.c_2.a, false)
                    val boxKey = composer.P
                    val boxLocals = composer.m()
                    val boxMaterialized = Q0.a_2.c(composer, boxModifier)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    E0.c_2.o(composer, boxPolicy, setPolicy)
                    E0.c_2.o(composer, boxLocals, setLocals)
                    if (composer.O || composer.H() != boxKey) {
                        H3.G_2.t(boxKey, composer, boxKey, setKey)
                    }
                    E0.c_2.o(composer, boxMaterialized, setModifier)
                    CommonComponents.icon(icon, description, null, (animatedContent.value as X0.q_2).a, composer, 0, 4)
                    composer.p(true)
                    k0.d_2.b(composer, androidx.compose.foundation.layout.a_2.l(base, 6f))
                    trailing.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.N()
                }
            }

            1 -> {
                val scaffold = state as SheetScaffoldState
                val sheetContent = content as M0.c_2
                val bodyContent = extra as M0.c_2
                val padding = arg1 as k0.f0_2
                val composer = arg2 as E0.q_2
                var changed = arg3 as Int
                if ((changed and 6) == 0) {
                    // Bits 1–2 are filled only when the caller left them zero: 2 when g returns
                    // false, 4 when true. With changed = 16 and g false, changed becomes 18, and
                    // 18 and 0x13 = 18 makes the test below false.
                    changed = changed or if (!composer.g(padding)) 2 else 4
                }
                if (composer.K(changed and 1, (changed and 0x13) != 18)) {
                    var sheetState: r5_2 = scaffold.sheetState
                    // Inlined default-argument check; the mask is a constant
                    if ((2 and 1) != 0) {
                        sheetState = v4_2.s(null, composer, 7)
                    }
                    var snackbarSlot = composer.H()
                    if (snackbarSlot == empty) {
                        snackbarSlot = E5_2()
                        composer.f0(snackbarSlot)
                    }
                    val snackbarState = snackbarSlot as E5_2
                    // `or` evaluates both g calls every time, unlike `||`.
                    val stateChanged = composer.g(sheetState) or composer.g(snackbarState)
                    var scaffoldSlot = composer.H()
                    // A new B0.c0_2 is built when either state reports a change or the slot is
                    // still empty.
                    if (stateChanged || scaffoldSlot == empty) {
                        scaffoldSlot = B0.c0_2(sheetState, snackbarState)
                        composer.f0(scaffoldSlot)
                    }
                    val scaffoldState = scaffoldSlot as B0.c0_2
                    val containerColor = (composer.k(ThemeLocals.colors) as AppColors).sheetContainer
                    val sheetShape = (composer.k(ThemeLocals.shapes) as AppShapes).sheet
                    val density = composer.k(q1.p0_2.h) as M1.c_2
                    // Top corner radius of the theme's sheet shape, resolved once and remembered
                    var cornerSlot = composer.H()
                    // Shape and density are read only on this empty-slot path, so later changes to
                    // either do not replace the stored radius.
                    if (cornerSlot == empty) {
                        val cornerSize = sheetShape.a
                        // floatToRawIntBits(0.0f) is 0, so both 32-bit halves are zero and the
                        // packed argument is 0L.
                        val zeroBits = java.lang.Float.floatToRawIntBits(0.0f).toLong()
                        val radius = density.O(
                            cornerSize.a(
                                (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL) or (zeroBits shl 32),
                                density
                            )
                        )
                        cornerSlot = M1.f_2(radius)
                        composer.f0(cornerSlot)
                    }
                    val cornerRadius = (cornerSlot as M1.f_2).X
                    // The collapsed target is 0f, so the corners flatten when expanded is false.
                    // 384 and 10 are passed the same way to all three animations.
                    val animatedCorner = a0.i.a(
                        if (expanded) cornerRadius else 0f, null, "BottomSheetScaffold.sheetCornerSize", composer, 384, 10
                    )
                    val elevation: Float
                    if (expanded) {
                        // Each branch opens U with its own integer and closes with p(false), so
                        // either path leaves the bracket balanced.
                        composer.U(1920988101)
                        elevation = (composer.k(ThemeLocals.elevations) as AppElevations).raised
                        composer.p(false)
                    } else {
                        composer.U(1921039685)
                        elevation = (composer.k(ThemeLocals.elevations) as AppElevations).flat
                        composer.p(false)
                    }
                    val animatedElevation = a0.i.a(
                        elevation, null, "BottomSheetScaffold.shadowElevation", composer, 384, 10
                    )
                    val animatedPeek = a0.i.a(
                        (scaffold.peekHeight.value as M1.f_2).X, null, "BottomSheetScaffold.sheetPeekHeight",
                        composer, 384, 10
                    )
                    val sheetModifier = SheetModifierElement()
                    val peekHeight = (animatedPeek.value as M1.f_2).X
                    val shadowElevation = (animatedElevation.value as M1.f_2).X
                    val topStart = (animatedCorner.value as M1.f_2).X
                    val topEnd = (animatedCorner.value as M1.f_2).X
                    val bottom = 0f
                    // Only the two top corners follow the animated radius; the bottom two stay at
                    // 0.
                    val shape = s0.g_2(s0.c_2(topStart), s0.c_2(topEnd), s0.c_2(bottom), s0.c_2(bottom))
                    // sheetContent and bodyContent are each wrapped with the same padding, but in
                    // opposite argument order to ScaffoldContentLambda.
                    v4_2.b(
                        M0.i.d(1144998174, ScaffoldContentLambda(sheetContent, padding), composer),
                        sheetModifier, scaffoldState, peekHeight, 4096f, shape, containerColor, 0L, 0.0f,
                        shadowElevation, SheetSingletons.dragHandle, false, null, 0L, 0L,
                        M0.i.d(1523492212, ScaffoldContentLambda(padding, bodyContent), composer),
                        composer, 24582
                    )
                } else {
                    composer.N()
                }
            }

            else -> {
                val items = content as ListModel
                val onSelect = state as Function1<*, *>
                val onDismiss = extra as Function0<*>
                val padding = arg1 as k0.f0_2
                val composer = arg2 as E0.q_2
                var changed = arg3 as Int
                if ((changed and 6) == 0) {
                    // Same bit fill as kind 1, written with the test the other way round.
                    changed = changed or if (composer.g(padding)) 4 else 2
                }
                if (composer.K(changed and 1, (changed and 0x13) != 18)) {
                    val listModifier = k0.d_2.g(k0.C0_2.a(androidx.compose.foundation.layout.d_2.c, padding))
                    // `or` keeps all four checks running on every call. A change in any one of
                    // them rebuilds ListContentLambda.
                    val inputsChanged = composer.i(items) or composer.h(expanded) or
                        composer.g(onSelect) or composer.g(onDismiss)
                    var contentSlot = composer.H()
                    if (inputsChanged || contentSlot == empty) {
                        contentSlot = ListContentLambda(items, expanded, onSelect, onDismiss)
                        composer.f0(contentSlot)
                    }
                    E2_2.a(
                        listModifier, null, padding, null, null, null, false, null,
                        contentSlot as Function1<Any?, Unit>, composer, (changed shl 6) and 0x380, 506
                    )
                } else {
                    composer.N()
                }
            }
        }
        return Unit
    }
}
