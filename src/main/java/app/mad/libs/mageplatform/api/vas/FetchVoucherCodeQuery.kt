/*
 * Defines a single GraphQL query that asks for the voucher result of one order by its order_id,
 * and the typed model that holds the answer. The library gets the query text, the operation name
 * and the variables from the query object, and sends them in a request body built by
 * OperationRequestBodyComposer. The response goes through SimpleOperationResponseParser, which
 * calls responseFieldMapper. Data.invoke then builds each nested class through its own invoke,
 * reading fields by the descriptors in its private RESPONSE_FIELDS array. Each class also has a
 * marshaller that writes its values back out through the same descriptors. The selection set in
 * QUERY_DOCUMENT, the RESPONSE_FIELDS arrays and the constructor parameters must stay in step with
 * each other.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.type.CurrencyEnum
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Because this is a data class, equals, hashCode and copy use only order_id, so two queries for
 * the same order compare equal. The query text, the id and the name are shared constants in the
 * companion object.
 */
data class FetchVoucherCodeQuery(
  val order_id: String
) : Query<FetchVoucherCodeQuery.Data, FetchVoucherCodeQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call, so callers that change it do not affect the query. For
    // order_id "A1" the result is {"order_id": "A1"}.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["order_id"] = order_id
    }

    // Writes the single variable with the same key that the query document declares as $order_id:
    // String!. Renaming either side alone breaks variable binding.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("order_id", this@FetchVoucherCodeQuery.order_id)
    }
  }

  /**
   * Returns the minified text, not the readable multi-line form, so the request carries the
   * compact document.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser hands the root ResponseReader to this mapper, and Data.invoke builds the whole
   * object tree from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * The other parse overloads all end here, so any change to response parsing only needs to be
   * made in this one method.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer, which is a BufferedSource, and then uses the
   * source-based overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without adapters use ScalarTypeAdapters.DEFAULT. This query has no custom scalar
   * types, only strings, doubles, booleans and an enum.
   */
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the fixed settings autoPersistQueries = false and withQueryDocument = true, so the body
   * carries the full query text together with the variables.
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
   * The only overload that lets the caller choose the persisted-query and document-inclusion
   * settings. The other two pass the fixed values shown above.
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
   * Returns the constant id string defined in the companion object. It stays the same for every
   * instance, whatever the order_id.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The wrapped result type is Data itself, so the parsed data is returned unchanged, including
   * when it is null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the response. getVoucherCode is nullable because its descriptor is declared optional,
   * so a response with a null or absent field still parses into Data(null).
   */
  data class Data(
    val getVoucherCode: GetVoucherCode?
  ) : Operation.Data {
    /**
     * When getVoucherCode is null, null is passed as the marshaller, so the field is written as
     * null instead of being skipped.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], getVoucherCode?.marshaller())
    }

    companion object {
      /**
       * The argument map ties the field's order_id argument to the operation variable of the same
       * name. The library can then resolve the argument from variables() at read time, matching
       * getVoucherCode(order_id: $order_id) in the document.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject(
          "getVoucherCode",
          "getVoucherCode",
          mapOf<String, Any>(
            "order_id" to mapOf(
              "kind" to "Variable",
              "variableName" to "order_id"
            )
          ),
          true,
          null
        )
      )

      /**
       * Reads the single root field and delegates its body to GetVoucherCode.invoke. readObject is
       * given the nested reader scoped to that object.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val getVoucherCode: GetVoucherCode? = readObject<GetVoucherCode>(RESPONSE_FIELDS[0]) {
            reader ->
          GetVoucherCode(reader)
        }

        Data(
          getVoucherCode = getVoucherCode
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper, for callers that need a mapper object instead of
       * the operator call.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds the fields selected under getVoucherCode. Every field except __typename is nullable, so
   * a partial server answer still builds. The default __typename only applies when the class is
   * built by hand, because invoke always passes the value it read.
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
     * Each write pairs a property with the descriptor at the same index that invoke reads.
     * Reordering RESPONSE_FIELDS means changing both methods together.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], voucher_code)
      writer.writeString(RESPONSE_FIELDS[2], message)
      // Null list items are passed to writeObject as a null marshaller, so a list such as [null,
      // token] keeps its length of two and its positions. A null list is written through writeList
      // with null as the value.
      writer.writeList(RESPONSE_FIELDS[3], tokens_received) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }

      writer.writeObject(RESPONSE_FIELDS[4], total_amount?.marshaller())
      writer.writeDouble(RESPONSE_FIELDS[5], total_units)
      writer.writeDouble(RESPONSE_FIELDS[6], free_units)
      writer.writeDouble(RESPONSE_FIELDS[7], total_units_excluding_free)
      writer.writeBoolean(RESPONSE_FIELDS[8], meter_updated)
      writer.writeString(RESPONSE_FIELDS[9], meter_number)
      writer.writeObject(RESPONSE_FIELDS[10], token?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[11], free_token?.marshaller())
      writer.writeList(RESPONSE_FIELDS[12], debt_recovery) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }

      writer.writeList(RESPONSE_FIELDS[13], service_charges) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      /**
       * Index 0, __typename, is the only descriptor declared non-optional. The others are
       * optional, which matches the nullable properties they fill.
       */
      private val RESPONSE_FIELDS = arrayOf(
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

      /**
       * Reads all fourteen fields by descriptor and builds the object in one step. A nested object
       * or list is parsed only when present; otherwise its property is null.
       */
      operator fun invoke(reader: ResponseReader): GetVoucherCode = reader.run {
        // The !! turns an absent __typename into a KotlinNullPointerException, so parsing fails
        // instead of building an object without a type name. The query requests __typename at
        // every level for this reason.
        val __typename: String = readString(RESPONSE_FIELDS[0])!!
        val voucher_code: String? = readString(RESPONSE_FIELDS[1])
        val message: String? = readString(RESPONSE_FIELDS[2])
        // The outer lambda gets one list-item reader per element, and readObject parses that
        // element through Tokens_received.invoke. A JSON null element stays a null entry in the
        // list.
        val tokens_received: List<Tokens_received?>? =
            readList<Tokens_received>(RESPONSE_FIELDS[3]) {
          it.readObject<Tokens_received> { reader ->
            Tokens_received(reader)
          }
        }

        // Total_amount is parsed by its own invoke, with its own descriptors, using the reader
        // scoped to this nested object.
        val total_amount: Total_amount? = readObject<Total_amount>(RESPONSE_FIELDS[4]) {
            reader ->
          Total_amount(reader)
        }

        // The unit counts are read as nullable Doubles, with no defaults, so an absent value stays
        // null instead of becoming 0.0.
        val total_units: Double? = readDouble(RESPONSE_FIELDS[5])
        val free_units: Double? = readDouble(RESPONSE_FIELDS[6])
        val total_units_excluding_free: Double? = readDouble(RESPONSE_FIELDS[7])
        val meter_updated: Boolean? = readBoolean(RESPONSE_FIELDS[8])
        val meter_number: String? = readString(RESPONSE_FIELDS[9])
        val token: Token? = readObject<Token>(RESPONSE_FIELDS[10]) {
            reader ->
          Token(reader)
        }

        val free_token: Free_token? = readObject<Free_token>(RESPONSE_FIELDS[11]) { reader ->
          Free_token(reader)
        }

        val debt_recovery: List<Debt_recovery?>? =
            readList<Debt_recovery>(RESPONSE_FIELDS[12]) {
          it.readObject<Debt_recovery> { reader ->
            Debt_recovery(reader)
          }
        }

        val service_charges: List<Service_charge?>? =
            readList<Service_charge>(RESPONSE_FIELDS[13]) {
          it.readObject<Service_charge> { reader ->
            Service_charge(reader)
          }
        }

        // Named arguments keep each value on the matching property, even though several
        // neighbouring fields share a type.
        GetVoucherCode(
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

      fun Mapper(): ResponseFieldMapper<GetVoucherCode> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One element of tokens_received. Its fields match Token, but their order differs: here amount
   * comes before units, in both the descriptors and the query. The two classes are therefore not
   * interchangeable.
   */
  data class Tokens_received(
    val __typename: String = "VasElectricityToken",
    val token: String?,
    val amount: Amount?,
    val units: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], token)
      writer.writeObject(RESPONSE_FIELDS[2], amount?.marshaller())
      writer.writeDouble(RESPONSE_FIELDS[3], units)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("token", "token", null, true, null),
        ResponseField.forObject("amount", "amount", null, true, null),
        ResponseField.forDouble("units", "units", null, true, null)
      )

      /**
       * Reads the four fields in descriptor order. For an element {"__typename":
       * "VasElectricityToken", "token": null, "units": 3.5} the result has a null token, a null
       * amount and units 3.5.
       */
      operator fun invoke(reader: ResponseReader): Tokens_received = reader.run {
        val __typename: String = readString(RESPONSE_FIELDS[0])!!
        val token: String? = readString(RESPONSE_FIELDS[1])
        val amount: Amount? = readObject<Amount>(RESPONSE_FIELDS[2]) {
            reader ->
          Amount(reader)
        }

        val units: Double? = readDouble(RESPONSE_FIELDS[3])

        Tokens_received(
          __typename = __typename,
          token = token,
          amount = amount,
          units = units
        )
        }

      fun Mapper(): ResponseFieldMapper<Tokens_received> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Money value nested in Tokens_received. Amount, Amount1 to Amount4, Total_amount and Balance
   * all have the same three fields, but each is a separate type with its own descriptors, so a
   * value of one cannot be passed where another is expected.
   */
  data class Amount(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes the enum through its rawValue string. A null currency writes null. The descriptor
      // is an enum field, but the value goes through writeString.
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Amount = reader.run {
        val __typename: String = readString(RESPONSE_FIELDS[0])!!
        // The currency arrives as a plain string and is converted by
        // CurrencyEnum.Companion.safeValueOf. When the field is absent or null, the ?.let skips
        // the conversion and the currency stays null.
        val currency: CurrencyEnum? = readString(RESPONSE_FIELDS[1])?.let {
          CurrencyEnum.Companion.safeValueOf(it) }
        val value: Double? = readDouble(RESPONSE_FIELDS[2])

        Amount(
          __typename = __typename,
          currency = currency,
          value = value
        )
        }

      fun Mapper(): ResponseFieldMapper<Amount> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Single token object under getVoucherCode. Its descriptor order is __typename, token, units,
   * amount, and the marshaller and invoke both use those same indices.
   */
  data class Token(
    val __typename: String = "VasElectricityToken",
    val token: String?,
    val units: Double?,
    val amount: Amount1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], token)
      writer.writeDouble(RESPONSE_FIELDS[2], units)
      writer.writeObject(RESPONSE_FIELDS[3], amount?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("token", "token", null, true, null),
        ResponseField.forDouble("units", "units", null, true, null),
        ResponseField.forObject("amount", "amount", null, true, null)
      )

      /**
       * Builds the nested Amount1 only when the amount object is present. The outer token still
       * parses when amount is null.
       */
      operator fun invoke(reader: ResponseReader): Token = reader.run {
        val __typename: String = readString(RESPONSE_FIELDS[0])!!
        val token: String? = readString(RESPONSE_FIELDS[1])
        val units: Double? = readDouble(RESPONSE_FIELDS[2])
        val amount: Amount1? = readObject<Amount1>(RESPONSE_FIELDS[3]) {
            reader ->
          Amount1(reader)
        }

        Token(
          __typename = __typename,
          token = token,
          units = units,
          amount = amount
        )
        }

      fun Mapper(): ResponseFieldMapper<Token> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Money value nested in Token. It follows the same read and write rules as Amount: a non-null
   * __typename, and a currency converted from its raw string.
   */
  data class Amount1(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Amount1 = reader.run {
        val __typename: String = readString(RESPONSE_FIELDS[0])!!
        val currency: CurrencyEnum? = readString(RESPONSE_FIELDS[1])?.let {
          CurrencyEnum.Companion.safeValueOf(it) }
        val value: Double? = readDouble(RESPONSE_FIELDS[2])

        Amount1(
          __typename = __typename,
          currency = currency,
          value = value
        )
        }

      fun Mapper(): ResponseFieldMapper<Amount1> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The free_token object has the same shape and field order as Token, with Amount2 as its money
   * type.
   */
  data class Free_token(
    val __typename: String = "VasElectricityToken",
    val token: String?,
    val units: Double?,
    val amount: Amount2?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], token)
      writer.writeDouble(RESPONSE_FIELDS[2], units)
      writer.writeObject(RESPONSE_FIELDS[3], amount?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("token", "token", null, true, null),
        ResponseField.forDouble("units", "units", null, true, null),
        ResponseField.forObject("amount", "amount", null, true, null)
      )

      /**
       * An absent free_token never reaches this method, because the parent readObject returns null
       * for it. This method only runs on a present object, which must contain __typename.
       */
      operator fun invoke(reader: ResponseReader): Free_token = reader.run {
        val __typename: String = readString(RESPONSE_FIELDS[0])!!
        val token: String? = readString(RESPONSE_FIELDS[1])
        val units: Double? = readDouble(RESPONSE_FIELDS[2])
        val amount: Amount2? = readObject<Amount2>(RESPONSE_FIELDS[3]) {
            reader ->
          Amount2(reader)
        }

        Free_token(
          __typename = __typename,
          token = token,
          units = units,
          amount = amount
        )
        }

      fun Mapper(): ResponseFieldMapper<Free_token> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Money value nested in Free_token, with the same three-field layout as the other money classes.
   */
  data class Amount2(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Parsing matches the other money types: __typename is required, and currency and value may
       * each be null on their own.
       */
      operator fun invoke(reader: ResponseReader): Amount2 = reader.run {
        val __typename: String = readString(RESPONSE_FIELDS[0])!!
        val currency: CurrencyEnum? = readString(RESPONSE_FIELDS[1])?.let {
          CurrencyEnum.Companion.safeValueOf(it) }
        val value: Double? = readDouble(RESPONSE_FIELDS[2])

        Amount2(
          __typename = __typename,
          currency = currency,
          value = value
        )
        }

      fun Mapper(): ResponseFieldMapper<Amount2> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Top-level total money under getVoucherCode. Like the other money types, it is read from a
   * string currency and a Double value.
   */
  data class Total_amount(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * For {"__typename": "Money", "currency": null, "value": 12.5} this gives
       * Total_amount("Money", null, 12.5).
       */
      operator fun invoke(reader: ResponseReader): Total_amount = reader.run {
        val __typename: String = readString(RESPONSE_FIELDS[0])!!
        val currency: CurrencyEnum? = readString(RESPONSE_FIELDS[1])?.let {
          CurrencyEnum.Companion.safeValueOf(it) }
        val value: Double? = readDouble(RESPONSE_FIELDS[2])

        Total_amount(
          __typename = __typename,
          currency = currency,
          value = value
        )
        }

      fun Mapper(): ResponseFieldMapper<Total_amount> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One entry of the debt_recovery list. Each entry carries two separate money objects, amount and
   * balance, plus a description.
   */
  data class Debt_recovery(
    val __typename: String = "ElectricityDebtRecoveryCharges",
    val amount: Amount3?,
    val balance: Balance?,
    val description: String?
  ) {
    /**
     * The two money objects go through their own marshallers. Either one may be null without
     * affecting the other.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], amount?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], balance?.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], description)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("amount", "amount", null, true, null),
        ResponseField.forObject("balance", "balance", null, true, null),
        ResponseField.forString("description", "description", null, true, null)
      )

      /**
       * amount and balance are read separately, through Amount3 and Balance, with readers scoped
       * to each sub-object.
       */
      operator fun invoke(reader: ResponseReader): Debt_recovery = reader.run {
        val __typename: String = readString(RESPONSE_FIELDS[0])!!
        val amount: Amount3? = readObject<Amount3>(RESPONSE_FIELDS[1]) {
            reader ->
          Amount3(reader)
        }

        val balance: Balance? = readObject<Balance>(RESPONSE_FIELDS[2]) {
            reader ->
          Balance(reader)
        }

        val description: String? = readString(RESPONSE_FIELDS[3])

        Debt_recovery(
          __typename = __typename,
          amount = amount,
          balance = balance,
          description = description
        )
        }

      fun Mapper(): ResponseFieldMapper<Debt_recovery> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Money type for the amount of a debt recovery entry.
   */
  data class Amount3(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Follows the same pattern as the other money readers. Only a missing __typename makes this
       * method fail.
       */
      operator fun invoke(reader: ResponseReader): Amount3 = reader.run {
        val __typename: String = readString(RESPONSE_FIELDS[0])!!
        val currency: CurrencyEnum? = readString(RESPONSE_FIELDS[1])?.let {
          CurrencyEnum.Companion.safeValueOf(it) }
        val value: Double? = readDouble(RESPONSE_FIELDS[2])

        Amount3(
          __typename = __typename,
          currency = currency,
          value = value
        )
        }

      fun Mapper(): ResponseFieldMapper<Amount3> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Money type for the balance of a debt recovery entry. It is separate from Amount3 even though
   * the fields are the same.
   */
  data class Balance(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Balance is read with its own descriptor array. Changing this array does not affect
       * Amount3.
       */
      operator fun invoke(reader: ResponseReader): Balance = reader.run {
        val __typename: String = readString(RESPONSE_FIELDS[0])!!
        val currency: CurrencyEnum? = readString(RESPONSE_FIELDS[1])?.let {
          CurrencyEnum.Companion.safeValueOf(it) }
        val value: Double? = readDouble(RESPONSE_FIELDS[2])

        Balance(
          __typename = __typename,
          currency = currency,
          value = value
        )
        }

      fun Mapper(): ResponseFieldMapper<Balance> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One entry of the service_charges list: a money amount and a description.
   */
  data class Service_charge(
    val __typename: String = "ElectricityServiceCharges",
    val amount: Amount4?,
    val description: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], amount?.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], description)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("amount", "amount", null, true, null),
        ResponseField.forString("description", "description", null, true, null)
      )

      /**
       * Reads the optional amount through Amount4 and the description as a nullable string.
       */
      operator fun invoke(reader: ResponseReader): Service_charge = reader.run {
        val __typename: String = readString(RESPONSE_FIELDS[0])!!
        val amount: Amount4? = readObject<Amount4>(RESPONSE_FIELDS[1]) {
            reader ->
          Amount4(reader)
        }

        val description: String? = readString(RESPONSE_FIELDS[2])

        Service_charge(
          __typename = __typename,
          amount = amount,
          description = description
        )
        }

      fun Mapper(): ResponseFieldMapper<Service_charge> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Money type for a service charge amount.
   */
  data class Amount4(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * This is the last money reader and follows the same rules. A non-null currency string is
       * passed to safeValueOf; the value stays a nullable Double.
       */
      operator fun invoke(reader: ResponseReader): Amount4 = reader.run {
        val __typename: String = readString(RESPONSE_FIELDS[0])!!
        val currency: CurrencyEnum? = readString(RESPONSE_FIELDS[1])?.let {
          CurrencyEnum.Companion.safeValueOf(it) }
        val value: Double? = readDouble(RESPONSE_FIELDS[2])

        Amount4(
          __typename = __typename,
          currency = currency,
          value = value
        )
        }

      fun Mapper(): ResponseFieldMapper<Amount4> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Constants shared by all instances. They are exposed to the library through operationId(),
   * queryDocument() and name().
   */
  companion object {
    /**
     * Fixed id returned from operationId(). It does not depend on the variables.
     */
    const val OPERATION_ID: String =
        "6d4b0160879640b2ccc13c8778091885cb0697e7149f7ccf0662e2cbb67d88aa"

    /**
     * Inside the raw string, ${'$'} produces a literal dollar sign, which a raw string has no
     * other way to write. trimMargin removes each leading "|", and minify then compacts the text.
     * The selection set must name the same fields as the RESPONSE_FIELDS arrays, including
     * __typename at every object level, because each invoke requires it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query FetchVoucherCode(${'$'}order_id: String!) {
          |  getVoucherCode(order_id: ${'$'}order_id) {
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
          |""".trimMargin()
        )

    /**
     * The name returned here matches the operation name written in QUERY_DOCUMENT, which is
     * FetchVoucherCode.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchVoucherCode"
    }
  }
}
