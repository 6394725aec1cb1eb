package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.PriceTypeEnum
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class CustomizableOptionsFragment(
  val __typename: String = "CustomizableProductInterface",
  val options: List<Option?>?
) : GraphqlFragment {

  companion object {
    /**
     * Fields are written and read by index, so this order must match the marshaller and the
     * reader. Reordering one side silently misaligns the fields. Only __typename is non-nullable.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("options", "options", null, true, null)
        )

    /**
     * Every alias here, such as sortOrder, areaValue or maxCharacters, is the response key that
     * the nested classes read. Renaming one means changing their RESPONSE_FIELDS too.
     */
    const val FRAGMENT_DEFINITION: String = "fragment CustomizableOptionsFragment on CustomizableProductInterface {\n" +
        "  __typename\n" +
        "  options {\n" +
        "    __typename\n" +
        "    option_id\n" +
        "    required\n" +
        "    sortOrder: sort_order\n" +
        "    title\n" +
        "    ... on CustomizableAreaOption {\n" +
        "      areaValue: value {\n" +
        "        __typename\n" +
        "        maxCharacters: max_characters\n" +
        "        price\n" +
        "        priceType: price_type\n" +
        "        sku\n" +
        "      }\n" +
        "    }\n" +
        "    ... on CustomizableDateOption {\n" +
        "      dateValue: value {\n" +
        "        __typename\n" +
        "        price\n" +
        "        priceType: price_type\n" +
        "        sku\n" +
        "      }\n" +
        "    }\n" +
        "    ... on CustomizableDropDownOption {\n" +
        "      dropdownValues: value {\n" +
        "        __typename\n" +
        "        optionTypeId: option_type_id\n" +
        "        price\n" +
        "        priceType: price_type\n" +
        "        sku\n" +
        "        sortOrder: sort_order\n" +
        "        title\n" +
        "      }\n" +
        "    }\n" +
        "    ... on CustomizableMultipleOption {\n" +
        "      multiValues: value {\n" +
        "        __typename\n" +
        "        optionTypeId: option_type_id\n" +
        "        price\n" +
        "        priceType: price_type\n" +
        "        sku\n" +
        "        sortOrder: sort_order\n" +
        "        title\n" +
        "      }\n" +
        "    }\n" +
        "    ... on CustomizableFieldOption {\n" +
        "      fieldValue: value {\n" +
        "        __typename\n" +
        "        maxCharacters: max_characters\n" +
        "        price\n" +
        "        priceType: price_type\n" +
        "        sku\n" +
        "      }\n" +
        "    }\n" +
        "    ... on CustomizableFileOption {\n" +
        "      fileValue: value {\n" +
        "        __typename\n" +
        "        fileExtension: file_extension\n" +
        "        imageSizeX: image_size_x\n" +
        "        imageSizeY: image_size_y\n" +
        "        price\n" +
        "        priceType: price_type\n" +
        "        sku\n" +
        "      }\n" +
        "    }\n" +
        "    ... on CustomizableRadioOption {\n" +
        "      radioValues: value {\n" +
        "        __typename\n" +
        "        uid\n" +
        "        optionTypeId: option_type_id\n" +
        "        price\n" +
        "        priceType: price_type\n" +
        "        sku\n" +
        "        sortOrder: sort_order\n" +
        "        title\n" +
        "      }\n" +
        "    }\n" +
        "    ... on CustomizableCheckboxOption {\n" +
        "      checkboxValues: value {\n" +
        "        __typename\n" +
        "        uid\n" +
        "        optionTypeId: option_type_id\n" +
        "        price\n" +
        "        priceType: price_type\n" +
        "        sku\n" +
        "        sortOrder: sort_order\n" +
        "        title\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"
    }

  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      // A null options list is written as null. Null entries inside the list are written as null
      // objects, which keeps the list positions intact.
      it.writeList(RESPONSE_FIELDS[1], this.options) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }
  }

  /**
   * This variant covers area options. The server's value field arrives under the areaValue alias,
   * so it cannot clash with the differently shaped value of other variants.
   */
  data class AsCustomizableAreaOption(
    val __typename: String = "CustomizableAreaOption",
    @Deprecated(message = "Use `uid` instead")
    val option_id: Int?,
    val required: Boolean?,
    val sortOrder: Int?,
    val title: String?,
    val areaValue: AreaValue?
  ) : OptionCustomizableOptionInterface {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], this.__typename)
        it.writeInt(RESPONSE_FIELDS[1], this.option_id)
        it.writeBoolean(RESPONSE_FIELDS[2], this.required)
        it.writeInt(RESPONSE_FIELDS[3], this.sortOrder)
        it.writeString(RESPONSE_FIELDS[4], this.title)
        it.writeObject(RESPONSE_FIELDS[5], this.areaValue?.marshaller())
      }
    }

    companion object {
      /**
       * The first argument is the response key (the alias) and the second is the schema field. For
       * example, sortOrder is read under the key sortOrder, which the query maps from sort_order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("option_id", "option_id", null, true, null),
          ResponseField.forBoolean("required", "required", null, true, null),
          ResponseField.forInt("sortOrder", "sort_order", null, true, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forObject("areaValue", "value", null, true, null)
          )

      fun invoke(reader: ResponseReader): AsCustomizableAreaOption {
        // __typename is declared non-nullable, so a response without it throws a
        // NullPointerException here instead of building a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val option_id = reader.readInt(RESPONSE_FIELDS[1])
        val required = reader.readBoolean(RESPONSE_FIELDS[2])
        val sortOrder = reader.readInt(RESPONSE_FIELDS[3])
        val title = reader.readString(RESPONSE_FIELDS[4])
        // This stays null when the server sends no value. Otherwise the nested object is parsed
        // with AreaValue's own field table.
        val areaValue = reader.readObject<AreaValue>(RESPONSE_FIELDS[5]) { reader -> AreaValue.invoke(reader) }

        return AsCustomizableAreaOption(
            __typename,
            option_id,
            required,
            sortOrder,
            title,
            areaValue
        )
      }

      /**
       * This wraps invoke so that Apollo's ResponseFieldMapper API can build this variant from a
       * reader.
       */
      fun Mapper(): ResponseFieldMapper<AsCustomizableAreaOption> {
        return ResponseFieldMapper {
          AsCustomizableAreaOption.invoke(it)
        }
      }
    }
  }

  data class AreaValue(
    val __typename: String = "CustomizableAreaValue",
    val maxCharacters: Int?,
    val price: Double?,
    val priceType: PriceTypeEnum?,
    val sku: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], this.__typename)
        it.writeInt(RESPONSE_FIELDS[1], this.maxCharacters)
        it.writeDouble(RESPONSE_FIELDS[2], this.price)
        // The enum is written as its raw string, the same text that invoke reads back through
        // safeValueOf.
        it.writeString(RESPONSE_FIELDS[3], this.priceType?.rawValue)
        it.writeString(RESPONSE_FIELDS[4], this.sku)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("maxCharacters", "max_characters", null, true, null),
          ResponseField.forDouble("price", "price", null, true, null),
          ResponseField.forEnum("priceType", "price_type", null, true, null),
          ResponseField.forString("sku", "sku", null, true, null)
          )

      fun invoke(reader: ResponseReader): AreaValue {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val maxCharacters = reader.readInt(RESPONSE_FIELDS[1])
        val price = reader.readDouble(RESPONSE_FIELDS[2])
        // An absent price_type stays null. A present string goes through PriceTypeEnum.safeValueOf
        // rather than valueOf.
        val priceType = reader.readString(RESPONSE_FIELDS[3])?.let {
          PriceTypeEnum.safeValueOf(it)
        }

        val sku = reader.readString(RESPONSE_FIELDS[4])

        return AreaValue(
            __typename,
            maxCharacters,
            price,
            priceType,
            sku
        )
      }

      fun Mapper(): ResponseFieldMapper<AreaValue> {
        return ResponseFieldMapper {
          AreaValue.invoke(it)
        }
      }
    }
  }

  /**
   * This is the shared contract for option variants, so the outer marshaller can write any entry
   * in options without knowing its concrete type.
   */
  interface OptionCustomizableOptionInterface {
    fun marshaller(): ResponseFieldMarshaller
  }

}
