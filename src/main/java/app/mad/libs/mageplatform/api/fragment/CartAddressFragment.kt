/*
 * Converts a GraphQL cart address, with its nested region and country objects, between Apollo
 * response readers and writers and immutable Kotlin values. Each class keeps a private
 * RESPONSE_FIELDS array, and its reader (the companion invoke) and its marshaller address fields
 * by the same indexes, so all three must change together. Parsing runs from the outer invoke into
 * the Region and Country readers. Writing runs from the outer marshaller into the nested
 * marshallers. Fields flagged non-optional are unwrapped with !!, so a null there throws a
 * NullPointerException while parsing.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * The __typename default applies only when the class is built directly; invoke always passes the
 * value read from the response.
 */
data class CartAddressFragment (
  val __typename: String = "CartAddressInterface",
  val customer_address_id: Int?,
  val firstname: String,
  val lastname: String,
  val street: List<String>,
  val city: String,
  val postcode: String?,
  val region: Region?,
  val country: Country,
  val telephone: String?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // Nullable properties such as customer_address_id, postcode and telephone are written as null
    // when absent, matching their optional flags in RESPONSE_FIELDS.
    writer.writeInt(RESPONSE_FIELDS[1], customer_address_id)
    writer.writeString(RESPONSE_FIELDS[2], firstname)
    writer.writeString(RESPONSE_FIELDS[3], lastname)
    // Each street line becomes one list item, so two address lines produce a two-element list, and
    // an empty list is written as empty.
    writer.writeList(RESPONSE_FIELDS[4], street) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeString(value)
      }
    }
    writer.writeString(RESPONSE_FIELDS[5], city)
    writer.writeString(RESPONSE_FIELDS[6], postcode)
    // A null region is written as a null object, while country is required and always delegates to
    // its own marshaller.
    writer.writeObject(RESPONSE_FIELDS[7], region?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[8], country.marshaller())
    writer.writeString(RESPONSE_FIELDS[9], telephone)
  }

  companion object {
    /**
     * Index n here must match the nth write in marshaller and the nth read in invoke; the fourth
     * argument marks a field optional, true for customer_address_id, postcode, region and
     * telephone.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("customer_address_id", "customer_address_id", null, true, null),
      ResponseField.forString("firstname", "firstname", null, false, null),
      ResponseField.forString("lastname", "lastname", null, false, null),
      ResponseField.forList("street", "street", null, false, null),
      ResponseField.forString("city", "city", null, false, null),
      ResponseField.forString("postcode", "postcode", null, true, null),
      ResponseField.forObject("region", "region", null, true, null),
      ResponseField.forObject("country", "country", null, false, null),
      ResponseField.forString("telephone", "telephone", null, true, null)
    )

    /**
     * The query text selects the same fields as RESPONSE_FIELDS, including the code and label
     * subfields of region and country, and the two must be kept in step.
     */
    val FRAGMENT_DEFINITION: String = "fragment CartAddressFragment on CartAddressInterface {\n" +
        "  __typename\n" +
        "  customer_address_id\n" +
        "  firstname\n" +
        "  lastname\n" +
        "  street\n" +
        "  city\n" +
        "  postcode\n" +
        "  region {\n" +
        "    __typename\n" +
        "    code\n" +
        "    label\n" +
        "  }\n" +
        "  country {\n" +
        "    __typename\n" +
        "    code\n" +
        "    label\n" +
        "  }\n" +
        "  telephone\n" +
        "}"

    /**
     * Reads fields in array order and passes them to the constructor by name, so argument order
     * there does not matter; a response with a null city throws at the !! below.
     */
    operator fun invoke(reader: ResponseReader): CartAddressFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val customer_address_id = reader.readInt(RESPONSE_FIELDS[1])
      val firstname = reader.readString(RESPONSE_FIELDS[2])!!
      val lastname = reader.readString(RESPONSE_FIELDS[3])!!
      // The item reader yields nullable strings, which the map at construction unwraps, so a null
      // entry in street fails parsing even when the list itself is present.
      val street = reader.readList<String>(RESPONSE_FIELDS[4]) { listItemReader ->
        listItemReader.readString()
      }!!
      val city = reader.readString(RESPONSE_FIELDS[5])!!
      val postcode = reader.readString(RESPONSE_FIELDS[6])
      val region = reader.readObject<Region>(RESPONSE_FIELDS[7]) { reader ->
        Region(reader)
      }
      val country = reader.readObject<Country>(RESPONSE_FIELDS[8]) { reader ->
        Country(reader)
      }!!
      val telephone = reader.readString(RESPONSE_FIELDS[9])
      return CartAddressFragment(
        firstname = firstname,
        lastname = lastname,
        street = street.map { it!! },
        city = city,
        postcode = postcode,
        country = country,
        region = region,
        customer_address_id = customer_address_id,
        telephone = telephone,
        __typename = __typename
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper for Apollo calls that expect a mapper object instead
     * of a function.
     */
    fun Mapper(): ResponseFieldMapper<CartAddressFragment> = ResponseFieldMapper { reader ->
      invoke(reader)
    }
  }

  /**
   * Both code and label are optional, so a region that carries only a label still parses.
   */
  data class Region(
    val __typename: String = "CartAddressRegion",
    val code: String?,
    val label: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], code)
      writer.writeString(RESPONSE_FIELDS[2], label)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, true, null),
        ResponseField.forString("label", "label", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Region {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readString(RESPONSE_FIELDS[1])
        val label = reader.readString(RESPONSE_FIELDS[2])
        return Region(
          code = code,
          label = label,
          __typename = __typename
        )
      }

      fun Mapper(): ResponseFieldMapper<Region> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Unlike Region, all three fields are required here.
   */
  data class Country(
    val __typename: String = "CartAddressCountry",
    val code: String,
    val label: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], code)
      writer.writeString(RESPONSE_FIELDS[2], label)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("label", "label", null, false, null)
      )

      /**
       * A null code or label in the response throws at its !!, aborting the whole address parse.
       */
      operator fun invoke(reader: ResponseReader): Country {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readString(RESPONSE_FIELDS[1])!!
        val label = reader.readString(RESPONSE_FIELDS[2])!!
        return Country(
          code = code,
          label = label,
          __typename = __typename
        )
      }

      fun Mapper(): ResponseFieldMapper<Country> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }
}
