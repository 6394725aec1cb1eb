/*
 * Defines a GraphQL query with no variables that fetches a credit account summary and a customer
 * record in one request, and turns the JSON reply into Kotlin data classes. A request body is
 * built from the minified query text by OperationRequestBodyComposer. A reply is parsed by
 * SimpleOperationResponseParser, which goes through responseFieldMapper to Data.invoke, and that
 * reads each nested object through CreditAccountSummary.invoke and Customer.invoke. Each class
 * keeps a private RESPONSE_FIELDS array whose index order is shared by its reader and its
 * marshaller, so the two must change together.
 */
package app.mad.libs.mageplatform.api.money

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped result type, and variables() returns EMPTY_VARIABLES
 * because the query takes no arguments.
 */
class MrpMoneySettingsScreenQuery : Query<MrpMoneySettingsScreenQuery.Data, MrpMoneySettingsScreenQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Since the raw and wrapped types are the same, the parsed Data is passed through unchanged,
   * including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * This is the entry point the response parser uses to build Data from the top-level reader; it
   * gives the same result as Data.Mapper().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
      }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a fresh okio Buffer so that the BufferedSource overload does the
   * parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters use ScalarTypeAdapters.DEFAULT, which is enough here because
   * every leaf field is a plain String.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The body carries the full query text and no persisted-query hash, so the server needs no prior
   * knowledge of OPERATION_ID.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Callers choose here whether to send the hash, the text or both; for example,
   * autoPersistQueries = true with withQueryDocument = false sends only the hash.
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
   * Both fields are nullable and marked optional in RESPONSE_FIELDS, so a reply where either
   * object is null still parses.
   */
  data class Data(
    val creditAccountSummary: CreditAccountSummary?,
    val customer: Customer?
  ) : Operation.Data {
    // A null child writes a null object, and the indexes 0 and 1 must match the order in
    // RESPONSE_FIELDS.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], creditAccountSummary?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[1], customer?.marshaller())

      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
		      ResponseField.forObject("creditAccountSummary", "creditAccountSummary", null, true, null),
		      ResponseField.forObject("customer", "customer", null, true, null)
      )

      /**
       * Each readObject call hands the nested reader to the child's invoke and yields null when
       * the field is null in the reply.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
          val creditAccountSummary = reader.readObject<CreditAccountSummary>(RESPONSE_FIELDS[0]) { reader ->
          CreditAccountSummary.invoke(reader)
        }

        val customer = reader.readObject<Customer>(RESPONSE_FIELDS[1]) { reader ->
          Customer.invoke(reader)
        }

        Data(
          creditAccountSummary = creditAccountSummary,
          customer = customer
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  /**
   * The __typename default matches the GraphQL type name, but invoke always passes the value read
   * from the reply.
   */
  data class CreditAccountSummary(
    val __typename: String = "CreditAccountSummaryResponse",
    val customerName: String?,
    val postalAddressLine1: String?,
    val postalAddressLine2: String?,
    val postalAddressLine3: String?,
    val postalAddressPostalCode: String?
  ) {
    /**
     * Fields are written in RESPONSE_FIELDS order; the nullable fields may be written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], customerName)
        writer.writeString(RESPONSE_FIELDS[2], postalAddressLine1)
        writer.writeString(RESPONSE_FIELDS[3], postalAddressLine2)
        writer.writeString(RESPONSE_FIELDS[4], postalAddressLine3)
        writer.writeString(RESPONSE_FIELDS[5], postalAddressPostalCode)
    }

    companion object {
      /**
       * Only __typename is declared non-optional (false); the five address and name fields may be
       * absent or null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("customerName", "customerName", null, true, null),
        ResponseField.forString("postalAddressLine1", "postalAddressLine1", null, true, null),
        ResponseField.forString("postalAddressLine2", "postalAddressLine2", null, true, null),
        ResponseField.forString("postalAddressLine3", "postalAddressLine3", null, true, null),
        ResponseField.forString("postalAddressPostalCode", "postalAddressPostalCode", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CreditAccountSummary = reader.run {
        // The !! throws a NullPointerException if the reply lacks __typename, which aborts parsing
        // of the whole response.
        val __typename = readString(RESPONSE_FIELDS[0])!!

        val customerName = reader.readString(RESPONSE_FIELDS[1])

        val postalAddressLine1 = reader.readString(RESPONSE_FIELDS[2])

        val postalAddressLine2 = reader.readString(RESPONSE_FIELDS[3])

        val postalAddressLine3 = reader.readString(RESPONSE_FIELDS[4])

        val postalAddressPostalCode = reader.readString(RESPONSE_FIELDS[5])

        CreditAccountSummary(
          __typename = __typename,
          customerName = customerName,
          postalAddressLine1 = postalAddressLine1,
          postalAddressLine2 = postalAddressLine2,
          postalAddressLine3 = postalAddressLine3,
          postalAddressPostalCode = postalAddressPostalCode
        )
      }

      fun Mapper(): ResponseFieldMapper<CreditAccountSummary> = ResponseFieldMapper { responseReader ->
        CreditAccountSummary.invoke(responseReader)
      }
    }
  }

  /**
   * The three string fields keep the snake_case names used in the query, so the reader and writer
   * keys match the server's field names exactly.
   */
  data class Customer(
    val __typename: String = "Customer",
    val mrp_money_account: String?,
    val sa_id_number: String?,
    val mobile_number: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], mrp_money_account)
        writer.writeString(RESPONSE_FIELDS[2], sa_id_number)
        writer.writeString(RESPONSE_FIELDS[3], mobile_number)
    }

    companion object {
      /**
       * Indexes 0 to 3 here are shared by invoke and marshaller; reordering this array without
       * updating both would mismatch values and keys.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("mrp_money_account", "mrp_money_account", null, true, null),
        ResponseField.forString("sa_id_number", "sa_id_number", null, true, null),
        ResponseField.forString("mobile_number", "mobile_number", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Customer = reader.run {
        // As in CreditAccountSummary, a missing __typename throws here instead of yielding null.
        val __typename = readString(RESPONSE_FIELDS[0])!!

        val mrp_money_account = reader.readString(RESPONSE_FIELDS[1])

        val sa_id_number = reader.readString(RESPONSE_FIELDS[2])

        val mobile_number = reader.readString(RESPONSE_FIELDS[3])

        Customer(
          __typename = __typename,
          mrp_money_account = mrp_money_account,
          sa_id_number = sa_id_number,
          mobile_number = mobile_number
        )
      }

      fun Mapper(): ResponseFieldMapper<Customer> = ResponseFieldMapper { responseReader ->
        Customer.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * This value is returned by operationId() and is sent only when a caller turns on persisted
     * queries.
     */
    const val OPERATION_ID: String =
        "76fa1c4716e6d523a27bd890f0226f8ca5b154cee70aa7d46186830fcf0ba618"

    /**
     * Minifying collapses the whitespace before the text is sent; the field names listed here must
     * stay in step with the RESPONSE_FIELDS arrays above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      query MrpMoneySettingsScreen {
        creditAccountSummary {
          __typename
          customerName
          postalAddressLine1
          postalAddressLine2
          postalAddressLine3
          postalAddressPostalCode
        }
        customer {
          __typename
          mrp_money_account
          sa_id_number
          mobile_number
        }
      }
      """
    )

    /**
     * An anonymous OperationName whose name() matches the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "MrpMoneySettingsScreen"
    }
  }
}
