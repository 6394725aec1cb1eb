/*
 * Builds an Apollo GraphQL mutation that updates one customer address, identified by an Int id,
 * with a CustomerAddressInput, and turns the server's reply into typed objects. The constructor
 * values reach the request through the variables object, and composeRequestBody bundles them with
 * QUERY_DOCUMENT or OPERATION_ID. On the way back, each parse overload ends in
 * SimpleOperationResponseParser. The parser uses responseFieldMapper to build Data, which reads
 * UpdateCustomerAddress, which in turn reads Region. Each nested type keeps a RESPONSE_FIELDS
 * array that its reader and marshaller index by position, so both must stay in step with the
 * selection set in QUERY_DOCUMENT.
 */
package app.mad.libs.mageplatform.api.customer

import app.mad.libs.mageplatform.api.type.CountryCodeEnum
import app.mad.libs.mageplatform.api.type.CustomerAddressInput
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

/**
 * As a data class, equality, hashCode and copy cover only id and input, because variables is
 * declared in the body rather than in the constructor.
 */
data class UpdateCustomerAddressMutation(
  val id: Int,
  val input: CustomerAddressInput
) : Mutation<UpdateCustomerAddressMutation.Data, UpdateCustomerAddressMutation.Data, Operation.Variables> {
  /**
   * JVM serialization skips this field; the anonymous object captures id and input from the
   * enclosing instance.
   */
  @Transient
  private val variables: Operation.Variables =
      object : Operation.Variables() {
    // Both keys are always present, and their names match the $id and $input variables declared in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
       this["id"] = id
       this["input"] = input
    }

    // Writes the same two variables into the request JSON; input is serialized by
    // CustomerAddressInput's own marshaller, so its nested fields are defined there.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeInt("id", id)
        writer.writeObject("input", input.marshaller())
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The response parser calls this to turn the top-level data object into Data through
   * Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { responseReader -> Data(responseReader) }

  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the ByteString in an okio Buffer so that both input forms share the BufferedSource path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the one after it always send the full query text and never request automatic
   * persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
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
   * Lets the caller choose, for example autoPersistQueries true with withQueryDocument false, so
   * the request can rely on OPERATION_ID instead of the query text.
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
   * Returns a fixed constant; nothing here computes it from QUERY_DOCUMENT.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns its argument unchanged, since the operation's data type and its wrapped type are both
   * Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * updateCustomerAddress is null when the server returns null for the field, which
   * RESPONSE_FIELDS declares as nullable.
   */
  data class Data(
    val updateCustomerAddress: UpdateCustomerAddress?
  ) : Operation.Data {

    /**
     * A null updateCustomerAddress passes a null marshaller, so the field is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], updateCustomerAddress?.marshaller())
    }

    companion object {
      /**
       * Each argument is marked kind Variable, so id and input refer to the operation's variables
       * rather than literal values.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("updateCustomerAddress", "updateCustomerAddress", mapOf<String,
            Any>(
          "id" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "id"
          ),
          "input" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "input"
          )
        ), true, null)
      )

      /**
       * readObject gives null for a null field; otherwise it hands a nested reader to
       * UpdateCustomerAddress.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        updateCustomerAddress = reader.readObject<UpdateCustomerAddress>(RESPONSE_FIELDS[0]) {
            reader -> UpdateCustomerAddress(reader)
        }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
          Data(responseReader)
      }
    }
  }

  /**
   * The default __typename applies only when this is built by hand; invoke always passes the value
   * read from the response.
   */
  data class UpdateCustomerAddress(
    val __typename: String = "CustomerAddress",
    val firstname: String?,
    val lastname: String?,
    val email: String?,
    val telephone: String?,
    val street: List<String>?,
    val suburb: String?,
    val city: String?,
    val postcode: String?,
    val region: Region?,
    val country_code: CountryCodeEnum?,
    val default_shipping: Boolean?,
    val default_billing: Boolean?,
    val address_label: String?
  ) {
    /**
     * Each write uses the RESPONSE_FIELDS entry at the same index the reader uses, so reordering
     * either side mismatches fields.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], firstname)
      writer.writeString(RESPONSE_FIELDS[2], lastname)
      writer.writeString(RESPONSE_FIELDS[3], email)
      writer.writeString(RESPONSE_FIELDS[4], telephone)
      // A null list is written as null; otherwise each element is written as one string item.
      writer.writeList(RESPONSE_FIELDS[5], street) { value, listItemWriter -> value?.forEach()
          { value -> listItemWriter.writeString(value) } }
      writer.writeString(RESPONSE_FIELDS[6], suburb)
      writer.writeString(RESPONSE_FIELDS[7], city)
      writer.writeString(RESPONSE_FIELDS[8], postcode)
      writer.writeObject(RESPONSE_FIELDS[9], region?.marshaller())
      // The enum is written back as its rawValue string, which is the form invoke reads with
      // readString.
      writer.writeString(RESPONSE_FIELDS[10], country_code?.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[11], default_shipping)
      writer.writeBoolean(RESPONSE_FIELDS[12], default_billing)
      writer.writeString(RESPONSE_FIELDS[13], address_label)
    }

    companion object {
      /**
       * Only __typename is declared non-nullable (false); every other field is marked nullable
       * (true).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("firstname", "firstname", null, true, null),
        ResponseField.forString("lastname", "lastname", null, true, null),
        ResponseField.forString("email", "email", null, true, null),
        ResponseField.forString("telephone", "telephone", null, true, null),
        ResponseField.forList("street", "street", null, true, null),
        ResponseField.forString("suburb", "suburb", null, true, null),
        ResponseField.forString("city", "city", null, true, null),
        ResponseField.forString("postcode", "postcode", null, true, null),
        ResponseField.forObject("region", "region", null, true, null),
        ResponseField.forEnum("country_code", "country_code", null, true, null),
        ResponseField.forBoolean("default_shipping", "default_shipping", null, true, null),
        ResponseField.forBoolean("default_billing", "default_billing", null, true, null),
        ResponseField.forString("address_label", "address_label", null, true, null)
      )

      /**
       * The !! on __typename throws when the field is null. In street, any null element also
       * throws through it!!, while a null list stays null. country_code passes through
       * CountryCodeEnum.safeValueOf only when the string is not null.
       */
      operator fun invoke(reader: ResponseReader): UpdateCustomerAddress = UpdateCustomerAddress(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        firstname = reader.readString(RESPONSE_FIELDS[1]),
        lastname = reader.readString(RESPONSE_FIELDS[2]),
        email = reader.readString(RESPONSE_FIELDS[3]),
        telephone = reader.readString(RESPONSE_FIELDS[4]),
        street = reader.readList<String>(RESPONSE_FIELDS[5]) { reader -> reader.readString() }?.map { it!! },
        suburb = reader.readString(RESPONSE_FIELDS[6]),
        city = reader.readString(RESPONSE_FIELDS[7]),
        postcode = reader.readString(RESPONSE_FIELDS[8]),
        region = reader.readObject<Region>(RESPONSE_FIELDS[9]) { reader -> Region(reader) },
        country_code = reader.readString(RESPONSE_FIELDS[10])?.let { CountryCodeEnum.safeValueOf(it) },
        default_shipping = reader.readBoolean(RESPONSE_FIELDS[11]),
        default_billing = reader.readBoolean(RESPONSE_FIELDS[12]),
        address_label = reader.readString(RESPONSE_FIELDS[13])
      )

      fun Mapper(): ResponseFieldMapper<UpdateCustomerAddress> = ResponseFieldMapper.invoke {
          responseReader -> UpdateCustomerAddress(responseReader)
      }
    }
  }

  /**
   * Holds the nested region selection, with the same read and write pattern as
   * UpdateCustomerAddress.
   */
  data class Region(
    val __typename: String = "CustomerAddressRegion",
    val region: String?,
    val region_code: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], region)
      writer.writeString(RESPONSE_FIELDS[2], region_code)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("region", "region", null, true, null),
        ResponseField.forString("region_code", "region_code", null, true, null)
      )

      /**
       * Throws through !! when __typename is null; region and region_code may each be null.
       */
      operator fun invoke(reader: ResponseReader): Region = Region(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        region = reader.readString(RESPONSE_FIELDS[1]),
        region_code = reader.readString(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<Region> = ResponseFieldMapper.invoke { responseReader ->
          Region(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "e67f76df8947caf9345929e731b6fbaceb2112abbb06b3f7107cd8df80263183"

    /**
     * trimMargin strips the leading | markers, and ${'$'} inserts a literal $ because a bare $
     * starts a template in a Kotlin string. Minifying runs once, when the companion is
     * initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation UpdateCustomerAddress(${'$'}id: Int!, ${'$'}input: CustomerAddressInput!) {
          |  updateCustomerAddress(id: ${'$'}id, input: ${'$'}input) {
          |    __typename
          |    firstname
          |    lastname
          |    email
          |    telephone
          |    street
          |    suburb
          |    city
          |    postcode
          |    region {
          |      __typename
          |      region
          |      region_code
          |    }
          |    country_code
          |    default_shipping
          |    default_billing
          |    address_label
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Returns the same name that the mutation declares in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateCustomerAddress"
    }
  }
}
