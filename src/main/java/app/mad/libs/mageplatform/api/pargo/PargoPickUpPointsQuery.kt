package app.mad.libs.mageplatform.api.pargo

import app.mad.libs.mageplatform.api.fragment.PargoPickUpPointFragment
import app.mad.libs.mageplatform.api.type.Location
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class PargoPickUpPointsQuery(
    val name: Input<kotlin.String?> = Input.absent(),
    val location: Input<Location?> = Input.absent(),
    val limit: Input<kotlin.Int?> = Input.absent()
) : Query<PargoPickUpPointsQuery.Data, PargoPickUpPointsQuery.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization of this data class, so only the three inputs are part of its
   * serialized state.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Only inputs marked defined go into the map. An absent input leaves its key out entirely,
      // while a defined input holding null sends an explicit null, and the server can treat those
      // two cases differently.
      if (name.defined) {
        result["name"] = name.value
      }
      if (location.defined) {
        result["location"] = location.value
      }
      if (limit.defined) {
        result["limit"] = limit.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller{
      override fun marshal(writer: InputFieldWriter) {
        // This must mirror valueMap(): the same keys and the same defined checks, so the
        // serialized variables agree with the map.
        if (name.defined) {
          writer.writeString("name", name.value)
        }
        if (location.defined) {
          // A defined location holding null writes an explicit null object rather than skipping
          // the key.
          writer.writeObject("location", location.value?.marshaller())
        }
        if (limit.defined) {
          writer.writeInt("limit", limit.value)
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The default overloads always send the full document text and never an automatically persisted
   * hash.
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
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * The response data is already the exposed type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val pargoPickUpPoints: List<PargoPickUpPoint>
  ) : Operation.Data {
    /**
     * A null list writes no items. Otherwise items are written in list order.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], pargoPickUpPoints) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("pargoPickUpPoints", "pargoPickUpPoints",
            mapOf<String, Any>(
          "name" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "name"
          ),
          "location" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "location"
          ),
          "limit" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "limit"
          )
        ), false, null)
      )

      /**
       * The list field is declared non-nullable, so a null list in the response throws here
       * instead of producing an empty Data.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          pargoPickUpPoints = reader.readList<PargoPickUpPoint>(RESPONSE_FIELDS[0]) { reader ->
              reader.readObject<PargoPickUpPoint> {
                  PargoPickUpPoint.invoke(it)
              }
          }!!.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  /**
   * Pargo Pick Up Point
   */
  data class PargoPickUpPoint(
    val __typename: String = "PargoPickUpPoint",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment fields are written into this same object next to __typename, so parsing reads
      // them back from one level.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is read first, then the fragment reads its own fields from this same reader.
       */
      operator fun invoke(reader: ResponseReader): PargoPickUpPoint = PargoPickUpPoint(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
      )

      fun Mapper(): ResponseFieldMapper<PargoPickUpPoint> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }

    data class Fragments(
      val pargoPickUpPointFragment: PargoPickUpPointFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(pargoPickUpPointFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is read from the same response object as __typename, not from a nested one.
         * The !! throws when the reader yields no fragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              pargoPickUpPointFragment = reader.readFragment<PargoPickUpPointFragment>(RESPONSE_FIELDS[0]) {
              PargoPickUpPointFragment.invoke(it)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          invoke(responseReader)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "d4f4257d39a5fc0dba00119a493249887d87b9d025521f6b3138645de4b81db3"

    /**
     * ${'$'} puts a literal dollar sign inside the raw string, and trimMargin strips everything up
     * to each bar. The fields in the fragment must cover everything PargoPickUpPointFragment
     * reads, or parsing fails.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query PargoPickUpPoints(${'$'}name: String, ${'$'}location: Location, ${'$'}limit: Int) {
      |  pargoPickUpPoints(name: ${'$'}name, location: ${'$'}location, limit: ${'$'}limit) {
      |    __typename
      |    ...PargoPickUpPointFragment
      |  }
      |}
      |fragment PargoPickUpPointFragment on PargoPickUpPoint {
      |  __typename
      |  address1
      |  address2
      |  business_hours
      |  city
      |  latitude
      |  longitude
      |  pargo_point_code
      |  phone_number
      |  photo
      |  photo_small
      |  postal_code
      |  province
      |  store_name
      |  suburb
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PargoPickUpPoints"
    }
  }
}
