/*
 * Describes the GetCartStatusses GraphQL query for Apollo. A cart id goes out as the single cartId
 * variable, and the reply is read into a possibly null list of status records, each with a
 * typename and two nullable flags. The query object supplies the document text, a fixed id and a
 * name. It builds request bodies through OperationRequestBodyComposer and passes incoming bytes to
 * SimpleOperationResponseParser, which drives responseFieldMapper into Data and then into one
 * GetCartStatus per list item. Each model also has a marshaller that writes it back in the same
 * shape, keyed by the same RESPONSE_FIELDS array its reader uses.
 */
package app.mad.libs.mageplatform.api.cart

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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetCartStatussesQuery(
  val cartId: String
) : Query<GetCartStatussesQuery.Data, GetCartStatussesQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map and the marshaller must both use the key cartId, the variable QUERY_DOCUMENT
    // declares as String!. A request that lacks that non-null variable is rejected by a GraphQL
    // server.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["cartId"] = this@GetCartStatussesQuery.cartId
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("cartId", this@GetCartStatussesQuery.cartId)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the raw and the wrapped result type, so nothing is wrapped.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer and delegates, so every parse overload ends in
   * SimpleOperationResponseParser. The single-argument forms fill in ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Always sends the full query text and never sets the persisted-query flag. Only the
   * three-argument overload below lets a caller choose both.
   */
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

  data class Data(
    val getCartStatuses: List<GetCartStatus?>?
  ) : Operation.Data {
    // Uses safe calls, so a null list and null items are passed on as null, matching the nullable
    // list and element types.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@Data.getCartStatuses) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * The arguments map binds the field's cart_id argument to the cartId variable, the same
       * binding the document text makes. The trailing true marks the field optional, so a null
       * list is accepted.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("getCartStatuses", "getCartStatuses", mapOf<String, Any>(
                "cart_id" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "cartId")), true, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // Each element is read as an object, and a null element in the reply stays null in the
        // list instead of failing the parse.
        val getCartStatuses = readList<GetCartStatus>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<GetCartStatus> { reader ->
            GetCartStatus(reader)
          }
        }
        Data(
          getCartStatuses = getCartStatuses
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
      }
    }
  }

  /**
   * The __typename default applies only when an instance is built by hand; invoke always takes the
   * value from the reply.
   */
  data class GetCartStatus(
    val __typename: String = "CartStatus",
    val is_volumetric: Boolean?,
    val is_gift_registry: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@GetCartStatus.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@GetCartStatus.is_volumetric)
      writer.writeBoolean(RESPONSE_FIELDS[2], this@GetCartStatus.is_gift_registry)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("is_volumetric", "is_volumetric", null, true, null),
          ResponseField.forBoolean("is_gift_registry", "is_gift_registry", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): GetCartStatus = reader.run {
        // __typename is declared non-optional. If it reads as null, !! throws NullPointerException
        // and the whole parse fails.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Both flags are optional, so a missing or null value becomes null, not false.
        val is_volumetric = readBoolean(RESPONSE_FIELDS[1])
        val is_gift_registry = readBoolean(RESPONSE_FIELDS[2])
        GetCartStatus(
          __typename = __typename,
          is_volumetric = is_volumetric,
          is_gift_registry = is_gift_registry
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<GetCartStatus> = ResponseFieldMapper.invoke { reader ->
        GetCartStatus(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "9091d06e57f1b0264c2316380d39cccc8a0fb58ed5565c66006e9a58ca18a020"

    /**
     * trimMargin strips everything up to each leading '|'. ${'$'} is how a raw string spells a
     * literal dollar sign, so the text reads $cartId. The minifier then compacts the whitespace
     * before queryDocument() returns the result.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetCartStatusses(${'$'}cartId: String!) {
      |  getCartStatuses(cart_id: ${'$'}cartId) {
      |    __typename
      |    is_volumetric
      |    is_gift_registry
      |  }
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must match the name after 'query' in QUERY_DOCUMENT, because the composed request body
      // names the operation to run.
      override fun name(): String = "GetCartStatusses"
    }
  }
}
