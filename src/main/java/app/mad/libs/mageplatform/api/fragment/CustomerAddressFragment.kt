/*
 * Converts one customer address between an Apollo GraphQL response and a Kotlin data object, in
 * both directions. The companion's invoke reads each field from a ResponseReader by its position
 * in RESPONSE_FIELDS and builds the data class. marshaller writes the same fields back through a
 * ResponseWriter, in the same order. The nested Region class follows the same pattern for the
 * region sub-selection and keeps its own field table. FRAGMENT_DEFINITION is the query text these
 * tables mirror, so adding a field means changing the query string, the table, the reader and the
 * writer together.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CountryCodeEnum
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Every property except __typename is nullable, matching the table, where only __typename passes
 * false for the optional flag.
 */
data class CustomerAddressFragment(
  val __typename: String = "CustomerAddress",
  val id: Int?,
  val firstname: String?,
  val lastname: String?,
  val email: String?,
  val telephone: String?,
  val street: List<String>?,
  val suburb: String?,
  val city: String?,
  val postcode: String?,
  val region: Region?,
  val country_code: CountryCodeEnum?,
  val default_shipping: Boolean?,
  val default_billing: Boolean?,
  val address_label: String?
) : GraphqlFragment {
  /**
   * Each property is written through the field at the same index in RESPONSE_FIELDS, so these
   * indices must stay aligned with invoke, or values land under the wrong response names.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], firstname)
    writer.writeString(RESPONSE_FIELDS[3], lastname)
    writer.writeString(RESPONSE_FIELDS[4], email)
    writer.writeString(RESPONSE_FIELDS[5], telephone)
    // A null street list is still handed to writeList as null; the lambda's null check only guards
    // the loop over items.
    writer.writeList(RESPONSE_FIELDS[6], street) { value, listItemWriter ->
      if (value != null) {
        for (item in value) {
          listItemWriter.writeString(item)
        }
      }
    }
    writer.writeString(RESPONSE_FIELDS[7], suburb)
    writer.writeString(RESPONSE_FIELDS[8], city)
    writer.writeString(RESPONSE_FIELDS[9], postcode)
    // The region is written through its own marshaller, so a null region writes a null object.
    writer.writeObject(RESPONSE_FIELDS[10], region?.marshaller())
    // The enum is written as its rawValue string, the same form that invoke reads back and
    // converts to the enum.
    writer.writeString(RESPONSE_FIELDS[11], country_code?.rawValue)
    writer.writeBoolean(RESPONSE_FIELDS[12], default_shipping)
    writer.writeBoolean(RESPONSE_FIELDS[13], default_billing)
    writer.writeString(RESPONSE_FIELDS[14], address_label)
  }

  companion object {
    /**
     * marshaller and invoke refer to these entries by index, from 0 for __typename through 14 for
     * address_label, so the order here is binding.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, true, null),
      ResponseField.forString("firstname", "firstname", null, true, null),
      ResponseField.forString("lastname", "lastname", null, true, null),
      ResponseField.forString("email", "email", null, true, null),
      ResponseField.forString("telephone", "telephone", null, true, null),
      ResponseField.forList("street", "street", null, true, null),
      ResponseField.forString("suburb", "suburb", null, true, null),
      ResponseField.forString("city", "city", null, true, null),
      ResponseField.forString("postcode", "postcode", null, true, null),
      ResponseField.forObject("region", "region", null, true, null),
      ResponseField.forEnum("country_code", "country_code", null, true, null),
      ResponseField.forBoolean("default_shipping", "default_shipping", null, true, null),
      ResponseField.forBoolean("default_billing", "default_billing", null, true, null),
      ResponseField.forString("address_label", "address_label", null, true, null)
    )

    /**
     * trimMargin removes the leading whitespace and the | marker from each line, leaving the
     * indented GraphQL text.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment CustomerAddressFragment on CustomerAddress {
        |  __typename
        |  id
        |  firstname
        |  lastname
        |  email
        |  telephone
        |  street
        |  suburb
        |  city
        |  postcode
        |  region {
        |    __typename
        |    region
        |    region_code
        |    region_id
        |  }
        |  country_code
        |  default_shipping
        |  default_billing
        |  address_label
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): CustomerAddressFragment = reader.run {
      // The !! throws if the response has no __typename, the one field the table marks as
      // required.
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readInt(RESPONSE_FIELDS[1])
      val firstname = readString(RESPONSE_FIELDS[2])
      val lastname = readString(RESPONSE_FIELDS[3])
      val email = readString(RESPONSE_FIELDS[4])
      val telephone = readString(RESPONSE_FIELDS[5])
      // List items are read as nullable strings, but the constructor call below applies !! to each
      // one, so a null entry inside street throws.
      val street = readList<String>(RESPONSE_FIELDS[6])
      { it.readString() }
      val suburb = readString(RESPONSE_FIELDS[7])
      val city = readString(RESPONSE_FIELDS[8])
      val postcode = readString(RESPONSE_FIELDS[9])
      val region = readObject<Region>(RESPONSE_FIELDS[10]) { reader ->
        Region(reader)
      }
      // A missing code stays null; otherwise the raw string is passed to
      // CountryCodeEnum.safeValueOf.
      val country_code = readString(RESPONSE_FIELDS[11])?.let { CountryCodeEnum.safeValueOf(it) }
      val default_shipping = readBoolean(RESPONSE_FIELDS[12])
      val default_billing = readBoolean(RESPONSE_FIELDS[13])
      val address_label = readString(RESPONSE_FIELDS[14])
      CustomerAddressFragment(
        __typename = __typename,
        id = id,
        firstname = firstname,
        lastname = lastname,
        email = email,
        telephone = telephone,
        street = street?.map { it!! },
        suburb = suburb,
        city = city,
        postcode = postcode,
        region = region,
        country_code = country_code,
        default_shipping = default_shipping,
        default_billing = default_billing,
        address_label = address_label
      )
    }

    /**
     * Wraps invoke in a ResponseFieldMapper for Apollo calls that take a mapper rather than a
     * reader.
     */
    fun Mapper(): ResponseFieldMapper<CustomerAddressFragment> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Its RESPONSE_FIELDS is separate from the outer table, so indices 0 to 3 here refer only to
   * region, region_code, region_id and their __typename.
   */
  data class Region(
    val __typename: String = "CustomerAddressRegion",
    val region: String?,
    val region_code: String?,
    val region_id: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], region)
      writer.writeString(RESPONSE_FIELDS[2], region_code)
      writer.writeInt(RESPONSE_FIELDS[3], region_id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("region", "region", null, true, null),
        ResponseField.forString("region_code", "region_code", null, true, null),
        ResponseField.forInt("region_id", "region_id", null, true, null)
      )

      /**
       * As in the outer invoke, __typename is forced with !! and the other three fields may be
       * null.
       */
      operator fun invoke(reader: ResponseReader): Region = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val region = readString(RESPONSE_FIELDS[1])
        val region_code = readString(RESPONSE_FIELDS[2])
        val region_id = readInt(RESPONSE_FIELDS[3])
        Region(
          __typename = __typename,
          region = region,
          region_code = region_code,
          region_id = region_id
        )
      }

      /**
       * Lets callers map a region on its own with the same reading logic as invoke.
       */
      fun Mapper(): ResponseFieldMapper<Region> = ResponseFieldMapper { invoke(it) }
    }
  }
}
