/*
 * Reads and writes ImageDto as a JSON object with the keys imageUri, thumbnailUri and tag. While
 * reading, fromJson records in a bit mask which of the optional keys appeared. If both appeared,
 * it builds the DTO through the plain constructor. Otherwise it uses the Kotlin default-argument
 * constructor, found by reflection and cached, so that omitted fields get their declared defaults.
 * imageUri is the only required key, and reading throws if it is absent or explicitly null.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.ImageType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ImageDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImageDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("imageUri", "thumbnailUri", "tag")

    private val imageUriAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageUri")

    private val thumbnailUriAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "thumbnailUri")

    private val tagAdapter: JsonAdapter<ImageType?> = moshi.adapter(ImageType::class.java, emptySet(), "tag")

    @Volatile
    private var constructorRef: Constructor<ImageDto>? = null

    override fun fromJson(reader: JsonReader): ImageDto {
        var imageUri: String? = null
        var thumbnailUri: String? = null
        var tag: ImageType? = null
        // All bits start set, and a set bit tells the default-argument constructor to use that
        // parameter's default; bit 1 (value 2) stands for thumbnailUri and bit 2 (value 4) for
        // tag.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imageUri = imageUriAdapter.fromJson(reader) ?: throw unexpectedNull("imageUri", "imageUri", reader)
                }

                1 -> {
                    thumbnailUri = thumbnailUriAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, because an explicit
                    // null still counts as provided.
                    mask = mask and 2.inv()
                }

                2 -> {
                    tag = tagAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -1 with bits 1 and 2 cleared is -7, meaning both optional keys appeared; with only
        // imageUri and tag present the mask is -5, so the reflective path runs and thumbnailUri
        // takes its default.
        return if (mask == -7) {
            ImageDto(
                imageUri =
                    imageUri
                        ?: throw missingProperty("imageUri", "imageUri", reader),
                thumbnailUri = thumbnailUri,
                tag = tag,
            )
        } else {
            // Optional fields were missing: use the synthetic constructor that applies the defaults
            val localConstructor =
                constructorRef
                    ?: ImageDto::class.java
                        .getDeclaredConstructor(
                            kotlin.String::class.java,
                            kotlin.String::class.java,
                            ImageType::class.java,
                            kotlin.Int::class.javaPrimitiveType,
                            DEFAULT_CONSTRUCTOR_MARKER,
                        ).also {
                            constructorRef = it
                        }

            localConstructor.newInstance(
                imageUri ?: throw missingProperty("imageUri", "imageUri", reader), // imageUri
                thumbnailUri, // thumbnailUri
                tag, // tag
                mask, // mask 0
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ImageDto?,
    ) {
        requireNotNull(value_) {
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        }

        writer.beginObject()
        writer.name("imageUri")
        imageUriAdapter.toJson(writer, value_.imageUri)
        writer.name("thumbnailUri")
        thumbnailUriAdapter.toJson(writer, value_.thumbnailUri)
        writer.name("tag")
        tagAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }

    override fun toString(): kotlin.String =
        buildString(30) {
            append("GeneratedJsonAdapter(").append("ImageDto").append(')')
        }
}
