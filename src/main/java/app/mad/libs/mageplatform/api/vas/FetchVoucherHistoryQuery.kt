/*
 * Defines one GraphQL query that sends a single optional order-filter object as the "input"
 * variable and turns the JSON reply into a tree of immutable Kotlin data classes. The outer class
 * gives Apollo the query text, operation id, name and variables. Its parse overloads all end in
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data builds
 * VasProductOrders, which builds each Order, which in turn builds its money, token, utility and
 * charge objects, each through a companion invoke and a private RESPONSE_FIELDS array. Every
 * marshaller writes an object back out through the same array, so each class's array, invoke and
 * marshaller must agree on the same indexes.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import app.mad.libs.mageplatform.api.type.VasOrderInput
import app.mad.libs.mageplatform.api.type.VoucherTypeEnum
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The query carries only input. The default, Input.absent(), leaves the variable out of the
 * request, because valueMap and the variables marshaller both skip it unless input.defined is
 * true.
 */
data class FetchVoucherHistoryQuery(
  val input: Input<VasOrderInput> = Input.absent()
) : Query<FetchVoucherHistoryQuery.Data, FetchVoucherHistoryQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed companion constant, so every instance gives the same id whatever its input
   * holds.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The document is minified once, when the companion is initialized, and every instance returns
   * that same shared string.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the object built at construction. That object reads the input property each time
   * valueMap or marshaller runs, and since input is a val the answers never change for one query.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The returned name, FetchVoucherHistory, matches the operation name written at the head of
   * QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * This is the entry point for reading a reply. The mapper hands the reader for the top-level
   * data object to Data.invoke, which recurses through every nested type down to the Amount
   * classes.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  /**
   * The query's result type is the same Data type as the raw data, so nothing is wrapped, and a
   * null result passes through as null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FetchVoucherHistoryQuery) return false
    // Defers to Input's own equality, so whether an absent input and a defined null input compare
    // equal is decided there and not here.
    if (input != other.input) return false
    return true
  }

  /**
   * Matches equals: equal inputs give equal hashes, so queries can serve as keys in hash maps or
   * sets.
   */
  override fun hashCode(): Int = input.hashCode()

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. For example, Input.absent() gives an empty map, an input
    // holding filter x gives {"input" to x}, and a defined input whose value is null gives
    // {"input" to null}.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // Testing defined rather than value is what separates "not sent at all" from "sent as null",
      // which are two different requests.
      if (input.defined) {
        put("input", input.value)
      }
    }

    // Writes the same single variable into the request body. The nested fields of the input object
    // are written by VasOrderInput's own marshaller, which is called only when a value is present.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (input.defined) {
        // The ?. means a defined null input passes null to writeObject instead of calling
        // marshaller() on a missing object.
        writer.writeObject("input", input.value?.marshaller())
      }
    }
  }

  /**
   * This is the core parse. Every other overload ends here, and the parser builds Response<Data>
   * from this query's responseFieldMapper plus the given scalar adapters.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
  Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource by the
   * overload above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
  Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT. Every field read in this file is a String, Int, Double or
   * Boolean, and the enums are read as plain strings before conversion.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the same default adapters and goes through the ByteString-to-Buffer overload, so both
   * default forms reach the same core parser.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes the flags so the full query text is sent and automatic persisted queries are off. Only
   * the scalar adapters used for the variables come from the caller.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Uses the same fixed flags as the overload above, with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The only overload whose flags come from the caller; for example, autoPersistQueries = true
   * with withQueryDocument = false asks for a body without the text. All three overloads pass this
   * query as the operation, so the variables always come from variables().
   */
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

  /**
   * Root of the reply. Its single field is nullable because its descriptor is optional, so a null
   * vasProductOrders from the server still parses.
   */
  public data class Data(
    public val vasProductOrders: VasProductOrders?,
  ) : Operation.Data {
    // Writes the root back out through index 0. A null vasProductOrders passes a null marshaller
    // to writeObject.
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], vasProductOrders?.marshaller())
    }

    public companion object {
      // The "input" argument is bound to the operation variable of the same name
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("vasProductOrders", "vasProductOrders", mapOf<String, Any>(
          "input" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "input")), true, null)
      )

      /**
       * reader.run makes the outer reader the receiver. The lambda's own reader parameter is the
       * nested reader for the vasProductOrders object and hides the outer one inside the lambda.
       */
      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The result is a nullable VasProductOrders, matching the optional descriptor at index 0.
        val vasProductOrders = readObject<VasProductOrders>(RESPONSE_FIELDS[0]) { reader ->
          VasProductOrders(reader)
        }
        Data(
          vasProductOrders = vasProductOrders
        )
      }

      /**
       * The suppression allows the capitalized function name. The mapper it returns builds Data
       * the same way responseFieldMapper() does.
       */
      @Suppress("FunctionName")
      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
      }
    }
  }

  /**
   * Wraps the order count and the order list. The "VasVoucherDetails" default for __typename
   * applies only to instances built by hand, since invoke always passes the value read from the
   * reply.
   */
  data class VasProductOrders(
    val __typename: String = "VasVoucherDetails",
    val total_orders: Int?,
    val orders: List<Order?>?
  ) {
    /**
     * Writes by index in the same order as RESPONSE_FIELDS: 0 for the type name, 1 for
     * total_orders, 2 for orders.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The count is a nullable Int, so a missing total goes to writeInt as null instead of being
      // turned into 0.
      writer.writeInt(RESPONSE_FIELDS[1], total_orders)
      // A null list skips the forEach, so no items are written. A null entry passes null to
      // writeObject for its own slot; for example, orders = [a, null] produces two item writes,
      // the second with null.
      writer.writeList(RESPONSE_FIELDS[2], orders) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
    }

    companion object {
      /**
       * Only __typename is declared required (false); total_orders and orders are optional (true),
       * which matches their nullable Kotlin types.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("total_orders", "total_orders", null, true, null),
        ResponseField.forList("orders", "orders", null, true, null)
      )

      /**
       * Reads the three fields in index order, then builds the wrapper with positional arguments
       * that follow the constructor's order.
       */
      operator fun invoke(reader: ResponseReader): VasProductOrders {
        // The !! throws a NullPointerException when the reply has no __typename, which the
        // descriptor marks as required.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Stays null when the count is missing or null in the reply.
        val total_orders = reader.readInt(RESPONSE_FIELDS[1])
        // readList gives the lambda a reader for each element, and readObject on that reader opens
        // the element's object, which Order.invoke then reads. Both the list and its elements are
        // nullable.
        val orders = reader.readList<Order>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Order> { reader ->
            Order(reader)
          }
        }
        return VasProductOrders(__typename, total_orders, orders)
      }

      /**
       * Gives the same result as calling invoke directly, wrapped for callers that need a
       * ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<VasProductOrders> = ResponseFieldMapper { reader -> VasProductOrders(reader) }
    }
  }

  /**
   * One order record. Every field except __typename is nullable, so a reply can leave out any
   * money, token, utility, list or text part of an order without the parse failing.
   */
  data class Order(
    val __typename: String,
    val total_excluding_vat: Total_excluding_vat?,
    val total_including_vat: Total_including_vat?,
    val vat: Vat?,
    val utility: Utility?,
    val order_number: String?,
    val order_date: String?,
    val order_status: String?,
    val amount: Amount?,
    val name: String?,
    val sku: String?,
    val type: VoucherTypeEnum?,
    val voucher_option: String?,
    val voucher_code: String?,
    val voucher_status: String?,
    val customer: String?,
    val meter_number: String?,
    val email: String?,
    val voucher_image: String?,
    val tokens_received: List<Tokens_received?>?,
    val total_amount: Total_amount?,
    val total_units: Double?,
    val free_units: Double?,
    val total_units_excluding_free: Double?,
    val meter_updated: Boolean?,
    val token: Token?,
    val free_token: Free_token?,
    val debt_recovery: List<Debt_recovery?>?,
    val service_charges: List<Service_charge?>?
  ) {
    /**
     * Writes all 29 fields in index order. Nested objects go through their own marshallers via ?.,
     * so a null child writes a null object at its index.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], total_excluding_vat?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], total_including_vat?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], vat?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], utility?.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], order_number)
      writer.writeString(RESPONSE_FIELDS[6], order_date)
      writer.writeString(RESPONSE_FIELDS[7], order_status)
      writer.writeObject(RESPONSE_FIELDS[8], amount?.marshaller())
      writer.writeString(RESPONSE_FIELDS[9], this.name)
      writer.writeString(RESPONSE_FIELDS[10], sku)
      // The enum is written as its rawValue string, which is the form invoke reads back with
      // readString at index 11.
      writer.writeString(RESPONSE_FIELDS[11], type?.rawValue)
      writer.writeString(RESPONSE_FIELDS[12], voucher_option)
      writer.writeString(RESPONSE_FIELDS[13], voucher_code)
      writer.writeString(RESPONSE_FIELDS[14], voucher_status)
      writer.writeString(RESPONSE_FIELDS[15], customer)
      writer.writeString(RESPONSE_FIELDS[16], meter_number)
      writer.writeString(RESPONSE_FIELDS[17], email)
      writer.writeString(RESPONSE_FIELDS[18], voucher_image)
      // The three list fields, at indexes 19, 27 and 28, all follow one pattern: a null list
      // writes no items, and a null item writes a null object.
      writer.writeList(RESPONSE_FIELDS[19], tokens_received) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
      writer.writeObject(RESPONSE_FIELDS[20], total_amount?.marshaller())
      // Unit counts are Doubles, so fractional values such as 12.5 are written exactly as held.
      writer.writeDouble(RESPONSE_FIELDS[21], total_units)
      writer.writeDouble(RESPONSE_FIELDS[22], free_units)
      writer.writeDouble(RESPONSE_FIELDS[23], total_units_excluding_free)
      // A nullable Boolean, so null is written as-is and is kept distinct from false.
      writer.writeBoolean(RESPONSE_FIELDS[24], meter_updated)
      writer.writeObject(RESPONSE_FIELDS[25], token?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[26], free_token?.marshaller())
      writer.writeList(RESPONSE_FIELDS[27], debt_recovery) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
      writer.writeList(RESPONSE_FIELDS[28], service_charges) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
    }

    companion object {
      /**
       * Holds 29 descriptors, indexed 0 to 28. Both invoke and marshaller address them by number,
       * so adding a field in the middle means renumbering every later index in both. The type
       * field is declared with forEnum but is moved as a string.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("total_excluding_vat", "total_excluding_vat", null, true, null),
        ResponseField.forObject("total_including_vat", "total_including_vat", null, true, null),
        ResponseField.forObject("vat", "vat", null, true, null),
        ResponseField.forObject("utility", "utility", null, true, null),
        ResponseField.forString("order_number", "order_number", null, true, null),
        ResponseField.forString("order_date", "order_date", null, true, null),
        ResponseField.forString("order_status", "order_status", null, true, null),
        ResponseField.forObject("amount", "amount", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("sku", "sku", null, true, null),
        ResponseField.forEnum("type", "type", null, true, null),
        ResponseField.forString("voucher_option", "voucher_option", null, true, null),
        ResponseField.forString("voucher_code", "voucher_code", null, true, null),
        ResponseField.forString("voucher_status", "voucher_status", null, true, null),
        ResponseField.forString("customer", "customer", null, true, null),
        ResponseField.forString("meter_number", "meter_number", null, true, null),
        ResponseField.forString("email", "email", null, true, null),
        ResponseField.forString("voucher_image", "voucher_image", null, true, null),
        ResponseField.forList("tokens_received", "tokens_received", null, true, null),
        ResponseField.forObject("total_amount", "total_amount", null, true, null),
        ResponseField.forDouble("total_units", "total_units", null, true, null),
        ResponseField.forDouble("free_units", "free_units", null, true, null),
        ResponseField.forDouble("total_units_excluding_free", "total_units_excluding_free", null, true, null),
        ResponseField.forBoolean("meter_updated", "meter_updated", null, true, null),
        ResponseField.forObject("token", "token", null, true, null),
        ResponseField.forObject("free_token", "free_token", null, true, null),
        ResponseField.forList("debt_recovery", "debt_recovery", null, true, null),
        ResponseField.forList("service_charges", "service_charges", null, true, null)
      )

      /**
       * Reads each field into a local in index order, then passes them to the constructor by name,
       * so each value is tied to its property whatever order the constructor lists them in.
       */
      operator fun invoke(reader: ResponseReader): Order {
        // The !! throws if the required type name is missing, and then no Order is built at all.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val total_excluding_vat = reader.readObject<Total_excluding_vat>(RESPONSE_FIELDS[1]) { reader ->
          Total_excluding_vat(reader)
        }
        val total_including_vat = reader.readObject<Total_including_vat>(RESPONSE_FIELDS[2]) { reader ->
          Total_including_vat(reader)
        }
        val vat = reader.readObject<Vat>(RESPONSE_FIELDS[3]) { reader ->
          Vat(reader)
        }
        val utility = reader.readObject<Utility>(RESPONSE_FIELDS[4]) { reader ->
          Utility(reader)
        }
        val order_number = reader.readString(RESPONSE_FIELDS[5])
        val order_date = reader.readString(RESPONSE_FIELDS[6])
        val order_status = reader.readString(RESPONSE_FIELDS[7])
        val amount = reader.readObject<Amount>(RESPONSE_FIELDS[8]) { reader ->
          Amount(reader)
        }
        val name = reader.readString(RESPONSE_FIELDS[9])
        val sku = reader.readString(RESPONSE_FIELDS[10])
        // The enum arrives as a string and VoucherTypeEnum.safeValueOf converts it. A null or
        // missing string skips the conversion and leaves type null.
        val type = reader.readString(RESPONSE_FIELDS[11])?.let {
          VoucherTypeEnum.safeValueOf(it)
        }
        val voucher_option = reader.readString(RESPONSE_FIELDS[12])
        val voucher_code = reader.readString(RESPONSE_FIELDS[13])
        val voucher_status = reader.readString(RESPONSE_FIELDS[14])
        val customer = reader.readString(RESPONSE_FIELDS[15])
        val meter_number = reader.readString(RESPONSE_FIELDS[16])
        val email = reader.readString(RESPONSE_FIELDS[17])
        val voucher_image = reader.readString(RESPONSE_FIELDS[18])
        // Each element of tokens_received is a separate object read into Tokens_received. The list
        // and its elements may each be null.
        val tokens_received = reader.readList<Tokens_received>(RESPONSE_FIELDS[19]) { reader ->
          reader.readObject<Tokens_received>() { reader ->
            Tokens_received(reader)
          }
        }
        // total_amount has its own Total_amount class. Its fields match the other money classes,
        // but the types are distinct and can't be swapped for one another.
        val total_amount = reader.readObject<Total_amount>(RESPONSE_FIELDS[20]) { reader ->
          Total_amount(reader)
        }
        // The three unit figures are read independently and nothing here relates them. For
        // example, 120.5, 20.0 and 100.5 are kept exactly as sent.
        val total_units = reader.readDouble(RESPONSE_FIELDS[21])
        val free_units = reader.readDouble(RESPONSE_FIELDS[22])
        val total_units_excluding_free = reader.readDouble(RESPONSE_FIELDS[23])
        // Boolean? gives three states: true, false, or null when the reply omits the flag.
        val meter_updated = reader.readBoolean(RESPONSE_FIELDS[24])
        // token and free_token have the same four-field shape but are read into separate classes,
        // Token and Free_token, each with its own nested amount class.
        val token = reader.readObject<Token>(RESPONSE_FIELDS[25]) { reader ->
          Token(reader)
        }
        val free_token = reader.readObject<Free_token>(RESPONSE_FIELDS[26]) { reader ->
          Free_token(reader)
        }
        // Each debt_recovery element goes through Debt_recovery.invoke, which itself reads two
        // nested money objects.
        val debt_recovery = reader.readList<Debt_recovery>(RESPONSE_FIELDS[27]) { reader ->
          reader.readObject<Debt_recovery>() { reader ->
            Debt_recovery(reader)
          }
        }
        // Each service_charges element goes through Service_charge.invoke, which reads one nested
        // Amount5.
        val service_charges = reader.readList<Service_charge>(RESPONSE_FIELDS[28]) { reader ->
          reader.readObject<Service_charge>() { reader ->
            Service_charge(reader)
          }
        }
        // Named arguments keep the 29 locals matched to their properties; a positional call would
        // depend on the constructor's exact order.
        return Order(
          __typename = __typename,
          total_excluding_vat = total_excluding_vat,
          total_including_vat = total_including_vat,
          vat = vat,
          utility = utility,
          order_number = order_number,
          order_date = order_date,
          order_status = order_status,
          amount = amount,
          name = name,
          sku = sku,
          type = type,
          voucher_option = voucher_option,
          voucher_code = voucher_code,
          voucher_status = voucher_status,
          customer = customer,
          meter_number = meter_number,
          email = email,
          voucher_image = voucher_image,
          tokens_received = tokens_received,
          total_amount = total_amount,
          total_units = total_units,
          free_units = free_units,
          total_units_excluding_free = total_units_excluding_free,
          meter_updated = meter_updated,
          token = token,
          free_token = free_token,
          debt_recovery = debt_recovery,
          service_charges = service_charges
        )
      }

      /**
       * Gives the same result as Order.invoke, wrapped as a ResponseFieldMapper for callers that
       * need one.
       */
      fun Mapper(): ResponseFieldMapper<Order> = ResponseFieldMapper.invoke {
        Order(it)
      }
    }
  }

  /**
   * The money shape (type name, currency, value) for the order's pre-VAT total. The "Money"
   * default matters only when an instance is built by hand.
   */
  data class Total_excluding_vat(
    val __typename: String = "Money",
    /**
     * The currency associated with the money
     */
    val currency: CurrencyEnum?,
    /**
     * The monetary value
     */
    val value: Double?
  ) {
    /**
     * this@Total_excluding_vat names the enclosing instance inside the marshaller lambda, so the
     * three properties resolve to this object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Total_excluding_vat.__typename)
      // Currency goes out as its rawValue string, and a null currency is written as null.
      writer.writeString(RESPONSE_FIELDS[1], this@Total_excluding_vat.currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], this@Total_excluding_vat.value)
    }

    companion object {
      /**
       * currency is declared an enum field but is moved as a string in both directions, through
       * rawValue and safeValueOf.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Maps the reader's current data into an instance of the Total_excluding_vat
       */
      operator fun invoke(reader: ResponseReader): Total_excluding_vat {
        // The !! throws if the required type name is missing from this money object.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // CurrencyEnum.safeValueOf runs only when a string is present; a null or missing currency
        // stays null.
        val currency: CurrencyEnum? = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        // The amount is kept as a Double exactly as read, for example 115.0, or null when absent.
        val value: Double? = reader.readDouble(RESPONSE_FIELDS[2])
        return Total_excluding_vat(
          __typename = __typename,
          currency = currency,
          value = value
        )
      }

      /**
       * Gives the same result as invoke, wrapped for callers that need a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Total_excluding_vat> = ResponseFieldMapper.invoke { reader: ResponseReader ->
        Total_excluding_vat(reader)
      }
    }
  }

  /**
   * The same money shape as above, holding the order's VAT-inclusive total.
   */
  data class Total_including_vat(
    val __typename: String = "Money",
    /**
     * The currency associated with the money
     */
    val currency: CurrencyEnum?,
    /**
     * The monetary value
     */
    val value: Double?
  ) {
    /**
     * Writes the three fields through the qualified enclosing instance, in the same index order
     * the companion array declares.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Total_including_vat.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Total_including_vat.currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], this@Total_including_vat.value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Maps the reader's current data into an instance of the Total_including_vat
       */
      operator fun invoke(reader: ResponseReader): Total_including_vat {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // Follows the same currency rule: conversion happens only when a string is present,
        // otherwise the currency stays null.
        val currency: CurrencyEnum? = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val value: Double? = reader.readDouble(RESPONSE_FIELDS[2])
        // Named arguments pass the read values into the constructor, so __typename comes from the
        // reply and not from the "Money" default.
        return Total_including_vat(
          __typename = __typename,
          currency = currency,
          value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Total_including_vat> = ResponseFieldMapper.invoke { reader: ResponseReader ->
        Total_including_vat(reader)
      }
    }
  }

  /**
   * The money shape for the VAT part of the order. Nothing ties it to the two totals; 100.0
   * excluding, 115.0 including and 15.0 VAT are each stored as sent.
   */
  data class Vat(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    /**
     * Uses the lambda form of ResponseFieldMarshaller and reads the properties without
     * qualification, since the lambda sees the enclosing instance.
     */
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
       * Reads type name, currency and value in index order.
       */
      operator fun invoke(reader: ResponseReader): Vat {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        // Positional arguments depend on the constructor order __typename, currency, value, so
        // reordering the properties would swap values silently.
        return Vat(__typename, currency, value)
      }

      fun Mapper(): ResponseFieldMapper<Vat> = ResponseFieldMapper { reader -> Vat(reader) }
    }
  }

  /**
   * Utility details on an order: a type name with default "ElectricityUtilityInfo" and two
   * nullable strings.
   */
  data class Utility(
    val __typename: String = "ElectricityUtilityInfo",
    val utility_name: String?,
    val vat_number: String?
  ) {
    /**
     * Writes the two nullable strings as they are held, including null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], utility_name)
      writer.writeString(RESPONSE_FIELDS[2], vat_number)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("utility_name", "utility_name", null, true, null),
        ResponseField.forString("vat_number", "vat_number", null, true, null)
      )

      /**
       * The !! makes the type name required; the other two strings are optional.
       */
      operator fun invoke(reader: ResponseReader): Utility {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val utility_name = reader.readString(RESPONSE_FIELDS[1])
        val vat_number = reader.readString(RESPONSE_FIELDS[2])
        return Utility(__typename, utility_name, vat_number)
      }

      fun Mapper(): ResponseFieldMapper<Utility> = ResponseFieldMapper { reader -> Utility(reader) }
    }
  }

  /**
   * The money shape for the order's amount field, at Order index 8.
   */
  data class Amount(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    /**
     * Writes the type name, the currency as its raw string, and the value.
     */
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
       * reader.run is used, but the calls name reader explicitly. Named arguments are evaluated in
       * the order written, so the reads happen at indexes 0, 1 and 2 in turn.
       */
      operator fun invoke(reader: ResponseReader): Amount = reader.run {
        Amount(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) },
          value = reader.readDouble(RESPONSE_FIELDS[2])
        )
      }

        /**
         * Gives the same result as invoke, through the lambda parameter it.
         */
        fun Mapper(): ResponseFieldMapper<Amount> = ResponseFieldMapper.invoke { Amount(it) }
    }
  }

  /**
   * One entry of tokens_received. Its nested money parts use the numbered classes Amount1,
   * Total_excluding_vat1, Total_including_vat1 and Vat1, which are separate from the order-level
   * classes of the same base names.
   */
  data class Tokens_received(
    val __typename: String = "VasElectricityToken",
    val token: String?,
    val amount: Amount1?,
    val receipt_no: String?,
    val total_excluding_vat: Total_excluding_vat1?,
    val total_including_vat: Total_including_vat1?,
    val vat: Vat1?,
    val units: Double?
  ) {
    /**
     * The companion comes before marshaller here, but declaration order in a class has no effect;
     * marshaller still reaches the private RESPONSE_FIELDS.
     */
    companion object {
      /**
       * Holds 8 descriptors, indexed 0 to 7, used by both invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("token", "token", null, true, null),
          ResponseField.forObject("amount", "amount", null, true, null),
          ResponseField.forString("receipt_no", "receipt_no", null, true, null),
          ResponseField.forObject("total_excluding_vat", "total_excluding_vat", null, true, null),
          ResponseField.forObject("total_including_vat", "total_including_vat", null, true, null),
          ResponseField.forObject("vat", "vat", null, true, null),
          ResponseField.forDouble("units", "units", null, true, null)
      )

      /**
       * Reads the token string, then the money objects, then the units, each at its fixed index.
       */
      operator fun invoke(reader: ResponseReader): Tokens_received {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val token = reader.readString(RESPONSE_FIELDS[1])
        // Amount1.invoke(reader) is the explicit form of Amount1(reader); both call the companion
        // operator.
        val amount = reader.readObject<Amount1>(RESPONSE_FIELDS[2]) { reader ->
          Amount1.invoke(reader)
        }
        val receipt_no = reader.readString(RESPONSE_FIELDS[3])
        // The lambda parameter sits on the next line but is still the nested reader for the
        // total_excluding_vat object.
        val total_excluding_vat = reader.readObject<Total_excluding_vat1>(RESPONSE_FIELDS[4]) {
            reader ->
          Total_excluding_vat1.invoke(reader)
        }
        val total_including_vat = reader.readObject<Total_including_vat1>(RESPONSE_FIELDS[5]) {
            reader ->
          Total_including_vat1.invoke(reader)
        }
        val vat = reader.readObject<Vat1>(RESPONSE_FIELDS[6]) { reader ->
          Vat1.invoke(reader)
        }
        // Units are a Double that stays null when absent.
        val units = reader.readDouble(RESPONSE_FIELDS[7])
        return Tokens_received(
            __typename = __typename,
            token = token,
            amount = amount,
            receipt_no = receipt_no,
            total_excluding_vat = total_excluding_vat,
            total_including_vat = total_including_vat,
            vat = vat,
            units = units
        )
      }

      /**
       * invoke(it) resolves to this companion's own invoke, so the mapper builds a
       * Tokens_received.
       */
      fun Mapper(): ResponseFieldMapper<Tokens_received> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Writes the 8 fields in index order, with nested money objects handled by their own
     * marshallers.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], token)
      writer.writeObject(RESPONSE_FIELDS[2], amount?.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], receipt_no)
      writer.writeObject(RESPONSE_FIELDS[4], total_excluding_vat?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], total_including_vat?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], vat?.marshaller())
      writer.writeDouble(RESPONSE_FIELDS[7], units)
    }
  }

  /**
   * Money shape for a received token's amount; it has the same layout as Amount but is a separate
   * type.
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
       * Named arguments evaluated in order read index 0, then 1, then 2.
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

  /**
   * Money shape for a token's pre-VAT total. Its layout and doc comments match the order-level
   * class, but it is a separate type.
   */
  data class Total_excluding_vat1(
    val __typename: String = "Money",
    /**
     * The currency associated with the money
     */
    val currency: CurrencyEnum?,
    /**
     * The monetary value
     */
    val value: Double?
  ) {
    /**
     * Writes through the qualified enclosing instance, in the same order as the companion array.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Total_excluding_vat1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Total_excluding_vat1.currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], this@Total_excluding_vat1.value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Maps the reader's current data into an instance of the Total_excluding_vat1
       */
      operator fun invoke(reader: ResponseReader): Total_excluding_vat1 {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // The string is converted only when present, so a null currency skips safeValueOf.
        val currency: CurrencyEnum? = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val value: Double? = reader.readDouble(RESPONSE_FIELDS[2])
        return Total_excluding_vat1(
          __typename = __typename,
          currency = currency,
          value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Total_excluding_vat1> = ResponseFieldMapper.invoke { reader: ResponseReader ->
        Total_excluding_vat1(reader)
      }
    }
  }

  /**
   * Money shape for a token's VAT-inclusive total, a separate type from the order-level
   * Total_including_vat.
   */
  data class Total_including_vat1(
    val __typename: String = "Money",
    /**
     * The currency associated with the money
     */
    val currency: CurrencyEnum?,
    /**
     * The monetary value
     */
    val value: Double?
  ) {
    /**
     * Writes the type name, the currency's raw string and the value at indexes 0 to 2.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Total_including_vat1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Total_including_vat1.currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], this@Total_including_vat1.value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Maps the reader's current data into an instance of the Total_including_vat1
       */
      operator fun invoke(reader: ResponseReader): Total_including_vat1 {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // Follows the same currency rule as the other money readers.
        val currency: CurrencyEnum? = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val value: Double? = reader.readDouble(RESPONSE_FIELDS[2])
        return Total_including_vat1(
          __typename = __typename,
          currency = currency,
          value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Total_including_vat1> = ResponseFieldMapper.invoke { reader: ResponseReader ->
        Total_including_vat1(reader)
      }
    }
  }

  /**
   * Money shape for a token's VAT amount, a separate type from the order-level Vat.
   */
  data class Vat1(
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
       * Reads the three fields in index order before building the object.
       */
      operator fun invoke(reader: ResponseReader): Vat1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        // Positional construction, so the argument order must match the property order.
        return Vat1(__typename, currency, value)
      }

      fun Mapper(): ResponseFieldMapper<Vat1> = ResponseFieldMapper { reader -> Vat1(reader) }
    }
  }

  /**
   * Money shape for the order's total_amount. Here the companion comes before the marshaller, with
   * no effect on behaviour.
   */
  data class Total_amount(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("currency", "currency", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * The !! throws if the type name is missing; currency and value stay nullable.
       */
      operator fun invoke(reader: ResponseReader): Total_amount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Converts the currency only when the string is present.
        val currency = reader.readString(RESPONSE_FIELDS[1])?.let{
          CurrencyEnum.safeValueOf(it)
        }
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        return Total_amount(
            __typename = __typename,
            currency = currency,
            value = value
        )
      }

      /**
       * invoke(it) calls this companion's invoke, building a Total_amount.
       */
      fun Mapper(): ResponseFieldMapper<Total_amount> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Writes index 0 to 2 from the same private array the companion declares above.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], value)
    }
  }

  /**
   * The order's main token: a token string, a unit count, and an Amount2 money object.
   */
  data class Token(
    val __typename: String = "VasElectricityToken",
    val token: String?,
    val units: Double?,
    val amount: Amount2?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("token", "token", null, true, null),
          ResponseField.forDouble("units", "units", null, true, null),
          ResponseField.forObject("amount", "amount", null, true, null)
      )

      /**
       * Reads the token, then the units, then the nested amount, each at its fixed index.
       */
      operator fun invoke(reader: ResponseReader): Token {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val token = reader.readString(RESPONSE_FIELDS[1])
        val units = reader.readDouble(RESPONSE_FIELDS[2])
        // The nested amount object is read through Amount2.invoke, and the result is nullable.
        val amount = reader.readObject<Amount2>(RESPONSE_FIELDS[3]) { reader ->
          Amount2.invoke(reader)
        }
        return Token(
            __typename = __typename,
            token = token,
            units = units,
            amount = amount
        )
      }

      /**
       * Builds a Token through the companion invoke.
       */
      fun Mapper(): ResponseFieldMapper<Token> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Writes the four fields; the amount goes through Amount2's marshaller, or null when the
     * amount is missing.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], token)
      writer.writeDouble(RESPONSE_FIELDS[2], units)
      writer.writeObject(RESPONSE_FIELDS[3], amount?.marshaller())
    }
  }

  /**
   * Money shape used only for Token.amount, so it can't be swapped for Amount3, the type used by
   * Free_token.
   */
  data class Amount2(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    /**
     * Builds an explicit anonymous ResponseFieldMarshaller. It writes the same three fields the
     * lambda form in the other classes does.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@Amount2.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Amount2.currency?.rawValue)
          writer.writeDouble(RESPONSE_FIELDS[2], this@Amount2.value)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forEnum("currency", "currency", null, true, null),
              ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Positional arguments are evaluated left to right, so the reads happen at indexes 0, 1 and
       * 2 in order and fill __typename, currency and value.
       */
      operator fun invoke(reader: ResponseReader): Amount2 = Amount2(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) },
              reader.readDouble(RESPONSE_FIELDS[2])
      )

      /**
       * An explicit anonymous mapper whose map delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Amount2> {
        return object : ResponseFieldMapper<Amount2> {
          override fun map(reader: ResponseReader): Amount2 = Amount2.invoke(reader)
        }
      }
    }
  }

  /**
   * Same four fields as Token, but its amount uses Amount3, so the two token classes are distinct
   * types.
   */
  public data class Free_token(
    public val __typename: String = "VasElectricityToken",
    public val token: String?,
    public val units: Double?,
    public val amount: Amount3?,
  ) {
    /**
     * Writes the four fields in index order; a null amount passes a null marshaller.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], token)
      writer.writeDouble(RESPONSE_FIELDS[2], units)
      writer.writeObject(RESPONSE_FIELDS[3], amount?.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("token", "token", null, true, null),
        ResponseField.forDouble("units", "units", null, true, null),
        ResponseField.forObject("amount", "amount", null, true, null)
      )

      /**
       * reader.run makes reader the receiver, so the unqualified readString, readDouble and
       * readObject calls act on it.
       */
      public operator fun invoke(reader: ResponseReader): Free_token = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val token = readString(RESPONSE_FIELDS[1])
        val units = readDouble(RESPONSE_FIELDS[2])
        // The lambda's reader is the nested reader for the amount object and hides the outer
        // reader inside the lambda.
        val amount = readObject<Amount3>(RESPONSE_FIELDS[3]) { reader ->
          Amount3(reader)
        }
        Free_token(
          __typename = __typename,
          token = token,
          units = units,
          amount = amount
        )
      }

      /**
       * The suppression allows the capitalized function name; the mapper delegates to invoke.
       */
      @Suppress("FunctionName")
      public fun Mapper(): ResponseFieldMapper<Free_token> = ResponseFieldMapper.invoke { reader ->
        Free_token(reader)
      }
    }
  }

  /**
   * Money shape used only for Free_token.amount.
   */
  data class Amount3(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    /**
     * Writes through the qualified enclosing instance inside an anonymous marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@Amount3.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Amount3.currency?.rawValue)
          writer.writeDouble(RESPONSE_FIELDS[2], this@Amount3.value)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forEnum("currency", "currency", null, true, null),
              ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Left-to-right positional reads of the type name, currency and value.
       */
      operator fun invoke(reader: ResponseReader): Amount3 = Amount3(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) },
              reader.readDouble(RESPONSE_FIELDS[2])
      )

      /**
       * An anonymous mapper that returns Amount3.invoke(reader).
       */
      fun Mapper(): ResponseFieldMapper<Amount3> {
        return object : ResponseFieldMapper<Amount3> {
          override fun map(reader: ResponseReader): Amount3 = Amount3.invoke(reader)
        }
      }
    }
  }

  /**
   * One element of debt_recovery: two separate money objects, amount and balance, plus a nullable
   * description.
   */
  public data class Debt_recovery(
    public val __typename: String = "ElectricityDebtRecoveryCharges",
    public val amount: Amount4?,
    public val balance: Balance?,
    public val description: String?,
  ) {
    /**
     * Writes the type name, both money objects through their own marshallers, then the
     * description.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], amount?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], balance?.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], description)
    }

    public companion object {
      /**
       * Four descriptors; amount and balance are objects, read through Amount4 and Balance
       * respectively.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("amount", "amount", null, true, null),
        ResponseField.forObject("balance", "balance", null, true, null),
        ResponseField.forString("description", "description", null, true, null)
      )

      /**
       * Reads through reader.run, so the field reads need no receiver.
       */
      public operator fun invoke(reader: ResponseReader): Debt_recovery = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The nested amount object becomes an Amount4, or null when the reply leaves it out.
        val amount = readObject<Amount4>(RESPONSE_FIELDS[1]) { reader ->
          Amount4(reader)
        }
        // The nested balance object is read through Balance.invoke.
        val balance = readObject<Balance>(RESPONSE_FIELDS[2]) { reader ->
          Balance(reader)
        }
        val description = readString(RESPONSE_FIELDS[3])
        Debt_recovery(
          __typename = __typename,
          amount = amount,
          balance = balance,
          description = description
        )
      }

      @Suppress("FunctionName")
      public fun Mapper(): ResponseFieldMapper<Debt_recovery> = ResponseFieldMapper.invoke { reader ->
        Debt_recovery(reader)
      }
    }
  }

  /**
   * Money shape used only for Debt_recovery.amount.
   */
  data class Amount4(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    /**
     * An anonymous marshaller that writes index 0 to 2 from the enclosing instance.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@Amount4.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Amount4.currency?.rawValue)
          writer.writeDouble(RESPONSE_FIELDS[2], this@Amount4.value)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forEnum("currency", "currency", null, true, null),
              ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Reads type name, currency and value left to right into the constructor.
       */
      operator fun invoke(reader: ResponseReader): Amount4 = Amount4(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) },
              reader.readDouble(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<Amount4> {
        return object : ResponseFieldMapper<Amount4> {
          override fun map(reader: ResponseReader): Amount4 = Amount4.invoke(reader)
        }
      }
    }
  }

  /**
   * The backticks around value only quote the identifier; the property is still named value, as in
   * the other money classes.
   */
  public data class Balance(
    public val __typename: String = "Money",
    public val currency: CurrencyEnum?,
    public val `value`: Double?,
  ) {
    /**
     * Writes the three fields; the currency goes out as its raw string.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], `value`)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Reads the three fields through reader.run into locals, then builds the object with named
       * arguments.
       */
      public operator fun invoke(reader: ResponseReader): Balance = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val currency = readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val `value` = readDouble(RESPONSE_FIELDS[2])
        Balance(
          __typename = __typename,
          currency = currency,
          `value` = `value`
        )
      }

      @Suppress("FunctionName")
      public fun Mapper(): ResponseFieldMapper<Balance> = ResponseFieldMapper.invoke { reader ->
        Balance(reader)
      }
    }
  }

  /**
   * One element of service_charges: a nullable Amount5 and a nullable description.
   */
  data class Service_charge(
    val __typename: String = "ElectricityServiceCharges",
    val amount: Amount5?,
    val description: String?
  ) {
    /**
     * Writes the type name, the amount through Amount5's marshaller, and the description.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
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
       * The !! throws if the type name is missing; the amount and description stay nullable.
       */
      operator fun invoke(reader: ResponseReader): Service_charge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readObject<Amount5>(RESPONSE_FIELDS[1]) { reader ->
          Amount5(reader)
        }
        val description = reader.readString(RESPONSE_FIELDS[2])
        return Service_charge(
          __typename = __typename,
          amount = amount,
          description = description
        )
      }

      fun Mapper(): ResponseFieldMapper<Service_charge> = ResponseFieldMapper.invoke {
        Service_charge(it)
      }
    }
  }

  /**
   * Money shape used only for Service_charge.amount.
   */
  data class Amount5(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    /**
     * An anonymous marshaller that writes the same three fields as the other money types.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@Amount5.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Amount5.currency?.rawValue)
          writer.writeDouble(RESPONSE_FIELDS[2], this@Amount5.value)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forEnum("currency", "currency", null, true, null),
              ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Positional reads evaluated left to right fill the constructor in property order.
       */
      operator fun invoke(reader: ResponseReader): Amount5 = Amount5(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) },
              reader.readDouble(RESPONSE_FIELDS[2])
      )

      /**
       * An anonymous mapper that delegates to Amount5.invoke.
       */
      fun Mapper(): ResponseFieldMapper<Amount5> {
        return object : ResponseFieldMapper<Amount5> {
          override fun map(reader: ResponseReader): Amount5 = Amount5.invoke(reader)
        }
      }
    }
  }

  /**
   * Shared constants read by the operationId, queryDocument and name overrides of every instance.
   */
  companion object {
    /**
     * A fixed literal that operationId() returns as-is; nothing in this class recomputes it from
     * QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "51a1c9378b014d048633b27437e5a059714bdeffe94fe05454924fcdf4a139bb"

    /**
     * Minified once at class load. Any field the readers look for has to appear in this selection
     * set, since GraphQL returns only the fields a query selects. The $input variable here is the
     * one variables() supplies.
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

    /**
     * A single shared OperationName whose name matches the query name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "FetchVoucherHistory"
    }
  }
}
