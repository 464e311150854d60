/*
 * Compose building blocks for a map screen: an error screen with a top bar, a title column with a
 * subtitle slot, and a map marker whose icon is drawn from composable content. MapSnapshot renders
 * its content to a bitmap once per key set and passes the resulting descriptor, with its other
 * arguments, to MapContent. MapContent creates a MarkerNode under the MapApplier and copies each
 * argument onto the Marker when it changes. initMessagingDelegation stands apart: it checks a
 * preferences flag and a manifest setting, then runs a delegation update task on newer Android
 * versions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import de.syletec.ladeapp.R
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import components.BindingReferenceHolder1
import components.VolumeSliderRow
import app.ui.NestedScrollPane
import app.map2.LatLngChange
import com.google.maps.android.compose.MapApplier
import com.google.maps.android.compose.MarkerNode
import maps.markerMeasureSpec
import messaging.DelegationUpdateTask
import work.result.ScreenState
import tasks.PendingResult
import app.theme.ThemeUtils

object MapComposables {

    /**
     * The body applies the paddingValues that NestedScrollPane passes to its content lambda, and
     * the top bar actions are driven by the same state as the body.
     */
    @Composable
    fun ErrorScreen(
        onNavigateUp: () -> Unit,
        state: ScreenState,
        onRetry: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        val colors = ThemeUtils.colorLocal.current

        NestedScrollPane(
            modifier = modifier,
            containerColor = colors.surfaceContainerLow,
            topBar = BindingReferenceHolder1(
                title = stringResource(R.string.enid_enrollment_success_title),
                containerColor = colors.surfaceContainerLow,
                onNavigateUp = onNavigateUp,
                actions = { BindingReferenceHolder10(state) }
            )
        ) { paddingValues ->
            VaultFlowLifecycleInitializer(
                state = state,
                onRetry = onRetry,
                modifier = Modifier.padding(paddingValues)
            )
        }
    }

    /**
     * Puts the title above the caller's subtitle content with a fixed 4dp gap; subtitle runs in
     * ColumnScope, so it can use column modifiers.
     */
    @Composable
    fun TopBarTitle(
        title: String,
        modifier: Modifier = Modifier,
        subtitle: @Composable ColumnScope.() -> Unit
    ) {
        Column(
            modifier = modifier
        ) {
            VolumeSliderRow(
                text = title,
                color = ThemeUtils.colorLocal.current.onSurfaceVariant,
                style = ThemeUtils.typographyLocal.current.headlineStyle()
            )
            Spacer(Modifier.height(4.dp))
            subtitle()
        }
    }

    /**
     * Changing any of the vararg keys, the parent view or the composition context redraws the icon
     * bitmap; the other arguments only update the existing marker through MapContent.
     */
    @Composable
    fun MapSnapshot(
        vararg keys: Any?,
        initialCenter: LatLngChange,
        padding: String = "",
        modifier: Float = 1.0f,
        contentPadding: Offset = Offset(0.5f, 1.0f),
        selMarkerPadding: Offset = Offset(0.5f, 0.0f),
        showControls: Boolean = true,
        showZoomButtons: Float = 0.0f,
        onContentSizeKnown: (Marker) -> Boolean = { false },
        onMarkerClicked: (Marker) -> Unit = {},
        onMapLongClick: (Marker) -> Unit = {},
        onMapClicked: (Marker) -> Unit = {},
        content: @Composable () -> Unit
    ) {
        val bitmapContent: @Composable () -> Unit = { content() }
        // The off-screen view has to be added to a parent, so a LocalView that is not a ViewGroup
        // throws ClassCastException here.
        val parent = LocalView.current as ViewGroup
        // Giving this context to the off-screen ComposeView lets the drawn content read the
        // caller's CompositionLocals, such as theme values.
        val compositionContext = rememberCompositionContext()
        val currentContent by rememberUpdatedState(bitmapContent)

        // Renders the content off-screen once per key set and turns it into the marker icon.
        val icon = remember(parent, compositionContext, currentContent, *keys) {
            val composeView = ComposeView(parent.context)
            composeView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            composeView.setParentCompositionContext(compositionContext)
            composeView.setContent(currentContent)
            // A ComposeView composes its content only once it is attached to a window, so it is
            // added before measuring and removed right after drawing.
            parent.addView(composeView)
            composeView.measure(markerMeasureSpec, markerMeasureSpec)
            // Bitmap.createBitmap rejects a width or height of 0, so an empty size fails here with
            // a clearer message.
            if (composeView.measuredWidth == 0 || composeView.measuredHeight == 0) {
                throw IllegalStateException("The ComposeView was measured to have a width or height of zero. Make sure that the content has a non-zero size.")
            }
            composeView.layout(0, 0, composeView.measuredWidth, composeView.measuredHeight)
            // ARGB_8888 keeps the alpha channel, so areas outside the content stay transparent on
            // the map.
            val bitmap = Bitmap.createBitmap(
                composeView.measuredWidth,
                composeView.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            composeView.draw(Canvas(bitmap))
            parent.removeView(composeView)
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }

        MapContent(
            initialCenter,
            padding,
            modifier,
            contentPadding,
            icon,
            selMarkerPadding,
            showControls,
            showZoomButtons,
            onContentSizeKnown,
            onMarkerClicked,
            onMapLongClick,
            onMapClicked
        )
    }

    /**
     * The arguments reach marker properties by position, not by name. modifier sets alpha,
     * contentPadding sets the anchor, selMarkerPadding sets the info window anchor, showControls
     * sets visibility and showZoomButtons sets the z-index. The callbacks go, in order, to marker
     * click, info window click, info window close and info window long click.
     */
    @Composable
    fun MapContent(
        initialCenter: LatLngChange,
        padding: String,
        modifier: Float,
        contentPadding: Offset,
        icon: BitmapDescriptor,
        selMarkerPadding: Offset,
        showControls: Boolean,
        showZoomButtons: Float,
        onContentSizeKnown: (Marker) -> Boolean,
        onMarkerClicked: (Marker) -> Unit,
        onMapLongClick: (Marker) -> Unit,
        onMapClicked: (Marker) -> Unit
    ) {
        // This is null when the call is not composed under a MapApplier; the value is only handed
        // to MarkerNode.create.
        val applier = currentComposer.applier as? MapApplier
        val compositionContext = rememberCompositionContext()

        // factory runs once, when the node is first inserted. Each update call runs on that first
        // composition and again only when its value differs from the last one, so fixed values
        // such as draggable false, rotation 0 and a null title are set once.
        ComposeNode<MarkerNode, MapApplier>(
            factory = {
                MarkerNode.create(
                    applier,
                    compositionContext,
                    initialCenter,
                    onContentSizeKnown,
                    onMarkerClicked,
                    onMapLongClick,
                    onMapClicked,
                    padding,
                    modifier,
                    contentPadding,
                    icon,
                    selMarkerPadding,
                    showControls,
                    showZoomButtons
                )
            },
            update = {
                update(onContentSizeKnown) { this.onMarkerClick = it }
                update(onMarkerClicked) { this.onInfoWindowClick = it }
                update(onMapLongClick) { this.onInfoWindowClose = it }
                update(onMapClicked) { this.onInfoWindowLongClick = it }
                update(null as (@Composable (Marker) -> Unit)?) { this.infoContent = it }
                update(null as (@Composable (Marker) -> Unit)?) { this.infoWindow = it }
                update(modifier) { this.marker.alpha = it }
                update(contentPadding) { this.marker.setAnchor(it.x, it.y) }
                update(false) { this.marker.isDraggable = it }
                update(false) { this.marker.isFlat = it }
                update(icon) { this.marker.setIcon(it) }
                update(selMarkerPadding) { this.marker.setInfoWindowAnchor(it.x, it.y) }
                update(initialCenter.positionState.value) { this.marker.position = it }
                update(0.0f) { this.marker.rotation = it }
                update(null as String?) { this.marker.snippet = it }
                update(null as Any?) { this.marker.tag = it }
                update(null as String?) { this.marker.title = it }
                update(showControls) { this.marker.isVisible = it }
                update(showZoomButtons) { this.marker.zIndex = it }
            }
        )
    }

    /**
     * Runs only while proxy_notification_initialized is missing or false; this method does not set
     * that flag.
     */
    fun initMessagingDelegation(appContext: Context) {
        if (!ApiErrorMessages.getMessagingPreferences(appContext).getBoolean("proxy_notification_initialized", false)) {

            // Delegation stays enabled unless the manifest meta-data turns it off.
            val isInitializationEnabled: Boolean = try {
                // Every failed lookup on this path yields true: a null package manager, null
                // application info, no meta-data bundle, no key, or NameNotFoundException.
                val ctx = appContext.applicationContext
                val packageManager = ctx.packageManager
                if (packageManager != null) {
                    val applicationInfo = packageManager.getApplicationInfo(
                        ctx.packageName,
                        PackageManager.GET_META_DATA
                    )
                    if (applicationInfo != null) {
                        val metaData = applicationInfo.metaData
                        if (metaData != null &&
                            metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                        ) {
                            // The key was just checked, so this reads the manifest value; a value
                            // that is not a boolean reads as false.
                            applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                        } else {
                            true
                        }
                    } else {
                        true
                    }
                } else {
                    true
                }
            } catch (_: PackageManager.NameNotFoundException) {
                true
            }

            // On API 29 (Q) and newer, run() executes the task directly on the calling thread with
            // the resolved flag and a new PendingResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val pendingResult = PendingResult()
                DelegationUpdateTask(appContext, isInitializationEnabled, pendingResult).run()
            } else {
                TaskResults.completed(null)
            }
        }
    }
}
