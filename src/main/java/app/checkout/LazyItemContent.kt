package app.checkout

import E0.q_2
import Oc.z
import Q0.r_2
import android.net.Uri
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.actions.ItemActionLambda
import app.customer.CustomerProfile
import app.customer.ProfileOption
import app.customer.ProfileSummary
import app.dispatch.EventLambda
import app.filter2.FilterLambda
import app.filter2.FilterListState
import app.filter3.FilterState
import app.filter3.ProfileItem
import app.profile.ProfileSectionsKt
import app.selection.SelectionSingletons
import app.theme.AppColors
import app.theme.AppElevation
import app.theme.ThemeUtils
import app.ui.SelectionItemState
import app.ui.StationUiKt
import app.ui.components.CallbackMapper
import app.ui.components.FormInput
import app.ui.components.LambdaDispatch
import app.ui.components.MaterialComponentsKt
import app.ui2.CustomerScreenHelper
import app.ui2.LivingIconKt
import d1.f_2
import de.syletec.ladeapp.model.CustomerType
import k0.C0_2
import k0.f0_2
import kotlin.coroutines.EmptyCoroutineContext

/**
 * caseIndex picks which content is drawn, and capturedA, capturedB and scope must hold the types
 * cast for that case. A mismatch throws ClassCastException when invoke runs.
 */
