/*
 * Defines a GraphQL query with no arguments that fetches the vasProducts list and turns the JSON
 * response into typed Kotlin objects. The Query overrides supply the minified document, the
 * operation name and the id. Building the request body is handed to OperationRequestBodyComposer,
 * and parsing is handed to SimpleOperationResponseParser, which reads the root through
 * responseFieldMapper. Reading goes from Data to VasProducts to each Item, and each level looks up
 * its fields by index in its own RESPONSE_FIELDS array. Each marshaller() uses the same
 * descriptors to write the objects back out.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.type.VoucherTypeEnum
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
 * The query takes no variables, so variables() returns EMPTY_VARIABLES and the request carries
 * nothing beyond the document and the id.
 */
class FetchVasProductQuery : Query<FetchVasProductQuery.Data, FetchVasProductQuery.Data, Operation.Variables> {
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES
    override fun name(): OperationName = OPERATION_NAME
    /**
     * A new mapper object is made on each call, and it only forwards to Data.invoke, which is
     * where reading the root starts.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    /**
     * The other three parse overloads all end up here. The ByteString forms are first written into
     * a new okio Buffer, and the forms without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Both short overloads pass autoPersistQueries = false and withQueryDocument = true, so the
     * body is composed with the full document text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            composeRequestBody(false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
            OperationRequestBodyComposer.compose(
                    operation = this,
                    autoPersistQueries = autoPersistQueries,
                    withQueryDocument = withQueryDocument,
                    scalarTypeAdapters = scalarTypeAdapters
            )
    override fun operationId(): String = OPERATION_ID
    /**
     * The data type and the wrapped type are the same here, so parsed data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root of the response. vasProducts is declared optional (the true flag in its descriptor), so
     * a null or missing object gives Data(vasProducts = null).
     */
    data class Data(
        val vasProducts: VasProducts?
    ) : Operation.Data {
        /**
         * Writes vasProducts as a nested object, or null when it is absent, using the same
         * descriptor that invoke reads with.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(Data.RESPONSE_FIELDS[0], vasProducts?.marshaller())
        }

        companion object {
            /**
             * The position in this array is how invoke and marshaller agree on which field is
             * which, so reordering entries means updating every index that refers to them.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("vasProducts", "vasProducts", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val vasProducts = readObject<VasProducts>(Data.RESPONSE_FIELDS[0]) { reader ->
                    VasProducts.invoke(
                            reader)
                }
                Data(vasProducts = vasProducts)
            }

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
            }
        }
    }

    /**
     * The __typename default only applies when the class is built directly, because invoke always
     * passes the value read from the response.
     */
    data class VasProducts(
        val __typename: String = "VasProducts",
        val items: List<Item>,
        val total_count: Int?,
        val errors: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(VasProducts.RESPONSE_FIELDS[0], __typename)
            // Each Item is written as a nested object through its own marshaller.
            writer.writeList(VasProducts.RESPONSE_FIELDS[1], items) { list, listItemWriter ->
                list?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
            }
            writer.writeInt(VasProducts.RESPONSE_FIELDS[2], total_count)
            writer.writeString(VasProducts.RESPONSE_FIELDS[3], errors)
        }

        companion object {
            /**
             * The false flag marks __typename and items as required, while the true flag lets
             * total_count and errors be null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("items", "items", null, false, null),
                    ResponseField.forInt("total_count", "total_count", null, true, null),
                    ResponseField.forString("errors", "errors", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): VasProducts = reader.run {
                // Required fields are read with !!, so a response without __typename or items
                // throws a NullPointerException instead of producing a partial object.
                val __typename = readString(VasProducts.RESPONSE_FIELDS[0])!!
                val items = readList<Item>(VasProducts.RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject<Item> { reader ->
                        Item.invoke(reader)
                    }
                }!!
                val total_count = readInt(VasProducts.RESPONSE_FIELDS[2])
                val errors = readString(VasProducts.RESPONSE_FIELDS[3])
                // The map { it!! } step also rejects null entries inside the list. For example,
                // items [a, null] fails here even though the list itself was not null.
                VasProducts(__typename = __typename, items = items.map { it!! }, total_count = total_count, errors = errors)
            }

            fun Mapper(): ResponseFieldMapper<VasProducts> = object : ResponseFieldMapper<VasProducts> {
                override fun map(responseReader: ResponseReader): VasProducts = VasProducts.invoke(responseReader)
            }
        }
    }

    data class Item(
        val __typename: String = "VasProductInfo",
        val name: String,
        val sku: String,
        val uid: String,
        val voucher_type: VoucherTypeEnum,
        val default_price: Double?,
        val image: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(Item.RESPONSE_FIELDS[0], __typename)
            writer.writeString(Item.RESPONSE_FIELDS[1], name)
            writer.writeString(Item.RESPONSE_FIELDS[2], sku)
            writer.writeString(Item.RESPONSE_FIELDS[3], uid)
            // The enum is written as its rawValue string, which is the same form invoke reads back
            // with readString.
            writer.writeString(Item.RESPONSE_FIELDS[4], voucher_type.rawValue)
            writer.writeDouble(Item.RESPONSE_FIELDS[5], default_price)
            writer.writeString(Item.RESPONSE_FIELDS[6], image)
        }

        companion object {
            /**
             * There are seven descriptors. voucher_type is declared as an enum field but is read
             * as a string and converted afterwards.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forString("sku", "sku", null, false, null),
                    ResponseField.forString("uid", "uid", null, false, null),
                    ResponseField.forEnum("voucher_type", "voucher_type", null, false, null),
                    ResponseField.forDouble("default_price", "default_price", null, true, null),
                    ResponseField.forString("image", "image", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Item = reader.run {
                val __typename = readString(Item.RESPONSE_FIELDS[0])!!
                val name = readString(Item.RESPONSE_FIELDS[1])!!
                val sku = readString(Item.RESPONSE_FIELDS[2])!!
                val uid = readString(Item.RESPONSE_FIELDS[3])!!
                // Read as raw text and converted below by VoucherTypeEnum.safeValueOf. How unknown
                // values are handled is decided inside that type.
                val voucher_type = readString(Item.RESPONSE_FIELDS[4])!!
                val default_price = readDouble(Item.RESPONSE_FIELDS[5])
                val image = readString(Item.RESPONSE_FIELDS[6])
                Item(__typename = __typename,
                        name = name,
                        sku = sku,
                        uid = uid,
                        voucher_type = VoucherTypeEnum.safeValueOf(voucher_type),
                        default_price = default_price,
                        image = image)
            }

            fun Mapper(): ResponseFieldMapper<Item> = object : ResponseFieldMapper<Item> {
                override fun map(responseReader: ResponseReader): Item = Item.invoke(responseReader)
            }
        }
    }

    companion object {
        /**
         * Returned by operationId(), which makes it available to the request composer along with
         * the document.
         */
        const val OPERATION_ID: String =
                "f2910c8be83661bcb0d3d79c7ae48be66344c1e894f82d5ab9f8398a588990d0"
        /**
         * Minified once, when the companion object is initialized. The fields selected here must
         * match the keys in the RESPONSE_FIELDS arrays, or the readers will not find them.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
        query FetchVasProduct {
          vasProducts {
            __typename
            items {
              __typename
              name
              sku
              uid
              voucher_type
              default_price
              image
            }
            total_count
            errors
          }
        }
        """
        )
        /**
         * Returned by name(), and matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "FetchVasProduct"
        }
    }
}
