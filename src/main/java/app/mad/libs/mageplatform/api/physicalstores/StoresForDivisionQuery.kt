/*
 * Defines a GraphQL query for the Apollo client that fetches the store locations of one division,
 * keyed by the string held in divison_id. To build a request, composeRequestBody sends
 * QUERY_DOCUMENT along with the variables object, which exposes that id. To read a reply, parse
 * hands the bytes to SimpleOperationResponseParser. That parser walks down through Data,
 * GetStoreLocationByDivision, Fragments and finally StoreFragment, each built from a
 * ResponseReader. The marshaller methods write the same tree back out, using the same
 * RESPONSE_FIELDS entries.
 */
package app.mad.libs.mageplatform.api.physicalstores

import app.mad.libs.mageplatform.api.fragment.StoreFragment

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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Because this is a data class, equals and hashCode use only divison_id, so two queries with the
 * same id compare equal.
 */
data class StoresForDivisionQuery(
	val divison_id: String
) : Query<StoresForDivisionQuery.Data, StoresForDivisionQuery.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A new map is built on each call, so callers can change the result without touching the
    // query.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()

      result["divison_id"] = divison_id
      return result
    }
  
    // This writes the same single key as valueMap, so the map and the marshalled request carry the
    // same variable.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("divison_id", divison_id)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The mapper is the entry point the parser uses to turn the top-level response object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * Each other parse overload ends up here. For example, parse(byteString) first adds
   * ScalarTypeAdapters.DEFAULT, then wraps the bytes in a new Buffer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both default overloads turn automatic persisted queries off and always include the full query
   * document.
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

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The list itself is non-null, but its elements may be null.
   */
  data class Data(
    val getStoreLocationByDivision: List<GetStoreLocationByDivision?>
  ) : Operation.Data {
    /**
     * A null element is passed on as writeObject(null), so the list keeps its length and order.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], getStoreLocationByDivision) { value, listItemWriter ->
        if(value != null) {
          for (value_ in value) {
            listItemWriter.writeObject(value_?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * The server argument is named division_id, and it is bound to the variable named
       * divison_id, as declared in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList(
          responseName = "getStoreLocationByDivision",
          fieldName = "getStoreLocationByDivision",
          arguments = mapOf<String, Any?>(
            "division_id" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "divison_id")
          ),
          optional = false,
          conditions = null
        )
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The `!!` throws if the list field is missing or null. An element whose object is null
        // stays null in the list.
        val getStoreLocationByDivision = reader.readList<GetStoreLocationByDivision>(RESPONSE_FIELDS[0]){ listItemReader -> listItemReader.readObject<GetStoreLocationByDivision> {objectReader -> GetStoreLocationByDivision(objectReader) } }!!

        return Data(
          getStoreLocationByDivision = getStoreLocationByDivision
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }
    }
  }

  /**
   * The default typename is used only when an instance is built by hand; parsing always uses the
   * value read from the response.
   */
  data class GetStoreLocationByDivision(
    val __typename: String = "Store",

    val fragments: Fragments
  ) {
    /**
     * The typename is written first, then the fragment fields, all into the same object writer,
     * which matches the order used for reading.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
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
       * If __typename is absent or null, the `!!` throws.
       */
      operator fun invoke(reader: ResponseReader): GetStoreLocationByDivision {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        // The fragment is read from the same reader, so StoreFragment takes its fields from this
        // same response object.
        val fragments = Fragments(reader)

        return GetStoreLocationByDivision(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<GetStoreLocationByDivision> = ResponseFieldMapper { responseReader ->
        GetStoreLocationByDivision(responseReader)
      }
    }

    /**
     * This wraps the fragment data so that its fields stay separate from the fields the enclosing
     * selection reads directly.
     */
    data class Fragments(
      val storeFragment: StoreFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(storeFragment.marshaller())
      }

      companion object {
        /**
         * The entry is keyed on __typename with no type conditions.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null
          )
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // If the fragment cannot be read, the `!!` throws, so every parsed element carries a
          // StoreFragment.
          val storeFragment = reader.readFragment<StoreFragment>(RESPONSE_FIELDS[0]) { responseReader
            -> StoreFragment(responseReader) }!!

          return Fragments(
            storeFragment = storeFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          Fragments(responseReader)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =  "0c5960c9a320105f208ef2e65597738f03b58be22a4755a555228338bd16532a"

    /**
     * trimMargin removes the leading margin up to each `|`, and `${'$'}` places a literal dollar
     * sign in the text. The document must select the fields that StoreFragment reads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query StoresForDivision(${'$'}divison_id : String!) {
      |  getStoreLocationByDivision(division_id: ${'$'}divison_id) {
      |    __typename
      |    ...StoreFragment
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
     * This name is the same as the operation name declared at the top of QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "StoresForDivision"
    }
  }
}