class LazyItemContent(val caseIndex: Int, val capturedA: Any?, val capturedB: Any?) : Function3<Any, q_2, Int, Unit> {
    override fun invoke(scope: Any, composer: q_2, changed: Int) {
        val empty = E0.m_2.a
        val modifier = Q0.o_2.b
        when (caseIndex) {
            0 -> {
                val customerTypeInput = capturedA as FormInput
                val formInput = capturedB as FormInput
                // The body runs unless changed masked with 0x11 equals 16, meaning bit 4 is set
                // and bit 0 is clear. Otherwise composer.N() is called instead.
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    val customerType = customerTypeInput.valueProvider.invoke() as CustomerType
                    CustomerTypeSelectionKt.CustomerTypeSelection(customerType, formInput, null, composer, 0)
                } else {
                    composer.N()
                }
            }
            1 -> {
                val listState = capturedA as m0.v_2
                val listScreenState = capturedB as FilterListState
                val contentPadding = scope as f0_2
                var flags = changed
                // When bits 1 and 2 are both clear, the padding's own change check fills them in:
                // 4 if composer.g(contentPadding) is true, 2 if not.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.g(contentPadding)) 4 else 2
                }
                // 0x13 keeps bits 0, 1 and 4. The value 18 means bit 0 is clear, bit 1 is set (the
                // value written when the padding check is false) and bit 4 is set.
                if (composer.K(flags and 1, (flags and 0x13) != 18)) {
                    val listModifier = k0.d_2.g(C0_2.a(androidx.compose.foundation.layout.d_2.c, contentPadding))
                    val stateChanged = composer.g(listScreenState)
                    var content = composer.H()
                    // The lambda is rebuilt only when listScreenState changed or the slot still
                    // holds the empty sentinel. Otherwise the stored instance is reused.
                    if (stateChanged || content === empty) {
                        content = FilterLambda(listScreenState, 0)
                        composer.f0(content)
                    }
                    // Shifting by 6 and masking with 0x380 moves bits 1 to 3 up to bits 7 to 9. A
                    // padding flag of 4 becomes 256 and a flag of 2 becomes 128.
                    K5.E2_2.a(listModifier, listState, contentPadding, null, null, null, false, null,
                        content as Function1<Any?, Unit>, composer, (flags shl 6) and 0x380, 504)
                } else {
                    composer.N()
                }
            }
            2 -> {
                val filterState = capturedA as FilterState
                val onClick = capturedB as Function0<Unit>
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    // An empty filter list yields false, so the chip shows as unselected.
                    val anySelected = filterState.allFilters.any { it.selected.value }
                    MaterialComponentsKt.SelectableChip(h4.g_2.b(2131952853, composer), K5.D_2.a(), anySelected, onClick, null,
                        true, false, (composer.k(ThemeUtils.LocalElevation) as AppElevation).level, 0.0f, composer, 196608, 336)
                } else {
                    composer.N()
                }
            }
            3 -> {
                val filterItem = capturedA as ProfileItem
                val filterState = capturedB as FilterState
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    val label = filterItem.label.invoke(composer.k(AndroidCompositionLocals_androidKt.b)) as String
                    // The selection state is read from the state's own copy of the item.
                    val current = filterState.allFilters.first { filterItem.id == it.id }
                    val selected = current.selected.value
                    val icon = filterItem.icon
                    val level = (composer.k(ThemeUtils.LocalElevation) as AppElevation).level
                    val dependenciesChanged = composer.g(filterState) or composer.i(filterItem)
                    var onClick = composer.H()
                    if (dependenciesChanged || onClick === empty) {
                        onClick = ItemActionLambda(7, filterState, filterItem)
                        composer.f0(onClick)
                    }
                    MaterialComponentsKt.SelectableChip(label, icon, selected, onClick as Function0<Unit>, null, false, false,
                        level, 0.0f, composer, 0, 368)
                } else {
                    composer.N()
                }
            }
            4 -> {
                val listState = capturedA as m0.v_2
                val filterState = capturedB as FilterState
                val contentPadding = scope as f0_2
                var flags = changed
                if ((flags and 6) == 0) {
                    // This is the same rule as case 1 with the condition inverted: 4 when the
                    // padding check is true, else 2.
                    flags = flags or if (!composer.g(contentPadding)) 2 else 4
                }
                if (composer.K(flags and 1, (flags and 0x13) != 18)) {
                    val listModifier = k0.d_2.g(C0_2.a(androidx.compose.foundation.layout.d_2.c, contentPadding))
                    val stateChanged = composer.g(filterState)
                    var content = composer.H()
                    if (stateChanged || content === empty) {
                        content = FilterLambda(filterState, 2)
                        composer.f0(content)
                    }
                    K5.E2_2.a(listModifier, listState, contentPadding, null, null, null, false, null,
                        content as Function1<Any?, Unit>, composer, (flags shl 6) and 0x380, 504)
                } else {
                    composer.N()
                }
            }
            5 -> {
                val uri = capturedA as Uri
                val onResult = capturedB as Function1<*, *>
                val contentPadding = scope as f0_2
                var flags = changed
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.g(contentPadding)) 4 else 2
                }
                if (composer.K(flags and 1, (flags and 0x13) != 18)) {
                    var scopeSlot = composer.H()
                    // There is no dependency check here. The coroutine scope is created once, and
                    // the same instance is reused on every later pass.
                    if (scopeSlot === empty) {
                        scopeSlot = E0.L_2.h(EmptyCoroutineContext, composer)
                        composer.f0(scopeSlot)
                    }
                    val coroutineScope = scopeSlot as z
                    val listModifier = k0.d_2.g(C0_2.a(androidx.compose.foundation.layout.d_2.c, contentPadding))
                    // The content lambda captures the scope, so it is also rebuilt if the scope
                    // instance differs.
                    val dependenciesChanged = composer.i(uri) or composer.i(coroutineScope) or composer.g(onResult)
                    var content = composer.H()
                    if (dependenciesChanged || content === empty) {
                        content = LambdaDispatch(uri, coroutineScope, onResult, 20)
                        composer.f0(content)
                    }
                    K5.E2_2.a(listModifier, null, contentPadding, null, null, null, false, null,
                        content as Function1<Any?, Unit>, composer, (flags shl 6) and 0x380, 506)
                } else {
                    composer.N()
                }
            }
            6 -> {
                val profile = capturedA as CustomerProfile
                val onLinkClick = capturedB as Function1<*, *>
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    val link = profile.contact.link
                    // Without a link, neither the link item nor the 24-unit spacer below it is
                    // emitted.
                    if (link != null) {
                        composer.U(616113287)
                        val dependenciesChanged = composer.g(onLinkClick) or composer.g(link)
                        var onClick = composer.H()
                        if (dependenciesChanged || onClick === empty) {
                            onClick = EventLambda(1, link, onLinkClick)
                            composer.f0(onClick)
                        }
                        ProfileSectionsKt.LinkItem(link, onClick as Function0<Unit>, composer, 0)
                        k0.d_2.b(composer, androidx.compose.foundation.layout.d_2.c(modifier, 24f))
                    } else {
                        composer.U(613731371)
                    }
                    // Each branch opens one group under its own key, and this single call closes
                    // whichever was opened. Both branches must therefore open exactly one group.
                    composer.p(false)
                } else {
                    composer.N()
                }
            }
            7 -> {
                val summary = capturedA as ProfileSummary
                val onClick = capturedB as Function0<Unit>
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    ProfileSectionsKt.SummaryItem(summary, onClick, null, composer, 0)
                    k0.d_2.b(composer, androidx.compose.foundation.layout.d_2.c(modifier, 24f))
                } else {
                    composer.N()
                }
            }
            8 -> {
                val profile = capturedA as CustomerProfile
                val title = capturedB as String
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    val details = profile.details
                    ProfileSectionsKt.DetailItem(title, profile.content, details, null, composer, 0)
                    k0.d_2.b(composer, androidx.compose.foundation.layout.d_2.c(modifier, 24f))
                } else {
                    composer.N()
                }
            }
            9 -> {
                val onSelect = capturedA as Function1<*, *>
                val selectedOption = capturedB as ProfileOption
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    // selectedOption is non-null after the cast, so exactly one entry is marked
                    // selected.
                    val items = K5.Q2_2.b(ProfileOption.entries.map { option -> SelectionItemState(option, selectedOption == option) })
                    val horizontalPadding = 16f
                    val listModifier = androidx.compose.foundation.layout.a_2.o(modifier, horizontalPadding, 12f, horizontalPadding, 4f)
                        .d(androidx.compose.foundation.layout.d_2.a)
                    val callbackChanged = composer.g(onSelect)
                    var onItemSelect = composer.H()
                    if (callbackChanged || onItemSelect === empty) {
                        onItemSelect = CallbackMapper(9, onSelect)
                        composer.f0(onItemSelect)
                    }
                    StationUiKt.SelectionList(items, onItemSelect as Function1<Any?, Unit>, listModifier, 1, null,
                        SelectionSingletons.optionLabel, composer, 199680, 16)
                } else {
                    composer.N()
                }
            }
            10 -> {
                val text = capturedA as String?
                val labels = capturedB as List<Pair<String, f_2>>
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    // A null text skips only the icon line. The label chips below are still drawn.
                    if (text != null) {
                        composer.U(-718851815)
                        val icon = LivingIconKt.getLivingIcon()
                        MaterialComponentsKt.IconText(text, (composer.k(ThemeUtils.LocalColors) as AppColors).secondary, null, icon, composer, 0)
                    } else {
                        composer.U(-725650549)
                    }
                    composer.p(false)
                    // One chip is drawn per pair, in list order, and an empty list draws none.
                    for ((label, icon) in labels) {
                        MaterialComponentsKt.LabelChip(label, null, 0L, 0L, icon, composer, 0, 14)
                    }
                } else {
                    composer.N()
                }
            }

            else -> {
                // This branch is taken for every caseIndex outside 0 to 10.
                val onClick = capturedA as Function0<Unit>
                val baseModifier = capturedB as r_2
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    CustomerScreenHelper.ActionButton(onClick, androidx.compose.foundation.layout.a_2.p(baseModifier, 0.0f, 16f, 0.0f, 0.0f, 13), composer, 48)
                } else {
                    composer.N()
                }
            }
        }
    }

}
