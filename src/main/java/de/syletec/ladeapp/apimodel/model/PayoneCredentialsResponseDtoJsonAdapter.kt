/*
 * Converts between JSON objects and PayoneCredentialsResponseDto for Moshi. fromJson collects each
 * of the nine keys into a nullable local and skips unknown keys. Once the object closes, it throws
 * if any key is absent and otherwise builds the DTO. toJson writes all nine keys in one fixed
 * order. The Int and String delegate adapters are fetched once, at construction, from the Moshi
 * instance passed in, and each is shared by every field of its type.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

@Suppress("MaxLineLength", "MagicNumber")
class PayoneCredentialsResponseDtoJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : JsonAdapter<PayoneCredentialsResponseDto>() {
    /**
     * The position of each name is the index that selectName returns, so the numbered when
     * branches in fromJson depend on this order; reordering the names requires renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "aid",
            "encoding",
            "mid",
            "mode",
            "portalid",
            "request",
            "responsetype",
            "storecarddata",
            "hash"
    )

    /**
     * Uses the primitive int type, so Moshi's built-in int adapter reads JSON numbers; it serves
     * aid, mid and portalid, and the last argument only names aid for lookup error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "aid"
  )

    /**
     * This single adapter reads and writes all six String properties, not only encoding.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "encoding"
  )

    override fun toString(): String = "GeneratedJsonAdapter(PayoneCredentialsResponseDto)"

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value because each
     * branch only assigns its local.
     */
    override fun fromJson(reader: JsonReader): PayoneCredentialsResponseDto {
        // Each local starts null so that, after the loop, a key that never appeared can be told
        // apart from one that was read.
        var aid: Int? = null
        var encoding: String? = null
        var mid: Int? = null
        var mode: String? = null
        var portalid: Int? = null
        var request: String? = null
        var responsetype: String? = null
        var storecarddata: String? = null
        var hash: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the matching index into options, or -1 when the key is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // skipName followed by skipValue discards the unknown key together with its
                    // whole value, nested objects included, so extra fields in the response do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here with unexpectedNull; a key that is missing
                // entirely fails later with missingProperty. For example, {"aid": null} fails
                // here, while {} fails in the checks after endObject.
                0 -> aid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "aid",
                        "aid",
                        reader
                )
                1 -> encoding = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "encoding",
                        "encoding",
                        reader
                )
                2 -> mid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mid", "mid", reader)
                3 -> mode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode", reader)
                4 -> portalid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "portalid",
                        "portalid",
                        reader
                )
                5 -> request = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "request",
                        "request",
                        reader
                )
                6 -> responsetype = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "responsetype",
                        "responsetype",
                        reader
                )
                7 -> storecarddata = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "storecarddata",
                        "storecarddata",
                        reader
                )
                8 -> hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash", reader)
                else -> {}
            }
        }
        // endObject must come before the presence checks so that the whole object has been
        // consumed.
        reader.endObject()
        // Each check both rejects a missing key and smart-casts the local to non-null, which the
        // constructor call below needs.
        aid = aid ?: throw Util.missingProperty("aid", "aid", reader)
        encoding = encoding ?: throw Util.missingProperty("encoding", "encoding", reader)
        mid = mid ?: throw Util.missingProperty("mid", "mid", reader)
        mode = mode ?: throw Util.missingProperty("mode", "mode", reader)
        portalid = portalid ?: throw Util.missingProperty("portalid", "portalid", reader)
        request = request ?: throw Util.missingProperty("request", "request", reader)
        responsetype = responsetype ?: throw Util.missingProperty("responsetype", "responsetype", reader)
        storecarddata = storecarddata ?: throw Util.missingProperty("storecarddata", "storecarddata", reader)
        hash = hash ?: throw Util.missingProperty("hash", "hash", reader)
        return PayoneCredentialsResponseDto(
                aid = aid,
                encoding = encoding,
                mid = mid,
                mode = mode,
                portalid = portalid,
                `request` = request,
                responsetype = responsetype,
                storecarddata = storecarddata,
                hash = hash
        )
    }

    /**
     * Every property is non-null, so each of the nine keys is always written with a value.
     */
    override fun toJson(writer: JsonWriter, value_: PayoneCredentialsResponseDto?) {
        if (value_ == null) {
            // A null value cannot be written as JSON null by this adapter; callers must wrap it
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aid")
        intAdapter.toJson(writer, value_.aid)
        writer.name("encoding")
        stringAdapter.toJson(writer, value_.encoding)
        writer.name("mid")
        intAdapter.toJson(writer, value_.mid)
        writer.name("mode")
        stringAdapter.toJson(writer, value_.mode)
        writer.name("portalid")
        intAdapter.toJson(writer, value_.portalid)
        writer.name("request")
        stringAdapter.toJson(writer, value_.`request`)
        writer.name("responsetype")
        stringAdapter.toJson(writer, value_.responsetype)
        writer.name("storecarddata")
        stringAdapter.toJson(writer, value_.storecarddata)
        writer.name("hash")
        stringAdapter.toJson(writer, value_.hash)
        writer.endObject()
    }
}
