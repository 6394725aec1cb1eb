/*
 * Defines an Apollo GraphQL query with no variables that fetches the current account's B2B status
 * object. composeRequestBody sends the minified QUERY_DOCUMENT through
 * OperationRequestBodyComposer. parse runs SimpleOperationResponseParser, which reads the result
 * through responseFieldMapper, Data.invoke and GetB2bAccountStatus.invoke. Each reader fetches
 * fields by their index in its own RESPONSE_FIELDS array, and each marshaller writes them back
 * with the same indexes. wrapData returns its input unchanged, so the raw and wrapped data types
 * are both Data.
 */
package app.mad.libs.mageplatform.api.b2b

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class B2BAccountStatusQuery : Query<B2BAccountStatusQuery.Data, B2BAccountStatusQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      Data.Mapper()

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString overloads copy the bytes into an okio Buffer and pass it to the BufferedSource
   * parser. Overloads without an adapter argument use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * By default the full query text is sent and automatic persisted queries are off. The three-flag
   * overload lets a caller change both settings.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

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

  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val getB2bAccountStatus: GetB2bAccountStatus?
  ) : Operation.Data {
    /**
     * When getB2bAccountStatus is null, null is written for the field. Otherwise the nested
     * object's own marshaller writes its four fields.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0],
              getB2bAccountStatus?.marshaller())
        }

    companion object {
      /**
       * The field is declared optional (true), so a null getB2bAccountStatus in the response gives
       * Data(null) instead of a parse failure.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("getB2bAccountStatus", "getB2bAccountStatus", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
        getB2bAccountStatus = reader.readObject<GetB2bAccountStatus>(RESPONSE_FIELDS[0]) { reader
            ->
          GetB2bAccountStatus.invoke(reader)
        }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  data class GetB2bAccountStatus(
    val __typename: String = "GetB2BAccountStatus",
    val is_b2b_account: Boolean?,
    val company_application_status: Int?,
    val customer_status: Int?
  ) {
    /**
     * The write order and indexes must stay in step with RESPONSE_FIELDS and with invoke below;
     * changing one without the others would misalign fields.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeBoolean(RESPONSE_FIELDS[1], is_b2b_account)
          writer.writeInt(RESPONSE_FIELDS[2], company_application_status)
          writer.writeInt(RESPONSE_FIELDS[3], customer_status)
        }

    companion object {
      /**
       * Only __typename is declared non-optional (false), which matches the nullability of the
       * constructor properties.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("is_b2b_account", "is_b2b_account", null, true, null),
          ResponseField.forInt("company_application_status", "company_application_status", null, true, null),
          ResponseField.forInt("customer_status", "customer_status", null, true, null)
      )

      /**
       * The !! throws if the response has no __typename, while the other three fields simply stay
       * null when absent. The "GetB2BAccountStatus" default only applies when the class is built
       * directly, because invoke always passes the value it read.
       */
      operator fun invoke(reader: ResponseReader): GetB2bAccountStatus = GetB2bAccountStatus(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          is_b2b_account = reader.readBoolean(RESPONSE_FIELDS[1]),
          company_application_status = reader.readInt(RESPONSE_FIELDS[2]),
          customer_status = reader.readInt(RESPONSE_FIELDS[3])
      )

      fun Mapper(): ResponseFieldMapper<GetB2bAccountStatus> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "17a2717e0669d628a14fa3afee9da7850969d2468522238ed204053797985a0e"

    /**
     * The query is minified once, when the companion is initialised. Its selection must list the
     * same fields as RESPONSE_FIELDS, or the readers would find those fields missing.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query B2BAccountStatus {
          |  getB2bAccountStatus {
          |    __typename
          |    is_b2b_account
          |    company_application_status
          |    customer_status
          |  }
          |}
          """.trimMargin()
        )

    /**
     * The name returned here must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "B2BAccountStatus"
    }
  }
}
