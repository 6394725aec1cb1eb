package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.PriceTypeEnum
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class CustomizableOptionsFragment(
  val __typename: String,
  val options: List<Option1?>?
) : GraphqlFragment {
  interface OptionCustomizableOptionInterface {
    fun marshaller(): ResponseFieldMarshaller
  }

  data class RadioValue(
    val __typename: String = "CustomizableRadioValue",
    val uid: String,
    val optionTypeId: Int?,
    val price: Double?,
    val priceType: PriceTypeEnum?,
    val sku: String?,
    val sortOrder: Int?,
    val title: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, uid)
      writer.writeInt(RESPONSE_FIELDS[2], optionTypeId)
      writer.writeDouble(RESPONSE_FIELDS[3], price)
      writer.writeString(RESPONSE_FIELDS[4], priceType?.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], sku)
      writer.writeInt(RESPONSE_FIELDS[6], sortOrder)
      writer.writeString(RESPONSE_FIELDS[7], title)
    }

    companion object {
      /**
       * Position matters: marshaller() and invoke() read this array by index, so reordering
       * entries mismatches fields. The first name is the response key, the second the GraphQL
       * field, and the flag marks it nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
        ResponseField.forInt("optionTypeId", "option_type_id", null, true, null),
        ResponseField.forDouble("price", "price", null, true, null),
        ResponseField.forEnum("priceType", "price_type", null, true, null),
        ResponseField.forString("sku", "sku", null, true, null),
        ResponseField.forInt("sortOrder", "sort_order", null, true, null),
        ResponseField.forString("title", "title", null, true, null)
      )

      fun invoke(reader: ResponseReader): RadioValue {
        // __typename and uid are declared non-null, so a response lacking either throws here;
        // every other field may be null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The cast is needed because readCustomType only accepts a CustomTypeField; the
        // CustomType.ID value is read as a String.
        val uid = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val optionTypeId = reader.readInt(RESPONSE_FIELDS[2])
        val price = reader.readDouble(RESPONSE_FIELDS[3])
        // The enum travels as a string: it is parsed here and written back through rawValue in
        // marshaller().
        val priceType = reader.readString(RESPONSE_FIELDS[4])?.let {
          PriceTypeEnum.safeValueOf(it)
        }
        val sku = reader.readString(RESPONSE_FIELDS[5])
        val sortOrder = reader.readInt(RESPONSE_FIELDS[6])
        val title = reader.readString(RESPONSE_FIELDS[7])
        return RadioValue(
          __typename = __typename,
          uid = uid,
          optionTypeId = optionTypeId,
          price = price,
          priceType = priceType,
          sku = sku,
          sortOrder = sortOrder,
          title = title
        )
      }

      fun Mapper(): ResponseFieldMapper<RadioValue> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }
  }

  companion object {
    /**
     * options is nullable, matching the nullable options property.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("options", "options", null, true, null)
    )
  }
}
