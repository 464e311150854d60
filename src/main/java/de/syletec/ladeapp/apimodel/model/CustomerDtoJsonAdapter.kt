/*
 * Converts a JSON object to and from a CustomerDto through Moshi, handing each property's value to
 * a sub-adapter fetched once from the Moshi instance at construction. fromJson streams names
 * against a fixed options table, collects values in locals and skips unknown names. The eight
 * required properties must be present and non-null, while contact, contactPhoneNumber and company
 * may be absent or null. A bit mask records which of those three were seen and decides whether the
 * primary constructor or the cached defaults-aware constructor builds the result.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader.Options
import app.api.enums.CustomerType2
import app.api.enums.ResourceStatus
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class CustomerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerDto>() {

  /**
   * Position in this list is the index selectName returns, so the when branches in fromJson depend
   * on this exact order; reordering names means renumbering those branches.
   */
  private val options: Options = Options.of("id", "provider", "type", "status",
      "changeEmailUrl", "orderCardUrl", "pendingDocumentAcceptances", "version", "contact",
      "contactPhoneNumber", "company")

  /**
   * Shared by id, changeEmailUrl and orderCardUrl, which are all read as non-null strings; the
   * nullable contactPhoneNumber has its own field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val providerDtoAdapter: JsonAdapter<ProviderDto> = moshi.adapter(ProviderDto::class.java,
      emptySet(), "provider")

  private val typeAdapter: JsonAdapter<CustomerType2> = moshi.adapter(CustomerType2::class.java,
      emptySet(), "type")

  private val statusAdapter: JsonAdapter<ResourceStatus> =
      moshi.adapter(ResourceStatus::class.java, emptySet(), "status")

  private val pendingDocumentAcceptancesAdapter:
      JsonAdapter<List<DocumentToAcceptDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DocumentToAcceptDto::class.java), emptySet(), "pendingDocumentAcceptances")

  private val versionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "version")

  private val contactAdapter: JsonAdapter<ContactInfoDto?> =
      moshi.adapter(ContactInfoDto::class.java, emptySet(), "contact")

  private val contactPhoneNumberAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "contactPhoneNumber")

  private val companyAdapter: JsonAdapter<CompanyInfoDto?> =
      moshi.adapter(CompanyInfoDto::class.java, emptySet(), "company")

  /**
   * Holds the defaults-aware constructor once it has been found by reflection. It stays null until
   * some input omits an optional property, and it is Volatile so a value stored by one thread is
   * visible to others.
   */
  @Volatile
  private var constructorCache: Constructor<CustomerDto>? = null

  public override fun fromJson(reader: JsonReader): CustomerDto? {
    var id: String? = null
    var provider: ProviderDto? = null
    var type: CustomerType2? = null
    var status: ResourceStatus? = null
    var changeEmailUrl: String? = null
    var orderCardUrl: String? = null
    var pendingDocumentAcceptances: List<DocumentToAcceptDto>? = null
    var version: Int? = null
    var contact: ContactInfoDto? = null
    var contactPhoneNumber: String? = null
    var company: CompanyInfoDto? = null
    // All 32 bits start set. Bits 8, 9 and 10 are cleared when contact, contactPhoneNumber and
    // company are read, so a bit that is still set means that property never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required property fails here with unexpectedNull, while a
          // missing one fails only after the loop with missingProperty.
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }

        1 -> {
          provider = providerDtoAdapter.fromJson(reader) ?: throw unexpectedNull("provider",
              "provider", reader)
        }

        2 -> {
          type = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        }

        3 -> {
          status = statusAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
        }

        4 -> {
          changeEmailUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("changeEmailUrl",
              "changeEmailUrl", reader)
        }

        5 -> {
          orderCardUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("orderCardUrl",
              "orderCardUrl", reader)
        }

        6 -> {
          pendingDocumentAcceptances =
              pendingDocumentAcceptancesAdapter.fromJson(reader) ?: throw
              unexpectedNull("pendingDocumentAcceptances", "pendingDocumentAcceptances",
              reader)
        }

        7 -> {
          version = versionAdapter.fromJson(reader) ?: throw unexpectedNull("version", "version",
              reader)
        }

        8 -> {
          contact = contactAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null is passed
          // through rather than the declared default.
          mask0 = mask0 and 0xfffffeff.toInt()
        }

        9 -> {
          contactPhoneNumber = contactPhoneNumberAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }

        10 -> {
          company = companyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when all three optional bits were cleared: 0xffffffff with bits 8 to 10 cleared
    // is 0xfffff8ff, so the primary constructor can be called directly.
    if (mask0 == 0xfffff8ff.toInt()) {
      return CustomerDto(
        id = id ?: throw missingProperty("id", "id", reader),
        provider = provider ?: throw missingProperty("provider", "provider", reader),
        type = type ?: throw missingProperty("type", "type", reader),
        status = status ?: throw missingProperty("status", "status", reader),
        changeEmailUrl = changeEmailUrl ?: throw missingProperty("changeEmailUrl",
            "changeEmailUrl", reader),
        orderCardUrl = orderCardUrl ?: throw missingProperty("orderCardUrl", "orderCardUrl", reader),
        pendingDocumentAcceptances = pendingDocumentAcceptances ?: throw
            missingProperty("pendingDocumentAcceptances", "pendingDocumentAcceptances", reader),
        version = version ?: throw missingProperty("version", "version", reader),
        contact = contact,
        contactPhoneNumber = contactPhoneNumber,
        company = company,
      )
    } else {
      // The parameter types list the eleven properties, then an Int mask, then Moshi's constructor
      // marker. This matches the Kotlin constructor that substitutes declared defaults for
      // parameters whose mask bit is set.
      val localConstructor: Constructor<CustomerDto> = this.constructorCache ?:
          CustomerDto::class.java.getDeclaredConstructor(String::class.java, ProviderDto::class.java,
          CustomerType2::class.java, ResourceStatus::class.java, String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, ContactInfoDto::class.java,
          String::class.java, CompanyInfoDto::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it
      }
      // Example: a document without company clears only bits 8 and 9, leaving mask0 at 0xfffffcff,
      // so bit 10 stays set and company takes its default. The trailing null fills the marker
      // slot.
      return localConstructor.newInstance(
          id ?: throw missingProperty("id", "id", reader),
          provider ?: throw missingProperty("provider", "provider", reader),
          type ?: throw missingProperty("type", "type", reader),
          status ?: throw missingProperty("status", "status", reader),
          changeEmailUrl ?: throw missingProperty("changeEmailUrl", "changeEmailUrl", reader),
          orderCardUrl ?: throw missingProperty("orderCardUrl", "orderCardUrl", reader),
          pendingDocumentAcceptances ?: throw missingProperty("pendingDocumentAcceptances",
              "pendingDocumentAcceptances", reader),
          version ?: throw missingProperty("version", "version", reader),
          contact,
          contactPhoneNumber,
          company,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all eleven names in a fixed order, handing nullable properties to their adapters as
   * they are. A null CustomerDto is rejected, so callers that need null output wrap this adapter
   * with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: CustomerDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("provider")
    providerDtoAdapter.toJson(writer, value_.provider)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("changeEmailUrl")
    stringAdapter.toJson(writer, value_.changeEmailUrl)
    writer.name("orderCardUrl")
    stringAdapter.toJson(writer, value_.orderCardUrl)
    writer.name("pendingDocumentAcceptances")
    pendingDocumentAcceptancesAdapter.toJson(writer, value_.pendingDocumentAcceptances)
    writer.name("version")
    versionAdapter.toJson(writer, value_.version)
    writer.name("contact")
    contactAdapter.toJson(writer, value_.contact)
    writer.name("contactPhoneNumber")
    contactPhoneNumberAdapter.toJson(writer, value_.contactPhoneNumber)
    writer.name("company")
    companyAdapter.toJson(writer, value_.company)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CustomerDto)"
}
