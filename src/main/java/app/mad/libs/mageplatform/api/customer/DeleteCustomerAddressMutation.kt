/*
 * Wraps the DeleteCustomerAddress GraphQL mutation. A caller builds it with an integer address id,
 * and the Apollo client reads the document and variables to build the request body. The reply is
 * parsed into a Data holding one nullable Boolean. The private variables object exposes addressId
 * in two forms: as a plain map through valueMap and as typed request input through marshaller.
 * Both must use the variable name declared in QUERY_DOCUMENT. Parsing runs ByteString to Buffer to
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data.
 */
package app.mad.libs.mageplatform.api.customer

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
 * As a data class, its equality, hashCode and copy depend only on addressId, so two mutations for
 * the same id compare equal.
 */
data class DeleteCustomerAddressMutation(
  val addressId: Int
) : Mutation<DeleteCustomerAddressMutation.Data, DeleteCustomerAddressMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must be "addressId", the variable name the document declares and the name the
    // field's argument map below refers to.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["addressId"] = this@DeleteCustomerAddressMutation.addressId
    }

    // Writes addressId as a GraphQL Int in the request's variables object. The document declares
    // it Int!, so a missing value here would leave a required variable unset.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeInt("addressId", this@DeleteCustomerAddressMutation.addressId)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the same object on every call, so its value map always reflects the addressId fixed at
   * construction.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * SimpleOperationResponseParser reads the JSON and uses responseFieldMapper for the data part;
   * the ByteString and adapter-less overloads all end up here.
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

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * With withQueryDocument false, the QUERY_DOCUMENT text is left out of the body. With
   * autoPersistQueries true, the composer uses the operation's persisted-query support.
   */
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

  /**
   * Null means the server sent null for the field. That is a separate case from false, so callers
   * should check both.
   */
  data class Data(
    val deleteCustomerAddress: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], this@Data.deleteCustomerAddress)
    }

    companion object {
      /**
       * The argument map records that the field's id argument comes from the variable addressId,
       * mirroring deleteCustomerAddress(id: $addressId). The library resolves it against
       * variables() instead of storing a literal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forBoolean("deleteCustomerAddress", "deleteCustomerAddress", mapOf<String, Any>(
                "id" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "addressId")), true, null)
          )

      /**
       * There is no !! here, so a null result parses to Data(deleteCustomerAddress = null) instead
       * of failing.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val deleteCustomerAddress = readBoolean(RESPONSE_FIELDS[0])
        Data(
          deleteCustomerAddress = deleteCustomerAddress
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
      }
    }
  }

  companion object {
    /**
     * Fixed string returned by operationId(); nothing derives it from QUERY_DOCUMENT at runtime.
     */
    const val OPERATION_ID: String =
        "111435f9cdc12d0d796d51abce9645e17a62d02fb1c58c53c8f723f7adcaa4a0"

    /**
     * ${'$'} inserts a literal dollar sign, because a raw string has no backslash escape. After
     * trimMargin and minify, the text declares $addressId as Int! and passes it as id.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation DeleteCustomerAddress(${'$'}addressId: Int!) {
      |  deleteCustomerAddress(id: ${'$'}addressId)
      |}
      """.trimMargin()
    )

    /**
     * Must match the mutation name in QUERY_DOCUMENT, since the request body carries both.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteCustomerAddress"
    }
  }
}
