/*
 * Defines a GraphQL query with no variables that asks for the current customer's gift registries
 * and each registry's total_items, and maps the reply into nested data classes. A client builds
 * the request with composeRequestBody, then reads the reply through one of the parse overloads,
 * which all end in SimpleOperationResponseParser with this query. That parser uses
 * responseFieldMapper, so Data.invoke reads customer, Customer.invoke reads each registry and
 * Gift_registry.invoke reads its count. Each class keeps its own RESPONSE_FIELDS array, and its
 * marshaller and invoke pick fields by the same positions, so the two must stay in step; the
 * marshallers write the same shape back out.
 */
package app.mad.libs.mageplatform.api.giftregistry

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

class GetGiftRegistryCountQuery : Query<GetGiftRegistryCountQuery.Data, GetGiftRegistryCountQuery.Data, Operation.Variables> {
    data class Data(val customer: GetGiftRegistryCountQuery.Customer?) : Operation.Data {
        /**
         * Writes customer as a nested object; when customer is null the safe call passes null, so
         * the field is written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.customer?.marshaller())
        }

        companion object {
            /**
             * The true flag marks customer as optional, matching the nullable property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("customer", "customer", null, true, null))

            /**
             * readObject hands a nested reader to the lambda, which builds the Customer from the
             * inner fields.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val customer = reader.readObject<Customer>(RESPONSE_FIELDS[0]) { customerReader ->
                    Customer.invoke(customerReader)
                }
                return Data(customer = customer)
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * __typename defaults to "Customer", but invoke always passes the value read from the
     * response.
     */
    data class Customer(val __typename: String = "Customer", val gift_registries: List<GetGiftRegistryCountQuery.Gift_registry?>?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Customer.__typename)
            // A null list makes the lambda write nothing; null items inside a non-null list are
            // still written as null objects, so positions are kept.
            writer.writeList(RESPONSE_FIELDS[1], this@Customer.gift_registries) { list, listItemWriter ->
                if (list != null) {
                    for (item in list) {
                        listItemWriter.writeObject(item?.marshaller())
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("gift_registries", "gift_registries", null, true, null))

            operator fun invoke(reader: ResponseReader): Customer {
                // __typename is declared non-optional, so !! throws NullPointerException if the
                // reply lacks it.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Each list element is read as an object; both the list itself and its items may
                // be null.
                val gift_registries = reader.readList<Gift_registry>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Gift_registry> { itemReader ->
                        Gift_registry.invoke(itemReader)
                    }
                }
                return Customer(__typename = __typename, gift_registries = gift_registries)
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Customer> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    data class Gift_registry(val __typename: String = "GiftRegistry", val total_items: Int?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Gift_registry.__typename)
            // total_items is nullable, so null is written when the server gave no count.
            writer.writeInt(RESPONSE_FIELDS[1], this@Gift_registry.total_items)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("total_items", "total_items", null, true, null))

            operator fun invoke(reader: ResponseReader): Gift_registry {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // readInt gives null when total_items is null in the reply, which the nullable Int
                // keeps.
                val total_items = reader.readInt(RESPONSE_FIELDS[1])
                return Gift_registry(__typename = __typename, total_items = total_items)
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Gift_registry> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    companion object {
        /**
         * Returned by operationId as the operation's identifier during request composition.
         */
        const val OPERATION_ID: String = "3e90c4ee2687aa676f4ffb3208717ac8c105f128815db26ef6764561312f1984"

        /**
         * Minified once when the companion is initialized; its field names and nesting must match
         * the RESPONSE_FIELDS arrays, or the readers will not find the fields they expect.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetGiftRegistryCount {\n  customer {\n    __typename\n    gift_registries {\n      __typename\n      total_items\n    }\n  }\n}")

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetGiftRegistryCount"
        }
    }

    /**
     * Data is returned unchanged, because the raw and wrapped data types are the same class.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The query declares no arguments, so empty variables are sent.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun operationId(): String = OPERATION_ID

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data.invoke(it)
    }

    /**
     * The default body includes the full query text, leaves persisted-query mode off and uses the
     * default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Lets the caller choose persisted-query mode and whether to send the document text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

    @Throws(IOException::class)
    override fun parse(source: BufferedSource,scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source,this,scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer and delegates to the BufferedSource overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString,scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(source = Buffer().write(byteString),scalarTypeAdapters = scalarTypeAdapters)

    /**
     * Both single-argument overloads fall back to ScalarTypeAdapters.DEFAULT; this query reads
     * only strings, ints, objects and lists.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source,ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString,ScalarTypeAdapters.DEFAULT)
}
