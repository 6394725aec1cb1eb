/*
 * Defines a GraphQL query, with no variables, that fetches the requisition lists and maps each
 * entry onto a tree of typed data classes. Request bodies are built by
 * OperationRequestBodyComposer from the minified query document. Responses go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Data builds each
 * GetRequisitionList, and each of those reads its Fragments into an OrderListFragment from the
 * same reader. Marshallers walk the same tree the other way to write the objects back out. Every
 * parse overload ends in the BufferedSource one, using ScalarTypeAdapters.DEFAULT when no adapters
 * are passed.
 */
package app.mad.libs.mageplatform.api.b2b

import app.mad.libs.mageplatform.api.fragment.OrderListFragment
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped result type, and the variables are always empty
 * because the query document declares no arguments.
 */
class OrderListsQuery : Query<OrderListsQuery.Data, OrderListsQuery.Data, Operation.Variables> {
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The parser calls this for the root object, so reading starts at Data.invoke and descends
     * from there into each list entry and its fragment.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into a fresh okio Buffer so that this overload can reuse the streaming
     * parse path above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * This and the no-argument overload both send the full query text and turn persisted queries
     * off, differing only in which scalar adapters they use.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )

    /**
     * Lets a caller choose persisted queries and whether to include the query text; both flags are
     * passed to the composer unchanged.
     */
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

    /**
     * Returns the fixed id constant from the companion rather than computing one per call.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * This is the identity function, since the wrapped type is the same Data class.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Both the list and its entries are nullable, which matches the list field declared optional
     * (the true argument) in RESPONSE_FIELDS.
     */
    data class Data(
        val getRequisitionLists: List<GetRequisitionList?>?
    ) : Operation.Data {
        /**
         * A null list is handed to writeList as null; a null entry inside the list reaches
         * writeObject as a null marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeList(RESPONSE_FIELDS[0], getRequisitionLists) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList("getRequisitionLists", "getRequisitionLists", null, true, null)
            )

            /**
             * Each list element is read as an object through GetRequisitionList.invoke, so a
             * response with two lists yields a two-item list in the same order.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(reader.readList(RESPONSE_FIELDS[0]) {
                it.readObject<GetRequisitionList> { GetRequisitionList(it) }
            })

            /**
             * This gives the same result as invoke, wrapped as a ResponseFieldMapper for callers
             * that need that interface.
             */
            fun Mapper(): ResponseFieldMapper<Data> =
                ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * The default typename matches the fragment's type condition "on RequisitionList" in the query
     * document.
     */
    data class GetRequisitionList(
        val __typename: String = "RequisitionList",
        val fragments: Fragments
    ) {
        /**
         * The typename is written first. The fragment then writes into the same writer, so its
         * fields sit flat beside __typename instead of under a nested key.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * __typename is declared non-optional (false), and the !! throws if the reader returns
             * null for it. Fragments then reads from the same reader, because the spread fields
             * live on this object.
             */
            operator fun invoke(reader: ResponseReader): GetRequisitionList = GetRequisitionList(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                fragments = Fragments(reader)
            )

            fun Mapper(): ResponseFieldMapper<GetRequisitionList> =
                ResponseFieldMapper { invoke(it) }
        }

        /**
         * Holds the OrderListFragment that the query spreads into each requisition list entry.
         */
        data class Fragments(
            val orderListFragment: OrderListFragment
        ) {
            /**
             * Delegates all field writing to the fragment's own marshaller through writeFragment.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(orderListFragment.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The fragment field carries no type conditions, and the !! turns a null fragment
                 * result into an exception instead of a nullable property.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                    reader.readFragment(RESPONSE_FIELDS[0]) { OrderListFragment(it) }!!
                )

                fun Mapper(): ResponseFieldMapper<Fragments> =
                    ResponseFieldMapper { invoke(it) }
            }
        }
    }

    companion object {
        /**
         * The name "OrderLists" must match the operation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "OrderLists"
        }
        /**
         * A fixed operation identifier, which the composer can use when persisted queries are
         * enabled.
         */
        const val OPERATION_ID: String = "c0bab2254458bdeec5390136f5012e6cf0586f1c943dd7a1b5a666dd4ac1a8b1"
        /**
         * The document is minified once, when the companion is initialised. It contains every
         * fragment that the query spreads, directly or nested: OrderListFragment pulls in
         * CartProductFragment, which pulls in PriceRangeFragment. The server needs every
         * referenced fragment definition in the same document, so a fragment added to the
         * selection must also have its definition added here.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query OrderLists {\n" +
                "  getRequisitionLists {\n" +
                "    __typename\n" +
                "    ...OrderListFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment OrderListFragment on RequisitionList {\n" +
                "  __typename\n" +
                "  uid\n" +
                "  items {\n" +
                "    __typename\n" +
                "    items {\n" +
                "      __typename\n" +
                "      uid\n" +
                "      quantity\n" +
                "      ... on SimpleRequisitionListItem {\n" +
                "        product {\n" +
                "          __typename\n" +
                "          sku\n" +
                "        }\n" +
                "      }\n" +
                "      product {\n" +
                "        __typename\n" +
                "        ...CartProductFragment\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "  name\n" +
                "  description\n" +
                "  updated_at\n" +
                "}\n" +
                "fragment CartProductFragment on ProductInterface {\n" +
                "  __typename\n" +
                "  name\n" +
                "  made_to_order\n" +
                "  scene_seven_image_url\n" +
                "  size\n" +
                "  color\n" +
                "  categories {\n" +
                "    __typename\n" +
                "    name\n" +
                "  }\n" +
                "  badges {\n" +
                "    __typename\n" +
                "    subtitle\n" +
                "    title\n" +
                "    url\n" +
                "  }\n" +
                "  brand\n" +
                "  uid\n" +
                "  sku\n" +
                "  labels {\n" +
                "    __typename\n" +
                "    phrase\n" +
                "  }\n" +
                "  price_range {\n" +
                "    __typename\n" +
                "    ...PriceRangeFragment\n" +
                "  }\n" +
                "  stock_status\n" +
                "  ... on ConfigurableProduct {\n" +
                "    variants {\n" +
                "      __typename\n" +
                "      product {\n" +
                "        __typename\n" +
                "        sku\n" +
                "        scene_seven_image_url\n" +
                "      }\n" +
                "    }\n" +
                "    options {\n" +
                "      __typename\n" +
                "      title\n" +
                "      required\n" +
                "      sort_order\n" +
                "      option_id\n" +
                "      ... on CustomizableCheckboxOption {\n" +
                "        value {\n" +
                "          __typename\n" +
                "          price\n" +
                "          price_type\n" +
                "          sku\n" +
                "          title\n" +
                "          option_type_id\n" +
                "          uid\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment PriceRangeFragment on PriceRange {\n" +
                "  __typename\n" +
                "  minimum_price {\n" +
                "    __typename\n" +
                "    discount {\n" +
                "      __typename\n" +
                "      amount_off\n" +
                "      percent_off\n" +
                "    }\n" +
                "    final_price {\n" +
                "      __typename\n" +
                "      currency\n" +
                "      value\n" +
                "    }\n" +
                "    regular_price {\n" +
                "      __typename\n" +
                "      currency\n" +
                "      value\n" +
                "    }\n" +
                "  }\n" +
                "  maximum_price {\n" +
                "    __typename\n" +
                "    discount {\n" +
                "      __typename\n" +
                "      amount_off\n" +
                "      percent_off\n" +
                "    }\n" +
                "    final_price {\n" +
                "      __typename\n" +
                "      currency\n" +
                "      value\n" +
                "    }\n" +
                "    regular_price {\n" +
                "      __typename\n" +
                "      currency\n" +
                "      value\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )
    }
}
