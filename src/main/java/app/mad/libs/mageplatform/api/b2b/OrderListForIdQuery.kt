/*
 * Fetches requisition lists for one list id over GraphQL with Apollo. The query text, its listId
 * variable and a fixed operation name go through OperationRequestBodyComposer to build the request
 * body. The response goes through SimpleOperationResponseParser, which calls responseFieldMapper;
 * Data then reads the getRequisitionLists array, each GetRequisitionList reads its __typename, and
 * its Fragments reads the full OrderListFragment. The marshaller methods walk the same tree in the
 * other direction to write a Data back out. An instance holds only the immutable listId, so the
 * same query object can be composed or parsed any number of times.
 */
package app.mad.libs.mageplatform.api.b2b

import app.mad.libs.mageplatform.api.fragment.OrderListFragment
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The only primary-constructor property is listId, so the generated equals, hashCode and copy of
 * two queries depend on that id alone.
 */
data class OrderListForIdQuery(
  val listId: String
) : Query<OrderListForIdQuery.Data, OrderListForIdQuery.Data, Operation.Variables> {
  /**
   * With the two shorter composeRequestBody overloads, automatic persisted queries are off and the
   * full document is sent, so this constant is not the only thing identifying the query there.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped result type here, so the parsed value, null included,
   * passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The parser calls this with a reader over the response's data object, and Data.invoke builds
   * the whole result tree from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it) }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "listId" must match the $listId variable declared in QUERY_DOCUMENT, or the server
    // sees the variable as unset.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
      it["listId"] = listId
    }

    // Writes the same value under the same name as valueMap, so the request body agrees with the
    // variables map.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller({ writer ->
      writer.writeString("listId", listId)
    })
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every other parse overload funnels into this one, and the ones without adapters fall back to
   * ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the document text and never asks for persisted-query handling, whatever adapters
   * are passed.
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
   * The only overload that lets the caller choose automatic persisted queries or drop the document
   * text from the body.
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
   * One entry of the returned list. The "RequisitionList" default only applies when an instance is
   * built in code; when reading, the value comes from the response.
   */
  data class GetRequisitionList(
    val __typename: String = "RequisitionList",
    val fragments: Fragments
  ) {
    // Writes __typename first and then the fragment's fields into the same object, mirroring the
    // order in which invoke reads them.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({ writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    })

    companion object {
      operator fun invoke(reader: ResponseReader): GetRequisitionList {
        // The non-null assertion throws a NullPointerException if the response has no __typename
        // for this object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)

        return GetRequisitionList(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<GetRequisitionList> = ResponseFieldMapper {
        GetRequisitionList.invoke(it) }

      // invoke and marshaller both use entry 0, which describes the non-nullable __typename field.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
          )
    }

    // Holds the fragment-shaped view of the same JSON object that GetRequisitionList reads, so
    // OrderListFragment parses the fields named in its own fragment.
    data class Fragments(
      val orderListFragment: OrderListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({
        it.writeFragment(orderListFragment.marshaller()) })

      companion object {
        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment field has no type conditions. The block hands the reader to
          // OrderListFragment.invoke, and the assertion turns a null result into a
          // NullPointerException.
          val orderListFragment = reader.readFragment<OrderListFragment>(RESPONSE_FIELDS[0]){ orderListFragment -> OrderListFragment.invoke(orderListFragment) }!!

          return Fragments(orderListFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          Fragments.invoke(it) }

        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forFragment("__typename", "__typename", null)
            )
      }
    }
  }

  /**
   * Both the list and each element are nullable, matching the list field declared nullable (the
   * true passed to forList) and its nullable items.
   */
  data class Data(
    val getRequisitionLists: List<GetRequisitionList?>?
  ) : Operation.Data {
    /**
     * A null list reaches the lambda as null and writes nothing through forEach. A null element is
     * passed to writeObject as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({ writer ->
      writer.writeList(RESPONSE_FIELDS[0], getRequisitionLists) { list, listItemWriter ->
              list?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
    })

    companion object {
      operator fun invoke(reader: ResponseReader): Data {
        // readList calls the block once per array element, and readObject builds each
        // GetRequisitionList from that element's reader.
        val getRequisitionLists = reader.readList<GetRequisitionList>(RESPONSE_FIELDS[0]){ getRequisitionList -> getRequisitionList.readObject<GetRequisitionList>{ GetRequisitionList.invoke(it) } }

        return Data(getRequisitionLists)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

      // The argument map says listId is of kind Variable, so its value is taken from the
      // operation's variables at request time rather than being a literal.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forList("getRequisitionLists", "getRequisitionLists", mapOf<String, Any>(
              "listId" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "listId"
              )
            ), true, null)
          )
    }
  }

  companion object {
    /**
     * Returned by operationId(). It is fixed per query text rather than computed at runtime.
     */
    const val OPERATION_ID: String =
        "2b04b1503a38fd0b893a5eeda10e02083aff2e91bd5fd130dde9a88b4355bac1"

    /**
     * The $ signs are escaped so Kotlin does not treat them as string templates. Every fragment
     * spread, including nested ones like CartProductFragment and PriceRangeFragment, is defined in
     * the same document so the server can resolve it. minify strips the layout whitespace before
     * sending.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query OrderListForId(\$listId: String!) {\n" +
        "  getRequisitionLists(listId: \$listId) {\n" +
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

    /**
     * The name matches the one after "query" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "OrderListForId"
    }
  }
}
