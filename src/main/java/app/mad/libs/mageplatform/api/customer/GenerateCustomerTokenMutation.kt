/*
 * Wraps the GenerateCustomerToken GraphQL mutation, which sends an email and a password and
 * receives a token object. A private Variables object exposes the two constructor values, both as
 * a map through valueMap and as typed request input through marshaller.
 * OperationRequestBodyComposer combines that input with QUERY_DOCUMENT into the request body. On
 * the way back, SimpleOperationResponseParser drives responseFieldMapper to build Data. Data's
 * single nullable field is built by GenerateCustomerToken from the same ResponseReader. The
 * marshallers on Data and GenerateCustomerToken write parsed objects back out in RESPONSE_FIELDS
 * order.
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
 * Both values are required because QUERY_DOCUMENT declares them as String!. As a data class,
 * equality and hashCode compare both.
 */
data class GenerateCustomerTokenMutation(
  val email: String,
  val password: String
) : Mutation<GenerateCustomerTokenMutation.Data, GenerateCustomerTokenMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map keys must match the variable names in QUERY_DOCUMENT, email and password, because
    // the library looks values up by these names.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["email"] = this@GenerateCustomerTokenMutation.email
      this["password"] = this@GenerateCustomerTokenMutation.password
    }

    // Writes both variables as JSON strings in the request's variables object, in the order the
    // mutation declares them.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("email", this@GenerateCustomerTokenMutation.email)
      writer.writeString("password", this@GenerateCustomerTokenMutation.password)
    }
  }

  /**
   * Fixed identifier; it stays the same for every instance whatever email and password are passed.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the per-instance variables object built above, so repeated calls see the same values.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Hands the reader for the data object to Data's invoke. SimpleOperationResponseParser calls it
   * once per parse.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * This overload does the actual parsing; the ByteString and default-adapter overloads delegate
   * to it.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer, which the BufferedSource overload then reads to the end.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full document and leaves persisted queries off, using the adapters the caller
   * supplies.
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

  /**
   * For callers that choose for themselves. With withQueryDocument false, the mutation text is
   * left out of the body.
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
   * generateCustomerToken is null when the server returns null for the field. Callers must handle
   * a Data that carries no token object.
   */
  data class Data(
    val generateCustomerToken: GenerateCustomerToken?
  ) : Operation.Data {
    // A null token object makes the safe call pass null, so the field is written as JSON null.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.generateCustomerToken?.marshaller())
    }

    companion object {
      /**
       * The argument map ties email and password to the operation variables of the same names,
       * mirroring generateCustomerToken(email: $email, password: $password). The true flag allows
       * a null object.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("generateCustomerToken", "generateCustomerToken", mapOf<String, Any>(
                "email" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "email"),
                "password" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "password")), true, null)
          )

      /**
       * readObject returns null for a null field without calling the lambda, so
       * GenerateCustomerToken is only built when an object is present.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val generateCustomerToken = readObject<GenerateCustomerToken>(RESPONSE_FIELDS[0]) { reader ->
          GenerateCustomerToken(reader)
        }
        Data(
          generateCustomerToken = generateCustomerToken
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
      }
    }
  }

  /**
   * The "CustomerToken" default only helps code that builds an instance by hand; parsing always
   * takes __typename from the response.
   */
  data class GenerateCustomerToken(
    val __typename: String = "CustomerToken",
    val token: String?
  ) {
    /**
     * Writes __typename then token, by table indexes 0 and 1; a null token is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@GenerateCustomerToken.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@GenerateCustomerToken.token)
    }

    companion object {
      /**
       * __typename is marked non-optional and token optional, which matches the Kotlin types
       * below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("token", "token", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): GenerateCustomerToken = reader.run {
        // A missing __typename makes !! throw and stops the parse. token may be null and passes
        // through unchanged.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val token = readString(RESPONSE_FIELDS[1])
        GenerateCustomerToken(
          __typename = __typename,
          token = token
        )
      }

      /**
       * Gives callers a ResponseFieldMapper that builds a GenerateCustomerToken from a reader by
       * calling invoke.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<GenerateCustomerToken> = ResponseFieldMapper.invoke { reader ->
        GenerateCustomerToken(reader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); it is a fixed string that nothing recomputes from QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "a96ec321e0372da21d234c7ea5a4faa9a4a5ea1df2eb0fdd5e8772cb442f19be"

    /**
     * The selection asks for __typename alongside token, so the reader always has the type name
     * the required field above needs.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation GenerateCustomerToken(${'$'}email: String!, ${'$'}password: String!) {
      |  generateCustomerToken(email: ${'$'}email, password: ${'$'}password) {
      |    __typename
      |    token
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Must equal the mutation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GenerateCustomerToken"
    }
  }
}
