/*
 * Describes one GraphQL mutation that sends a FacebookTokenInput as the variable "input" and reads
 * back an optional object holding a type name and a nullable token string. Apollo builds the
 * request from queryDocument, variables and composeRequestBody. The parse overloads pass the
 * response to SimpleOperationResponseParser, which uses responseFieldMapper to build Data, and
 * Data builds GenerateCustomerTokenFacebook from the nested reader. Each RESPONSE_FIELDS array is
 * shared by reading and marshalling, so its order fixes the indexes used on both sides.
 */
package app.mad.libs.mageplatform.api.customer

import app.mad.libs.mageplatform.api.type.FacebookTokenInput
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

data class GenerateCustomerTokenFacebookMutation(val input: FacebookTokenInput) : Mutation<GenerateCustomerTokenFacebookMutation.Data, GenerateCustomerTokenFacebookMutation.Data, Operation.Variables> {
  /**
   * Transient keeps this anonymous variables object out of Java serialization of the data class.
   * It is created once per instance and captures the outer input.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        // The key "input" must match $input in QUERY_DOCUMENT and the variableName in Data's field
        // arguments, or the required argument gets no value.
        put("input", this@GenerateCustomerTokenFacebookMutation.input)
      }

      override fun marshaller(): InputFieldMarshaller =
          InputFieldMarshaller { writer ->
            writer.writeObject("input", this@GenerateCustomerTokenFacebookMutation.input.marshaller())
          }
    }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    // Data(it) resolves to the companion invoke, which reads the top-level field from the given
    // reader.
    Data(it)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both overloads without flag parameters send the full query text with persisted queries off.
   * Only the three-argument overload lets the caller change either flag.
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
  ): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is its own wrapper type, so the parsed value is returned unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(val generateCustomerTokenFacebook: GenerateCustomerTokenFacebook?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], generateCustomerTokenFacebook?.marshaller())
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forObject("generateCustomerTokenFacebook", "generateCustomerTokenFacebook", mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
          generateCustomerTokenFacebook = reader.readObject<GenerateCustomerTokenFacebook>(RESPONSE_FIELDS[0]) { reader ->
            GenerateCustomerTokenFacebook(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
            Data(reader)
          }
    }
  }

  data class GenerateCustomerTokenFacebook(
    val __typename: String = "CustomerToken",
    val token: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], token)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("token", "token", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GenerateCustomerTokenFacebook = GenerateCustomerTokenFacebook(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          token = reader.readString(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<GenerateCustomerTokenFacebook> = ResponseFieldMapper { reader ->
            GenerateCustomerTokenFacebook(reader)
          }
    }
  }

  companion object {
    /**
     * Returned by operationId() as this operation's fixed identifier.
     */
    const val OPERATION_ID: String = "02d43c76f3056b46353d7ca751c15e44139e1697b68ebf75fa1f2b7fd652cc1f"

    /**
     * Minify strips the layout whitespace before the text is sent, and the escaped \$ keeps Kotlin
     * from treating $input as string interpolation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation GenerateCustomerTokenFacebook(\$input: FacebookTokenInput!) {\n" +
          "  generateCustomerTokenFacebook(input: \$input) {\n" +
          "    __typename\n" +
          "    token\n" +
          "  }\n" +
          "}"
        )

    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "GenerateCustomerTokenFacebook"
      }
  }
}
