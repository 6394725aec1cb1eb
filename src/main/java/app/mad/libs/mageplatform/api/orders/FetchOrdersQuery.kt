/*
 * Defines an Apollo GraphQL query that loads the signed-in customer's orders, with optional page,
 * page size, filter and sort arguments, and maps the JSON reply into nested data classes. The
 * query object gives Apollo its operation id, minified document and name. It serializes only the
 * arguments the caller set. Replies go through SimpleOperationResponseParser, which calls the
 * Data, Customer, Orders and Fragments reader factories from the top down. Each nested class pairs
 * a RESPONSE_FIELDS array with a reader-based invoke and a marshaller that writes those fields
 * back by the same indices, so reads and writes stay in step. The order list itself is carried by
 * CustomerOrdersFragment.
 */
package app.mad.libs.mageplatform.api.orders

import app.mad.libs.mageplatform.api.fragment.CustomerOrdersFragment
import app.mad.libs.mageplatform.api.type.CustomerOrdersFilterInput
import app.mad.libs.mageplatform.api.type.OrderSortOptions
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Each argument defaults to Input.absent(), which leaves its defined flag false so the variable is
 * left out of the request. Input.fromNullable(null) is defined and would send an explicit null
 * instead.
 */
data class FetchOrdersQuery(
    val currentPage: Input<Int> = Input.absent(),
    val pageSize: Input<Int> = Input.absent(),
    val filter: Input<CustomerOrdersFilterInput> = Input.absent(),
    val sort: Input<OrderSortOptions> = Input.absent()
) : Query<FetchOrdersQuery.Data, FetchOrdersQuery.Data, Operation.Variables> {
  /**
   * Returned to Apollo as the persisted-query identifier for this operation.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data and wrapped data are the same type here, so the parsed value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point for parsing: the parser hands the root reader to Data.invoke, which builds the
   * tree below it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  /**
   * The shared parser reads both the data and errors sections and uses responseFieldMapper() to
   * build Data.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so both input forms share the BufferedSource path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full document text and no persisted-query hash, because autoPersistQueries is false
   * and withQueryDocument is true.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose the flags, for example sending only the hash by passing
   * autoPersistQueries true and withQueryDocument false.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds the map from defined inputs only. For example, FetchOrdersQuery(pageSize =
    // Input.fromNullable(20)) yields {"pageSize": 20}, and currentPage, filter and sort are
    // omitted entirely.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (currentPage.defined) {
        result["currentPage"] = currentPage.value
      }
      if (pageSize.defined) {
        result["pageSize"] = pageSize.value
      }
      if (filter.defined) {
        result["filter"] = filter.value
      }
      if (sort.defined) {
        result["sort"] = sort.value
      }
      return result
    }

    // Writes the same keys under the same defined checks as valueMap. The two input objects
    // delegate to their own marshallers, and a defined null value is written as null.
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller.invoke { writer ->
            if (currentPage.defined) {
                writer.writeInt("currentPage", currentPage.value)
            }
            if (pageSize.defined) {
                writer.writeInt("pageSize", pageSize.value)
            }
            if (filter.defined) {
                writer.writeObject("filter", filter.value?.marshaller())
            }
            if (sort.defined) {
                writer.writeObject("sort", sort.value?.marshaller())
            }
        }
    }
  }

  /**
   * Root of the reply; customer is nullable, so an empty or null customer still produces a Data.
   */
  data class Data(
    val customer: Customer?
  ) : Operation.Data {
    /**
     * A null customer writes a null object rather than skipping the field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], customer?.marshaller())
      }

    companion object {
      /**
       * The true flag marks customer as optional, so readObject may return null for it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forObject("customer", "customer", null, true, null))

      /**
       * readObject returns null when the field is null; otherwise it passes a nested reader to
       * Customer.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
          Data(
              customer = readObject<Customer>(RESPONSE_FIELDS[0]) { reader ->
                  Customer(reader)
              }
          )
      }

      /**
       * Gives the same mapping as responseFieldMapper() for callers that want it directly.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }

  data class Customer(
    val __typename: String = "Customer",
    val orders: Orders?
  ) {
    /**
     * Writes __typename, then orders, in the order of RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller =ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], orders?.marshaller())
        }




    companion object {
      /**
       * The orders field carries its arguments as variable references. The GraphQL argument
       * sortOrdersOptions is bound to the variable named sort, so renaming either side must keep
       * this mapping in step with the document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("orders", "orders", mapOf(
              "currentPage" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "currentPage"
              ),
              "pageSize" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "pageSize"
              ),
              "filter" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "filter"
              ),
              "sortOrdersOptions" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "sort"
              )
          ), true, null)
      )

      /**
       * __typename is declared non-optional, and the !! throws a NullPointerException if the reply
       * lacks it.
       */
      operator fun invoke(reader: ResponseReader): Customer = reader.run {
          Customer(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              orders = readObject<Orders>(RESPONSE_FIELDS[1]) { reader ->
                  Orders(reader)
              }
          )
      }

        fun Mapper(): ResponseFieldMapper<Customer> {
            return ResponseFieldMapper.invoke<Customer> { reader ->Customer(reader)
            }
        }

    }
  }

  /**
   * Holds the connection's typename plus its fragment data, which is read from the same JSON
   * object, not a nested one.
   */
  data class Orders(
    val __typename: String = "CustomerOrders",
    val fragments: Fragments
  ) {
    /**
     * The fragment marshaller writes onto the same writer, so its fields end up beside __typename
     * in one object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

    /**
     * Wraps the one fragment spread on this selection.
     */
    data class Fragments(
      val customerOrdersFragment: CustomerOrdersFragment
    ) {
        fun marshaller(): ResponseFieldMarshaller =ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(customerOrdersFragment.marshaller())
            }

        companion object {
        /**
         * The fragment field has no type conditions, so the reader reads the fragment regardless
         * of the __typename value.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! turns a null fragment result into a NullPointerException, so a reply missing the
         * fragment data fails parsing instead of yielding an Orders with no content.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
              customerOrdersFragment = readFragment<CustomerOrdersFragment>(RESPONSE_FIELDS[0]) {
                  CustomerOrdersFragment (it)}!!
          )
      }
            fun Mapper(): ResponseFieldMapper<Fragments> {
                return ResponseFieldMapper.invoke<Fragments> { reader -> Fragments(reader) }
            }

        }
    }

    companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )

        /**
         * __typename is read first. The same reader is then passed to Fragments, because the
         * fragment's fields sit at this level of the JSON.
         */
        operator fun invoke(reader: ResponseReader): Orders = reader.run {
          Orders(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              fragments = Fragments(reader)
          )
      }
        fun Mapper(): ResponseFieldMapper<Orders> {
            return ResponseFieldMapper.invoke<Orders> { reader ->Orders(reader) }
        }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "994a65ec71cda12856f77ea114c331c0f7910a7505c9babb85578b62561b8968"

    /**
     * trimMargin strips the leading bar from each line, and the minifier then shrinks the
     * whitespace. ${'$'} is a Kotlin template escape, so ${'$'}currentPage becomes the literal
     * $currentPage. Both fragment definitions must stay in this text because the query spreads
     * CustomerOrdersFragment, which in turn spreads OrderFragment.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query FetchOrders(${'$'}currentPage: Int, ${'$'}pageSize : Int, ${'$'}filter: CustomerOrdersFilterInput, ${'$'}sort: OrderSortOptions) {
        |  customer {
        |    __typename
        |    orders(currentPage: ${'$'}currentPage, pageSize: ${'$'}pageSize, filter: ${'$'}filter, sortOrdersOptions: ${'$'}sort) {
        |      __typename
        |      ...CustomerOrdersFragment
        |    }
        |  }
        |}
        |fragment CustomerOrdersFragment on CustomerOrders {
        |  __typename
        |  orderSort {
        |    __typename
        |    key
        |    value
        |    label
        |  }
        |  ordersFilter {
        |    __typename
        |    dates {
        |      __typename
        |      value
        |      count
        |      label
        |    }
        |    delivery_methods {
        |      __typename
        |      value
        |      count
        |      label
        |    }
        |    statuses {
        |      __typename
        |      value
        |      count
        |      label
        |    }
        |    divisions {
        |      __typename
        |      value
        |      count
        |      label
        |    }
        |  }
        |  page_info {
        |    __typename
        |    current_page
        |    page_size
        |    total_pages
        |  }
        |  total_count
        |  items {
        |    __typename
        |    ...OrderFragment
        |  }
        |}
        |fragment OrderFragment on CustomerOrder {
        |  __typename
        |  order_date
        |  id
        |  number
        |  status
        |  estimated_delivery_date
        |  shipping_address {
        |    __typename
        |    city
        |    company
        |    country_code
        |    company
        |    firstname
        |    lastname
        |    postcode
        |    prefix
        |    region
        |    region_id
        |    street
        |    suffix
        |    telephone
        |    vat_id
        |  }
        |  billing_address {
        |    __typename
        |    city
        |    company
        |    country_code
        |    company
        |    firstname
        |    lastname
        |    postcode
        |    prefix
        |    region
        |    region_id
        |    street
        |    suffix
        |    telephone
        |    vat_id
        |  }
        |  total {
        |    __typename
        |    discounts {
        |      __typename
        |      amount {
        |        __typename
        |        value
        |        currency
        |      }
        |    }
        |    base_grand_total {
        |      __typename
        |      currency
        |      value
        |    }
        |    grand_total {
        |      __typename
        |      currency
        |      value
        |    }
        |    subtotal {
        |      __typename
        |      currency
        |      value
        |    }
        |    total_shipping {
        |      __typename
        |      currency
        |      value
        |    }
        |    total_tax {
        |      __typename
        |      currency
        |      value
        |    }
        |    taxes {
        |      __typename
        |      amount {
        |        __typename
        |        value
        |        currency
        |      }
        |      rate
        |      title
        |    }
        |    gift_cards_amount {
        |      __typename
        |      value
        |      currency
        |    }
        |    base_gift_cards_amount {
        |      __typename
        |      value
        |      currency
        |    }
        |    gift_cards {
        |      __typename
        |      code
        |      amount {
        |        __typename
        |        value
        |      }
        |    }
        |  }
        |  carrier
        |  shipping_method
        |  comments {
        |    __typename
        |    message
        |    timestamp
        |  }
        |  shipments {
        |    __typename
        |    id
        |    tracking {
        |      __typename
        |      number
        |      title
        |      carrier
        |    }
        |  }
        |  payment_methods {
        |    __typename
        |    name
        |    type
        |  }
        |  history {
        |    __typename
        |    date_time
        |    status
        |  }
        |  items {
        |    __typename
        |    parent_sku
        |    product_sku
        |    product_name
        |    product_type
        |    product_url_key
        |    product_sale_price {
        |      __typename
        |      currency
        |      value
        |    }
        |    product_sale_price_including_tax {
        |      __typename
        |      currency
        |      value
        |    }
        |    id
        |    quantity_ordered
        |    quantity_shipped
        |    quantity_canceled
        |    scene_seven_image_url
        |    status
        |    selected_options {
        |      __typename
        |      label
        |      value
        |    }
        |  }
        |}
        """.trimMargin()
      )

    /**
     * Must match the operation name FetchOrders declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchOrders"
    }
  }
}
