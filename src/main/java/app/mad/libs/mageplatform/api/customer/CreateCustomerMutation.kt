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

data class CreateCustomerMutation(
  val email: String,
  val firstname: String,
  val lastname: String,
  val password: String,
  val mobileNumber: String
) : Mutation<CreateCustomerMutation.Data, CreateCustomerMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the raw and the wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { Data.invoke(it) }

  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so that every overload ends in the single BufferedSource
   * parser.
   */
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  /**
   * These no-adapter overloads fall back to ScalarTypeAdapters.DEFAULT. This works because every
   * field in this operation is a String.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The default request always sends the full document and never uses automatic persisted queries.
   * Only the three-argument overload can turn them on.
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
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  data class Data(
    val createCustomer: CreateCustomer?,
    val generateCustomerToken: GenerateCustomerToken?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createCustomer?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], generateCustomerToken?.marshaller())
    }

    companion object {
      /**
       * Entries are read by position: index 0 is createCustomer and index 1 is
       * generateCustomerToken, in both marshaller() and invoke(). Both are nullable, and both root
       * fields run in the same request. The token is generated from the same email and password
       * that were just registered.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject(
                "createCustomer", "createCustomer", mapOf<String, Any>(
                  "input" to mapOf<String, Any>(
                        "email" to mapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "email"
                          ),
                        "firstname" to mapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "firstname"
                          ),
                        "lastname" to mapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "lastname"
                          ),
                        "password" to mapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "password"
                          ),
                        "mobile_number" to mapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "mobileNumber"
                          )
                    )
              ), true, null
          ),
            ResponseField.forObject(
                "generateCustomerToken", "generateCustomerToken", mapOf<String, Any>(
                  "email" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "email"
                    ),
                  "password" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "password"
                    )
              ), true, null
          )
        )

      /**
       * Either root field may come back null independently, so a created customer does not
       * guarantee a token.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          createCustomer = reader.readObject<CreateCustomer>(RESPONSE_FIELDS[0]) {
            CreateCustomer.invoke(it)
          },
          generateCustomerToken = reader.readObject<GenerateCustomerToken>(RESPONSE_FIELDS[1]) {
            GenerateCustomerToken.invoke(it)
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * The default __typename applies only when an instance is built directly. Parsing always takes
   * the value from the response.
   */
  data class CreateCustomer(
    val __typename: String = "CustomerOutput",
    val customer: Customer
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], customer.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> =
        arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("customer", "customer", null, false, null))

      /**
       * __typename and customer are declared non-null in RESPONSE_FIELDS. If the response omits
       * either one, !! throws a NullPointerException during parsing instead of producing a partial
       * object.
       */
      operator fun invoke(reader: ResponseReader): CreateCustomer = CreateCustomer(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          customer = reader.readObject<Customer>(RESPONSE_FIELDS[1]) { Customer.invoke(it) }!!
      )

      fun Mapper(): ResponseFieldMapper<CreateCustomer> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  data class Customer(
    val __typename: String = "Customer",
    val email: String?,
    val firstname: String?,
    val lastname: String?,
    val mobile_number: String?,
    val nosto_customer_reference: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], email)
      writer.writeString(RESPONSE_FIELDS[2], firstname)
      writer.writeString(RESPONSE_FIELDS[3], lastname)
      writer.writeString(RESPONSE_FIELDS[4], mobile_number)
      writer.writeString(RESPONSE_FIELDS[5], nosto_customer_reference)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("email", "email", null, true, null),
            ResponseField.forString("firstname", "firstname", null, true, null),
            ResponseField.forString("lastname", "lastname", null, true, null),
            ResponseField.forString("mobile_number", "mobile_number", null, true, null),
            ResponseField.forString(
                "nosto_customer_reference",
                "nosto_customer_reference",
                null, true, null
            )
          )

      /**
       * Only __typename is required. Every profile field may be null, so callers must handle
       * missing values.
       */
      operator fun invoke(reader: ResponseReader): Customer = Customer(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          email = reader.readString(RESPONSE_FIELDS[1]),
          firstname = reader.readString(RESPONSE_FIELDS[2]),
          lastname = reader.readString(RESPONSE_FIELDS[3]),
          mobile_number = reader.readString(RESPONSE_FIELDS[4]),
          nosto_customer_reference = reader.readString(RESPONSE_FIELDS[5])
      )

      fun Mapper(): ResponseFieldMapper<Customer> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  data class GenerateCustomerToken(
    val __typename: String = "CustomerToken",
    val token: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], token)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> =
        arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("token", "token", null, true, null))

      /**
       * A null token is accepted here, and the failure is left for callers to detect.
       */
      operator fun invoke(reader: ResponseReader): GenerateCustomerToken = GenerateCustomerToken(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          token = reader.readString(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<GenerateCustomerToken> =
          ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Marked transient so JVM serialization skips this field, which holds the password. Both methods
   * read the constructor properties each time they run, so they always match the current values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must equal the $-variable names in QUERY_DOCUMENT and the "variableName" entries in
    // RESPONSE_FIELDS. The key stays "mobileNumber"; the mapping to the input field mobile_number
    // happens only in the document.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("email", email)
      put("firstname", firstname)
      put("lastname", lastname)
      put("password", password)
      put("mobileNumber", mobileNumber)
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("email", email)
      writer.writeString("firstname", firstname)
      writer.writeString("lastname", lastname)
      writer.writeString("password", password)
      writer.writeString("mobileNumber", mobileNumber)
    }
  }

  companion object {
    /**
     * Identifies this exact document for persisted-query requests. It has to be replaced whenever
     * QUERY_DOCUMENT changes, or the server may run a different operation.
     */
    const val OPERATION_ID: String =
        "b576d81db4036b86a7009f20580c61ddecd1ff2e69e27bb98e11471a20b64204"

    /**
     * ${'$'} produces a literal $ inside the Kotlin raw string. Minifying collapses whitespace, so
     * indentation here does not change what is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation CreateCustomer(${'$'}email: String!, ${'$'}firstname: String!, ${'$'}lastname: String!, ${'$'}password: String!, ${'$'}mobileNumber: String!) {
        |  createCustomer(input: {email: ${'$'}email, firstname: ${'$'}firstname, lastname: ${'$'}lastname, password: ${'$'}password, mobile_number: ${'$'}mobileNumber}) {
        |    __typename
        |    customer {
        |      __typename
        |      email
        |      firstname
        |      lastname
        |      mobile_number
        |      nosto_customer_reference
        |    }
        |  }
        |  generateCustomerToken(email: ${'$'}email, password: ${'$'}password) {
        |    __typename
        |    token
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Must equal the operation name declared after "mutation" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateCustomer"
    }
  }
}
