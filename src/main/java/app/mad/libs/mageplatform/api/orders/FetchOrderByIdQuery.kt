/*
 * Describes a GraphQL query that looks up the customer's orders filtered by one order number, and
 * maps the JSON reply into typed Kotlin objects. The query object gives Apollo's request composer
 * its document, name, id and variables. parse() hands the reply to Apollo's parser, which calls
 * responseFieldMapper() and then works down through Data, Customer, Orders and Fragments, each
 * reading its own fields through a ResponseReader. Each class also has a marshaller() that writes
 * the same fields back in the same order. No mutable state is shared, and every value is fixed
 * when the object is constructed.
 */
package app.mad.libs.mageplatform.api.orders

import app.mad.libs.mageplatform.api.fragment.CustomerOrdersFragment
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
 * The order number to filter by. When left as Input.absent(), the variable appears neither in
 * valueMap() nor in the marshaller, so the request leaves $number unset. A defined Input whose
 * value is null puts an explicit null into valueMap(). Because this is the only constructor
 * property, it alone decides equals and hashCode.
 */
data class FetchOrderByIdQuery(
    val number: Input<String> = Input.absent(),
) : Query<FetchOrderByIdQuery.Data, FetchOrderByIdQuery.Data, Operation.Variables> {

    /**
     * Marked transient so Java serialization skips it. It is not a constructor property, so equals
     * and hashCode ignore it, and copy() builds a fresh one that reads the copied number.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call holding at most one key. For example, number =
        // Input.fromNullable("1001") gives {number=1001}, while the default absent input gives an
        // empty map.
        override fun valueMap(): Map<String, Any?> {
            val valueMap = mutableMapOf<String, Any?>()
            if (number.defined) {
                valueMap["number"] = number.value
            }
            return valueMap
        }

        // Writes the same single variable into the request's variables object. It uses the same
        // defined check as valueMap(), so what is sent matches what valueMap() reports.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                if (number.defined) {
                    writer.writeString("number", number.value)
                }
            }
        }
    }

    /**
     * Returns the fixed id from the companion. The request composer includes it only when
     * autoPersistQueries is true.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * Data is already the wrapped type, so returning the argument unchanged keeps both generic
     * parameters the same.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Each call returns a new mapper that starts reading at the reply's top-level data object. The
     * parser uses it to build Data.
     */
    override fun responseFieldMapper() = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.invoke(responseReader)
        }
    }

    /**
     * Every other parse overload ends up here. It passes this operation so the parser can get its
     * responseFieldMapper().
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the bytes into a fresh okio Buffer, which is a BufferedSource, and reuses the source
     * overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * This overload and the ByteString overload without adapters both use
     * ScalarTypeAdapters.DEFAULT. Any custom scalar adapter has to be passed through the overloads
     * that take one.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * false and true mean the body carries no persisted-query extension and always includes the
     * full QUERY_DOCUMENT.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Leaves both flags to the caller. With autoPersistQueries true and withQueryDocument false,
     * the body relies on the server already knowing OPERATION_ID.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters,
        )
    }

    /**
     * Root of the reply. customer is declared optional, so it is null whenever the server returns
     * null for it.
     */
    data class Data(
        val customer: Customer?,
    ) : Operation.Data {
        /**
         * Passes a null marshaller through when customer is null, so the customer field is still
         * written, as null.
         */
        override fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], customer?.marshaller())
        }

        companion object {
            /**
             * Response name and field name are both "customer", and the field takes no arguments.
             * invoke and the marshaller both use index 0, so the array order must stay in step
             * with them.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forObject("customer", "customer", null, true, null))
            /**
             * readObject hands a reader positioned on the customer object to Customer.invoke. It
             * yields null without calling it when the value is null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    customer = reader.readObject(RESPONSE_FIELDS[0]) { reader: ResponseReader ->
                        Customer.invoke(reader)
                    },
                )
            }

            /**
             * Gives the same result as invoke, wrapped as a ResponseFieldMapper for callers that
             * need one.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke<Data> { responseReader -> Data.invoke(responseReader) }
            }
        }
    }

    /**
     * __typename defaults to "Customer" only when the object is built in code. Parsing always
     * takes the value from the reply.
     */
    data class Customer(
        val __typename: String = "Customer",
        val orders: Orders?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], orders?.marshaller())
        }

        companion object {
            /**
             * Index 0 is the non-optional __typename and index 1 is the optional orders field. The
             * arguments map mirrors the query text: currentPage and pageSize are the literal 1.
             * The nested map with kind "Variable" and variableName "number" stands for $number,
             * taken from variables() rather than being a literal. As a result the query asks for
             * the first page with room for a single order.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("orders", "orders", mapOf<String, Any>("currentPage" to "1", "pageSize" to "1", "filter" to mapOf<String, Any>("number" to mapOf<String, Any>("eq" to mapOf<String, Any>("kind" to "Variable", "variableName" to "number")))), true, null),
            )
            /**
             * __typename is non-optional, so a reply without it makes !! throw. orders may be
             * null.
             */
            operator fun invoke(reader: ResponseReader): Customer {
                return Customer(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    orders = reader.readObject(RESPONSE_FIELDS[1]) { reader: ResponseReader ->
                        Orders.invoke(reader)
                    },
                )
            }

            fun Mapper(): ResponseFieldMapper<Customer> {
                return ResponseFieldMapper.invoke<Customer> { responseReader ->
                    Customer.invoke(responseReader)
                }
            }
        }
    }

    /**
     * Holds the typename plus the fields brought in by CustomerOrdersFragment. Those fields sit in
     * the same JSON object as __typename, not in a nested one.
     */
    data class Orders(
        val __typename: String = "CustomerOrders",
        val fragments: Fragments,
    ) {
        /**
         * Writes __typename, then lets the fragment's marshaller write its fields into the same
         * writer. This rebuilds the flat object shape that the reply had.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null),
            )
            /**
             * Reads __typename from index 0, then passes the same reader, not a nested one, to
             * Fragments.invoke. The fragment's fields belong to this same object.
             */
            operator fun invoke(reader: ResponseReader): Orders {
                return Orders(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(reader),
                )
            }

            fun Mapper(): ResponseFieldMapper<Orders> {
                return ResponseFieldMapper.invoke<Orders> { responseReader ->
                    Orders.invoke(responseReader)
                }
            }
        }

        /**
         * Wraps the single fragment spread on CustomerOrders.
         */
        data class Fragments(
            val customerOrdersFragment: CustomerOrdersFragment,
        ) {
            fun marshaller() = ResponseFieldMarshaller { writer ->
                writer.writeFragment(customerOrdersFragment.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forFragment("__typename", "__typename", null))
                /**
                 * If readFragment yields null, !! throws. A reply that parses here therefore
                 * always carries a CustomerOrdersFragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        customerOrdersFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader: ResponseReader ->
                            CustomerOrdersFragment.invoke(reader)
                        }!!,
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper.invoke<Fragments> { responseReader -> Fragments.invoke(responseReader) }
                }
            }
        }
    }

    /**
     * Constants shared by every instance. They are built once, when the class is loaded.
     */
    companion object {
        const val OPERATION_ID: String = "acfbb3bada867fad560fbdbfba1a4237930d5fd935bcb9ab3ceb27ce23061931"
        /**
         * Holds the full text, including both fragment definitions, because the query spreads
         * CustomerOrdersFragment and that fragment spreads OrderFragment. minify trims the
         * whitespace once, at load time. The selections here have to match what Data, Customer,
         * Orders and CustomerOrdersFragment read, since the parser finds fields by the response
         * names this document asks for.
         */
        val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify(
                "query FetchOrderById(${"$"}number: String) {\n" +
                    "  customer {\n" +
                    "    __typename\n" +
                    "    orders(currentPage: 1, pageSize: 1, filter: {number: {eq: ${"$"}number}}) {\n" +
                    "      __typename\n" +
                    "      ...CustomerOrdersFragment\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment CustomerOrdersFragment on CustomerOrders {\n" +
                    "  __typename\n" +
                    "  orderSort {\n" +
                    "    __typename\n" +
                    "    key\n" +
                    "    value\n" +
                    "    label\n" +
                    "  }\n" +
                    "  ordersFilter {\n" +
                    "    __typename\n" +
                    "    dates {\n" +
                    "      __typename\n" +
                    "      value\n" +
                    "      count\n" +
                    "      label\n" +
                    "    }\n" +
                    "    delivery_methods {\n" +
                    "      __typename\n" +
                    "      value\n" +
                    "      count\n" +
                    "      label\n" +
                    "    }\n" +
                    "    statuses {\n" +
                    "      __typename\n" +
                    "      value\n" +
                    "      count\n" +
                    "      label\n" +
                    "    }\n" +
                    "    divisions {\n" +
                    "      __typename\n" +
                    "      value\n" +
                    "      count\n" +
                    "      label\n" +
                    "    }\n" +
                    "  }\n" +
                    "  page_info {\n" +
                    "    __typename\n" +
                    "    current_page\n" +
                    "    page_size\n" +
                    "    total_pages\n" +
                    "  }\n" +
                    "  total_count\n" +
                    "  items {\n" +
                    "    __typename\n" +
                    "    ...OrderFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment OrderFragment on CustomerOrder {\n" +
                    "  __typename\n" +
                    "  order_date\n" +
                    "  id\n" +
                    "  number\n" +
                    "  status\n" +
                    "  estimated_delivery_date\n" +
                    "  shipping_address {\n" +
                    "    __typename\n" +
                    "    city\n" +
                    "    company\n" +
                    "    country_code\n" +
                    "    company\n" +
                    "    firstname\n" +
                    "    lastname\n" +
                    "    postcode\n" +
                    "    prefix\n" +
                    "    region\n" +
                    "    region_id\n" +
                    "    street\n" +
                    "    suffix\n" +
                    "    telephone\n" +
                    "    vat_id\n" +
                    "  }\n" +
                    "  billing_address {\n" +
                    "    __typename\n" +
                    "    city\n" +
                    "    company\n" +
                    "    country_code\n" +
                    "    company\n" +
                    "    firstname\n" +
                    "    lastname\n" +
                    "    postcode\n" +
                    "    prefix\n" +
                    "    region\n" +
                    "    region_id\n" +
                    "    street\n" +
                    "    suffix\n" +
                    "    telephone\n" +
                    "    vat_id\n" +
                    "  }\n" +
                    "  total {\n" +
                    "    __typename\n" +
                    "    discounts {\n" +
                    "      __typename\n" +
                    "      amount {\n" +
                    "        __typename\n" +
                    "        value\n" +
                    "        currency\n" +
                    "      }\n" +
                    "    }\n" +
                    "    base_grand_total {\n" +
                    "      __typename\n" +
                    "      currency\n" +
                    "      value\n" +
                    "    }\n" +
                    "    grand_total {\n" +
                    "      __typename\n" +
                    "      currency\n" +
                    "      value\n" +
                    "    }\n" +
                    "    subtotal {\n" +
                    "      __typename\n" +
                    "      currency\n" +
                    "      value\n" +
                    "    }\n" +
                    "    total_shipping {\n" +
                    "      __typename\n" +
                    "      currency\n" +
                    "      value\n" +
                    "    }\n" +
                    "    total_tax {\n" +
                    "      __typename\n" +
                    "      currency\n" +
                    "      value\n" +
                    "    }\n" +
                    "    taxes {\n" +
                    "      __typename\n" +
                    "      amount {\n" +
                    "        __typename\n" +
                    "        value\n" +
                    "        currency\n" +
                    "      }\n" +
                    "      rate\n" +
                    "      title\n" +
                    "    }\n" +
                    "    gift_cards_amount {\n" +
                    "      __typename\n" +
                    "      value\n" +
                    "      currency\n" +
                    "    }\n" +
                    "    base_gift_cards_amount {\n" +
                    "      __typename\n" +
                    "      value\n" +
                    "      currency\n" +
                    "    }\n" +
                    "    gift_cards {\n" +
                    "      __typename\n" +
                    "      code\n" +
                    "      amount {\n" +
                    "        __typename\n" +
                    "        value\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }\n" +
                    "  carrier\n" +
                    "  shipping_method\n" +
                    "  comments {\n" +
                    "    __typename\n" +
                    "    message\n" +
                    "    timestamp\n" +
                    "  }\n" +
                    "  shipments {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "    tracking {\n" +
                    "      __typename\n" +
                    "      number\n" +
                    "      title\n" +
                    "      carrier\n" +
                    "    }\n" +
                    "  }\n" +
                    "  payment_methods {\n" +
                    "    __typename\n" +
                    "    name\n" +
                    "    type\n" +
                    "  }\n" +
                    "  history {\n" +
                    "    __typename\n" +
                    "    date_time\n" +
                    "    status\n" +
                    "  }\n" +
                    "  items {\n" +
                    "    __typename\n" +
                    "    parent_sku\n" +
                    "    product_sku\n" +
                    "    product_name\n" +
                    "    product_type\n" +
                    "    product_url_key\n" +
                    "    product_sale_price {\n" +
                    "      __typename\n" +
                    "      currency\n" +
                    "      value\n" +
                    "    }\n" +
                    "    product_sale_price_including_tax {\n" +
                    "      __typename\n" +
                    "      currency\n" +
                    "      value\n" +
                    "    }\n" +
                    "    id\n" +
                    "    quantity_ordered\n" +
                    "    quantity_shipped\n" +
                    "    quantity_canceled\n" +
                    "    scene_seven_image_url\n" +
                    "    status\n" +
                    "    selected_options {\n" +
                    "      __typename\n" +
                    "      label\n" +
                    "      value\n" +
                    "    }\n" +
                    "  }\n" +
                    "}",
            )
        /**
         * Matches the operation name declared in QUERY_DOCUMENT and is what name() returns.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "FetchOrderById"
            }
        }
    }
}
