/*
 * Sends one GraphQL mutation that adds products to a wishlist and updates cart items in the same
 * request, and turns the reply into nested Kotlin data classes. The four constructor values feed
 * the variables object, which maps them by name and writes them into the request body that
 * composeRequestBody builds around the minified QUERY_DOCUMENT. On the way back, parse hands the
 * reply to the Apollo parser, which calls responseFieldMapper so that Data reads its two top-level
 * objects. Each nested class reads its children through its companion invoke and its
 * RESPONSE_FIELDS table, and writes them back out through marshaller in the same field order.
 */
package app.mad.libs.mageplatform.api.cart

import app.mad.libs.mageplatform.api.fragment.CartFragment
import app.mad.libs.mageplatform.api.fragment.WishlistFragment
import app.mad.libs.mageplatform.api.type.CartItemUpdateInput
import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.WishlistItemInput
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
 * Equality and hashing of this operation come from the four constructor properties, so two
 * instances with equal inputs compare equal. Both lists are passed on as given, and the query
 * declares each list and each of its elements non-null.
 */
data class MoveItemsToWishlistMutation(
  val wishlistId: String,
  val wishlistItems: List<WishlistItemInput>,
  val cartId: String,
  val items: List<CartItemUpdateInput>
) : Mutation<MoveItemsToWishlistMutation.Data, MoveItemsToWishlistMutation.Data,
    Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call, keyed by the variable names declared in QUERY_DOCUMENT
        // without the dollar sign; for wishlistId "7" and cartId "abc" it holds wishlistId=7,
        // wishlistItems=[...], cartId=abc, items=[...]. The list values are the input objects
        // themselves, not their serialized form.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this.put("wishlistId", wishlistId)

      this.put("wishlistItems", wishlistItems)

      this.put("cartId", cartId)

      this.put("items", items)

    }

        // Writes the variables into the request JSON, with scalar kinds that follow the query
        // signature: wishlistId is declared ID!, so it goes through the custom-scalar path keyed
        // by CustomType.ID, while cartId is declared String! and is written as a plain string.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("wishlistId", CustomType.ID, wishlistId)

      // Each wishlist input is written as a nested object by its own marshaller, in list order.
      writer.writeList("wishlistItems") { listItemWriter ->
          wishlistItems.forEach { value ->
              listItemWriter.writeObject(value.marshaller())
          }
      }

      writer.writeString("cartId", cartId)

      // Uses the same per-element delegation as wishlistItems, here for the cart item updates that
      // the query refers to as $items.
      writer.writeList("items") { listItemWriter ->
          items.forEach { value ->
              listItemWriter.writeObject(value.marshaller())
          }
      }

    }
  }

  /**
   * Returns the fixed identifier kept in the companion, which is the same for every instance
   * whatever its variables.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The document text is shared by every instance; only the variables differ between requests.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Both the wrapped and the unwrapped data types are Data, so the parsed value is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the single variables object held by this instance instead of creating a new one per
   * call.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The response parser uses this to turn the root reader into Data; it calls the companion invoke
   * of Data, the same logic that Data.Mapper wraps.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
      Data(it)
  }

  /**
   * Every parse overload ends here: SimpleOperationResponseParser reads the JSON from source,
   * builds the Response through responseFieldMapper, and decodes custom scalars with
   * scalarTypeAdapters. Read failures surface as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer and calls the source-based overload, so both input
   * forms take the same parsing path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString) as BufferedSource, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The call chain for this overload runs parse(byteString, DEFAULT), then parse(Buffer, DEFAULT),
   * then the Apollo parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Builds the standard body: the full query text is included and the persisted-query flag is off,
   * so the body carries the complete document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Produces the same body as the overload above, using the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets the caller choose both flags. For example, autoPersistQueries true with withQueryDocument
   * false asks the composer to leave out the query text.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Root of the reply. Both fields are nullable and the reader does not force them, so a reply in
   * which either mutation returned null still parses, and callers must check each side on its own.
   */
  data class Data(
    val addProductsToWishlist: AddProductsToWishlist?,
    val updateCartItems: UpdateCartItems?
  ) : Operation.Data {
    // Writes the two roots in RESPONSE_FIELDS order; a null child is written as null because the
    // safe call passes null in place of a marshaller.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        it.writeObject(RESPONSE_FIELDS[0],
            addProductsToWishlist?.marshaller())

        it.writeObject(RESPONSE_FIELDS[1], updateCartItems?.marshaller())

    }

    companion object {
            /**
             * Field descriptors indexed by position, 0 for addProductsToWishlist and 1 for
             * updateCartItems, and both invoke and marshaller depend on that order. Each argument
             * entry of kind Variable names the operation variable to substitute; updateCartItems
             * nests these inside an input object, so cartId "abc" is sent as input.cart_id. The
             * true flag marks each field as optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("addProductsToWishlist", "addProductsToWishlist",
              mapOf<String, Any>(
            "wishlistId" to
                    mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "wishlistId"
            ),
            "wishlistItems" to
                    mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "wishlistItems"
            )
          ), true, null),
          ResponseField.forObject("updateCartItems", "updateCartItems", mapOf<String, Any>(
            "input" to
                    mapOf<String, Any>(
              "cart_id" to
                      mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "cartId"
              ),
              "cart_items" to
                      mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "items"
              )
            )
          ), true, null)
        )

      /**
       * Reads the two roots in descriptor order and leaves either one null when the reply holds
       * null, since neither read is forced with !!.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
          val addProductsToWishlist = readObject<AddProductsToWishlist>(RESPONSE_FIELDS[0]) { reader ->
              AddProductsToWishlist.invoke(reader)
          }

          val updateCartItems = readObject<UpdateCartItems>(RESPONSE_FIELDS[1]) { reader ->
              UpdateCartItems.invoke(reader)
          }

          Data(
              addProductsToWishlist = addProductsToWishlist,
              updateCartItems = updateCartItems
            )
        }

            /**
             * Wraps the companion invoke as a mapper for code that expects a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it)
      }
    }
  }

  /**
   * Result of adding products to the wishlist: the errors reported for the inputs plus the
   * resulting wishlist. The __typename default applies only when an instance is built by hand,
   * because parsed instances take the value from the reply.
   */
  data class AddProductsToWishlist(
    val userErrors: List<UserError?>,
    val wishlist: Wishlist,
    val __typename: String = "AddProductsToWishlistOutput"
  ) {
    /**
     * Writes the fields in descriptor order; userErrors is written one element at a time, and a
     * null element is written as a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        it.writeList(RESPONSE_FIELDS[0], userErrors) { value, listItemWriter -> value?.forEach {
                listItemWriter.writeObject(it?.marshaller())
              } }

          it.writeObject(RESPONSE_FIELDS[1], wishlist.marshaller())

          it.writeString(RESPONSE_FIELDS[2], __typename)

      }

    companion object {
            /**
             * The first descriptor uses userErrors as the response name and user_errors as the
             * schema field, matching the alias in the query, so the JSON key read is userErrors.
             * All three fields are non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("userErrors", "user_errors", null, false, null),
          ResponseField.forObject("wishlist", "wishlist", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): AddProductsToWishlist = reader.run {
          // A null or missing list fails the !! with a NullPointerException, so this object cannot
          // be parsed without the list, although single elements may be null.
          val userErrors = readList<UserError>(RESPONSE_FIELDS[0]) { reader ->
              reader.readObject<UserError> { reader -> UserError.invoke(reader) }
          }!!

          // The wishlist is required, and a null value also throws here.
          val wishlist = readObject<Wishlist>(RESPONSE_FIELDS[1]) { reader ->
              Wishlist.invoke(reader)
          }!!

          // Read from the reply, so it replaces the constructor default.
          val __typename = readString(RESPONSE_FIELDS[2])!!

          AddProductsToWishlist(
              userErrors = userErrors,
              wishlist = wishlist,
              __typename = __typename
            )
        }

            fun Mapper(): ResponseFieldMapper<AddProductsToWishlist> =
          ResponseFieldMapper.invoke { AddProductsToWishlist(it) }
      }
  }

  /**
   * Result of the cart update: the updated cart and its type name, both required.
   */
  data class UpdateCartItems(
    val cart: Cart,
    val __typename: String = "UpdateCartItemsOutput"
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        it.writeObject(RESPONSE_FIELDS[0], cart.marshaller())

        it.writeString(RESPONSE_FIELDS[1], __typename)

    }

    companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("cart", "cart", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )

      /**
       * Reads cart and then __typename; a null in either throws from the !!.
       */
      operator fun invoke(reader: ResponseReader): UpdateCartItems = reader.run {
          val cart = readObject<Cart>(RESPONSE_FIELDS[0]) { reader ->
              Cart.invoke(reader)
          }!!

          val __typename = readString(RESPONSE_FIELDS[1])!!

          UpdateCartItems(
              cart = cart,
              __typename = __typename
            )
        }

            fun Mapper(): ResponseFieldMapper<UpdateCartItems> =
          ResponseFieldMapper.invoke { UpdateCartItems(it) }
      }
  }

  /**
   * A wishlist whose fields are all carried by WishlistFragment; only __typename is read directly,
   * and the fragment is read from the same object.
   */
  data class Wishlist(
    val __typename: String = "Wishlist",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first, then lets the fragment marshaller write its fields into the same
     * writer, so those keys sit beside __typename in one JSON object and not under a nested key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        it.writeString(RESPONSE_FIELDS[0], __typename)

          fragments.marshaller().marshal(it)

    }

    companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): Wishlist = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!

          // The fragment data is read from the same object as the typename
          val fragments = Fragments.invoke(reader)

          Wishlist(
              __typename = __typename,
              fragments = fragments
            )
        }

            fun Mapper(): ResponseFieldMapper<Wishlist> = ResponseFieldMapper.invoke { Wishlist(it) }
      }

    /**
     * Holds the fragment view of the wishlist object and adds no keys of its own.
     */
    data class Fragments(
      val wishlistFragment: WishlistFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          // writeFragment writes the fragment's fields into the enclosing object.
          it.writeFragment(wishlistFragment.marshaller())
      }

      companion object {
              /**
               * The single descriptor handed to readFragment; it names __typename and carries no
               * type conditions.
               */
              private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
          )

        /**
         * readFragment builds the WishlistFragment from the same reader, and a null result fails
         * the !!, so the wishlist object must contain the fragment's fields.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
            val wishlistFragment = readFragment<WishlistFragment>(RESPONSE_FIELDS[0]) { reader ->
                WishlistFragment.invoke(reader)
            }!!

            Fragments(
                wishlistFragment = wishlistFragment
              )
          }

              /**
               * Delegates to the companion invoke above, which takes the reader.
               */
              fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }
  }

  /**
   * Cart counterpart of Wishlist, with the same layout and its fields carried by CartFragment.
   */
  data class Cart(
    val __typename: String = "Cart",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        it.writeString(RESPONSE_FIELDS[0], __typename)

          fragments.marshaller().marshal(it)

    }

    companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )

      /**
       * Follows the same order as Wishlist.invoke: __typename first, then the fragment from the
       * same reader.
       */
      operator fun invoke(reader: ResponseReader): Cart = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!

          // The fragment data is read from the same object as the typename
          val fragments = Fragments.invoke(reader)

          Cart(
              __typename = __typename,
              fragments = fragments
            )
        }

            fun Mapper(): ResponseFieldMapper<Cart> = ResponseFieldMapper.invoke { Cart(it) }
      }

    /**
     * Holds the fragment view of the cart object.
     */
    data class Fragments(
      val cartFragment: CartFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          it.writeFragment(cartFragment.marshaller())
      }

      companion object {
              private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
          )

        /**
         * A null CartFragment fails the !!, so every cart object in the reply must contain the
         * fragment's fields.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
            val cartFragment = readFragment<CartFragment>(RESPONSE_FIELDS[0]) { reader ->
                CartFragment.invoke(reader)
            }!!

            Fragments(
                cartFragment = cartFragment
              )
          }

              fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }
  }

  /**
   * One error reported by addProductsToWishlist; message is required, and a null message throws
   * while reading.
   */
  data class UserError(
    val message: String,
    val __typename: String = "WishListUserInputError"
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        it.writeString(RESPONSE_FIELDS[0], message)

          it.writeString(RESPONSE_FIELDS[1], __typename)

    }

    companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )

      /**
       * Reads message and then __typename, in descriptor order.
       */
      operator fun invoke(reader: ResponseReader): UserError = reader.run {
          val message = readString(RESPONSE_FIELDS[0])!!

          val __typename = readString(RESPONSE_FIELDS[1])!!

          UserError(
              message = message,
              __typename = __typename
            )
        }

            fun Mapper(): ResponseFieldMapper<UserError> = ResponseFieldMapper.invoke { UserError(it)
      }
    }
  }

  companion object {
        /**
         * The fixed identifier that operationId returns for every instance.
         */
        const val OPERATION_ID: String =
        "58ce60930ee5cabd374cd022dd74375021537c9276a4ff6b1c612bb47d623e66"

        /**
         * Minified once when the companion is first initialized, then shared by every instance.
         * The text has to include every fragment that the mutation spreads, directly or through
         * other fragments, because a GraphQL document that spreads a fragment it does not define
         * is invalid. CartFragment, for example, pulls in CartPricesFragment, ShippingFragment and
         * further fragments.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation MoveItemsToWishlist(\$wishlistId: ID!, \$wishlistItems: [WishlistItemInput!]!, \$cartId: String!, \$items: [CartItemUpdateInput!]!) {\n  addProductsToWishlist(wishlistId: \$wishlistId, wishlistItems: \$wishlistItems) {\n    userErrors: user_errors {\n      message\n      __typename\n    }\n    wishlist {\n      ...WishlistFragment\n      __typename\n    }\n    __typename\n  }\n  updateCartItems(input: {cart_id: \$cartId, cart_items: \$items}) {\n    cart {\n      ...CartFragment\n      __typename\n    }\n    __typename\n  }\n}\nfragment WishlistFragment on Wishlist {\n  __typename\n  id\n  items: items_v2 {\n    __typename\n    page_info {\n      __typename\n      total_pages\n      current_page\n    }\n    items {\n      __typename\n      id\n      quantity\n      ... on ConfigurableWishlistItem {\n        child_sku\n        quantity\n        configurable_options {\n          __typename\n          configurable_product_option_uid\n          option_label\n          configurable_product_option_value_uid\n          value_label\n        }\n      }\n      product {\n        __typename\n        ...ProductListFragment\n        ... on ConfigurableProduct {\n          variants {\n            __typename\n            product {\n              __typename\n              stock_status\n              sku\n              scene_seven_image_url\n              price_range {\n                __typename\n                ...PriceRangeFragment\n              }\n            }\n            attributes {\n              __typename\n              code\n              value_index\n              label\n              uid\n            }\n          }\n        }\n      }\n    }\n  }\n  sharing_code\n}\nfragment ProductListFragment on ProductInterface {\n  __typename\n  product_url\n  allow_rating_review\n  additional_attributes {\n    __typename\n    code\n    value\n    label\n  }\n  mp_label_data {\n    __typename\n    label\n    label_image\n  }\n  name\n  stock_status\n  brand\n  uid\n  id\n  scene_seven_image_url\n  sku\n  price_range {\n    __typename\n    ...PriceRangeFragment\n  }\n}\nfragment PriceRangeFragment on PriceRange {\n  __typename\n  minimum_price {\n    __typename\n    discount {\n      __typename\n      amount_off\n      percent_off\n    }\n    final_price {\n      __typename\n      currency\n      value\n    }\n    regular_price {\n      __typename\n      currency\n      value\n    }\n  }\n  maximum_price {\n    __typename\n    discount {\n      __typename\n      amount_off\n      percent_off\n    }\n    final_price {\n      __typename\n      currency\n      value\n    }\n    regular_price {\n      __typename\n      currency\n      value\n    }\n  }\n}\nfragment CartFragment on Cart {\n  __typename\n  id\n  total_quantity\n  email\n  contains_assembly_cost\n  applied_gift_cards {\n    __typename\n    applied_balance {\n      __typename\n      currency\n      value\n    }\n    current_balance {\n      __typename\n      currency\n      value\n    }\n    code\n  }\n  items {\n    __typename\n    uid\n    quantity\n    cart_item_stock {\n      __typename\n      id\n      salable_quantity\n      sku\n    }\n    ... on ConfigurableCartItem {\n      configurable_options {\n        __typename\n        configurable_product_option_uid\n        option_label\n        configurable_product_option_value_uid\n        value_label\n        simple_sku\n        scene_seven_image_url\n      }\n      customizable_options {\n        __typename\n        id\n        label\n        values {\n          __typename\n          customizable_option_value_uid\n          label\n          value\n          price {\n            __typename\n            type\n            units\n            value\n          }\n        }\n      }\n    }\n    ... on VirtualCartItem {\n      uid\n    }\n    product {\n      __typename\n      ...CartProductFragment\n    }\n    ...CartItemPricesFragment\n  }\n  applied_coupons {\n    __typename\n    code\n  }\n  ...CartPricesFragment\n  ...ShippingFragment\n}\nfragment CartPricesFragment on Cart {\n  __typename\n  prices {\n    __typename\n    applied_taxes {\n      __typename\n      amount {\n        __typename\n        currency\n        value\n      }\n      label\n    }\n    discounts {\n      __typename\n      amount {\n        __typename\n        currency\n        value\n      }\n      label\n    }\n    grand_total {\n      __typename\n      currency\n      value\n    }\n    subtotal_excluding_tax {\n      __typename\n      currency\n      value\n    }\n    subtotal_including_tax {\n      __typename\n      currency\n      value\n    }\n    subtotal_with_discount_excluding_tax {\n      __typename\n      currency\n      value\n    }\n  }\n}\nfragment ShippingFragment on Cart {\n  __typename\n  id\n  total_quantity\n  ...CartPricesFragment\n  shipping_addresses {\n    __typename\n    ...CartAddressFragment\n    ...ShippingMethodFragment\n  }\n}\nfragment CartItemPricesFragment on CartItemInterface {\n  __typename\n  prices {\n    __typename\n    discounts {\n      __typename\n      amount {\n        __typename\n        value\n        currency\n      }\n      label\n    }\n    price {\n      __typename\n      value\n      currency\n    }\n    item_regular_price {\n      __typename\n      value\n      currency\n    }\n    row_total {\n      __typename\n      value\n      currency\n    }\n    row_total_including_tax {\n      __typename\n      value\n      currency\n    }\n    total_item_discount {\n      __typename\n      value\n      currency\n    }\n  }\n}\nfragment CartProductFragment on ProductInterface {\n  __typename\n  name\n  made_to_order\n  scene_seven_image_url\n  size\n  color\n  categories {\n    __typename\n    name\n  }\n  badges {\n    __typename\n    subtitle\n    title\n    url\n  }\n  brand\n  uid\n  sku\n  labels {\n    __typename\n    phrase\n  }\n  price_range {\n    __typename\n    ...PriceRangeFragment\n  }\n  stock_status\n  ... on ConfigurableProduct {\n    variants {\n      __typename\n      product {\n        __typename\n        sku\n        scene_seven_image_url\n      }\n    }\n    options {\n      __typename\n      title\n      required\n      sort_order\n      option_id\n      ... on CustomizableCheckboxOption {\n        value {\n          __typename\n          price\n          price_type\n          sku\n          title\n          option_type_id\n          uid\n        }\n      }\n    }\n  }\n}\nfragment CartAddressFragment on CartAddressInterface {\n  __typename\n  customer_address_id\n  firstname\n  lastname\n  street\n  city\n  postcode\n  region {\n    __typename\n    code\n    label\n  }\n  country {\n    __typename\n    code\n    label\n  }\n  telephone\n}\nfragment ShippingMethodFragment on ShippingCartAddress {\n  __typename\n  selected_shipping_method_incl_tax {\n    __typename\n    amount {\n      __typename\n      value\n      currency\n    }\n    carrier_code\n    carrier_title\n    method_code\n    method_title\n  }\n  mrp_pickup_location_code\n}"
      )

    /**
     * Must match the operation name declared in QUERY_DOCUMENT, MoveItemsToWishlist.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
          override fun name(): String = "MoveItemsToWishlist"
    }
  }
}
