/*
 * Converts a GraphQL fragment holding a gift registry delivery address between Apollo response
 * readers and writers and Kotlin data classes. There are three levels: the fragment holds an
 * optional address, and the address holds an optional region. Each level's companion has a
 * RESPONSE_FIELDS array, an invoke(reader) that builds the instance field by field, and a Mapper()
 * wrapper. Each level's marshaller() writes the same fields back in the same index order. Adding a
 * field means changing the array, invoke, marshaller and FRAGMENT_DEFINITION together so the
 * indexes stay aligned.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CountryCodeEnum
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The default __typename values only apply when code builds an instance directly; invoke always
 * passes the value it reads.
 */
data class GiftRegistryDeliveryAddressFragment(
  public val __typename: String = "ShippingMethods",
  public val gift_registry_address: Gift_registry_address?
) : GraphqlFragment {
  /**
   * The nested address is written through its own marshaller; a null address writes a null object
   * for the second field.
   */
  public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    it.writeString(RESPONSE_FIELDS[0], __typename)
    it.writeObject(RESPONSE_FIELDS[1], gift_registry_address?.marshaller())
  }

  public data class Gift_registry_address(
    public val __typename: String = "CustomerAddress",
    public val id: Int?,
    public val firstname: String?,
    public val lastname: String?,
    public val email: String?,
    public val telephone: String?,
    public val street: List<String?>?,
    public val suburb: String?,
    public val city: String?,
    public val postcode: String?,
    public val region: Region?,
    public val country_code: CountryCodeEnum?,
    public val default_shipping: Boolean?,
    public val default_billing: Boolean?,
    public val address_label: String?
  ) {
    /**
     * RESPONSE_FIELDS here resolves to this class's own companion array, so indexes 0 to 14 refer
     * to the address fields, not to the outer fragment's.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], firstname)
      it.writeString(RESPONSE_FIELDS[3], lastname)
      it.writeString(RESPONSE_FIELDS[4], email)
      it.writeString(RESPONSE_FIELDS[5], telephone)
      // A null street list reaches the lambda as null, and the safe call then writes no items.
      // Null elements inside a non-null list are still passed one by one to writeString.
      it.writeList(RESPONSE_FIELDS[6], street) { value, listItemWriter ->
          value?.forEach {  listItemWriter.writeString(it)}
      }
      it.writeString(RESPONSE_FIELDS[7], suburb)
      it.writeString(RESPONSE_FIELDS[8], city)
      it.writeString(RESPONSE_FIELDS[9], postcode)
      it.writeObject(RESPONSE_FIELDS[10], region?.marshaller())
      // The enum is sent as its rawValue string, which matches how invoke reads it back with
      // readString.
      it.writeString(RESPONSE_FIELDS[11], country_code?.rawValue)
      it.writeBoolean(RESPONSE_FIELDS[12], default_shipping)
      it.writeBoolean(RESPONSE_FIELDS[13], default_billing)
      it.writeString(RESPONSE_FIELDS[14], address_label)
    }

    public companion object {
      /**
       * The fourth argument marks a field as optional. Only __typename is false, matching the one
       * non-null property.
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
       * A null __typename from the reader throws NullPointerException through !!, while every
       * other field may be absent and becomes null. Region is parsed by delegating to
       * Region.invoke, and country_code is converted from its string form only when it is
       * non-null.
       */
      public operator fun invoke(reader: ResponseReader): Gift_registry_address =
          Gift_registry_address(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1]),
        firstname = reader.readString(RESPONSE_FIELDS[2]),
        lastname = reader.readString(RESPONSE_FIELDS[3]),
        email = reader.readString(RESPONSE_FIELDS[4]),
        telephone = reader.readString(RESPONSE_FIELDS[5]),
        street = reader.readList<String>(RESPONSE_FIELDS[6]) { it.readString() },
        suburb = reader.readString(RESPONSE_FIELDS[7]),
        city = reader.readString(RESPONSE_FIELDS[8]),
        postcode = reader.readString(RESPONSE_FIELDS[9]),
        region = reader.readObject<Region>(RESPONSE_FIELDS[10]) { reader ->
            Region(reader)
        },
        country_code = reader.readString(RESPONSE_FIELDS[11])?.let { CountryCodeEnum.safeValueOf(it) },
        default_shipping = reader.readBoolean(RESPONSE_FIELDS[12]),
        default_billing = reader.readBoolean(RESPONSE_FIELDS[13]),
        address_label = reader.readString(RESPONSE_FIELDS[14])
      )

      /**
       * Returns a ResponseFieldMapper that simply forwards each reader to invoke.
       */
      public fun Mapper(): ResponseFieldMapper<Gift_registry_address> =
          ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Region follows the same read and write pattern as the address, with four fields indexed 0 to
   * 3.
   */
  public data class Region(
    public val __typename: String = "CustomerAddressRegion",
    public val region: String?,
    public val region_code: String?,
    public val region_id: Int?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], region)
      it.writeString(RESPONSE_FIELDS[2], region_code)
      it.writeInt(RESPONSE_FIELDS[3], region_id)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("region", "region", null, true, null),
        ResponseField.forString("region_code", "region_code", null, true, null),
        ResponseField.forInt("region_id", "region_id", null, true, null)
      )

      /**
       * As at the other levels, a missing __typename fails here through !!, while the region
       * fields stay nullable.
       */
      public operator fun invoke(reader: ResponseReader): Region = Region(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        region = reader.readString(RESPONSE_FIELDS[1]),
        region_code = reader.readString(RESPONSE_FIELDS[2]),
        region_id = reader.readInt(RESPONSE_FIELDS[3])
      )

      public fun Mapper(): ResponseFieldMapper<Region> =
          ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  public companion object {
    /**
     * The selection order in this text matches the RESPONSE_FIELDS arrays at each nesting level:
     * two fields at the top, fifteen in the address and four in the region.
     */
    public val FRAGMENT_DEFINITION: String = "fragment GiftRegistryDeliveryAddressFragment on ShippingMethods {\n" +
        "  __typename\n" +
        "  gift_registry_address {\n" +
        "    __typename\n" +
        "    id\n" +
        "    firstname\n" +
        "    lastname\n" +
        "    email\n" +
        "    telephone\n" +
        "    street\n" +
        "    suburb\n" +
        "    city\n" +
        "    postcode\n" +
        "    region {\n" +
        "      __typename\n" +
        "      region\n" +
        "      region_code\n" +
        "      region_id\n" +
        "    }\n" +
        "    country_code\n" +
        "    default_shipping\n" +
        "    default_billing\n" +
        "    address_label\n" +
        "  }\n" +
        "}"

    /**
     * Only the top-level fields appear here; the nested objects declare their own arrays.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("gift_registry_address", "gift_registry_address", null, true, null)
    )

    /**
     * Reads the top-level __typename, which is required, and then parses the address object, if
     * one is present, with Gift_registry_address.invoke.
     */
    public operator fun invoke(reader: ResponseReader): GiftRegistryDeliveryAddressFragment =
        GiftRegistryDeliveryAddressFragment(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      gift_registry_address = reader.readObject<Gift_registry_address>(RESPONSE_FIELDS[1])
          { reader ->
          Gift_registry_address(reader)
      }
    )

    /**
     * Apollo uses this mapper to turn a response reader into the whole fragment, which in turn
     * parses the nested address and region through their invoke methods.
     */
    public fun Mapper(): ResponseFieldMapper<GiftRegistryDeliveryAddressFragment> =
        ResponseFieldMapper { reader -> invoke(reader) }
  }
}
