/*
 * Builds a GraphQL query that asks the server for an electricity voucher for one order, and reads
 * the reply into a tree of immutable data classes. The outer class carries the required order id
 * and four optional arguments, turns them into request variables, and supplies the query text, id
 * and name that Apollo needs to send the request. On reply, parsing starts at Data, which reads
 * getVoucherCode, which then reads each token, money, debt and charge object nested under it.
 * Every nested class keeps a private RESPONSE_FIELDS array whose index order its invoke reader and
 * its marshaller writer share. The marshallers write those same fields back out, so a parsed
 * result can be written again in the shape it was read.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
 * These suppressions silence warnings from the style used throughout: snake_case properties,
 * lambda parameters reused under the names reader and value, and explicit type arguments on every
 * read call.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
        "RemoveRedundantQualifierName", "UNUSED_VARIABLE")
/**
 * Only order_id is required. Each other argument defaults to Input.absent(), which keeps its key
 * out of the variables entirely. An Input built from a null value is still defined, and sends the
 * key with an explicit null. Equality and hashCode come from these five constructor values, so two
 * queries with the same inputs compare equal.
 */
data class FetchVoucherCodeForElectricityQuery(
  val order_id: String,
  val meter_number: Input<String> = Input.absent(),
  val price: Input<Double> = Input.absent(),
  val email: Input<String> = Input.absent(),
  val payment: Input<String> = Input.absent()
) : Query<FetchVoucherCodeForElectricityQuery.Data, FetchVoucherCodeForElectricityQuery.Data,
        Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call, adding only the keys that the request will carry. For
    // example, order_id "A1" with price Input.fromNullable(50.0) and everything else absent yields
    // {order_id=A1, price=50.0}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // order_id is added unconditionally because the query text declares it String!, and a
      // request without it does not match that declaration.
      result["order_id"] = order_id
      // Each optional key is copied only when its Input is defined, so absent arguments are left
      // out instead of being sent as null.
      if (meter_number.defined) {
        result["meter_number"] = meter_number.value
      }
      if (price.defined) {
        result["price"] = price.value
      }
      if (email.defined) {
        result["email"] = email.value
      }
      if (payment.defined) {
        result["payment"] = payment.value
      }
      return result
    }

    // Writes the same variables into the request JSON, in the same order and under the same keys
    // as valueMap. Both methods must stay in step with the variable list declared in
    // QUERY_DOCUMENT. A key written here but missing from that declaration does not match the
    // query.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("order_id", this@FetchVoucherCodeForElectricityQuery.order_id)
      if (this@FetchVoucherCodeForElectricityQuery.meter_number.defined) {
        writer.writeString("meter_number", this@FetchVoucherCodeForElectricityQuery.meter_number.value)
      }
      if (this@FetchVoucherCodeForElectricityQuery.price.defined) {
        // The price is written as a double because the query declares $price as the GraphQL Float
        // type.
        writer.writeDouble("price", this@FetchVoucherCodeForElectricityQuery.price.value)
      }
      if (this@FetchVoucherCodeForElectricityQuery.email.defined) {
        writer.writeString("email", this@FetchVoucherCodeForElectricityQuery.email.value)
      }
      if (this@FetchVoucherCodeForElectricityQuery.payment.defined) {
        writer.writeString("payment", this@FetchVoucherCodeForElectricityQuery.payment.value)
      }
    }
  }

  /**
   * Returns the fixed id from the companion. composeRequestBody passes this query to
   * OperationRequestBodyComposer, and that is where the id can reach the request when
   * auto-persisting is requested.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The text comes from the companion object, so it is minified once when the companion is first
   * used, not on every call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is used both as the parsed type and as the wrapped result type, so the value is handed
   * back unchanged, null included.
   */
  override fun wrapData(`data`: Data?): Data? = data

  /**
   * Returns the single instance built at construction, so valueMap and marshaller always reflect
   * this query's own inputs.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Apollo calls this mapper with a reader positioned on the response's data object. Data.invoke
   * then walks the whole nested tree from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * SimpleOperationResponseParser reads the JSON envelope and hands its data object to
   * responseFieldMapper. It throws IOException when the source is unreadable or malformed.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload does the actual parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters when the caller has none. Every scalar here is read as a
   * plain string, double or boolean.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Combines the two shortcuts: the bytes are wrapped in a Buffer and parsed with the default
   * adapters.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The fixed flags mean no auto-persisted query, and the full query text included in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same body as the overload above, built with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags. With autoPersistQueries true and withQueryDocument false,
   * the body relies on the operation id instead of carrying the query text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of the parsed reply. getVoucherCode is nullable because its response field is declared
   * optional, so a null from the server yields Data with a null result rather than an error.
   */
  data class Data(
    val getVoucherCode: GetVoucherCode?
  ) : Operation.Data {
    // Writes the single root field. When getVoucherCode is null, a null marshaller is passed and
    // the field is written as null.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeObject(RESPONSE_FIELDS[0], getVoucherCode?.marshaller())
    }

    companion object {
      /**
       * The one root field carries an argument map. Each entry binds a field argument to the
       * operation variable of the same name, by kind "Variable", so Apollo can resolve the
       * argument values from this query's variables when it needs them.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("getVoucherCode", "getVoucherCode", mapOf<String, Any>(
          "order_id" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "order_id"
            ),
          "meter_number" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "meter_number"
            ),
          "price" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "price"
            ),
          "payment" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "payment"
            ),
          "email" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "email"
            )
        ), true, null)
      )

      /**
       * readObject returns null without calling the lambda when the JSON value is null. Otherwise
       * GetVoucherCode.invoke reads the nested object with a reader scoped to it.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val getVoucherCode = reader.readObject<GetVoucherCode>(RESPONSE_FIELDS[0]) { reader ->
          GetVoucherCode.invoke(reader)
        }
        return Data(
          getVoucherCode = getVoucherCode
        )
      }

      /**
       * Wraps the invoke operator as a ResponseFieldMapper for callers that need a mapper object
       * rather than a function.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
      }
    }

  /**
   * Holds everything selected under getVoucherCode. Only __typename is guaranteed, and its default
   * matches the type name the server is expected to report. Every other field and every list item
   * may be null.
   */
  data class GetVoucherCode(
    val __typename: String = "GetVoucherCodeResult",
    val voucher_code: String?,
    val message: String?,
    val tokens_received: List<Tokens_received?>?,
    val total_amount: Total_amount?,
    val total_units: Double?,
    val free_units: Double?,
    val total_units_excluding_free: Double?,
    val meter_updated: Boolean?,
    val meter_number: String?,
    val token: Token?,
    val free_token: Free_token?,
    val debt_recovery: List<Debt_recovery?>?,
    val service_charges: List<Service_charge?>?
  ) {
    /**
     * Writes fields strictly by index into RESPONSE_FIELDS. Reordering that array without updating
     * both this method and invoke would write values under the wrong field names.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], voucher_code)
      writer.writeString(RESPONSE_FIELDS[2], message)
      // A null list skips the loop and the field is written as null. A null item inside the list
      // is written as a null entry, so list length and positions are kept.
      writer.writeList(RESPONSE_FIELDS[3], tokens_received) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      // Nested objects are written through their own marshaller. The safe call writes null when
      // the object is absent.
      writer.writeObject(RESPONSE_FIELDS[4], total_amount?.marshaller())
      writer.writeDouble(RESPONSE_FIELDS[5], total_units)
      writer.writeDouble(RESPONSE_FIELDS[6], free_units)
      writer.writeDouble(RESPONSE_FIELDS[7], total_units_excluding_free)
      writer.writeBoolean(RESPONSE_FIELDS[8], meter_updated)
      writer.writeString(RESPONSE_FIELDS[9], meter_number)
      writer.writeObject(RESPONSE_FIELDS[10], token?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[11], free_token?.marshaller())
      writer.writeList(RESPONSE_FIELDS[12], debt_recovery) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[13], service_charges) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Fourteen entries, one per field selected in the query. The fourth argument marks
       * nullability: false only for __typename, true for all the rest.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("voucher_code", "voucher_code", null, true, null),
        ResponseField.forString("message", "message", null, true, null),
        ResponseField.forList("tokens_received", "tokens_received", null, true, null),
        ResponseField.forObject("total_amount", "total_amount", null, true, null),
        ResponseField.forDouble("total_units", "total_units", null, true, null),
        ResponseField.forDouble("free_units", "free_units", null, true, null),
        ResponseField.forDouble("total_units_excluding_free", "total_units_excluding_free", null,
            true, null),
        ResponseField.forBoolean("meter_updated", "meter_updated", null, true, null),
        ResponseField.forString("meter_number", "meter_number", null, true, null),
        ResponseField.forObject("token", "token", null, true, null),
        ResponseField.forObject("free_token", "free_token", null, true, null),
        ResponseField.forList("debt_recovery", "debt_recovery", null, true, null),
        ResponseField.forList("service_charges", "service_charges", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GetVoucherCode {
        // __typename is declared non-optional, so a missing or null value fails here with a
        // NullPointerException and parsing of the reply stops.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val voucher_code = reader.readString(RESPONSE_FIELDS[1])
        val message = reader.readString(RESPONSE_FIELDS[2])
        // Each list element gets its own reader, and readObject turns it into a Tokens_received. A
        // null element stays null in the resulting list.
        val tokens_received = reader.readList<Tokens_received>(RESPONSE_FIELDS[3])  { reader ->
          reader.readObject<Tokens_received> { reader ->
            Tokens_received.invoke(reader)
          }
        }
        // Reads the money total as its own class. A null JSON value leaves total_amount null
        // without calling Total_amount.invoke.
        val total_amount = reader.readObject<Total_amount>(RESPONSE_FIELDS[4]) { reader ->
          Total_amount.invoke(reader)
        }
        // Numeric fields arrive as JSON numbers and are read as nullable doubles. A missing or
        // null unit count becomes null, not zero.
        val total_units = reader.readDouble(RESPONSE_FIELDS[5])
        val free_units = reader.readDouble(RESPONSE_FIELDS[6])
        val total_units_excluding_free = reader.readDouble(RESPONSE_FIELDS[7])
        val meter_updated = reader.readBoolean(RESPONSE_FIELDS[8])
        val meter_number = reader.readString(RESPONSE_FIELDS[9])
        val token = reader.readObject<Token>(RESPONSE_FIELDS[10]) { reader ->
          Token.invoke(reader)
        }
        val free_token = reader.readObject<Free_token>(RESPONSE_FIELDS[11]) { reader ->
          Free_token.invoke(reader)
        }
        val debt_recovery = reader.readList<Debt_recovery>(RESPONSE_FIELDS[12])  { reader ->
          reader.readObject<Debt_recovery> { reader ->
            Debt_recovery.invoke(reader)
          }
        }
        val service_charges = reader.readList<Service_charge>(RESPONSE_FIELDS[13])  { reader ->
          reader.readObject<Service_charge> { reader ->
            Service_charge.invoke(reader)
          }
        }
        // Builds the result from the values just read, by name, so constructor parameter order
        // does not matter here.
        return GetVoucherCode(
          __typename = __typename,
          voucher_code = voucher_code,
          message = message,
          tokens_received = tokens_received,
          total_amount = total_amount,
          total_units = total_units,
          free_units = free_units,
          total_units_excluding_free = total_units_excluding_free,
          meter_updated = meter_updated,
          meter_number = meter_number,
          token = token,
          free_token = free_token,
          debt_recovery = debt_recovery,
          service_charges = service_charges
        )
      }

      /**
       * Mapper form of invoke, used where a ResponseFieldMapper for this level is needed on its
       * own.
       */
      fun Mapper(): ResponseFieldMapper<GetVoucherCode> = ResponseFieldMapper.invoke { GetVoucherCode(it) }
      }
    }

  /**
   * One entry of tokens_received. Its fields are selected in the order token, amount, units, which
   * differs from Token's order, and RESPONSE_FIELDS follows that order.
   */
  data class Tokens_received(
    val __typename: String = "VasElectricityToken",
    val token: String?,
    val amount: Amount?,
    val units: Double?
  ) {
    /**
     * Writes the four fields in RESPONSE_FIELDS order. The nested amount is delegated to Amount's
     * marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], token)
      writer.writeObject(RESPONSE_FIELDS[2], amount?.marshaller())
      writer.writeDouble(RESPONSE_FIELDS[3], units)
    }

    companion object {
      /**
       * Index 2 is the amount object and index 3 the units, so invoke and marshaller both read and
       * write amount before units.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("token", "token", null, true, null),
        ResponseField.forObject("amount", "amount", null, true, null),
        ResponseField.forDouble("units", "units", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Tokens_received {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val token = reader.readString(RESPONSE_FIELDS[1])
        // The amount under each received token is parsed into Amount, the money class that belongs
        // to this position in the query.
        val amount = reader.readObject<Amount>(RESPONSE_FIELDS[2]) { reader ->
          Amount.invoke(reader)
        }
        val units = reader.readDouble(RESPONSE_FIELDS[3])
        return Tokens_received(
          __typename = __typename,
          token = token,
          amount = amount,
          units = units
        )
      }

      fun Mapper(): ResponseFieldMapper<Tokens_received> = ResponseFieldMapper.invoke { Tokens_received(it) }
      }
    }

  /**
   * Money value under a received token: a currency enum and a nullable numeric value. The same
   * shape is repeated as a separate class for each place money is selected in the query.
   */
  data class Amount(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum is written back as its raw string, the same form it was read in. A null currency
      // writes null.
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      /**
       * Currency is declared with forEnum, but it is read and written as a string and converted to
       * CurrencyEnum only in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Amount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currency = reader.readString(RESPONSE_FIELDS[1])
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        // A null currency string stays null. Otherwise the string is converted through
        // CurrencyEnum.safeValueOf.
        return Amount(
          __typename = __typename,
          currency = currency?.let { CurrencyEnum.safeValueOf(it) },
          value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Amount> = ResponseFieldMapper.invoke { Amount(it) }
      }
    }

  /**
   * Money total for the whole voucher, read from total_amount. It has the same three fields and
   * the same conversion as Amount.
   */
  data class Total_amount(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Reads __typename, currency and value in that order, matching the indices used by the
       * marshaller above.
       */
      operator fun invoke(reader: ResponseReader): Total_amount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currency = reader.readString(RESPONSE_FIELDS[1])
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        return Total_amount(
          __typename = __typename,
          currency = currency?.let { CurrencyEnum.safeValueOf(it) },
          value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Total_amount> = ResponseFieldMapper.invoke { Total_amount(it) }
      }
    }

  /**
   * The main token of the voucher. Its fields are selected in the order token, units, amount, so
   * units sits at index 2 and amount at index 3.
   */
  data class Token(
    val __typename: String = "VasElectricityToken",
    val token: String?,
    val units: Double?,
    val amount: Amount1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], token)
      writer.writeDouble(RESPONSE_FIELDS[2], units)
      writer.writeObject(RESPONSE_FIELDS[3], amount?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("token", "token", null, true, null),
        ResponseField.forDouble("units", "units", null, true, null),
        ResponseField.forObject("amount", "amount", null, true, null)
      )

      /**
       * Reads the nested amount last, through Amount1, to match its last position in
       * RESPONSE_FIELDS.
       */
      operator fun invoke(reader: ResponseReader): Token {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val token = reader.readString(RESPONSE_FIELDS[1])
        val units = reader.readDouble(RESPONSE_FIELDS[2])
        val amount = reader.readObject<Amount1>(RESPONSE_FIELDS[3]) { reader ->
          Amount1.invoke(reader)
        }
        return Token(
          __typename = __typename,
          token = token,
          units = units,
          amount = amount
        )
      }

      fun Mapper(): ResponseFieldMapper<Token> = ResponseFieldMapper.invoke { Token(it) }
      }
    }

  /**
   * Money value under the main token, with the same fields and conversion as the other money
   * classes.
   */
  data class Amount1(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Amount1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currency = reader.readString(RESPONSE_FIELDS[1])
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        return Amount1(
          __typename = __typename,
          currency = currency?.let { CurrencyEnum.safeValueOf(it) },
          value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Amount1> = ResponseFieldMapper.invoke { Amount1(it) }
      }
    }

  /**
   * The free token. It has the same fields and order as Token, but its amount is parsed through
   * Amount2.
   */
  data class Free_token(
    val __typename: String = "VasElectricityToken",
    val token: String?,
    val units: Double?,
    val amount: Amount2?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], token)
      writer.writeDouble(RESPONSE_FIELDS[2], units)
      writer.writeObject(RESPONSE_FIELDS[3], amount?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("token", "token", null, true, null),
        ResponseField.forDouble("units", "units", null, true, null),
        ResponseField.forObject("amount", "amount", null, true, null)
      )

      /**
       * A null token string or null units are kept as null. Only __typename is forced non-null.
       */
      operator fun invoke(reader: ResponseReader): Free_token {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val token = reader.readString(RESPONSE_FIELDS[1])
        val units = reader.readDouble(RESPONSE_FIELDS[2])
        val amount = reader.readObject<Amount2>(RESPONSE_FIELDS[3]) { reader ->
          Amount2.invoke(reader)
        }
        return Free_token(
          __typename = __typename,
          token = token,
          units = units,
          amount = amount
        )
      }

      fun Mapper(): ResponseFieldMapper<Free_token> = ResponseFieldMapper.invoke { Free_token(it) }
      }
    }

  /**
   * Money value under the free token.
   */
  data class Amount2(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Amount2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currency = reader.readString(RESPONSE_FIELDS[1])
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        return Amount2(
          __typename = __typename,
          currency = currency?.let { CurrencyEnum.safeValueOf(it) },
          value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Amount2> = ResponseFieldMapper.invoke { Amount2(it) }
      }
    }

  /**
   * One debt recovery entry, with two separate money objects, amount and balance, plus an optional
   * description.
   */
  data class Debt_recovery(
    val __typename: String = "ElectricityDebtRecoveryCharges",
    val amount: Amount3?,
    val balance: Balance?,
    val description: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], amount?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], balance?.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], description)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("amount", "amount", null, true, null),
        ResponseField.forObject("balance", "balance", null, true, null),
        ResponseField.forString("description", "description", null, true, null)
      )

      /**
       * Reads amount through Amount3 and balance through Balance, each only when its JSON value is
       * non-null.
       */
      operator fun invoke(reader: ResponseReader): Debt_recovery {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readObject<Amount3>(RESPONSE_FIELDS[1]) { reader ->
          Amount3.invoke(reader)
        }
        val balance = reader.readObject<Balance>(RESPONSE_FIELDS[2]) { reader ->
          Balance.invoke(reader)
        }
        val description = reader.readString(RESPONSE_FIELDS[3])
        return Debt_recovery(
          __typename = __typename,
          amount = amount,
          balance = balance,
          description = description
        )
      }

      fun Mapper(): ResponseFieldMapper<Debt_recovery> = ResponseFieldMapper.invoke { Debt_recovery(it) }
      }
    }

  /**
   * Money value of a debt recovery amount.
   */
  data class Amount3(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Amount3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currency = reader.readString(RESPONSE_FIELDS[1])
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        return Amount3(
          __typename = __typename,
          currency = currency?.let { CurrencyEnum.safeValueOf(it) },
          value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Amount3> = ResponseFieldMapper.invoke { Amount3(it) }
      }
    }

  /**
   * Remaining balance on a debt recovery entry, with the same three fields as the other money
   * classes.
   */
  data class Balance(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Balance {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currency = reader.readString(RESPONSE_FIELDS[1])
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        return Balance(
          __typename = __typename,
          currency = currency?.let { CurrencyEnum.safeValueOf(it) },
          value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Balance> = ResponseFieldMapper.invoke { Balance(it) }
      }
    }

  /**
   * One service charge entry: a money amount and an optional description.
   */
  data class Service_charge(
    val __typename: String = "ElectricityServiceCharges",
    val amount: Amount4?,
    val description: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], amount?.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], description)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("amount", "amount", null, true, null),
        ResponseField.forString("description", "description", null, true, null)
      )

      /**
       * Reads the amount object before the description, matching indices 1 and 2 of
       * RESPONSE_FIELDS.
       */
      operator fun invoke(reader: ResponseReader): Service_charge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readObject<Amount4>(RESPONSE_FIELDS[1]) { reader ->
          Amount4.invoke(reader)
        }
        val description = reader.readString(RESPONSE_FIELDS[2])
        return Service_charge(
          __typename = __typename,
          amount = amount,
          description = description
        )
      }

      fun Mapper(): ResponseFieldMapper<Service_charge> = ResponseFieldMapper.invoke { Service_charge(it) }
      }
    }

  /**
   * Money value of a service charge.
   */
  data class Amount4(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Amount4 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currency = reader.readString(RESPONSE_FIELDS[1])
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        return Amount4(
          __typename = __typename,
          currency = currency?.let { CurrencyEnum.safeValueOf(it) },
          value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Amount4> = ResponseFieldMapper.invoke { Amount4(it) }
      }
    }
  /**
   * Constants shared by every instance of the query. operationId, queryDocument and name all read
   * from here.
   */
  companion object {
    /**
     * Returned by operationId() and passed along to OperationRequestBodyComposer with the rest of
     * the query.
     */
    const val OPERATION_ID: String =
        "7ab89e67da0a7a142c2a545c51f9329efcdf73ff3e60eb358ee0074e0812bf0f"

    /**
     * `${'$'}` inserts a literal dollar sign, because a bare $ would start a Kotlin string
     * template. trimMargin removes each leading "|", and QueryDocumentMinifier.minify shortens the
     * text's whitespace. Each field selected here must have a matching RESPONSE_FIELDS entry,
     * reader and writer in the class for that level, or its value never reaches the Kotlin
     * objects.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query FetchVoucherCodeForElectricity(${'$'}order_id: String!, ${'$'}meter_number: String, ${'$'}price: Float, ${'$'}email: String, ${'$'}payment: String) {
          |  getVoucherCode(order_id: ${'$'}order_id, meter_number: ${'$'}meter_number, price: ${'$'}price, payment: ${'$'}payment, email: ${'$'}email) {
          |    __typename
          |    voucher_code
          |    message
          |    tokens_received {
          |      __typename
          |      token
          |      amount {
          |        __typename
          |        currency
          |        value
          |      }
          |      units
          |    }
          |    total_amount {
          |      __typename
          |      currency
          |      value
          |    }
          |    total_units
          |    free_units
          |    total_units_excluding_free
          |    meter_updated
          |    meter_number
          |    token {
          |      __typename
          |      token
          |      units
          |      amount {
          |        __typename
          |        currency
          |        value
          |      }
          |    }
          |    free_token {
          |      __typename
          |      token
          |      units
          |      amount {
          |        __typename
          |        currency
          |        value
          |      }
          |    }
          |    debt_recovery {
          |      __typename
          |      amount {
          |        __typename
          |        currency
          |        value
          |      }
          |      balance {
          |        __typename
          |        currency
          |        value
          |      }
          |      description
          |    }
          |    service_charges {
          |      __typename
          |      amount {
          |        __typename
          |        currency
          |        value
          |      }
          |      description
          |    }
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Returns the same name that follows the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchVoucherCodeForElectricity"
    }
  }
  }
