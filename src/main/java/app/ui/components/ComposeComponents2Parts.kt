@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/*
 * Restart lambdas and content lambdas of the compiled composables in ComposeComponents2. A restart
 * lambda replays its composable with the captured arguments, the force bit set on changed and the
 * default mask unchanged.
 */

class DateLabelRestart(
    private val date: LocalDate,
    private val modifier: Modifier?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ComposeComponents2.DateLabel(date, modifier, composer, updateChangedFlags(changed or 1))
    }
}

class MaxWidthContainerRestart(
    private val modifier: Modifier?,
    private val onClick: Function0<Unit>?,
    private val isFirst: Boolean,
    private val isLast: Boolean,
    private val showDivider: Boolean,
    private val enabled: Boolean,
    private val swipeToDismiss: Boolean,
    private val shape: CornerBasedShape?,
    private val onDismiss: Function0<Unit>?,
    private val content: Function2<*, *, *>,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ComposeComponents2.MaxWidthContainer(
            modifier, onClick, isFirst, isLast, showDivider, enabled, swipeToDismiss, shape, onDismiss, content,
            composer, updateChangedFlags(changed or 1), defaults,
        )
    }
}

class UpperCaseLabelRestart(
    private val text: String,
    private val modifier: Modifier?,
    private val startPadding: Float,
    private val endPadding: Float,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ComposeComponents2.UpperCaseLabel(text, modifier, startPadding, endPadding, composer, updateChangedFlags(changed or 1), defaults)
    }
}

class AnimatedToggleSectionRestart(
    private val onDismiss: Function0<Unit>,
    private val modifier: Modifier?,
    private val content: androidx.compose.runtime.internal.ComposableLambda,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ComposeComponents2.AnimatedToggleSection(onDismiss, modifier, content, composer, updateChangedFlags(changed or 1))
    }
}

/**
 * Content of a ShapedContainer surface: a divider above the item unless it is the first one or
 * [showDivider] is off, then [content]. [kind] is the lambda's case; only 0 exists.
 */
class ShapedContainerContent(
    private val kind: Int,
    private val content: Function2<*, *, *>,
    private val showDivider: Boolean,
    private val isFirst: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (showDivider && !isFirst) {
                bridge(composer) {
                    HorizontalDivider(Modifier.padding(horizontal = 16.dp), color = ThemeUtils.colorLocal.current.outlineVariant)
                }
            }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Any?)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/** The item of a swipe-to-dismiss MaxWidthContainer: the same ShapedContainer it shows unswiped. */
class SwipeItemContent(
    private val shape: CornerBasedShape?,
    private val content: Function2<*, *, *>,
    private val modifier: Modifier?,
    private val onClick: Function0<Unit>?,
    private val isFirst: Boolean,
    private val showDivider: Boolean,
    private val enabled: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            ComposeComponents2.ShapedContainer(shape, content, Modifier, onClick, isFirst, showDivider, enabled, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/**
 * The swipe-to-dismiss box of AnimatedToggleSection, shown while the item is not dismissed:
 * [content] in a SwipeToDismissBox driven by the state in [stateRef]. [kind] is the lambda's
 * case; only 1 exists.
 */
class DismissContent(
    private val stateRef: Ref.ObjectRef<*>,
    private val dismissedState: MutableState<Any?>,
    private val modifier: Modifier?,
    private val content: Function2<*, *, *>,
    private val kind: Int,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val state = stateRef.element as SwipeToDismissBoxState
        @Suppress("UNCHECKED_CAST")
        val item = content as (Composer, Int) -> Any?
        bridge(composer) {
            SwipeToDismissBox(
                state = state,
                backgroundContent = {},
                modifier = modifier ?: Modifier,
                enableDismissFromStartToEnd = false,
            ) { item.asComposable()() }
        }
    }
}

/**
 * Effect of AnimatedToggleSection, run whenever the dismissed flag changes: once the item is
 * dismissed (and has animated out), [onDismiss] runs; the swipe state is put back either way.
 */
class DismissEffect(
    private val onDismiss: Function0<Unit>,
    private val stateRef: Ref.ObjectRef<*>,
    private val dismissedState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (dismissedState.value == true) {
            onDismiss()
            dismissedState.value = false
            (stateRef.element as? SwipeToDismissBoxState)?.snapTo(SwipeToDismissBoxValue.Settled)
        }
    }
}

/** The header item of a lazy list section: the string [titleRes] in upper case. [kind] is 0. */
class ListSectionHeaderContent(
    private val titleRes: Int,
    private val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val block: @androidx.compose.runtime.Composable () -> String = { stringResource(titleRes) }
            @Suppress("UNCHECKED_CAST")
            val title = (block as (Composer, Int) -> String)(composer, 0)
            ComposeComponents2.UpperCaseLabel(title, null, 0f, 0f, composer, 0, 14)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/** Restarts [app.ui.SectionHeader.SectionHeaderContent] with the same arguments. */
class SectionHeaderRestart(
    private val owner: app.ui.SectionHeader,
    private val title: String,
    private val subtitle: String?,
    private val modifier: Modifier?,
    private val changed: Int,
    private val changed1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        owner.SectionHeaderContent(title, subtitle, modifier, composer, updateChangedFlags(changed or 1), changed1)
    }
}
