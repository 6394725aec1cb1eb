/*
 * Sends a GraphQL mutation carrying one token variable and maps the reply into typed Kotlin
 * objects through Apollo's Operation API. The composeRequestBody overloads pass the operation to
 * OperationRequestBodyComposer, which reads the token through the variables object. Replies go
 * through the parse overloads into SimpleOperationResponseParser, which calls responseFieldMapper
 * to build Data, and Data in turn builds AuthenticateAccount. The marshallers work in the other
 * direction, writing the same fields back out in RESPONSE_FIELDS order.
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

data class AuthenticateCustomerEmailMutation(
  val token: String
) : Mutation<AuthenticateCustomerEmailMutation.Data, AuthenticateCustomerEmailMutation.Data, Operation.Variables> {
  
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // The key must match the $token variable declared in QUERY_DOCUMENT and the variableName
      // used in Data's RESPONSE_FIELDS, or the server sees an unbound variable.
      result["token"] = this@AuthenticateCustomerEmailMutation.token
      return result
    }
    
    // Writes token as a string input field when the request body is composed.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller({ writer ->
      writer.writeString("token", this@AuthenticateCustomerEmailMutation.token)
    })
  }
  
  override fun queryDocument(): String = QUERY_DOCUMENT
  
  override fun variables(): Operation.Variables = variables
  
  override fun name(): OperationName = OPERATION_NAME
  
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data(responseReader) }
  
  /**
   * Every other parse overload ends here: a ByteString is wrapped in an okio Buffer, and calls
   * without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)
  
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  
  /**
   * This overload and the no-argument one both send the full query text without automatic
   * persisted queries; only the three-argument overload lets the caller change that.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
    operation = this@AuthenticateCustomerEmailMutation,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )
  
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this@AuthenticateCustomerEmailMutation,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )
  
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this@AuthenticateCustomerEmailMutation,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )
  
  override fun operationId(): String = OPERATION_ID
  
  /**
   * Data is both the raw and the wrapped type in the Mutation type parameters, so it is returned
   * unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data
  
  data class Data(
    val authenticateAccount: AuthenticateAccount
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({ writer ->
      writer.writeObject(RESPONSE_FIELDS[0], authenticateAccount.marshaller())
    })
    
    companion object {
      // The argument map binds the field's token argument to the operation variable named token
      // rather than to a literal; false marks the field as non-optional.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("authenticateAccount", "authenticateAccount", mapOf<String, Any>(
          "token" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "token"
           )
          ), false, null)
      )
      
      // The !! turns a missing or null authenticateAccount into a NullPointerException, so parsing
      // fails instead of producing a Data with no account.
      operator fun invoke(responseReader: ResponseReader): Data {
        val authenticateAccount = responseReader.readObject(RESPONSE_FIELDS[0]) { reader ->
          AuthenticateAccount.invoke(reader)
        }!!
        return Data(authenticateAccount)
      }
      
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> invoke(responseReader) }
    }
  }
  
  /**
   * The __typename default applies only when the class is built directly; invoke always passes the
   * value read from the response.
   */
  data class AuthenticateAccount(
    val __typename: String = "AccountAuthenticationOutput",
    val is_authenticated: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({ writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Indexes must follow RESPONSE_FIELDS order: 0 is __typename and 1 is is_authenticated.
      writer.writeBoolean(RESPONSE_FIELDS[1], is_authenticated)
    })
    
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("is_authenticated", "is_authenticated", null, false, null)
      )
      
      operator fun invoke(responseReader: ResponseReader): AuthenticateAccount {
        // Both fields are declared non-optional, and !! throws if either is absent or null in the
        // reply.
        val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
        val is_authenticated = responseReader.readBoolean(RESPONSE_FIELDS[1])!!
        return AuthenticateAccount(__typename, is_authenticated)
      }
      
      fun Mapper(): ResponseFieldMapper<AuthenticateAccount> = ResponseFieldMapper { responseReader -> invoke(responseReader) }
    }
  }
  
  companion object {
    const val OPERATION_ID: String = 
    "eb3c245bb59728456e83243cabf164ddd2ab42e48337bf71a32bde3bf13b3e56"
    
    /**
     * ${'$'} inserts a literal dollar sign so Kotlin does not treat $token as a string template,
     * trimMargin strips the leading bars, and minify compacts the whitespace before the text is
     * sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation AuthenticateCustomerEmail(${'$'}token: String!) {
      |  authenticateAccount(token: ${'$'}token) {
      |    __typename
      |    is_authenticated
      |  }
      |}
      """.trimMargin()
    )
    
    val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name written in QUERY_DOCUMENT.
      override fun name(): String = "AuthenticateCustomerEmail"
    }
  }
}
