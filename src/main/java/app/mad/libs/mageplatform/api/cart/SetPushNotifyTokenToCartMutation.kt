/*
 * Sends a GraphQL mutation that attaches a push token to a cart, and turns the reply into an
 * object holding the token and its two timestamps. The mutation carries an optional Input wrapper,
 * and its variables object decides on each call whether the input variable appears in the request
 * at all. When a reply arrives, parse passes it to SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data. Data then builds the nested token object from the fields in
 * RESPONSE_FIELDS, while the marshallers write the same shape back out.
 */
package app.mad.libs.mageplatform.api.cart

import app.mad.libs.mageplatform.api.type.SetPushNotifyTokenOnCartInput
import com.apollographql.apollo.api.Input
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
 * input defaults to Input.absent(), so SetPushNotifyTokenToCartMutation() with no arguments is
 * valid and sends no input variable. The query declares $input without "!", which permits that.
 */
data class SetPushNotifyTokenToCartMutation(
  val input: Input<SetPushNotifyTokenOnCartInput> = Input.absent()
) : Mutation<SetPushNotifyTokenToCartMutation.Data, SetPushNotifyTokenToCartMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // There are three cases. An absent input leaves the key out entirely, a defined input
      // holding null puts null under "input", and a defined input holding a value puts that object
      // there.
      if (this@SetPushNotifyTokenToCartMutation.input.defined) {
        this["input"] = this@SetPushNotifyTokenToCartMutation.input.value
      }
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (this@SetPushNotifyTokenToCartMutation.input.defined) {
        // For a defined input holding null, the safe call passes a null marshaller to writeObject.
        // For an absent input, writeObject is never called, so the two cases produce different
        // request bodies.
        writer.writeObject("input", this@SetPushNotifyTokenToCartMutation.input.value?.marshaller())
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * SimpleOperationResponseParser calls this mapper to turn the response's data object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * All parse overloads funnel into this one, which pairs the source with this operation so the
   * parser can reach responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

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
   * Uses the defaults: query text included, persisted queries off, and ScalarTypeAdapters.DEFAULT.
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
    val setPushNotifyTokenOnCart: SetPushNotifyTokenOnCart?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.setPushNotifyTokenOnCart?.marshaller())
    }

    companion object {
      /**
       * The true flag makes the field nullable, and the arguments map takes its input argument
       * from the operation's input variable. A null here yields Data with a null
       * setPushNotifyTokenOnCart.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("setPushNotifyTokenOnCart", "setPushNotifyTokenOnCart", mapOf<String, Any>(
                "input" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "input")), true, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val setPushNotifyTokenOnCart = readObject<SetPushNotifyTokenOnCart>(RESPONSE_FIELDS[0]) { reader ->
          SetPushNotifyTokenOnCart(reader)
        }
        Data(
          setPushNotifyTokenOnCart = setPushNotifyTokenOnCart
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
      }
    }
  }

  data class SetPushNotifyTokenOnCart(
    val __typename: String = "PushNotifyToken",
    val created_at: String?,
    val push_token: String?,
    val updated_at: String?
  ) {
    /**
     * Writes the four fields at the same indices as RESPONSE_FIELDS, so adding a field needs a
     * matching entry there and a matching read in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SetPushNotifyTokenOnCart.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@SetPushNotifyTokenOnCart.created_at)
      writer.writeString(RESPONSE_FIELDS[2], this@SetPushNotifyTokenOnCart.push_token)
      writer.writeString(RESPONSE_FIELDS[3], this@SetPushNotifyTokenOnCart.updated_at)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("created_at", "created_at", null, true, null),
          ResponseField.forString("push_token", "push_token", null, true, null),
          ResponseField.forString("updated_at", "updated_at", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): SetPushNotifyTokenOnCart = reader.run {
        // __typename is the only required field; a null or missing value throws a
        // NullPointerException here.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The timestamps and the token are read as plain strings and stay null when the server
        // omits them; this class never parses them as dates.
        val created_at = readString(RESPONSE_FIELDS[1])
        val push_token = readString(RESPONSE_FIELDS[2])
        val updated_at = readString(RESPONSE_FIELDS[3])
        SetPushNotifyTokenOnCart(
          __typename = __typename,
          created_at = created_at,
          push_token = push_token,
          updated_at = updated_at
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<SetPushNotifyTokenOnCart> = ResponseFieldMapper.invoke { reader ->
        SetPushNotifyTokenOnCart(reader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); as a compile-time constant it is available without an instance.
     */
    const val OPERATION_ID: String =
        "4cbd57c0e3c29eb69bdbbf21adf5dfb90ec0dc2b875f0de3f3722a2a12940234"

    /**
     * The operation is named SetPushNotifyTokenToCart, while the field it calls is
     * setPushNotifyTokenOnCart. OPERATION_NAME below repeats the operation name, not the field
     * name.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation SetPushNotifyTokenToCart(${'$'}input: SetPushNotifyTokenOnCartInput) {
      |  setPushNotifyTokenOnCart(input: ${'$'}input) {
      |    __typename
      |    created_at
      |    push_token
      |    updated_at
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Must stay equal to the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SetPushNotifyTokenToCart"
    }
  }
}
