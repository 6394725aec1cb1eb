/*
 * Wraps one GraphQL mutation that asks the server to delete a saved customer payment token,
 * identified by its hash, under Apollo's operation contract. The caller builds an instance with
 * the hash. The private Variables object hands that hash to the request body composer. The
 * companion supplies the query text, operation name and ID. Responses go through
 * SimpleOperationResponseParser, which uses the Data mapper to read the single boolean result.
 */
package app.mad.libs.mageplatform.api.payment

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

data class DeleteSavedPaymentTokenMutation(
  val token_hash: String
) : Mutation<DeleteSavedPaymentTokenMutation.Data, DeleteSavedPaymentTokenMutation.Data, Operation.Variables> {
  /**
   * Transient keeps this object out of Java serialization. Because it is declared in the class
   * body, it is also left out of the data class's equals, hashCode and copy. It reads token_hash
   * from the enclosing instance on each call.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["token_hash"] = token_hash
      return result
    }

    // Writes the same key as valueMap. Both must match the $token_hash variable declared in
    // QUERY_DOCUMENT, or the server receives an unbound variable.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("token_hash", token_hash)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * The data type and the wrapped type are the same here, so the parsed value is passed through
   * unchanged.
   */
  override fun wrapData(data: DeleteSavedPaymentTokenMutation.Data?): DeleteSavedPaymentTokenMutation.Data? = data

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<DeleteSavedPaymentTokenMutation.Data> = ResponseFieldMapper.invoke({ reader -> DeleteSavedPaymentTokenMutation.Data.invoke(reader) })

  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<DeleteSavedPaymentTokenMutation.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer, so byte strings and streams share one parsing path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<DeleteSavedPaymentTokenMutation.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<DeleteSavedPaymentTokenMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<DeleteSavedPaymentTokenMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both default overloads send the full query text and disable auto-persisted queries. The
   * three-argument overload below lets the caller choose both flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val deleteSavedCustomerToken: Boolean
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeBoolean(Data.RESPONSE_FIELDS[0], deleteSavedCustomerToken)
    }

    companion object {
      /**
       * The argument map binds the field's token_hash argument to the operation variable of the
       * same name. The false marks the field as non-optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forBoolean("deleteSavedCustomerToken", "deleteSavedCustomerToken", mapOf(
          "token_hash" to mapOf(
            "kind" to "Variable",
            "variableName" to "token_hash"
          )
        ), false, null)
      )

      /**
       * If the response lacks the boolean or holds null, the !! throws a NullPointerException. A
       * constructed Data therefore always carries a definite true or false.
       */
      operator fun invoke(reader: ResponseReader): DeleteSavedPaymentTokenMutation.Data =
          DeleteSavedPaymentTokenMutation.Data(
        deleteSavedCustomerToken = reader.readBoolean(RESPONSE_FIELDS[0])!!
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<DeleteSavedPaymentTokenMutation.Data> =
          ResponseFieldMapper.invoke { reader -> invoke(reader) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "df0f29211a69b2c77ce7113428a706b213bf6670aec2fb1043ba2a7f053401b3"

    /**
     * trimMargin strips the leading "|" margins before minifying. ${'$'} emits a literal dollar
     * sign, because a bare $ would start Kotlin string interpolation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation DeleteSavedPaymentToken(${'$'}token_hash: String!) {
          |  deleteSavedCustomerToken(token_hash: ${'$'}token_hash)
          |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteSavedPaymentToken"
    }
  }
}
