/*
 * A polymorphic serializer over base class Any. It builds its descriptor lazily on first read and
 * casts it to SerialDescriptor. Its annotations list is always empty.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization

import app.dispatch.SwitchedThunk
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlin.reflect.KClass

class PolymorphicSerializer(baseClass: KClass<Any>) : AbstractPolymorphicSerializer<Any>() {

  override val baseClass: KClass<Any> = baseClass

  override val descriptor: SerialDescriptor
    get() = descriptorLazy.value as SerialDescriptor

  private val descriptorLazy: Lazy<Any?>

  val annotations: List<Annotation>

  init {
    this.annotations = emptyList()
    // PUBLICATION mode lets concurrent first reads each run the initializer; only the first result
    // is stored and returned to everyone.
    this.descriptorLazy = lazy(LazyThreadSafetyMode.PUBLICATION, SwitchedThunk(this, 25))
  }

  override fun toString(): String {
    return "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
  }
}
