/*
 * Defines an Apollo GraphQL query that fetches stores, optionally narrowed by division ids and a
 * store filter, together with the list of store filter attributes. On the way out, the `variables`
 * object writes only the inputs that were set, and `OperationRequestBodyComposer` packs them with
 * `QUERY_DOCUMENT` into the request body. On the way back, `SimpleOperationResponseParser` drives
 * `responseFieldMapper`, which calls `Data.invoke`, which calls the nested `invoke` functions once
 * per list item. Each nested class reads and writes its fields through its own `RESPONSE_FIELDS`
 * array by index, so the array order, the reader calls and the marshaller calls must all agree.
 */
package app.mad.libs.mageplatform.api.physicalstores

import app.mad.libs.mageplatform.api.fragment.StoreFragment
import app.mad.libs.mageplatform.api.type.StoreFilter

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both inputs default to `Input.absent()`, which leaves them out of the request entirely; a
 * present value, even a present null, counts as defined and is sent.
 */
data class GetStoresWithFiltersQuery(
  val division_id: Input<List<String?>> = Input.absent(),
  val filter: Input<StoreFilter> = Input.absent()
) : Query<GetStoresWithFiltersQuery.Data, GetStoresWithFiltersQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Automatic persisted queries are off and the full document is always sent in this overload and
   * the next; only the third overload lets the caller choose both flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * `Data` is both the parsed type and the wrapped type, so no conversion is needed and the value
   * passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data.invoke(reader)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
                  ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString),
                  scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
                  ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * This is built once per query instance and is excluded from serialization; it reads
   * `division_id` and `filter` each time it is asked, so it always reflects the constructor
   * values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Example: the default absent input leaves no "division_id" key in the map, while
      // `Input.fromNullable(null)` yields the entry "division_id" to null.
      if(division_id.defined) {
        result["division_id"] = division_id.value
      }
      if(filter.defined) {
        result["filter"] = filter.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        @Throws(IOException::class)
        override fun marshal(writer: InputFieldWriter) {
          if(division_id.defined) {
            // When the input is present but its value is null, the `let` yields a null list
            // writer, so the field is still written rather than skipped.
            writer.writeList("division_id", (division_id.value)?.let { value ->
                object : InputFieldWriter.ListWriter {
                  @Throws(IOException::class)
                  override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                    // Items are written in list order and null entries are kept, so ["A", null]
                    // produces two list items.
                    for (item in value) {
                      listItemWriter.writeString(item)
                    }
                  }
              }
            }
            )
          }

          if(filter.defined) {
            // Writing the filter's fields is delegated to `StoreFilter`'s own marshaller, and a
            // present null filter passes null.
            writer.writeObject("filter", filter.value?.marshaller())
          }
        }
      }
    }
  }

  /**
   * Both lists are declared non-optional in `RESPONSE_FIELDS`, so the lists themselves are
   * non-null, but any element may be null.
   */
  data class Data(
    val getStoresWithFilters: List<GetStoresWithFilter?>,
    val getStoreFilterAttributes: List<GetStoreFilterAttribute?>
  ) : Operation.Data {
    /**
     * Writes the two lists in the same field order that `invoke` reads them, and a null element is
     * written as a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], getStoresWithFilters) { value, listItemWriter ->
      value?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller()) } }

      writer.writeList(RESPONSE_FIELDS[1], getStoreFilterAttributes) { value, listItemWriter ->
      value?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller()) } }

    }

    companion object {
      /**
       * The argument map binds the GraphQL argument "division_ids" to the variable "division_id".
       * Both names must match `QUERY_DOCUMENT` exactly for cache keys and variable lookup to line
       * up.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList(
                "getStoresWithFilters",
                "getStoresWithFilters",
                mapOf(
                    "division_ids" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "division_id"
),
                    "filter" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "filter"
)
),
                false,
                null
),
        ResponseField.forList(
                "getStoreFilterAttributes",
                "getStoreFilterAttributes",
                null,
                false,
                null
)
)

      /**
       * The `!!` on each list means a missing or null list in the response throws a
       * `NullPointerException` instead of producing `Data`.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val getStoresWithFilters = reader.readList(RESPONSE_FIELDS[0]) { reader ->
            reader.readObject { reader ->
                  GetStoresWithFilter.invoke(reader)
        } }!!

        val getStoreFilterAttributes = reader.readList(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject { reader ->
                  GetStoreFilterAttribute.invoke(reader)
        } }!!

        return Data(
                getStoresWithFilters = getStoresWithFilters,
                getStoreFilterAttributes = getStoreFilterAttributes
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
            Data.invoke(reader)
      }
    }
  }

  /**
   * Holds one store entry as its `__typename` plus the `StoreFragment` fields, which the query
   * selects at the same level of the response object.
   */
  data class GetStoresWithFilter(
    val __typename: String = "Store",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * Only index 0 is read or written by the code below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
),
        ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
)
)

      operator fun invoke(reader: ResponseReader): GetStoresWithFilter {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments are read from the same reader, not from a nested object, because the
        // fragment's fields sit beside `__typename` in one JSON object.
        val fragments = Fragments.invoke(reader)
        return GetStoresWithFilter(
                __typename = __typename,
                fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<GetStoresWithFilter> =
          ResponseFieldMapper.invoke { reader ->
            GetStoresWithFilter.invoke(reader)
      }
    }

    data class Fragments(
      val storeFragment: StoreFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(storeFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
                  "__typename",
                  "__typename",
                  null
)
)

        operator fun invoke(reader: ResponseReader): Fragments {
          // The `!!` turns a null fragment result into a `NullPointerException`, so every store
          // entry must yield a `StoreFragment`.
          val storeFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                StoreFragment.invoke(reader)
          }!!

          return Fragments(
                  storeFragment = storeFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
              Fragments.invoke(reader)
        }
      }
    }
  }

  /**
   * `code` and `name` are nullable, which matches the `true` optional flag on their `forInt` and
   * `forString` fields; only `__typename` is required.
   */
  data class GetStoreFilterAttribute(
    val __typename: String = "StoreAttribute",
    val code: Int?,
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], code)
      writer.writeString(RESPONSE_FIELDS[2], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
),
        ResponseField.forInt(
                "code",
                "code",
                null,
                true,
                null
),
        ResponseField.forString(
                "name",
                "name",
                null,
                true,
                null
)
)

      /**
       * If `__typename` is absent the read fails through `!!`, whereas a missing `code` or `name`
       * simply becomes null.
       */
      operator fun invoke(reader: ResponseReader): GetStoreFilterAttribute {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        return GetStoreFilterAttribute(
                __typename = __typename,
                code = code,
                name = name
        )
      }

      fun Mapper(): ResponseFieldMapper<GetStoreFilterAttribute> =
          ResponseFieldMapper.invoke { reader ->
            GetStoreFilterAttribute.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * This is returned by `operationId()`, and it is only used when a request body is composed
     * with automatic persisted queries enabled.
     */
    const val OPERATION_ID: String =
        "2bc8a0abf66048d7f4bdf77cdaec8733002d27d66205e73558433d828d61b3cd"

    /**
     * `${'$'}` puts a literal dollar sign into the raw string, `trimMargin` strips the `|`
     * prefixes, and the minifier then compacts whitespace. The fields selected here must stay in
     * step with the readers: `__typename` plus `StoreFragment` for stores, and `__typename`,
     * `code` and `name` for attributes.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetStoresWithFilters(${'$'}division_id: [String], ${'$'}filter: StoreFilter) {
          |  getStoresWithFilters(division_ids: ${'$'}division_id, filter: ${'$'}filter) {
          |    __typename
          |    ...StoreFragment
          |  }
          |  getStoreFilterAttributes {
          |    __typename
          |    code
          |    name
          |  }
          |}
          |fragment StoreFragment on Store {
          |  __typename
          |  address_line_1
          |  address_line_2
          |  address_line_3
          |  city
          |  company_store_id
          |  store_id
          |  stmrp_id
          |  country
          |  country_location_id
          |  description
          |  latitude
          |  longitude
          |  opening_hours_friday
          |  opening_hours_monday
          |  opening_hours_saturday
          |  opening_hours_sunday
          |  opening_hours_thursday
          |  opening_hours_tuesday
          |  opening_hours_wednesday
          |  opening_hours_weekdays
          |  phone
          |  post_code
          |  province
          |  title
          |  filter_attributes {
          |    __typename
          |    attribute_code
          |  }
          |}
          """.trimMargin()
    )

    /**
     * This name matches the operation name declared in `QUERY_DOCUMENT`.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetStoresWithFilters"
    }
  }
}
