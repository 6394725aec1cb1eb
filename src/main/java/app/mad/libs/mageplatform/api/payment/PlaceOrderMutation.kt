/*
 * Holds the PlaceOrder GraphQL mutation for the Apollo client. It carries one optional variable, a
 * PlaceOrderInput. The variables object exposes it both as a plain map and as a marshaller for the
 * request body. The reply is parsed through SimpleOperationResponseParser into Data, which holds
 * an optional PlaceOrder, and that PlaceOrder holds a required Order carrying order_number. As a
 * data class over input alone, two mutations with equal input compare equal.
 */
package app.mad.libs.mageplatform.api.payment

import app.mad.libs.mageplatform.api.type.PlaceOrderInput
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
 * The default, Input.absent(), leaves the variable out of the request entirely rather than sending
 * null.
 */
data class PlaceOrderMutation(
  val input: Input<PlaceOrderInput> = Input.absent()
) : Mutation<PlaceOrderMutation.Data, PlaceOrderMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // defined tells an absent input apart from an explicit null. Absent adds no key, while a
      // defined input whose value is null yields {"input": null}.
      if (this@PlaceOrderMutation.input.defined) {
        this["input"] = this@PlaceOrderMutation.input.value
      }
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (this@PlaceOrderMutation.input.defined) {
        // The same rule applies here: a defined but null input is written as a null object through
        // value?.marshaller().
        writer.writeObject("input", this@PlaceOrderMutation.input.value?.marshaller())
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  /**
   * This returns the single object built above, so valueMap and marshaller always read this
   * mutation's own input.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Every other parse overload ends here, and this operation is passed so that the parser can
   * reach responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a new okio Buffer before being parsed as a BufferedSource.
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
   * Both short overloads send the full mutation text and never use automatic persisted queries.
   * Only the three-argument overload changes that.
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
    val placeOrder: PlaceOrder?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.placeOrder?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("placeOrder", "placeOrder", mapOf<String, Any>(
                "input" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "input")), true, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val placeOrder = readObject<PlaceOrder>(RESPONSE_FIELDS[0]) { reader ->
          PlaceOrder(reader)
        }
        Data(
          placeOrder = placeOrder
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
      }
    }
  }

  data class Order(
    val __typename: String = "Order",
    val order_number: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Order.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Order.order_number)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("order_number", "order_number", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Order = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // order_number is non-null in the schema, so its absence throws NullPointerException here.
        val order_number = readString(RESPONSE_FIELDS[1])!!
        Order(
          __typename = __typename,
          order_number = order_number
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Order> = ResponseFieldMapper.invoke { reader ->
        Order(reader)
      }
    }
  }

  data class PlaceOrder(
    val __typename: String = "PlaceOrderOutput",
    val order: Order
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PlaceOrder.__typename)
      // order is non-null, so its marshaller is called directly. Writing it as an object nests
      // __typename and order_number under the order key.
      writer.writeObject(RESPONSE_FIELDS[1], this@PlaceOrder.order.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("order", "order", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): PlaceOrder = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The !! turns a missing order into NullPointerException, so placeOrder itself is the only
        // object here that may be null.
        val order = readObject<Order>(RESPONSE_FIELDS[1]) { reader ->
          Order(reader)
        }!!
        PlaceOrder(
          __typename = __typename,
          order = order
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<PlaceOrder> = ResponseFieldMapper.invoke { reader ->
        PlaceOrder(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "3ab052ff10f574c7dd3b0ed4d02512eae89776f97932e360c98f140e0f05748c"

    /**
     * ${'$'} produces a literal dollar sign inside the raw string, so that $input is not read as a
     * Kotlin string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation PlaceOrder(${'$'}input: PlaceOrderInput) {
      |  placeOrder(input: ${'$'}input) {
      |    __typename
      |    order {
      |      __typename
      |      order_number
      |    }
      |  }
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PlaceOrder"
    }
  }
}
