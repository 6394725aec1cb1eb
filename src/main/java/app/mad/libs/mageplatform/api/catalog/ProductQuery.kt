/*
 * Fetches one catalog product by its uid, plus two lists of CMS widgets, in a single GraphQL
 * request run through the Apollo runtime. ProductQuery holds the uid and exposes it as the
 * operation's only variable. It hands the static QUERY_DOCUMENT, OPERATION_NAME and OPERATION_ID
 * to OperationRequestBodyComposer when a request body is built. Responses come back through
 * SimpleOperationResponseParser into Data.invoke, which reads the product and each widget list
 * item by item and passes the selected fields to ProductFragment and CmsFragment. Each nested type
 * keeps a RESPONSE_FIELDS array whose index order must match both its invoke reader and its
 * marshaller, which writes the same fields back out in that order.
 */
package app.mad.libs.mageplatform.api.catalog

import app.mad.libs.mageplatform.api.fragment.CmsFragment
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
 * Because variables is declared in the body rather than the constructor, the data class equals,
 * hashCode and copy consider only uid, so two queries for the same uid compare equal.
 */
data class ProductQuery(
  val uid: String
) : Query<ProductQuery.Data, ProductQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key here and in marshaller must match the single variable declared in QUERY_DOCUMENT,
    // $uid of type String!, since the product and localCms arguments are bound to that name.
    override fun valueMap(): Map<String, Any?> = mapOf(
      "uid" to uid
    )

    // Writes uid as a string input while the request body is composed; uid is non-null in the
    // constructor, so the required String! variable always receives a value.
    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller { writer ->
      writer.writeString("uid", uid)
    }
  }

  /**
   * Returns the shared minified document built once in the companion, so every instance sends
   * identical query text and only the variables differ.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the same Variables object on every call rather than building a new one.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The runtime uses this to turn the response's data object into Data; it calls Data.invoke
   * directly, the same path that Data.Mapper() takes.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * All four parse overloads end here; the parser reads the JSON from source and builds Data
   * through responseFieldMapper, applying scalarTypeAdapters to any custom scalars.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    // Copies the bytes into a fresh okio Buffer so that the BufferedSource overload can read them.
    val source = Buffer().write(byteString)
    return parse(source, scalarTypeAdapters)
  }

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT, so only the default scalar adapters are applied; the
   * ByteString overload below does the same.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Always embeds the full document text and never enables automatic persisted queries; only the
   * scalar adapters can vary.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )


  /**
   * Same as the overload above, but with ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The only overload that lets callers choose both flags the other two fix to false and true; it
   * passes them straight through to OperationRequestBodyComposer.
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
   * Returns the fixed identifier from the companion; it does not depend on uid.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped data type in the Query signature, so no conversion is
   * needed and null passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * All three properties are nullable because each response field is declared optional (the true
   * argument in RESPONSE_FIELDS), and list items may themselves be null.
   */
  data class Data(
    val product: Product?,
    val globalCms: List<GlobalCm?>?,
    val localCms: List<LocalCm?>?
  ) : Operation.Data {
    /**
     * Writes the three fields in RESPONSE_FIELDS order, mirroring invoke, so a Data can be
     * serialized back into the response shape.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], product?.marshaller())
      // A null list writes no items, and a null item is written as a null object through
      // item?.marshaller(); localCms below uses the same lambda shape.
      writer.writeList(RESPONSE_FIELDS[1], globalCms) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[2], localCms) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Index order is a contract: 0 is product, 1 is globalCms and 2 is localCms, and invoke and
       * marshaller both address entries by these indexes. globalCms and localCms query the same
       * server field, getWidgetAll, so only their response names keep the two results apart. A map
       * with kind Variable and variableName uid binds an argument to the query's $uid, whereas
       * page takes a fixed enum name.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("product", "product", mapOf<String, Any>(
          "uid" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "uid"
          )
        ), true, null),
        ResponseField.forList("globalCms", "getWidgetAll", mapOf<String, Any>(
          "page" to "PDP_PAGE"
        ), true, null),
        ResponseField.forList("localCms", "getWidgetAll", mapOf<String, Any>(
          "page" to "CONFIGURABLE_PRODUCT_PAGE",
          "products" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "uid"
          )
        ), true, null)
      )

      /**
       * Reads product and then each widget list in RESPONSE_FIELDS order; each lambda receives a
       * nested reader scoped to that object or list item.
       */
      operator fun invoke(reader: ResponseReader): Data {
        // readObject yields null for a null product field, and Data keeps that null rather than
        // failing.
        val product = reader.readObject<Product>(RESPONSE_FIELDS[0]) { reader ->
          Product.invoke(reader)
        }
        // Reads each list element as its own object; GlobalCm.invoke throws a NullPointerException
        // if an element has no __typename, because it uses !!.
        val globalCms = reader.readList<GlobalCm>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<GlobalCm> { reader ->
            GlobalCm.invoke(reader)
          }
        }
        // Widgets tied to this product through the products argument; each item has the same shape
        // as in globalCms but is mapped to LocalCm.
        val localCms = reader.readList<LocalCm>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<LocalCm> { reader ->
            LocalCm.invoke(reader)
          }
        }
        return Data(
          product = product,
          globalCms = globalCms,
          localCms = localCms
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper for callers that need that type; the result matches
       * calling invoke directly.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The __typename default only applies when a Product is built by hand; a parsed Product carries
   * whatever type name the server returned, such as ConfigurableProduct.
   */
  data class Product(
    val __typename: String = "ProductInterface",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first, then lets the fragment marshaller write its own fields into the
     * same writer. The fragment fields therefore sit flat beside __typename rather than inside a
     * nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Groups the fragments spread on product; only ProductFragment is spread, so this holds just
     * that one.
     */
    data class Fragments(
      val productFragment: ProductFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(productFragment.marshaller())
      }

      companion object {
        /**
         * A single fragment entry keyed on __typename with no type conditions.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // readFragment is handed the same reader as Product, so ProductFragment reads its fields
          // from the product object itself. The !! throws a NullPointerException instead of
          // allowing a Product without its fragment.
          val productFragment = reader.readFragment<ProductFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductFragment.invoke(reader)
          }!!
          return Fragments(
            productFragment = productFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      /**
       * Index 0 is the non-optional (false) __typename string field that both invoke and
       * marshaller address.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Product {
        // __typename is required; a missing value makes !! throw instead of falling back to the
        // constructor default.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, after __typename, not from a nested object.
        val fragments = Fragments.invoke(reader)

        return Product(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds one widget from the page-level list; its structure is the same as LocalCm, with
   * CmsFragment wrapped under a Widget __typename default.
   */
  data class GlobalCm(
    val __typename: String = "Widget",
    val fragments: Fragments
  ) {
    /**
     * Flattens the fields the same way as Product.marshaller: CmsFragment fields are written
     * beside __typename.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val cmsFragment: CmsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(cmsFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // As with Product, CmsFragment reads from the widget's own reader, and !! rejects a null
          // result with a NullPointerException.
          val cmsFragment = reader.readFragment<CmsFragment>(RESPONSE_FIELDS[0]) { reader ->
            CmsFragment.invoke(reader)
          }!!
          return Fragments(
            cmsFragment = cmsFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      /**
       * Index 0 is the required __typename string used by invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): GlobalCm {
        // __typename must be present; without it, !! throws a NullPointerException while this list
        // item is being read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)

        return GlobalCm(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<GlobalCm> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds one widget from the product-scoped list; it is parsed and written exactly as GlobalCm
   * is.
   */
  data class LocalCm(
    val __typename: String = "Widget",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then the CmsFragment fields into the same writer, matching the reading
     * order in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val cmsFragment: CmsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(cmsFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // Reads CmsFragment from the widget's own reader; !! throws a NullPointerException if it
          // comes back null.
          val cmsFragment = reader.readFragment<CmsFragment>(RESPONSE_FIELDS[0]) { reader ->
            CmsFragment.invoke(reader)
          }!!
          return Fragments(
            cmsFragment = cmsFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LocalCm {
        // A missing __typename throws a NullPointerException here, as it does in GlobalCm.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)

        return LocalCm(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<LocalCm> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Values shared by every ProductQuery instance; none of them depends on uid.
   */
  companion object {
    /**
     * The fixed identifier returned by operationId(); it is a constant and is not computed from
     * the document at runtime.
     */
    const val OPERATION_ID: String =
        "5ce14fd2fcf3120da1ca4933534c8a22a849482aa6b6633db837b9f2d9e2aa33"

    /**
     * A bare $uid inside this raw string would be a Kotlin template, so ${'$'} emits a literal
     * dollar sign: ${'$'}uid becomes $uid in the text that is sent. trimMargin strips everything
     * up to each leading |, and minify then compacts the whitespace, both done once when the
     * companion is initialised. The aliases globalCms and localCms must match the response names
     * in Data.RESPONSE_FIELDS.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query Product(${'$'}uid: String!) {
      |  product(uid: ${'$'}uid) {
      |    __typename
      |    ...ProductFragment
      |  }
      |  globalCms: getWidgetAll(page: PDP_PAGE) {
      |    __typename
      |    ...CmsFragment
      |  }
      |  localCms: getWidgetAll(page: CONFIGURABLE_PRODUCT_PAGE, products: ${'$'}uid) {
      |    __typename
      |    ...CmsFragment
      |  }
      |}
      |fragment ProductFragment on ProductInterface {
      |  __typename
      |  uid
      |  sku
      |  name
      |  id
      |  description {
      |    __typename
      |    html
      |  }
      |  ...ProductListFragment
      |  ... on ConfigurableProduct {
      |    __typename
      |    ...ProductListFragment
      |    ... on CustomizableProductInterface {
      |      options {
      |        __typename
      |        option_id
      |        required
      |        sort_order
      |        title
      |        ... on CustomizableCheckboxOption {
      |          value {
      |            __typename
      |            option_type_id
      |            price
      |            sku
      |            title
      |            uid
      |          }
      |        }
      |      }
      |    }
      |    configurable_options {
      |      __typename
      |      attribute_code
      |      label
      |      position
      |      values {
      |        __typename
      |        uid
      |        label
      |      }
      |    }
      |    variants {
      |      __typename
      |      product {
      |        __typename
      |        scene_seven_image_url
      |        stock_status
      |        sku
      |        id
      |        price_range {
      |          __typename
      |          ...PriceRangeFragment
      |        }
      |      }
      |      attributes {
      |        __typename
      |        code
      |        value_index
      |        label
      |        uid
      |      }
      |    }
      |  }
      |  ... on GiftCardProduct {
      |    message_max_length
      |    allow_open_amount
      |    open_amount_min
      |    open_amount_max
      |    is_returnable
      |    giftcard_type
      |    giftcard_amounts {
      |      __typename
      |      website_id
      |      value
      |      attribute_id
      |      website_value
      |    }
      |    gift_card_options {
      |      __typename
      |      uid
      |      required
      |      sort_order
      |      title
      |      ...CustomizableFieldValue
      |    }
      |    ...CustomizableOptionsFragment
      |  }
      |  ... on BundleProduct {
      |    ...ProductListFragment
      |    ...BundledProductsFragment
      |  }
      |  crosssell_products {
      |    __typename
      |    name
      |    ...ProductListFragment
      |  }
      |  related_products {
      |    __typename
      |    name
      |    ...ProductListFragment
      |  }
      |  upsell_products {
      |    __typename
      |    name
      |    ...ProductListFragment
      |  }
      |}
      |fragment ProductListFragment on ProductInterface {
      |  __typename
      |  product_url
      |  allow_rating_review
      |  additional_attributes {
      |    __typename
      |    code
      |    value
      |    label
      |  }
      |  mp_label_data {
      |    __typename
      |    label
      |    label_image
      |  }
      |  name
      |  stock_status
      |  brand
      |  uid
      |  id
      |  scene_seven_image_url
      |  sku
      |  price_range {
      |    __typename
      |    ...PriceRangeFragment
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
      |fragment CustomizableOptionsFragment on CustomizableProductInterface {
      |  __typename
      |  options {
      |    __typename
      |    option_id
      |    required
      |    sortOrder: sort_order
      |    title
      |    ... on CustomizableAreaOption {
      |      areaValue: value {
      |        __typename
      |        maxCharacters: max_characters
      |        price
      |        priceType: price_type
      |        sku
      |      }
      |    }
      |    ... on CustomizableDateOption {
      |      dateValue: value {
      |        __typename
      |        price
      |        priceType: price_type
      |        sku
      |      }
      |    }
      |    ... on CustomizableDropDownOption {
      |      dropdownValues: value {
      |        __typename
      |        optionTypeId: option_type_id
      |        price
      |        priceType: price_type
      |        sku
      |        sortOrder: sort_order
      |        title
      |      }
      |    }
      |    ... on CustomizableMultipleOption {
      |      multiValues: value {
      |        __typename
      |        optionTypeId: option_type_id
      |        price
      |        priceType: price_type
      |        sku
      |        sortOrder: sort_order
      |        title
      |      }
      |    }
      |    ... on CustomizableFieldOption {
      |      fieldValue: value {
      |        __typename
      |        maxCharacters: max_characters
      |        price
      |        priceType: price_type
      |        sku
      |      }
      |    }
      |    ... on CustomizableFileOption {
      |      fileValue: value {
      |        __typename
      |        fileExtension: file_extension
      |        imageSizeX: image_size_x
      |        imageSizeY: image_size_y
      |        price
      |        priceType: price_type
      |        sku
      |      }
      |    }
      |    ... on CustomizableRadioOption {
      |      radioValues: value {
      |        __typename
      |        uid
      |        optionTypeId: option_type_id
      |        price
      |        priceType: price_type
      |        sku
      |        sortOrder: sort_order
      |        title
      |      }
      |    }
      |    ... on CustomizableCheckboxOption {
      |      checkboxValues: value {
      |        __typename
      |        uid
      |        optionTypeId: option_type_id
      |        price
      |        priceType: price_type
      |        sku
      |        sortOrder: sort_order
      |        title
      |      }
      |    }
      |  }
      |}
      |fragment CustomizableFieldValue on CustomizableFieldOption {
      |  __typename
      |  value {
      |    __typename
      |    max_characters
      |    price
      |    price_type
      |    sku
      |    uid
      |  }
      |}
      |fragment BundledProductsFragment on BundleProduct {
      |  __typename
      |  scene_seven_image_url
      |  dynamic_sku
      |  dynamic_price
      |  dynamic_weight
      |  price_view
      |  ship_bundle_items
      |  items {
      |    __typename
      |    option_id
      |    title
      |    sku
      |    type
      |    required
      |    position
      |    options {
      |      __typename
      |      uid
      |      label
      |      quantity
      |      can_change_quantity
      |      price
      |      price_type
      |      is_default
      |      position
      |      product {
      |        price_range {
      |          __typename
      |          ...PriceRangeFragment
      |        }
      |        color
      |        size
      |        mrp_colour
      |        mrp_size
      |        uid
      |        name
      |        salable_quantity
      |        small_image {
      |          __typename
      |          label
      |          url
      |        }
      |        scene_seven_image_url
      |        sku
      |        stock_status
      |        __typename
      |      }
      |    }
      |  }
      |}
      |fragment CmsFragment on Widget {
      |  __typename
      |  storefront_properties {
      |    __typename
      |    sort_order
      |    type
      |    layout_updates {
      |      __typename
      |      container
      |    }
      |  }
      |  widget_options {
      |    __typename
      |    block_id
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Reported by name(); it matches the operation name Product declared at the top of
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Product"
    }
  }
}
