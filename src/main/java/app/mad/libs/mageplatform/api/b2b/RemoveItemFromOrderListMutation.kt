/*
 * Describes the GraphQL mutation that runs deleteRequisitionListItems for the requisition list in
 * orderListID and the item IDs in input, and maps the reply into typed objects. A caller builds
 * the mutation with both values. The variables object hands them to OperationRequestBodyComposer,
 * which writes them as ID scalars beside the minified query document. On the reply, the parse
 * overloads run the JSON through SimpleOperationResponseParser, which uses responseFieldMapper to
 * build Data, then DeleteRequisitionListItems, Requisition_list and its Fragments in turn, ending
 * in an OrderListFragment. Each nested type also has a marshaller that writes the same fields back
 * out in the order they are read.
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * orderListID is sent as requisitionListUid and each entry of input as one of
 * requisitionListItemUids. Both are non-null, matching the ID! and [ID!]! declarations in the
 * query, so an empty input list is still sent, as an empty array.
 */
data class RemoveItemFromOrderListMutation(
  val orderListID: String,
  val input: List<String>
) : Mutation<RemoveItemFromOrderListMutation.Data, RemoveItemFromOrderListMutation.Data,
    Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  override fun wrapData(data: Data?): Data? = data

  /**
   * SimpleOperationResponseParser calls this to turn the reply's data object into Data; it builds
   * the same mapper as Data.Mapper().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * The other three parse overloads funnel into this one. The ByteString ones wrap the bytes in an
   * okio Buffer, and the overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the query text and never turns on persisted queries; the three-argument
   * overload below lets a caller choose both.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Plain name-to-value view keyed by the $ variable names in QUERY_DOCUMENT; input is stored as
    // the list itself.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["orderListID"] = orderListID
      result["input"] = input
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Writes orderListID and every entry of input through CustomType.ID, so an adapter for that
      // type in the ScalarTypeAdapters controls their JSON form. Items go out in list order, and
      // duplicates are kept.
      return InputFieldMarshaller { writer ->
        writer.writeCustom("orderListID", CustomType.ID, orderListID)
        writer.writeList("input") { listItemWriter ->
          for (item in input) {
            listItemWriter.writeCustom(CustomType.ID, item)
          }
        }
      }
    }
  }

  /**
   * Root of the reply; deleteRequisitionListItems may be null because its field is optional, and
   * the marshaller then writes a null object.
   */
  data class Data(
    val deleteRequisitionListItems: DeleteRequisitionListItems?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0],
          deleteRequisitionListItems?.marshaller())
    }

    companion object {
      /**
       * The arguments map records that requisitionListUid and requisitionListItemUids take the
       * orderListID and input variables, mirroring the query text.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject(
          responseName = "deleteRequisitionListItems",
          fieldName = "deleteRequisitionListItems",
          arguments = mapOf("requisitionListUid" to mapOf("kind" to "Variable",
              "variableName" to "orderListID"), "requisitionListItemUids" to mapOf("kind" to
              "Variable", "variableName" to "input")),
          optional = true,
          conditions = null
        )
      )

      /**
       * Reads the single root field and, when it is present, hands its nested reader to
       * DeleteRequisitionListItems.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          deleteRequisitionListItems = reader.readObject(RESPONSE_FIELDS[0]) {
            DeleteRequisitionListItems(it)
          }
        )
      }

      /**
       * Same mapper as responseFieldMapper, for reading Data on its own.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
    }
  }

  /**
   * The __typename default applies only when an instance is built by hand; parsing always takes
   * the value from the reply.
   */
  data class DeleteRequisitionListItems(
    val __typename: String = "DeleteRequisitionListItemsOutput",
    val requisition_list: Requisition_list?
  ) {
    /**
     * Writes __typename first, then requisition_list or null, in RESPONSE_FIELDS order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], requisition_list?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "requisition_list",
          fieldName = "requisition_list",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      /**
       * __typename is required: if the reply lacks it, the !! throws NullPointerException and the
       * parse fails. A null requisition_list simply stays null.
       */
      operator fun invoke(reader: ResponseReader): DeleteRequisitionListItems {
        return DeleteRequisitionListItems(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          requisition_list = reader.readObject(RESPONSE_FIELDS[1]) {
            Requisition_list(it)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<DeleteRequisitionListItems> =
          ResponseFieldMapper { DeleteRequisitionListItems(it) }
    }
  }

  /**
   * fragments holds the OrderListFragment fields read from this same JSON object, next to
   * __typename, not from a nested object.
   */
  data class Requisition_list(
    val __typename: String = "RequisitionList",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes the fragment's fields into this same writer so they sit beside __typename, matching
      // how invoke reads them.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * Fragments is built from the same reader, so OrderListFragment sees this object's own
       * fields.
       */
      operator fun invoke(reader: ResponseReader): Requisition_list {
        return Requisition_list(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Requisition_list> = ResponseFieldMapper { Requisition_list(it) }
    }

    data class Fragments(
      val orderListFragment: OrderListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(orderListFragment.marshaller())
      }

      companion object {
        /**
         * The fragment field carries no type conditions, so it is requested whatever __typename
         * the server returns.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null
          )
        )

        /**
         * readFragment can return null, and the !! turns that into NullPointerException. A list
         * object lacking the fragment data therefore fails the whole parse rather than yielding a
         * partial Requisition_list.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            orderListFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
              OrderListFragment(it)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "20f984d7ce347cbfd3b3f24f79d8bf4751b057294b6a1941eb68e9b999a44982"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, trimMargin strips the | markers, and
     * the minifier compacts the whitespace. The document carries OrderListFragment and the
     * CartProductFragment and PriceRangeFragment it uses, so the request is complete on its own.
     * Field names here must stay in step with the RESPONSE_FIELDS tables, because parsing looks
     * fields up by those response names.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation RemoveItemFromOrderList(${'$'}orderListID: ID!, ${'$'}input: [ID!]!) {
          |  deleteRequisitionListItems(requisitionListUid: ${'$'}orderListID, requisitionListItemUids: ${'$'}input) {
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
     * Name sent with the request; it must match the mutation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RemoveItemFromOrderList"
    }
  }
}
