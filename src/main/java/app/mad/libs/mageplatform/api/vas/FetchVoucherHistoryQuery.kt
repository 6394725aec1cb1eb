package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import app.mad.libs.mageplatform.api.type.VasOrderInput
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class FetchVoucherHistoryQuery(
  val input: Input<VasOrderInput> = Input.absent()
) : Query<FetchVoucherHistoryQuery.Data, FetchVoucherHistoryQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  /**
   * Data serves as both the raw and the wrapped result type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Equality and hashing look only at input, so two queries built with equal inputs count as the
   * same request.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FetchVoucherHistoryQuery) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  /**
   * Kept out of Java serialization, so a deserialized copy of this query has no variables object
   * and variables() returns null. The query's state lives only in input.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // An absent input leaves the "input" key out of the map entirely. Input.optional(null) still
      // adds the key with a null value, so the server can tell "not sent" from "sent as null".
      if (input.defined) {
        put("input", input.value)
      }
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (input.defined) {
        writer.writeObject("input", input.value?.marshaller())
      }
    }
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so both parse paths share the BufferedSource parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full document text and never uses persisted-query ids. Only the three-argument
   * overload lets the caller change that.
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
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  data class Amount(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    // Writes fields in RESPONSE_FIELDS order. Index 1 writes the enum's rawValue, so a null
    // currency writes null.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], value)
    }

    companion object {
      /**
       * The index order (typename, currency, value) is shared by marshaller and invoke. Reordering
       * this array without updating both mismatches the fields. Only __typename is declared
       * non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
        )

      /**
       * The !! on __typename throws if the response omits it. A null currency or value passes
       * through as null, and a present currency string goes through CurrencyEnum.safeValueOf.
       */
      operator fun invoke(reader: ResponseReader): Amount = reader.run {
        Amount(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) },
          value = reader.readDouble(RESPONSE_FIELDS[2])
        )
      }

        fun Mapper(): ResponseFieldMapper<Amount> = ResponseFieldMapper.invoke { Amount(it) }
    }
  }

  /**
   * Same shape and field rules as Amount, kept as its own type for a different place in the
   * response. Changes to one are not applied to the other.
   */
  data class Amount1(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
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
       * Same rules as Amount.invoke: __typename is required through !!, and currency and value may
       * be null.
       */
      operator fun invoke(reader: ResponseReader): Amount1 = reader.run {
        Amount1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) },
          value = reader.readDouble(RESPONSE_FIELDS[2])
        )
      }

      fun Mapper(): ResponseFieldMapper<Amount1> = ResponseFieldMapper.invoke { Amount1(it) }
    }
  }

  companion object {
    /**
     * Identifies this exact document when queries are sent by id instead of text. It must change
     * whenever QUERY_DOCUMENT changes, or the server resolves a different query.
     */
    const val OPERATION_ID: String =
        "51a1c9378b014d048633b27437e5a059714bdeffe94fe05454924fcdf4a139bb"

    /**
     * Minified once, when the companion is initialized. The selection set must match the fields
     * that Data and its nested types read, or parsing meets unexpected or missing fields.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query FetchVoucherHistory(\$input: VasOrderInput) {\n" +
          "  vasProductOrders(input: \$input) {\n" +
          "    __typename\n" +
          "    total_orders\n" +
          "    orders {\n" +
          "      __typename\n" +
          "      total_excluding_vat {\n" +
          "        __typename\n" +
          "        currency\n" +
          "        value\n" +
          "      }\n" +
          "      total_including_vat {\n" +
          "        __typename\n" +
          "        currency\n" +
          "        value\n" +
          "      }\n" +
          "      vat {\n" +
          "        __typename\n" +
          "        currency\n" +
          "        value\n" +
          "      }\n" +
          "      utility {\n" +
          "        __typename\n" +
          "        utility_name\n" +
          "        vat_number\n" +
          "      }\n" +
          "      order_number\n" +
          "      order_date\n" +
          "      order_status\n" +
          "      amount {\n" +
          "        __typename\n" +
          "        currency\n" +
          "        value\n" +
          "      }\n" +
          "      name\n" +
          "      sku\n" +
          "      type\n" +
          "      voucher_option\n" +
          "      voucher_code\n" +
          "      voucher_status\n" +
          "      customer\n" +
          "      meter_number\n" +
          "      email\n" +
          "      voucher_image\n" +
          "      tokens_received {\n" +
          "        __typename\n" +
          "        token\n" +
          "        amount {\n" +
          "          __typename\n" +
          "          currency\n" +
          "          value\n" +
          "        }\n" +
          "        receipt_no\n" +
          "        total_excluding_vat {\n" +
          "          __typename\n" +
          "          currency\n" +
          "          value\n" +
          "        }\n" +
          "        total_including_vat {\n" +
          "          __typename\n" +
          "          currency\n" +
          "          value\n" +
          "        }\n" +
          "        vat {\n" +
          "          __typename\n" +
          "          currency\n" +
          "          value\n" +
          "        }\n" +
          "        units\n" +
          "      }\n" +
          "      total_amount {\n" +
          "        __typename\n" +
          "        currency\n" +
          "        value\n" +
          "      }\n" +
          "      total_units\n" +
          "      free_units\n" +
          "      total_units_excluding_free\n" +
          "      meter_updated\n" +
          "      meter_number\n" +
          "      token {\n" +
          "        __typename\n" +
          "        token\n" +
          "        units\n" +
          "        amount {\n" +
          "          __typename\n" +
          "          currency\n" +
          "          value\n" +
          "        }\n" +
          "      }\n" +
          "      free_token {\n" +
          "        __typename\n" +
          "        token\n" +
          "        units\n" +
          "        amount {\n" +
          "          __typename\n" +
          "          currency\n" +
          "          value\n" +
          "        }\n" +
          "      }\n" +
          "      debt_recovery {\n" +
          "        __typename\n" +
          "        amount {\n" +
          "          __typename\n" +
          "          currency\n" +
          "          value\n" +
          "        }\n" +
          "        balance {\n" +
          "          __typename\n" +
          "          currency\n" +
          "          value\n" +
          "        }\n" +
          "        description\n" +
          "      }\n" +
          "      service_charges {\n" +
          "        __typename\n" +
          "        amount {\n" +
          "          __typename\n" +
          "          currency\n" +
          "          value\n" +
          "        }\n" +
          "        description\n" +
          "      }\n" +
          "    }\n" +
          "  }\n" +
          "}")

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must equal the operation name declared in QUERY_DOCUMENT ("FetchVoucherHistory").
      override fun name() = "FetchVoucherHistory"
    }
  }
}
