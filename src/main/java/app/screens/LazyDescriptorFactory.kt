/*
 * Holds two deferred actions behind one no-argument function type. Kind 0 starts an animated pager
 * scroll to page count in the given scope and returns Unit at once. Kind 1 builds one object
 * descriptor for each enum element. The file-level suppressions allow use of the library's
 * internal EnumDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.screens

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor

class LazyDescriptorFactory private constructor(val kind: Int, val count: Int, val payload: Any?, val target: Any?) : () -> Any {
    constructor(page: Int, scope: CoroutineScope, pagerState: PagerState) : this(0, page, scope, pagerState)

    @Suppress("EXPOSED_PARAMETER_TYPE")
    constructor(count: Int, name: String, descriptor: EnumDescriptor) : this(1, count, name, descriptor)

    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val scope = payload as CoroutineScope
                val pagerState = target as PagerState
                scope.launch {
                    pagerState.animateScrollToPage(count)
                }
                return Unit
            }
            else -> {
                val name = payload as String
                val descriptor = target as EnumDescriptor
                // one object descriptor per enum entry, named "<enum>.<entry>"
                return arrayOfNulls<SerialDescriptor>(count).apply {
                    for (i in 0 until count) {
                        set(i, buildSerialDescriptor("$name.${descriptor.getElementName(i)}", StructureKind.OBJECT))
                    }
                }.requireNoNulls()
            }
        }
    }
}
