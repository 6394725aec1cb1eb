/*
 * Defines an Apollo GraphQL mutation that creates a wishlist whose name and PUBLIC visibility are
 * written into the query text, so it takes no variables. The parse overloads feed response bytes
 * to SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data then reads
 * CreateWishlist, which reads Wishlist, each walking its own RESPONSE_FIELDS in order. Each
 * marshaller writes the same fields back in the same order. The composeRequestBody overloads build
 * the outgoing request from QUERY_DOCUMENT and OPERATION_ID.
 */
package app.mad.libs.mageplatform.api.wishlist

import app.mad.libs.mageplatform.api.type.CustomType
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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

class CreateWishlistMutation : Mutation<CreateWishlistMutation.Data, CreateWishlistMutation.Data,
    Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The input is fixed inside QUERY_DOCUMENT, so every execution sends the same name and
   * visibility.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this for the response's data object, and it hands off to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * Data serves as both the raw and the wrapped result type, so wrapping returns the value
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so both ByteString overloads reuse the BufferedSource
   * parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the default body carries
   * the full minified document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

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

  data class Data(
    val createWishlist: CreateWishlist?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createWishlist?.marshaller())
    }

    companion object {
      /**
       * The arguments map repeats the literal input from QUERY_DOCUMENT and must be kept in step
       * with it. The field is optional, so a null createWishlist parses to Data(null) instead of
       * failing.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("createWishlist",
          "createWishlist", mapOf<String, Any>("input" to mapOf<String, Any>("name" to "My Favourites",
          "visibility" to "PUBLIC")), true, null))

      /**
       * readObject runs its lambda only when the object is present, and otherwise yields null.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(readObject<CreateWishlist>(RESPONSE_FIELDS[0]) {
          CreateWishlist(it)
        })
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * __typename defaults to the schema type name, so callers building this by hand need only supply
   * wishlist.
   */
  data class CreateWishlist(
    val __typename: String = "CreateWishlistOutput",
    val wishlist: Wishlist
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], wishlist.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forObject("wishlist", "wishlist", null, false, null))

      operator fun invoke(reader: ResponseReader): CreateWishlist = reader.run {
        // Both fields are declared non-null, so the !! operators throw NullPointerException while
        // parsing if the server omits either one.
        CreateWishlist(readString(RESPONSE_FIELDS[0])!!, readObject<Wishlist>(RESPONSE_FIELDS[1]) {
          Wishlist(it)
        }!!)
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<CreateWishlist> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Wishlist(
    val __typename: String = "Wishlist",
    val id: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // writeCustom requires a CustomTypeField, so the entry is cast; its ID type picks the scalar
      // adapter used for id.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, true,
          CustomType.ID, null))

      operator fun invoke(reader: ResponseReader): Wishlist = reader.run {
        // id is optional in RESPONSE_FIELDS, so a missing id reads as null rather than throwing.
        Wishlist(readString(RESPONSE_FIELDS[0])!!, readCustomType<String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField))
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Wishlist> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "803b50c35bde77a1dc9e71e39ff011b803a69025ed12d178b9b04bf85aa06a1e"

    /**
     * Minifying collapses whitespace so the request body stays compact. The selection set must
     * match the RESPONSE_FIELDS arrays used when reading.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        mutation CreateWishlist {
          createWishlist(input: {name: "My Favourites", visibility: PUBLIC}) {
            __typename
            wishlist {
              __typename
              id
            }
          }
        }
        """)

    /**
     * Returns the same name that the document declares after the mutation keyword.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateWishlist"
    }
  }
}
