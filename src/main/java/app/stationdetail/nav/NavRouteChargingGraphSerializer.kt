/*
 * Encodes and decodes NavRouteChargingGraph as a two-element structure: index 0 is stationId as a
 * plain string, and index 1 is chargePointId as a nullable string. deserialize accepts elements in
 * whatever order the decoder reports them and records which ones arrived in a bit mask. It then
 * passes the values and the mask to the class's deserialization constructor, which enforces the
 * required field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.stationdetail.nav

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/** Serializer for [NavRouteChargingGraph]. */
object NavRouteChargingGraphSerializer : GeneratedSerializer<NavRouteChargingGraph> {

  private val pluginDescriptor: SerialDescriptor

  init {
    val generatedDescriptor = PluginGeneratedSerialDescriptor(
      "de.syletec.ladeapp.screens.stationdetail.NavRouteChargingGraph",
      this,
      2,
    )
    // Marking stationId as not optional makes it required in the descriptor, while chargePointId
    // may be omitted from input.
    generatedDescriptor.addElement("stationId", false)
    generatedDescriptor.addElement("chargePointId", true)
    pluginDescriptor = generatedDescriptor
  }

  override val descriptor: SerialDescriptor
    get() = pluginDescriptor

  override fun serialize(encoder: Encoder, value: NavRouteChargingGraph) {
    val descriptor = pluginDescriptor
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.stationId)
    // chargePointId is always written, even when null, through the nullable element path.
    output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.chargePointId)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): NavRouteChargingGraph {
    val descriptor = pluginDescriptor
    var stationId: String? = null
    var seen: Int = 0
    var chargePointId: String? = null
    var decoding: Boolean = true
    val input = decoder.beginStructure(descriptor)
    while (decoding) {
      // The index -1 means the decoder has no more elements. Any index other than 0 or 1 throws
      // UnknownFieldException.
      val index = input.decodeElementIndex(descriptor)
      when (index) {
        -1 -> {
          decoding = false
        }
        0 -> {
          stationId = input.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          // The current value is passed as the previous one, so if the key appears twice, the
          // later value wins.
          chargePointId = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, chargePointId)
          seen = seen or 2
        }
        else -> {
          throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(descriptor)
    return NavRouteChargingGraph(stationId, seen, chargePointId)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val stationIdSerializer = StringSerializer
    val chargePointIdSerializer = StringSerializer
    // The order must match the descriptor indices, with the nullable wrapper at index 1 for
    // chargePointId.
    return arrayOf(stationIdSerializer, chargePointIdSerializer.nullable)
  }
}
