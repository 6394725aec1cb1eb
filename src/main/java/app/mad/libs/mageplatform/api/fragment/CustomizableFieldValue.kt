/*
 * Converts the CustomizableFieldValue GraphQL fragment between Apollo response readers and writers
 * and Kotlin data classes. The companion invoke reads the outer __typename and the optional nested
 * value object, passing the nested object to Value.invoke. Each marshaller writes its fields back
 * in the same order. Each class indexes its own RESPONSE_FIELDS array, so positions in that array,
 * its marshaller and its invoke must stay aligned.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.PriceTypeEnum
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class CustomizableFieldValue(
  val __typename: String = "CustomizableFieldOption",
  val value: Value?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // A null value writes a null object; otherwise the nested Value marshaller writes its own
    // fields.
    writer.writeObject(RESPONSE_FIELDS[1], value?.marshaller())
  }

  companion object {
    val FRAGMENT_DEFINITION: String = "fragment CustomizableFieldValue on CustomizableFieldOption {\n  __typename\n  value {\n    __typename\n    max_characters\n    price\n    price_type\n    sku\n    uid\n  }\n}"

    /**
     * Index 0 is the non-optional __typename and index 1 the optional value object; marshaller and
     * invoke both rely on these positions.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("value", "value", null, true, null))

    operator fun invoke(reader: ResponseReader): CustomizableFieldValue {
      // The !! throws if the reader yields null for __typename, which is declared non-optional.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val value = reader.readObject<Value>(RESPONSE_FIELDS[1]) { reader ->
        Value.invoke(reader)
      }
      return CustomizableFieldValue(__typename, value)
    }

    /**
     * Wraps invoke in a ResponseFieldMapper so Apollo can map a response into this fragment.
     */
    fun Mapper(): ResponseFieldMapper<CustomizableFieldValue> = ResponseFieldMapper {
        reader -> invoke(reader)
    }
  }

  data class Value(
    val __typename: String = "CustomizableFieldValue",
    val max_characters: Int?,
    /**
     * Price for this customizable option.
     */
    val price: Double?,
    /**
     * Allowed data type of price for this product option.
     */
    val price_type: PriceTypeEnum?,
    /**
     * The SKU of the product.
     */
    val sku: String?,
    val uid: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], max_characters)
      writer.writeDouble(RESPONSE_FIELDS[2], price)
      writer.writeString(RESPONSE_FIELDS[3], price_type?.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], sku)
      // The cast requires index 5 to remain the forCustomType entry; uid is written as the ID
      // custom type.
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, uid)
    }

    companion object {
      /**
       * There are six fields in read and write order, and only __typename and uid are
       * non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("max_characters", "max_characters", null, true, null), ResponseField.forDouble("price", "price", null, true, null), ResponseField.forEnum("price_type", "price_type", null, true, null), ResponseField.forString("sku", "sku", null, true, null), ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null))

      operator fun invoke(reader: ResponseReader): Value {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val max_characters = reader.readInt(RESPONSE_FIELDS[1])
        val price = reader.readDouble(RESPONSE_FIELDS[2])
        // price_type arrives as a raw string and is converted with PriceTypeEnum.safeValueOf; a
        // missing value stays null.
        val price_type = reader.readString(RESPONSE_FIELDS[3])?.let { PriceTypeEnum.safeValueOf(it) }
        val sku = reader.readString(RESPONSE_FIELDS[4])
        // uid is read as an ID custom type into a String, and the !! throws if it is absent.
        val uid = reader.readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!
        return Value(__typename, max_characters, price, price_type, sku, uid)
      }

      fun Mapper(): ResponseFieldMapper<Value> = ResponseFieldMapper {
          reader -> invoke(reader)
      }
    }
  }
}
