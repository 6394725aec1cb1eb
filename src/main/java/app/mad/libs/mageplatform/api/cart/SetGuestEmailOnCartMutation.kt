/*
 * Wraps one GraphQL mutation that sets a guest's email on a cart, and maps the reply into typed
 * Kotlin objects. The mutation instance holds the input and exposes it through a variables object.
 * The Apollo runtime reads that object when composeRequestBody builds the request, along with the
 * minified query text and the operation name. On the way back, parse hands the raw JSON to
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data builds
 * SetGuestEmailOnCart and then Cart, each reading the fields listed in its own RESPONSE_FIELDS,
 * and every marshaller walks the same tree in reverse to write the objects back out.
 */
package app.mad.libs.mageplatform.api.cart

import app.mad.libs.mageplatform.api.type.SetGuestEmailOnCartInput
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

/**
 * Equality and hashCode of this data class depend only on input, because variables is declared in
 * the body rather than in the constructor.
 */
data class SetGuestEmailOnCartMutation(
  val input: SetGuestEmailOnCartInput
) : Mutation<SetGuestEmailOnCartMutation.Data, SetGuestEmailOnCartMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call. The key is always present because the query declares
    // $input as a non-null SetGuestEmailOnCartInput!, so there is no absent case to leave out.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["input"] = this@SetGuestEmailOnCartMutation.input
    }

    // Delegates to the input type's own marshaller, so the JSON sent under "input" mirrors
    // whatever fields SetGuestEmailOnCartInput writes.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeObject("input", this@SetGuestEmailOnCartMutation.input.marshaller())
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type, so the parsed value is returned unchanged.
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
   * Copies the bytes into an okio Buffer, so both ByteString overloads end in the BufferedSource
   * parser above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the no-argument one always include the query text and never request
   * persisted queries; only the three-argument form lets a caller change either.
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

  data class Data(
    val setGuestEmailOnCart: SetGuestEmailOnCart?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.setGuestEmailOnCart?.marshaller())
    }

    companion object {
      /**
       * The arguments map binds the field's input argument to the operation variable named input.
       * The true flag marks the field as nullable, which is why setGuestEmailOnCart is typed as
       * nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("setGuestEmailOnCart", "setGuestEmailOnCart", mapOf<String, Any>(
                "input" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "input")), true, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readObject yields null when the server returns null for this field, and Data then simply
        // holds null.
        val setGuestEmailOnCart = readObject<SetGuestEmailOnCart>(RESPONSE_FIELDS[0]) { reader ->
          SetGuestEmailOnCart(reader)
        }
        Data(
          setGuestEmailOnCart = setGuestEmailOnCart
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
      }
    }
  }

  data class Cart(
    val __typename: String = "Cart",
    val email: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Cart.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Cart.email)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("email", "email", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Cart = reader.run {
        // The field is declared non-optional, so a missing or null __typename throws a
        // NullPointerException here instead of producing a Cart.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // email is optional in RESPONSE_FIELDS; a null from the server is kept as null.
        val email = readString(RESPONSE_FIELDS[1])
        Cart(
          __typename = __typename,
          email = email
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Cart> = ResponseFieldMapper.invoke { reader ->
        Cart(reader)
      }
    }
  }

  data class SetGuestEmailOnCart(
    val __typename: String = "SetGuestEmailOnCartOutput",
    val cart: Cart
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SetGuestEmailOnCart.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@SetGuestEmailOnCart.cart.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("cart", "cart", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): SetGuestEmailOnCart = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // cart is non-optional, so a null cart aborts parsing with a NullPointerException at the
        // !! instead of yielding a partial result.
        val cart = readObject<Cart>(RESPONSE_FIELDS[1]) { reader ->
          Cart(reader)
        }!!
        SetGuestEmailOnCart(
          __typename = __typename,
          cart = cart
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<SetGuestEmailOnCart> = ResponseFieldMapper.invoke { reader ->
        SetGuestEmailOnCart(reader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); as a compile-time constant it can be read without creating a
     * mutation instance.
     */
    const val OPERATION_ID: String =
        "b8d4c4bb32436339295c5c273bd4017b76267c90327bdd160fb59721e244dafc"

    /**
     * trimMargin strips the leading bars, and ${'$'} produces a literal dollar sign inside the raw
     * string. The minifier compacts the text once, when the companion is initialized, and every
     * request reuses that string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation SetGuestEmailOnCart(${'$'}input: SetGuestEmailOnCartInput!) {
      |  setGuestEmailOnCart(input: ${'$'}input) {
      |    __typename
      |    cart {
      |      __typename
      |      email
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * name() returns this label, which must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SetGuestEmailOnCart"
    }
  }
}
