/*
 * Describes one GraphQL mutation for the Apollo client: it records a category view against a
 * session and reads back the recommendations for that category page. The three constructor strings
 * become the operation variables, and composeRequestBody sends them with QUERY_DOCUMENT. The
 * response goes to SimpleOperationResponseParser, which calls responseFieldMapper, and from there
 * each nested type's invoke reads its own fields from a ResponseReader. Each nested type's
 * RESPONSE_FIELDS array is indexed by position, so its reader, its marshaller and the array must
 * keep the same order.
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

data class LogCategoryViewedMutation(
  val id: kotlin.String,
  val catRoute: kotlin.String,
  val catName: kotlin.String
) : Mutation<LogCategoryViewedMutation.Data, LogCategoryViewedMutation.Data, Operation.Variables>
{
  /**
   * Kept out of Java serialization and, being a body property, out of the data class equals and
   * hashCode, so two mutations with the same three strings compare equal.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call, so callers may change it freely. For example, ("c1",
    // "/shoes", "Shoes") gives {id=c1, catRoute=/shoes, catName=Shoes}.
    override fun valueMap(): Map<kotlin.String, Any>  {
      val map = mutableMapOf<kotlin.String, Any>()
      map["id"] = this@LogCategoryViewedMutation.id
      map["catRoute"] = this@LogCategoryViewedMutation.catRoute
      map["catName"] = this@LogCategoryViewedMutation.catName
      return map
    }

    // The keys must match the $id, $catRoute and $catName declarations in QUERY_DOCUMENT, or the
    // server sees the variables as missing.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("id", id)
        writer.writeString("catRoute", catRoute)
        writer.writeString("catName", catName)
      }
  }

  override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Hands the root reader to Data.invoke, which descends through UpdateSession, Pages,
   * ForCategoryPage and Primary in turn.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      Data(it)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * The ByteString is copied into a fresh Buffer and then goes through the BufferedSource
   * overload, so every parse path ends in SimpleOperationResponseParser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both single-argument overloads use ScalarTypeAdapters.DEFAULT, which is enough because every
   * field here is a plain string.
   */
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Persisted queries are off and the full query text is sent, so the server does not need to know
   * OPERATION_ID in advance.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this@LogCategoryViewedMutation,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this@LogCategoryViewedMutation,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets the caller pick persisted-query mode or leave out the document, in which case the server
   * must resolve the operation some other way.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this@LogCategoryViewedMutation,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): kotlin.String = OPERATION_ID

  /**
   * Returns its input, since the raw and wrapped data types are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * updateSession is null when the server returns null for that field, which RESPONSE_FIELDS
   * allows by marking it optional.
   */
  data class Data(
    val updateSession: UpdateSession?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeObject(RESPONSE_FIELDS[0], updateSession?.marshaller())
      }

    companion object {
      /**
       * The argument map mirrors the query text: literals such as BY_CID and VIEWED_CATEGORY
       * appear as they are, and {"kind":"Variable","variableName":...} entries stand for values
       * taken from the operation variables.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "updateSession",
          "updateSession",
          mapOf(
            "by" to "BY_CID",
            "id" to mapOf(
              "kind" to "Variable",
              "variableName" to "id"
            ),
            "params" to mapOf(
              "event" to mapOf(
                "type" to "VIEWED_CATEGORY",
                "target" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "catRoute"
                )
              )
            )
          ),
          true,
          null
        )
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
          updateSession = reader.readObject<UpdateSession>(RESPONSE_FIELDS[0]) { UpdateSession(it) }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The __typename default applies only to direct construction. invoke passes the value the server
   * sent.
   */
  data class UpdateSession(
    val __typename: kotlin.String = "Session",
    val pages: Pages?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeObject(RESPONSE_FIELDS[1], pages?.marshaller())
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("pages", "pages", null, true, null)
      )

      /**
       * The !! throws a NullPointerException if the response has no __typename, while a missing
       * pages simply gives null.
       */
      operator fun invoke(reader: ResponseReader): UpdateSession = UpdateSession(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readObject<Pages>(RESPONSE_FIELDS[1]) { Pages(it) }
      )

      fun Mapper(): ResponseFieldMapper<UpdateSession> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Pages(
    val __typename: kotlin.String = "PageRequestEntity",
    val forCategoryPage: List<ForCategoryPage?>?
  ) {
    /**
     * A null list is written as null, and a null element inside the list is written as a null
     * object, which keeps the list length.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeList(RESPONSE_FIELDS[1], forCategoryPage) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
          }
      }

    companion object {
      /**
       * isPreview is held as the string "false" here, while the query text uses the boolean
       * literal false. category is bound to the catName variable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList(
          "forCategoryPage",
          "forCategoryPage",
          mapOf(
            "params" to mapOf(
              "isPreview" to "false", 
              "imageVersion" to "VERSION_8_400_400"
            ),
            "category" to mapOf(
              "kind" to "Variable",
              "variableName" to "catName"
            )
          ),
          true,
          null
        )
      )

      /**
       * Each list element is read as a ForCategoryPage, and a null element in the response stays
       * null in the resulting List<ForCategoryPage?>.
       */
      operator fun invoke(reader: ResponseReader): Pages = Pages(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readList<ForCategoryPage>(RESPONSE_FIELDS[1]) { listItemReader ->
              listItemReader.readObject<ForCategoryPage> { ForCategoryPage(it) }
            }
      )

      fun Mapper(): ResponseFieldMapper<Pages> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One element of the forCategoryPage list. Only __typename is required, so divId, resultId and
   * primary may each be null independently.
   */
  data class ForCategoryPage(
    val __typename: kotlin.String = "RecommenderResult",
    val divId: kotlin.String?,
    val resultId: kotlin.String?,
    val primary: List<Primary?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], divId)
        it.writeString(RESPONSE_FIELDS[2], resultId)
        it.writeList(RESPONSE_FIELDS[3], primary) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
          }
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("divId", "divId", null, true, null),
        ResponseField.forString("resultId", "resultId", null, true, null),
        ResponseField.forList("primary", "primary", null, true, null)
      )

      /**
       * The arguments are read in RESPONSE_FIELDS order 0 to 3, which must match the constructor
       * parameter order because they are passed by position.
       */
      operator fun invoke(reader: ResponseReader): ForCategoryPage = ForCategoryPage(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readList<Primary>(RESPONSE_FIELDS[3]) { listItemReader ->
              listItemReader.readObject<Primary> { Primary(it) }
            }
      )

      fun Mapper(): ResponseFieldMapper<ForCategoryPage> = ResponseFieldMapper {
          invoke(it)
        }
    }
  }

  /**
   * The innermost type, a single recommended product. Only productId is carried, and it may be
   * null.
   */
  data class Primary(
    val __typename: kotlin.String = "RecommendedProduct",
    val productId: kotlin.String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], productId)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("productId", "productId", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Primary = Primary(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<Primary> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId(). It is not used when composing the default request body,
     * because autoPersistQueries is false there.
     */
    const val OPERATION_ID: kotlin.String =
        "ce45eca35ecd320c0bcc852a662a5ecf92e94d300089e7308eb58abc044d6250"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, so ${'$'}id becomes $id. trimMargin
     * removes everything up to each leading "|", and minify then compacts the whitespace before
     * the text is sent.
     */
    val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify(
      """
      |mutation LogCategoryViewed(${'$'}id: String!, ${'$'}catRoute: String!, ${'$'}catName: String!) {
      |  updateSession(by: BY_CID, id: ${'$'}id, params: {event: {type: VIEWED_CATEGORY, target: ${'$'}catRoute}}) {
      |    __typename
      |    pages {
      |      __typename
      |      forCategoryPage(params: {isPreview: false, imageVersion: VERSION_8_400_400}, category: ${'$'}catName) {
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
     * Returned by name(). The string must match the operation name declared in QUERY_DOCUMENT,
     * which is LogCategoryViewed.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): kotlin.String = "LogCategoryViewed"
    }
  }
}
