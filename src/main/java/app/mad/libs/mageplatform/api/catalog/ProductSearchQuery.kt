/*
 * Defines a GraphQL search query that sends one string variable and turns the JSON reply into
 * nested immutable data classes. A caller builds ProductSearchQuery with a term, and the client
 * asks it for the query document, the variables and a request body, then hands the reply to one of
 * the parse overloads. Parsing goes through responseFieldMapper into Data.invoke, which reads
 * products, then each entry of Products into Item, whose Fragments part hands the product fields
 * to ProductFragment. Each class also has a marshaller that writes its values back out through the
 * same RESPONSE_FIELDS descriptors used for reading, so reading and writing stay aligned by array
 * index.
 */
package app.mad.libs.mageplatform.api.catalog

import app.mad.libs.mageplatform.api.fragment.ProductFragment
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
 * Only term is in the primary constructor, so equals, hashCode and copy depend on term alone: two
 * queries built with the same term compare equal even though each holds its own variables object.
 */
data class ProductSearchQuery(
  val term: String
) : Query<ProductSearchQuery.Data, ProductSearchQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call with the single key "term"; that key has to match the $term
    // name in QUERY_DOCUMENT and the variableName in Data's field arguments, or the server would
    // see an unbound variable.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["term"] = term
      return result
    }

    // Writes the same term value as valueMap, but through the typed input writer, as a string
    // field named "term".
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("term", term)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parse overloads go through SimpleOperationResponseParser, which uses this mapper to turn
   * the reply's data object into Data via Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke<Data> { responseReader ->
      Data.invoke(responseReader)
  }

  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so the ByteString form can reuse the BufferedSource
   * path above.
   */
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters use ScalarTypeAdapters.DEFAULT and not adapters the caller
   * might hold elsewhere.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Both short forms of composeRequestBody send the full query text and turn off automatic
   * persisted queries; only the three-argument form below lets the caller change that, for example
   * autoPersistQueries true with withQueryDocument false to send the operation id without the
   * text.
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

  /**
   * Returns the fixed OPERATION_ID string, which identifies this query when the body is composed
   * with autoPersistQueries enabled.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The query's raw data type and wrapped type are both Data, so the value is passed through
   * unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  companion object {
    const val OPERATION_ID: String =
        "e03d0710ab99ca0afbf46693e2f38eb02f327ad295ec95b4b421f64a1d8256c9"

    /**
     * Minified once, when the companion is first loaded. The text has to carry every fragment that
     * ProductFragment pulls in (ProductListFragment, PriceRangeFragment,
     * CustomizableOptionsFragment, CustomizableFieldValue, BundledProductsFragment), because the
     * server resolves fragment spreads only within the same document. The fields selected here
     * have to cover what ProductFragment.invoke reads, or parsing would find those fields missing.
     */
    val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify("query ProductSearch(\$term: String!) {\n  products(search: \$term) {\n    __typename\n    items {\n      __typename\n      ...ProductFragment\n    }\n  }\n}\nfragment ProductFragment on ProductInterface {\n  __typename\n  uid\n  sku\n  name\n  id\n  description {\n    __typename\n    html\n  }\n  ...ProductListFragment\n  ... on ConfigurableProduct {\n    __typename\n    ...ProductListFragment\n    ... on CustomizableProductInterface {\n      options {\n        __typename\n        option_id\n        required\n        sort_order\n        title\n        ... on CustomizableCheckboxOption {\n          value {\n            __typename\n            option_type_id\n            price\n            sku\n            title\n            uid\n          }\n        }\n      }\n    }\n    configurable_options {\n      __typename\n      attribute_code\n      label\n      position\n      values {\n        __typename\n        uid\n        label\n      }\n    }\n    variants {\n      __typename\n      product {\n        __typename\n        scene_seven_image_url\n        stock_status\n        sku\n        id\n        price_range {\n          __typename\n          ...PriceRangeFragment\n        }\n      }\n      attributes {\n        __typename\n        code\n        value_index\n        label\n        uid\n      }\n    }\n  }\n  ... on GiftCardProduct {\n    message_max_length\n    allow_open_amount\n    open_amount_min\n    open_amount_max\n    is_returnable\n    giftcard_type\n    giftcard_amounts {\n      __typename\n      website_id\n      value\n      attribute_id\n      website_value\n    }\n    gift_card_options {\n      __typename\n      uid\n      required\n      sort_order\n      title\n      ...CustomizableFieldValue\n    }\n    ...CustomizableOptionsFragment\n  }\n  ... on BundleProduct {\n    ...ProductListFragment\n    ...BundledProductsFragment\n  }\n  crosssell_products {\n    __typename\n    name\n    ...ProductListFragment\n  }\n  related_products {\n    __typename\n    name\n    ...ProductListFragment\n  }\n  upsell_products {\n    __typename\n    name\n    ...ProductListFragment\n  }\n}\nfragment ProductListFragment on ProductInterface {\n  __typename\n  product_url\n  allow_rating_review\n  additional_attributes {\n    __typename\n    code\n    value\n    label\n  }\n  mp_label_data {\n    __typename\n    label\n    label_image\n  }\n  name\n  stock_status\n  brand\n  uid\n  id\n  scene_seven_image_url\n  sku\n  price_range {\n    __typename\n    ...PriceRangeFragment\n  }\n}\nfragment PriceRangeFragment on PriceRange {\n  __typename\n  minimum_price {\n    __typename\n    discount {\n      __typename\n      amount_off\n      percent_off\n    }\n    final_price {\n      __typename\n      currency\n      value\n    }\n    regular_price {\n      __typename\n      currency\n      value\n    }\n  }\n  maximum_price {\n    __typename\n    discount {\n      __typename\n      amount_off\n      percent_off\n    }\n    final_price {\n      __typename\n      currency\n      value\n    }\n    regular_price {\n      __typename\n      currency\n      value\n    }\n  }\n}\nfragment CustomizableOptionsFragment on CustomizableProductInterface {\n  __typename\n  options {\n    __typename\n    option_id\n    required\n    sortOrder: sort_order\n    title\n    ... on CustomizableAreaOption {\n      areaValue: value {\n        __typename\n        maxCharacters: max_characters\n        price\n        priceType: price_type\n        sku\n      }\n    }\n    ... on CustomizableDateOption {\n      dateValue: value {\n        __typename\n        price\n        priceType: price_type\n        sku\n      }\n    }\n    ... on CustomizableDropDownOption {\n      dropdownValues: value {\n        __typename\n        optionTypeId: option_type_id\n        price\n        priceType: price_type\n        sku\n        sortOrder: sort_order\n        title\n      }\n    }\n    ... on CustomizableMultipleOption {\n      multiValues: value {\n        __typename\n        optionTypeId: option_type_id\n        price\n        priceType: price_type\n        sku\n        sortOrder: sort_order\n        title\n      }\n    }\n    ... on CustomizableFieldOption {\n      fieldValue: value {\n        __typename\n        maxCharacters: max_characters\n        price\n        priceType: price_type\n        sku\n      }\n    }\n    ... on CustomizableFileOption {\n      fileValue: value {\n        __typename\n        fileExtension: file_extension\n        imageSizeX: image_size_x\n        imageSizeY: image_size_y\n        price\n        priceType: price_type\n        sku\n      }\n    }\n    ... on CustomizableRadioOption {\n      radioValues: value {\n        __typename\n        uid\n        optionTypeId: option_type_id\n        price\n        priceType: price_type\n        sku\n        sortOrder: sort_order\n        title\n      }\n    }\n    ... on CustomizableCheckboxOption {\n      checkboxValues: value {\n        __typename\n        uid\n        optionTypeId: option_type_id\n        price\n        priceType: price_type\n        sku\n        sortOrder: sort_order\n        title\n      }\n    }\n  }\n}\nfragment CustomizableFieldValue on CustomizableFieldOption {\n  __typename\n  value {\n    __typename\n    max_characters\n    price\n    price_type\n    sku\n    uid\n  }\n}\nfragment BundledProductsFragment on BundleProduct {\n  __typename\n  scene_seven_image_url\n  dynamic_sku\n  dynamic_price\n  dynamic_weight\n  price_view\n  ship_bundle_items\n  items {\n    __typename\n    option_id\n    title\n    sku\n    type\n    required\n    position\n    options {\n      __typename\n      uid\n      label\n      quantity\n      can_change_quantity\n      price\n      price_type\n      is_default\n      position\n      product {\n        price_range {\n          __typename\n          ...PriceRangeFragment\n        }\n        color\n        size\n        mrp_colour\n        mrp_size\n        uid\n        name\n        salable_quantity\n        small_image {\n          __typename\n          label\n          url\n        }\n        scene_seven_image_url\n        sku\n        stock_status\n        __typename\n      }\n    }\n  }\n}")

    /**
     * The name "ProductSearch" matches the operation name declared at the head of QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ProductSearch"
    }
  }

  /**
   * products is nullable because its response field is declared optional (the true flag below); a
   * null value is written back as a null object.
   */
  data class Data(
    val products: Products?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], products?.marshaller())
    }

    companion object {
      /**
       * The argument map ties the search argument of products to the term variable, with kind
       * Variable and variableName term, rather than to a literal value; a query built with term
       * "shoe" therefore describes the field as products(search: "shoe").
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("products", "products", mapOf<String, Any>(
              "search" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "term"
              )
          ), true, null)
      )

      /**
       * Reads products through a nested reader scoped to that object, giving null when the reply
       * holds null there.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val products = reader.readObject<Products>(RESPONSE_FIELDS[0]) { reader ->
            Products.invoke(reader)
          }
        return Data(products)
      }

      /**
       * Gives the same parsing as invoke, wrapped as a ResponseFieldMapper for code that needs
       * that type; the other Mapper functions below do the same for their classes.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> { responseReader ->
          invoke(responseReader)
        }
    }
  }

  /**
   * The "Products" default for __typename applies only when the class is built by hand; parsing
   * always passes the value read from the reply. Both the items list and each of its elements may
   * be null.
   */
  data class Products(
    val __typename: String = "Products",
    val items: List<Item?>?
  ) {
    /**
     * Writes __typename and then items, in the same order as RESPONSE_FIELDS. A null entry in
     * items is passed to writeObject as null and not skipped.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], items) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("items", "items", null, true, null)
      )

      /**
       * __typename is declared non-null, so the !! throws a NullPointerException if the reply
       * lacks it. items may be null as a whole, and each element is read as its own object.
       */
      operator fun invoke(reader: ResponseReader): Products {
        return Products(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
              listItemReader.readObject<Item> { reader ->
                  Item.invoke(reader)
                }
            }
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Products> = ResponseFieldMapper.invoke<Products> { responseReader ->
          invoke(responseReader)
        }
    }
  }

  /**
   * Item keeps only the item's type name itself; the product's own fields live in
   * fragments.productFragment.
   */
  data class Item(
    val __typename: String = "ProductInterface",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then lets Fragments marshal into the same writer, so the fragment's
     * fields go into this item's object and not into a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val productFragment: ProductFragment
    ) {
      /**
       * writeFragment writes the fragment's fields inline, in the object already being written.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(productFragment.marshaller())
      }

      companion object {
        /**
         * The fragment field has no type conditions, so ProductFragment is read for every item
         * whatever its __typename.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! asserts that readFragment produced a ProductFragment and throws a
         * NullPointerException if it did not, which keeps productFragment non-null.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              reader.readFragment<ProductFragment>(RESPONSE_FIELDS[0]) { reader ->
                ProductFragment.invoke(reader)
              }!!
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke<Fragments> { responseReader ->
            invoke(responseReader)
          }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is read first, then the same reader is passed to Fragments.invoke, so the type
       * name and the fragment fields both come from one item object in the reply.
       */
      operator fun invoke(reader: ResponseReader): Item = Item(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Item> = ResponseFieldMapper.invoke<Item> { responseReader ->
          invoke(responseReader)
        }
    }
  }
}
