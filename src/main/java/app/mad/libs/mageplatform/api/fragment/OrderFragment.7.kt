package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CountryCodeEnum
import app.mad.libs.mageplatform.api.type.CustomType
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Companion.forCustomType
import com.apollographql.apollo.api.ResponseField.Companion.forEnum
import com.apollographql.apollo.api.ResponseField.Companion.forList
import com.apollographql.apollo.api.ResponseField.Companion.forString
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * GraphQL fragment for an order. The nested types read their fields from Apollo's ResponseReader
 * and write them back through a ResponseFieldMarshaller.
 */
class OrderFragment(val __typename: String, val id: String) : GraphqlFragment {
  public data class Shipment(
    val __typename: String = "OrderShipment",
    val id: String,
    val tracking: List<Tracking?>?
  ) {
    public companion object {
      /**
       * invoke and marshaller look fields up by index, so the order of this array is a contract.
       * Inserting or reordering an entry shifts every index after it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forCustomType("id", "id", null, false, CustomType.ID, null),
        forList("tracking", "tracking", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): Shipment {
        // Fields declared non-nullable (fourth argument false) get !!. A null there throws
        // NullPointerException rather than producing a partial Shipment.
        val __typename = reader.readString(Shipment.RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(Shipment.RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)!!
        // Both the list and its entries may be null. Each non-null entry is parsed as a nested
        // Tracking object.
        val tracking = reader.readList<Tracking>(Shipment.RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Tracking> { reader ->
            Tracking(reader)
          }
        }
        return Shipment(
          __typename = __typename,
          id = id,
          tracking = tracking
        )
      }

      /**
       * Wraps invoke so callers expecting a ResponseFieldMapper get the same parsing.
       */
      public fun Mapper(): ResponseFieldMapper<Shipment> {
        return ResponseFieldMapper { invoke(it) }
      }
    }

    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(Shipment.RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(Shipment.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        // A null entry passes a null marshaller instead of being skipped, so one item is written
        // per list element.
        writer.writeList(Shipment.RESPONSE_FIELDS[2], tracking) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }
  }

  public data class Shipping_address(
    val __typename: String = "OrderAddress",
    val city: String,
    val company: String?,
    val country_code: CountryCodeEnum?,
    val firstname: String,
    val lastname: String,
    val postcode: String?,
    val prefix: String?,
    val region: String?,
    val region_id: String?,
    val street: List<String?>,
    val suffix: String?,
    val telephone: String?,
    val vat_id: String?
  ) {
    public companion object {
      /**
       * Same index contract as Shipment. Entry 3 is country_code, 9 is region_id and 10 is street,
       * and both invoke and marshaller depend on these positions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forString("city", "city", null, false, null),
        forString("company", "company", null, true, null),
        forEnum("country_code", "country_code", null, true, null),
        forString("firstname", "firstname", null, false, null),
        forString("lastname", "lastname", null, false, null),
        forString("postcode", "postcode", null, true, null),
        forString("prefix", "prefix", null, true, null),
        forString("region", "region", null, true, null),
        forCustomType("region_id", "region_id", null, true, CustomType.ID, null),
        forList("street", "street", null, false, null),
        forString("suffix", "suffix", null, true, null),
        forString("telephone", "telephone", null, true, null),
        forString("vat_id", "vat_id", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): Shipping_address {
        val __typename = reader.readString(Shipping_address.RESPONSE_FIELDS[0])!!
        val city = reader.readString(Shipping_address.RESPONSE_FIELDS[1])!!
        val company = reader.readString(Shipping_address.RESPONSE_FIELDS[2])
        // The enum is read as its raw string and converted in the constructor call. marshaller
        // writes rawValue back, so the two conversions must stay symmetric.
        val country_code = reader.readString(Shipping_address.RESPONSE_FIELDS[3])
        val firstname = reader.readString(Shipping_address.RESPONSE_FIELDS[4])!!
        val lastname = reader.readString(Shipping_address.RESPONSE_FIELDS[5])!!
        val postcode = reader.readString(Shipping_address.RESPONSE_FIELDS[6])
        val prefix = reader.readString(Shipping_address.RESPONSE_FIELDS[7])
        val region = reader.readString(Shipping_address.RESPONSE_FIELDS[8])
        // The ID custom type is read as a String and may be null here, unlike Shipment.id.
        val region_id = reader.readCustomType<String>(Shipping_address.RESPONSE_FIELDS[9] as
            ResponseField.CustomTypeField)
        // The !! guards the list, not its items. A missing street list throws, while null street
        // lines are kept.
        val street = reader.readList<String>(Shipping_address.RESPONSE_FIELDS[10]) { reader ->
          reader.readString()
        }!!
        val suffix = reader.readString(Shipping_address.RESPONSE_FIELDS[11])
        val telephone = reader.readString(Shipping_address.RESPONSE_FIELDS[12])
        val vat_id = reader.readString(Shipping_address.RESPONSE_FIELDS[13])
        return Shipping_address(
          __typename = __typename,
          city = city,
          company = company,
          country_code = country_code?.let { CountryCodeEnum.safeValueOf(it) },
          firstname = firstname,
          lastname = lastname,
          postcode = postcode,
          prefix = prefix,
          region = region,
          region_id = region_id,
          street = street,
          suffix = suffix,
          telephone = telephone,
          vat_id = vat_id
        )
      }

      public fun Mapper(): ResponseFieldMapper<Shipping_address> {
        return ResponseFieldMapper { invoke(it) }
      }
    }

    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(Shipping_address.RESPONSE_FIELDS[0], __typename)
        writer.writeString(Shipping_address.RESPONSE_FIELDS[1], city)
        writer.writeString(Shipping_address.RESPONSE_FIELDS[2], company)
        // A null country_code is written as null, matching the nullable field definition.
        writer.writeString(Shipping_address.RESPONSE_FIELDS[3], country_code?.rawValue)
        writer.writeString(Shipping_address.RESPONSE_FIELDS[4], firstname)
        writer.writeString(Shipping_address.RESPONSE_FIELDS[5], lastname)
        writer.writeString(Shipping_address.RESPONSE_FIELDS[6], postcode)
        writer.writeString(Shipping_address.RESPONSE_FIELDS[7], prefix)
        writer.writeString(Shipping_address.RESPONSE_FIELDS[8], region)
        writer.writeCustom(Shipping_address.RESPONSE_FIELDS[9] as ResponseField.CustomTypeField,
            region_id)
        writer.writeList(Shipping_address.RESPONSE_FIELDS[10], street) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeString(it) }
        }
        writer.writeString(Shipping_address.RESPONSE_FIELDS[11], suffix)
        writer.writeString(Shipping_address.RESPONSE_FIELDS[12], telephone)
        writer.writeString(Shipping_address.RESPONSE_FIELDS[13], vat_id)
      }
    }
  }
}
