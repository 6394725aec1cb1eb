/*
 * Defines a GraphQL mutation that sends a wishlist id and a list of item updates, then turns the
 * server's reply into typed Kotlin objects, using Apollo's operation API. The two constructor
 * values reach the request through the `variables` object: `valueMap()` gives the names and
 * values, and `marshaller()` writes them as JSON input. `composeRequestBody` pairs those variables
 * with `QUERY_DOCUMENT`. The `parse` overloads all end in `SimpleOperationResponseParser`, which
 * calls `responseFieldMapper()`. From there, each nested class's companion `invoke` reads its
 * fields by position from its own `RESPONSE_FIELDS` and builds its children in turn. Each response
 * class's `marshaller()` writes the same shape back, in the same field order.
 */
package app.mad.libs.mageplatform.api.wishlist

import app.mad.libs.mageplatform.api.fragment.WishlistFragment
import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.WishlistItemUpdateInput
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "SpellCheckingInspection")
/**
 * Equality and hashing use only `id` and `wishlistItems`, because `variables` is declared in the
 * body rather than in the constructor.
 */
data class UpdateProductsInWishlistMutation(
  val id: String,
  val wishlistItems: List<WishlistItemUpdateInput>
) : Mutation<UpdateProductsInWishlistMutation.Data, UpdateProductsInWishlistMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // Each call builds a fresh map. The keys must match the `$id` and `$wishlistItems` names in
      // `QUERY_DOCUMENT` and the `variableName` entries in `Data.RESPONSE_FIELDS`.
      val result = mutableMapOf<String, Any?>()
      result["id"] = id
      result["wishlistItems"] = wishlistItems
      return result
    }

    // `id` is written through `CustomType.ID`, so the scalar adapters in use decide its JSON form.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeCustom("id", CustomType.ID, id)
        // Items are written in list order, each through its own input marshaller. An empty list
        // produces an empty JSON array.
        writer.writeList("wishlistItems") { listItemWriter ->
          wishlistItems.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this mapper on the top-level `data` object of the response.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * This overload does the real parsing. The others either wrap a `ByteString` in an okio `Buffer`
   * or fill in `ScalarTypeAdapters.DEFAULT`, then delegate here.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * `autoPersistQueries = false` with `withQueryDocument = true` means the full query text is sent
   * in the body on every request.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Same as the overload above, but with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets the caller choose whether to send the operation id for persisted queries and whether to
   * include the document text.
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
   * The operation's data type and wrapped type are both `Data`, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * `updateProductsInWishlist` is nullable because its `ResponseField` is declared optional (the
   * `true` argument below).
   */
  data class Data(
    val updateProductsInWishlist: UpdateProductsInWishlist?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], updateProductsInWishlist?.marshaller())
    }

    companion object {
      /**
       * The arguments map ties the field to the operation variables, mirroring the query text:
       * `wishlistId` takes `$id` and `wishlistItems` takes `$wishlistItems`.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("updateProductsInWishlist", "updateProductsInWishlist", mapOf<String, Any>(
          "wishlistId" to mapOf(
            "kind" to "Variable",
            "variableName" to "id"
          ), 
          "wishlistItems" to mapOf(
            "kind" to "Variable",
            "variableName" to "wishlistItems"
          )
        ), true, null)
      )

      /**
       * The lambda runs only when the JSON object is present. A null field leaves
       * `updateProductsInWishlist` null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          updateProductsInWishlist = reader.readObject<UpdateProductsInWishlist>(RESPONSE_FIELDS[0]) { reader ->
            UpdateProductsInWishlist(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader)
      }
    }
  }

  /**
   * Unlike `Data`, this level treats `wishlist` and `user_errors` as required. A successful update
   * has an empty `user_errors` list.
   */
  data class UpdateProductsInWishlist(
    val __typename: String = "UpdateProductsInWishlistOutput",
    val wishlist: Wishlist,
    val user_errors: List<User_error>
  ) {
    /**
     * Writes happen in `RESPONSE_FIELDS` order, the same positions `invoke` reads from.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], wishlist.marshaller())
      // Each error writes itself through its own marshaller as an element of the JSON array.
      writer.writeList(RESPONSE_FIELDS[2], user_errors) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("wishlist", "wishlist", null, false, null),
        ResponseField.forList("user_errors", "user_errors", null, false, null)
      )

      /**
       * Each `!!` turns a missing value into a `NullPointerException` during parsing. That covers
       * a null `__typename`, `wishlist` or `user_errors`, or any null element inside the list,
       * which `map { it!! }` rejects.
       */
      operator fun invoke(reader: ResponseReader): UpdateProductsInWishlist = UpdateProductsInWishlist(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        wishlist = reader.readObject<Wishlist>(RESPONSE_FIELDS[1]) { reader ->
          Wishlist(reader)
        }!!,
        user_errors = reader.readList<User_error>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<User_error> { reader ->
            User_error(reader)
          }
        }!!.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<UpdateProductsInWishlist> = ResponseFieldMapper { reader ->
        UpdateProductsInWishlist(reader)
      }
    }
  }

  /**
   * The wishlist's real fields (id, items, sharing code) live in `WishlistFragment`. This class
   * holds only `__typename` and the fragment wrapper.
   */
  data class Wishlist(
    val __typename: String = "Wishlist",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment marshals into the same writer, so its fields land beside `__typename` rather
      // than in a nested object.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * `Fragments` reads from the same reader, so the fragment's fields are taken from the same
       * JSON object as this `__typename`.
       */
      operator fun invoke(reader: ResponseReader): Wishlist = Wishlist(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<Wishlist> = ResponseFieldMapper { reader ->
        Wishlist(reader)
      }
    }

    data class Fragments(
      val wishlistFragment: WishlistFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(wishlistFragment.marshaller())
      }

      companion object {
        /**
         * The fragment is keyed on `__typename` with no type conditions, so it is always read for
         * a `Wishlist`.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * A null result from `readFragment` throws through `!!`, because `wishlistFragment` is
         * required.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          wishlistFragment = reader.readFragment<WishlistFragment>(RESPONSE_FIELDS[0]) { reader ->
            WishlistFragment(reader)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Both fields are required. `message` holds the server's text for one rejected update.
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

      /**
       * A missing `__typename` or `message` in an error object throws `NullPointerException` here.
       */
      operator fun invoke(reader: ResponseReader): User_error = User_error(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        message = reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<User_error> = ResponseFieldMapper { reader ->
        User_error(reader)
      }
    }
  }

  companion object {
    /**
     * A fixed identifier returned by `operationId()`. It is used in place of the document text
     * when a request is composed with persisted queries.
     */
    const val OPERATION_ID: String =
        "2cb2e758e118817be695beb5e1970bb98230734638b1eb0e0f305994dee6e318"

    /**
     * Minified once, when the companion object is initialized. Inside the raw string, `${'$'}`
     * produces a literal dollar sign for the GraphQL variables. The three fragment definitions
     * must ship in the same document as the spreads that use them. `items: items_v2` aliases the
     * server field, so the response carries it as `items`.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          mutation UpdateProductsInWishlist(${'$'}id: ID!, ${'$'}wishlistItems: [WishlistItemUpdateInput!]!) {
            updateProductsInWishlist(wishlistId: ${'$'}id, wishlistItems: ${'$'}wishlistItems) {
              __typename
              wishlist {
                __typename
                ...WishlistFragment
              }
              user_errors {
                __typename
                message
              }
            }
          }
          fragment WishlistFragment on Wishlist {
            __typename
            id
            items: items_v2 {
              __typename
              page_info {
                __typename
                total_pages
                current_page
              }
              items {
                __typename
                id
                quantity
                ... on ConfigurableWishlistItem {
                  child_sku
                  quantity
                  configurable_options {
                    __typename
                    configurable_product_option_uid
                    option_label
                    configurable_product_option_value_uid
                    value_label
                  }
                }
                product {
                  __typename
                  ...ProductListFragment
                  ... on ConfigurableProduct {
                    variants {
                      __typename
                      product {
                        __typename
                        stock_status
                        sku
                        scene_seven_image_url
                        price_range {
                          __typename
                          ...PriceRangeFragment
                        }
                      }
                      attributes {
                        __typename
                        code
                        value_index
                        label
                        uid
                      }
                    }
                  }
                }
              }
            }
            sharing_code
          }
          fragment ProductListFragment on ProductInterface {
            __typename
            product_url
            allow_rating_review
            additional_attributes {
              __typename
              code
              value
              label
            }
            mp_label_data {
              __typename
              label
              label_image
            }
            name
            stock_status
            brand
            uid
            id
            scene_seven_image_url
            sku
            price_range {
              __typename
              ...PriceRangeFragment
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
     * Must match the operation name `UpdateProductsInWishlist` declared in `QUERY_DOCUMENT`.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateProductsInWishlist"
    }
  }
}
