/*
 * Provides composable pieces for a search and map screen, written directly against the Composer,
 * plus a helper that draws into a shared offscreen bitmap. ModalHost remembers a position provider
 * built from an alignment and an offset provider, then passes it with the content to its host
 * call. DirectionalOffsetBox works out which side its handle sits on and feeds that alignment and
 * its content into ModalHost. SearchScreen resolves default window insets and hands its inputs to
 * SearchBarContent under a fadeIn-based transition; ProfileAvatar picks a badge color and
 * remembers its description semantics. The five composables pack change flags into dirty ints,
 * skip when nothing changed and register restart lambdas.
 */
package app.ui2

import android.graphics.Bitmap
import app.avatar.ProfileAvatarRestart
import app.filter.ProfileDescriptionSemantics
import app.filter.ProfileStateMappings
import app.filter.QuickFilterState
import app.filter.SearchBarContent
import app.filter.SearchScreenRestart
import app.map3.FullName
import app.map3.ProfileState
import app.charge.ui.PropertyGetter
import places.PlaceResult
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeUtils
import app.ui.components.ComposeComponents
import work.result.ScreenState
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import app.theme.neutral
import app.theme.accent
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.animation.fadeIn

const val DEFAULT_VALUE = 0

fun ModalHost(offsetProvider: x0.k_2, alignment: Alignment, content: ComposableLambda, composer: Composer, changed: Int) {
    composer.startRestartGroup(476043083)
    // Slot 0 is compared only when the caller left it empty. Bit 8 of changed selects instance
    // comparison instead of equality for offsetProvider.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(offsetProvider) else composer.changedInstance(offsetProvider)) 4 else 2) or changed
    } else {
        changed
    }
    // Alignment (slot 1) and content (slot 2) likewise keep the caller's bits when present.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(alignment)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
    }
    // 0x93 masks the force bit and the unchanged bits of slots 0 to 2; 146 means all three are
    // unchanged.
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // The provider is rebuilt when alignment reports changed (32) or when offsetProvider does.
        // offsetProvider counts as changed through its slot value 4, or, when bit 8 marks instance
        // comparison, through a fresh composer check.
        val invalid = ((dirty and 0x70) == 32) or
            ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.changed(offsetProvider)))
        // Composer.Empty means nothing is stored at this slot yet, so the first composition always
        // builds and remembers the provider.
        var positionProvider = composer.rememberedValue()
        if (invalid || positionProvider === Composer.Empty) {
            positionProvider = x0.j(alignment, offsetProvider)
            composer.updateRememberedValue(positionProvider)
        }
        // Content's slot moves from bits 7 to 9 up to bits 10 to 12 through shl 3. Example:
        // changed content (256) arrives as 2048.
        Q1.l_2.a(
            positionProvider as x0.j, null, Q1.x_2(false, Q1.y_2.Inherit, false), content, composer,
            ((dirty shl 3) and 0x1c00) or 0x180, 2
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(B0.F_2(offsetProvider, alignment, content, changed, 13))
    }
}

