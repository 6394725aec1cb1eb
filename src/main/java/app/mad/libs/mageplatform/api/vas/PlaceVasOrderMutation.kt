/*
 * Defines a GraphQL mutation for the Apollo client. It sends an optional VasProductPurchaseInput
 * to the purchaseVasProduct field and turns the reply into a tree of immutable data classes.
 * Outgoing data takes one path: the variables object serializes the input, and composeRequestBody
 * wraps it with the minified query document. Incoming data takes the other: every parse overload
 * ends in SimpleOperationResponseParser, which calls responseFieldMapper, then Data.invoke, and
 * each nested type's invoke reads its own fields. Each nested type keeps a private RESPONSE_FIELDS
 * array, and both its reader and its marshaller index into that array by position, so the two must
 * stay in the same order.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.VasProductPurchaseInput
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
 * The input defaults to Input.absent(), so a mutation built with no argument leaves the "input"
 * variable out entirely. An Input that is defined but holds null is still written under the
 * "input" key. Because this is a data class, two mutations with equal input compare equal.
 */
data class PlaceVasOrderMutation(
  val input: Input<VasProductPurchaseInput> = Input.absent()
) : Mutation<PlaceVasOrderMutation.Data, PlaceVasOrderMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call. When input is absent the map is empty; when input is
    // defined it holds the raw VasProductPurchaseInput object, not a serialized form.
    override fun valueMap() = mutableMapOf<String, Any?>().apply {
        if (this@PlaceVasOrderMutation.input.defined) {
          put("input", this@PlaceVasOrderMutation.input.value)
        }
      }

    // Uses the same defined check as valueMap so that both views agree. The input object is
    // serialized through its own marshaller, and a defined null value hands writeObject a null
    // marshaller through the safe call.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (this@PlaceVasOrderMutation.input.defined) {
        writer.writeObject("input", this@PlaceVasOrderMutation.input.value?.marshaller())
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * This is the entry point the parser uses to build the root object from the "data" section.
   * Everything below it is read by the nested invoke functions.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * All three other parse overloads funnel into this one. The scalarTypeAdapters given here are
   * the ones the reader uses when Cart reads its ID custom scalar as a String.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the ByteString into a new okio Buffer so it can be read through the BufferedSource
   * overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no custom adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, so the body always carries
   * the full query text along with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(
          operation = this@PlaceVasOrderMutation,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Same fixed flags as the overload above, with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this@PlaceVasOrderMutation,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  /**
   * The only overload that lets the caller choose whether to use persisted queries and whether to
   * include the document text, for example sending the operation id without the query.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
          operation = this@PlaceVasOrderMutation,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Returns the fixed OPERATION_ID string from the companion object. It is the same for every
   * instance, whatever the input.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the data unchanged, because the raw and wrapped data types are both Data in the
   * Mutation type parameters.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The root of the response. purchaseVasProduct is nullable, so a reply with a null field still
   * parses into a Data whose single property is null.
   */
  data class Data(
    val purchaseVasProduct: PurchaseVasProduct?
  ) : Operation.Data {
    /**
     * Writes the one root field back under RESPONSE_FIELDS[0], passing a null marshaller when
     * purchaseVasProduct is null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], purchaseVasProduct?.marshaller())
        }

    companion object {
      /**
       * The argument map binds the field's "input" argument to the operation variable named
       * "input" ("kind" to "Variable"), so its value is taken from the variables at runtime. The
       * trailing true marks the field as optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
	ResponseField.forObject("purchaseVasProduct", "purchaseVasProduct", mapOf<String, Any?>(
	"input" to mapOf<String, Any?>(
	"kind" to "Variable",
	"variableName" to "input"
      )
      ), true, null)
      )

      /**
       * readObject runs the lambda only when the field holds an object. The nested reader then
       * reads that object's own fields.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
	  purchaseVasProduct = reader.readObject<PurchaseVasProduct>(RESPONSE_FIELDS[0]) { objectReader ->
	    PurchaseVasProduct(objectReader)
	  }
        )
      }

      /**
       * Builds the same mapper as responseFieldMapper, for callers that need a mapper for Data
       * alone.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }

  /**
   * All of order, errors and cart are nullable, so the reader accepts a reply with any of them
   * missing. Here errors is a single String field of the payload, separate from the GraphQL
   * response's own error list.
   */
  data class PurchaseVasProduct(
    val __typename: String = "VasProductPurchaseOutput",
    val order: Order?,
    val errors: String?,
    val cart: Cart?
  ) {
    /**
     * Writes fields at indexes 0 to 3 in the same order as RESPONSE_FIELDS below. Reordering one
     * without the other would pair values with the wrong field names.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@PurchaseVasProduct.__typename)
          writer.writeObject(RESPONSE_FIELDS[1], order?.marshaller())
          writer.writeString(RESPONSE_FIELDS[2], errors)
          writer.writeObject(RESPONSE_FIELDS[3], cart?.marshaller())
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
	ResponseField.forString("__typename", "__typename", null, false, null),
	ResponseField.forObject("order", "order", null, true, null),
	ResponseField.forString("errors", "errors", null, true, null),
	ResponseField.forObject("cart", "cart", null, true, null)
      )

      /**
       * Only __typename is forced with !!, so a missing __typename throws a NullPointerException.
       * The three nullable fields pass through as read.
       */
      operator fun invoke(reader: ResponseReader): PurchaseVasProduct {
        return PurchaseVasProduct(
	  __typename = reader.readString(RESPONSE_FIELDS[0])!!,
	  order = reader.readObject<Order>(RESPONSE_FIELDS[1]) { objectReader -> Order(objectReader) },
	  errors = reader.readString(RESPONSE_FIELDS[2]),
	  cart = reader.readObject<Cart>(RESPONSE_FIELDS[3]) { objectReader -> Cart(objectReader) }
        )
      }

      fun Mapper(): ResponseFieldMapper<PurchaseVasProduct> = ResponseFieldMapper.invoke {
        PurchaseVasProduct(it)
      }
    }
  }

  /**
   * Holds only the order number. Both fields are declared non-null in RESPONSE_FIELDS, and the
   * reader enforces that with !!.
   */
  data class Order(
    val __typename: String = "Order",
    val order_number: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@Order.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Order.order_number)
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
	ResponseField.forString("__typename", "__typename", null, false, null),
	ResponseField.forString("order_number", "order_number", null, false, null)
      )

      /**
       * Throws a NullPointerException if either __typename or order_number comes back null.
       */
      operator fun invoke(reader: ResponseReader): Order {
        return Order(
	  __typename = reader.readString(RESPONSE_FIELDS[0])!!,
	  order_number = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Order> = ResponseFieldMapper.invoke { Order(it) }
    }
  }

  /**
   * id is declared with CustomType.ID and stored as a String. items may itself be null and may
   * also contain null entries, hence List<Item?>?.
   */
  data class Cart(
    val __typename: String = "Cart",
    val is_virtual: Boolean,
    /**
     * The ID assigned to the cart
     */
    val id: String,
    val email: String?,
    val items: List<Item?>?,
    val billing_address: Billing_address?,
    /**
     * Details about the payment method that the shopper selected
     */
    val selected_payment_method: Selected_payment_method?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@Cart.__typename)
          writer.writeBoolean(RESPONSE_FIELDS[1], is_virtual)
          // The cast works only because RESPONSE_FIELDS[2] is built with forCustomType. Moving it
          // to another index would make this cast, and the matching one in invoke, throw a
          // ClassCastException.
          writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
          writer.writeString(RESPONSE_FIELDS[3], email)
          // A null list leaves the lambda with nothing to iterate. A null entry inside the list is
          // written with a null marshaller, so the entry keeps its position.
          writer.writeList(RESPONSE_FIELDS[4], items) { values, listItemWriter ->
            values?.forEach { value ->
              listItemWriter.writeObject(value?.marshaller())
            }
          }
          writer.writeObject(RESPONSE_FIELDS[5], billing_address?.marshaller())
          writer.writeObject(RESPONSE_FIELDS[6], selected_payment_method?.marshaller())
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
	ResponseField.forString("__typename", "__typename", null, false, null),
	ResponseField.forBoolean("is_virtual", "is_virtual", null, false, null),
	ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
	ResponseField.forString("email", "email", null, true, null),
	ResponseField.forList("items", "items", null, true, null),
	ResponseField.forObject("billing_address", "billing_address", null, true, null),
	ResponseField.forObject("selected_payment_method", "selected_payment_method", null, true, null)
      )

      /**
       * is_virtual and id are forced with !!, so a reply missing either one throws. email, items,
       * billing_address and selected_payment_method may all be null.
       */
      operator fun invoke(reader: ResponseReader): Cart {
        return Cart(
	  __typename = reader.readString(RESPONSE_FIELDS[0])!!,
	  is_virtual = reader.readBoolean(RESPONSE_FIELDS[1])!!,
	  id = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
	  email = reader.readString(RESPONSE_FIELDS[3]),
	  items = reader.readList<Item>(RESPONSE_FIELDS[4]) { listItemReader ->
	    listItemReader.readObject<Item> { itemReader -> Item(itemReader) }
	  },
	  billing_address = reader.readObject<Billing_address>(RESPONSE_FIELDS[5]) { objectReader ->
	    Billing_address(objectReader)
	  },
	  selected_payment_method = reader.readObject<Selected_payment_method>(RESPONSE_FIELDS[6]) { objectReader ->
	    Selected_payment_method(objectReader)
	  }
        )
      }

      fun Mapper(): ResponseFieldMapper<Cart> = ResponseFieldMapper.invoke { Cart(it) }
    }
  }

  /**
   * prices may be null, but product and quantity are required. quantity is a Double, so fractional
   * amounts such as 1.5 are kept.
   */
  data class Item(
    val __typename: String = "CartItemInterface",
    val prices: Prices?,
    val product: Product,
    /**
     * The quantity of this item in the cart
     */
    val quantity: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@Item.__typename)
          writer.writeObject(RESPONSE_FIELDS[1], prices?.marshaller())
          // product is non-null here, so its marshaller is called directly, without the safe call
          // used for prices.
          writer.writeObject(RESPONSE_FIELDS[2], product.marshaller())
          writer.writeDouble(RESPONSE_FIELDS[3], quantity)
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
	ResponseField.forString("__typename", "__typename", null, false, null),
	ResponseField.forObject("prices", "prices", null, true, null),
	ResponseField.forObject("product", "product", null, false, null),
	ResponseField.forDouble("quantity", "quantity", null, false, null)
      )

      /**
       * The !! on product throws if the server sends a null product object, even though the object
       * reader itself returns a nullable value.
       */
      operator fun invoke(reader: ResponseReader): Item {
        return Item(
	  __typename = reader.readString(RESPONSE_FIELDS[0])!!,
	  prices = reader.readObject<Prices>(RESPONSE_FIELDS[1]) { objectReader -> Prices(objectReader) },
	  product = reader.readObject<Product>(RESPONSE_FIELDS[2]) { objectReader -> Product(objectReader) }!!,
	  quantity = reader.readDouble(RESPONSE_FIELDS[3])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Item> = ResponseFieldMapper.invoke { Item(it) }
    }
  }

  /**
   * A Prices object is optional on Item, but once present its price is required.
   */
  data class Prices(
    val __typename: String = "CartItemPrices",
    /**
     * The price of the item
     */
    val price: Price
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@Prices.__typename)
          writer.writeObject(RESPONSE_FIELDS[1], price.marshaller())
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
	ResponseField.forString("__typename", "__typename", null, false, null),
	ResponseField.forObject("price", "price", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Prices {
        // The !! on price throws if a Prices object arrives without a price.
        return Prices(
	  __typename = reader.readString(RESPONSE_FIELDS[0])!!,
	  price = reader.readObject<Price>(RESPONSE_FIELDS[1]) { objectReader -> Price(objectReader) }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Prices> = ResponseFieldMapper.invoke { Prices(it) }
    }
  }

  /**
   * Both currency and value are nullable, so a Money object with no amount still parses.
   */
  data class Price(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@Price.__typename)
          // Writes the enum back as its rawValue string to match the forEnum field. A null
          // currency writes null.
          writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
          writer.writeDouble(RESPONSE_FIELDS[2], value)
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
	ResponseField.forString("__typename", "__typename", null, false, null),
	ResponseField.forEnum("currency", "currency", null, true, null),
	ResponseField.forDouble("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Price {
        return Price(
	  __typename = reader.readString(RESPONSE_FIELDS[0])!!,
	  currency = reader.readString(RESPONSE_FIELDS[1])?.let{ CurrencyEnum.safeValueOf(it) },
	  value = reader.readDouble(RESPONSE_FIELDS[2])
        )
      }

      fun Mapper(): ResponseFieldMapper<Price> = ResponseFieldMapper.invoke { Price(it) }
    }
  }

  /**
   * name and sku are both optional. Only __typename is required on a product.
   */
  data class Product(
    val __typename: String = "ProductInterface",
    val name: String?,
    val sku: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@Product.__typename)
          writer.writeString(RESPONSE_FIELDS[1], name)
          writer.writeString(RESPONSE_FIELDS[2], sku)
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
	ResponseField.forString("__typename", "__typename", null, false, null),
	ResponseField.forString("name", "name", null, true, null),
	ResponseField.forString("sku", "sku", null, true, null)
      )

      /**
       * Reads the three fields in RESPONSE_FIELDS order. Only __typename is forced with !!.
       */
      operator fun invoke(reader: ResponseReader): Product {
        return Product(
	  __typename = reader.readString(RESPONSE_FIELDS[0])!!,
	  name = reader.readString(RESPONSE_FIELDS[1]),
	  sku = reader.readString(RESPONSE_FIELDS[2])
        )
      }

      fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper.invoke { Product(it) }
    }
  }

  /**
   * firstname, lastname and city are required strings, while region may be null.
   */
  data class Billing_address(
    val __typename: String = "BillingCartAddress",
    val firstname: String,
    val lastname: String,
    /**
     * The name of the city or town
     */
    val city: String,
    /**
     * The region label and code
     */
    val region: Region?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@Billing_address.__typename)
          writer.writeString(RESPONSE_FIELDS[1], firstname)
          writer.writeString(RESPONSE_FIELDS[2], lastname)
          writer.writeString(RESPONSE_FIELDS[3], city)
          writer.writeObject(RESPONSE_FIELDS[4], region?.marshaller())
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
	ResponseField.forString("__typename", "__typename", null, false, null),
	ResponseField.forString("firstname", "firstname", null, false, null),
	ResponseField.forString("lastname", "lastname", null, false, null),
	ResponseField.forString("city", "city", null, false, null),
	ResponseField.forObject("region", "region", null, true, null)
      )

      /**
       * Any of the four !!-forced fields (__typename, firstname, lastname, city) coming back null
       * throws. region is passed through as read.
       */
      operator fun invoke(reader: ResponseReader): Billing_address {
        return Billing_address(
	  __typename = reader.readString(RESPONSE_FIELDS[0])!!,
	  firstname = reader.readString(RESPONSE_FIELDS[1])!!,
	  lastname = reader.readString(RESPONSE_FIELDS[2])!!,
	  city = reader.readString(RESPONSE_FIELDS[3])!!,
	  region = reader.readObject<Region>(RESPONSE_FIELDS[4]) { objectReader -> Region(objectReader) }
        )
      }

      fun Mapper(): ResponseFieldMapper<Billing_address> = ResponseFieldMapper.invoke {
        Billing_address(it)
      }
    }
  }

  /**
   * label and code are both nullable, so a region with neither value still parses.
   */
  data class Region(
    val __typename: String = "CartAddressRegion",
    /**
     * The region name
     */
    val label: String?,
    /**
     * The address region code
     */
    val code: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@Region.__typename)
          writer.writeString(RESPONSE_FIELDS[1], label)
          writer.writeString(RESPONSE_FIELDS[2], code)
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
	ResponseField.forString("__typename", "__typename", null, false, null),
	ResponseField.forString("label", "label", null, true, null),
	ResponseField.forString("code", "code", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Region {
        return Region(
	  __typename = reader.readString(RESPONSE_FIELDS[0])!!,
	  label = reader.readString(RESPONSE_FIELDS[1]),
	  code = reader.readString(RESPONSE_FIELDS[2])
        )
      }

      fun Mapper(): ResponseFieldMapper<Region> = ResponseFieldMapper.invoke { Region(it) }
    }
  }

  /**
   * code is required once a payment method is selected. The enclosing Cart field itself is
   * nullable.
   */
  data class Selected_payment_method(
    val __typename: String = "SelectedPaymentMethod",
    /**
     * The payment method code
     */
    val code: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@Selected_payment_method.__typename)
          writer.writeString(RESPONSE_FIELDS[1], code)
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
	ResponseField.forString("__typename", "__typename", null, false, null),
	ResponseField.forString("code", "code", null, false, null)
      )

      /**
       * Throws a NullPointerException if either __typename or code is null.
       */
      operator fun invoke(reader: ResponseReader): Selected_payment_method {
        return Selected_payment_method(
	  __typename = reader.readString(RESPONSE_FIELDS[0])!!,
	  code = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Selected_payment_method> = ResponseFieldMapper.invoke {
        Selected_payment_method(it)
      }
    }
  }

  companion object {
    /**
     * A fixed identifier that operationId() returns for every instance.
     */
    const val OPERATION_ID: String =
        "31a0b515644fb0c2a1dd4c4a9089d11d19d3a99e7ee769927cf66c72e4cfa4ab"

    /**
     * In the raw string, ${'$'} produces a literal dollar sign, so $input reaches the server as a
     * GraphQL variable instead of being taken as a Kotlin template. trimMargin strips the leading
     * bars, and the minifier compacts the text before it is sent. The selection set must stay in
     * step with the RESPONSE_FIELDS arrays of the data classes above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
      |mutation PlaceVasOrder(${'$'}input: VasProductPurchaseInput) {
      |  purchaseVasProduct(input: ${'$'}input) {
      |    __typename
      |    order {
      |      __typename
      |      order_number
      |    }
      |    errors
      |    cart {
      |      __typename
      |      is_virtual
      |      id
      |      email
      |      items {
      |        __typename
      |        prices {
      |          __typename
      |          price {
      |            __typename
      |            currency
      |            value
      |          }
      |        }
      |        product {
      |          __typename
      |          name
      |          sku
      |        }
      |        quantity
      |      }
      |      billing_address {
      |        __typename
      |        firstname
      |        lastname
      |        city
      |        region {
      |          __typename
      |          label
      |          code
      |        }
      |      }
      |      selected_payment_method {
      |        __typename
      |        code
      |      }
      |    }
      |  }
      |}
    """.trimMargin()
        )

    /**
     * Returns "PlaceVasOrder", the same name the mutation carries in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PlaceVasOrder"
    }
  }
}
