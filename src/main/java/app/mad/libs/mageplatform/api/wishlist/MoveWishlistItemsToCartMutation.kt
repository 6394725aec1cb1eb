/*
 * Builds and decodes one GraphQL mutation that calls addWishlistItemsToCart with a list of
 * wishlist item IDs and a wishlist ID, then reads back the resulting wishlist. The constructor
 * values become the operation variables, which the marshaller writes as ID scalars; the request
 * body pairs them with the minified document text. Responses go through
 * SimpleOperationResponseParser, which reads Data, then AddWishlistItemsToCart, then Wishlist,
 * whose Fragments hand the wishlist contents to WishlistFragment. Each nested class also has a
 * marshaller that writes its fields back out in the order they are read. The document text, name
 * and ID are shared companion constants, and instances hold no mutable state.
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
 * Being a data class, two instances with equal ID lists and the same wishlist ID compare equal.
 * The body excludes the variables property because it is marked transient, so equality depends
 * only on the two constructor values.
 */
data class MoveWishlistItemsToCartMutation(val wishlistItemsIds: List<String>, val wishlistId: String) : Mutation<MoveWishlistItemsToCartMutation.Data, MoveWishlistItemsToCartMutation.Data, Operation.Variables> {
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Built once per instance and reused by variables(). Marked transient so it is left out of
     * Java serialization; it still closes over the constructor values and does not copy them.
     */
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // Keys here must match the $-names declared in QUERY_DOCUMENT, not the server argument
        // names; wishlistItemsIds feeds the argument wishlistItemIds.
        override fun valueMap(): Map<String, Any> = mapOf("wishlistItemsIds" to wishlistItemsIds,
                "wishlistId" to wishlistId)

