package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.PriceTypeEnum
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class CustomizableOptionsFragment(
  public val __typename: String = "CustomizableProductInterface",
  public val options: List<Option?>?
) : GraphqlFragment {
  public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // Null items are written as explicit nulls, so list length and positions survive a round trip.
    // A null list stays null.
    writer.writeList(RESPONSE_FIELDS[1], options) { value, listItemWriter ->
      value?.forEach { listItem ->
        if (listItem != null)
          listItemWriter.writeObject(listItem.marshaller())
        else
          listItemWriter.writeObject(null)
      }
    }
  }

  public companion object {
    /**
     * The marshaller writes by position in this array, and __typename is the only non-optional
     * field.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("options", "options", null, true, null)
    )
  }

  public data class FileValue(
    public val __typename: String = "CustomizableFileValue",
    public val fileExtension: String?,
    public val imageSizeX: Int?,
    public val imageSizeY: Int?,
    public val price: Double?,
    public val priceType: PriceTypeEnum?,
    public val sku: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], fileExtension)
      it.writeInt(RESPONSE_FIELDS[2], imageSizeX)
      it.writeInt(RESPONSE_FIELDS[3], imageSizeY)
      it.writeDouble(RESPONSE_FIELDS[4], price)
      it.writeString(RESPONSE_FIELDS[5], priceType?.rawValue)
      it.writeString(RESPONSE_FIELDS[6], sku)
    }

    public companion object {
      /**
       * The marshaller and invoke both address these entries by index, so inserting or reordering
       * one means updating both. The first argument is the response key and the second the schema
       * field; for example, imageSizeX is filled from image_size_x.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("fileExtension", "file_extension", null, true, null),
        ResponseField.forInt("imageSizeX", "image_size_x", null, true, null),
        ResponseField.forInt("imageSizeY", "image_size_y", null, true, null),
        ResponseField.forDouble("price", "price", null, true, null),
        ResponseField.forEnum("priceType", "price_type", null, true, null),
        ResponseField.forString("sku", "sku", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): FileValue {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val fileExtension = reader.readString(RESPONSE_FIELDS[1])
        val imageSizeX = reader.readInt(RESPONSE_FIELDS[2])
        val imageSizeY = reader.readInt(RESPONSE_FIELDS[3])
        val price = reader.readDouble(RESPONSE_FIELDS[4])
        // The enum arrives as a string and safeValueOf maps it, while the marshaller writes
        // rawValue back, so the field round-trips as text. An absent value stays null.
        val priceType = reader.readString(RESPONSE_FIELDS[5])?.let { PriceTypeEnum.safeValueOf(it) }
        val sku = reader.readString(RESPONSE_FIELDS[6])
        // __typename is declared non-optional, so a missing value fails here with a
        // NullPointerException instead of building a partial object.
        return FileValue(
          __typename = __typename!!,
          fileExtension = fileExtension,
          imageSizeX = imageSizeX,
          imageSizeY = imageSizeY,
          price = price,
          priceType = priceType,
          sku = sku
        )
      }

      /**
       * Wraps invoke for callers that expect a ResponseFieldMapper.
       */
      public fun Mapper(): ResponseFieldMapper<FileValue> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  public data class MultiValue(
    public val __typename: String = "CustomizableMultipleValue",
    public val optionTypeId: Int?,
    public val price: Double?,
    public val priceType: PriceTypeEnum?,
    public val sku: String?,
    public val sortOrder: Int?,
    public val title: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], optionTypeId)
      it.writeDouble(RESPONSE_FIELDS[2], price)
      it.writeString(RESPONSE_FIELDS[3], priceType?.rawValue)
      it.writeString(RESPONSE_FIELDS[4], sku)
      it.writeInt(RESPONSE_FIELDS[5], sortOrder)
      it.writeString(RESPONSE_FIELDS[6], title)
    }

    public companion object {
      /**
       * The same index contract as FileValue applies: the marshaller and invoke both use these
       * positions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("optionTypeId", "option_type_id", null, true, null),
        ResponseField.forDouble("price", "price", null, true, null),
        ResponseField.forEnum("priceType", "price_type", null, true, null),
        ResponseField.forString("sku", "sku", null, true, null),
        ResponseField.forInt("sortOrder", "sort_order", null, true, null),
        ResponseField.forString("title", "title", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): MultiValue {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val optionTypeId = reader.readInt(RESPONSE_FIELDS[1])
        val price = reader.readDouble(RESPONSE_FIELDS[2])
        // A missing price_type stays null; otherwise safeValueOf maps the string.
        val priceType = reader.readString(RESPONSE_FIELDS[3])?.let { PriceTypeEnum.safeValueOf(it) }
        val sku = reader.readString(RESPONSE_FIELDS[4])
        val sortOrder = reader.readInt(RESPONSE_FIELDS[5])
        val title = reader.readString(RESPONSE_FIELDS[6])
        // A missing __typename throws here, because its field is marked non-optional.
        return MultiValue(
          __typename = __typename!!,
          optionTypeId = optionTypeId,
          price = price,
          priceType = priceType,
          sku = sku,
          sortOrder = sortOrder,
          title = title
        )
      }

      public fun Mapper(): ResponseFieldMapper<MultiValue> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }
}
