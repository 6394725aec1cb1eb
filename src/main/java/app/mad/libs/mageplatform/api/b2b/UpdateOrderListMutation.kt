/*
 * Sends a GraphQL mutation that sets a new name on the requisition list with the given ID, and
 * reads the updated list back through the shared OrderListFragment. The outer class holds the two
 * inputs and exposes them as variables. It passes itself to Apollo's request composer and response
 * parser, which take the query document, operation name and id from the companion. On the way
 * back, the parser calls responseFieldMapper to build Data, which reads UpdateRequisitionList,
 * then Requisition_list, then its Fragments, each using the RESPONSE_FIELDS array in its own
 * companion. The marshallers walk the same chain in reverse, writing each level's fields in the
 * order they were read.
 */
package app.mad.libs.mageplatform.api.b2b

import app.mad.libs.mageplatform.api.fragment.OrderListFragment
import app.mad.libs.mageplatform.api.type.CustomType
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashing come only from entityId and name, so two instances with the same inputs are
 * equal and describe the same request. Both inputs are non-null, matching the ID! and String!
 * declarations in QUERY_DOCUMENT.
 */
data class UpdateOrderListMutation(
    val entityId: String,
    val name: String
) : Mutation<UpdateOrderListMutation.Data, UpdateOrderListMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Keys must match the $entityId and $name names declared in QUERY_DOCUMENT and referenced
        // by the argument map in Data.RESPONSE_FIELDS.
        override fun valueMap() = mapOf<String, Any>(
            "entityId" to this@UpdateOrderListMutation.entityId,
            "name" to this@UpdateOrderListMutation.name
        )

        // Writes the variables into the request body. entityId goes through the custom ID scalar,
        // so the ScalarTypeAdapters passed to composeRequestBody decide its encoding, while name
        // is written as a plain string.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeCustom("entityId", CustomType.ID, this@UpdateOrderListMutation.entityId)
                writer.writeString("name", this@UpdateOrderListMutation.name)
            }
        }
    }

    /**
     * This minified document is what goes out whenever the request body includes the query
     * document, which the two shorter composeRequestBody overloads always request.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT


    override fun variables(): Operation.Variables = variables


    override fun name(): OperationName = OPERATION_NAME


    /**
     * Used by the response parser to turn the top-level data object into Data. It delegates to
     * Data.invoke, the same path as Data.Mapper().
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }


    /**
     * Every parse overload ends here: the parser reads the JSON, applies the scalar adapters and
     * uses responseFieldMapper to build Data, returning it inside a Response.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so they can be read as a BufferedSource by the overload
     * above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Overloads without an adapters argument use ScalarTypeAdapters.DEFAULT, so no custom scalar
     * adapters take part in parsing.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passing false and true turns automatic persisted queries off and includes the full document;
     * the three-argument overload lets callers choose both flags.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * Data already serves as the caller-facing type, so nothing is wrapped and a null payload
     * stays null.
     */
    override fun wrapData(data: Data?): Data? = data


    /**
     * Root of the response. updateRequisitionList is null when the server returns null for that
     * field, which RESPONSE_FIELDS marks as optional.
     */
    data class Data(
        val updateRequisitionList: UpdateRequisitionList?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                // Writes the same field it was read from; a null child writes a null object rather
                // than skipping the field.
                it.writeObject(RESPONSE_FIELDS[0], updateRequisitionList?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map mirrors the call in QUERY_DOCUMENT: requisitionListUid is bound to
             * the entityId variable and input.name to the name variable, with description given
             * inline. Renaming a variable therefore means changing it here, in the document and in
             * valueMap.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject("updateRequisitionList", "updateRequisitionList", mapOf<String, Any>(
                            "requisitionListUid" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "entityId"
                            ),
                            "input" to mapOf<String, Any>(
                                    "description" to "",
                                    "name" to mapOf<String, Any>(
                                            "kind" to "Variable",
                                            "variableName" to "name"
                                    )
                            )
                    ), true, null)
            )

            /**
             * Reads the single field. The lambda runs only when the value is present, so a null
             * field yields Data with updateRequisitionList = null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        updateRequisitionList = reader.readObject<UpdateRequisitionList>(RESPONSE_FIELDS[0]) { reader ->
                            UpdateRequisitionList(reader)
                        }
                )
            }

            /**
             * Same as calling invoke directly, packaged as a ResponseFieldMapper for callers that
             * need one.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }


    /**
     * The default __typename applies only when instances are built in code; invoke always takes
     * the value from the response.
     */
    data class UpdateRequisitionList(
        val __typename: String = "UpdateRequisitionListOutput",
        val requisition_list: Requisition_list?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeObject(RESPONSE_FIELDS[1], requisition_list?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("requisition_list", "requisition_list", null, true, null)
            )

            /**
             * __typename is declared non-null and forced with !!, so a response missing it throws
             * instead of producing a partial object. requisition_list may be null and then stays
             * null.
             */
            operator fun invoke(reader: ResponseReader): UpdateRequisitionList {
                return UpdateRequisitionList(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        requisition_list = reader.readObject<Requisition_list>(RESPONSE_FIELDS[1]) { reader ->
                            Requisition_list(reader)
                        }
                )
            }

            fun Mapper(): ResponseFieldMapper<UpdateRequisitionList> = ResponseFieldMapper { invoke(it) }
        }
    }


    /**
     * Holds the list's typename plus the fields gathered through the OrderListFragment spread in
     * QUERY_DOCUMENT.
     */
    data class Requisition_list(
        val __typename: String = "RequisitionList",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                // Fragment fields are written into the same writer as __typename, flattening them
                // into this object just as the spread does in the query.
                fragments.marshaller().marshal(it)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Only index 0 is read here. Fragments reads from the same reader, so both see the
             * same requisition_list object.
             */
            operator fun invoke(reader: ResponseReader): Requisition_list {
                return Requisition_list(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<Requisition_list> = ResponseFieldMapper { invoke(it) }
        }


        /**
         * Wraps the parsed fragment so the shared OrderListFragment type can be taken out of this
         * mutation's result.
         */
        data class Fragments(
            val orderListFragment: OrderListFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(orderListFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The spread applies to every RequisitionList, so the fragment is expected on
                 * every response; the !! throws if the reader returns null for it.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                            orderListFragment = reader.readFragment<OrderListFragment>(RESPONSE_FIELDS[0]) { reader ->
                                OrderListFragment(reader)
                            }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "fd618dbe8cd0047b56457adc4289ab4f3a841a279f43cde523fdedc085bcad6a"

        /**
         * trimIndent runs before minify. ${'$'} produces a literal dollar sign, because a bare $
         * would start a Kotlin string template inside the raw string. The fragment definitions
         * must travel with the mutation because it spreads OrderListFragment, which in turn
         * spreads CartProductFragment, and that spreads PriceRangeFragment.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
                mutation UpdateOrderList(${'$'}entityId: ID!, ${'$'}name: String!) {
                  updateRequisitionList(requisitionListUid: ${'$'}entityId, input: {description: "", name: ${'$'}name}) {
                    __typename
                    requisition_list {
                      __typename
                      ...OrderListFragment
                    }
                  }
                }
                fragment OrderListFragment on RequisitionList {
                  __typename
                  uid
                  items {
                    __typename
                    items {
                      __typename
                      uid
                      quantity
                      ... on SimpleRequisitionListItem {
                        product {
                          __typename
                          sku
                        }
                      }
                      product {
                        __typename
                        ...CartProductFragment
                      }
                    }
                  }
                  name
                  description
                  updated_at
                }
                fragment CartProductFragment on ProductInterface {
                  __typename
                  name
                  made_to_order
                  scene_seven_image_url
                  size
                  color
                  categories {
                    __typename
                    name
                  }
                  badges {
                    __typename
                    subtitle
                    title
                    url
                  }
                  brand
                  uid
                  sku
                  labels {
                    __typename
                    phrase
                  }
                  price_range {
                    __typename
                    ...PriceRangeFragment
                  }
                  stock_status
                  ... on ConfigurableProduct {
                    variants {
                      __typename
                      product {
                        __typename
                        sku
                        scene_seven_image_url
                      }
                    }
                    options {
                      __typename
                      title
                      required
                      sort_order
                      option_id
                      ... on CustomizableCheckboxOption {
                        value {
                          __typename
                          price
                          price_type
                          sku
                          title
                          option_type_id
                          uid
                        }
                      }
                    }
                  }
                }
                fragment PriceRangeFragment on PriceRange {
                  __typename
                  minimum_price {
                    __typename
                    discount {
                      __typename
                      amount_off
                      percent_off
                    }
                    final_price {
                      __typename
                      currency
                      value
                    }
                    regular_price {
                      __typename
                      currency
                      value
                    }
                  }
                  maximum_price {
                    __typename
                    discount {
                      __typename
                      amount_off
                      percent_off
                    }
                    final_price {
                      __typename
                      currency
                      value
                    }
                    regular_price {
                      __typename
                      currency
                      value
                    }
                  }
                }
            """
                    .trimIndent()
        )

        /**
         * Matches the operation name declared in QUERY_DOCUMENT and is returned by name().
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UpdateOrderList"
        }
    }
}
