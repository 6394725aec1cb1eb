/*
 * Fetches physical stores for three fixed division id lists in one GraphQL request, together with
 * the available store filter attributes, and turns the JSON reply into typed Kotlin objects. The
 * query object hands its document, name, id and variables to the Apollo runtime, which builds the
 * request body through OperationRequestBodyComposer and maps the reply back through Data.Mapper.
 * Data reads four lists; each store entry reads its __typename and then passes the same reader to
 * its Fragments class, which builds a StoreFragment. ApparelStore, HomeStore and SportStore have
 * the same shape and differ only in which aliased list they fill. Each class keeps a
 * RESPONSE_FIELDS array, and both invoke and marshaller index into it by position, so reading and
 * writing follow one field order.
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
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both inputs default to Input.absent(), so a caller who passes nothing leaves them out of the
 * variable map and the server sees them as unset. The same filter and location feed all three
 * store lookups in the document. As a data class, equality and copy cover only these two
 * constructor values; the variables object below is a body property and is not part of equals.
 */
data class StoresForPrimaryDivisionsQuery(
  val filter: Input<StoreFilter> = Input.absent(),
  val location: Input<Location> = Input.absent()
) : Query<StoresForPrimaryDivisionsQuery.Data, StoresForPrimaryDivisionsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the single object built at construction, so its valueMap reads filter and location as
   * they were passed to the constructor.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * A fresh mapper is made on each call; it reads the whole response object through Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Data and the wrapped result type are the same here, so the data passes through unchanged,
   * including null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The other parse overloads all end in this one, which hands the source, this operation and the
   * adapters to SimpleOperationResponseParser.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so any custom scalar mapping a caller needs must go through
   * the two-argument form.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the ByteString into a new okio Buffer so it can be read as a BufferedSource by the
   * parse above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the no-argument one always embed the full query text and never ask for
   * persisted queries; only the three-argument overload lets the caller change those flags.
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

  /**
   * Passes the caller's flags straight through, so with withQueryDocument false the request
   * depends on the server knowing the operation from its id.
   */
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

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Adds a key only when its Input is defined. Example: a query built with only location set
    // gives a map with the single key "location", and "filter" is left out rather than sent as
    // null.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      if (filter.defined) {
        put("filter", filter.value)
      }
      if (location.defined) {
        put("location", location.value)
      }
    }

    // Unlike valueMap, this writes both keys every time; when an Input has no value, the writer is
    // handed a null marshaller for that key.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("filter", filter.value?.marshaller())
      writer.writeObject("location", location.value?.marshaller())
    }
  }

  companion object {
    /**
     * Opaque identifier returned by operationId(); it is used whenever the request is identified
     * by id rather than by the document text.
     */
    const val OPERATION_ID: String = 
        "f20baefc33abc36cb32ee249d72deb4752587740499ee5f61e1b702676b4c91e"

    /**
     * trimMargin strips the leading "|" from each line and minify then squeezes the whitespace;
     * ${'$'} yields a literal dollar sign so Kotlin does not treat $filter as a string template.
     * The three aliases call the same field with different division_ids, and the alias names must
     * match the response names in Data's RESPONSE_FIELDS or the reader finds no value.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |query StoresForPrimaryDivisions(${'$'}filter: StoreFilter, ${'$'}location: Location) {
    |  apparelStores: getStoresWithFilters(division_ids: ["01"], filter: ${'$'}filter, location: ${'$'}location) {
    |    __typename
    |    ...StoreFragment
    |  }
    |  homeStores : getStoresWithFilters(division_ids: ["02"], filter: ${'$'}filter, location: ${'$'}location) {
    |    __typename
    |    ...StoreFragment
    |  }
    |  sportStores: getStoresWithFilters(division_ids: ["07"], filter: ${'$'}filter, location: ${'$'}location) {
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
    """.trimMargin())

    /**
     * The name must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "StoresForPrimaryDivisions"
    }
  }

  /**
   * All four lists are non-null, but their items may be null, matching the List<T?> element types.
   */
  data class Data(
    val apparelStores: List<ApparelStore?>,
    val homeStores: List<HomeStore?>,
    val sportStores: List<SportStore?>,
    val getStoreFilterAttributes: List<GetStoreFilterAttribute?>
  ) : Operation.Data {
    /**
     * Writes the lists in the same order and with the same field descriptors that invoke reads
     * them with; a null item is written as a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], apparelStores) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[1], homeStores) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[2], sportStores) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[3], getStoreFilterAttributes) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
    }

    companion object {
      /**
       * Each argument map mirrors the query: division_ids is a literal list, while a map with kind
       * "Variable" refers to the operation variable of that name. The fourth parameter is false
       * for all four entries, so none of these lists is optional, and their positions 0 to 3 are
       * what invoke and marshaller index by.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("apparelStores", "getStoresWithFilters", mapOf<String, Any>(
          "division_ids" to listOf("01"),
          "filter" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "filter"
          ),
          "location" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "location"
          )
        ), false, null),
        ResponseField.forList("homeStores", "getStoresWithFilters", mapOf<String, Any>(
          "division_ids" to listOf("02"),
          "filter" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "filter"
          ),
          "location" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "location"
          )
        ), false, null),
        ResponseField.forList("sportStores", "getStoresWithFilters", mapOf<String, Any>(
          "division_ids" to listOf("07"),
          "filter" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "filter"
          ),
          "location" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "location"
          )
        ), false, null),
        ResponseField.forList("getStoreFilterAttributes", "getStoreFilterAttributes", null, false, null)
      )

      /**
       * Reads the four lists in RESPONSE_FIELDS order and builds each element with its own invoke.
       * The !! after each readList means a response missing any of the four lists throws a
       * NullPointerException instead of returning partial Data.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val apparelStores = readList<ApparelStore>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<ApparelStore> { reader ->
            ApparelStore.invoke(reader)
          }
        }!!
        val homeStores = readList<HomeStore>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<HomeStore> { reader ->
            HomeStore.invoke(reader)
          }
        }!!
        val sportStores = readList<SportStore>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<SportStore> { reader ->
            SportStore.invoke(reader)
          }
        }!!
        val getStoreFilterAttributes = readList<GetStoreFilterAttribute>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<GetStoreFilterAttribute> { reader ->
            GetStoreFilterAttribute.invoke(reader)
          }
        }!!
        Data(
          apparelStores = apparelStores,
          homeStores = homeStores,
          sportStores = sportStores,
          getStoreFilterAttributes = getStoreFilterAttributes
        )
      }

      /**
       * Wraps invoke so the runtime can call it through the ResponseFieldMapper interface.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * One store from the apparelStores alias; __typename defaults to "Store" when built by hand, but
   * invoke always takes it from the response.
   */
  data class ApparelStore(
    val __typename: String = "Store",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then the fragment fields into the same writer, so the store's
     * fields and __typename end up in one object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ApparelStore = reader.run {
        // A missing __typename fails here with a NullPointerException from !!.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Passes the same reader rather than a nested one, so StoreFragment reads its fields from
        // the same JSON object as __typename.
        val fragments = Fragments.invoke(reader)
        ApparelStore(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<ApparelStore> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }

    /**
     * Holds the StoreFragment read from the store object; the fragment's fields are not copied
     * onto the store class itself.
     */
    data class Fragments(
      val storeFragment: StoreFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(storeFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads the fragment through the forFragment descriptor keyed on __typename; a null result
         * is turned into a NullPointerException by !!, so every store entry must yield a
         * StoreFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val storeFragment = readFragment<StoreFragment>(RESPONSE_FIELDS[0]) { reader ->
            StoreFragment.invoke(reader)
          }!!
          Fragments(
            storeFragment = storeFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * Same layout and read path as ApparelStore, used for the homeStores alias.
   */
  data class HomeStore(
    val __typename: String = "Store",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): HomeStore = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        HomeStore(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<HomeStore> = ResponseFieldMapper { reader ->
        invoke(reader)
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
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val storeFragment = readFragment<StoreFragment>(RESPONSE_FIELDS[0]) { reader ->
            StoreFragment.invoke(reader)
          }!!
          Fragments(
            storeFragment = storeFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * Same layout and read path as ApparelStore, used for the sportStores alias.
   */
  data class SportStore(
    val __typename: String = "Store",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): SportStore = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        SportStore(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<SportStore> = ResponseFieldMapper { reader ->
        invoke(reader)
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
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val storeFragment = readFragment<StoreFragment>(RESPONSE_FIELDS[0]) { reader ->
            StoreFragment.invoke(reader)
          }!!
          Fragments(
            storeFragment = storeFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * One entry of getStoreFilterAttributes; only __typename is required, and code and name stay
   * null when the response omits them.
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
      /**
       * The true in the code and name entries marks them optional, which is why invoke reads them
       * without !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("code", "code", null, true, null),
        ResponseField.forString("name", "name", null, true, null)
      )

      /**
       * Reads the three fields in descriptor order; a missing __typename throws, while a missing
       * code or name simply yields null in the built object.
       */
      operator fun invoke(reader: ResponseReader): GetStoreFilterAttribute = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val code = readInt(RESPONSE_FIELDS[1])
        val name = readString(RESPONSE_FIELDS[2])
        GetStoreFilterAttribute(
          __typename = __typename,
          code = code,
          name = name
        )
      }

      /**
       * Wraps invoke for use wherever a standalone mapper for one attribute entry is needed.
       */
      fun Mapper(): ResponseFieldMapper<GetStoreFilterAttribute> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }
}
