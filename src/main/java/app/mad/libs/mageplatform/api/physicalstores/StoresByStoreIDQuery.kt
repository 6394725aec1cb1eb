/*
 * Builds an Apollo GraphQL query that fetches the store locations for one store_id and turns the
 * JSON reply into typed objects. The query keeps store_id and offers it as variables in two forms:
 * as a value map and through a marshaller. OperationRequestBodyComposer uses those variables, the
 * minified document and the operation id to build the request body. On reply,
 * SimpleOperationResponseParser calls responseFieldMapper, which builds Data, then each
 * GetStoreLocation, then its Fragments, which reads StoreFragment from that same reader. Each
 * nested type also has a marshaller that writes its fields back in the order they are read.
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
 * As a data class, equality and hashCode depend only on store_id, because variables is declared in
 * the body and not in the constructor.
 */
data class StoresByStoreIDQuery(
  val store_id: String
) : Query<StoresByStoreIDQuery.Data, StoresByStoreIDQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the $store_id variable declared in QUERY_DOCUMENT and the variableName in
    // Data's argument map.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
                put("store_id", store_id)
            }

    // Writes the same single value as valueMap, so the two must be changed together.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
                writer.writeString("store_id", store_id)
            }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this to build the root Data from the top-level response reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data>{ responseReader ->
                Data(responseReader)
            }

  /**
   * Each parse overload ends here: ByteString input is wrapped in a Buffer, and
   * ScalarTypeAdapters.DEFAULT is used when no adapters are passed.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the full query text goes
   * into the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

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

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is already the wrapped type, so it is returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val getStoreLocations: List<GetStoreLocation>
  ) : Operation.Data {
    /**
     * Writes each list item as an object; a null item is passed on as a null marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], getStoreLocations) { value, listItemWriter ->
                  value?.forEach { value_ ->
                      listItemWriter.writeObject(value_?.marshaller())
                    }
                }
            }

    companion object {
      /**
       * The arguments map binds the field's store_id argument to the operation variable of the
       * same name and does not hold a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forList(
      responseName = "getStoreLocations",

      fieldName = "getStoreLocations",

              arguments = mapOf(
                  "store_id" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "store_id"
                      )
                  ),

      optional = false,

              conditions = null
          )
      )

      /**
       * readList can return null, and !! throws if the non-optional list is absent; the unchecked
       * cast then treats the items as non-null.
       */
      @Suppress("UNCHECKED_CAST")
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          getStoreLocations = reader.readList<GetStoreLocation>(RESPONSE_FIELDS[0]) { reader ->
                  reader.readObject<GetStoreLocation> { reader ->
                      GetStoreLocation(reader)
                    }
                }!! as List<GetStoreLocation>
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { responseReader ->
            Data(responseReader)
          }
    }
  }

  /**
   * __typename defaults to "Store", the type that StoreFragment is declared on in the query.
   */
  data class GetStoreLocation(
    val __typename: String = "Store",
    val fragments: Fragments
  ) {
    /**
     * Fragment fields are written through the same writer, after __typename, so they land in this
     * object and not in a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }

    companion object {
      /**
       * Both entries describe __typename; invoke reads index 0.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString(
      responseName = "__typename",

      fieldName = "__typename",

              arguments = null,

              optional = false,

              conditions = null
          )
              ,
      ResponseField.forString(
      responseName = "__typename",

      fieldName = "__typename",

              arguments = null,

              optional = false,

              conditions = null
          )
      )

      /**
       * !! throws if __typename is missing; Fragments reads from the same reader, so fragment
       * fields come from this same JSON object.
       */
      operator fun invoke(reader: ResponseReader): GetStoreLocation {
        return GetStoreLocation(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,

          fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<GetStoreLocation> = ResponseFieldMapper<GetStoreLocation> { responseReader ->
            GetStoreLocation(responseReader)
          }
    }

    /**
     * Holds the StoreFragment fields that are spread into each location.
     */
    data class Fragments(
      val storeFragment: StoreFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(storeFragment.marshaller())
            }

      companion object {
        /**
         * A fragment field with no conditions, which readFragment uses to read the StoreFragment
         * fields.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment(
        responseName = "__typename",

        fieldName = "__typename",

                conditions = null
            )
        )

        /**
         * !! throws if readFragment yields null, so a location without fragment data fails the
         * whole parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            storeFragment = reader.readFragment<StoreFragment>(RESPONSE_FIELDS[0]) { reader ->
                    StoreFragment(reader)
                  }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper<Fragments> { responseReader ->
              Fragments(responseReader)
            }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId().
     */
    const val OPERATION_ID: String =
        "2bc37bb54f01f0adabdc37579ca9ae05103927820d106af9798826e6860b7704"

    /**
     * ${'$'} puts a literal dollar sign into the text, because $ starts a template in Kotlin
     * strings; trimMargin strips the leading "|" margins before minify compacts the text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query StoresByStoreID(${'$'}store_id: String!) {
          |  getStoreLocations(store_id: ${'$'}store_id) {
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
     * Must equal the operation name written in QUERY_DOCUMENT, "StoresByStoreID".
     */
    val OPERATION_NAME: OperationName = object : OperationName {
          override fun name(): String = "StoresByStoreID"
        }
  }
}
