/*
 * Converts a GraphQL Store selection between Apollo response readers and writers and a Kotlin data
 * class. Each class keeps a private RESPONSE_FIELDS array that lists every selected field with its
 * name, type and whether it may be null. invoke reads those fields from a ResponseReader, by
 * index, into a new instance, and marshaller writes them back out at the same indexes. Nested
 * filter_attributes objects go through the inner Filter_attribute class, which repeats this read
 * and write pattern with its own two-entry array. FRAGMENT_DEFINITION holds the fragment text, and
 * both arrays mirror its selection field for field.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Every property except __typename is nullable, matching the optional flag of true on its
 * RESPONSE_FIELDS entry. The default of "Store" for __typename only applies when the constructor
 * is called directly, because invoke always passes the value it read.
 */
data class StoreFragment(
  val __typename: String = "Store",
  val address_line_1: String?,
  val address_line_2: String?,
  val address_line_3: String?,
  val city: String?,
  val company_store_id: String?,
  val store_id: Int?,
  val stmrp_id: Int?,
  val country: String?,
  val country_location_id: Int?,
  val description: String?,
  val latitude: Double?,
  val longitude: Double?,
  val opening_hours_friday: String?,
  val opening_hours_monday: String?,
  val opening_hours_saturday: String?,
  val opening_hours_sunday: String?,
  val opening_hours_thursday: String?,
  val opening_hours_tuesday: String?,
  val opening_hours_wednesday: String?,
  val opening_hours_weekdays: String?,
  val phone: String?,
  val post_code: String?,
  val province: String?,
  val title: String?,
  val filter_attributes: List<Filter_attribute?>?
) : GraphqlFragment {
  /**
   * Writes each property at the same RESPONSE_FIELDS index that invoke reads it from, so the
   * writer call type must match the entry's type. For example, index 6 is store_id: it is declared
   * with forInt, read with readInt and written with writeInt.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], address_line_1)
    writer.writeString(RESPONSE_FIELDS[2], address_line_2)
    writer.writeString(RESPONSE_FIELDS[3], address_line_3)
    writer.writeString(RESPONSE_FIELDS[4], city)
    writer.writeString(RESPONSE_FIELDS[5], company_store_id)
    // store_id, stmrp_id and country_location_id are the three Int fields, at indexes 6, 7 and 9.
    writer.writeInt(RESPONSE_FIELDS[6], store_id)
    writer.writeInt(RESPONSE_FIELDS[7], stmrp_id)
    writer.writeString(RESPONSE_FIELDS[8], country)
    writer.writeInt(RESPONSE_FIELDS[9], country_location_id)
    writer.writeString(RESPONSE_FIELDS[10], description)
    // latitude and longitude are the only Double fields, at indexes 11 and 12.
    writer.writeDouble(RESPONSE_FIELDS[11], latitude)
    writer.writeDouble(RESPONSE_FIELDS[12], longitude)
    writer.writeString(RESPONSE_FIELDS[13], opening_hours_friday)
    writer.writeString(RESPONSE_FIELDS[14], opening_hours_monday)
    writer.writeString(RESPONSE_FIELDS[15], opening_hours_saturday)
    writer.writeString(RESPONSE_FIELDS[16], opening_hours_sunday)
    writer.writeString(RESPONSE_FIELDS[17], opening_hours_thursday)
    writer.writeString(RESPONSE_FIELDS[18], opening_hours_tuesday)
    writer.writeString(RESPONSE_FIELDS[19], opening_hours_wednesday)
    writer.writeString(RESPONSE_FIELDS[20], opening_hours_weekdays)
    writer.writeString(RESPONSE_FIELDS[21], phone)
    writer.writeString(RESPONSE_FIELDS[22], post_code)
    writer.writeString(RESPONSE_FIELDS[23], province)
    writer.writeString(RESPONSE_FIELDS[24], title)
    // A null list skips the forEach, so no items are written. A null item still produces one
    // writeObject call, with null in place of a marshaller, so the list keeps its length and its
    // positions.
    writer.writeList(RESPONSE_FIELDS[25], filter_attributes) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
  }

  /**
   * Holds one entry of the filter_attributes list. Inside this class, RESPONSE_FIELDS resolves to
   * the class's own two-entry companion array, not to the outer one.
   */
  data class Filter_attribute(
    val __typename: String = "FilterAttribute",
    val attribute_code: String?
  ) {
    /**
     * Index 0 is written as __typename and index 1 as attribute_code, in the same order that
     * invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], attribute_code)
    }

    companion object {
      /**
       * __typename is marked non-optional with false, and attribute_code is optional with true.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("attribute_code", "attribute_code", null, true, null)
      )

      /**
       * The !! on __typename throws NullPointerException if the reader returns null for that
       * field. A null attribute_code is kept as null.
       */
      operator fun invoke(reader: ResponseReader): Filter_attribute = Filter_attribute(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        attribute_code = reader.readString(RESPONSE_FIELDS[1])
      )

      /**
       * Wraps invoke as a ResponseFieldMapper, so callers that expect a mapper can build a
       * Filter_attribute from a reader.
       */
      fun Mapper(): ResponseFieldMapper<Filter_attribute> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Entry order is significant, because marshaller and invoke address the fields only by
     * position, from 0 for __typename to 25 for filter_attributes. If an entry is inserted or
     * moved here, every index in both methods must shift to match.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("address_line_1", "address_line_1", null, true, null),
      ResponseField.forString("address_line_2", "address_line_2", null, true, null),
      ResponseField.forString("address_line_3", "address_line_3", null, true, null),
      ResponseField.forString("city", "city", null, true, null),
      ResponseField.forString("company_store_id", "company_store_id", null, true, null),
      ResponseField.forInt("store_id", "store_id", null, true, null),
      ResponseField.forInt("stmrp_id", "stmrp_id", null, true, null),
      ResponseField.forString("country", "country", null, true, null),
      ResponseField.forInt("country_location_id", "country_location_id", null, true, null),
      ResponseField.forString("description", "description", null, true, null),
      ResponseField.forDouble("latitude", "latitude", null, true, null),
      ResponseField.forDouble("longitude", "longitude", null, true, null),
      ResponseField.forString("opening_hours_friday", "opening_hours_friday", null, true, null),
      ResponseField.forString("opening_hours_monday", "opening_hours_monday", null, true, null),
      ResponseField.forString("opening_hours_saturday", "opening_hours_saturday", null, true, null),
      ResponseField.forString("opening_hours_sunday", "opening_hours_sunday", null, true, null),
      ResponseField.forString("opening_hours_thursday", "opening_hours_thursday", null, true, null),
      ResponseField.forString("opening_hours_tuesday", "opening_hours_tuesday", null, true, null),
      ResponseField.forString("opening_hours_wednesday", "opening_hours_wednesday", null, true,
          null),
      ResponseField.forString("opening_hours_weekdays", "opening_hours_weekdays", null, true, null),
      ResponseField.forString("phone", "phone", null, true, null),
      ResponseField.forString("post_code", "post_code", null, true, null),
      ResponseField.forString("province", "province", null, true, null),
      ResponseField.forString("title", "title", null, true, null),
      ResponseField.forList("filter_attributes", "filter_attributes", null, true, null)
    )

    /**
     * trimMargin strips each line's leading whitespace up to and including the bar. "  |  city"
     * becomes "  city", and the closing "|}" becomes "}". The first line has no bar and is kept
     * unchanged.
     */
    val FRAGMENT_DEFINITION: String = """fragment StoreFragment on Store {
  |  __typename
  |  address_line_1
  |  address_line_2
  |  address_line_3
  |  city
  |  company_store_id
  |  store_id
  |  stmrp_id
  |  country
  |  country_location_id
  |  description
  |  latitude
  |  longitude
  |  opening_hours_friday
  |  opening_hours_monday
  |  opening_hours_saturday
  |  opening_hours_sunday
  |  opening_hours_thursday
  |  opening_hours_tuesday
  |  opening_hours_wednesday
  |  opening_hours_weekdays
  |  phone
  |  post_code
  |  province
  |  title
  |  filter_attributes {
  |    __typename
  |    attribute_code
  |  }
  |}""".trimMargin()

    /**
     * Builds the fragment by reading each field at its RESPONSE_FIELDS index with the reader
     * method for its declared type. Only __typename is forced non-null with !!, so a missing value
     * there throws, while a missing value in any other field becomes null.
     */
    operator fun invoke(reader: ResponseReader): StoreFragment = StoreFragment(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      address_line_1 = reader.readString(RESPONSE_FIELDS[1]),
      address_line_2 = reader.readString(RESPONSE_FIELDS[2]),
      address_line_3 = reader.readString(RESPONSE_FIELDS[3]),
      city = reader.readString(RESPONSE_FIELDS[4]),
      company_store_id = reader.readString(RESPONSE_FIELDS[5]),
      store_id = reader.readInt(RESPONSE_FIELDS[6]),
      stmrp_id = reader.readInt(RESPONSE_FIELDS[7]),
      country = reader.readString(RESPONSE_FIELDS[8]),
      country_location_id = reader.readInt(RESPONSE_FIELDS[9]),
      description = reader.readString(RESPONSE_FIELDS[10]),
      latitude = reader.readDouble(RESPONSE_FIELDS[11]),
      longitude = reader.readDouble(RESPONSE_FIELDS[12]),
      opening_hours_friday = reader.readString(RESPONSE_FIELDS[13]),
      opening_hours_monday = reader.readString(RESPONSE_FIELDS[14]),
      opening_hours_saturday = reader.readString(RESPONSE_FIELDS[15]),
      opening_hours_sunday = reader.readString(RESPONSE_FIELDS[16]),
      opening_hours_thursday = reader.readString(RESPONSE_FIELDS[17]),
      opening_hours_tuesday = reader.readString(RESPONSE_FIELDS[18]),
      opening_hours_wednesday = reader.readString(RESPONSE_FIELDS[19]),
      opening_hours_weekdays = reader.readString(RESPONSE_FIELDS[20]),
      phone = reader.readString(RESPONSE_FIELDS[21]),
      post_code = reader.readString(RESPONSE_FIELDS[22]),
      province = reader.readString(RESPONSE_FIELDS[23]),
      title = reader.readString(RESPONSE_FIELDS[24]),
      filter_attributes = reader.readList(RESPONSE_FIELDS[25]) { listItemReader ->
        listItemReader.readObject {
          // The single ResponseReader argument resolves to Filter_attribute's companion invoke,
          // not its constructor. That invoke reads the nested object's fields through the inner
          // RESPONSE_FIELDS.
          app.mad.libs.mageplatform.api.fragment.StoreFragment.Filter_attribute(it)
        }
      }
    )

    /**
     * Returns a ResponseFieldMapper that calls invoke on each reader it receives. This is the
     * entry point for turning a response reader into a StoreFragment.
     */
    fun Mapper(): ResponseFieldMapper<StoreFragment> = ResponseFieldMapper { invoke(it) }
  }
}
