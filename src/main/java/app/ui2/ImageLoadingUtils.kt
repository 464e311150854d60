/*
 * Renders an image request through Coil's Compose internals, and writes object arguments into a
 * Compose Operations buffer. AsyncImage first turns its model into an ImageRequest with a size
 * resolver and rejects data types and request settings it cannot render. It picks a preview
 * handler only in inspection mode, then hands everything to a childless Layout whose modifier
 * element loads and draws the image. The two setters address arguments of the most recently pushed
 * operation by counting back from the end of the object argument array.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import coil3.compose.AsyncImagePainter
import coil3.compose.LocalAsyncImagePreviewHandler
import coil3.compose.internal.AsyncImageState
import coil3.compose.internal.ContentPainterElement
import coil3.compose.internal.UseMinConstraintsMeasurePolicy
import coil3.compose.internal.rememberSizeResolver
import coil3.compose.internal.unsupportedData
import coil3.request.ImageRequest
import coil3.request.lifecycle

object ImageLoadingUtils {
    @Composable
    fun AsyncImage(
        state: AsyncImageState,
        contentDescription: String?,
        modifier: Modifier,
        transform: (AsyncImagePainter.State) -> AsyncImagePainter.State,
        onState: ((AsyncImagePainter.State) -> Unit)?,
        alignment: Alignment,
        contentScale: ContentScale,
    ) {
        val model = state.model
        // Attach a size resolver derived from the content scale unless the request already defines one.
        val request = if (model is ImageRequest) {
            // A size the caller already defined wins; only requests without one get the resolver
            // derived from contentScale.
            if (model.defined.sizeResolver != null) {
                model
            } else {
                val sizeResolver = rememberSizeResolver(contentScale)
                // Keyed on model and resolver, so the rebuilt request keeps its identity across
                // recompositions until either of them changes.
                remember(model, sizeResolver) {
                    model.newBuilder().size(sizeResolver).build()
                }
            }
        } else {
            // Any model that is not already a request becomes the data of a fresh request built
            // with the current context.
            val context = LocalContext.current
            val sizeResolver = rememberSizeResolver(contentScale)
            remember(context, model, sizeResolver) {
                ImageRequest.Builder(context).data(model).size(sizeResolver).build()
            }
        }
        // Builders, bitmaps, vectors and painters are refused here; any other data type passes
        // through to the loader.
        when (request.data) {
            is ImageRequest.Builder -> throw IllegalArgumentException(
                "Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?"
            )
            is ImageBitmap -> unsupportedData("ImageBitmap")
            is ImageVector -> unsupportedData("ImageVector")
            is Painter -> unsupportedData("Painter")
        }
        // Both checks throw IllegalArgumentException when the request carries a target or a
        // lifecycle.
        require(request.target == null) { "request.target must be null." }
        require(request.lifecycle == null) { "request.lifecycle must be null." }
        val previewHandler = if (LocalInspectionMode.current) {
            LocalAsyncImagePreviewHandler.current
        } else {
            null
        }
        Layout(
            modifier = modifier.then(
                ContentPainterElement(
                    request,
                    state.imageLoader,
                    state.modelEqualityDelegate,
                    transform,
                    onState,
                    alignment,
                    contentScale,
                    previewHandler,
                    contentDescription
                )
            ),
            measurePolicy = UseMinConstraintsMeasurePolicy
        )
    }

    /** Stores [value] as object argument [parameter] of the topmost operation. */
    fun setObject(operations: Operations, parameter: Int, value: Any?) {
        // The index is objectArgsSize minus the top operation's object count plus parameter. For
        // example, with size 10, a top operation holding 3 objects and parameter 1, it is 10 - 3 +
        // 1 = 8. This requires at least one pushed operation and a parameter below that
        // operation's object count.
        operations.objectArgs[operations.objectArgsSize - operations.opCodes[operations.opCodesSize - 1]!!.objects + parameter] = value
    }

    /** Stores two object arguments of the topmost operation. */
    fun setObjects(operations: Operations, parameter1: Int, value1: Any?, parameter2: Int, value2: Any?) {
        // Same base as in setObject, computed once and shared by both writes.
        val base = operations.objectArgsSize - operations.opCodes[operations.opCodesSize - 1]!!.objects
        val objectArgs = operations.objectArgs
        objectArgs[parameter1 + base] = value1
        objectArgs[base + parameter2] = value2
    }
}
