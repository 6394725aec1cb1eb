/*
 * Builds and decodes one GraphQL mutation that updates a session by id with a cart and a cart-page
 * view event, and returns the cart-page recommendation results and their products. A caller
 * constructs it with id, value and cart, and the Apollo runtime reads variables(), queryDocument()
 * and name(), or calls composeRequestBody(), to form the request. parse() then feeds the JSON
 * reply through responseFieldMapper(). Decoding runs top-down: Data reads updateSession,
 * UpdateSession reads pages, Pages reads the forCartPage list, ForCartPage reads its primary list,
 * and Primary hands the same reader to Fragments for the product fields. Each nested type has a
 * private RESPONSE_FIELDS array, and its invoke and marshaller index that array by position, so
 * array order, constructor order and the query selection must change together.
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
import za.com.renlenia.nosto.api.type.InputCart

/**
 * The three constructor values are the only inputs to the request, and two instances with equal
 * id, value and cart compare equal. Data serves as both the raw and the wrapped data type, which
 * matches wrapData.
 */
data class GetCartRecommendationsMutation(
  val id: String,
  val `value`: Double,
  val cart: InputCart
) : Mutation<GetCartRecommendationsMutation.Data, GetCartRecommendationsMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // These names must match the $id, $value and $cart declarations in QUERY_DOCUMENT. For id
    // "abc" and value 12.5 this yields {"id":"abc","value":12.5,"cart":cart}.
    override fun valueMap(): Map<String, Any?> = mapOf(
    "id" to  id,
    "value" to  `value`,
    "cart" to  cart
    )

    // Writes the same three variables in wire form, with id as a string and value as a double,
    // matching the String! and Float! types declared in the document.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("id", id)
        writer.writeDouble("value", `value`)
        // The cart's own marshaller writes its fields as a nested object, so InputCart defines the
        // JSON shape of the cart variable.
        writer.writeObject("cart", cart.marshaller())
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * No wrapping step takes place, and the parsed Data, or null, is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Reads the JSON reply from the stream, and field decoding goes through responseFieldMapper,
   * starting at Data.invoke.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so that byte input takes the stream overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without an adapters argument use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the full query text and never requests automatic persisted queries, so only
   * the scalar adapters vary.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString= OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Equivalent to composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT).
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * This is the only overload that lets the caller choose persisted-query mode and whether the
   * document text is included.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString=
         OperationRequestBodyComposer.compose(
           operation = this,
           autoPersistQueries = autoPersistQueries,
           withQueryDocument = withQueryDocument,
           scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Each call builds a new mapper that starts decoding at Data.invoke, the same as Data.Mapper().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper{Data.invoke(it)}

  /**
   * updateSession is null when the reply sends null for it, because the field is declared
   * optional.
   */
  data class Data(
    val updateSession: UpdateSession?
  ) : Operation.Data {
    /**
     * A null updateSession is written as a null object. Otherwise the nested marshallers run down
     * to the product fragment.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], updateSession?.marshaller())
    }

    companion object {
      /**
       * The arguments mirror the updateSession call in QUERY_DOCUMENT: by and event are fixed
       * literals, while id and cart are variable references named as in valueMap(). Keep this map
       * in step with the document text when editing either one.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
            responseName = "updateSession", fieldName = "updateSession", arguments =
            mapOf<String, Any>(
                "by" to "BY_CID",
                "id" to
                        mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "id"
                        ),
	            "params" to
                       mapOf<String, Any>(
                            "cart" to 
                             mapOf<String, Any>(
                                   "kind" to "Variable",
                                   "variableName" to "cart"
                              ),
		                    "event" to
                                mapOf<String, Any>(
                                       "type" to "VIEWED_PAGE",
                                       "target" to "CART"
                                )

               ) 
            ), optional = true, conditions = null)
      )

      /**
       * Reads the single field, and decodes it with UpdateSession.invoke only when the reply holds
       * a non-null object there.
       */
      operator fun invoke(reader: ResponseReader): Data {
	    return Data (
                reader.readObject(RESPONSE_FIELDS[0]) {
                    UpdateSession.invoke(it) 
                }

            )
       }

       fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper{Data.invoke(it)}
    }
  }

  /**
   * The "Session" default applies only when the object is built by hand, because invoke always
   * passes the value read from the reply.
   */
  data class UpdateSession(
    val __typename: String = "Session",
    val pages: Pages?
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order, and a null pages is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], pages?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
            responseName = "__typename", fieldName = "__typename", arguments =
            null, optional = false, conditions = null),
        ResponseField.forObject(
              responseName = "pages", fieldName = "pages", arguments =
              null, optional = true, conditions = null)
      )

      /**
       * __typename is required, so a null value there throws a NullPointerException through !!,
       * while pages may be null.
       */
      operator fun invoke(reader: ResponseReader): UpdateSession {
            return UpdateSession(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readObject<Pages>(RESPONSE_FIELDS[1]) {
                Pages.invoke(it)
            })
      }

      fun Mapper(): ResponseFieldMapper<UpdateSession> = ResponseFieldMapper{UpdateSession.invoke(it)}
    }
  }

  /**
   * forCartPage can be null as a whole list and also per element.
   */
  data class Pages(
    val __typename: String = "PageRequestEntity",
    val forCartPage: List<ForCartPage?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The lambda receives the list that was passed to writeList. Each element, null or not,
        // becomes one list item, so [result, null] writes two items.
        writer.writeList(RESPONSE_FIELDS[1], forCartPage) { forCartPage, listItemWriter ->
                 forCartPage?.forEach { item ->
                    listItemWriter.writeObject(item?.marshaller()) } } }

    companion object {
      /**
       * Mirrors the forCartPage arguments in QUERY_DOCUMENT: value refers to the mutation's value
       * variable, and the params are fixed literals.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
            responseName = "__typename", fieldName = "__typename", arguments =
            null, optional = false, conditions = null),
        ResponseField.forList( responseName = "forCartPage", 
                                        fieldName = "forCartPage", 
                                        arguments = mapOf<String, Any>(
                                                    "value" to
                                                     mapOf<String, Any>(
                                                     "kind" to "Variable",
                                                     "variableName" to "value"
                                              ),
                                        "params" to
                                                     mapOf<String, Any>(
                                                     "isPreview" to "false",
                                                     "imageVersion" to "VERSION_9_750_750"
                                               )
                                         ),
                                      optional = true, conditions = null)
      )

      /**
       * Follows the same typename rule as UpdateSession, and each list element that is an object
       * is decoded with ForCartPage.invoke.
       */
      operator fun invoke(reader: ResponseReader): Pages = Pages(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readList<ForCartPage>(
            RESPONSE_FIELDS[1]) { listItemReader ->
                listItemReader.readObject {
                    ForCartPage.invoke(it)
                    }
                })

      fun Mapper(): ResponseFieldMapper<Pages> = ResponseFieldMapper{Pages.invoke(it)}
    }
  }

  /**
   * Every field except __typename is optional in the reply and may be null.
   */
  data class ForCartPage(
    val __typename: String = "RecommenderResult",
    val divId: String?,
    val resultId: String?,
    val resultTitle: String?,
    val primary: List<Primary?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], divId)
        writer.writeString(RESPONSE_FIELDS[2], resultId)
        writer.writeString(RESPONSE_FIELDS[3], resultTitle)
        // Mirrors Pages, so each primary entry, including null ones, becomes one list item written
        // by that entry's marshaller.
        writer.writeList(RESPONSE_FIELDS[4], primary) { primary, listItemWriter ->
                 primary?.forEach { item ->
                    listItemWriter.writeObject(item?.marshaller()) } } 
    }

    companion object {
      /**
       * This order fixes the indices that marshaller and invoke use: 0 for typename, 1 for divId,
       * 2 for resultId, 3 for resultTitle and 4 for primary.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
            responseName = "__typename", fieldName = "__typename", arguments =
            null, optional = false, conditions = null),
        ResponseField.forString(
          responseName = "divId", fieldName = "divId", arguments =
            null, optional = true, conditions = null),
        ResponseField.forString(
          responseName = "resultId", fieldName = "resultId", arguments =
            null, optional = true, conditions = null),
         ResponseField.forString(
          responseName = "resultTitle", fieldName = "resultTitle", arguments =
            null, optional = true, conditions = null),
        ResponseField.forList(
            responseName = "primary", fieldName = "primary", arguments =
            null, optional = true, conditions = null)
      )

      /**
       * Reads the fields in array order, and only __typename is forced non-null.
       */
      operator fun invoke(reader: ResponseReader): ForCartPage {
        return  ForCartPage(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3]),
          reader.readList<Primary>(
                RESPONSE_FIELDS[4]) { listItemReader ->
                listItemReader.readObject {
                    Primary.invoke(it)
                    }
               })
            }

        fun Mapper(): ResponseFieldMapper<ForCartPage> = ResponseFieldMapper{ForCartPage.invoke(it)}
      }
    }

  /**
   * Product data is not stored in fields here but in fragments, which reads the
   * NostoProductFragment selection from the same JSON object.
   */
  data class Primary(
    val __typename: String = "RecommendedProduct",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment marshaller writes into this same writer, so its fields land in this object
        // rather than in a nested one.
        fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
            responseName = "__typename", fieldName = "__typename", arguments =
            null, optional = false, conditions = null),
         ResponseField.forString(
            responseName = "__typename", fieldName = "__typename", arguments =
            null, optional = false, conditions = null)
      )

      /**
       * Reads __typename first, then passes the same reader to Fragments so that the fragment
       * fields come from this object.
       */
      operator fun invoke(reader: ResponseReader): Primary {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Primary(__typename, fragments = fragments)

     }

     fun Mapper(): ResponseFieldMapper<Primary> = ResponseFieldMapper{Primary.invoke(it)}

    }

    /**
     * Holds the single fragment spread selected on each primary item.
     */
    data class Fragments(
      val nostoProductFragment: NostoProductFragment
    ) {

         /**
          * writeFragment places the fragment's fields into the enclosing object's output.
          */
         fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeFragment(nostoProductFragment.marshaller())
        }

        companion object {
            /**
             * The single entry is the key that readFragment is given to locate the fragment in the
             * reply.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forFragment(
                    responseName = "__typename", fieldName = "__typename",
                    conditions = null)
            )

            /**
             * The !! makes the fragment mandatory, so if readFragment returns null, decoding this
             * item throws a NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Fragments {
                val nostoProductFragment = reader.readFragment<NostoProductFragment>(RESPONSE_FIELDS[0]) { reader ->
                    NostoProductFragment.invoke(reader)
                }!!

                return Fragments(nostoProductFragment)
            }

            fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper{Fragments.invoke(it)}
        }
    }
  }

  /**
   * These constants are shared by every instance, and operationId(), queryDocument() and name()
   * return them unchanged.
   */
  companion object {
    const val OPERATION_ID: String = "4ac0a2e3b19a81c037eafa2e242e0acc9cf2f102e44a2dab0c4a6c1bd24c6082"
    /**
     * Minified once, when the companion is initialized. The ${'$'} pieces are Kotlin escapes that
     * put literal $ signs before the GraphQL variable names. The fragment definition is sent along
     * with the mutation so that the ...NostoProductFragment spread inside primary resolves.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation GetCartRecommendations(${'$'}id: String!, ${'$'}value: Float!, ${'$'}cart: InputCart!) {\n" +
          "  updateSession(by: BY_CID, id: ${'$'}id, params: {cart: ${'$'}cart, event: {type: VIEWED_PAGE, target: \"CART\"}}) {\n" +
          "    __typename\n" +
          "    pages {\n" +
          "      __typename\n" +
          "      forCartPage(value: ${'$'}value, params: {isPreview: false, imageVersion: VERSION_9_750_750}) {\n" +
          "        __typename\n" +
          "        divId\n" +
          "        resultId\n" +
          "        resultTitle\n" +
          "        primary {\n" +
          "          __typename\n" +
          "          ...NostoProductFragment\n" +
          "        }\n" +
          "      }\n" +
          "    }\n" +
          "  }\n" +
          "}\n" +
          "fragment NostoProductFragment on RecommendedProduct {\n" +
          "  __typename\n" +
          "  productId\n" +
          "  skus {\n" +
          "    __typename\n" +
          "    id\n" +
          "    name\n" +
          "    imageUrl\n" +
          "    url\n" +
          "  }\n" +
          "  attributes {\n" +
          "    __typename\n" +
          "    key\n" +
          "    value\n" +
          "  }\n" +
          "  name\n" +
          "  description\n" +
          "  brand\n" +
          "  tags1\n" +
          "  tags2\n" +
          "  tags3\n" +
          "  price\n" +
          "  listPrice\n" +
          "  currencyCode\n" +
          "  variantId\n" +
          "  imageUrl\n" +
          "  alternateImageUrls\n" +
          "  url\n" +
          "}"
    )

    /**
     * This name equals the operation name written in the mutation text.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetCartRecommendations"
          }
  }
}
