package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * options is nullable, so a response without options gives null rather than an empty list.
 */
data class CustomizableOptionsFragment(
  val __typename: String = "CustomizableProductInterface",
  val options: List<Option>?
) : GraphqlFragment {
  /**
   * Holds the fields shared by all option types, plus one nullable view for each concrete option
   * type.
   */
  data class Option(
    val __typename: String = "CustomizableOptionInterface",
    @Deprecated(message = "Use `uid` instead")
    val option_id: Int?,
    val required: Boolean?,
    val sortOrder: Int?,
    val title: String?,
    val asCustomizableAreaOption: AsCustomizableAreaOption?,
    val asCustomizableDateOption: AsCustomizableDateOption?,
    val asCustomizableDropDownOption: AsCustomizableDropDownOption?,
    val asCustomizableMultipleOption: AsCustomizableMultipleOption?,
    val asCustomizableFieldOption: AsCustomizableFieldOption?,
    val asCustomizableFileOption: AsCustomizableFileOption?,
    val asCustomizableRadioOption: AsCustomizableRadioOption?,
    val asCustomizableCheckboxOption: AsCustomizableCheckboxOption?
  ) {
    /**
     * Indices 0..4 must point at the same RESPONSE_FIELDS entries that invoke reads, or values are
     * written under another field's key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], option_id)
      writer.writeBoolean(RESPONSE_FIELDS[2], required)
      writer.writeInt(RESPONSE_FIELDS[3], sortOrder)
      writer.writeString(RESPONSE_FIELDS[4], title)
      // The safe calls pass null for every variant that is absent from this Option.
      writer.writeFragment(asCustomizableAreaOption?.marshaller())
      writer.writeFragment(asCustomizableDateOption?.marshaller())
      writer.writeFragment(asCustomizableDropDownOption?.marshaller())
      writer.writeFragment(asCustomizableMultipleOption?.marshaller())
      writer.writeFragment(asCustomizableFieldOption?.marshaller())
      writer.writeFragment(asCustomizableFileOption?.marshaller())
      writer.writeFragment(asCustomizableRadioOption?.marshaller())
      writer.writeFragment(asCustomizableCheckboxOption?.marshaller())
    }

    companion object {
      // Fields 5..12 are type-conditioned fragments; only the one matching __typename is read.
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("option_id", "option_id", null, true, null),
        ResponseField.forBoolean("required", "required", null, true, null),
        ResponseField.forInt("sortOrder", "sort_order", null, true, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("CustomizableAreaOption")))),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("CustomizableDateOption")))),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("CustomizableDropDownOption")))),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("CustomizableMultipleOption")))),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("CustomizableFieldOption")))),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("CustomizableFileOption")))),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("CustomizableRadioOption")))),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("CustomizableCheckboxOption"))))
      )

      /**
       * Builds an Option from a response; each asCustomizable… value is null unless __typename
       * matches its type condition.
       */
      operator fun invoke(reader: ResponseReader): Option {
        // __typename is declared non-optional, so a null here fails at once with a
        // NullPointerException instead of building an Option with no type.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // option_id is deprecated but is still read and written, so it stays in RESPONSE_FIELDS at
        // index 1.
        val option_id = reader.readInt(RESPONSE_FIELDS[1])
        val required = reader.readBoolean(RESPONSE_FIELDS[2])
        // The response key is "sortOrder" while the schema field is "sort_order", so the JSON
        // carries the camel-case key.
        val sortOrder = reader.readInt(RESPONSE_FIELDS[3])
        val title = reader.readString(RESPONSE_FIELDS[4])
        val asCustomizableAreaOption =
            reader.readFragment<AsCustomizableAreaOption>(RESPONSE_FIELDS[5]) { reader ->
              AsCustomizableAreaOption.invoke(reader)
            }
        val asCustomizableDateOption =
            reader.readFragment<AsCustomizableDateOption>(RESPONSE_FIELDS[6]) { reader ->
              AsCustomizableDateOption.invoke(reader)
            }
        val asCustomizableDropDownOption =
            reader.readFragment<AsCustomizableDropDownOption>(RESPONSE_FIELDS[7]) { reader ->
              AsCustomizableDropDownOption.invoke(reader)
            }
        val asCustomizableMultipleOption =
            reader.readFragment<AsCustomizableMultipleOption>(RESPONSE_FIELDS[8]) { reader ->
              AsCustomizableMultipleOption.invoke(reader)
            }
        val asCustomizableFieldOption =
            reader.readFragment<AsCustomizableFieldOption>(RESPONSE_FIELDS[9]) { reader ->
              AsCustomizableFieldOption.invoke(reader)
            }
        val asCustomizableFileOption =
            reader.readFragment<AsCustomizableFileOption>(RESPONSE_FIELDS[10]) { reader ->
              AsCustomizableFileOption.invoke(reader)
            }
        val asCustomizableRadioOption =
            reader.readFragment<AsCustomizableRadioOption>(RESPONSE_FIELDS[11]) { reader ->
              AsCustomizableRadioOption.invoke(reader)
            }
        val asCustomizableCheckboxOption =
            reader.readFragment<AsCustomizableCheckboxOption>(RESPONSE_FIELDS[12]) { reader ->
              AsCustomizableCheckboxOption.invoke(reader)
            }
        return Option(__typename, option_id, required, sortOrder, title, asCustomizableAreaOption, asCustomizableDateOption, asCustomizableDropDownOption, asCustomizableMultipleOption, asCustomizableFieldOption, asCustomizableFileOption, asCustomizableRadioOption, asCustomizableCheckboxOption)
      }

      /**
       * Wraps invoke as a ResponseFieldMapper for callers that need the mapper interface.
       */
      fun Mapper(): ResponseFieldMapper<Option> = ResponseFieldMapper { reader -> Option.invoke(reader) }
    }
  }

  companion object {
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("options", "options", null, true, null)
    )
  }
}