fun SearchScreen(
    isSearchOpen: Boolean,
    isSearchFocused: Boolean,
    isFilterVisible: Boolean,
    isMapVisible: Boolean,
    fullName: FullName?,
    onSearchActivated: () -> Unit,
    onSearchClosed: () -> Unit,
    onProfileClicked: () -> Unit,
    updateSearchQuery: (String) -> Unit,
    onSearch: (String) -> Unit,
    query: String,
    placeResult: PlaceResult?,
    quickFilter: QuickFilterState,
    isMapSelected: Boolean,
    mapSelectionState: PropertyGetter,
    stationDetail: ScreenState,
    onShowAllFiltersClicked: () -> Unit,
    onQuickFilterClicked: (Int) -> Unit,
    profileState: ProfileState,
    modifier: Modifier?,
    windowInsets: WindowInsets?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1298890296)
    // isSearchOpen through onSearch fill slots 0 to 9. Values are compared by equality, lambdas by
    // instance.
    var dirty = changed or (if (composer.changed(isSearchOpen)) 4 else 2)
    dirty = dirty or (if (composer.changed(isSearchFocused)) 32 else 16)
    dirty = dirty or (if (composer.changed(isFilterVisible)) 256 else 128)
    dirty = dirty or (if (composer.changed(isMapVisible)) 2048 else 1024)
    dirty = dirty or (if (composer.changed(fullName)) 16384 else 8192)
    dirty = dirty or (if (composer.changedInstance(onSearchActivated)) 131072 else 65536)
    dirty = dirty or (if (composer.changedInstance(onSearchClosed)) 1048576 else 524288)
    dirty = dirty or (if (composer.changedInstance(onProfileClicked)) 8388608 else 4194304)
    dirty = dirty or (if (composer.changedInstance(updateSearchQuery)) 67108864 else 33554432) or
        (if (composer.changedInstance(onSearch)) 536870912 else 268435456)
    // query through profileState fill slots 0 to 8, with profileState compared by ordinal.
    // 0x30000000 fills slot 9 with its unchanged bit set, so that slot never forces execution on
    // its own.
    val dirty1 = 0x30000000 or (if (!composer.changed(query)) 2 else 4) or (if (composer.changedInstance(placeResult)) 32 else 16) or
        (if (composer.changed(quickFilter)) 256 else 128) or
        (if (composer.changed(isMapSelected)) 2048 else 1024) or (if (composer.changed(mapSelectionState)) 16384 else 8192) or
        (if (composer.changedInstance(stationDetail)) 131072 else 65536) or
        (if (composer.changedInstance(onShowAllFiltersClicked)) 1048576 else 524288) or
        (if (composer.changedInstance(onQuickFilterClicked)) 8388608 else 4194304) or
        (if (composer.changed(profileState.ordinal)) 67108864 else 33554432)
    val insets: WindowInsets?
    if (composer.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378, dirty and 1)) {
        // When bit 0 of changed is set and the stored defaults are still valid, the defaults group
        // is skipped and windowInsets is used as given. Otherwise a null windowInsets is replaced
        // by a value read through the composer.
        composer.startDefaults()
        val resolvedInsets: WindowInsets?
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            resolvedInsets = windowInsets
        } else {
            resolvedInsets = windowInsets ?: k0.c_2.e(composer).g
        }
        composer.endDefaults()
        val exitTransition = Z.K_2.b
        // The first argument is !isSearchFocused, so it turns false whenever isSearchFocused is
        // true. fadeIn builds the enter side, and SearchBarContent receives every input plus the
        // resolved insets.
        androidx.compose.animation.b_2.c(
            !isSearchFocused, null, fadeIn().a(Z.E_2.h(3)), exitTransition, null,
            composableLambda(composer,
                -1266012176, true,
                SearchBarContent(
                    isFilterVisible, isMapVisible, modifier, resolvedInsets, onSearchActivated, quickFilter,
                    isSearchOpen, isMapSelected, onShowAllFiltersClicked, onQuickFilterClicked, mapSelectionState,
                    stationDetail, query, placeResult, updateSearchQuery, onSearchClosed, onSearch, fullName,
                    profileState, onProfileClicked
                ),
            ),
            composer, 196992, 18
        )
        // The restart gets the resolved insets, so a rerun passes a non-null value and skips the
        // fallback.
        insets = resolvedInsets
    } else {
        composer.skipToGroupEnd()
        insets = windowInsets
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        val restart = SearchScreenRestart(
            isSearchOpen, isSearchFocused, isFilterVisible, isMapVisible, fullName, onSearchActivated,
            onSearchClosed, onProfileClicked, updateSearchQuery, onSearch, query, placeResult, quickFilter,
            isMapSelected, mapSelectionState, stationDetail, onShowAllFiltersClicked, onQuickFilterClicked,
            profileState, modifier, insets, changed
        )
        scope.updateScope(restart)
    }
}

