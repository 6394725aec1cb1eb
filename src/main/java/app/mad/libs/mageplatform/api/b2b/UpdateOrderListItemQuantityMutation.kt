/*
 * Sends a GraphQL mutation that changes the items of one requisition list, chosen by listId, and
 * turns the server's JSON reply into typed Kotlin objects. The outer class gives the Apollo
 * runtime everything it needs: the query text, the variables, the operation id, and entry points
 * for parsing and for building the request body. A request body is built by
 * OperationRequestBodyComposer, which writes the variables through the variables marshaller. A
 * reply is parsed by SimpleOperationResponseParser, which calls responseFieldMapper and descends
 * Data to UpdateRequisitionListItems to Requisition_list to Fragments to OrderListFragment. Each
 * nested class pairs a reader-based invoke with a marshaller that writes the same fields back,
 * both indexing one shared RESPONSE_FIELDS array by position, so reordering that array changes
 * both directions at once.
 */
package app.mad.libs.mageplatform.api.b2b

import app.mad.libs.mageplatform.api.fragment.OrderListFragment
import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.UpdateRequisitionListItemsInput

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
 * listId and input are the only inputs; as data class properties they alone decide equality and
 * hashCode of two operations.
 */
data class UpdateOrderListItemQuantityMutation(
    public val listId: String,
    public val input: List<UpdateRequisitionListItemsInput>
) : Mutation<UpdateOrderListItemQuantityMutation.Data, UpdateOrderListItemQuantityMutation.Data,
        Operation.Variables> {
    public override fun name(): OperationName = OPERATION_NAME

    public override fun queryDocument(): String = QUERY_DOCUMENT

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        public override fun valueMap(): Map<String, Any?> {
            // Holds the raw objects, with input elements left as they are, whereas the marshaller
            // converts each element into a nested JSON object.
            val result = mutableMapOf<String, Any?>()
            result["listId"] = listId
            result["input"] = input
            return result
          }

        public override fun marshaller(): InputFieldMarshaller = run {
          InputFieldMarshaller { writer ->
            writer.writeCustom("listId", CustomType.ID, listId)
            // Each element writes itself as an object through its own marshaller; an empty input
            // gives an empty JSON array, which the non-null list type in the document still
            // accepts.
            writer.writeList("input") { listItemWriter ->
              for (item in input) {
                listItemWriter.writeObject(item.marshaller())
              }
            }
          }
        }
      }

    public override fun variables(): Operation.Variables = variables

    /**
     * Used by the parser to build Data from the root of the reply's data object.
     */
    public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper.invoke { responseReader ->
          Data(responseReader)
        }

    /**
     * The data and wrapped-data types are both Data, so the value passes through unchanged, null
     * included.
     */
    public override fun wrapData(`data`: Data?): Data? = data

    /**
     * The four parse overloads chain into this one: ByteString input is first copied into an okio
     * Buffer, and the overloads without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(source,
        this, scalarTypeAdapters)

    public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    public override fun parse(source: BufferedSource): Response<Data> = parse(source,
        ScalarTypeAdapters.DEFAULT)

    public override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
        ScalarTypeAdapters.DEFAULT)

    /**
     * The two short overloads fix autoPersistQueries to false and withQueryDocument to true, so
     * the full query text always travels with the variables; only the third overload lets a caller
     * choose otherwise.
     */
    public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    public override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Identifies this document to servers that support persisted queries, in place of the full
     * text.
     */
    public override fun operationId(): String = OPERATION_ID

    /**
     * The field is nullable, matching the true nullability flag given to its ResponseField, so a
     * null or missing result stays null here.
     */
    public data class Data(
        public val updateRequisitionListItems: UpdateRequisitionListItems?
    ) : Operation.Data {
        public override fun marshaller(): ResponseFieldMarshaller = run {
          ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], updateRequisitionListItems?.marshaller())
          }
        }

        public companion object {
          /**
           * The arguments map records that requisitionListUid and requisitionListItems take their
           * values from the variables listId and input, matching the call in QUERY_DOCUMENT.
           */
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject("updateRequisitionListItems",
                "updateRequisitionListItems", mapOf<String, Any?>(
                "requisitionListUid" to mapOf<String, Any?>(
                    "kind" to "Variable",
                    "variableName" to "listId"
                ),
                "requisitionListItems" to mapOf<String, Any?>(
                    "kind" to "Variable",
                    "variableName" to "input"
                )
            ), true, null)
          )

          public operator fun invoke(reader: ResponseReader): Data = run {
            // readObject gives null when the field is null; otherwise the lambda builds the nested
            // object from a reader scoped to that object.
            val updateRequisitionListItems = reader.readObject<UpdateRequisitionListItems>(RESPONSE_FIELDS[0]) { reader ->
              UpdateRequisitionListItems(reader)
            }
            Data(
              updateRequisitionListItems = updateRequisitionListItems
            )
          }

          @Suppress("FunctionName")
          public fun Mapper(): ResponseFieldMapper<Data> {
            return ResponseFieldMapper.invoke { responseReader ->
              Data(responseReader)
            }
          }
        }
      }

    /**
     * The __typename default applies only when the class is built in code; values read from a
     * reply always take the server's string.
     */
    public data class UpdateRequisitionListItems(
        public val __typename: String = "UpdateRequisitionListItemsOutput",
        public val requisition_list: Requisition_list?
    ) {
        public fun marshaller(): ResponseFieldMarshaller = run {
          ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], requisition_list?.marshaller())
          }
        }

        public companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("requisition_list", "requisition_list", null, true, null)
          )

          public operator fun invoke(reader: ResponseReader):
              UpdateRequisitionListItems = run {
            // The field is declared non-null, so a reply without __typename fails here with a
            // NullPointerException rather than yielding a partial object.
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val requisition_list = reader.readObject<Requisition_list>(RESPONSE_FIELDS[1]) { reader ->
              Requisition_list(reader)
            }
            UpdateRequisitionListItems(
              __typename = __typename,
              requisition_list = requisition_list
            )
          }

          @Suppress("FunctionName")
          public fun Mapper(): ResponseFieldMapper<UpdateRequisitionListItems> {
            return ResponseFieldMapper.invoke { responseReader ->
              UpdateRequisitionListItems(responseReader)
            }
          }
        }
      }

    public data class Requisition_list(
        public val __typename: String = "RequisitionList",
        public val fragments: Fragments
    ) {
        public fun marshaller(): ResponseFieldMarshaller = run {
          ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment writes its fields into this same writer, so they sit beside __typename
            // at one level, as a spread fragment does in the JSON.
            fragments.marshaller().marshal(writer)
          }
        }

        public companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
          )

          public operator fun invoke(reader: ResponseReader): Requisition_list = run {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            // Built from the same reader, not a nested one, because the fields of the spread
            // fragment belong to this object itself.
            val fragments = Fragments(reader)
            Requisition_list(
              __typename = __typename,
              fragments = fragments
            )
          }

          @Suppress("FunctionName")
          public fun Mapper(): ResponseFieldMapper<Requisition_list> {
            return ResponseFieldMapper.invoke { responseReader ->
              Requisition_list(responseReader)
            }
          }
        }

        /**
         * Groups the fragment views of a requisition list; here only OrderListFragment, which
         * carries the list's uid, items, name, description and updated_at.
         */
        public data class Fragments(
            public val orderListFragment: OrderListFragment
        ) {
            public fun marshaller(): ResponseFieldMarshaller = run {
              ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(orderListFragment.marshaller())
              }
            }

            public companion object {
              private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
              )

              public operator fun invoke(reader: ResponseReader): Fragments = run {
                // The result is asserted non-null, so any null from readFragment throws instead of
                // giving Requisition_list an absent fragment.
                val orderListFragment = reader.readFragment<OrderListFragment>(RESPONSE_FIELDS[0]) { reader ->
                  OrderListFragment(reader)
                }!!
                Fragments(
                  orderListFragment = orderListFragment
                )
              }

              @Suppress("FunctionName")
              public fun Mapper(): ResponseFieldMapper<Fragments> {
                return ResponseFieldMapper.invoke { responseReader ->
                  Fragments(responseReader)
                }
              }
            }
          }
      }

    public companion object {
        public const val OPERATION_ID: String =
                "217f22179f1ae100fef81d2f0cadbdd89b7bed3e3576a8d945580c8e4e44416c"

        /**
         * The document holds the mutation plus the OrderListFragment, CartProductFragment and
         * PriceRangeFragment definitions it spreads, since a request must contain every fragment
         * it uses; ${'$'} emits a literal dollar sign instead of starting a Kotlin template,
         * trimMargin removes the pipe margins, and QueryDocumentMinifier then compacts the text.
         */
        public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation UpdateOrderListItemQuantity(${'$'}listId: ID!, ${'$'}input: [UpdateRequisitionListItemsInput!]!) {
      |  updateRequisitionListItems(requisitionListUid: ${'$'}listId, requisitionListItems: ${'$'}input) {
      |    __typename
      |    requisition_list {
      |      __typename
      |      ...OrderListFragment
      |    }
      |  }
      |}
      |fragment OrderListFragment on RequisitionList {
      |  __typename
      |  uid
      |  items {
      |    __typename
      |    items {
      |      __typename
      |      uid
      |      quantity
      |      ... on SimpleRequisitionListItem {
      |        product {
      |          __typename
      |          sku
      |        }
      |      }
      |      product {
      |        __typename
      |        ...CartProductFragment
      |      }
      |    }
      |  }
      |  name
      |  description
      |  updated_at
      |}
      |fragment CartProductFragment on ProductInterface {
      |  __typename
      |  name
      |  made_to_order
      |  scene_seven_image_url
      |  size
      |  color
      |  categories {
      |    __typename
      |    name
      |  }
      |  badges {
      |    __typename
      |    subtitle
      |    title
      |    url
      |  }
      |  brand
      |  uid
      |  sku
      |  labels {
      |    __typename
      |    phrase
      |  }
      |  price_range {
      |    __typename
      |    ...PriceRangeFragment
      |  }
      |  stock_status
      |  ... on ConfigurableProduct {
      |    variants {
      |      __typename
      |      product {
      |        __typename
      |        sku
      |        scene_seven_image_url
      |      }
      |    }
      |    options {
      |      __typename
      |      title
      |      required
      |      sort_order
      |      option_id
      |      ... on CustomizableCheckboxOption {
      |        value {
      |          __typename
      |          price
      |          price_type
      |          sku
      |          title
      |          option_type_id
      |          uid
      |        }
      |      }
      |    }
      |  }
      |}
      |fragment PriceRangeFragment on PriceRange {
      |  __typename
      |  minimum_price {
      |    __typename
      |    discount {
      |      __typename
      |      amount_off
      |      percent_off
      |    }
      |    final_price {
      |      __typename
      |      currency
      |      value
      |    }
      |    regular_price {
      |      __typename
      |      currency
      |      value
      |    }
      |  }
      |  maximum_price {
      |    __typename
      |    discount {
      |      __typename
      |      amount_off
      |      percent_off
      |    }
      |    final_price {
      |      __typename
      |      currency
      |      value
      |    }
      |    regular_price {
      |      __typename
      |      currency
      |      value
      |    }
      |  }
      |}
      """.trimMargin()
      )

      /**
       * Returns the same name that the mutation keyword declares in QUERY_DOCUMENT.
       */
      public val OPERATION_NAME: OperationName = object : OperationName {
        public override fun name(): String = "UpdateOrderListItemQuantity"
      }
    }
}
