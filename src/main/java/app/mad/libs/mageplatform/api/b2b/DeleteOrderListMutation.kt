/*
 * Describes a GraphQL mutation that deletes one requisition list by ID and turns the server's
 * reply into nested data classes. The listId goes out as the only variable, written as an ID
 * scalar. composeRequestBody pairs it with the minified query document. parse runs the reply
 * through SimpleOperationResponseParser, which calls responseFieldMapper to build Data, then
 * DeleteRequisitionList, then Requisition_lists, then each Item. Each nested class reads and
 * writes fields by index into its own RESPONSE_FIELDS array, so those indexes must keep matching
 * the reader and marshaller code.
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
 * Only listId is in the primary constructor, so equality, hashCode and copy of two instances
 * depend on listId alone.
 */
data class DeleteOrderListMutation(
    val listId: String
) : Mutation<DeleteOrderListMutation.Data, DeleteOrderListMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // The key must match the $listId name in QUERY_DOCUMENT, because the arguments map in
      // Data.RESPONSE_FIELDS looks the value up under this name.
      result["listId"] = listId

      return result
    }

    // Writing through CustomType.ID lets the scalar type adapters passed to composeRequestBody
    // decide how the ID is encoded.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      writer->
      writer.writeCustom("listId", CustomType.ID, listId)
    }
  }

  /**
   * Entry point for the response parser: it hands over a reader positioned at the top-level data
   * object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so both byte and stream input share the BufferedSource path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, which must be able to
   * handle the ID scalar.
   */
  override fun parse(source: BufferedSource): Response<Data>
      = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data>
      = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The full query text is always sent and automatic persisted queries are off, so the server
   * needs no prior copy of the document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString
      = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * This is the only overload that lets the caller turn on persisted queries or leave out the
   * document text. In those cases the server has to recognise the operation from OPERATION_ID.
   */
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

  /**
   * deleteRequisitionList is nullable because its response field is declared nullable. A null
   * reply field yields Data(null) and not an exception.
   */
  data class Data(
    val deleteRequisitionList: DeleteRequisitionList?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeObject(RESPONSE_FIELDS[0],
          deleteRequisitionList?.marshaller())
    }

    companion object {
      /**
       * The arguments map binds the requisitionListUid argument to the listId variable, so it
       * matches the call in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("deleteRequisitionList", "deleteRequisitionList", mapOf<String,
            Any>("requisitionListUid" to
            mapOf<String, Any>("kind" to "Variable", "variableName" to "listId")), true, null)
      )

      /**
       * readObject runs the lambda only for a non-null JSON object and returns null otherwise.
       */
      operator fun invoke (reader: ResponseReader): Data = Data(
        deleteRequisitionList = reader.readObject<DeleteRequisitionList>(RESPONSE_FIELDS[0]) {
            reader->DeleteRequisitionList(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
      }
    }
  }

  data class DeleteRequisitionList(
    val __typename: String = "DeleteRequisitionListOutput",
    val requisition_lists: Requisition_lists?
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order. A null requisition_lists is written as a null
     * object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(RESPONSE_FIELDS[0], this@DeleteRequisitionList.__typename)
      writer.writeObject(RESPONSE_FIELDS[1],
          requisition_lists?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("requisition_lists", "requisition_lists", null, true, null)
      )

      /**
       * __typename is declared non-null, so the !! throws if the server leaves it out or sends
       * null.
       */
      operator fun invoke (reader: ResponseReader): DeleteRequisitionList = DeleteRequisitionList(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        requisition_lists = reader.readObject<Requisition_lists>(RESPONSE_FIELDS[1]) {
            reader->Requisition_lists(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<DeleteRequisitionList> = ResponseFieldMapper {
        DeleteRequisitionList(it)
      }
    }
  }

  data class Requisition_lists(
    val __typename: String = "RequisitionLists",
    val items: List<Item?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(RESPONSE_FIELDS[0], this@Requisition_lists.__typename)
      // A null items list is written as null. Null entries inside the list are written as null
      // objects and stay in place, so positions are kept.
      writer.writeList(RESPONSE_FIELDS[1], items) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("items", "items", null, true, null)
      )

      /**
       * Each list element is read as an object. A null element stays null in items, so a list of
       * size 3 with one null gives [Item, null, Item].
       */
      operator fun invoke (reader: ResponseReader): Requisition_lists = Requisition_lists(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        items = reader.readList<Item>(RESPONSE_FIELDS[1]) {
            reader->reader.readObject<Item> {
              reader->Item(reader)
            }
          }
      )

      fun Mapper(): ResponseFieldMapper<Requisition_lists> = ResponseFieldMapper {
        Requisition_lists(it)
      }
    }
  }

  /**
   * Item has no fields of its own beyond __typename. Everything else is reached through
   * fragments.orderListFragment.
   */
  data class Item(
    val __typename: String = "RequisitionList",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(RESPONSE_FIELDS[0], this@Item.__typename)
      // Fragment fields go into the same writer and not into a nested object, because in the JSON
      // they sit at the same level as this item's __typename.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val orderListFragment: OrderListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer->
        writer.writeFragment(orderListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! turns a null fragment result into an exception, so every item must carry the full
         * OrderListFragment selection.
         */
        operator fun invoke (reader: ResponseReader): Fragments = Fragments(
          orderListFragment = reader.readFragment<OrderListFragment>(RESPONSE_FIELDS[0]) {
              reader->OrderListFragment(reader)
            }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          Fragments(it)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments reads from the same reader as the item itself, because the fragment's fields
       * appear inline in the item's JSON object.
       */
      operator fun invoke (reader: ResponseReader): Item = Item(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<Item> = ResponseFieldMapper {
        Item(it)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(). When persisted queries are enabled this fixed value identifies
     * the operation to the server, so it has to change whenever QUERY_DOCUMENT changes.
     */
    const val OPERATION_ID: String =
        "847ab4b48c08f2b3c5457e5e316c1f64ff0b5f83921f9cbaf0e608af5504e09a"

    /**
     * Minified once, when the companion object is first used. The text includes every fragment
     * that OrderListFragment depends on, because GraphQL needs all referenced fragment definitions
     * in the same document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      mutation DeleteOrderList(${'$'}listId: ID!) {
        deleteRequisitionList(requisitionListUid: ${'$'}listId) {
          __typename
          requisition_lists {
            __typename
            items {
              __typename
              ...OrderListFragment
            }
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
      """.trimIndent()
    )

    /**
     * The name must match the operation name declared in QUERY_DOCUMENT, DeleteOrderList.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteOrderList"
    }
  }
}