fun ProfileAvatar(
    state: ProfileState,
    onClick: () -> Unit,
    contentDescription: String,
    fullName: FullName,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-429854951)
    // Four slots: state by ordinal, onClick by instance, contentDescription and fullName by
    // equality.
    val dirty = changed or (if (composer.changed(state.ordinal)) 4 else 2) or (if (composer.changedInstance(onClick)) 32 else 16) or
        (if (composer.changed(contentDescription)) 256 else 128) or (if (composer.changed(fullName)) 2048 else 1024)
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        // Any state other than OK marks the avatar as having an issue.
        val hasIssue = state != ProfileState.OK
        val badgeColor: Long
        // The mapping table translates the enum ordinal. Only an entry of 1 selects the accent
        // color; every other value selects the neutral one, and each branch has its own replace
        // group key.
        when (ProfileStateMappings.mapping[state.ordinal]) {
            1 -> {
                composer.startReplaceGroup(-773737730)
                badgeColor = (composer.consume(ThemeUtils.LocalColors) as AppColors).accent.primary
                composer.endReplaceGroup()
            }
            else -> {
                composer.startReplaceGroup(-773736345)
                badgeColor = (composer.consume(ThemeUtils.LocalColors) as AppColors).neutral.tertiary
                composer.endReplaceGroup()
            }
        }
        // The modifier is built from CircleShape and onClick.
        val avatarModifier = androidx.compose.foundation.c_2.c(z6.c_2.a(Modifier, CircleShape), null, onClick, 7)
        // Semantics are rebuilt only on first composition or when contentDescription's slot (bits
        // 7 to 9) reports changed, value 256.
        val invalid = (dirty and 0x380) == 256
        var semantics = composer.rememberedValue()
        if (invalid || semantics === Composer.Empty) {
            semantics = ProfileDescriptionSemantics(contentDescription, 0)
            composer.updateRememberedValue(semantics)
        }
        val semanticsModifier = x1.n_2.a(avatarModifier, false, semantics as ProfileDescriptionSemantics)
        ComposeComponents.ProfileAvatar(
            fullName.firstName, fullName.lastName, semanticsModifier, hasIssue, badgeColor,
            (composer.consume(ThemeUtils.LocalTypography) as AppTypography).label(), composer, 0, 0
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ProfileAvatarRestart(state, onClick, contentDescription, fullName, changed))
    }
}

/**
 * Places a handle on a side derived from expansion, layout direction and rotation, and delegates
 * the positioning to ModalHost.
 */
fun DirectionalOffsetBox(
    offsetProvider: x0.k_2,
    isExpanded: Boolean,
    layoutDirection: ResolvedTextDirection,
    isRotating: Boolean,
    offset: Long,
    staticTopPadding: Float,
    animatedTopPadding: Modifier,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-466280168)
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(offsetProvider) else composer.changedInstance(offsetProvider)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(isExpanded)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(layoutDirection)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(isRotating)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        // offset (slot 4) is never compared; if the caller left that slot empty, it is marked
        // unchanged (0x2000). staticTopPadding's slot 5 is never filled.
        dirty = dirty or 0x2000
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(animatedTopPadding)) 1048576 else 524288)
    }
    var position = offset
    // 0x82493 covers the force bit, slots 0 to 4 and slot 6 (animatedTopPadding); slot 5 takes no
    // part in the skip test.
    if (composer.shouldExecute((0x82493 and dirty) != 533650, dirty and 1)) {
        composer.startDefaults()
        val resolvedDirty: Int
        // Both branches clear slot 4 from the working bits. Only when defaults are not skipped is
        // position set to the constant below.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            resolvedDirty = dirty and 0xe000.inv()
        } else {
            resolvedDirty = dirty and 0xe000.inv()
            // both packed coordinates are NaN, i.e. no position given
            position = 9205357640488583168L
        }
        composer.endDefaults()
        // When expanded, isLeft is true for LTR without rotation or RTL with rotation; when
        // collapsed it is the opposite. Example: collapsed, Ltr, not rotating gives false.
        val isLeft = if (isExpanded) {
            layoutDirection == L1.j.Ltr && !isRotating || layoutDirection == L1.j.Rtl && isRotating
        } else {
            !(layoutDirection == L1.j.Ltr && !isRotating || layoutDirection == L1.j.Rtl && isRotating)
        }
        val handleAlignment = if (isLeft) Q0.a_2.b else Q0.a_2.a
        val providerBits = resolvedDirty and 0xe
        // The infix or evaluates every operand, so composer.changed(isLeft) runs on each execution
        // and keeps its slot current. The semantics are rebuilt when the provider, isExpanded (32)
        // or isLeft changed.
        val invalid = (providerBits == 4 || ((resolvedDirty and 8) != 0 && composer.changedInstance(offsetProvider))) or
            ((resolvedDirty and 0x70) == 32) or composer.changed(isLeft)
        var semantics = composer.rememberedValue()
        if (invalid || semantics === Composer.Empty) {
            semantics = x0.e_2(offsetProvider, isExpanded, isLeft)
            composer.updateRememberedValue(semantics)
        }
        // The semantics are attached to animatedTopPadding; the result goes into the content
        // lambda together with position, isLeft and the offset provider.
        val handleModifier = x1.n_2.a(animatedTopPadding, false, semantics as x0.e_2)
        // View configuration is consumed from a composition local and passed into the content
        // lambda.
        val viewConfiguration = composer.consume(q1.p0_2.s) as q1.Z0_2
        // offsetProvider's slot bits pass through unchanged. 0x180 fills the content slot, so
        // ModalHost skips comparing the freshly built lambda and its skip test reads that slot as
        // unchanged.
        ModalHost(
            offsetProvider, handleAlignment,
            composableLambda(composer, 1365123137, true, x0.c_2(viewConfiguration, position, isLeft, handleModifier, offsetProvider)),
            composer, providerBits or 0x180
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart keeps position, so a rerun carries the value used in this pass.
        val restart2 = x0.d_2(
            offsetProvider, isExpanded, layoutDirection, isRotating, position, staticTopPadding,
            animatedTopPadding, changed
        )
        scope.updateScope(restart2)
    }
}

