package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The options list is optional in the response, so it may be null as well as empty.
 */
data class CustomizableOptionsFragment(
    val __typename: String,
    val options: List<Option>?
) : GraphqlFragment {

  companion object {
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("options", "options", null, true, null)
    )
  }

  /**
   * Shared contract of the option variants: each can write itself back to a response.
   */
  interface OptionCustomizableOptionInterface {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Entity file option type represents file product options
   */
  data class AsCustomizableFileOption(
    val __typename: String = "CustomizableFileOption",
    /**
     * Entity id
     */
    @Deprecated(message = "Use `uid` instead")
    val option_id: Int?,
    /**
     * Defines whether the option is required.
     */
    val required: Boolean?,
    /**
     * Entity sort order
     */
    val sortOrder: Int?,
    /**
     * Entity title
     */
    val title: String?,
    /**
     * Entity file value
     */
    val fileValue: FileValue?
  ) : OptionCustomizableOptionInterface {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@AsCustomizableFileOption.__typename)
        // The deprecated option_id is still written, so responses built from this object keep that
        // key.
        writer.writeInt(RESPONSE_FIELDS[1], this@AsCustomizableFileOption.option_id)
        writer.writeBoolean(RESPONSE_FIELDS[2], this@AsCustomizableFileOption.required)
        writer.writeInt(RESPONSE_FIELDS[3], this@AsCustomizableFileOption.sortOrder)
        writer.writeString(RESPONSE_FIELDS[4], this@AsCustomizableFileOption.title)
        writer.writeObject(RESPONSE_FIELDS[5], this@AsCustomizableFileOption.fileValue?.marshaller())
      }
    }

    companion object {
      /**
       * Index positions are the contract: marshaller() and invoke() address fields by position, so
       * reordering this array swaps values between fields.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("option_id", "option_id", null, true, null),
          ResponseField.forBoolean("required", "required", null, true, null),
          ResponseField.forInt("sortOrder", "sort_order", null, true, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forObject("fileValue", "value", null, true, null)
      )

      /**
       * Lets Apollo build this variant by delegating to invoke(reader).
       */
      fun Mapper(): ResponseFieldMapper<AsCustomizableFileOption> = ResponseFieldMapper.invoke {
          reader -> AsCustomizableFileOption.invoke(reader) }

      operator fun invoke(reader: ResponseReader): AsCustomizableFileOption = reader.run {
        // __typename is the only non-optional field, so a response without it fails here with a
        // NullPointerException instead of producing an option.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val option_id = readInt(RESPONSE_FIELDS[1])
        val required = readBoolean(RESPONSE_FIELDS[2])
        val sortOrder = readInt(RESPONSE_FIELDS[3])
        val title = readString(RESPONSE_FIELDS[4])
        // A null or absent "value" yields a null fileValue, and the nested reader is not run.
        val fileValue = readObject<FileValue>(RESPONSE_FIELDS[5]) { reader -> FileValue.invoke(reader) }

        AsCustomizableFileOption(
            __typename = __typename,
            option_id = option_id,
            required = required,
            sortOrder = sortOrder,
            title = title,
            fileValue = fileValue
        )
      }
    }
  }

  /**
   * Entity multiple option type represents options with multiple values
   */
  data class AsCustomizableMultipleOption(
    val __typename: String = "CustomizableMultipleOption",
    /**
     * Entity id
     */
    @Deprecated(message = "Use `uid` instead")
    val option_id: Int?,
    /**
     * Defines whether the option is required.
     */
    val required: Boolean?,
    /**
     * Entity sort order
     */
    val sortOrder: Int?,
    /**
     * Entity title
     */
    val title: String?,
    /**
     * Entity multiple value
     */
    val multiValues: List<MultiValue>?
  ) : OptionCustomizableOptionInterface {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@AsCustomizableMultipleOption.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@AsCustomizableMultipleOption.option_id)
        writer.writeBoolean(RESPONSE_FIELDS[2], this@AsCustomizableMultipleOption.required)
        writer.writeInt(RESPONSE_FIELDS[3], this@AsCustomizableMultipleOption.sortOrder)
        writer.writeString(RESPONSE_FIELDS[4], this@AsCustomizableMultipleOption.title)
        writer.writeList(RESPONSE_FIELDS[5], this@AsCustomizableMultipleOption.multiValues) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * Same layout as the file option, except that index 5 is a list read from "value".
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("option_id", "option_id", null, true, null),
          ResponseField.forBoolean("required", "required", null, true, null),
          ResponseField.forInt("sortOrder", "sort_order", null, true, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forList("multiValues", "value", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<AsCustomizableMultipleOption> = ResponseFieldMapper.invoke {
          reader -> AsCustomizableMultipleOption.invoke(reader) }

      operator fun invoke(reader: ResponseReader): AsCustomizableMultipleOption = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val option_id = readInt(RESPONSE_FIELDS[1])
        val required = readBoolean(RESPONSE_FIELDS[2])
        val sortOrder = readInt(RESPONSE_FIELDS[3])
        val title = readString(RESPONSE_FIELDS[4])
        // Each list element is read as a MultiValue object; a null or absent "value" leaves
        // multiValues null.
        val multiValues = readList(RESPONSE_FIELDS[5]) { listItem ->
          listItem.readObject<MultiValue> { reader -> MultiValue.invoke(reader) } }

        AsCustomizableMultipleOption(
            __typename = __typename,
            option_id = option_id,
            required = required,
            sortOrder = sortOrder,
            title = title,
            multiValues = multiValues
        )
      }
    }
  }
}
