package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class CustomizableOptionsFragment (
  val __typename: String,
  val options: List<Option>?
) : GraphqlFragment {
  /**
   * Shared type that lets either option variant be written through marshaller() without knowing
   * which concrete class it is.
   */
  interface OptionCustomizableOptionInterface {
    fun marshaller(): ResponseFieldMarshaller
  }

  data class AsCustomizableDropDownOption(
    val __typename: String = "CustomizableDropDownOption",
    @Deprecated(message = "Use `uid` instead")
    val option_id: Int?,
    val required: Boolean?,
    val sortOrder: Int?,
    val title: String?,
    val dropdownValues: List<DropdownValue?>?
  ) : OptionCustomizableOptionInterface {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], option_id)
        writer.writeBoolean(RESPONSE_FIELDS[2], required)
        writer.writeInt(RESPONSE_FIELDS[3], sortOrder)
        writer.writeString(RESPONSE_FIELDS[4], title)
        // Null items in the list pass a null marshaller to writeObject, so the written list keeps
        // the same length as the source list.
        writer.writeList(RESPONSE_FIELDS[5], dropdownValues) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * Entries are addressed by index from both the marshaller and invoke, so inserting or
       * reordering here changes which value each index reads and writes. The response key
       * "dropdownValues" differs from the schema field "value", and readers and writers use the
       * response key.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("option_id", "option_id", null, true, null),
        ResponseField.forBoolean("required", "required", null, true, null),
        ResponseField.forInt("sortOrder", "sort_order", null, true, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forList("dropdownValues", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsCustomizableDropDownOption {
        // __typename is declared non-nullable in RESPONSE_FIELDS, so a missing value throws here
        // instead of being built into the object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val option_id = reader.readInt(RESPONSE_FIELDS[1])
        val required = reader.readBoolean(RESPONSE_FIELDS[2])
        val sortOrder = reader.readInt(RESPONSE_FIELDS[3])
        val title = reader.readString(RESPONSE_FIELDS[4])
        // A null list stays null. Each item is read as an object, and the list is typed as
        // allowing null items.
        val dropdownValues = reader.readList<DropdownValue>(RESPONSE_FIELDS[5]) { listItemReader ->
          listItemReader.readObject<DropdownValue> { reader ->
            DropdownValue(reader)
          }
        }

        return AsCustomizableDropDownOption(
          __typename = __typename,
          option_id = option_id,
          required = required,
          sortOrder = sortOrder,
          title = title,
          dropdownValues = dropdownValues
        )
      }

      fun Mapper(): ResponseFieldMapper<AsCustomizableDropDownOption> =
          ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  data class AsCustomizableFieldOption(
    val __typename: String = "CustomizableFieldOption",
    @Deprecated(message = "Use `uid` instead")
    val option_id: Int?,
    val required: Boolean?,
    val sortOrder: Int?,
    val title: String?,
    val fieldValue: FieldValue?
  ) : OptionCustomizableOptionInterface {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], option_id)
        writer.writeBoolean(RESPONSE_FIELDS[2], required)
        writer.writeInt(RESPONSE_FIELDS[3], sortOrder)
        writer.writeString(RESPONSE_FIELDS[4], title)
        writer.writeObject(RESPONSE_FIELDS[5], fieldValue?.marshaller())
      }
    }

    companion object {
      /**
       * Index layout matches the drop-down option's, except entry 5 is an object aliased from
       * "value" to "fieldValue" instead of a list.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("option_id", "option_id", null, true, null),
        ResponseField.forBoolean("required", "required", null, true, null),
        ResponseField.forInt("sortOrder", "sort_order", null, true, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forObject("fieldValue", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsCustomizableFieldOption {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val option_id = reader.readInt(RESPONSE_FIELDS[1])
        val required = reader.readBoolean(RESPONSE_FIELDS[2])
        val sortOrder = reader.readInt(RESPONSE_FIELDS[3])
        val title = reader.readString(RESPONSE_FIELDS[4])
        // A null "value" object gives a null fieldValue without calling FieldValue.
        val fieldValue = reader.readObject<FieldValue>(RESPONSE_FIELDS[5]) { reader ->
          FieldValue(reader)
        }

        return AsCustomizableFieldOption(
          __typename = __typename,
          option_id = option_id,
          required = required,
          sortOrder = sortOrder,
          title = title,
          fieldValue = fieldValue
        )
      }

      fun Mapper(): ResponseFieldMapper<AsCustomizableFieldOption> =
          ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  companion object {
    /**
     * "options" is nullable, so a response without it still maps.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("options", "options", null, true, null)
    )
  }
}
