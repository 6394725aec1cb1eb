/*
 * Defines the GraphQL query that fetches stores, filtered by an optional location, division ids
 * and store filter, together with the list of store filter attributes. The three constructor
 * inputs become the request variables. Both the variable map and the variable marshaller include
 * an input only when it is defined. The request body pairs those variables with the minified
 * QUERY_DOCUMENT. The parse overloads all end in SimpleOperationResponseParser. That parser builds
 * the result through Data.Mapper, which reads the two root lists. Each store item is read as
 * __typename followed by its StoreFragment, and each attribute item as __typename, code and name.
 * The marshallers write the same fields back in the same RESPONSE_FIELDS order.
 */
package app.mad.libs.mageplatform.api.physicalstores

import app.mad.libs.mageplatform.api.fragment.StoreFragment
import app.mad.libs.mageplatform.api.type.Location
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
 * Each input defaults to Input.absent(), and an absent input is left out of the variables
 * entirely. A defined input whose value is null is still sent, with a null value.
 */
data class GetStoresQuery(
    val location: Input<Location> = Input.absent(),
    val division_id: Input<List<String>> = Input.absent(),
  val filter: Input<StoreFilter> = Input.absent()
) : Query<GetStoresQuery.Data, GetStoresQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Example: with only location defined, the map holds just the "location" key, and division_id
    // and filter do not appear at all.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (location.defined) {
        result["location"] = location.value
      }
      if (division_id.defined) {
        result["division_id"] = division_id.value
      }
      if (filter.defined) {
        result["filter"] = filter.value
      }
      return result
    }

    // Writes the same three keys as valueMap. Location and filter delegate to their own input
    // types' marshallers. A defined input whose value is null hands null to the writer instead of
    // an object.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (this@GetStoresQuery.location.defined) {
        writer.writeObject("location", this@GetStoresQuery.location.value?.marshaller())
      }
      if (this@GetStoresQuery.division_id.defined) {
        // Items are written as strings in list order. The variable keeps the name division_id even
        // though the field argument it feeds is called division_ids.
        writer.writeList("division_id", this@GetStoresQuery.division_id.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { item ->
              listItemWriter.writeString(item)
            }
          }
        })
      }
      if (this@GetStoresQuery.filter.defined) {
        writer.writeObject("filter", this@GetStoresQuery.filter.value?.marshaller())
      }
    }
  }

  /**
   * Returns the instance built at construction, so repeated calls share one object.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Identity, because the query's data type and its wrapped result type are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * The parser drives responseFieldMapper, and so Data.Mapper, over the response JSON. Read
   * failures surface as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer so that the BufferedSource overload does the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, so no custom scalar mappings apply.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always embeds the full query text and never asks for auto-persisting.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets the caller choose both whether to request auto-persisting and whether QUERY_DOCUMENT goes
   * into the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  companion object {
    const val OPERATION_ID: String =
        "8cbcad9f21a8cf6840683106ad12d81da8aedfea3d57d525ac684d551088256e"

    // The ${'$'} escapes yield literal dollar signs for the GraphQL variables. trimMargin strips
    // the leading | margins before minify compacts the text. The StoreFragment definition is sent
    // in the same document because store items are read through that fragment.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetStores(${'$'}location: Location, ${'$'}division_id: [String], ${'$'}filter: StoreFilter) {
          |  getStoresWithFilters(location: ${'$'}location, division_ids: ${'$'}division_id, filter: ${'$'}filter) {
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

    // Matches the operation name declared in QUERY_DOCUMENT.
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetStores"
    }
  }

  /**
   * Both root lists are required, but any single item in them may be null.
   */
  data class Data(
    val getStoresWithFilters: List<GetStoresWithFilter?>,
    val getStoreFilterAttributes: List<GetStoreFilterAttribute?>
  ) : Operation.Data {
    /**
     * Writes the two lists in RESPONSE_FIELDS order. A null item becomes a null object entry.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], getStoresWithFilters) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[1], getStoreFilterAttributes) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      /**
       * Each argument of getStoresWithFilters references a request variable by name. Here the
       * division_ids argument is bound to the division_id variable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList(
          responseName = "getStoresWithFilters",
          fieldName = "getStoresWithFilters",
          arguments = mapOf<String, Any>(
              "location" to mapOf(
                "kind" to "Variable", 
                "variableName" to "location"
              ), 
              "division_ids" to mapOf(
                "kind" to "Variable", 
                "variableName" to "division_id"
              ), 
              "filter" to mapOf(
                "kind" to "Variable", 
                "variableName" to "filter"
              )
            ),
          optional = false,
          conditions = null
        ),
        ResponseField.forList(
          responseName = "getStoreFilterAttributes",
          fieldName = "getStoreFilterAttributes",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * The !! makes a missing or null root list throw NullPointerException instead of producing
       * partial Data. Each list item is read as a nested object through the item type's invoke.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            getStoresWithFilters = reader.readList<GetStoresWithFilter>(RESPONSE_FIELDS[0]) { itemReader ->
              itemReader.readObject<GetStoresWithFilter> { GetStoresWithFilter(it) }
            }!!,
            getStoreFilterAttributes = reader.readList<GetStoreFilterAttribute>(RESPONSE_FIELDS[1]) { itemReader ->
              itemReader.readObject<GetStoreFilterAttribute> { GetStoreFilterAttribute(it) }
            }!!
          )
      }

      /**
       * Adapts invoke to the ResponseFieldMapper interface that the parser calls.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds only __typename directly, while every store field lives in the wrapped StoreFragment.
   */
  data class GetStoresWithFilter(
    val __typename: String = "Store",
    val fragments: Fragments
  ) {
    /**
     * The fragment writes its fields into the same writer right after __typename, so the output
     * stays one flat object, not a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val storeFragment: StoreFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(storeFragment.marshaller())
      }

      companion object {
        /**
         * A fragment entry keyed on __typename, with no type conditions attached.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null
          )
        )

        /**
         * The !! means the response item must yield a StoreFragment, or reading it throws
         * NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              storeFragment = reader.readFragment<StoreFragment>(RESPONSE_FIELDS[0]) { StoreFragment(it) }!!
            )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * Reads __typename and then hands the same reader to Fragments.invoke. This lets the
       * fragment's fields be taken from the same JSON object as the type name.
       */
      operator fun invoke(reader: ResponseReader): GetStoresWithFilter {
        return GetStoresWithFilter(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.invoke(reader)
          )
      }

      fun Mapper(): ResponseFieldMapper<GetStoresWithFilter> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Code and name are both nullable, matching their optional = true response fields.
   */
  data class GetStoreFilterAttribute(
    val __typename: String = "StoreAttribute",
    val code: Int?,
    val name: String?
  ) {
    /**
     * Fields are written in the same index order that invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], code)
      writer.writeString(RESPONSE_FIELDS[2], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forInt(
          responseName = "code",
          fieldName = "code",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "name",
          fieldName = "name",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      /**
       * Only __typename is asserted non-null. A missing code or name simply stays null.
       */
      operator fun invoke(reader: ResponseReader): GetStoreFilterAttribute {
        return GetStoreFilterAttribute(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            code = reader.readInt(RESPONSE_FIELDS[1]),
            name = reader.readString(RESPONSE_FIELDS[2])
          )
      }

      /**
       * Adapts invoke to ResponseFieldMapper for callers that need a mapper for a single
       * attribute.
       */
      fun Mapper(): ResponseFieldMapper<GetStoreFilterAttribute> = ResponseFieldMapper {
          invoke(it) }
    }
  }
}
