/*
 * Builds and decodes a GraphQL mutation that removes items from a wishlist, using Apollo's
 * operation interfaces. The ID list given to the constructor becomes the only variable, which
 * composeRequestBody packs with the minified QUERY_DOCUMENT and the operation name into a request
 * body. On the way back, parse hands the response to SimpleOperationResponseParser, which goes
 * through responseFieldMapper to Data.invoke, which walks RemoveProductsFromWishlist, Wishlist
 * with its Fragments, and User_error in turn. Each nested type also has a marshaller that writes
 * its fields back using the same positional RESPONSE_FIELDS entries its reader uses.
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
 * As a data class, two instances are equal and hash alike exactly when their ID lists are equal,
 * in the same order.
 */
data class RemoveWishlistItemsMutation(
  val wishlistItemsIds: List<String>
) : Mutation<RemoveWishlistItemsMutation.Data, RemoveWishlistItemsMutation.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // The key must match the $wishlistItemsIds variable declared in QUERY_DOCUMENT, or the
      // server would not bind the list.
      result["wishlistItemsIds"] = wishlistItemsIds
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Each ID is written as the CustomType.ID scalar in list order, so the ScalarTypeAdapters in
      // use decide how it is encoded.
      return InputFieldMarshaller { writer ->
        writer.writeList("wishlistItemsIds") { listItemWriter ->
          wishlistItemsIds.forEach { value ->
            listItemWriter.writeCustom(CustomType.ID, value)
          }
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parse overloads funnel into one path: ByteString is wrapped in an okio Buffer, then read
   * as a BufferedSource. Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Sends the full query text and turns off automatic persisted queries; the three-argument
   * overload below lets the caller choose both flags.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * The response parser calls this mapper to turn the top-level data object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
      Data.invoke(responseReader) }

  /**
   * Data is both the raw and the wrapped type here, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun operationId(): String = OPERATION_ID

  /**
   * The field is nullable because its ResponseField is declared optional, so a null server result
   * still gives a Data instance.
   */
  data class Data(
    val removeProductsFromWishlist: RemoveProductsFromWishlist?
  ) : Operation.Data {
    /**
     * Writes the nested object's own fields through its marshaller, or null when the result is
     * absent.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], removeProductsFromWishlist?.marshaller())
      }

    companion object {
      /**
       * Mirrors the arguments in QUERY_DOCUMENT: wishlistId is a fixed literal, while the
       * kind/variableName map tells Apollo to take wishlistItemsIds from the operation variables
       * rather than use a literal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "removeProductsFromWishlist",
          "removeProductsFromWishlist",
          mapOf<String, Any>(
            "wishlistId" to "0",
            "wishlistItemsIds" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "wishlistItemsIds"
            )
          ),
          true,
          null
        )
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readObject yields null when the field is null, and the lambda runs only for a present
        // object.
        val removeProductsFromWishlist = readObject<RemoveProductsFromWishlist>(RESPONSE_FIELDS[0]) {
            reader ->
          RemoveProductsFromWishlist.invoke(reader)
        }
        Data(
          removeProductsFromWishlist = removeProductsFromWishlist
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * The __typename default only applies when constructing by hand; invoke always passes the value
   * read from the response.
   */
  data class RemoveProductsFromWishlist(
    val __typename: String = "RemoveProductsFromWishlistOutput",
    val wishlist: Wishlist,
    val user_errors: List<User_error>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], wishlist.marshaller())
        // The list lambda receives a nullable list even though user_errors is non-null, hence the
        // safe call; elements are written in order.
        writer.writeList(RESPONSE_FIELDS[2], user_errors) { value, listItemWriter ->
          value?.forEach { value_ ->
            listItemWriter.writeObject(value_.marshaller())
          }
        }
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("wishlist", "wishlist", null, false, null),
        ResponseField.forList("user_errors", "user_errors", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): RemoveProductsFromWishlist = reader.run {
          // The !! assertions turn a missing non-null field into a NullPointerException, so a
          // malformed response fails parsing instead of producing a partial object.
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val wishlist = readObject<Wishlist>(RESPONSE_FIELDS[1]) { reader ->
            Wishlist.invoke(reader)
          }!!
          // Each element is read as a nested object; the reader types elements as nullable, so the
          // map below throws if any element is null.
          val user_errors = readList<User_error>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject { reader ->
              User_error.invoke(reader)
            }
          }!!
          RemoveProductsFromWishlist(
          __typename = __typename,
          wishlist = wishlist,
          user_errors = user_errors.map { it!! }
          )
        }

      /**
       * Mapper wraps invoke so this type can be passed wherever a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<RemoveProductsFromWishlist> = ResponseFieldMapper { reader ->
          invoke(reader) }
    }
  }

  data class User_error(
    val __typename: String = "WishListUserInputError",
    val message: String
  ) {
    /**
     * Field order matches RESPONSE_FIELDS: index 0 is __typename and index 1 is message.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], message)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, false, null)
      )

      /**
       * Both fields are required; a null message throws on the second !!.
       */
      operator fun invoke(reader: ResponseReader): User_error = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val message = readString(RESPONSE_FIELDS[1])!!
          User_error(
          __typename = __typename,
          message = message
          )
        }

      fun Mapper(): ResponseFieldMapper<User_error> = ResponseFieldMapper { reader ->
          invoke(reader) }
    }
  }

  data class Wishlist(
    val __typename: String = "Wishlist",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment marshaller writes into the same writer, so its fields appear at the
        // wishlist's level, not under a nested key.
        fragments.marshaller().marshal(writer)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Wishlist = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          // Fragments reads from the same reader as the wishlist, because the spread fragment's
          // fields sit directly on the wishlist object.
          val fragments = Fragments.invoke(reader)
          Wishlist(
          __typename = __typename,
          fragments = fragments
          )
        }

      fun Mapper(): ResponseFieldMapper<Wishlist> = ResponseFieldMapper { reader -> invoke(reader) }
    }

    data class Fragments(
      val wishlistFragment: WishlistFragment
    ) {
      /**
       * writeFragment merges the fragment's fields into the current object being written.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(wishlistFragment.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
            // The fragment condition is keyed on __typename; !! requires the fragment to be
            // present, and WishlistFragment.invoke parses its fields.
            val wishlistFragment = readFragment<WishlistFragment>(RESPONSE_FIELDS[0]) { reader ->
              WishlistFragment.invoke(reader)
            }!!
            Fragments(
            wishlistFragment = wishlistFragment
            )
          }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
            invoke(reader) }
      }
    }
  }

  companion object {
    /**
     * Identifies this operation in the request body; the value is used as given.
     */
    const val OPERATION_ID: String =
        "9ef8385ad7a248d29fb6dd7463c8c6a7c10653ca9669624e961438739a0b2d7f"

    /**
     * Built once when the companion is initialized. trimMargin strips everything up to each
     * leading '|', ${'$'} inserts a literal dollar sign because a bare $ in a Kotlin raw string
     * starts a template, and the minifier then compacts the text before sending.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation RemoveWishlistItems(${'$'}wishlistItemsIds: [ID!]!) {
      |  removeProductsFromWishlist(wishlistId: 0, wishlistItemsIds: ${'$'}wishlistItemsIds) {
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
     * Must equal the mutation name declared in QUERY_DOCUMENT, RemoveWishlistItems, because
     * composeRequestBody sends both.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RemoveWishlistItems"
    }
  }
}
