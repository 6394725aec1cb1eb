/*
 * Describes one GraphQL mutation that removes the given item IDs from a wishlist and turns the
 * server's reply into typed Kotlin objects. The outer class holds the two inputs, exposes them to
 * Apollo through an anonymous Variables object, and composes request bodies from the minified
 * QUERY_DOCUMENT. Replies flow from Okio bytes through SimpleOperationResponseParser into
 * Data.Mapper, which descends through RemoveProductsFromWishlist, Wishlist with its Fragments, and
 * User_error. Each of these reads its own RESPONSE_FIELDS array by index and has a marshaller that
 * writes the parsed values back, so those arrays must stay in step with the query text.
 */
package app.mad.libs.mageplatform.api.wishlist

import app.mad.libs.mageplatform.api.fragment.WishlistFragment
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
 * Both constructor values are sent as GraphQL ID scalars. Equality and hashCode come only from id
 * and wishlistItemsIds, because variables is declared in the class body rather than in the
 * constructor.
 */
data class WishlistRemoveProductsMutation(
  val id: String,
  val wishlistItemsIds: List<String>
) : Mutation<WishlistRemoveProductsMutation.Data, WishlistRemoveProductsMutation.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID constant, which Apollo uses for persisted-query requests. The
   * default composeRequestBody turns those off and always sends the full document.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Data is both the parsed type and the wrapped type here, so the value is returned unchanged,
   * including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Every parse overload ends here. Byte strings are first written into an Okio Buffer, and
   * overloads without adapters pass ScalarTypeAdapters.DEFAULT. The shared parser then maps the
   * JSON through responseFieldMapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Default request body: it carries the full query document and no persisted-query lookup. The
   * three-argument overload below lets callers choose both flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )


  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call. Its keys must match the variable names declared in
    // QUERY_DOCUMENT, and the list is placed in the map as is.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
      it["id"] = id
      it["wishlistItemsIds"] = wishlistItemsIds
    }

    // Writes the request variables: id as a CustomType.ID scalar, then each list entry as an ID
    // element in list order. An empty list writes no elements, and the [ID!]! signature permits an
    // empty list.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("id", CustomType.ID, id)
      writer.writeList("wishlistItemsIds") { listItemWriter ->
      wishlistItemsIds.forEach { value -> listItemWriter.writeCustom(CustomType.ID, value) }
      }
    }
  }

  /**
   * Root of the response. removeProductsFromWishlist is nullable because its field is marked
   * optional in RESPONSE_FIELDS, so a null payload yields Data(null) rather than an exception.
   */
  data class Data(
    val removeProductsFromWishlist: RemoveProductsFromWishlist?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], removeProductsFromWishlist?.marshaller())
    }

    companion object {
      /**
       * The arguments map binds the server arguments wishlistId and wishlistItemsIds to the
       * variables id and wishlistItemsIds. The Kotlin value named id therefore feeds the argument
       * named wishlistId.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("removeProductsFromWishlist", "removeProductsFromWishlist",
          mapOf<String, Any>("wishlistId" to mapOf<String, Any>("kind" to "Variable", "variableName" to
          "id"),
      "wishlistItemsIds" to mapOf<String, Any>("kind" to "Variable", "variableName" to
          "wishlistItemsIds")), true, null)
      )

      /**
       * Reads the one root object and passes its nested reader to RemoveProductsFromWishlist. If
       * that object is null, the nested reader is never built.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val removeProductsFromWishlist = readObject<RemoveProductsFromWishlist>(RESPONSE_FIELDS[0]) { reader ->
        RemoveProductsFromWishlist(reader)
        }
        Data(
            removeProductsFromWishlist = removeProductsFromWishlist
        )
      }

      /**
       * responseFieldMapper returns this mapper, so this invoke is the entry point for every
       * parsed response.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Payload of the mutation. Unlike Data, all three of its fields are non-null, so parsing fails
   * if the wishlist or the user_errors list is missing.
   */
  data class RemoveProductsFromWishlist(
    val __typename: String = "RemoveProductsFromWishlistOutput",
    val wishlist: Wishlist,
    val user_errors: List<User_error>
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order. Each list element goes through its User_error
     * marshaller, and a null element writes a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], wishlist.marshaller())
      writer.writeList(RESPONSE_FIELDS[2], user_errors) { list, listItemWriter ->
      list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("wishlist", "wishlist", null, false, null),
      ResponseField.forList("user_errors", "user_errors", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): RemoveProductsFromWishlist = reader.run {
        // Each !! turns a null in a required field into a NullPointerException, which aborts
        // parsing of the whole response.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val wishlist = readObject<Wishlist>(RESPONSE_FIELDS[1]) { reader ->
        Wishlist(reader)
        }!!
        // Each list element is read as an object through User_error. The later map with !! rejects
        // null elements. For example, user_errors [] gives an empty list while the wishlist still
        // parses, and two errors give a two-element list.
        val user_errors = readList<User_error>(RESPONSE_FIELDS[2]) { reader ->
        reader.readObject<User_error> { reader ->
      User_error(reader)
      }
      }!!
        RemoveProductsFromWishlist(
            __typename = __typename,
            wishlist = wishlist,
            user_errors = user_errors.map { it!! }
        )
      }

      fun Mapper(): ResponseFieldMapper<RemoveProductsFromWishlist> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds only __typename itself. All other wishlist data arrives through the WishlistFragment
   * kept in fragments.
   */
  data class Wishlist(
    val __typename: String = "Wishlist",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment marshaller writes into this same writer, so its fields appear next to
      // __typename rather than under a nested key.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Wishlist = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader, not a nested one, because the fragment's fields
        // sit at the wishlist's own level in the reply.
        val fragments = Fragments(reader)
        Wishlist(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Wishlist> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Wraps the WishlistFragment spread. If readFragment returns null, the !! below throws, so a
     * Wishlist cannot be parsed without its fragment.
     */
    data class Fragments(
      val wishlistFragment: WishlistFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeFragment(wishlistFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val wishlistFragment = reader.readFragment<WishlistFragment>(RESPONSE_FIELDS[0]) { reader ->
        WishlistFragment(reader)
        }!!
          return Fragments(
              wishlistFragment = wishlistFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * One entry of user_errors, and message is required. The __typename default applies only when an
   * instance is built by hand, because parsing always passes the value read from the reply.
   */
  data class User_error(
    val __typename: String = "WishListUserInputError",
    val message: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("message", "message", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): User_error = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val message = readString(RESPONSE_FIELDS[1])!!
        User_error(
            __typename = __typename,
            message = message
        )
      }

      fun Mapper(): ResponseFieldMapper<User_error> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Constants shared by every instance. QUERY_DOCUMENT is minified once, when the companion is
   * initialized.
   */
  companion object {
    const val OPERATION_ID: String =
        "85ecce4c94d17e05278ef823ae1818154ac0e28e67a80d1c3ffdfeca5e67872f"

    /**
     * The document must declare the same variables the marshaller writes and every field the
     * RESPONSE_FIELDS arrays read. Three fragment definitions are included because
     * WishlistFragment spreads ProductListFragment and PriceRangeFragment. ${'$'} puts a literal
     * dollar sign into the raw string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation WishlistRemoveProducts(${'$'}id: ID!, ${'$'}wishlistItemsIds: [ID!]!) {
        |  removeProductsFromWishlist(wishlistId: ${'$'}id, wishlistItemsIds: ${'$'}wishlistItemsIds) {
        |    __typename
        |    wishlist {
        |      __typename
        |      ...WishlistFragment
        |    }
        |    user_errors {
        |      __typename
        |      message
        |    }
        |  }
        |}
        |fragment WishlistFragment on Wishlist {
        |  __typename
        |  id
        |  items: items_v2 {
        |    __typename
        |    page_info {
        |      __typename
        |      total_pages
        |      current_page
        |    }
        |    items {
        |      __typename
        |      id
        |      quantity
        |      ... on ConfigurableWishlistItem {
        |        child_sku
        |        quantity
        |        configurable_options {
        |          __typename
        |          configurable_product_option_uid
        |          option_label
        |          configurable_product_option_value_uid
        |          value_label
        |        }
        |      }
        |      product {
        |        __typename
        |        ...ProductListFragment
        |        ... on ConfigurableProduct {
        |          variants {
        |            __typename
        |            product {
        |              __typename
        |              stock_status
        |              sku
        |              scene_seven_image_url
        |              price_range {
        |                __typename
        |                ...PriceRangeFragment
        |              }
        |            }
        |            attributes {
        |              __typename
        |              code
        |              value_index
        |              label
        |              uid
        |            }
        |          }
        |        }
        |      }
        |    }
        |  }
        |  sharing_code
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
        """.trimMargin()
    )

    /**
     * The name() override returns this object. Its string matches the operation name declared in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "WishlistRemoveProducts"
    }
  }
}