        // Writes the variables into the request JSON. An empty wishlistItemsIds still writes an
        // empty list, because the loop simply runs zero times; the document declares the list
        // itself as non-null.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
                                writer ->
                            writer.writeList("wishlistItemsIds") { listItemWriter ->
                                for (element in wishlistItemsIds) {
                                    // Each element goes through the ID custom scalar rather than
                                    // writeString, so any adapter registered for ID in the
                                    // ScalarTypeAdapters passed to composeRequestBody decides its
                                    // encoding.
                                    listItemWriter.writeCustom(CustomType.ID, element)
                                }
                            }
                            // The wishlist ID uses the same ID scalar path as the list elements,
                            // so both variables stay consistent with the [ID!]! and ID!
                            // declarations.
                            writer.writeCustom("wishlistId", CustomType.ID, wishlistId)
                        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * A new mapper is created on each call; it is stateless and only forwards the reader to
     * Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Mapper()
    }

    /**
     * The single parsing path; the other three overloads all end here. The library reads the JSON,
     * passes the data object to responseFieldMapper(), and collects any errors into the Response.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Wraps the bytes in a fresh okio Buffer so they can be read as a BufferedSource by the
     * overload above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT. ID values are still handled by that default set, without
     * any custom adapter.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Always sends the full document text and never requests a persisted query. Use the
     * three-argument overload to change either choice.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * The only overload that lets the caller set autoPersistQueries and withQueryDocument. With
     * withQueryDocument false, the library sends the document text only if the server can match it
     * some other way.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Returns the fixed OPERATION_ID from the companion; it changes only if that constant is
     * edited.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * No wrapping is needed because the mutation's data type and the type it returns to callers
     * are the same class.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * addWishlistItemsToCart is nullable to match its field, which is declared optional below. A
     * null result, such as when the server reports an error for that field, parses to Data(null)
     * and does not throw.
     */
    data class Data(val addWishlistItemsToCart: AddWishlistItemsToCart?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                val `$fields` = Data.Companion.RESPONSE_FIELDS
                // A null child writes a null object through the safe call, mirroring how invoke
                // reads it.
                writer.writeObject(`$fields`[0], addWishlistItemsToCart?.marshaller())
            }
        }

        companion object {
            /**
             * Besides the field name, this records the two arguments as references to the
             * operation variables, so the response reader can tell apart calls with different
             * inputs. The flag after the argument map marks the field as optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("addWishlistItemsToCart",
                    "addWishlistItemsToCart", mapOf("wishlistItemIds" to mapOf(
                    "kind" to "Variable", "variableName" to "wishlistItemsIds"), "wishlistId" to
                    mapOf("kind" to "Variable", "variableName" to "wishlistId")), true, null)
            )

            /**
             * Reads the single top-level field. The nested lambda runs only when the JSON holds an
             * object there, so a null field yields null without reaching AddWishlistItemsToCart.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject(`RESPONSE_FIELDS`[0]) {
                    reader ->
                AddWishlistItemsToCart.invoke(reader)
            })
            }

            /**
             * Kept alongside the operator invoke so the mutation can expose Data reading as a
             * ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper {
                    reader -> invoke(reader)
                }
            }
        }
    }

    /**
     * The __typename default only applies when the class is built by hand; invoke always passes
     * the value read from the response.
     */
    data class AddWishlistItemsToCart(val __typename: String = "AddWishlistItemsToCartOutput", val wishlist: Wishlist) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                val `$fields` = AddWishlistItemsToCart.Companion.RESPONSE_FIELDS
                writer.writeString(`$fields`[0], __typename)
                writer.writeObject(`$fields`[1], wishlist.marshaller())
            }
        }

        companion object {
            /**
             * Both fields are declared non-optional, so invoke asserts them as non-null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
                    "__typename", "__typename", null, false, null),
                    ResponseField.forObject("wishlist", "wishlist", null, false, null))

            /**
             * If __typename or wishlist is missing or null in the JSON, the !! throws a
             * NullPointerException, so a partial payload fails here instead of giving a half-built
             * object.
             */
            operator fun invoke(reader: ResponseReader): AddWishlistItemsToCart {
                return AddWishlistItemsToCart(reader.readString(`RESPONSE_FIELDS`[0])!!,
                    reader.readObject(`RESPONSE_FIELDS`[1]) { reader ->
                                Wishlist.invoke(reader)}!!)
            }

            fun Mapper(): ResponseFieldMapper<AddWishlistItemsToCart> {
                return ResponseFieldMapper {
                    reader -> invoke(reader)
                }
            }
        }
    }

    /**
     * Holds only the typename and a Fragments wrapper; every wishlist field such as id, items and
     * sharing_code lives inside WishlistFragment.
     */
    data class Wishlist(val __typename: String = "Wishlist", val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                val `$fields` = Wishlist.Companion.RESPONSE_FIELDS
                writer.writeString(`$fields`[0], __typename)
                // The fragment's marshaller writes into the same writer, so its fields sit at the
                // same JSON level as __typename rather than inside a nested object.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
                    "__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * Reads the typename first, then passes the same reader to Fragments, which reads the
             * fragment's fields from this same wishlist object.
             */
            operator fun invoke(reader: ResponseReader): Wishlist {
                return Wishlist(reader.readString(`RESPONSE_FIELDS`[0])!!,
                    Fragments.invoke(reader))
            }

            fun Mapper(): ResponseFieldMapper<Wishlist> {
                return ResponseFieldMapper {
                    reader -> invoke(reader)
                }
            }
        }

        /**
         * Wraps the single fragment on Wishlist in its own class, so the fragment is a separate
         * object instead of its fields being copied into Wishlist.
         */
        data class Fragments(val wishlistFragment: WishlistFragment) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(wishlistFragment.marshaller())
                }
            }

            companion object {
                /**
                 * A fragment entry is keyed on __typename; readFragment uses it to decide whether
                 * the fragment applies to the object read.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment(
                        "__typename", "__typename", null))

                /**
                 * The !! throws if readFragment returns null for the fragment. With
                 * WishlistFragment spread directly on the Wishlist type, a wishlist object always
                 * has a fragment to read.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(reader.readFragment(`RESPONSE_FIELDS`[0]) {
                        reader ->
                    WishlistFragment.invoke(reader)
                }!!)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper {
                        reader -> invoke(reader)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The name matches the one declared after the mutation keyword in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "MoveWishlistItemsToCart"
            }
        }

        /**
         * The full text of the mutation with the three fragments it uses nested inside one
         * another: WishlistFragment, ProductListFragment and PriceRangeFragment. minify removes
         * extra whitespace before the text is sent. Any field added here also has to be read by
         * WishlistFragment, or it arrives in the response but is never parsed.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation MoveWishlistItemsToCart(${'$'}wishlistItemsIds: [ID!]!, ${'$'}wishlistId: ID!) {\n" +
                        "  addWishlistItemsToCart(wishlistItemIds: ${'$'}wishlistItemsIds, wishlistId: ${'$'}wishlistId)" +
                        " {\n" +
                        "    __typename\n" +
                        "    wishlist {\n" +
                        "      __typename\n" +
                        "      ...WishlistFragment\n" +
                        "    }\n" +
                        "  }\n" +
                        "}\n" +
                        "fragment WishlistFragment on Wishlist {\n" +
                        "  __typename\n" +
                        "  id\n" +
                        "  items: items_v2 {\n" +
                        "    __typename\n" +
                        "    page_info {\n" +
                        "      __typename\n" +
                        "      total_pages\n" +
                        "      current_page\n" +
                        "    }\n" +
                        "    items {\n" +
                        "      __typename\n" +
                        "      id\n" +
                        "      quantity\n" +
                        "      ... on ConfigurableWishlistItem {\n" +
                        "        child_sku\n" +
                        "        quantity\n" +
                        "        configurable_options {\n" +
                        "          __typename\n" +
                        "          configurable_product_option_uid\n" +
                        "          option_label\n" +
                        "          configurable_product_option_value_uid\n" +
                        "          value_label\n" +
                        "        }\n" +
                        "      }\n" +
                        "      product {\n" +
                        "        __typename\n" +
                        "        ...ProductListFragment\n" +
                        "        ... on ConfigurableProduct {\n" +
                        "          variants {\n" +
                        "            __typename\n" +
                        "            product {\n" +
                        "              __typename\n" +
                        "              stock_status\n" +
                        "              sku\n" +
                        "              scene_seven_image_url\n" +
                        "              price_range {\n" +
                        "                __typename\n" +
                        "                ...PriceRangeFragment\n" +
                        "              }\n" +
                        "            }\n" +
                        "            attributes {\n" +
                        "              __typename\n" +
                        "              code\n" +
                        "              value_index\n" +
                        "              label\n" +
                        "              uid\n" +
                        "            }\n" +
                        "          }\n" +
                        "        }\n" +
                        "      }\n" +
                        "    }\n" +
                        "  }\n" +
                        "  sharing_code\n" +
                        "}\n" +
                        "fragment ProductListFragment on ProductInterface {\n" +
                        "  __typename\n" +
                        "  product_url\n" +
                        "  allow_rating_review\n" +
                        "  additional_attributes {\n" +
                        "    __typename\n" +
                        "    code\n" +
                        "    value\n" +
                        "    label\n" +
                        "  }\n" +
                        "  mp_label_data {\n" +
                        "    __typename\n" +
                        "    label\n" +
                        "    label_image\n" +
                        "  }\n" +
                        "  name\n" +
                        "  stock_status\n" +
                        "  brand\n" +
                        "  uid\n" +
                        "  id\n" +
                        "  scene_seven_image_url\n" +
                        "  sku\n" +
                        "  price_range {\n" +
                        "    __typename\n" +
                        "    ...PriceRangeFragment\n" +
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
                        "}")

        /**
         * The fixed identifier returned by operationId(). The request body composer uses it when
         * persisted queries are turned on through the three-argument composeRequestBody.
         */
        const val OPERATION_ID: String = "df2367762394ddf4b11e40ac37e9009313b28a43c1bf7ebc52cfe4fe4e35bc46"
    }
}
