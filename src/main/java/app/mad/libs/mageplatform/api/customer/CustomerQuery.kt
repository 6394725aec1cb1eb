/*
 * Defines a GraphQL query with no variables that fetches a customer record, its list of addresses
 * and each address's region. Apollo takes the minified document, the empty variables, the name and
 * the id from the Query methods. A response goes through SimpleOperationResponseParser, which
 * calls responseFieldMapper and so Data.invoke; that builds the Customer, which builds each
 * Address, which builds its Region. Each nested type keeps a private RESPONSE_FIELDS array, and
 * its invoke reads and marshaller writes use the same indices, so a parsed value can be written
 * back in the same shape.
 */
package app.mad.libs.mageplatform.api.customer

import app.mad.libs.mageplatform.api.type.CountryCodeEnum
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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
 * The query takes no arguments, so every instance composes the same request body. Data serves as
 * both the raw and the wrapped data type because wrapData passes its input through unchanged.
 */
class CustomerQuery : Query<CustomerQuery.Data, CustomerQuery.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Delegates to Data.invoke, so parsing the response's data object starts at the root type and
   * descends through Customer, Address and Region.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke<Data> { Data.invoke(it) }
  }

  /**
   * The other three parse overloads all end here; scalarTypeAdapters reaches the parser only
   * through this argument.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data>  = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so the byte-string path reuses the stream parser instead
   * of parsing separately.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both overloads without adapters use ScalarTypeAdapters.DEFAULT. That fits this query, because
   * its selection uses only strings, ints, booleans and one enum, with no custom scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the full query text and turns automatic persisted queries off; only the
   * three-argument overload lets a caller change either setting.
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
   * With autoPersistQueries true and withQueryDocument false, the composer can send OPERATION_ID
   * instead of the query text, for a server that supports persisted queries.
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
   * Returns the fixed OPERATION_ID constant; this is the only place the constant is read.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Identity mapping, which the shared Data type for raw and wrapped data requires.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * customer is nullable because its field is declared optional. A null customer in the response
   * yields Data(customer = null) rather than a parse failure.
   */
  data class Data(
    val customer: Customer?
  ) : Operation.Data {
    /**
     * A null customer makes customer?.marshaller() null, so the field is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeObject(RESPONSE_FIELDS[0], customer?.marshaller())
      }
    }

    /**
     * The single entry at index 0 is used by both invoke and marshaller, so it must stay in step
     * with both.
     */
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("customer", "customer", null, true, null)
      )

      /**
       * readObject gives null when the field is null. Otherwise it runs the lambda with a reader
       * scoped to the nested customer object.
       */
      operator fun invoke(reader: ResponseReader): CustomerQuery.Data = reader.run {
        val customer = readObject<CustomerQuery.Customer>(RESPONSE_FIELDS[0]) { reader ->
          Customer(reader)
        }
        Data(
          customer = customer
        )
      }

      /**
       * Gives the same result as invoke, wrapped for callers that need a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Every field except __typename is nullable, matching the optional flag in RESPONSE_FIELDS.
   * addresses can be null as a whole, and it can also hold null entries.
   */
  data class Customer(
    val __typename: String = "Customer",
    val firstname: String?,
    val lastname: String?,
    val email: String?,
    val sa_id_number: String?,
    val passport_number: String?,
    val mobile_number: String?,
    val date_of_birth: String?,
    val gender: Int?,
    val mrp_money_link_status: Boolean?,
    val mrp_money_account: String?,
    val default_billing: String?,
    val default_shipping: String?,
    val nosto_customer_reference: String?,
    val card_number: String?,
    val addresses: List<Address?>?
  ) {
    /**
     * Each write uses the same index and kind as the read in invoke. For example, index 8 is
     * written with writeInt because it was declared with forInt, and index 9 with writeBoolean. A
     * mismatch would write the wrong type under that field.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], firstname)
        it.writeString(RESPONSE_FIELDS[2], lastname)
        it.writeString(RESPONSE_FIELDS[3], email)
        it.writeString(RESPONSE_FIELDS[4], sa_id_number)
        it.writeString(RESPONSE_FIELDS[5], passport_number)
        it.writeString(RESPONSE_FIELDS[6], mobile_number)
        it.writeString(RESPONSE_FIELDS[7], date_of_birth)
        it.writeInt(RESPONSE_FIELDS[8], gender)
        it.writeBoolean(RESPONSE_FIELDS[9], mrp_money_link_status)
        it.writeString(RESPONSE_FIELDS[10], mrp_money_account)
        it.writeString(RESPONSE_FIELDS[11], default_billing)
        it.writeString(RESPONSE_FIELDS[12], default_shipping)
        it.writeString(RESPONSE_FIELDS[13], nosto_customer_reference)
        it.writeString(RESPONSE_FIELDS[14], card_number)
        // A null addresses list is written as null. A null entry inside the list is written as a
        // null object, because address?.marshaller() is null for it.
        it.writeList(RESPONSE_FIELDS[15], addresses) { value, listItemWriter ->
          value?.forEach { address -> listItemWriter.writeObject(address?.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * The index order matches the customer selection in QUERY_DOCUMENT and the invoke and
       * marshaller code. Adding a field means adding it in all four places. Only __typename (index
       * 0) is marked non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("firstname", "firstname", null, true, null),
          ResponseField.forString("lastname", "lastname", null, true, null),
          ResponseField.forString("email", "email", null, true, null),
          ResponseField.forString("sa_id_number", "sa_id_number", null, true, null),
          ResponseField.forString("passport_number", "passport_number", null, true, null),
          ResponseField.forString("mobile_number", "mobile_number", null, true, null),
          ResponseField.forString("date_of_birth", "date_of_birth", null, true, null),
          ResponseField.forInt("gender", "gender", null, true, null),
          ResponseField.forBoolean("mrp_money_link_status", "mrp_money_link_status", null, true, null),
          ResponseField.forString("mrp_money_account", "mrp_money_account", null, true, null),
          ResponseField.forString("default_billing", "default_billing", null, true, null),
          ResponseField.forString("default_shipping", "default_shipping", null, true, null),
          ResponseField.forString("nosto_customer_reference", "nosto_customer_reference", null, true, null),
          ResponseField.forString("card_number", "card_number", null, true, null),
          ResponseField.forList("addresses", "addresses", null, true, null)
      )

      /**
       * __typename is read with !!, so a response without it throws NullPointerException during
       * parsing. Every other field accepts null.
       */
      operator fun invoke(reader: ResponseReader): CustomerQuery.Customer = reader.run {
        Customer(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            firstname = readString(RESPONSE_FIELDS[1]),
            lastname = readString(RESPONSE_FIELDS[2]),
            email = readString(RESPONSE_FIELDS[3]),
            sa_id_number = readString(RESPONSE_FIELDS[4]),
            passport_number = readString(RESPONSE_FIELDS[5]),
            mobile_number = readString(RESPONSE_FIELDS[6]),
            date_of_birth = readString(RESPONSE_FIELDS[7]),
            gender = readInt(RESPONSE_FIELDS[8]),
            mrp_money_link_status = readBoolean(RESPONSE_FIELDS[9]),
            mrp_money_account = readString(RESPONSE_FIELDS[10]),
            default_billing = readString(RESPONSE_FIELDS[11]),
            default_shipping = readString(RESPONSE_FIELDS[12]),
            nosto_customer_reference = readString(RESPONSE_FIELDS[13]),
            card_number = readString(RESPONSE_FIELDS[14]),
            addresses = readList(RESPONSE_FIELDS[15]) { listItemReader ->
              listItemReader.readObject<CustomerQuery.Address> { reader ->
                Address(reader)
              }
            }
        )
      }

      fun Mapper(): ResponseFieldMapper<Customer> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds one address. region is a nested object, and country_code is turned into CountryCodeEnum
   * when parsed.
   */
  data class Address(
    val __typename: String = "CustomerAddress",
    val id: Int?,
    val firstname: String?,
    val lastname: String?,
    val email: String?,
    val telephone: String?,
    val street: List<String?>?,
    val suburb: String?,
    val city: String?,
    val postcode: String?,
    val region: Region?,
    val country_code: CountryCodeEnum?,
    val default_shipping: Boolean?,
    val default_billing: Boolean?,
    val address_label: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeInt(RESPONSE_FIELDS[1], id)
        it.writeString(RESPONSE_FIELDS[2], firstname)
        it.writeString(RESPONSE_FIELDS[3], lastname)
        it.writeString(RESPONSE_FIELDS[4], email)
        it.writeString(RESPONSE_FIELDS[5], telephone)
        // A null street list is written as null. Each line is written as a string, including null
        // lines.
        it.writeList(RESPONSE_FIELDS[6], street) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeString(it) }
        }
        it.writeString(RESPONSE_FIELDS[7], suburb)
        it.writeString(RESPONSE_FIELDS[8], city)
        it.writeString(RESPONSE_FIELDS[9], postcode)
        it.writeObject(RESPONSE_FIELDS[10], region?.marshaller())
        // The enum is written back as its rawValue string, the same form it was read from. A null
        // country_code writes null.
        it.writeString(RESPONSE_FIELDS[11], country_code?.rawValue)
        it.writeBoolean(RESPONSE_FIELDS[12], default_shipping)
        it.writeBoolean(RESPONSE_FIELDS[13], default_billing)
        it.writeString(RESPONSE_FIELDS[14], address_label)
      }
    }

    companion object {
      /**
       * Index 11 is declared with forEnum but read in invoke as a plain string and then mapped to
       * the enum.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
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
       * Reads the fields in RESPONSE_FIELDS order. As in Customer, only __typename is required and
       * uses !!.
       */
      operator fun invoke(reader: ResponseReader): CustomerQuery.Address = reader.run {
        Address(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            id = readInt(RESPONSE_FIELDS[1]),
            firstname = readString(RESPONSE_FIELDS[2]),
            lastname = readString(RESPONSE_FIELDS[3]),
            email = readString(RESPONSE_FIELDS[4]),
            telephone = readString(RESPONSE_FIELDS[5]),
            street = readList(RESPONSE_FIELDS[6]) { it.readString() },
            suburb = readString(RESPONSE_FIELDS[7]),
            city = readString(RESPONSE_FIELDS[8]),
            postcode = readString(RESPONSE_FIELDS[9]),
            region = readObject<CustomerQuery.Region>(RESPONSE_FIELDS[10]) { reader ->
              Region(reader)
            },
            country_code = readString(RESPONSE_FIELDS[11])?.let { CountryCodeEnum.safeValueOf(it) },
            default_shipping = readBoolean(RESPONSE_FIELDS[12]),
            default_billing = readBoolean(RESPONSE_FIELDS[13]),
            address_label = readString(RESPONSE_FIELDS[14])
        )
      }

      fun Mapper(): ResponseFieldMapper<Address> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The region nested in an address. All three data fields are optional.
   */
  data class Region(
    val __typename: String = "CustomerAddressRegion",
    val region: String?,
    val region_code: String?,
    val region_id: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], region)
        it.writeString(RESPONSE_FIELDS[2], region_code)
        it.writeInt(RESPONSE_FIELDS[3], region_id)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("region", "region", null, true, null),
          ResponseField.forString("region_code", "region_code", null, true, null),
          ResponseField.forInt("region_id", "region_id", null, true, null)
      )

      /**
       * Fails with NullPointerException if __typename is missing; region, region_code and
       * region_id may each be null.
       */
      operator fun invoke(reader: ResponseReader): CustomerQuery.Region = reader.run {
        Region(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            region = readString(RESPONSE_FIELDS[1]),
            region_code = readString(RESPONSE_FIELDS[2]),
            region_id = readInt(RESPONSE_FIELDS[3])
        )
      }

      fun Mapper(): ResponseFieldMapper<Region> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Read only by operationId(); the request composer uses it when persisted queries are enabled.
     */
    const val OPERATION_ID: String =
        "2419287ea33c38abc718c1a85253e6553fbd767d646a90db3536832da63ba476"

    /**
     * Minified once, when the companion object is initialized. The nested braces follow Data,
     * Customer, Address and Region, and each level lists its fields in the order of the matching
     * RESPONSE_FIELDS array.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query Customer {\n" +
        "  customer {\n" +
        "    __typename\n" +
        "    firstname\n" +
        "    lastname\n" +
        "    email\n" +
        "    sa_id_number\n" +
        "    passport_number\n" +
        "    mobile_number\n" +
        "    date_of_birth\n" +
        "    gender\n" +
        "    mrp_money_link_status\n" +
        "    mrp_money_account\n" +
        "    default_billing\n" +
        "    default_shipping\n" +
        "    nosto_customer_reference\n" +
        "    card_number\n" +
        "    addresses {\n" +
        "      __typename\n" +
        "      id\n" +
        "      firstname\n" +
        "      lastname\n" +
        "      email\n" +
        "      telephone\n" +
        "      street\n" +
        "      suburb\n" +
        "      city\n" +
        "      postcode\n" +
        "      region {\n" +
        "        __typename\n" +
        "        region\n" +
        "        region_code\n" +
        "        region_id\n" +
        "      }\n" +
        "      country_code\n" +
        "      default_shipping\n" +
        "      default_billing\n" +
        "      address_label\n" +
        "    }\n" +
        "  }\n" +
        "}"
    )

    /**
     * Returns "Customer", the same name declared after query in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Customer"
    }
  }
}
