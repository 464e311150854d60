package app.ui.components

import K5.z3_2
import actions.PairAction
import badges.BadgeOption
import badges.BadgeViewModel
import callbacks.StateCallback
import content.EntryIcon
import details.DetailsContent
import filters.FilterItem
import handlers.ClickHandler
import links.LinksViewModel
import media.Images
import model.LinkEntry
import model.ProviderItem
import p1.k_2
import providers.ProviderViewModel
import rows.RowContent
import app.theme.AppColors
import theme.AppDimens
import theme.ThemeLocals

/**
 * A single lambda class serves several list and pager slots, and kind picks the branch. Each
 * branch casts state, arg and value to its own types, so a kind must always be paired with the
 * matching arguments.
 */
@Suppress("UNCHECKED_CAST")
class ItemContentLambda(
    val kind: Int,
    val state: Any?,
    val arg: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, value: Any?, rawComposer: Any?, rawChanged: Any?): Any = when (kind) {
        0 -> {
            // Indicator dot: narrower when the page lies outside the visible part of the list
            val pagerState = state as p0.H_2
            val controller = arg as m0.v_2
            val index = value as Int
            val composer = rawComposer as E0.q_2
            var c = rawChanged as Int
            // When the caller leaves bits 0x30 unset, they are filled from composer.e(index): 32
            // when it returns true, 16 otherwise.
            if ((c and 0x30) == 0) {
                c = c or if (composer.e(index)) 32 else 16
            }
            // The second argument is false only when bits 0x91 equal exactly 0x90, meaning bit 0
            // is clear and the index bits read 16 with 0x80 set.
            if (composer.K(c and 1, (c and 0x91) != 144)) {
                val activeBadgeColor: Long
                if (pagerState.j() == index) {
                    // The two branches use different keys, and the single p(false) after the if
                    // pairs with whichever U ran.
                    composer.U(1911680783)
                    activeBadgeColor = (composer.k(ThemeLocals.colors) as AppColors).accent
                } else {
                    composer.U(1911681622)
                    activeBadgeColor = (composer.k(ThemeLocals.colors) as AppColors).indicatorInactive
                }
                composer.p(false)
                val currentPage = pagerState.j()
                var remembered = composer.H()
                // The object is built only while composer.H() returns E0.m_2.a. Later passes reuse
                // the stored one, so the lambda is not rebuilt on every pass.
                if (remembered === E0.m_2.a) {
                    remembered = E0.c_2.i(ListIndexLambda(controller, 0))
                    composer.f0(remembered)
                }
                val pageSize = remembered as E0.f1_2<*>
                val step = pc.e_2.J(controller.g().k) as m0.g_2?
                val targetMultiplier = if (step != null) (step as m0.n_2).a else 0
                val widthMultiplier: Float = if (index != currentPage) {
                    val start = (pageSize.getValue() as Number).toInt() + 1
                    if (index > targetMultiplier - 1 || start > index) 6f else 8f
                } else {
                    8f
                }
                val animatedWidth = a0.i.a(widthMultiplier, null, null, composer, 0, 14)
                k0.p_2.a(
                    androidx.compose.foundation.layout.d_2.l(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.a_2.l(Q0.o_2.b, 8f),
                            activeBadgeColor,
                            s0.h_2.a,
                        ),
                        (animatedWidth.getValue() as M1.f_2).X,
                    ),
                    composer, 0,
                )
            } else {
                composer.N()
            }
            Unit
        }
        1 -> {
            // Unlike the other kinds, this branch has no skip check and always emits its content.
            val apps = state as Jc.b_2<*>
            val selectedState = arg as E0.e0_2<*>
            val page = value as Int
            val composer = rawComposer as E0.q_2
            val ch = rawChanged as Int
            val chipModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.c,
                (composer.k(ThemeLocals.colors) as AppColors).pageBackground,
                X0.H_2.a,
            )
            val iconModifier = chipModifier.d(z6.c_2.a(Q0.o_2.b, drawing.Q_2.b))
            val boxPolicy = k0.p_2.d(Q0.c_2.a, false)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materialized = Q0.a_2.c(composer, iconModifier)
            val factory = k_2.b
            // The node must be created or reused before its policy, locals, key hash and modifier
            // are written in this order. The p(true) at the end closes it.
            composer.Y()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.i0()
            }
            E0.c_2.o(composer, boxPolicy, k_2.f)
            E0.c_2.o(composer, localMap, k_2.e)
            val setCompositeKeyHash = k_2.g
            if (composer.O || composer.H() != compositeKeyHash) {
                H3.G_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            E0.c_2.o(composer, materialized, k_2.d)
            // The cached item is recomputed when the page bits mark a change, when
            // composer.e(page) reports one, or when apps differs.
            val invalid = (((ch and 0x70) xor 0x30) > 32 && composer.e(page) || (ch and 0x30) == 32) or
                composer.g(apps)
            var appItem = composer.H()
            if (invalid || appItem === E0.m_2.a) {
                // Pages may run past the list, and the modulo wraps them: page 7 with 3 apps shows
                // item 1. An empty list throws ArithmeticException here.
                appItem = apps.get(page % apps.size) as String
                composer.f0(appItem)
            }
            val imageUrl = appItem as String
            val imageModifier = androidx.compose.foundation.layout.b_2.a.a(Q0.o_2.b, Q0.c_2.e)
                .d(androidx.compose.foundation.layout.d_2.a)
            val stateChanged = composer.g(selectedState)
            var onClick = composer.H()
            // The callback is kept across passes and is rebuilt only when selectedState differs.
            if (stateChanged || onClick === E0.m_2.a) {
                onClick = StateCallback(selectedState, 1)
                composer.f0(onClick)
            }
            Images.pagerImage(0, composer, imageModifier, imageUrl, onClick as Function1<Any?, Unit>)
            composer.p(true)
            Unit
        }
        2 -> {
            val providers = state as Jc.b_2<*>
            val viewModel = arg as ProviderViewModel
            val position = value as Int
            val composer = rawComposer as E0.q_2
            var c = rawChanged as Int
            if ((c and 0x30) == 0) {
                c = c or if (composer.e(position)) 32 else 16
            }
            if (composer.K(c and 1, (c and 0x91) != 144)) {
                val provider = providers.get(position) as ProviderItem
                val providerId = provider.id
                // A provider shows as checked while its id is in the view model's selected ids.
                val isChecked = (viewModel.selection.selectedIds as O0.p_2<*>).contains(providerId)
                val name = provider.name
                val spacing = (composer.k(ThemeLocals.dimens) as AppDimens).spacing
                // The click action captures both the view model and the provider, so a change in
                // either must rebuild it.
                val invalid = composer.i(viewModel) or composer.i(provider)
                var onClick = composer.H()
                if (invalid || onClick === E0.m_2.a) {
                    onClick = PairAction(10, viewModel, provider)
                    composer.f0(onClick)
                }
                Components.selectableItem(
                    name, null, isChecked, onClick as Function0<Unit>, null, false, false, spacing, 0f,
                    composer, 100663344, 112,
                )
            } else {
                composer.N()
            }
            Unit
        }
        3 -> {
            val category = state as BadgeViewModel
            val items = arg as E0.f1_2<*>
            val position = value as Int
            val composer = rawComposer as E0.q_2
            var c = rawChanged as Int
            if ((c and 0x30) == 0) {
                c = c or if (composer.e(position)) 32 else 16
            }
            if (composer.K(c and 1, (c and 0x91) != 144)) {
                val badge = (items.getValue() as List<*>).get(position) as BadgeOption
                val selected = badge.selected
                val title = badge.title
                val spacing = (composer.k(ThemeLocals.dimens) as AppDimens).spacing
                // It is rebuilt when either the view model or this badge changes, so the click
                // never acts on a stale option.
                val invalid = composer.i(category) or composer.i(badge)
                var onClick = composer.H()
                if (invalid || onClick === E0.m_2.a) {
                    onClick = PairAction(17, category, badge)
                    composer.f0(onClick)
                }
                Components.selectableItem(
                    title, null, selected, onClick as Function0<Unit>, null, false, false, spacing, 0f,
                    composer, 100663344, 112,
                )
            } else {
                composer.N()
            }
            Unit
        }
        4 -> {
            val links = state as List<*>
            val viewModel = arg as LinksViewModel
            val position = value as Int
            val composer = rawComposer as E0.q_2
            var c = rawChanged as Int
            if ((c and 0x30) == 0) {
                // The test is inverted but gives the same bits as the other branches: 32 when
                // composer.e is true, 16 otherwise.
                c = c or if (!composer.e(position)) 16 else 32
            }
            if (composer.K(c and 1, (c and 0x91) != 144)) {
                val link = links.get(position) as LinkEntry
                val label = M0.i.d(-1254764976, EntryIcon(link, 2), composer)
                // The first and last flags are passed to groupedItem for the items at both ends of
                // the list.
                val isFirst = position == 0
                val isLast = position == z3_2.f(links)
                val itemModifier = androidx.compose.foundation.layout.a_2.n(Q0.o_2.b, 16f, 0.0f, 2)
                // The handler captures the view model and this link, and is replaced when either
                // changes.
                val invalid = composer.g(viewModel) or composer.i(link)
                var onClick = composer.H()
                if (invalid || onClick === E0.m_2.a) {
                    onClick = ClickHandler(6, viewModel, link)
                    composer.f0(onClick)
                }
                ListItems.groupedItem(
                    itemModifier, onClick as Function0<Unit>, isFirst, isLast, false, false, false, null, null,
                    M0.i.d(-545874032, RowContent(15, label, link), composer), composer, 805306374, 496,
                )
            } else {
                composer.N()
            }
            Unit
        }
        5 -> {
            val filters = state as Jc.b_2<*>
            val onCardClick = arg as Function1<*, *>
            val position = value as Int
            val composer = rawComposer as E0.q_2
            var holder = rawChanged as Int
            if ((holder and 0x30) == 0) {
                holder = holder or if (composer.e(position)) 32 else 16
            }
            if (composer.K(holder and 1, (holder and 0x91) != 144)) {
                val card = filters.get(position) as FilterItem
                val title = card.title
                // A new onCardClick or a different card replaces the cached handler.
                val invalid = composer.g(onCardClick) or composer.i(card)
                var onClick = composer.H()
                if (invalid || onClick === E0.m_2.a) {
                    onClick = ClickHandler(11, onCardClick, card)
                    composer.f0(onClick)
                }
                Components.clickableItem(title, onClick as Function0<Unit>, null, composer, 48)
            } else {
                composer.N()
            }
            Unit
        }
        else -> {
            val cardColor = state as CardColors
            val textColor = arg as CardColors
            val visible = value as Boolean
            val composer = rawComposer as E0.q_2
            // Each branch opens its own keyed group so toggling visible does not mix slots. The
            // p(false) below closes either one.
            if (visible) {
                composer.U(-848761266)
                DetailsContent.show(cardColor, textColor, composer, 0)
            } else {
                composer.U(-855907758)
            }
            composer.p(false)
            Unit
        }
    }
}
