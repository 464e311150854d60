/*
 * Implements one Function1 whose behaviour is picked by caseIndex. Each case casts the three
 * captures and the argument to the types it expects, then does one small job: handling a tap on a
 * text span, filling a lazy list from a UiState, registering a lifecycle observer, setting up a
 * camera preview, rewriting an image state or placing three layouts. The captures are set once by
 * a constructor and never change, so a given instance always runs the same case. Cases return Unit
 * or the value the caller needs next, such as a holder of an observer, a view, a rewritten state
 * or a job wrapper.
 */
package app.ui.components

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import app.article.ArticleComposables
import app.article.ArticleSectionContent
import app.billing.InvoiceActions
import app.binding.CameraBindingRunnable
import app.callbacks.StateUpdateLambda
import app.camera.FrameAnalyzer
import app.charging4.GuideArticleContent
import app.charging4.Invoice
import app.contracts.ContractsState
import app.details.ItemDetailsViewModel
import app.dispatch.ListIndexLambda
import app.dispatch.SectionContentLambda
import app.filter.FilterBarState
import app.filter.FilterChipItem
import app.filterbar.FilterRowContent
import app.invoice.InvoiceContentType
import app.invoice.InvoiceListKeys
import app.invoice.InvoiceSectionContent
import app.items.ListItemContent
import app.lambdas.TripleCaptureContent
import app.lists.ContentTypeLambda
import app.markdown.MarkdownItemContent
import app.charging4.PaymentMethod
import app.payment.screen.PaymentViewModel
import app.polling.JobCancellingResult
import app.polling.PollingJob
import app.charging5.PollingViewModel
import app.results.SelectionResultHandler
import app.screen.ProviderDetailsContent
import app.sorting.ComparatorLambda
import app.sync.SyncRepository
import app.tags.TagFilterItem
import app.tags.TagFilterState
import app.ui.common.ErrorDisplayStyle
import app.ui.common.LazyStateItems
import app.ui.common.ObserverDisposable
import app.ui.common.StateMessageContent
import app.ui.state.ErrorState
import app.ui.state.LoadingState
import app.ui.state.SuccessState
import app.ui.state.UiState
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import legal.LegalItemContent
import legal.LegalScreenKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.launch
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Merged lambda bodies; [caseIndex] selects which body [invoke] runs.
 */
class LambdaDispatch : Function1<Any?, Any?> {
    /**
     * Chosen at construction and read by every call to invoke. Any value outside 0 to 23 falls
     * through to the last branch, which launches a polling job.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The three captures have no fixed type. Each case casts them itself, so values of the wrong
     * type for the chosen case fail with a ClassCastException only when invoke runs, not at
     * construction.
     */
    @JvmField
    val firstCapture: Any?

    @JvmField
    val secondCapture: Any?

    @JvmField
    val thirdCapture: Any?

    constructor(context: Context, firstCapture: Any?, secondCapture: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        // The context is stored as the third capture, which is where cases 0, 10 and 11 read it.
        this.thirdCapture = context
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }

    constructor(firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?, caseIndex: Int) {
        // Stores all three captures in argument order, unlike the Context constructor, which moves
        // its first argument to the third slot.
        this.caseIndex = caseIndex
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each branch returns from inside itself, so control never passes from one branch to
        // another. The else branch serves every index not matched by 0 through 23.
        when (caseIndex) {
            0 -> {
                val annotatedString = firstCapture as A1.h_2
                val uriHandler = secondCapture as q1.Z_2
                val context = thirdCapture as Context
                // p1 is the character offset that was tapped.
                val offset = p1 as Int
                // The spans found by annotatedString.b over a zero-length range at the offset go
                // through pc.e_2.C, and the result is cast to a nullable span. When it is null,
                // nothing is opened, nothing is reported and no toast is shown.
                val range = pc.e_2.C(annotatedString.b(offset, offset)) as A1.f_2<*>?
                if (range != null) {
                    // Only IllegalArgumentException is caught here. If passing the span's value to
                    // uriHandler.a throws one, the failure is reported and a toast is shown
                    // instead of the exception escaping the tap handler. Other exception types
                    // still propagate.
                    try {
                        uriHandler.a((range.a as A1.Z_2).a)
                    } catch (e: IllegalArgumentException) {
                        // Three reports go through W6.b_2.a(): first the whole text, then the
                        // span's own characters, and finally a new exception that keeps the
                        // original as its cause.
                        W6.b_2.a().b("Error with `$annotatedString`")
                        val reporter = W6.b_2.a()
                        val start = range.b
                        val end = range.c
                        // subSequence takes an exclusive end, matching the span's end, so the
                        // character at end is not included. With start 4 and end 9, characters 4
                        // through 8 are logged.
                        reporter.b(
                            "in `" +
                                (annotatedString as CharSequence)
                                    .subSequence(start, end)
                                    .toString() +
                                "`"
                        )
                        val message = H3.G_2.k("`", (range.a as A1.Z_2).a, "` is not a valid URL.")
                        val invalidUrl = IllegalArgumentException(message, e)
                        W6.b_2.a().c(invalidUrl)
                        // The toast uses the captured context. It comes after all three reports,
                        // so they are made even if showing the toast fails.
                        val text = context.getString(2131953148)
                        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
                    }
                }
                // Returns Unit whether or not a span was found.
                return Unit
            }

            1 -> {
                val role = firstCapture as R0.k_2
                val label = secondCapture as String
                val onClick = thirdCapture as Function1<Any?, Any?>
                // The receiver is cast to SemanticsConfiguration below, so p1 must be one, not
                // just any SemanticsPropertyReceiver.
                val receiver = p1 as SemanticsPropertyReceiver
                x1.s_2.p.a(receiver, role)
                x1.s_2.q.a(receiver, R0.i.a)
                // onClick is wrapped in a SemanticsActionLambda. That wrapper is stored, together
                // with label, under the key x1.j.g after role and R0.i.a have been set on the same
                // receiver.
                val action = SemanticsActionLambda(0, onClick)
                (receiver as SemanticsConfiguration).g(x1.j.g, x1.a_2(label, action))
                return Unit
            }

            2 -> {
                val layoutCoordinates = firstCapture as j1.w_2
                val scale = secondCapture as MutableFloatState
                val offsetState = thirdCapture as MutableState<Any?>
                // tapPosition is where the tap landed. This case chooses a new horizontal offset,
                // then flips the scale between 1 and 2.
                val tapPosition = p1 as Offset
                // Packed offset: x in the high 32 bits, y in the low 32 bits.
                val packedOffset: Long
                // An offset is computed only when scale.g() is exactly 1. Any other value,
                // including one such as 1.5, resets the offset to the packed 0L.
                if (scale.g() == 1.0f) {
                    val position = tapPosition.a
                    val size = (layoutCoordinates as j1.I_2).x0
                    // The tap's x is the float held in the upper 32 bits of the packed tap
                    // position. width is the int in the upper 32 bits of x0.
                    val tapX = Float.fromBits((position shr 32).toInt())
                    val width = (size shr 32).toInt()
                    val halfWidth = width / 2.0f
                    // Worked example with width 400, so halfWidth is 200. A tap at x 300 gives
                    // -(300 - 200) * 2 = -200, which is inside [-200, 200] and is kept. A tap at x
                    // 50 gives 300, which is clamped to 200.
                    val offsetX = (-(tapX - halfWidth) * 2.0f).coerceIn(-width / 2.0f, halfWidth)
                    // The y half is always 0f, so only x is ever shifted. The float bits of x go
                    // into the upper 32 bits, and the masked bits of 0f fill the lower 32.
                    packedOffset = (offsetX.toRawBits().toLong() shl 32) or
                        (0.0f.toRawBits().toLong() and 0xffffffffL)
                } else {
                    packedOffset = 0L
                }
                // The offset is stored before the scale changes, so scale.g() on the next line
                // still returns the old value. Old 1 gives a computed offset and scale.h(2f). Any
                // other old value gives offset 0 and scale.h(1f).
                offsetState.setValue(W0.b_2(packedOffset))
                scale.h(if (scale.g() == 1.0f) 2.0f else 1.0f)
                return Unit
            }

            3 -> {
                val owner = firstCapture as LifecycleOwner
                val navController = secondCapture as NavController
                val viewModel = thirdCapture as PaymentViewModel
                val paymentMethod = p1 as PaymentMethod
                // Acts only while the owner's lifecycle is at least STARTED. A selection arriving
                // while the screen is stopped or destroyed stores nothing and does not call
                // navController.g.
                if ((owner.lifecycle as LifecycleRegistry).currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
                    // When navController.b() or its result is null, both results are skipped, but
                    // navController.g() is still called.
                    val savedStateHandle = navController.b()?.a()
                    // Two results are stored under fixed string keys: the chosen payment method
                    // and the current saveAsRecurringPayment value. Any reader must use the same
                    // key strings.
                    savedStateHandle?.d(paymentMethod, "payment_method_result")
                    savedStateHandle?.d(
                        viewModel.saveAsRecurringPayment.getValue(),
                        "save_as_recurring_payment_result",
                    )
                    navController.g()
                }
                return Unit
            }

            4 -> {
                val state = firstCapture as UiState
                val onRetry = secondCapture as Function0<*>
                val onContractClick = thirdCapture as Function1<Any?, Any?>
                val scope = p1 as LazyListScope
                // Exactly one of the error, loading or success content is emitted. Any other
                // UiState subtype throws NoWhenBranchMatchedException.
                if (state is ErrorState) {
                    LazyStateItems.errorItem(scope, state.error.toMessage(), onRetry, null, null, 124)
                } else if (state is LoadingState) {
                    LazyStateItems.loadingItem(scope)
                } else {
                    if (state !is SuccessState) throw NoWhenBranchMatchedException()
                    // An empty contract list shows a message item instead of the sections. In that
                    // case the notice check below is skipped entirely.
                    if ((state.data as ContractsState).contracts.isEmpty()) {
                        LazyStateItems.messageItem(
                            scope,
                            StateMessageContent(13, 0.toByte()),
                            StateMessageContent(14, 0.toByte()),
                            2,
                        )
                    } else {
                        val contractsState = state.data as ContractsState
                        // showNotice is read once, while the list is built. When true, its message
                        // item is placed ahead of the sections item.
                        if (contractsState.showNotice.getValue() as Boolean) {
                            LazyStateItems.messageItem(
                                scope,
                                StateMessageContent(15, 0.toByte()),
                                StateMessageContent(16, 0.toByte()),
                                2,
                            )
                        }
                        val content = SectionContentLambda(21, contractsState, onContractClick)
                        // All contract sections go into a single item with the fixed key
                        // contractsSections. That key must not be reused by another item in the
                        // same list.
                        scope.item(key = "contractsSections", content = composableLambdaInstance(1639559696, true, content) as @Composable LazyItemScope.() -> Unit)
                    }
                }
                return Unit
            }

            5 -> {
                val owner = firstCapture as LifecycleOwner
                val effectScope = secondCapture as R2.j
                val effect = thirdCapture as Function1<Any?, Any?>
                // observerRef starts empty. It is handed both to the observer and to the returned
                // C0.b_2, so both refer to the same reference object.
                val observerRef = Ref.ObjectRef<Any?>()
                val observer = R2.e_2(effectScope, observerRef, effect, 0)
                // The observer is added to the owner's lifecycle immediately. The returned C0.b_2
                // holds the owner, that same observer and observerRef.
                owner.lifecycle.a(observer)
                return C0.b_2(owner, observer, observerRef, 3)
            }

            6 -> {
                val owner = firstCapture as LifecycleOwner
                val effectScope = secondCapture as R2.i
                val effect = thirdCapture as Function1<Any?, Any?>
                val observerRef = Ref.ObjectRef<Any?>()
                // Same steps as case 5, except for the effect scope type and the variant numbers
                // passed to R2.e_2 and C0.b_2.
                val observer = R2.e_2(effectScope, observerRef, effect, 1)
                owner.lifecycle.a(observer)
                return C0.b_2(owner, observer, observerRef, 2)
            }

            7 -> {
                val owner = firstCapture as LifecycleOwner
                val event = secondCapture as androidx.lifecycle.n_2
                val onEvent = thirdCapture as MutableState<Any?>
                // Unlike cases 5 and 6, no shared reference is created. The returned
                // ObserverDisposable holds just the owner and the observer added here.
                val observer = R2.d_2(0, event, onEvent)
                owner.lifecycle.a(observer)
                return ObserverDisposable(1, owner, observer)
            }

            8 -> {
                val primaryAction = firstCapture as Function0<*>
                val secondaryAction = secondCapture as Function0<*>
                val tertiaryAction = thirdCapture as Function0<*>
                val scope = p1 as LazyListScope
                // Items are added in a fixed order: a spacer given 24, then the legal item built
                // from the three actions, then the fixed version item. The strings legal and
                // version are each passed twice to scope.m.
                LazySpacing.spacer(scope, 24)
                val content = LegalItemContent(primaryAction, secondaryAction, tertiaryAction, 0)
                scope.m("legal", "legal", composableLambdaInstance(-906280779, true, content))
                scope.m("version", "version", LegalScreenKt.versionItem)
                return Unit
            }

            9 -> {
                val providers = firstCapture as Jc.b_2<*>
                val onProviderClick = secondCapture as Function1<Any?, Any?>
                val onUrlClick = thirdCapture as Function1<Any?, Any?>
                val scope = p1 as LazyListScope
                // One modifier is built per invoke and shared by every provider row.
                val itemModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                val size = providers.size
                // Both the key function and the content-type function are ListIndexLambda
                // instances over the same providers, the second with variant 3. size is read from
                // that same collection, so the count and both functions agree.
                val keys = ListIndexLambda(providers)
                val contentTypes = ListIndexLambda(3, providers)
                val content = ProviderDetailsContent(providers, onProviderClick, itemModifier, onUrlClick)
                scope.o(size, keys, contentTypes, composableLambdaInstance(-632812321, true, content))
                return Unit
            }

            10 -> {
                var context = thirdCapture as Context
                val showRationale = firstCapture as MutableState<Any?>
                val onGranted = secondCapture as MutableState<Any?>
                val granted = p1 as Map<String, Any?>
                // A missing map entry or a null value counts as not granted.
                val coarse = granted["android.permission.ACCESS_COARSE_LOCATION"] as Boolean? ?: false
                val fine = granted["android.permission.ACCESS_FINE_LOCATION"] as Boolean? ?: false
                Log.d("XPERMISSIONX", "permission coarse $coarse fine $fine")
                // Either coarse or fine being granted is enough to invoke the Function0 currently
                // held in onGranted. The activity lookup below runs only when both are denied.
                if (!coarse && !fine) {
                    // Walk the wrapper chain up to the hosting activity.
                    while (true) {
                        // Each pass unwraps one ContextWrapper layer until an Activity is found.
                        // Reaching a context that is not a ContextWrapper before any Activity ends
                        // in IllegalStateException.
                        if (context !is ContextWrapper) {
                            throw IllegalStateException("Permissions should be called in the context of an Activity")
                        }
                        if (context is Activity) {
                            // showRationale is set to true only when b2.b_2.f returns false for
                            // the coarse location permission. Otherwise it is left unchanged.
                            if (!b2.b_2.f(context, "android.permission.ACCESS_COARSE_LOCATION")) {
                                showRationale.setValue(true)
                            }
                            break
                        }
                        context = context.baseContext
                    }
                } else {
                    (onGranted.getValue() as Function0<*>).invoke()
                }
                return Unit
            }

            11 -> {
                val context = thirdCapture as Context
                val permission = firstCapture as String
                val onGranted = secondCapture as Function0<*>
                // onGranted runs only when c2.b_2.a returns 0 for the context and permission. Any
                // other result does nothing.
                if (c2.b_2.a(context, permission) == 0) {
                    onGranted.invoke()
                }
                return Unit
            }

            12 -> {
                val entries = firstCapture as O0.p_2<Any?>
                val entry = secondCapture as NavBackStackEntry
                val navigator = thirdCapture as Y2.q_2
                // The entry is appended to entries before the returned C0.b_2 is built. That
                // object receives the navigator, the entry and the same entries collection.
                entries.add(entry)
                return C0.b_2(navigator, entry, entries, 4)
            }

            13 -> {
                val analyzer = firstCapture as FrameAnalyzer
                val onBound = secondCapture as Function0<*>
                val cameraState = thirdCapture as MutableState<Any?>
                // p1 is the context used to build the preview view and the provider initializer.
                // It may differ from any captured value.
                val context = p1 as Context
                val stateUpdate = StateUpdateLambda(cameraState, 10)
                val previewView = R.k_2(context)
                previewView.setScaleType(R.i.FILL_CENTER)
                val providerHolder = Q.d_2.g
                // The provider future is created at most once. The null check and the store both
                // happen under the lock on providerHolder.a, so concurrent calls share the first
                // future instead of starting a second initializer.
                val providerFuture = synchronized(providerHolder.a) {
                    var future = providerHolder.b
                    if (future == null) {
                        val initializer = B.u_2(context)
                        future = K5.C4_2.a(A.f_2(15, providerHolder, initializer))
                        providerHolder.b = future
                    }
                    future
                }
                val providerSetup = B.B_2(B0.S1_2(context, 11), 12)
                val mainExecutor = J5.K0_2.b()
                // cameraProviderFuture is derived from the shared future and providerSetup, with
                // mainExecutor passed as the executor for that step.
                val cameraProviderFuture = G.i.f(providerFuture, Y7.c_2(providerSetup, 20), mainExecutor)
                val previewConfig = D.i0_2(D.h0_2.l(A.g_2(2).b))
                D.V_2.w(previewConfig)
                val preview = B.f0_2(previewConfig)
                preview.p = B.f0_2.w
                preview.C(previewView.getSurfaceProvider())
                val analysisBuilder = A.g_2(1)
                val analysisConfig = D.S_2(D.h0_2.l(analysisBuilder.b))
                D.V_2.w(analysisConfig)
                val imageAnalysis = B.H_2(analysisConfig)
                // Each invoke creates its own single-thread executor. It is stored on the analysis
                // backend next to the wrapped analyzer.
                val analysisExecutor = Executors.newSingleThreadExecutor()
                // Locks are taken in a fixed order: imageAnalysis.p first, then
                // analysisBackend.r0. The analyzer and its executor are written together under the
                // inner lock.
                synchronized(imageAnalysis.p) {
                    val analysisBackend = imageAnalysis.o
                    val wrappedAnalyzer = B.B_2(analyzer, 0)
                    synchronized(analysisBackend.r0) {
                        analysisBackend.X = wrappedAnalyzer
                        analysisBackend.g0 = analysisExecutor
                    }
                    // imageAnalysis.m() is called only while q is still null, that is, before any
                    // analyzer has been assigned. Setting q afterwards makes later assignments
                    // skip it.
                    if (imageAnalysis.q == null) {
                        imageAnalysis.m()
                    }
                    imageAnalysis.q = analyzer
                }
                val bindCamera = CameraBindingRunnable(
                    cameraProviderFuture,
                    context,
                    preview,
                    imageAnalysis,
                    stateUpdate,
                    onBound,
                    3,
                )
                // Binding waits for cameraProviderFuture to complete and runs on the executor from
                // c2.b_2.d(context). The preview view is returned at once, before binding has
                // happened.
                cameraProviderFuture.addListener(A.d_2(bindCamera, 23), c2.b_2.d(context))
                return previewView
            }

            14 -> {
                val placeholder = firstCapture as Painter?
                val fallback = secondCapture as Painter?
                val error = thirdCapture as Painter?
                var state = p1 as Y3.g_2
                // A painter replaces the state's painter only when it is non-null. A null override
                // leaves the incoming state as it was.
                if (state is Y3.e_2) {
                    if (placeholder != null) {
                        state = Y3.e_2(placeholder)
                    }
                } else if (state is Y3.d_2) {
                    val result = state.b
                    // A failure whose result.c is an l4.m_2 uses fallback; any other failure uses
                    // error. For example, with fallback null and error set, an l4.m_2 failure
                    // keeps its original painter rather than taking error.
                    if (result.c is l4.m_2) {
                        if (fallback != null) {
                            state = Y3.d_2(fallback, result)
                        }
                    } else if (error != null) {
                        state = Y3.d_2(error, result)
                    }
                }
                // Any other state type, or one with no matching non-null override, is returned
                // unchanged.
                return state
            }

            15 -> {
                val onLoading = firstCapture as Function1<Any?, Any?>?
                val onSuccess = secondCapture as Function1<Any?, Any?>?
                val onError = thirdCapture as Function1<Any?, Any?>?
                val state = p1 as Y3.g_2
                // Each callback is optional and is skipped when null. A Y3.c_2 state is accepted
                // and ignored, and any type outside these four throws.
                if (state is Y3.e_2) {
                    onLoading?.invoke(state)
                } else if (state is Y3.f_2) {
                    onSuccess?.invoke(state)
                } else if (state is Y3.d_2) {
                    onError?.invoke(state)
                } else if (state !is Y3.c_2) {
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            16 -> {
                val state = firstCapture as UiState
                val onRetry = secondCapture as Function0<*>
                val onLinkClick = thirdCapture as Function0<*>
                val scope = p1 as LazyListScope
                if (state is ErrorState) {
                    // The error item here uses ErrorDisplayStyle.BLOCK, whereas the contract list
                    // passes null.
                    LazyStateItems.errorItem(scope, state.error.toMessage(), onRetry, ErrorDisplayStyle.BLOCK, null, 92)
                } else if (state is LoadingState) {
                    LazyStateItems.loadingItem(scope)
                } else {
                    if (state !is SuccessState) throw NoWhenBranchMatchedException()
                    val article = state.data as GuideArticleContent
                    // Items are added in a fixed order: header, intro, three article sections with
                    // variants 0, 1 and 2, then markdown. The markdown item appears only when
                    // article.markdown is non-null.
                    scope.item(content = ArticleComposables.header)
                    // One horizontal 16 dp padding is shared by the intro, the sections and the
                    // markdown item.
                    val itemModifier = Modifier.padding(horizontal = 16.dp)
                    val intro = TripleCaptureContent(article, onLinkClick, itemModifier, 18)
                    scope.item(content = composableLambdaInstance(-1621500335, true, intro) as @Composable LazyItemScope.() -> Unit)
                    val firstSection = ArticleSectionContent(article, itemModifier, 0)
                    scope.item(content = composableLambdaInstance(-1357803310, true, firstSection) as @Composable LazyItemScope.() -> Unit)
                    val secondSection = ArticleSectionContent(article, itemModifier, 1)
                    scope.item(content = composableLambdaInstance(-1094106285, true, secondSection) as @Composable LazyItemScope.() -> Unit)
                    val thirdSection = ArticleSectionContent(article, itemModifier, 2)
                    scope.item(content = composableLambdaInstance(-830409260, true, thirdSection) as @Composable LazyItemScope.() -> Unit)
                    val markdown = article.markdown
                    if (markdown != null) {
                        val markdownContent = MarkdownItemContent(markdown, itemModifier, 1)
                        scope.item(content = composableLambdaInstance(705092730, true, markdownContent) as @Composable LazyItemScope.() -> Unit)
                    }
                }
                return Unit
            }

            17 -> {
                val options = firstCapture as List<*>
                val filterState = secondCapture as FilterBarState
                val onReset = thirdCapture as Function0<*>
                val scope = p1 as LazyListScope
                // A reset item comes first, then one item per option in list order. None of these
                // items is given a key.
                val resetContent = SectionContentLambda(28, filterState, onReset)
                scope.item(content = composableLambdaInstance(434045398, true, resetContent) as @Composable LazyItemScope.() -> Unit)
                // The cast assumes every element is a FilterChipItem. An element of another type
                // fails only when the loop reaches it.
                for (option in options as Iterable<FilterChipItem>) {
                    val optionContent = SectionContentLambda(29, option, filterState)
                    scope.item(content = composableLambdaInstance(790675944, true, optionContent) as @Composable LazyItemScope.() -> Unit)
                }
                return Unit
            }

            18 -> {
                val state = firstCapture as UiState
                val onRetry = secondCapture as Function0<*>
                val actions = thirdCapture as InvoiceActions
                val scope = p1 as LazyListScope
                if (state is ErrorState) {
                    // This error item gets the same horizontal 16 dp padding used elsewhere,
                    // passed alongside the retry callback.
                    LazyStateItems.errorItem(
                        scope,
                        state.error.toMessage(),
                        onRetry,
                        null,
                        Modifier.padding(horizontal = 16.dp),
                        60,
                    )
                } else if (state is LoadingState) {
                    LazyStateItems.loadingItem(scope)
                } else {
                    if (state !is SuccessState) throw NoWhenBranchMatchedException()
                    val invoice = state.data as Invoice
                    val priceHeader = InvoiceSectionContent(invoice, 2)
                    // The price header and the invoice details are keyed items added before any
                    // section header.
                    scope.m("detailPriceHeader", "detailPriceHeader", composableLambdaInstance(486991081, true, priceHeader))
                    val details = InvoiceSectionContent(invoice, 3)
                    scope.m("invoiceDetails", "invoiceDetails", composableLambdaInstance(1099474848, true, details))
                    // Each sectionHeader call adds one header item ahead of its group: the first
                    // before the component rows, the second before the payment rows.
                    LazySectionHeaders.sectionHeader(scope, 2131952254)
                    // Components are reordered through pc.e_2.Q with ComparatorLambda(18). The
                    // resulting list, not invoice.components, supplies the count, the keys and the
                    // content, so all three stay aligned.
                    val components = pc.e_2.Q(invoice.components, ComparatorLambda(18))
                    val componentCount = components.size
                    val componentKeys = InvoiceListKeys(0, components)
                    val componentTypes = ContentTypeLambda(29)
                    val componentContent = ListItemContent(components, 3)
                    scope.o(componentCount, componentKeys, componentTypes, composableLambdaInstance(2005090738, true, componentContent))
                    LazySectionHeaders.sectionHeader(scope, 2131952253)
                    // Payments are shown in the order invoice.payments holds them, and each row
                    // also receives the actions.
                    val payments = invoice.payments
                    val paymentCount = payments.size
                    val paymentKeys = InvoiceListKeys(1, payments)
                    val paymentTypes = InvoiceContentType(0)
                    val paymentContent = PaymentItemContent(4, payments, actions)
                    scope.o(paymentCount, paymentKeys, paymentTypes, composableLambdaInstance(-295635415, true, paymentContent))
                    val providerDetails = InvoiceSectionContent(invoice, 4)
                    // Provider details are always the last item, after the payment rows.
                    scope.m("providerDetails", "providerDetails", composableLambdaInstance(1271888929, true, providerDetails))
                }
                return Unit
            }

            19 -> {
                val tags = firstCapture as List<*>
                val tagState = secondCapture as TagFilterState
                val onClear = thirdCapture as Function0<*>
                val scope = p1 as LazyListScope
                // Follows the same layout as case 17: a clear item first, then one unkeyed item
                // per tag. Each tag row gets that tag and the shared tagState.
                val clearContent = FilterRowContent(2, tagState, onClear)
                scope.item(content = composableLambdaInstance(906508885, true, clearContent) as @Composable LazyItemScope.() -> Unit)
                for (tag in tags as Iterable<TagFilterItem>) {
                    val tagContent = FilterRowContent(3, tag, tagState)
                    scope.item(content = composableLambdaInstance(1807004660, true, tagContent) as @Composable LazyItemScope.() -> Unit)
                }
                return Unit
            }

            20 -> {
                val uri = firstCapture as Uri
                val coroutineScope = secondCapture as CoroutineScope
                val onResult = thirdCapture as Function1<Any?, Any?>
                val scope = p1 as LazyListScope
                // Adds exactly one unkeyed item whose content holds the uri, the coroutine scope
                // and onResult.
                val content = TripleCaptureContent(uri, coroutineScope, onResult, 24)
                scope.item(content = composableLambdaInstance(1473469260, true, content) as @Composable LazyItemScope.() -> Unit)
                return Unit
            }

            21 -> {
                val onSearch = firstCapture as Function1<Any?, Any?>
                val focusManager = secondCapture as V0.j
                val query = thirdCapture as MutableState<Any?>
                // The query is read from the MutableState when this runs, so the latest text is
                // searched. The cast fails if the state holds anything but a String.
                onSearch.invoke(query.getValue() as String)
                // V0.j.a receives focusManager only after onSearch has returned.
                V0.j.a(focusManager)
                return Unit
            }

            22 -> {
                val entry = firstCapture as NavBackStackEntry
                val viewModel = secondCapture as ItemDetailsViewModel
                val navController = thirdCapture as NavController
                val id = p1 as UUID
                // The chosen id reaches SelectionResultHandler together with the view model and
                // the nav controller. The back-stack entry and that handler are passed to
                // K5.p4_2.a.
                K5.p4_2.a(entry, SelectionResultHandler(viewModel, navController, id))
                return Unit
            }

            23 -> {
                val top = firstCapture as Placeable
                val overlay = secondCapture as Placeable
                val bottom = thirdCapture as Placeable
                val placementScope = p1 as Placeable.PlacementScope
                // All three are placed at x 0, and top sits at y 0. overlay's y is top.Y minus
                // overlay.Y, so 300 and 80 give 220. bottom's y is top.Y, so 300 in that example.
                n1.X_2.g(placementScope, top, 0, 0)
                n1.X_2.g(placementScope, overlay, 0, top.Y - overlay.Y)
                n1.X_2.g(placementScope, bottom, 0, top.Y)
                return Unit
            }

            else -> {
                // Reached for any caseIndex outside 0 to 23. Here p1 is the effect scope.
                val coroutineScope = firstCapture as CoroutineScope
                val repository = secondCapture as SyncRepository
                val viewModel = thirdCapture as PollingViewModel
                val effectScope = p1 as R2.j
                // The job starts right away in coroutineScope, running a PollingJob built from
                // repository, viewModel and null. It is returned wrapped with the effect scope in
                // JobCancellingResult.
                val job = coroutineScope.launch(block = PollingJob(repository, viewModel, null))
                return JobCancellingResult(effectScope, job)
            }
        }
    }
}
