/*
 * Adds products to the wishlist given by id and reads back the updated wishlist together with any
 * user errors. The id and wishlistItems variables are written into a request body next to
 * QUERY_DOCUMENT. The JSON reply flows through SimpleOperationResponseParser into
 * responseFieldMapper, then down the nested invoke readers: Data, AddProductsToWishlist, Wishlist,
 * Fragments and User_error. Each nested class has a marshaller that writes its fields back in the
 * same order its reader uses. Reader and marshaller index the same private RESPONSE_FIELDS array,
 * so its order is shared by both.
 */
package app.mad.libs.mageplatform.api.wishlist

import app.mad.libs.mageplatform.api.fragment.WishlistFragment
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
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashing of this data class cover only id and wishlistItems, so two mutations with
 * equal inputs compare equal.
 */
data class WishlistAddProductMutation(
 val id: String,
 val wishlistItems: List<WishlistItemInput>
) : Mutation<WishlistAddProductMutation.Data, WishlistAddProductMutation.Data, Operation.Variables> {
 @Transient
 private val variables: Operation.Variables = object : Operation.Variables() {
  // The keys must match the $id and $wishlistItems names declared in QUERY_DOCUMENT, or the server
  // sees undefined variables.
  override fun valueMap(): Map<String, Any> {
   val result = mutableMapOf<String, Any>()
   result["id"] = id
   result["wishlistItems"] = wishlistItems
   return result
  }

  // id is written as the CustomType.ID custom scalar, so the adapter registered for ID in the
  // scalar adapters decides its JSON form. An empty wishlistItems list writes an empty array.
  override fun marshaller(): InputFieldMarshaller {
   return InputFieldMarshaller { writer ->
    writer.writeCustom("id", CustomType.ID, id)
    writer.writeList("wishlistItems") { listItemWriter ->
     wishlistItems.forEach { item ->
      listItemWriter.writeObject(item.marshaller())
     }
    }
   }
  }
 }

 override fun queryDocument(): String {
  return QUERY_DOCUMENT
 }

 override fun variables(): Operation.Variables {
  return variables
 }

 override fun name(): OperationName {
  return OPERATION_NAME
 }

 /**
  * The parser calls this with the root reader to build Data from the "data" object of the reply.
  */
 override fun responseFieldMapper(): ResponseFieldMapper<Data> {
  return ResponseFieldMapper { responseReader -> Data(responseReader) }
 }

 /**
  * Parses the JSON reply with this operation's mapper and the given scalar adapters. It returns a
  * Response that carries the parsed data and any GraphQL errors.
  */
 override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
  return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
 }

 /**
  * Wraps the bytes in an okio Buffer so that byte input uses the same parsing path as stream
  * input.
  */
 override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
  return parse(Buffer().write(byteString), scalarTypeAdapters);
 }

 /**
  * The data type and the wrapped type are both Data here, so no conversion is needed.
  */
 override fun wrapData(data: Data?): Data? {
  return data
 }

 /**
  * The DEFAULT adapters are used when the caller supplies none, and the byte-string overload below
  * does the same.
  */
 override fun parse(source: BufferedSource): Response<Data> {
  return parse(source, ScalarTypeAdapters.DEFAULT);
 }

 override fun parse(byteString: ByteString): Response<Data> {
  return parse(byteString, ScalarTypeAdapters.DEFAULT);
 }

 /**
  * autoPersistQueries is false and withQueryDocument is true, so the full query text is always
  * sent. The no-argument overload below does the same with the DEFAULT adapters.
  */
 override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
  OperationRequestBodyComposer.compose(
   this,
   false,
   true,
   scalarTypeAdapters
  )

 override fun composeRequestBody(): ByteString =
  OperationRequestBodyComposer.compose(
   this,
   false,
   true,
   ScalarTypeAdapters.DEFAULT
  )

 /**
  * Lets the caller choose persisted-query mode. operationId() supplies the id the composer uses
  * when that mode is on.
  */
 override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
  OperationRequestBodyComposer.compose(
   this,
   autoPersistQueries,
   withQueryDocument,
   scalarTypeAdapters
  )

 override fun operationId(): String {
  return OPERATION_ID
 }

 /**
  * addProductsToWishlist is nullable because its ResponseField is declared optional (the true
  * flag), so a null reply field yields Data(null) instead of an exception.
  */
 data class Data(val addProductsToWishlist: AddProductsToWishlist?) : Operation.Data {
  override fun marshaller(): ResponseFieldMarshaller {
   return ResponseFieldMarshaller { writer ->
    writer.writeObject(RESPONSE_FIELDS[0], addProductsToWishlist?.marshaller())
   }
  }

  companion object {
   /**
    * The argument map binds the field's wishlistId and wishlistItems arguments to the operation's
    * id and wishlistItems variables, matching the arguments written in the query text.
    */
   private val RESPONSE_FIELDS = arrayOf(
    ResponseField.forObject("addProductsToWishlist", "addProductsToWishlist", mapOf(
     "wishlistId" to mapOf("kind" to "Variable", "variableName" to "id"),
     "wishlistItems" to mapOf("kind" to "Variable", "variableName" to "wishlistItems")
    ), true, null)
   )

   operator fun invoke(reader: ResponseReader): Data {
    return Data(reader.readObject(RESPONSE_FIELDS[0]) { objReader -> AddProductsToWishlist(objReader) })
   }

   fun Mapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { responseReader -> Data(responseReader) }
   }
  }
 }

 /**
  * wishlist and user_errors are non-null here, matching their non-optional ResponseFields below.
  */
 data class AddProductsToWishlist(
  val __typename: String = "AddProductsToWishlistOutput",
  val wishlist: Wishlist,
  val user_errors: List<User_error>
 ) {
  fun marshaller(): ResponseFieldMarshaller {
   return ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeObject(RESPONSE_FIELDS[1], wishlist.marshaller())
    // Each error is written as an object through its own marshaller. An empty list writes an empty
    // array.
    writer.writeList(RESPONSE_FIELDS[2], user_errors) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
   }
  }

  companion object {
   private val RESPONSE_FIELDS = arrayOf(
    ResponseField.forString("__typename", "__typename", null, false, null),
    ResponseField.forObject("wishlist", "wishlist", null, false, null),
    ResponseField.forList("user_errors", "user_errors", null, false, null)
   )

   /**
    * Fields are read in RESPONSE_FIELDS order. Each !! throws NullPointerException if the reply
    * lacks __typename, wishlist or user_errors, and map { it!! } rejects a null list element. For
    * example, "user_errors": [] yields an empty list and not an error.
    */
   operator fun invoke(reader: ResponseReader): AddProductsToWishlist {
    return AddProductsToWishlist(
     reader.readString(RESPONSE_FIELDS[0])!!,
     reader.readObject(RESPONSE_FIELDS[1]) { objReader -> Wishlist(objReader) }!!,
     reader.readList<User_error>(RESPONSE_FIELDS[2]) { listItemReader ->
      listItemReader.readObject { objReader ->
       User_error(objReader)
      }
     }!!.map { it!! }
    )
   }

   fun Mapper(): ResponseFieldMapper<AddProductsToWishlist> {
    return ResponseFieldMapper { responseReader -> AddProductsToWishlist(responseReader) }
   }
  }
 }

 /**
  * Holds only __typename; every other wishlist field comes from WishlistFragment, read from the
  * same JSON object.
  */
 data class Wishlist(
  val __typename: String = "Wishlist",
  val fragments: Fragments
 ) {
  fun marshaller(): ResponseFieldMarshaller {
   return ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The fragment's fields are written into this same writer, not into a nested object, mirroring
    // how Fragments reads them.
    fragments.marshaller().marshal(writer)
   }
  }

  companion object {
   private val RESPONSE_FIELDS = arrayOf(
    ResponseField.forString("__typename", "__typename", null, false, null),
    ResponseField.forString("__typename", "__typename", null, false, null)
   )

   /**
    * Fragments is built from the same reader, so the fragment reads the fields of this same
    * wishlist object.
    */
   operator fun invoke(reader: ResponseReader): Wishlist {
    return Wishlist(
     reader.readString(RESPONSE_FIELDS[0])!!,
     Fragments(reader)
    )
   }

   fun Mapper(): ResponseFieldMapper<Wishlist> {
    return ResponseFieldMapper { responseReader -> Wishlist(responseReader) }
   }
  }

  data class Fragments(val wishlistFragment: WishlistFragment) {
   fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
     writer.writeFragment(wishlistFragment.marshaller())
    }
   }

   companion object {
    private val RESPONSE_FIELDS = arrayOf(
     ResponseField.forFragment("__typename", "__typename", null)
    )

    /**
     * The forFragment field has no type conditions, so the fragment is read whenever this object
     * is read. The !! fails if the reader returns no fragment.
     */
    operator fun invoke(reader: ResponseReader): Fragments {
     return Fragments(
      reader.readFragment(RESPONSE_FIELDS[0]) { objReader -> WishlistFragment(objReader) }!!
     )
    }

    fun Mapper(): ResponseFieldMapper<Fragments> {
     return ResponseFieldMapper { responseReader -> Fragments(responseReader) }
    }
   }
  }
 }

 /**
  * One input problem reported by the server.
  */
 data class User_error(
  val __typename: String = "WishListUserInputError",
  val message: String
 ) {
  fun marshaller(): ResponseFieldMarshaller {
   return ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], message)
   }
  }

  companion object {
   private val RESPONSE_FIELDS = arrayOf(
    ResponseField.forString("__typename", "__typename", null, false, null),
    ResponseField.forString("message", "message", null, false, null)
   )

   /**
    * Both __typename and message are required. A missing message throws NullPointerException
    * instead of producing a blank error.
    */
   operator fun invoke(reader: ResponseReader): User_error {
    return User_error(
     reader.readString(RESPONSE_FIELDS[0])!!,
     reader.readString(RESPONSE_FIELDS[1])!!
    )
   }

   fun Mapper(): ResponseFieldMapper<User_error> {
    return ResponseFieldMapper { responseReader -> User_error(responseReader) }
   }
  }
 }

 companion object {
  /**
   * Returned by operationId() as this operation's identifier.
   */
  const val OPERATION_ID = "661aecb70f3a74d2e6ab9a0aeed1643287b8f64ab812c96f46928096e9196c8d"

  /**
   * Minified once when the companion object loads. The ${'$'} escapes give literal $ signs in the
   * raw string. The document also carries every fragment it spreads (WishlistFragment,
   * ProductListFragment, PriceRangeFragment), because the server must get them in one request. The
   * wishlist items field is aliased from items_v2, so readers of the fragment see it as items.
   */
  val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
  """
   mutation WishlistAddProduct(${'$'}id: ID!, ${'$'}wishlistItems: [WishlistItemInput!]!) {
     addProductsToWishlist(wishlistId: ${'$'}id, wishlistItems: ${'$'}wishlistItems) {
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
  """.trimIndent())

  /**
   * Must match the mutation name WishlistAddProduct in QUERY_DOCUMENT.
   */
  val OPERATION_NAME = object : OperationName {
   override fun name(): String {
    return "WishlistAddProduct"
   }
  }
 }
}
