/*
 * Declares a GraphQL query that asks the server for the sort and filter metadata of the `products`
 * field: aggregations, colour swatch groups, sort fields and total count. The caller sets optional
 * `sort` and `filter` inputs, which become the request variables. The client takes the request
 * body from `composeRequestBody` and the query text from `queryDocument`. The reply goes through
 * `parse`, which calls `responseFieldMapper`, and that builds `Data`, then `Products`, then
 * `Fragments` from one `ResponseReader`. The marshaller methods walk the same tree in the other
 * direction to write it back out.
 */
package app.mad.libs.mageplatform.api.catalog

import app.mad.libs.mageplatform.api.fragment.SortAndFilterFragment
import app.mad.libs.mageplatform.api.type.ProductAttributeFilterInput
import app.mad.libs.mageplatform.api.type.ProductAttributeSortInput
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
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both inputs default to `Input.absent()`, so a bare `GetSortsAndFilterQuery()` sends no variables
 * and the server applies its own defaults for `filter` and `sort`.
 */
data class GetSortsAndFilterQuery(
    val sort: Input<ProductAttributeSortInput> = Input.absent(),
    val filter: Input<ProductAttributeFilterInput> = Input.absent()
) : Query<GetSortsAndFilterQuery.Data, GetSortsAndFilterQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * `Data` is both the operation's data type and its wrapped type here, so the parsed value is
     * passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * This is the entry point the response parser uses to turn the root JSON object into `Data`;
     * `Data(it)` resolves to the companion `invoke(reader)`.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Reads the JSON reply from `source` using this operation's field mapper and the supplied
     * scalar adapters, and returns a `Response` that wraps `Data` together with any GraphQL
     * errors.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are written into a fresh okio `Buffer` so the `BufferedSource` overload can do the
     * parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to the default scalar adapters, which only matter when the schema has custom
     * scalars.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes `false` for persisted queries and `true` to include the query document, so the full
     * minified query text goes into every request body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Marked transient so it is left out of serialization. The object reads `sort` and `filter`
     * from the enclosing query each time it is called, so it has no state of its own to keep.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): kotlin.collections.Map<kotlin.String, kotlin.Any?> {
            val result = mutableMapOf<kotlin.String, kotlin.Any?>()
            // The `defined` flag, not nullness, decides whether a key is added. With `sort` absent
            // and `filter` defined, the map holds only `"filter"`. A defined input whose value is
            // null still gets a key, mapped to null.
            if (sort.defined) {
                result["sort"] = sort.value
            }
            if (filter.defined) {
                result["filter"] = filter.value
            }
            return result
        }

        // Uses the same `defined` checks as `valueMap`, so the JSON variables object and the map
        // always list the same keys.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            if (sort.defined) {
                // When `sort` is defined but null, the safe call yields a null marshaller and
                // `writeObject` records the field as null.
                writer.writeObject("sort", sort.value?.marshaller())
            }
            if (filter.defined) {
                writer.writeObject("filter", filter.value?.marshaller())
            }
        }
    }

    /**
     * `__typename` defaults to the schema type name. `fragments` carries the fields that the
     * `SortAndFilterFragment` spread selects on this object.
     */
    data class Products(
        val __typename: kotlin.String = "Products",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment's fields are written into the same writer, so they sit beside
            // `__typename` and are not nested under a separate key.
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val sortAndFilterFragment: SortAndFilterFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(sortAndFilterFragment.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: kotlin.Array<ResponseField> =
                    arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * `readFragment` uses the `__typename` field as its condition. The `!!` throws a
                 * `NullPointerException` if the reader returns no fragment for this object.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val sortAndFilterFragment =
                        reader.readFragment<SortAndFilterFragment>(RESPONSE_FIELDS[0]) {
                            SortAndFilterFragment.invoke(it)
                        }!!
                    return Fragments(sortAndFilterFragment)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> =
                    ResponseFieldMapper { responseReader ->
                        Fragments.invoke(responseReader)
                    }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads `__typename` and the fragment from the same reader, so both come from the one
             * `products` JSON object. A missing `__typename` fails at the `!!`.
             */
            operator fun invoke(reader: ResponseReader): Products {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                return Products(__typename, fragments)
            }

            fun Mapper(): ResponseFieldMapper<Products> =
                ResponseFieldMapper { responseReader ->
                    Products.invoke(responseReader)
                }
        }
    }

    data class Data(
        val products: Products?
    ) : Operation.Data {
        /**
         * `article` is the `products` field descriptor, and `article2` is null whenever `products`
         * is null, which writes an explicit null for the field.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            val article = RESPONSE_FIELDS[0]
            val article2 = products?.marshaller()
            writer.writeObject(article, article2)
        }

        companion object {
            /**
             * The argument map refers to the operation variables by name. When the reader resolves
             * `products`, it fills in `filter` and `sort` from `valueMap`. The `true` marks the
             * field as optional, so `products` may be null.
             */
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "products",
                    "products",
                    mapOf<kotlin.String, Any>(
                        "filter" to mapOf<kotlin.String, Any>(
                            "kind" to "Variable",
                            "variableName" to "filter"
                        ), "sort" to mapOf<kotlin.String, Any>(
                            "kind" to "Variable",
                            "variableName" to "sort"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * `readObject` returns null when `products` is null in the reply, and only calls
             * `Products.invoke` when the object is present.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val products = reader.readObject<Products>(RESPONSE_FIELDS[0]) {
                    Products.invoke(it)
                }
                return Data(products)
            }

            fun Mapper(): ResponseFieldMapper<Data> =
                ResponseFieldMapper { responseReader ->
                    Data.invoke(responseReader)
                }
        }
    }

    companion object {
        /**
         * Returned by `operationId()` and used as the identifier of this operation.
         */
        const val OPERATION_ID: kotlin.String =
            "deb27e182b6ef4361ba9d0405c003f7bff7d1d3791b74a58a741fcfa485eedc3"

        /**
         * The query and the fragment definition it spreads are joined into one document, because
         * the server needs both to resolve `...SortAndFilterFragment`. `minify` compacts the text
         * before it is stored.
         */
        val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify(
            "query GetSortsAndFilter(\$sort: ProductAttributeSortInput, \$filter: ProductAttributeFilterInput) {\n" +
                "  products(filter: \$filter, sort: \$sort) {\n" +
                "    __typename\n" +
                "    ...SortAndFilterFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment SortAndFilterFragment on Products {\n" +
                "  __typename\n" +
                "  aggregations {\n" +
                "    __typename\n" +
                "    label\n" +
                "    attribute_code\n" +
                "    options {\n" +
                "      __typename\n" +
                "      count\n" +
                "      label\n" +
                "      value\n" +
                "    }\n" +
                "  }\n" +
                "  colour_swatch_group {\n" +
                "    __typename\n" +
                "    colour_group_display\n" +
                "    colour_group_name\n" +
                "    colour_group_value\n" +
                "  }\n" +
                "  sort_fields {\n" +
                "    __typename\n" +
                "    default\n" +
                "    options {\n" +
                "      __typename\n" +
                "      label\n" +
                "      value\n" +
                "    }\n" +
                "  }\n" +
                "  total_count\n" +
                "}"
        )

        /**
         * Returned by `name()`; it matches the operation name written in the query document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): kotlin.String = "GetSortsAndFilter"
        }
    }
}