/**
 * Here changed and composer come first. modifier is slot 0, onClick slot 1 and isLoading slot 2.
 */
fun ClickableFooter(changed: Int, composer: Composer, modifier: Modifier, onClick: () -> Unit, isLoading: Boolean) {
    composer.startRestartGroup(2111672474)
    // modifier is compared only when the caller left slot 0 empty; onClick is compared by
    // instance, isLoading by equality.
    val dirty = (if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed) or
        (if (composer.changedInstance(onClick)) 32 else 16) or (if (composer.changed(isLoading)) 256 else 128)
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        k0.d_2.b(
            composer,
            Q0.a_2.a(
                modifier.size(x0.z.a.dp, x0.z.b.dp),
                B0.Z1_2(2, onClick, isLoading)
            )
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(x0.f_2(changed, modifier, onClick, isLoading))
    }
}

fun renderToBitmap(input: U0.d_2, density: Float): ImageBitmap {
    // The side length is twice the rounded-up density. Example: density 2.4 rounds up to 3, giving
    // a 6 by 6 bitmap; density 2.0 gives 4.
    val size = Math.ceil(density.toDouble()).toFloat().toInt() * 2
    var bitmap = BitmapCache.bitmap
    var canvas = BitmapCache.canvas
    var drawScope = BitmapCache.drawScope
    // The cached bitmap is reused as long as it is large enough.
    if (bitmap == null || canvas == null || size > bitmap.a.width || size > bitmap.a.height) {
        // A larger request replaces bitmap and canvas together. The cache never shrinks, so the
        // bitmap may be bigger than size.
        bitmap = X0.H_2.f(size, size, 1)
        BitmapCache.bitmap = bitmap
        canvas = X0.H_2.a(bitmap)
        BitmapCache.canvas = canvas
    }
    // The draw scope is created once and kept independently of the bitmap.
    if (drawScope == null) {
        drawScope = Z0.b_2()
        BitmapCache.drawScope = drawScope
    }
    val drawParams = drawScope.X
    val layoutDirection = input.X.layoutDirection
    val androidBitmap: Bitmap = bitmap.a
    // Width and height come from the actual bitmap, not from size, so a larger cached bitmap is
    // described at its full size.
    val width = androidBitmap.width.toFloat()
    val height = androidBitmap.height.toFloat()
    // Width's float bits go into the high 32 bits and height's into the low 32. For a 6 by 6
    // bitmap, both halves hold the bits of 6.0f.
    val bitmapSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    // The shared scope's four draw parameters are saved and replaced for this drawing, then
    // restored at the end so the scope is left as it was found.
    val previousDensity = drawParams.a
    val previousLayoutDirection = drawParams.b
    val previousCanvas = drawParams.c
    val previousSize = drawParams.d
    drawParams.a = input
    drawParams.b = layoutDirection
    drawParams.c = canvas
    drawParams.d = bitmapSize
    canvas.h()
    Z0.d_2.v0(drawScope, X0.q_2.b, 0L, drawScope.d(), 0.0f, null, 58)
    val black = Color(4278190080L)
    val radiusBits = density.toRawBits().toLong()
    // The packed value carries density's bits in both halves, the same pairing the next call uses.
    Z0.d_2.v0(drawScope, black, 0L, (density.toRawBits().toLong() and 0xffffffffL) or (radiusBits shl 32), 0.0f, null, 120)
    Z0.d_2.j0(
        drawScope, Color(4278190080L), density,
        (density.toRawBits().toLong() shl 32) or (density.toRawBits().toLong() and 0xffffffffL), 120
    )
    canvas.r()
    drawParams.a = previousDensity
    drawParams.b = previousLayoutDirection
    drawParams.c = previousCanvas
    drawParams.d = previousSize
    // Returns the cached instance itself, so the next call draws into the same pixels and a caller
    // that keeps the result sees it change.
    return bitmap
}
