/*
 * Converts the sort-and-filter part of a product listing response between Apollo's response reader
 * and writer and Kotlin data classes. The top-level fragment holds aggregations with their
 * options, colour swatch groups, sort fields with their options, and a total count. Reading goes
 * through each companion's invoke, which pulls fields in the order of that type's RESPONSE_FIELDS
 * array and hands nested objects to the nested type's invoke. Each marshaller walks the same array
 * indexes to write values back. FRAGMENT_DEFINITION is the query text whose shape these arrays
 * mirror, so adding a field means changing the query text, the array, invoke and marshaller
 * together at matching indexes.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Every field except __typename is nullable, matching the optional flag on its RESPONSE_FIELDS
 * entry. The "Products" default only applies when the class is built directly in code, because
 * invoke always passes the value it read.
 */
data class SortAndFilterFragment(
  val __typename: String = "Products",
  val aggregations: List<Aggregation?>?,
  val colour_swatch_group: List<Colour_swatch_group?>?,
  val sort_fields: Sort_fields?,
  val total_count: Int?
) : GraphqlFragment {
  /**
   * The returned marshaller is a lambda, so nothing is written until Apollo runs it with a writer.
   * Each write uses the RESPONSE_FIELDS entry at the index that corresponds to the property.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SortAndFilterFragment.__typename)
      // Each list item is written through its own marshaller. A null item passes a null marshaller
      // to writeObject. A null list is handed to writeList unchanged, and the forEach is guarded
      // with ?. so it does nothing in that case.
      writer.writeList(RESPONSE_FIELDS[1], this@SortAndFilterFragment.aggregations) { list, listItemWriter ->
        list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[2], this@SortAndFilterFragment.colour_swatch_group) { list,
          listItemWriter ->
        list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      // If sort_fields is null, a null marshaller is passed instead of a nested object.
      writer.writeObject(RESPONSE_FIELDS[3], this@SortAndFilterFragment.sort_fields?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[4], this@SortAndFilterFragment.total_count)
    }
  }

  companion object {
    /**
     * The fourth argument of each ResponseField factory is Apollo's optional flag. Only __typename
     * is false here, which matches the !! that invoke applies to it. The array order defines the
     * indexes that marshaller and invoke rely on.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("aggregations", "aggregations", null, true, null),
        ResponseField.forList("colour_swatch_group", "colour_swatch_group", null, true, null),
        ResponseField.forObject("sort_fields", "sort_fields", null, true, null),
        ResponseField.forInt("total_count", "total_count", null, true, null)
    )

    /**
     * trimMargin strips each line up to and including the leading '|', so the string holds the
     * fragment text without the source indentation.
     */
    val FRAGMENT_DEFINITION: String = """fragment SortAndFilterFragment on Products {
    |  __typename
    |  aggregations {
    |    __typename
    |    label
    |    attribute_code
    |    options {
    |      __typename
    |      count
    |      label
    |      value
    |    }
    |  }
    |  colour_swatch_group {
    |    __typename
    |    colour_group_display
    |    colour_group_name
    |    colour_group_value
    |  }
    |  sort_fields {
    |    __typename
    |    default
    |    options {
    |      __typename
    |      label
    |      value
    |    }
    |  }
    |  total_count
    |}""".trimMargin()

    /**
     * Fields are read in array order. A missing __typename makes the !! throw a
     * NullPointerException. Any other field that is absent simply stays null.
     */
    operator fun invoke(reader: ResponseReader): SortAndFilterFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The list reader calls the item lambda once per element. Each element is read as an object
      // and built by Aggregation(reader), which resolves to the companion invoke because the
      // constructor does not take a reader.
      val aggregations = reader.readList<Aggregation>(RESPONSE_FIELDS[1]) { listItemReader ->
            listItemReader.readObject<Aggregation> { reader ->
                  Aggregation(reader)
            }
          }
      val colour_swatch_group =
          reader.readList<Colour_swatch_group>(RESPONSE_FIELDS[2]) { listItemReader ->
            listItemReader.readObject<Colour_swatch_group> { reader ->
                  Colour_swatch_group(reader)
            }
          }
      // As with the lists, Sort_fields(reader) calls the nested companion invoke. The result is
      // null when the field is absent.
      val sort_fields = reader.readObject<Sort_fields>(RESPONSE_FIELDS[3]) { reader -> Sort_fields(reader)
      }
      val total_count = reader.readInt(RESPONSE_FIELDS[4])
      return SortAndFilterFragment(
          __typename = __typename,
          aggregations = aggregations,
          colour_swatch_group = colour_swatch_group,
          sort_fields = sort_fields,
          total_count = total_count
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper so that Apollo code expecting a mapper can build this
     * fragment.
     */
    fun Mapper(): ResponseFieldMapper<SortAndFilterFragment> = ResponseFieldMapper { reader ->
      invoke(reader = reader)
    }
  }

  /**
   * attribute_code is the only required field besides __typename, matching optional false at
   * RESPONSE_FIELDS[2].
   */
  data class Aggregation(
    val __typename: String = "Aggregation",
    val label: String?,
    val attribute_code: String,
    val options: List<Option?>?
  ) {
    /**
     * The write order follows this type's own RESPONSE_FIELDS, not the outer fragment's array of
     * the same name.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Aggregation.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Aggregation.label)
        writer.writeString(RESPONSE_FIELDS[2], this@Aggregation.attribute_code)
        writer.writeList(RESPONSE_FIELDS[3], this@Aggregation.options) { list, listItemWriter ->
          list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("label", "label", null, true, null),
          ResponseField.forString("attribute_code", "attribute_code", null, false, null),
          ResponseField.forList("options", "options", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Aggregation {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val label = reader.readString(RESPONSE_FIELDS[1])
        // A response without attribute_code throws here, because the property cannot hold null.
        val attribute_code = reader.readString(RESPONSE_FIELDS[2])!!
        val options = reader.readList<Option>(RESPONSE_FIELDS[3]) { listItemReader ->
              listItemReader.readObject<Option> { reader ->
                    Option(reader)
              }
            }
        return Aggregation(
            __typename = __typename,
            label = label,
            attribute_code = attribute_code,
            options = options
        )
      }

      fun Mapper(): ResponseFieldMapper<Aggregation> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * value is required, while count and label may be null. This follows the optional flags in this
   * companion's array.
   */
  data class Option(
    val __typename: String = "AggregationOption",
    val count: Int?,
    val label: String?,
    val value: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Option.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@Option.count)
        writer.writeString(RESPONSE_FIELDS[2], this@Option.label)
        writer.writeString(RESPONSE_FIELDS[3], this@Option.value)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("count", "count", null, true, null),
          ResponseField.forString("label", "label", null, true, null),
          ResponseField.forString("value", "value", null, false, null)
      )

      /**
       * A missing __typename or value throws through !!. count is read as a nullable Int and is
       * not defaulted.
       */
      operator fun invoke(reader: ResponseReader): Option {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val count = reader.readInt(RESPONSE_FIELDS[1])
        val label = reader.readString(RESPONSE_FIELDS[2])
        val value = reader.readString(RESPONSE_FIELDS[3])!!
        return Option(
            __typename = __typename,
            count = count,
            label = label,
            value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Option> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Apart from __typename, all three colour fields are optional and are stored as they are read,
   * nulls included.
   */
  data class Colour_swatch_group(
    val __typename: String = "ColourSwatchGroup",
    val colour_group_display: String?,
    val colour_group_name: String?,
    val colour_group_value: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Colour_swatch_group.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Colour_swatch_group.colour_group_display)
        writer.writeString(RESPONSE_FIELDS[2], this@Colour_swatch_group.colour_group_name)
        writer.writeString(RESPONSE_FIELDS[3], this@Colour_swatch_group.colour_group_value)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("colour_group_display", "colour_group_display", null, true, null),
          ResponseField.forString("colour_group_name", "colour_group_name", null, true, null),
          ResponseField.forString("colour_group_value", "colour_group_value", null, true, null)
      )

      /**
       * Reads the four strings in array order. Only __typename must be present.
       */
      operator fun invoke(reader: ResponseReader): Colour_swatch_group {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val colour_group_display = reader.readString(RESPONSE_FIELDS[1])
        val colour_group_name = reader.readString(RESPONSE_FIELDS[2])
        val colour_group_value = reader.readString(RESPONSE_FIELDS[3])
        return Colour_swatch_group(
            __typename = __typename,
            colour_group_display = colour_group_display,
            colour_group_name = colour_group_name,
            colour_group_value = colour_group_value
        )
      }

      fun Mapper(): ResponseFieldMapper<Colour_swatch_group> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * The property default_ is read and written under the response key "default", which is set by
   * RESPONSE_FIELDS[1] below.
   */
  data class Sort_fields(
    val __typename: String = "SortFields",
    val default_: String?,
    val options: List<Option1?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Sort_fields.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Sort_fields.default_)
        writer.writeList(RESPONSE_FIELDS[2], this@Sort_fields.options) { list, listItemWriter ->
          list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * The second entry maps the response key "default" to the default_ property. Renaming that
       * key here changes which JSON field fills default_.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("default", "default", null, true, null),
          ResponseField.forList("options", "options", null, true, null)
      )

      /**
       * options is built item by item through Option1's invoke, so the sort options never use
       * Option's required value rule.
       */
      operator fun invoke(reader: ResponseReader): Sort_fields {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val default_ = reader.readString(RESPONSE_FIELDS[1])
        val options = reader.readList<Option1>(RESPONSE_FIELDS[2]) { listItemReader ->
              listItemReader.readObject<Option1> { reader ->
                    Option1(reader)
              }
            }
        return Sort_fields(
            __typename = __typename,
            default_ = default_,
            options = options
        )
      }

      fun Mapper(): ResponseFieldMapper<Sort_fields> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Unlike Option, this type has no count field and its value may be null. A missing value is
   * therefore kept as null rather than throwing.
   */
  data class Option1(
    val __typename: String = "SortField",
    val label: String?,
    val value: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Option1.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Option1.label)
        writer.writeString(RESPONSE_FIELDS[2], this@Option1.value)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("label", "label", null, true, null),
          ResponseField.forString("value", "value", null, true, null)
      )

      /**
       * Only __typename is forced with !!. label and value pass through as read, and each is null
       * when absent.
       */
      operator fun invoke(reader: ResponseReader): Option1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val label = reader.readString(RESPONSE_FIELDS[1])
        val value = reader.readString(RESPONSE_FIELDS[2])
        return Option1(
            __typename = __typename,
            label = label,
            value = value
        )
      }

      /**
       * Same mapper pattern as the other nested types: it delegates straight to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Option1> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }
}
