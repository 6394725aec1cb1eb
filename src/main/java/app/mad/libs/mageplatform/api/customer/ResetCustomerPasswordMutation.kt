/*
 * Builds the GraphQL mutation that resets a customer password from an email, a reset token and a
 * new password. The three constructor values feed two paths: a variables map and an input
 * marshaller, which the request-body composer pairs with the minified query document. A server
 * reply goes through SimpleOperationResponseParser, which calls Data's mapper to read the one
 * non-optional boolean field. Data's marshaller writes that field back under the same
 * ResponseField. wrapData hands the parsed data back unchanged.
 */
package app.mad.libs.mageplatform.api.customer

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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

data class ResetCustomerPasswordMutation(
  val email: String,
  val resetToken: String,
  val newPassword: String,
) : Mutation<ResetCustomerPasswordMutation.Data, ResetCustomerPasswordMutation.Data, Operation.Variables> {

  /**
   * The reader in invoke and the writer in marshaller both use RESPONSE_FIELDS[0], so the JSON key
   * stays the same in both directions.
   */
  data class Data(val resetCustomerPassword: Boolean) : Operation.Data {
    companion object {
      // The field's input object is built from the operation's variables.
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forBoolean(
          responseName = "resetCustomerPassword",
          fieldName = "resetCustomerPassword",
          arguments = mapOf<String, kotlin.collections.Map<String, kotlin.collections.Map<String, String>>>(
            "input" to mapOf(
              "email" to mapOf(
                "kind" to "Variable",
                "variableName" to "email",
              ),
              "resetToken" to mapOf(
                "kind" to "Variable",
                "variableName" to "resetToken",
              ),
              "newPassword" to mapOf(
                "kind" to "Variable",
                "variableName" to "newPassword",
              ),
            ),
          ),
          optional = false,
          conditions = null,
        )
      )

      /**
       * The field is declared non-optional, so a null value makes the !! throw
       * NullPointerException and no Data is built.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        resetCustomerPassword = reader.readBoolean(Data.RESPONSE_FIELDS[0])!!,
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data.invoke(reader)
      }
    }

    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeBoolean(Data.RESPONSE_FIELDS[0], this@Data.resetCustomerPassword)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map reads the constructor properties each time it is called, so it always holds the
    // values this instance was built with.
    override fun valueMap(): Map<String, Any?> = mapOf(
      "email" to email,
      "resetToken" to resetToken,
      "newPassword" to newPassword,
    )

    // Each written name must match a $-variable declared in QUERY_DOCUMENT. For example, "email"
    // here fills $email.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke(
      fun(writer: InputFieldWriter) {
        writer.writeString("email", email)
        writer.writeString("resetToken", resetToken)
        writer.writeString("newPassword", newPassword)
      }
    )
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(
    source = source,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT,
  )

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The arguments false and true ask for no automatic persisted query and for the full query
   * document in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody() = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  /**
   * This overload lets the caller choose persisted-query mode and whether the document text is
   * sent.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) =
    OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  companion object {
    // operationId() returns this fixed string unchanged.
    const val OPERATION_ID: String = "b0dd04efd9ec3b7641571d9ffd4ea6e80baf1f8e665f7afe5ff041a6212ad1d5"

    // The string is minified once, when the companion object loads. ${'$'} yields a literal dollar
    // sign, because a bare $ would start a Kotlin string template.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
          |mutation ResetCustomerPassword(${'$'}email: String!, ${'$'}resetToken: String!, ${'$'}newPassword: String!) {
          |  resetCustomerPassword(input: {email: ${'$'}email, resetToken: ${'$'}resetToken, newPassword: ${'$'}newPassword})
          |}
          """.trimMargin()
    )

    // This must equal the operation name written after the mutation keyword in QUERY_DOCUMENT.
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "ResetCustomerPassword"
    }
  }
}
