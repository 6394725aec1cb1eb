/*
 * Defines a GraphQL mutation for the Apollo client that sends one CustomerInput and reads back the
 * updated customer record. Outgoing, the variables object marshals the input under the name
 * "input", and composeRequestBody packs it with QUERY_DOCUMENT into a request body. Incoming,
 * every parse overload ends in SimpleOperationResponseParser, which uses responseFieldMapper to
 * build Data, then UpdateCustomer, then Customer, each from its own RESPONSE_FIELDS array. The
 * marshallers walk the same arrays in reverse to write a parsed result back out, so the field
 * order in each array must match its readers and writers.
 */
package app.mad.libs.mageplatform.api.customer

import app.mad.libs.mageplatform.api.type.CustomerInput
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "ClassName")
data class UpdateCustomerMutation(val input: CustomerInput) :
    Mutation<UpdateCustomerMutation.Data, UpdateCustomerMutation.Data, Operation.Variables> {

  /**
   * Returns the fixed OPERATION_ID constant, which is never derived from QUERY_DOCUMENT here, so
   * editing the query text does not change it.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * No conversion is needed because the Mutation's data and wrapped types are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The parser calls this mapper with a reader over the response's data object, and the Data
   * companion's invoke operator does the field reading.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that parsing has a single path through the
   * BufferedSource overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * By default the full query text goes in the body and persisted-query mode is off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody() = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Lets a caller set both flags, for example dropping the query text when persisted queries are
   * used.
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

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "input" must match the $input variable declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> = linkedMapOf<String, Any>(
      "input" to input
    )

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // The nested input object is written by CustomerInput's own marshaller.
          writer.writeObject("input", input.marshaller())
        }
      }
    }
  }

  /**
   * updateCustomer is nullable because its response field is declared optional, so a null result
   * parses without error.
   */
  data class Data(
    val updateCustomer: UpdateCustomer?
  ) : Operation.Data {
    /**
     * Writes an explicit null when updateCustomer is absent.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], updateCustomer?.marshaller())
    }

    companion object {
      /**
       * The argument map binds the field's input argument to the operation variable "input"
       * instead of a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("updateCustomer", "updateCustomer",
        mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), true, null)
      )

      /**
       * The invoke operator lets Data(reader) be written like a constructor call, and the mapper
       * below uses it that way.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          updateCustomer = readObject<UpdateCustomer>(RESPONSE_FIELDS[0]) { reader ->
            UpdateCustomer(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader)
      }
    }
  }

  /**
   * Both fields are required, unlike every field of Customer except its __typename.
   */
  data class UpdateCustomer(
    val __typename: String = "CustomerOutput",
    val customer: Customer
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], customer.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("customer", "customer", null, false, null)
      )

      /**
       * The !! checks make parsing throw a NullPointerException if the server sends a null
       * __typename or customer.
       */
      operator fun invoke(reader: ResponseReader): UpdateCustomer = reader.run {
        UpdateCustomer(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          customer = readObject<Customer>(RESPONSE_FIELDS[1]) { reader ->
            Customer(reader)
          }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<UpdateCustomer> = ResponseFieldMapper { reader ->
        UpdateCustomer(reader)
      }
    }
  }

  /**
   * Every profile field is nullable, so a field the server omits or nulls becomes null and parsing
   * does not fail.
   */
  data class Customer(
    val __typename: String = "Customer",
    val firstname: String?,
    val lastname: String?,
    val email: String?,
    val passport_number: String?,
    val sa_id_number: String?,
    val mobile_number: String?,
    val date_of_birth: String?,
    val nosto_customer_reference: String?,
    val gender: Int?
  ) {
    /**
     * Writes the fields in the order of RESPONSE_FIELDS: the strings are at indexes 0 to 8, and
     * gender at index 9 uses writeInt.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], firstname)
      writer.writeString(RESPONSE_FIELDS[2], lastname)
      writer.writeString(RESPONSE_FIELDS[3], email)
      writer.writeString(RESPONSE_FIELDS[4], passport_number)
      writer.writeString(RESPONSE_FIELDS[5], sa_id_number)
      writer.writeString(RESPONSE_FIELDS[6], mobile_number)
      writer.writeString(RESPONSE_FIELDS[7], date_of_birth)
      writer.writeString(RESPONSE_FIELDS[8], nosto_customer_reference)
      writer.writeInt(RESPONSE_FIELDS[9], gender)
    }

    companion object {
      /**
       * Array indexes are shared with invoke and marshaller, so adding a field means updating
       * QUERY_DOCUMENT, this array and both methods together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("firstname", "firstname", null, true, null),
        ResponseField.forString("lastname", "lastname", null, true, null),
        ResponseField.forString("email", "email", null, true, null),
        ResponseField.forString("passport_number", "passport_number", null, true, null),
        ResponseField.forString("sa_id_number", "sa_id_number", null, true, null),
        ResponseField.forString("mobile_number", "mobile_number", null, true, null),
        ResponseField.forString("date_of_birth", "date_of_birth", null, true, null),
        ResponseField.forString("nosto_customer_reference", "nosto_customer_reference", null, true, null),
        ResponseField.forInt("gender", "gender", null, true, null)
      )

      /**
       * Only __typename is forced non-null here, and each optional read returns null when the
       * value is missing.
       */
      operator fun invoke(reader: ResponseReader): Customer = reader.run {
        Customer(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          firstname =  readString(RESPONSE_FIELDS[1]),
          lastname =  readString(RESPONSE_FIELDS[2]),
          email =  readString(RESPONSE_FIELDS[3]),
          passport_number =  readString(RESPONSE_FIELDS[4]),
          sa_id_number =  readString(RESPONSE_FIELDS[5]),
          mobile_number =  readString(RESPONSE_FIELDS[6]),
          date_of_birth =  readString(RESPONSE_FIELDS[7]),
          nosto_customer_reference =  readString(RESPONSE_FIELDS[8]),
          gender =  readInt(RESPONSE_FIELDS[9])
        )
      }

      fun Mapper(): ResponseFieldMapper<Customer> = ResponseFieldMapper { reader ->
        Customer(reader)
      }
    }
  }

  companion object {
    /**
     * An opaque identifier that operationId returns unchanged.
     */
    const val OPERATION_ID: String = "dad2460958b570cb447ddc892fd2beaaf65c4e20dd4bce53eee8040e3cd42fd3"

    /**
     * The ${'$'} escapes put a literal dollar sign into the raw string, trimMargin strips the
     * leading bars, and the minifier then compacts the text that goes into the request.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
      |mutation UpdateCustomer(${'$'}input: CustomerInput!) {
      |  updateCustomer(input: ${'$'}input) {
      |    __typename
      |    customer {
      |      __typename
      |      firstname
      |      lastname
      |      email
      |      passport_number
      |      sa_id_number
      |      mobile_number
      |      date_of_birth
      |      nosto_customer_reference
      |      gender
      |    }
      |  }
      |}
      """.trimMargin()
      )

    /**
     * The name must match the operation name "UpdateCustomer" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateCustomer"
    }
  }
}
