/*
 * Sends a GraphQL mutation that creates a requisition list from one name argument, and turns the
 * JSON reply into typed Kotlin objects. The outer class gives Apollo's request composer the
 * operation id, the minified document, the operation name and the variables. Each parse overload
 * ends in SimpleOperationResponseParser, which drives Data.Mapper. Each nested type's invoke then
 * reads its own fields by their RESPONSE_FIELDS index and passes the reader down to the next
 * level. The marshaller methods walk the same tree back out with the same field definitions, and
 * the only per-instance state is the immutable name.
 */
package app.mad.libs.mageplatform.api.b2b

import app.mad.libs.mageplatform.api.fragment.OrderListFragment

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
 * Generates this operation:
 * ```
 *  mutation CreateOrderList($name: String!)  {
 *    createRequisitionList(input: {description: "", name: $name}) {
 *      __typename
 *      requisition_list {
 *        __typename
 *        ...OrderListFragment
 *      }
 *    }
 *  }
 * ```
 */

data class CreateOrderListMutation(val name: String) :
    Mutation<CreateOrderListMutation.Data, CreateOrderListMutation.Data, Operation.Variables> {

  /**
   * Returns the fixed hash from the companion, which stands for QUERY_DOCUMENT when a request is
   * sent without the document text.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data and the wrapped result are the same type, so parsed data passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * All four parse overloads end here, and the parser builds Data through responseFieldMapper.
   */
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the stream-based overload can read them.
   */
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT, so no custom scalar mappings are applied.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags false and true mean no automatic persisted query and the full document text in the
   * body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * If withQueryDocument is false, the body carries only OPERATION_ID and no document text.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Declared after the methods that read it, but it is initialized during construction, so
   * variables() is only ever called once it is set.
   */
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the $name declared in QUERY_DOCUMENT and the variableName in Data's field
    // arguments, or the value does not bind to the argument.
    override fun valueMap(): Map<String, Any> = mapOf(
      "name" to name
    )

    // Writes the same single value into the variables object of the request body.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("name", name)
    }
  }

  /**
   * Root of the reply, where createRequisitionList is nullable because its field definition is
   * marked optional.
   */
  data class Data(
    val createRequisitionList: CreateRequisitionList?
  ) : Operation.Data {
    /**
     * Reuses the field definition used for reading, so written JSON keeps the same response name.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createRequisitionList?.marshaller())
    }

    companion object {
      /**
       * The argument map mirrors the document's input object. The nested kind/variableName map
       * marks name as a reference to the operation variable, while description is a literal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "createRequisitionList",
          "createRequisitionList",
          mapOf<String, Any>(
            "input" to mapOf<String, Any>(
                "description" to "",
                "name" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "name"
                )
              )
          ),
          true,
          null
        ))

      /**
       * The lambda runs only when the JSON object is present, so a JSON null leaves
       * createRequisitionList null.
       */
      operator fun invoke(reader: ResponseReader): app.mad.libs.mageplatform.api.b2b.CreateOrderListMutation.Data = Data(
        createRequisitionList = reader.readObject<CreateRequisitionList>(RESPONSE_FIELDS[0]) { reader ->
            CreateRequisitionList(reader)
        }
      )

      /**
       * Handed to the parser through responseFieldMapper as the entry point for the whole tree.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }
    }
  }

  /**
   * The default typename applies only to hand-built instances, because invoke always fills
   * __typename from the reply.
   */
  data class CreateRequisitionList(
    val __typename: String = "CreateRequisitionListOutput",
    val requisition_list: Requisition_list?
  ) {
    /**
     * Writes fields in the same index order that invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null requisition_list is written as a null object rather than skipped.
      writer.writeObject(RESPONSE_FIELDS[1], requisition_list?.marshaller())
    }

    companion object {
      /**
       * __typename is marked non-optional (false) and requisition_list optional (true).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("requisition_list", "requisition_list", null, true, null)
      )

      /**
       * The !! throws NullPointerException if the reply lacks __typename, which the non-optional
       * definition does not allow.
       */
      operator fun invoke(reader: ResponseReader):
          app.mad.libs.mageplatform.api.b2b.CreateOrderListMutation.CreateRequisitionList = CreateRequisitionList(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        requisition_list = reader.readObject<Requisition_list>(RESPONSE_FIELDS[1]) { reader ->
            Requisition_list(reader)
        }
      )

      fun Mapper(): ResponseFieldMapper<CreateRequisitionList> = ResponseFieldMapper { responseReader ->
        CreateRequisitionList(responseReader)
      }
    }
  }

  /**
   * Keeps __typename here and puts the fragment's fields in Fragments, and both are read from the
   * same JSON object.
   */
  data class Requisition_list(
    val __typename: String = "RequisitionList",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into this same writer, so its fields merge into this object's JSON
      // instead of nesting.
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the OrderListFragment view of the enclosing requisition_list object.
     */
    data class Fragments(
      val orderListFragment: OrderListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(orderListFragment.marshaller())
      }

      companion object {
        /**
         * The fragment field is keyed on __typename, which the reader can check to decide whether
         * the fragment applies.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * OrderListFragment targets RequisitionList, the type of this field. If the reader still
         * returns null, the !! throws NullPointerException.
         */
        operator fun invoke(reader: ResponseReader):
            app.mad.libs.mageplatform.api.b2b.CreateOrderListMutation.Requisition_list.Fragments =
                Fragments(
            orderListFragment = reader.readFragment<OrderListFragment>(RESPONSE_FIELDS[0]) { reader ->
                OrderListFragment(reader)
            }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          Fragments(responseReader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Passes the same reader to Fragments, so the fragment reads the fields of this very object
       * and not a child.
       */
      operator fun invoke(reader: ResponseReader): app.mad.libs.mageplatform.api.b2b.CreateOrderListMutation.Requisition_list
          = Requisition_list(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<Requisition_list> = ResponseFieldMapper { responseReader ->
        Requisition_list(responseReader)
      }
    }
  }

  /**
   * Constants shared by every instance, since they do not depend on name.
   */
  companion object {
    /**
     * Paired with the QUERY_DOCUMENT text for requests that send the id without the document.
     */
    const val OPERATION_ID: String =
        "220d3cfc3f40fa84be01c36e699404a34acdd6f60a7a995a413c4b843a94feb2"

    /**
     * Includes every fragment that the mutation uses, directly or through other fragments, because
     * the server needs their definitions in the same document. trimMargin removes the | prefixes,
     * ${'$'} yields a literal dollar sign inside the raw string, and minify collapses whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation CreateOrderList(${'$'}name: String!) {
        |  createRequisitionList(input: {description: "", name: ${'$'}name}) {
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
     * Returns the same name as the mutation keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateOrderList"
    }
  }
}
