/*
 * Defines a GraphQL mutation for the Apollo runtime that creates a company from an optional
 * CreateCompanyInput and reads back the new company's id. The client gets the request variables
 * from variables() and builds the request body with composeRequestBody. It turns the JSON reply
 * into Data through parse or responseFieldMapper. Data reads the createCompany object into a
 * CreateCompany. In each nested type, one RESPONSE_FIELDS array serves both reading and
 * marshalling, so its index order must match the order the fields are read and written.
 */
package app.mad.libs.mageplatform.api.b2b

import app.mad.libs.mageplatform.api.type.CreateCompanyInput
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
 * input defaults to absent, and then no variable is sent at all; a defined input with a null value
 * is sent as an explicit null.
 */
data class CreateB2BCompanyMutation(
  val input: Input<CreateCompanyInput> = Input.absent()
) : Mutation<CreateB2BCompanyMutation.Data, CreateB2BCompanyMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every response object is built through the Data companion's invoke, so parsing and this mapper
   * share one reading path.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wrapping the bytes in a Buffer routes every parse overload to the BufferedSource version and
   * so to SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With these defaults the full query document is sent and automatic persisted queries are off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * This property sits outside the primary constructor, so data-class equals, hashCode and copy
   * ignore it. It reads input each time it is called rather than copying it.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // For example, Input.absent() leaves the map empty, while a defined null yields {"input":
      // null}.
      if (input.defined) {
        put("input", input.value)
      }
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      if (input.defined) {
        // When the defined value is null, a null marshaller is passed and the field is written as
        // null.
        it.writeObject("input", input.value?.marshaller())
      }
    }
  }

  data class Data(
      val createCompany: CreateCompany?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeObject(RESPONSE_FIELDS[0], createCompany?.marshaller())
      }
    }

    companion object {
      /**
       * The arguments map binds createCompany's input argument to the $input variable, and true
       * marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createCompany", "createCompany", mapOf(
            "input" to mapOf(
              "kind" to "Variable",
              "variableName" to "input"
            )
          ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readObject gives null when the reply has createCompany as null, so Data.createCompany is
        // then null.
        Data(readObject<CreateCompany>(RESPONSE_FIELDS[0]) { reader ->
          CreateCompany(reader)
        })
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The __typename default applies only to hand-built instances; the reader always passes the
   * value it reads.
   */
  data class CreateCompany(
      val __typename: String = "CreateCompany",
      val company_id: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeInt(RESPONSE_FIELDS[1], company_id)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("company_id", "company_id", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CreateCompany = reader.run {
        // __typename is declared non-null, so the !! throws if it is missing, while company_id may
        // be null.
        CreateCompany(readString(RESPONSE_FIELDS[0])!!, readInt(RESPONSE_FIELDS[1]))
      }

      fun Mapper(): ResponseFieldMapper<CreateCompany> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "63c698f7b4f022c7c70b2d86410be2b71dcd6f9185da795debb62ec56c3ae915"
    /**
     * The minified text is what composeRequestBody sends as the query, and ${'$'} produces a
     * literal dollar sign inside the Kotlin template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation CreateB2BCompany(${'$'}input: CreateCompanyInput) {
        |  createCompany(input: ${'$'}input) {
        |    __typename
        |    company_id
        |  }
        |}
        """.trimMargin()
    )
    /**
     * This name must equal the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateB2BCompany"
    }
  }
}
