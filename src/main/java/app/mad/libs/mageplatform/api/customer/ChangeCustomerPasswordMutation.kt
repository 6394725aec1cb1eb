/*
 * Wraps a GraphQL mutation that changes a customer's password from the current and new password,
 * and turns the reply into typed data. Each instance holds both passwords. Its variables object
 * offers them as a map and writes them as string input fields, while composeRequestBody builds the
 * request from the query document and those variables. Replies go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, and Data reads the
 * nested ChangeCustomerPassword object. The marshallers on Data and ChangeCustomerPassword write
 * the same fields back in the order of their RESPONSE_FIELDS arrays.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ChangeCustomerPasswordMutation(
  val currentPassword: String,
  val newPassword: String
) : Mutation<ChangeCustomerPasswordMutation.Data, ChangeCustomerPasswordMutation.Data,
    Operation.Variables> {
  /**
   * Passes input variables to a parameterized query.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $currentPassword and $newPassword variables declared in
    // QUERY_DOCUMENT, because the server binds variables by name. Both values are non-null, so the
    // map always holds exactly two entries.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["currentPassword"] = currentPassword
      result["newPassword"] = newPassword
      return result
    }

    // Writes the same two values as valueMap under the same names, so both ways of reading the
    // variables agree.
    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller {
          writer->
          writer.writeString("currentPassword", currentPassword)
          writer.writeString("newPassword", newPassword)
        }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each call returns a new mapper that hands the reader to Data.invoke, which is the entry point
   * the response parser uses to build the result.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
      return Data(responseReader)
    }
  }

  /**
   * Every other parse overload ends up here, with this operation passed in so the parser can reach
   * its field mapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so they can go through the BufferedSource overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the full query document and never sends the request as an automatic persisted
   * query.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

  /**
   * Lets the caller choose persisted-query and document options, for example sending only the
   * operation id when withQueryDocument is false.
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
   * Data is both the raw and the wrapped type, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val changeCustomerPassword: ChangeCustomerPassword?
  ) : Operation.Data {
    /**
     * A null changeCustomerPassword writes a null object for the field rather than skipping it.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeObject(RESPONSE_FIELDS[0], changeCustomerPassword?.marshaller())
    }

    companion object {
      /**
       * The argument map refers to the mutation variables by name rather than holding literal
       * values, and true marks the field as nullable in the reply.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("changeCustomerPassword", "changeCustomerPassword", mapOf(
            "currentPassword" to mapOf("kind" to "Variable", "variableName" to "currentPassword"),
            "newPassword" to mapOf("kind" to "Variable", "variableName" to "newPassword")),
          true, null)
      )

      /**
       * readObject gives null when the field is null in the reply, so the nested reader runs only
       * when an object is present.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
          val changePassword = readObject<ChangeCustomerPassword>(RESPONSE_FIELDS[0]) { reader ->
            ChangeCustomerPassword(reader)
          }

        Data(
          changeCustomerPassword = changePassword
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
          return Data(responseReader)
        }
      }
    }
  }

  /**
   * __typename defaults to Customer, the type that QUERY_DOCUMENT selects fields from.
   */
  data class ChangeCustomerPassword(
    val __typename: String = "Customer",
    val email: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], email)
    }

    companion object {
      /**
       * __typename is declared non-null (false) and email nullable (true), and the order here
       * fixes the indexes used by invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("email", "email", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ChangeCustomerPassword = reader.run {
          // The !! throws if __typename is absent, which matches its non-null declaration, while a
          // missing email simply stays null.
          val typename = readString(RESPONSE_FIELDS[0])!!
        val email = readString(RESPONSE_FIELDS[1])

        ChangeCustomerPassword(
          __typename = typename,
          email = email
        )
      }

      fun Mapper(): ResponseFieldMapper<ChangeCustomerPassword> =
          object : ResponseFieldMapper<ChangeCustomerPassword> {
        override fun map(
            responseReader: ResponseReader
        ): ChangeCustomerPassword = ChangeCustomerPassword(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "11b893d8fc631fb74bdb2e1796ad706e41029eb2051f81bcf92e43ea4ccf2aa0"

    /**
     * Minified once when the class loads, so each request body reuses the same compact document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation ChangeCustomerPassword(\$currentPassword: String!, \$newPassword: String!) {\n  changeCustomerPassword(currentPassword:\$currentPassword, newPassword: \$newPassword) {\n    __typename\n    email\n  }\n}"
    )

    /**
     * Must match the operation name ChangeCustomerPassword written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ChangeCustomerPassword"
    }
  }
}
