package app.branding

import E0.q_2
import app.charging.LazyListContent
import app.model.ProviderDetails
import app.ui.components.ComposeComponents
import work.result.ScreenState
import work.result.Success
import java.util.Optional
import k0.C0_2
import k0.f0_2
import k0.t_2
import m0.y_2

/**
 * Content lambdas: a lazy list padded by the content padding, and a single list item.
 */
class PaddedContentLambda : (Any?, Any?, Any?) -> Unit {
    /**
     * 0 draws the lazy list padded by the content padding. 1 draws a single column item.
     */
    val caseIndex: Int
    val viewModel: ScreenState
    val controller: Q3.i
    val flag: Boolean
    val items: Jc.b_2<*>

    constructor(viewModel: ScreenState, controller: Q3.i, flag: Boolean, items: Jc.b_2<*>) {
        caseIndex = 0
        this.viewModel = viewModel
        this.controller = controller
        this.flag = flag
        this.items = items
    }

    /**
     * The two constructors differ only in parameter order, and that order alone picks caseIndex.
     */
    constructor(controller: Q3.i, flag: Boolean, items: Jc.b_2<*>, viewModel: ScreenState) {
        caseIndex = 1
        this.controller = controller
        this.flag = flag
        this.items = items
        this.viewModel = viewModel
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (caseIndex) {
            0 -> {
                val contentPadding = p1 as f0_2
                val composer = p2 as q_2
                var changed = p3 as Int
                // When bits 1 and 2 of changed are both clear, the padding's state is filled in
                // here. The value is 4 if g reports a change and 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(contentPadding)) 4 else 2
                }
                // The body is skipped only when the masked bits equal 18, for example unchanged
                // padding (2) together with bit 16.
                if (composer.K(changed and 1, (changed and 0x13) != 18)) {
                    val listState = y_2.a(0, 3, composer)
                    val modifier = k0.d_2.g(C0_2.a(androidx.compose.foundation.layout.d_2.c, contentPadding))
                    val uiState = viewModel
                    var invalid = composer.i(uiState)
                    val item = controller
                    invalid = invalid or composer.g(item)
                    val selected = flag
                    invalid = invalid or composer.h(selected)
                    val list = items
                    invalid = invalid or composer.i(list)
                    var content = composer.H()
                    // A new LazyListContent is built and stored with f0 when any of the four
                    // inputs changed, or when the slot still holds E0.m_2.a. Otherwise the stored
                    // content is reused.
                    if (invalid || content === E0.m_2.a) {
                        val listContent = LazyListContent(uiState, item, selected, list, 1)
                        composer.f0(listContent)
                        content = listContent
                    }
                    ComposeComponents.ContentBox(modifier, listState, contentPadding, null, null, null, false, null,
                        content as (Any?) -> Unit, composer, changed shl 6 and 0x380, 504)
                } else {
                    composer.N()
                }
            }
            else -> {
                val composer = p2 as q_2
                val changed = p3 as Int
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    // Column layout node
                    val measurePolicy = t_2.a(k0.j.c, Q0.c_2.m, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val modifier = Q0.a_2.c(composer, Q0.o_2.b)
                    val factory = p1.k_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    E0.c_2.o(composer, measurePolicy, p1.k_2.f)
                    E0.c_2.o(composer, localMap, p1.k_2.e)
                    val setKeyHash = p1.k_2.g
                    if (composer.O || composer.H() != compositeKeyHash) {
                        H3.G_2.t(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    E0.c_2.o(composer, modifier, p1.k_2.d)
                    // For this branch, viewModel must be a Success holding an Optional. An empty
                    // Optional passes a null provider.
                    val data = (viewModel as Success).data as Optional<ProviderDetails>
                    val provider = data.orElse(null)
                    BrandingScreens.ContractRow(controller, flag, items, provider, composer, 6)
                    composer.p(true)
                } else {
                    composer.N()
                }
            }
        }
    }
}
