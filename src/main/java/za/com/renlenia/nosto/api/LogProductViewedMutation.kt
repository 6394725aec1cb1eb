/*
 * Sends one GraphQL mutation that records a product view in a session and reads back, in the same
 * reply, the product-page recommendations the server returns. The outer class holds three string
 * variables, exposes the fixed query text, and composes request bodies and parses responses
 * through the Apollo runtime helpers. Parsing walks down the nested types Data, UpdateSession,
 * Pages, ForProductPage and Primary; each reads its fields through its own RESPONSE_FIELDS table,
 * and each marshaller writes the same fields back by the same indices. The variables object reads
 * the constructor values, so every request carries the id, sku and ref this instance was built
 * with.
 */
package za.com.renlenia.nosto.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
 * These constructor values feed both the variable map and the written input fields; as a data
 * class, equality, hashCode and copy cover only these three properties.
 */
data class LogProductViewedMutation(
  val id: String,
  val sku: String,
  val ref: String
) : Mutation<LogProductViewedMutation.Data, LogProductViewedMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is its own wrapper type, so the parsed value passes through unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { Data.invoke(it) }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both no-adapter overloads fall back to ScalarTypeAdapters.DEFAULT; this schema uses only
   * String scalars.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the full query text and never asks for persisted queries; only the scalar
   * adapters vary between this overload and the next.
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
   * The only overload where the caller chooses both whether to use persisted queries and whether
   * to send the query text.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
    val updateSession: UpdateSession?
  ) : Operation.Data {
    /**
     * Writes updateSession as a null object when it is absent; otherwise it delegates to the
     * nested marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], updateSession?.marshaller())
    }

    companion object {
      /**
       * The arguments mirror the query: by is the fixed enum BY_CID, while id, target and ref are
       * Variable references looked up by name. These names must therefore match the keys in
       * valueMap. The true flag marks the field as nullable.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("updateSession", "updateSession", mapOf<String, Any>("by" to "BY_CID", "id" to
            mapOf<String, Any>("kind" to "Variable", "variableName" to "id"), "params" to
            mapOf<String, Any>("event" to mapOf<String, Any>("type" to "VIEWED_PRODUCT", "target" to
            mapOf<String, Any>("kind" to "Variable", "variableName" to "sku"), "ref" to
            mapOf<String, Any>("kind" to "Variable", "variableName" to "ref")))), true, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }

      /**
       * The nested object is parsed only when present, so a null updateSession in the reply yields
       * a Data whose updateSession is null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        updateSession = reader.readObject<UpdateSession>(RESPONSE_FIELDS[0]) { reader ->
          UpdateSession.invoke(reader)
       }
      )
    }
  }

  data class UpdateSession(
    val __typename: String = "Session",
    val pages: Pages?
  ) {
    /**
     * The writes follow the RESPONSE_FIELDS indices, with 0 for __typename and 1 for pages, so
     * reordering that array changes what each write targets.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], pages?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("pages", "pages", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<UpdateSession> = ResponseFieldMapper { invoke(it) }

      /**
       * __typename is declared non-optional, and the !! turns a missing value into a
       * NullPointerException. The constructor default "Session" applies only when the object is
       * built directly.
       */
      operator fun invoke(reader: ResponseReader): UpdateSession = UpdateSession(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        pages = reader.readObject<Pages>(RESPONSE_FIELDS[1]) { reader ->
          Pages.invoke(reader)
       }
      )
    }
  }

  data class Pages(
    val __typename: String = "PageRequestEntity",
    val forProductPage: List<ForProductPage?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list is passed straight to writeList; inside it, null items are written as null
      // objects so that list positions are kept.
      writer.writeList(RESPONSE_FIELDS[1], forProductPage) { list, listItemWriter ->
        list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("forProductPage", "forProductPage", mapOf<String, Any>("params" to
            mapOf<String, Any>("isPreview" to "false", "imageVersion" to "VERSION_8_400_400"),
            "product" to mapOf<String, Any>("kind" to "Variable", "variableName" to "sku")), true,
            null)
      )

      fun Mapper(): ResponseFieldMapper<Pages> = ResponseFieldMapper { invoke(it) }

      /**
       * Each list element is read as an object. A null element stays null in the list rather than
       * being dropped, and a missing list gives null.
       */
      operator fun invoke(reader: ResponseReader): Pages = Pages(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        forProductPage = reader.readList<ForProductPage>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<ForProductPage> { reader ->
            ForProductPage.invoke(reader)
         }
        }
      )
    }
  }

  data class ForProductPage(
    val __typename: String = "RecommenderResult",
    val divId: String?,
    val resultId: String?,
    val primary: List<Primary?>?
  ) {
    /**
     * Indices 0 to 3 match the order __typename, divId, resultId, primary in RESPONSE_FIELDS
     * below.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], divId)
      writer.writeString(RESPONSE_FIELDS[2], resultId)
      writer.writeList(RESPONSE_FIELDS[3], primary) { list, listItemWriter ->
        list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("divId", "divId", null, true, null),
        ResponseField.forString("resultId", "resultId", null, true, null),
        ResponseField.forList("primary", "primary", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<ForProductPage> = ResponseFieldMapper { invoke(it) }

      /**
       * Only __typename is forced non-null; divId, resultId and primary may each come back null.
       */
      operator fun invoke(reader: ResponseReader): ForProductPage = ForProductPage(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        divId = reader.readString(RESPONSE_FIELDS[1]),
        resultId = reader.readString(RESPONSE_FIELDS[2]),
        primary = reader.readList<Primary>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Primary> { reader ->
            Primary.invoke(reader)
         }
        }
      )
    }
  }

  data class Primary(
    val __typename: String = "RecommendedProduct",
    val productId: String?
  ) {
    /**
     * Writes the two fields in the same order in which invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], productId)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("productId", "productId", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Primary> = ResponseFieldMapper { invoke(it) }

      /**
       * A reply item without productId still parses, with productId null; only a missing
       * __typename throws.
       */
      operator fun invoke(reader: ResponseReader): Primary = Primary(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        productId = reader.readString(RESPONSE_FIELDS[1])
      )
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId() for every instance, whatever variables the instance
     * holds.
     */
    const val OPERATION_ID: String =
        "87139dd75af146f25d126f670ef9de4569cdeb83cd137877cf3a97ae711d6954"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * mutation LogProductViewed($id: String!, $sku: String!, $ref: String!) {
     *   updateSession(by: BY_CID, id: $id, params: {event: {type: VIEWED_PRODUCT, target: $sku,
     *       ref: $ref}}) {
     *     __typename
     *     pages {
     *       __typename
     *       forProductPage(params: {isPreview: false, imageVersion: VERSION_8_400_400}, product:
     *           $sku) {
     *         __typename
     *         divId
     *         resultId
     *         primary {
     *           __typename
     *           productId
     *         }
     *       }
     *     }
     *   }
     * }
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation LogProductViewed(${'$'}id: String!, ${'$'}sku: String!, ${'$'}ref: String!) {
        |  updateSession(by: BY_CID, id: ${'$'}id, params: {event: {type: VIEWED_PRODUCT, target: ${'$'}sku, ref: ${'$'}ref}}) {
        |    __typename
        |    pages {
        |      __typename
        |      forProductPage(params: {isPreview: false, imageVersion: VERSION_8_400_400}, product: ${'$'}sku) {
        |        __typename
        |        divId
        |        resultId
        |        primary {
        |          __typename
        |          productId
        |        }
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * A single shared anonymous instance whose name matches the mutation name in the query header;
     * name() returns it.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LogProductViewed"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the variableName entries in the RESPONSE_FIELDS arguments and the
    // $-names in QUERY_DOCUMENT. For example, sku feeds both the event target and the
    // forProductPage product argument.
    override fun valueMap(): Map<String, Any?> = mapOf("id" to id,
        "sku" to sku,
        "ref" to ref
      )

    // Writes the same three values as strings; none can be null, because the constructor types are
    // non-nullable.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
          writer ->
        writer.writeString("id", id)
        writer.writeString("sku", sku)
        writer.writeString("ref", ref)
      }
  }
}
