/*
 * Maps the customizableOptions GraphQL fragment between Apollo's
 * ResponseReader/ResponseFieldMarshaller and typed Kotlin data classes. Each class has a companion
 * invoke that reads fields in the order of its private RESPONSE_FIELDS array, and a marshaller
 * that writes the same fields back by the same indices. Parsing goes from the top-level options
 * list into Option, which tries each typed inline fragment against __typename, and then into the
 * nested value lists. FRAGMENT_DEFINITION holds the fragment text, and the response names in each
 * array must match its aliases, such as sortOrder for sort_order.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.PriceTypeEnum

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Top-level fragment result: options stays null when the field is absent, and single entries may
 * be null.
 */
data class CustomizableOptionsFragment (
  val __typename: String,
  val options: List<Option?>?
) : GraphqlFragment {
  /**
   * Shared contract for the typed option variants, so that each one can serialize itself through
   * its own marshaller.
   */
  public interface OptionCustomizableOptionInterface {
    public fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * One element of options: __typename is always filled in, and at most the variant whose type
   * condition matches __typename is set.
   */
  public data class Option (
    val __typename: String,
    val asCustomizableRadioOption: AsCustomizableRadioOption?,
    val asCustomizableCheckboxOption: AsCustomizableCheckboxOption?
  ) {
    /**
     * Writes __typename first, then delegates to whichever variant is present; an absent variant
     * passes a null marshaller.
     */
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeFragment(asCustomizableRadioOption?.marshaller())
        writer.writeFragment(asCustomizableCheckboxOption?.marshaller())
      }
    }

    public companion object {
      /**
       * Index 1 and index 2 are fragment fields keyed on __typename. The arrayOf type condition
       * decides which variant the reader builds, for example CustomizableRadioOption yields only
       * asCustomizableRadioOption.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("CustomizableRadioOption"))
        )),
         ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("CustomizableCheckboxOption"))
        ))
      )

      /**
       * Called with a reader positioned on one options element, returning an Option with whichever
       * variant matched.
       */
      public operator fun invoke(reader: ResponseReader): Option {
        // Throws a NullPointerException when __typename is missing, because the field is declared
        // non-optional.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The lambda parameter shadows the outer reader, so the variant is parsed with the reader
        // handed in for that fragment.
        val asCustomizableRadioOption = reader.readFragment<AsCustomizableRadioOption>(RESPONSE_FIELDS[1]) { reader ->
          AsCustomizableRadioOption(reader)
        }
        val asCustomizableCheckboxOption = reader.readFragment<AsCustomizableCheckboxOption>(RESPONSE_FIELDS[2])
            { reader ->
          AsCustomizableCheckboxOption(reader)
        }
        return Option(
          __typename = __typename,
          asCustomizableRadioOption = asCustomizableRadioOption,
          asCustomizableCheckboxOption = asCustomizableCheckboxOption
        )
      }
    }
  }

  /**
   * One selectable value of a radio option. Its fields follow the radioValues selection in
   * FRAGMENT_DEFINITION, with snake_case fields exposed under camelCase aliases.
   */
  public data class RadioValue (
    val __typename: String,
    val price: Double?,
    val priceType: PriceTypeEnum?,
    val sku: String?,
    val uid: String,
    val optionTypeId: Int?,
    val sortOrder: Int?,
    val title: String?
  ) {
    /**
     * Field order must stay aligned with RESPONSE_FIELDS: index 4 is uid and must remain a
     * CustomTypeField for the cast to succeed.
     */
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], price)
        // Enums are written as their raw string, which mirrors how invoke reads them back with
        // readString.
        writer.writeString(RESPONSE_FIELDS[2], priceType?.rawValue)
        writer.writeString(RESPONSE_FIELDS[3], sku)
        // uid is declared as the ID custom type, so it goes through the custom-type writer rather
        // than writeString.
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, uid)
        writer.writeInt(RESPONSE_FIELDS[5], optionTypeId)
        writer.writeInt(RESPONSE_FIELDS[6], sortOrder)
        writer.writeString(RESPONSE_FIELDS[7], title)
      }
    }

    public companion object {
      /**
       * Each entry gives response name, field name, arguments, optional flag and conditions, for
       * example priceType is read under that alias from price_type.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forDouble("price", "price", null, true, null),
         ResponseField.forEnum("priceType", "price_type", null, true, null),
         ResponseField.forString("sku", "sku", null, true, null),
         ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
         ResponseField.forInt("optionTypeId", "option_type_id", null, true, null),
         ResponseField.forInt("sortOrder", "sort_order", null, true, null),
         ResponseField.forString("title", "title", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): RadioValue {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val price = reader.readDouble(RESPONSE_FIELDS[1])
        // An absent priceType stays null without calling safeValueOf; a present string is
        // converted by safeValueOf.
        val priceType = reader.readString(RESPONSE_FIELDS[2])?.let { PriceTypeEnum.safeValueOf(it) }
        val sku = reader.readString(RESPONSE_FIELDS[3])
        // The cast relies on index 4 being created by forCustomType, and the !! makes a missing
        // uid throw.
        val uid = reader.readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val optionTypeId = reader.readInt(RESPONSE_FIELDS[5])
        val sortOrder = reader.readInt(RESPONSE_FIELDS[6])
        val title = reader.readString(RESPONSE_FIELDS[7])
        return RadioValue(
          __typename = __typename,
          price = price,
          priceType = priceType,
          sku = sku,
          uid = uid,
          optionTypeId = optionTypeId,
          sortOrder = sortOrder,
          title = title
        )
      }
    }
  }

  

  

  /**
   * Checkbox variant of an option. The value list is exposed as checkboxValues because the query
   * aliases value to that name.
   */
  public data class AsCustomizableCheckboxOption (
    val __typename: String,
    val option_id: Int?,
    val required: Boolean?,
    val sortOrder: Int?,
    val title: String?,
    val checkboxValues: List<CheckboxValue?>?
  ) : OptionCustomizableOptionInterface {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], option_id)
        writer.writeBoolean(RESPONSE_FIELDS[2], required)
        writer.writeInt(RESPONSE_FIELDS[3], sortOrder)
        writer.writeString(RESPONSE_FIELDS[4], title)
        // A null list is written as null, and each null entry is written as a null object instead
        // of being skipped, so list positions survive a round trip.
        writer.writeList(RESPONSE_FIELDS[5], checkboxValues) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
        }
      }
    }

    public companion object {
      /**
       * The response name checkboxValues, not the schema name value, is the key looked up in the
       * response, so it must match the alias in FRAGMENT_DEFINITION.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forInt("option_id", "option_id", null, true, null),
         ResponseField.forBoolean("required", "required", null, true, null),
         ResponseField.forInt("sortOrder", "sort_order", null, true, null),
         ResponseField.forString("title", "title", null, true, null),
         ResponseField.forList("checkboxValues", "value", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): AsCustomizableCheckboxOption {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val option_id = reader.readInt(RESPONSE_FIELDS[1])
        val required = reader.readBoolean(RESPONSE_FIELDS[2])
        val sortOrder = reader.readInt(RESPONSE_FIELDS[3])
        val title = reader.readString(RESPONSE_FIELDS[4])
        // Each list element is parsed as an object through CheckboxValue's reader-based
        // constructor.
        val checkboxValues = reader.readList<CheckboxValue>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<CheckboxValue> { reader ->
            CheckboxValue(reader)
          }
        }
        return AsCustomizableCheckboxOption(
          __typename = __typename,
          option_id = option_id,
          required = required,
          sortOrder = sortOrder,
          title = title,
          checkboxValues = checkboxValues
        )
      }
    }
  }

  /**
   * Serializes the fragment root, writing options element by element through each Option's
   * marshaller.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], options) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
    }
  }

  public companion object {
    /**
     * Fragment text sent with queries. Its inline-fragment type names must match the typeCondition
     * strings used in Option.
     */
    public val FRAGMENT_DEFINITION: String =
        "fragment customizableOptions on CustomizableProductInterface {\n  __typename\n  options {\n    __typename\n    ... on CustomizableRadioOption {\n      option_id\n      required\n      sortOrder: sort_order\n      title\n      radioValues: value {\n        __typename\n        price\n        priceType: price_type\n        sku\n        uid\n        optionTypeId: option_type_id\n        sortOrder: sort_order\n        title\n      }\n    }\n    ... on CustomizableCheckboxOption {\n      option_id\n      required\n      sortOrder: sort_order\n      title\n      checkboxValues: value {\n        __typename\n        uid\n        optionTypeId: option_type_id\n        price\n        priceType: price_type\n        sku\n        sortOrder: sort_order\n        title\n      }\n    }\n    ... on CustomizableOption {\n      option_id\n      required\n      sortOrder: sort_order\n      title\n    }\n  }\n}"

    /**
     * Root fields only: the contents of options are handled by Option's own RESPONSE_FIELDS.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
       ResponseField.forList("options", "options", null, true, null)
    )

    

    
  }
}
