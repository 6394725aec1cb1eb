/*
 * Builds a GraphQL mutation that links a cart to a gift registry address and reads back that cart
 * with its shipping details. A caller creates it with a cart id and an integer address id.
 * variables() exposes those values both as a map and as a marshaller that writes typed input
 * fields. Request bodies are composed from this operation. Responses go through parse, which uses
 * responseFieldMapper to build Data, then SetGiftRegistryAddressOnCart, then Cart, whose Fragments
 * reads ShippingFragment from the same reader. Each nested type also has a marshaller that writes
 * its fields back in the order they were read.
 */
package app.mad.libs.mageplatform.api.delivery

import app.mad.libs.mageplatform.api.fragment.ShippingFragment

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, two instances with the same cartId and giftRegistryAddressId are equal, and the
 * variables object is built from these two values.
 */
data class SetGiftRegistryAddressOnCartMutation(
    val cartId: String,
    val giftRegistryAddressId: Int
  ) : Mutation<SetGiftRegistryAddressOnCartMutation.Data, SetGiftRegistryAddressOnCartMutation.Data, Operation.Variables> {
    /**
     * The fixed id names this operation, so a request body sent without the query document can
     * still refer to it.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Java serialization skips this field; it holds nothing beyond what cartId and
     * giftRegistryAddressId already carry.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
      override fun valueMap(): Map<String, Any> {
        // The keys here must match the $cartId and $giftRegistryAddressId names in QUERY_DOCUMENT
        // and the variableName entries in Data's RESPONSE_FIELDS, or the arguments will not
        // resolve.
        val result = mutableMapOf<String, Any>()
        result["cartId"] = cartId
        result["giftRegistryAddressId"] = giftRegistryAddressId
        return result
      }

      override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // The writer types match the declared String! and Int! variables; changing either
          // property's type means changing both the writer call and the query text.
          writer.writeString("cartId", cartId)
          writer.writeInt("giftRegistryAddressId", giftRegistryAddressId)
        }
      }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Data serves as both the raw and the wrapped type, so the value is passed through unchanged.
     */
    override fun wrapData(`data`: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data = Data(responseReader)
    }

    /**
     * Reads a JSON response from source and maps its data with responseFieldMapper; malformed
     * input surfaces as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so the ByteString form reuses the BufferedSource path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to the default scalar adapters, which suit this mutation because it declares only
     * built-in scalars.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for persisted queries and true for the document, so the body always carries the
     * full QUERY_DOCUMENT text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose persisted-query mode; with withQueryDocument false, the server must
     * find the operation by OPERATION_ID alone.
     */
    override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * setGiftRegistryAddressOnCart is nullable, matching the true optional flag in
     * RESPONSE_FIELDS, so a null server result yields Data(null) instead of an error.
     */
    data class Data(
      val setGiftRegistryAddressOnCart: SetGiftRegistryAddressOnCart?
    ) : Operation.Data {
      override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // When the field is null, a null marshaller is written, so the output also shows the
          // field as null.
          writer.writeObject(RESPONSE_FIELDS[0], setGiftRegistryAddressOnCart?.marshaller())
        }
      }

      companion object {
        /**
         * The arguments map describes the input object field by field, with each entry pointing to
         * a variable by name; for example, cart_id takes the value supplied as cartId.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
            "setGiftRegistryAddressOnCart", "setGiftRegistryAddressOnCart", mapOf<String, Any>(
            "input" to mapOf(
              "cart_id" to mapOf(
                "kind" to "Variable",
                "variableName" to "cartId"
              ),
              "gift_registry_address_id" to mapOf(
                "kind" to "Variable",
                "variableName" to "giftRegistryAddressId"
              )
            )
          ), true, null
          )
        )

        /**
         * readObject calls the nested constructor only when the field holds an object and
         * otherwise returns null.
         */
        operator fun invoke(reader: ResponseReader): Data {
          val setGiftRegistryAddressOnCart = reader.readObject<SetGiftRegistryAddressOnCart>(RESPONSE_FIELDS[0]) { reader ->
            SetGiftRegistryAddressOnCart(reader)
          }
          return Data(
            setGiftRegistryAddressOnCart
          )
        }

        fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
          override fun map(responseReader: ResponseReader): Data = Data(responseReader)
        }
      }
    }

    /**
     * Both fields are marked non-optional in RESPONSE_FIELDS, which is why invoke asserts them
     * with !!.
     */
    data class SetGiftRegistryAddressOnCart(
      val __typename: String = "SetShippingAddressesOnCartOutput",
      val cart: Cart
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], cart.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("cart", "cart", null, false, null)
        )

        operator fun invoke(reader: ResponseReader): SetGiftRegistryAddressOnCart {
          // If the response lacks __typename or cart, the !! assertions throw NullPointerException
          // instead of building a partial object.
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val cart = reader.readObject<Cart>(RESPONSE_FIELDS[1]) { reader ->
            Cart(reader)
          }!!
          return SetGiftRegistryAddressOnCart(__typename = __typename, cart = cart)
        }

        fun Mapper(): ResponseFieldMapper<SetGiftRegistryAddressOnCart> = object : ResponseFieldMapper<SetGiftRegistryAddressOnCart> {
          override fun map(responseReader: ResponseReader): SetGiftRegistryAddressOnCart = SetGiftRegistryAddressOnCart(responseReader)
        }
      }
    }

    data class Cart(
      val __typename: String = "Cart",
      val fragments: Fragments
    ) {
      /**
       * The fragment fields sit at the same level as __typename, so the fragments write into the
       * same writer and not into a nested object.
       */
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
        }
      }

      data class Fragments(
        val shippingFragment: ShippingFragment
      ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(shippingFragment.marshaller())
          }
        }

        companion object {
          /**
           * The fragment entry is keyed on __typename with no type conditions, so the reader
           * always attempts ShippingFragment for a cart.
           */
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
          )

          operator fun invoke(reader: ResponseReader): Fragments {
            // A null fragment result throws here, which means every cart must satisfy
            // ShippingFragment.
            val shippingFragment = reader.readFragment<ShippingFragment>(RESPONSE_FIELDS[0]) { reader ->
              ShippingFragment(reader)
            }!!
            return Fragments(
              shippingFragment = shippingFragment
            )
          }

          fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
            override fun map(responseReader: ResponseReader): Fragments = Fragments(responseReader)
          }
        }
      }

      companion object {
        /**
         * Both entries name __typename: the first is read by invoke and the second goes unused,
         * because Fragments keeps its own field list.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )

        /**
         * Cart reads __typename first and then passes the same reader to Fragments, so
         * ShippingFragment's fields come from this cart object rather than a child.
         */
        operator fun invoke(reader: ResponseReader): Cart {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val fragments = Fragments(reader)
          return Cart(__typename = __typename, fragments = fragments)
        }

        fun Mapper(): ResponseFieldMapper<Cart> = object : ResponseFieldMapper<Cart> {
          override fun map(responseReader: ResponseReader): Cart = Cart(responseReader)
        }
      }
    }

    companion object {
      const val OPERATION_ID: String = "e0d87c40bc60e9d57c88c44d974573eae01161d38da1a6ec99b9dd6ac7c1c89e"

      /**
       * The document is minified once, when the companion initializes. Every fragment that
       * ShippingFragment spreads, directly or through nested spreads, is defined here because the
       * server rejects undefined fragments. Any field change must stay in step with the readers
       * above and with ShippingFragment.
       */
      val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation SetGiftRegistryAddressOnCart(\$cartId: String!, \$giftRegistryAddressId: Int!) {\n"
            + "  setGiftRegistryAddressOnCart(input: {cart_id: \$cartId, gift_registry_address_id: \$giftRegistryAddressId}) {\n"
            + "    __typename\n"
            + "    cart {\n"
            + "      __typename\n"
            + "      ...ShippingFragment\n"
            + "    }\n"
            + "  }\n"
            + "}\n"
            + "fragment ShippingFragment on Cart {\n"
            + "  __typename\n"
            + "  id\n"
            + "  total_quantity\n"
            + "  ...CartPricesFragment\n"
            + "  shipping_addresses {\n"
            + "    __typename\n"
            + "    ...CartAddressFragment\n"
            + "    ...ShippingMethodFragment\n"
            + "  }\n"
            + "}\n"
            + "fragment CartPricesFragment on Cart {\n"
            + "  __typename\n"
            + "  prices {\n"
            + "    __typename\n"
            + "    applied_taxes {\n"
            + "      __typename\n"
            + "      amount {\n"
            + "        __typename\n"
            + "        currency\n"
            + "        value\n"
            + "      }\n"
            + "      label\n"
            + "    }\n"
            + "    discounts {\n"
            + "      __typename\n"
            + "      amount {\n"
            + "        __typename\n"
            + "        currency\n"
            + "        value\n"
            + "      }\n"
            + "      label\n"
            + "    }\n"
            + "    grand_total {\n"
            + "      __typename\n"
            + "      currency\n"
            + "      value\n"
            + "    }\n"
            + "    subtotal_excluding_tax {\n"
            + "      __typename\n"
            + "      currency\n"
            + "      value\n"
            + "    }\n"
            + "    subtotal_including_tax {\n"
            + "      __typename\n"
            + "      currency\n"
            + "      value\n"
            + "    }\n"
            + "    subtotal_with_discount_excluding_tax {\n"
            + "      __typename\n"
            + "      currency\n"
            + "      value\n"
            + "    }\n"
            + "  }\n"
            + "}\n"
            + "fragment CartAddressFragment on CartAddressInterface {\n"
            + "  __typename\n"
            + "  customer_address_id\n"
            + "  firstname\n"
            + "  lastname\n"
            + "  street\n"
            + "  city\n"
            + "  postcode\n"
            + "  region {\n"
            + "    __typename\n"
            + "    code\n"
            + "    label\n"
            + "  }\n"
            + "  country {\n"
            + "    __typename\n"
            + "    code\n"
            + "    label\n"
            + "  }\n"
            + "  telephone\n"
            + "}\n"
            + "fragment ShippingMethodFragment on ShippingCartAddress {\n"
            + "  __typename\n"
            + "  selected_shipping_method_incl_tax {\n"
            + "    __typename\n"
            + "    amount {\n"
            + "      __typename\n"
            + "      value\n"
            + "      currency\n"
            + "    }\n"
            + "    carrier_code\n"
            + "    carrier_title\n"
            + "    method_code\n"
            + "    method_title\n"
            + "  }\n"
            + "  mrp_pickup_location_code\n"
            + "}"
      )

      /**
       * The returned name must match the mutation name declared in QUERY_DOCUMENT.
       */
      val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "SetGiftRegistryAddressOnCart"
      }
    }
  }
