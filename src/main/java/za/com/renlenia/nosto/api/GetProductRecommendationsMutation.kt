/*
 * Defines one GraphQL mutation for the Apollo client. Given a session id and a product id, it
 * records a viewed-product event on that session and reads back the recommendation results for the
 * product's page. The mutation object supplies the operation id, the minified query text and the
 * variables to OperationRequestBodyComposer. Responses go through SimpleOperationResponseParser,
 * which calls responseFieldMapper and builds Data top-down: Data, UpdateSession, Pages, a list of
 * ForProductPage, a list of Primary, then Fragments holding NostoProductFragment. In each nested
 * type, the RESPONSE_FIELDS index order must stay in step with its invoke reader and its
 * marshaller.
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import za.com.renlenia.nosto.api.fragment.NostoProductFragment
import za.com.renlenia.nosto.api.type.CustomType

/**
 * The two constructor values fill the non-null $id and $productId variables of QUERY_DOCUMENT.
 * Because this is a data class, two instances with the same id and productId compare equal.
 */
data class GetProductRecommendationsMutation(
  val id: String,
  val productId: String
) : Mutation<GetProductRecommendationsMutation.Data, GetProductRecommendationsMutation.Data,
    Operation.Variables> {

  /**
   * Returns the fixed identifier that stands for QUERY_DOCUMENT when a request body is composed
   * with autoPersistQueries set.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
  	// Builds a fresh map on each call. The keys must match the variable names declared in
  	// QUERY_DOCUMENT and referenced in the RESPONSE_FIELDS argument maps, so renaming one means
  	// renaming all of them.
  	override fun valueMap(): Map<String, Any?> {
  	  val result = mutableMapOf<String, Any?>()
  	  result["id"] = id
  	  result["productId"] = productId
  	  return result
  	}

  	// Writes the same two keys as strings into the request's variables object, so it must stay in
  	// step with valueMap.
  	override fun marshaller(): InputFieldMarshaller {
  	  return InputFieldMarshaller {
  	    it.writeString("id", id)
  	    it.writeString("productId", productId)
  	  }
  	}
  }


  override fun variables(): Operation.Variables = variables

  /**
   * The raw and wrapped data types are both Data, so the parsed value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The response parser calls this with the root reader to build Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * The scalarTypeAdapters are used to convert custom scalars such as the LONG totalPrimaryCount
   * while the JSON is read.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload does the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both no-adapter overloads delegate with ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passing autoPersistQueries=false and withQueryDocument=true sends the full query text on every
   * request instead of only the operation id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Leaves both flags to the caller. For example, autoPersistQueries=true with
   * withQueryDocument=false sends the operation id without the query text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * The UpdateSession mutation is used to initialise a session and/or update
   * certain session properties.
   */
  data class Data(
    val updateSession: UpdateSession?
  ) : Operation.Data {
    // Writes updateSession, or null when it is absent, under the single field defined below.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], updateSession?.marshaller())
    }

    companion object {
      /**
       * The argument map mirrors the updateSession arguments in QUERY_DOCUMENT. Entries of kind
       * Variable name the operation variables to substitute, and the event type is kept as a fixed
       * literal. The true flag marks the field as nullable.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("updateSession", "updateSession", mapOf<String, Any>(
          "id" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "id"
          ),
          "params" to mapOf<String, Any>(
            "event" to mapOf<String, Any>(
              "type" to "VIEWED_PRODUCT",
              "target" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "productId"
              )
            )
          )
        ), true, null)
      )

      /**
       * A null updateSession in the response produces Data with updateSession set to null rather
       * than an error.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        updateSession = reader.readObject(RESPONSE_FIELDS[0]) {
          UpdateSession(it)
        }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    }
  }

  /**
   * Holds the page-level results. __typename defaults to the GraphQL type name but is overwritten
   * with whatever the server sends.
   */
  data class Pages(
    val __typename: String = "PageRequestEntity",
    val forProductPage: List<ForProductPage?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list is written as null. Each null item is written as a null object, so the
      // positions in the list are kept.
      it.writeList(RESPONSE_FIELDS[1], forProductPage) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      /**
       * The fixed imageVersion and isPreview values, together with the productId variable, must
       * match the forProductPage arguments in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("forProductPage", "forProductPage", mapOf<String, Any>(
          "params" to mapOf<String, Any>(
            "imageVersion" to "VERSION_9_750_750",
            "isPreview" to "true"
          ),
          "product" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "productId"
          )
        ), true, null)
      )

      /**
       * __typename is read with !!, so a response missing it throws a NullPointerException. The
       * list and its items may each be null.
       */
      operator fun invoke(reader: ResponseReader): Pages = Pages(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        forProductPage = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject { ForProductPage(it) }
        }
      )

      fun Mapper(): ResponseFieldMapper<Pages> = ResponseFieldMapper { Pages(it) }

    }
  }

  /**
   * The UpdateSession mutation is used to initialise a session and/or update
   * certain session properties.
   */
  data class UpdateSession(
    val __typename: String = "Session",
    val pages: Pages?
  ) {
    /**
     * Writes the fields in the same index order used by invoke: __typename first, then pages.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], pages?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("pages", "pages", null, true, null)
      )

      /**
       * pages is nullable, so a null value in the response yields null without building Pages.
       */
      operator fun invoke(reader: ResponseReader): UpdateSession = UpdateSession(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        pages = reader.readObject(RESPONSE_FIELDS[1]) { Pages(it) }
      )

      fun Mapper(): ResponseFieldMapper<UpdateSession> = ResponseFieldMapper { UpdateSession(it) }

    }
  }

  /**
   * Wraps one recommended product. Its data lives in the NostoProductFragment held by fragments.
   */
  data class Primary(
    val __typename: String = "RecommendedProduct",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment marshaller writes into the same writer, so the fragment's fields appear
      // inline on this object, not under a nested key.
      fragments.marshaller().marshal(it)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments reads from this same reader, because the fragment's fields sit on the primary
       * object itself.
       */
      operator fun invoke(reader: ResponseReader): Primary = Primary(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<Primary> = ResponseFieldMapper { Primary(it) }

    }

    data class Fragments(
      val nostoProductFragment: NostoProductFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(nostoProductFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! turns a null fragment result into a NullPointerException, so every primary item
         * must yield a NostoProductFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          nostoProductFragment = reader.readFragment(RESPONSE_FIELDS[0]) { NostoProductFragment(it) }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }

      }
    }
  }

  /**
   * A Recommender Result having properties describing the Primary Product,
   * the Recommender that created the result and the Results
   */
  data class ForProductPage(
    val __typename: String = "RecommenderResult",
    val divId: String?,
    val resultTitle: String?,
    val totalPrimaryCount: Any?,
    val primary: List<Primary?>?
  ) {
    /**
     * totalPrimaryCount is typed Any? because custom scalars pass through the adapters. The casts
     * rely on index 3 being the forCustomType entry; moving it would throw ClassCastException.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], divId)
      it.writeString(RESPONSE_FIELDS[2], resultTitle)
      it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, totalPrimaryCount)
      it.writeList(RESPONSE_FIELDS[4], primary) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      /**
       * Maps totalPrimaryCount to CustomType.LONG. The other entries are plain strings and a list,
       * and all except __typename are nullable.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("divId", "divId", null, true, null),
        ResponseField.forString("resultTitle", "resultTitle", null, true, null),
        ResponseField.forCustomType("totalPrimaryCount", "totalPrimaryCount", null, true,
            CustomType.LONG, null),
        ResponseField.forList("primary", "primary", null, true, null)
      )

      /**
       * divId, resultTitle, totalPrimaryCount and primary each stay null when the server omits
       * them. Only __typename is required.
       */
      operator fun invoke(reader: ResponseReader): ForProductPage = ForProductPage(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        divId = reader.readString(RESPONSE_FIELDS[1]),
        resultTitle = reader.readString(RESPONSE_FIELDS[2]),
        totalPrimaryCount = reader.readCustomType(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
        primary = reader.readList(RESPONSE_FIELDS[4]) { listItemReader ->
          listItemReader.readObject { Primary(it) }
        }
      )

      fun Mapper(): ResponseFieldMapper<ForProductPage> = ResponseFieldMapper { ForProductPage(it) }

    }
  }

  companion object {
    /**
     * Identifies the query for persisted requests and is paired with QUERY_DOCUMENT, so the two go
     * together.
     */
    const val OPERATION_ID: String =
        "161b2fca4a5c5ecf371bffc507eb18c17b3843f9ac97a740b2ea74e259a0920e"

    /**
     * trimMargin strips the leading pipes, and ${'$'} produces a literal dollar sign, since a bare
     * $ would start a Kotlin template. The fragment definition must be sent in the same document
     * because the mutation spreads it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation GetProductRecommendations(${'$'}id: String!, ${'$'}productId: String!) {
      |  updateSession(id: ${'$'}id, params: {event: {type: VIEWED_PRODUCT, target: ${'$'}productId}}) {
      |    __typename
      |    pages {
      |      __typename
      |      forProductPage(params: {imageVersion: VERSION_9_750_750, isPreview: true}, product: ${'$'}productId) {
      |        __typename
      |        divId
      |        resultTitle
      |        totalPrimaryCount
      |        primary {
      |          __typename
      |          ...NostoProductFragment
      |        }
      |      }
      |    }
      |  }
      |}
      |fragment NostoProductFragment on RecommendedProduct {
      |  __typename
      |  productId
      |  skus {
      |    __typename
      |    id
      |    name
      |    imageUrl
      |    url
      |  }
      |  attributes {
      |    __typename
      |    key
      |    value
      |  }
      |  name
      |  description
      |  brand
      |  tags1
      |  tags2
      |  tags3
      |  price
      |  listPrice
      |  currencyCode
      |  variantId
      |  imageUrl
      |  alternateImageUrls
      |  url
      |}
      """.trimMargin()
    )

    /**
     * Must equal the operation name written in QUERY_DOCUMENT, GetProductRecommendations.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
  	  override fun name(): String {
  	    return "GetProductRecommendations"
  	  }
  	}

  }
}
