/*
 * Maps the customizable-options selection of a product response in both directions: from Apollo
 * response-reader calls into immutable Kotlin values, and from those values back to writer calls.
 * Parsing starts at the outer companion's invoke, which builds each option through Option.invoke.
 * Option reads the shared option fields and then offers the same object to eight type-conditioned
 * branch parsers. Each branch parser reads the shared fields again, plus its own value object or
 * value list. Marshalling walks the same tree, each type writing through its own private
 * RESPONSE_FIELDS array. Every reader and writer addresses fields by array index, so each array's
 * order, its read sequence and its write sequence must stay aligned.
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

/**
 * Root value holding a typename and a nullable list of options whose entries may also be null. The
 * __typename default applies only when the value is constructed by hand; invoke always passes the
 * string it parsed.
 */
data class CustomizableOptionsFragment(
  val __typename: String = "CustomizableProductInterface",
  val options: List<Option?>?
) : GraphqlFragment {
  companion object {
    /**
     * Response names here must match the keys selected in FRAGMENT_DEFINITION. Index 0 is the
     * required __typename (optional flag false). Index 1 is the optional options list. Both invoke
     * and marshaller reach these entries only by position.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("options", "options", null, true, null)
        )

    /**
     * GraphQL text for this fragment. Each inline fragment aliases the shared value field to its
     * own response key, because value is a single object in some option types and a list in
     * others, and GraphQL rejects one response key with conflicting shapes in a selection set.
     * These aliases, and the sortOrder alias for sort_order, are the response names used in the
     * nested RESPONSE_FIELDS arrays. Renaming one here means renaming it there too. Only the radio
     * and checkbox values select uid.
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

    /**
     * Builds the root from a reader positioned on the fragment's object. The !! makes a null
     * __typename throw a NullPointerException instead of producing a value. Each list element is
     * opened as a nested object and parsed by Option.invoke. The declared types keep both the list
     * and its elements nullable.
     */
    public operator fun invoke(reader: ResponseReader): CustomizableOptionsFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val options = reader.readList<Option>(RESPONSE_FIELDS[1]) { reader ->
        reader.readObject<Option> { reader ->
          Option(reader)
        }
      }
      return CustomizableOptionsFragment(
        __typename = __typename,
        options = options
      )
    }

    /**
     * Wraps invoke for callers that need a ResponseFieldMapper; parsing through it is identical to
     * calling invoke directly.
     */
    public fun Mapper(): ResponseFieldMapper<CustomizableOptionsFragment> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Writes the root in the same index order that invoke reads it. When options is null the forEach
   * is skipped. A null entry passes a null marshaller to writeObject.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      it.writeList(RESPONSE_FIELDS[1], this.options) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }
  }

  /**
   * Common supertype of the eight As... branch classes, so a matched branch can be marshalled
   * without knowing its concrete type; Option itself does not implement it.
   */
  interface OptionCustomizableOptionInterface {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * One option of any concrete type. The five shared fields come straight from the option object.
   * Each as... property is filled only when its type condition matches __typename and is otherwise
   * left null. Example: __typename CustomizableDropDownOption gives a non-null
   * asCustomizableDropDownOption carrying its dropdownValues list, while the other seven branches
   * stay null.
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
     * Writes the shared fields first, then passes each branch's marshaller, or null when that
     * branch is absent, to writeFragment. Every branch marshaller writes __typename, option_id,
     * required, sortOrder and title again, so a set branch repeats the keys the first five calls
     * already wrote.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], option_id)
      writer.writeBoolean(RESPONSE_FIELDS[2], required)
      writer.writeInt(RESPONSE_FIELDS[3], sortOrder)
      writer.writeString(RESPONSE_FIELDS[4], title)
      // Branches are written in declaration order; if several were set on a hand-built Option,
      // their writes follow one another in this sequence.
      writer.writeFragment(asCustomizableAreaOption?.marshaller())
      writer.writeFragment(asCustomizableDateOption?.marshaller())
      writer.writeFragment(asCustomizableDropDownOption?.marshaller())
      writer.writeFragment(asCustomizableMultipleOption?.marshaller())
      writer.writeFragment(asCustomizableFieldOption?.marshaller())
      writer.writeFragment(asCustomizableFileOption?.marshaller())
      writer.writeFragment(asCustomizableRadioOption?.marshaller())
      writer.writeFragment(asCustomizableCheckboxOption?.marshaller())
    }

    /**
     * Indices 0 to 4 mirror the shared selections in FRAGMENT_DEFINITION, with sortOrder looked up
     * under its alias. The eight fragment entries share the name __typename and differ only in the
     * type named by their condition. Their array position alone ties each one to the branch parser
     * used for it in invoke.
     */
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
       * Reads the five shared fields, then asks the reader for each of the eight type-conditioned
       * fragments in turn. Each request carries a lambda that builds the matching As... value from
       * the same option object. Only __typename is forced non-null here; the other shared fields
       * may come back null.
       */
      operator fun invoke(reader: ResponseReader): Option {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val option_id = reader.readInt(RESPONSE_FIELDS[1])
        val required = reader.readBoolean(RESPONSE_FIELDS[2])
        val sortOrder = reader.readInt(RESPONSE_FIELDS[3])
        val title = reader.readString(RESPONSE_FIELDS[4])
        // Index 5 is conditioned on CustomizableAreaOption. Reordering the array without moving
        // this read would attach the area parser to another type's condition.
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
        // Example: for __typename CustomizableRadioOption, the condition at index 11 is the one
        // that matches, so this read yields a value whose radioValues list holds the parsed
        // choices.
        val asCustomizableRadioOption =
            reader.readFragment<AsCustomizableRadioOption>(RESPONSE_FIELDS[11]) { reader ->
              AsCustomizableRadioOption.invoke(reader)
            }
        val asCustomizableCheckboxOption =
            reader.readFragment<AsCustomizableCheckboxOption>(RESPONSE_FIELDS[12]) { reader ->
              AsCustomizableCheckboxOption.invoke(reader)
            }
        // Arguments are positional. They follow the constructor: five shared fields, then branches
        // in the order Area, Date, DropDown, Multiple, Field, File, Radio, Checkbox.
        return Option(__typename, option_id, required, sortOrder, title, asCustomizableAreaOption, asCustomizableDateOption, asCustomizableDropDownOption, asCustomizableMultipleOption, asCustomizableFieldOption, asCustomizableFileOption, asCustomizableRadioOption, asCustomizableCheckboxOption)
      }

      fun Mapper(): ResponseFieldMapper<Option> = ResponseFieldMapper { reader -> Option.invoke(reader) }
    }
  }

  /**
   * Area branch: the shared option fields plus the single value object that the query aliases as
   * areaValue.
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
    /**
     * Writes indices 0 to 5 in order. areaValue is written as a nested object, or with a null
     * marshaller when it is absent.
     */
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
       * Index 5 has response name areaValue and field name value, matching the alias in
       * FRAGMENT_DEFINITION, so the nested object is looked up under areaValue.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("option_id", "option_id", null, true, null),
          ResponseField.forBoolean("required", "required", null, true, null),
          ResponseField.forInt("sortOrder", "sort_order", null, true, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forObject("areaValue", "value", null, true, null)
          )

      /**
       * Runs against the option object itself, so it re-reads the shared fields that Option.invoke
       * already read from that object. __typename is required and throws through !! when null;
       * every other field is optional.
       */
      operator fun invoke(reader: ResponseReader): AsCustomizableAreaOption {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val option_id = reader.readInt(RESPONSE_FIELDS[1])
        val required = reader.readBoolean(RESPONSE_FIELDS[2])
        val sortOrder = reader.readInt(RESPONSE_FIELDS[3])
        val title = reader.readString(RESPONSE_FIELDS[4])
        // The nested object gets its own reader, which AreaValue.invoke uses against AreaValue's
        // own field array rather than this one.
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

      fun Mapper(): ResponseFieldMapper<AsCustomizableAreaOption> {
        return ResponseFieldMapper {
          AsCustomizableAreaOption.invoke(it)
        }
      }
    }
  }

  /**
   * Priced value of an area option. It has the same fields as FieldValue and adds maxCharacters to
   * what DateValue carries.
   */
  data class AreaValue(
    val __typename: String = "CustomizableAreaValue",
    val maxCharacters: Int?,
    val price: Double?,
    val priceType: PriceTypeEnum?,
    val sku: String?
  ) {
    /**
     * priceType is written as its rawValue string, the same form invoke reads and hands to
     * safeValueOf, so a parsed price type round-trips through its raw string.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], this.__typename)
        it.writeInt(RESPONSE_FIELDS[1], this.maxCharacters)
        it.writeDouble(RESPONSE_FIELDS[2], this.price)
        it.writeString(RESPONSE_FIELDS[3], this.priceType?.rawValue)
        it.writeString(RESPONSE_FIELDS[4], this.sku)
      }
    }

    companion object {
      /**
       * Index 3 is declared with forEnum, but both invoke and marshaller treat it as a plain
       * string; positions 0 to 4 must match both methods.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("maxCharacters", "max_characters", null, true, null),
          ResponseField.forDouble("price", "price", null, true, null),
          ResponseField.forEnum("priceType", "price_type", null, true, null),
          ResponseField.forString("sku", "sku", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): AreaValue {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val maxCharacters = reader.readInt(RESPONSE_FIELDS[1])
        val price = reader.readDouble(RESPONSE_FIELDS[2])
        // A null price_type yields null without calling safeValueOf; any non-null string is
        // converted by PriceTypeEnum.safeValueOf.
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
   * Date branch: parsed and written like the area branch but carrying dateValue; here the
   * companion precedes the marshaller, which does not affect behavior.
   */
  data class AsCustomizableDateOption(
      val __typename: String = "CustomizableDateOption",
      @Deprecated(message = "Use `uid` instead")
      val option_id: Int?,
      val required: Boolean?,
      val sortOrder: Int?,
      val title: String?,
      val dateValue: DateValue?
  ) : OptionCustomizableOptionInterface {
      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt("option_id", "option_id", null, true, null),
              ResponseField.forBoolean("required", "required", null, true, null),
              ResponseField.forInt("sortOrder", "sort_order", null, true, null),
              ResponseField.forString("title", "title", null, true, null),
              ResponseField.forObject("dateValue", "value", null, true, null))

          /**
           * All reads sit inside the constructor's argument list. Kotlin evaluates arguments left
           * to right, so the fields are still read in index order 0 to 5. The !! on __typename
           * throws before any later read runs.
           */
          operator fun invoke(reader: ResponseReader): AsCustomizableDateOption = reader.run {
              AsCustomizableDateOption(readString(RESPONSE_FIELDS[0])!!,
              readInt(RESPONSE_FIELDS[1]), readBoolean(RESPONSE_FIELDS[2]),
                      readInt(RESPONSE_FIELDS[3]), readString(RESPONSE_FIELDS[4]),
                      readObject<DateValue>(RESPONSE_FIELDS[5]) { objectReader -> DateValue(objectReader) })
          }

          fun Mapper(): ResponseFieldMapper<AsCustomizableDateOption> = ResponseFieldMapper {
              AsCustomizableDateOption(it)
          }
      }

      /**
       * Writes indices 0 to 5 in the order the companion reads them; a null dateValue passes a
       * null marshaller to writeObject.
       */
      override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], option_id)
          writer.writeBoolean(RESPONSE_FIELDS[2], required)
          writer.writeInt(RESPONSE_FIELDS[3], sortOrder)
          writer.writeString(RESPONSE_FIELDS[4], title)
          writer.writeObject(RESPONSE_FIELDS[5], dateValue?.marshaller())
      }
  }

  /**
   * Price, price type and sku of a date option; unlike the area and field values, it has no
   * character limit.
   */
  data class DateValue(
      val __typename: String = "CustomizableDateValue",
      val price: Double?,
      val priceType: PriceTypeEnum?,
      val sku: String?,
  ) {
      fun marshaller(): ResponseFieldMarshaller {
          // RESPONSE_FIELDS.get(n) is plain array indexing, so positions 0 to 3 must line up with
          // the companion's array just as bracket access would.
          return ResponseFieldMarshaller.invoke { writer ->
              writer.writeString(RESPONSE_FIELDS.get(0), __typename)
              writer.writeDouble(RESPONSE_FIELDS.get(1), price)
              writer.writeString(RESPONSE_FIELDS.get(2), priceType?.rawValue)
              writer.writeString(RESPONSE_FIELDS.get(3), sku)
          }
      }

      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forDouble("price", "price", null, true, null),
              ResponseField.forEnum("priceType", "price_type", null, true, null),
              ResponseField.forString("sku", "sku", null, true, null),
          )

          /**
           * Reads __typename first, so a missing one throws before the other fields are read. The
           * remaining arguments are read in constructor order, indices 1 to 3.
           */
          operator fun invoke(reader: ResponseReader): DateValue {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!

              return DateValue(__typename,
              reader.readDouble(RESPONSE_FIELDS[1]),
              reader.readString(RESPONSE_FIELDS[2])?.let { PriceTypeEnum.safeValueOf(it) },
              reader.readString(RESPONSE_FIELDS[3]))
          }

          fun Mapper(): ResponseFieldMapper<DateValue> = ResponseFieldMapper.invoke { invoke(it) }
      }
  }

  /**
   * Dropdown branch: holds a list of selectable values, read from the aliased dropdownValues key,
   * instead of a single value object.
   */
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
        // A null list skips the loop. A null entry reaches writeObject as a null marshaller.
        // Non-null entries write themselves through DropdownValue.marshaller.
        writer.writeList(RESPONSE_FIELDS[5], dropdownValues) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * Index 5 is a list with response name dropdownValues and field name value, matching the
       * query alias.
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
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val option_id = reader.readInt(RESPONSE_FIELDS[1])
        val required = reader.readBoolean(RESPONSE_FIELDS[2])
        val sortOrder = reader.readInt(RESPONSE_FIELDS[3])
        val title = reader.readString(RESPONSE_FIELDS[4])
        // Each item is opened as an object and parsed by DropdownValue.invoke; the resulting list
        // type keeps nullable elements.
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

  /**
   * One dropdown choice. It adds an option type id and its own sort order and title to the price
   * fields.
   */
  data class DropdownValue(
      val __typename: String = "CustomizableDropDownValue",
      val optionTypeId: Int?,
      val price: Double?,
      val priceType: PriceTypeEnum?,
      val sku: String?,
      val sortOrder: Int?,
      val title: String?,
  ) {
      fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller.invoke { writer ->
              writer.writeString(RESPONSE_FIELDS.get(0), __typename)
              writer.writeInt(RESPONSE_FIELDS.get(1), optionTypeId)
              writer.writeDouble(RESPONSE_FIELDS.get(2), price)
              writer.writeString(RESPONSE_FIELDS.get(3), priceType?.rawValue)
              writer.writeString(RESPONSE_FIELDS.get(4), sku)
              writer.writeInt(RESPONSE_FIELDS.get(5), sortOrder)
              writer.writeString(RESPONSE_FIELDS.get(6), title)
          }
      }

      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt("optionTypeId", "option_type_id", null, true, null),
              ResponseField.forDouble("price", "price", null, true, null),
              ResponseField.forEnum("priceType", "price_type", null, true, null),
              ResponseField.forString("sku", "sku", null, true, null),
              ResponseField.forInt("sortOrder", "sort_order", null, true, null),
              ResponseField.forString("title", "title", null, true, null),
          )

          /**
           * Argument order matches both the constructor parameters and the array. Indices 1 to 6
           * line up with parameters 2 to 7, so any change must move all three together.
           */
          operator fun invoke(reader: ResponseReader): DropdownValue {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!

              return DropdownValue(__typename,
              reader.readInt(RESPONSE_FIELDS[1]),
              reader.readDouble(RESPONSE_FIELDS[2]),
              reader.readString(RESPONSE_FIELDS[3])?.let { PriceTypeEnum.safeValueOf(it) },
              reader.readString(RESPONSE_FIELDS[4]),
              reader.readInt(RESPONSE_FIELDS[5]),
              reader.readString(RESPONSE_FIELDS[6]))
          }

          fun Mapper(): ResponseFieldMapper<DropdownValue> = ResponseFieldMapper.invoke { invoke(it) }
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
    val multiValues: List<MultiValue?>?
  ) : OptionCustomizableOptionInterface {
    /**
     * The qualified this@AsCustomizableMultipleOption names the enclosing instance, the same
     * object an unqualified property name would reach inside this lambda.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@AsCustomizableMultipleOption.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@AsCustomizableMultipleOption.option_id)
        writer.writeBoolean(RESPONSE_FIELDS[2], this@AsCustomizableMultipleOption.required)
        writer.writeInt(RESPONSE_FIELDS[3], this@AsCustomizableMultipleOption.sortOrder)
        writer.writeString(RESPONSE_FIELDS[4], this@AsCustomizableMultipleOption.title)
        writer.writeList(RESPONSE_FIELDS[5], this@AsCustomizableMultipleOption.multiValues) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * Index 5 is the list read under the multiValues alias of value. The array's element type is
       * inferred as ResponseField because all entries share that base type.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("option_id", "option_id", null, true, null),
          ResponseField.forBoolean("required", "required", null, true, null),
          ResponseField.forInt("sortOrder", "sort_order", null, true, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forList("multiValues", "value", null, true, null)
      )

      /**
       * Declared before invoke; order inside a companion object does not change behavior.
       */
      fun Mapper(): ResponseFieldMapper<AsCustomizableMultipleOption> = ResponseFieldMapper.invoke {
          reader -> AsCustomizableMultipleOption.invoke(reader) }

      /**
       * Inside reader.run the reads use the reader as receiver. The final constructor call is
       * run's result and therefore invoke's.
       */
      operator fun invoke(reader: ResponseReader): AsCustomizableMultipleOption = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val option_id = readInt(RESPONSE_FIELDS[1])
        val required = readBoolean(RESPONSE_FIELDS[2])
        val sortOrder = readInt(RESPONSE_FIELDS[3])
        val title = readString(RESPONSE_FIELDS[4])
        // The element type of readList is inferred from the lambda, which parses each item with
        // MultiValue.invoke.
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

  /**
   * One choice of a multiple-select option, with the same fields, order and indices as
   * DropdownValue.
   */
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
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("optionTypeId", "option_type_id", null, true, null),
        ResponseField.forDouble("price", "price", null, true, null),
        ResponseField.forEnum("priceType", "price_type", null, true, null),
        ResponseField.forString("sku", "sku", null, true, null),
        ResponseField.forInt("sortOrder", "sort_order", null, true, null),
        ResponseField.forString("title", "title", null, true, null)
      )

      /**
       * __typename is read into a nullable local, and !! is applied only when the value is built.
       * A null __typename still throws, but only after all seven fields have been read.
       */
      public operator fun invoke(reader: ResponseReader): MultiValue {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val optionTypeId = reader.readInt(RESPONSE_FIELDS[1])
        val price = reader.readDouble(RESPONSE_FIELDS[2])
        val priceType = reader.readString(RESPONSE_FIELDS[3])?.let { PriceTypeEnum.safeValueOf(it) }
        val sku = reader.readString(RESPONSE_FIELDS[4])
        val sortOrder = reader.readInt(RESPONSE_FIELDS[5])
        val title = reader.readString(RESPONSE_FIELDS[6])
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

  /**
   * Field branch: a single fieldValue object, with the same shape and handling as the area branch.
   */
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
        // The nested value is read under the fieldValue alias and parsed with FieldValue's own
        // array.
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

  /**
   * Priced value of a field option, with the same four data fields and order as AreaValue.
   */
  data class FieldValue(
      val __typename: String = "CustomizableFieldValue",
      val maxCharacters: Int?,
      val price: Double?,
      val priceType: PriceTypeEnum?,
      val sku: String?,
  ) {
      fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller.invoke { writer ->
              writer.writeString(RESPONSE_FIELDS.get(0), __typename)
              writer.writeInt(RESPONSE_FIELDS.get(1), maxCharacters)
              writer.writeDouble(RESPONSE_FIELDS.get(2), price)
              writer.writeString(RESPONSE_FIELDS.get(3), priceType?.rawValue)
              writer.writeString(RESPONSE_FIELDS.get(4), sku)
          }
      }

      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt("maxCharacters", "max_characters", null, true, null),
              ResponseField.forDouble("price", "price", null, true, null),
              ResponseField.forEnum("priceType", "price_type", null, true, null),
              ResponseField.forString("sku", "sku", null, true, null),
          )

          /**
           * __typename is forced non-null before the other four reads. Those reads then run in
           * index order 1 to 4 as constructor arguments.
           */
          operator fun invoke(reader: ResponseReader): FieldValue {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!

              return FieldValue(__typename,
              reader.readInt(RESPONSE_FIELDS[1]),
              reader.readDouble(RESPONSE_FIELDS[2]),
              reader.readString(RESPONSE_FIELDS[3])?.let { PriceTypeEnum.safeValueOf(it) },
              reader.readString(RESPONSE_FIELDS[4]))
          }

          fun Mapper(): ResponseFieldMapper<FieldValue> = ResponseFieldMapper.invoke { invoke(it) }
      }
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
    /**
     * Writes indices 0 to 5 through the qualified enclosing instance. fileValue becomes a nested
     * object, or a null marshaller when absent.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@AsCustomizableFileOption.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@AsCustomizableFileOption.option_id)
        writer.writeBoolean(RESPONSE_FIELDS[2], this@AsCustomizableFileOption.required)
        writer.writeInt(RESPONSE_FIELDS[3], this@AsCustomizableFileOption.sortOrder)
        writer.writeString(RESPONSE_FIELDS[4], this@AsCustomizableFileOption.title)
        writer.writeObject(RESPONSE_FIELDS[5], this@AsCustomizableFileOption.fileValue?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("option_id", "option_id", null, true, null),
          ResponseField.forBoolean("required", "required", null, true, null),
          ResponseField.forInt("sortOrder", "sort_order", null, true, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forObject("fileValue", "value", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<AsCustomizableFileOption> = ResponseFieldMapper.invoke {
          reader -> AsCustomizableFileOption.invoke(reader) }

      /**
       * Same run pattern as the multiple branch. The last expression, the constructor call, is
       * what invoke returns.
       */
      operator fun invoke(reader: ResponseReader): AsCustomizableFileOption = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val option_id = readInt(RESPONSE_FIELDS[1])
        val required = readBoolean(RESPONSE_FIELDS[2])
        val sortOrder = readInt(RESPONSE_FIELDS[3])
        val title = readString(RESPONSE_FIELDS[4])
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
   * File option value. Besides price, price type and sku, it carries a file extension and two
   * image dimensions.
   */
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
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("fileExtension", "file_extension", null, true, null),
        ResponseField.forInt("imageSizeX", "image_size_x", null, true, null),
        ResponseField.forInt("imageSizeY", "image_size_y", null, true, null),
        ResponseField.forDouble("price", "price", null, true, null),
        ResponseField.forEnum("priceType", "price_type", null, true, null),
        ResponseField.forString("sku", "sku", null, true, null)
      )

      /**
       * Like MultiValue, the !! on __typename is deferred to construction, so a null typename
       * throws only after all seven reads.
       */
      public operator fun invoke(reader: ResponseReader): FileValue {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val fileExtension = reader.readString(RESPONSE_FIELDS[1])
        val imageSizeX = reader.readInt(RESPONSE_FIELDS[2])
        val imageSizeY = reader.readInt(RESPONSE_FIELDS[3])
        val price = reader.readDouble(RESPONSE_FIELDS[4])
        val priceType = reader.readString(RESPONSE_FIELDS[5])?.let { PriceTypeEnum.safeValueOf(it) }
        val sku = reader.readString(RESPONSE_FIELDS[6])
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

      public fun Mapper(): ResponseFieldMapper<FileValue> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Radio branch: the shared option fields plus the list read under the radioValues alias.
   */
  public data class AsCustomizableRadioOption (
    val __typename: String = "CustomizableRadioOption",
    @Deprecated(message = "Use `uid` instead")
    val option_id: Int?,
    val required: Boolean?,
    val sortOrder: Int?,
    val title: String?,
    val radioValues: List<RadioValue?>?
  ) : OptionCustomizableOptionInterface {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], option_id)
        writer.writeBoolean(RESPONSE_FIELDS[2], required)
        writer.writeInt(RESPONSE_FIELDS[3], sortOrder)
        writer.writeString(RESPONSE_FIELDS[4], title)
        writer.writeList(RESPONSE_FIELDS[5], radioValues) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forInt("option_id", "option_id", null, true, null),
         ResponseField.forBoolean("required", "required", null, true, null),
         ResponseField.forInt("sortOrder", "sort_order", null, true, null),
         ResponseField.forString("title", "title", null, true, null),
         ResponseField.forList("radioValues", "value", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): AsCustomizableRadioOption {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val option_id = reader.readInt(RESPONSE_FIELDS[1])
        val required = reader.readBoolean(RESPONSE_FIELDS[2])
        val sortOrder = reader.readInt(RESPONSE_FIELDS[3])
        val title = reader.readString(RESPONSE_FIELDS[4])
        // The lambda parameter named reader shadows the outer one. Inside, it is first the
        // list-item reader and then the object reader passed on to RadioValue.invoke.
        val radioValues = reader.readList<RadioValue>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<RadioValue> { reader ->
            RadioValue(reader)
          }
        }
        return AsCustomizableRadioOption(
          __typename = __typename,
          option_id = option_id,
          required = required,
          sortOrder = sortOrder,
          title = title,
          radioValues = radioValues
        )
      }

      public fun Mapper(): ResponseFieldMapper<AsCustomizableRadioOption> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One radio choice. Unlike the area, date, dropdown, multiple, field and file values, it carries
   * a non-null uid.
   */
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
    /**
     * RESPONSE_FIELDS is typed Array<ResponseField>, so index 1 must be cast back to
     * CustomTypeField for writeCustom. Placing a non-custom field at index 1 would make this cast
     * throw ClassCastException.
     */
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
       * Apart from __typename, uid is the only non-optional entry, declared as the ID custom
       * scalar.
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

      operator fun invoke(reader: ResponseReader): RadioValue {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The ID scalar is read as a String. The !! means a radio value without uid cannot be
        // parsed and throws a NullPointerException.
        val uid = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val optionTypeId = reader.readInt(RESPONSE_FIELDS[2])
        val price = reader.readDouble(RESPONSE_FIELDS[3])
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

  /**
   * Checkbox branch: the shared option fields plus the list read under the checkboxValues alias.
   */
  data class AsCustomizableCheckboxOption(
      val __typename: String = "CustomizableCheckboxOption",
      @Deprecated(message = "Use `uid` instead")
      val option_id: Int?,
      val required: Boolean?,
      val sortOrder: Int?,
      val title: String?,
      val checkboxValues: List<CheckboxValue?>?
  ) : OptionCustomizableOptionInterface {
      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt("option_id", "option_id", null, true, null),
              ResponseField.forBoolean("required", "required", null, true, null),
              ResponseField.forInt("sortOrder", "sort_order", null, true, null),
              ResponseField.forString("title", "title", null, true, null),
              ResponseField.forList("checkboxValues", "value", null, true, null))

          /**
           * Reads happen inside the constructor's argument list, left to right, so indices 0 to 5
           * are consumed in order. The list items are parsed by CheckboxValue.invoke.
           */
          operator fun invoke(reader: ResponseReader): AsCustomizableCheckboxOption =
                  reader.run {
              AsCustomizableCheckboxOption(readString(RESPONSE_FIELDS[0])!!, readInt(RESPONSE_FIELDS[1]),
              readBoolean(RESPONSE_FIELDS[2]), readInt(RESPONSE_FIELDS[3]),
              readString(RESPONSE_FIELDS[4]), readList<CheckboxValue>(RESPONSE_FIELDS[5]) { listItemReader ->
                  listItemReader.readObject<CheckboxValue> { objectReader ->
                      CheckboxValue(objectReader)
                  } })
          }

          fun Mapper(): ResponseFieldMapper<AsCustomizableCheckboxOption> = ResponseFieldMapper {
              AsCustomizableCheckboxOption(it)
          }
      }

      /**
       * Writes the shared fields and then the list. A null list skips the loop, and null entries
       * pass a null marshaller.
       */
      override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], option_id)
          writer.writeBoolean(RESPONSE_FIELDS[2], required)
          writer.writeInt(RESPONSE_FIELDS[3], sortOrder)
          writer.writeString(RESPONSE_FIELDS[4], title)
          writer.writeList(RESPONSE_FIELDS[5], checkboxValues) { values, listItemWriter ->
              values?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller()) }
          }
      }
  }

  /**
   * One checkbox choice, with the same fields, order and uid requirement as RadioValue.
   */
  public data class CheckboxValue (
    val __typename: String = "CustomizableCheckboxValue",
    val uid: String,
    val optionTypeId: Int?,
    val price: Double?,
    val priceType: PriceTypeEnum?,
    val sku: String?,
    val sortOrder: Int?,
    val title: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Same cast as in RadioValue: index 1 must stay the CustomTypeField declared for uid.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, uid)
        writer.writeInt(RESPONSE_FIELDS[2], optionTypeId)
        writer.writeDouble(RESPONSE_FIELDS[3], price)
        writer.writeString(RESPONSE_FIELDS[4], priceType?.rawValue)
        writer.writeString(RESPONSE_FIELDS[5], sku)
        writer.writeInt(RESPONSE_FIELDS[6], sortOrder)
        writer.writeString(RESPONSE_FIELDS[7], title)
      }
    }

    public companion object {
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

      public operator fun invoke(reader: ResponseReader): CheckboxValue {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A missing uid throws here through !!, before any of the price or title fields are read.
        val uid = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val optionTypeId = reader.readInt(RESPONSE_FIELDS[2])
        val price = reader.readDouble(RESPONSE_FIELDS[3])
        val priceType = reader.readString(RESPONSE_FIELDS[4])?.let { PriceTypeEnum.safeValueOf(it) }
        val sku = reader.readString(RESPONSE_FIELDS[5])
        val sortOrder = reader.readInt(RESPONSE_FIELDS[6])
        val title = reader.readString(RESPONSE_FIELDS[7])
        return CheckboxValue(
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

      public fun Mapper(): ResponseFieldMapper<CheckboxValue> = ResponseFieldMapper { invoke(it) }
    }
  }
}
