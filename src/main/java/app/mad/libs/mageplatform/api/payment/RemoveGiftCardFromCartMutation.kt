/*
 * Builds the GraphQL request for removing a gift card from a cart and turns the reply into typed
 * Kotlin objects with Apollo's runtime. The optional `input` is the only state: `variables` reads
 * it lazily, `composeRequestBody` sends it with the minified `QUERY_DOCUMENT`, and `parse` hands
 * the reply to `SimpleOperationResponseParser`. That parser starts at `responseFieldMapper`, which
 * builds `Data`, then `RemoveGiftCardFromCart`, then `Cart`, whose fields come from
 * `PaymentFragment`. Each `marshaller` writes the same tree back out. It reads `RESPONSE_FIELDS`
 * by the same indices that the readers use.
 */
package app.mad.libs.mageplatform.api.payment

import app.mad.libs.mageplatform.api.fragment.PaymentFragment
import app.mad.libs.mageplatform.api.type.RemoveGiftCardFromCartInput

import com.apollographql.apollo.api.Input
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

@Suppress("NAME_SHADOWING", "unused", "PropertyName", "RedundantExplicitType", "ReplaceJavaStaticMethodWithKotlinAnalog")
data class RemoveGiftCardFromCartMutation(
  val input: Input<RemoveGiftCardFromCartInput?> = Input.absent()
) : Mutation<RemoveGiftCardFromCartMutation.Data, RemoveGiftCardFromCartMutation.Data, Operation.Variables> {
  /**
   * Declared in the body rather than the constructor, so it is left out of the data class's
   * equals, hashCode and copy. It reads `input` at call time, so it always reflects this
   * instance's value.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // An absent input leaves the map empty, so the variable is not sent at all. An input that is
      // defined with a null value produces the entry "input" to null.
      if (input.defined) {
        result["input"] = input.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller =
      InputFieldMarshaller.invoke { writer ->
        if (input.defined) {
          // A defined input whose value is null is written as a null object, not skipped.
          writer.writeObject("input", input.value?.marshaller())
        }
      }
  }

  override fun queryDocument() = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Parsing starts at the root `Data`; the nested types are built from inside its reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
    Data(responseReader)
  }

  /**
   * The parsed and returned data types are the same here, so no wrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The byte and default-adapter overloads all end in the `BufferedSource` overload above, so that
   * one method does every parse.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
    parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * These defaults always send the full query text and never use automatic persisted queries.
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
   * This overload is the only way to opt into persisted queries or to omit the document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
    OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )

  /**
   * Returns the fixed hash constant from the companion object unchanged.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The result object is nullable, so a reply where the mutation field is null still parses, with
   * `removeGiftCardFromCart` set to null.
   */
  data class Data(
    val removeGiftCardFromCart: RemoveGiftCardFromCart?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller =
      ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], removeGiftCardFromCart?.marshaller())
      }

    companion object {
      /**
       * The argument map binds the field's `input` argument to the operation variable named
       * `input`, mirroring `removeGiftCardFromCart(input: $input)` in the document. The `true`
       * flag marks the field optional, matching the nullable property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("removeGiftCardFromCart",
            "removeGiftCardFromCart", mapOf<String, Any>(
          "input" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "input"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The lambda runs only when the field is a non-null object; otherwise `readObject` yields
        // null.
        val removeGiftCardFromCart = reader.readObject<RemoveGiftCardFromCart>(
            RESPONSE_FIELDS[0]) { reader ->
          RemoveGiftCardFromCart(reader)
        }

        return Data(
          removeGiftCardFromCart = removeGiftCardFromCart
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * The default `__typename` is used only when building the object by hand; parsing always
   * overwrites it with the server's value.
   */
  data class RemoveGiftCardFromCart(
    val __typename: String = "RemoveGiftCardFromCartOutput",
    val cart: Cart
  ) {
    fun marshaller(): ResponseFieldMarshaller =
      ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], cart.marshaller())
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("cart", "cart", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): RemoveGiftCardFromCart {
        // The `!!` turns a missing `__typename` into a NullPointerException, so a reply that lacks
        // it fails the whole parse.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // `cart` is declared non-nullable, so a null cart in the reply also throws here instead of
        // yielding a partial object.
        val cart = reader.readObject<Cart>(RESPONSE_FIELDS[1]) { reader ->
          Cart(reader)
        }!!

        return RemoveGiftCardFromCart(
          __typename = __typename,
          cart = cart
        )
      }

      fun Mapper(): ResponseFieldMapper<RemoveGiftCardFromCart> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Holds only `__typename` directly; every other cart field lives in the fragments, which share
   * this JSON object.
   */
  data class Cart(
    val __typename: String = "Cart",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller =
      ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Fragment fields are written into the same object as `__typename`, not under a nested
        // key, matching how `invoke` reads them.
        fragments.marshaller().marshal(writer)
      }

    /**
     * Wraps the single fragment spread on `cart`; adding another spread to the document would need
     * another property here.
     */
    data class Fragments(
      val paymentFragment: PaymentFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(paymentFragment.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
            "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The `!!` turns a missing fragment result into a NullPointerException rather than a
          // null `paymentFragment`.
          val paymentFragment = reader.readFragment<PaymentFragment>(RESPONSE_FIELDS[0]) { reader ->
            PaymentFragment(reader)
          }!!

          return Fragments(
            paymentFragment = paymentFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Cart {
        // Only index 0 is read; the `Fragments` reader uses its own field table.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments are read from the same object, not from a nested field
        val fragments = Fragments(reader)

        return Cart(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Cart> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  companion object {
    /**
     * Returned as-is by `operationId()`.
     */
    const val OPERATION_ID: String =
        "6a132952cfaf5cedb6e5072dde8e4677ce80b4c81ee5086b68f6cc5687670e18"

    /**
     * Minified once when the companion object loads. The text must contain every fragment reached
     * from the operation, including `CartPricesFragment`, `CartAddressFragment` and
     * `SavedCardFragment`, because the request carries the whole document rather than references.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation RemoveGiftCardFromCart(${'$'}input: RemoveGiftCardFromCartInput) {
      |  removeGiftCardFromCart(input: ${'$'}input) {
      |    __typename
      |    cart {
      |      __typename
      |      ...PaymentFragment
      |    }
      |  }
      |}
      |fragment PaymentFragment on Cart {
      |  __typename
      |  id
      |  total_quantity
      |  email
      |  available_payment_methods {
      |    __typename
      |    code
      |    title
      |  }
      |  selected_payment_method {
      |    __typename
      |    code
      |    title
      |    applied_token {
      |      __typename
      |      ...SavedCardFragment
      |    }
      |  }
      |  billing_address {
      |    __typename
      |    ...CartAddressFragment
      |  }
      |  applied_coupons {
      |    __typename
      |    code
      |  }
      |  applied_gift_cards {
      |    __typename
      |    code
      |    applied_balance {
      |      __typename
      |      currency
      |      value
      |    }
      |    current_balance {
      |      __typename
      |      currency
      |      value
      |    }
      |  }
      |  ...CartPricesFragment
      |}
      |fragment CartPricesFragment on Cart {
      |  __typename
      |  prices {
      |    __typename
      |    applied_taxes {
      |      __typename
      |      amount {
      |        __typename
      |        currency
      |        value
      |      }
      |      label
      |    }
      |    discounts {
      |      __typename
      |      amount {
      |        __typename
      |        currency
      |        value
      |      }
      |      label
      |    }
      |    grand_total {
      |      __typename
      |      currency
      |      value
      |    }
      |    subtotal_excluding_tax {
      |      __typename
      |      currency
      |      value
      |    }
      |    subtotal_including_tax {
      |      __typename
      |      currency
      |      value
      |    }
      |    subtotal_with_discount_excluding_tax {
      |      __typename
      |      currency
      |      value
      |    }
      |  }
      |}
      |fragment CartAddressFragment on CartAddressInterface {
      |  __typename
      |  customer_address_id
      |  firstname
      |  lastname
      |  street
      |  city
      |  postcode
      |  region {
      |    __typename
      |    code
      |    label
      |  }
      |  country {
      |    __typename
      |    code
      |    label
      |  }
      |  telephone
      |}
      |fragment SavedCardFragment on SavedCard {
      |  __typename
      |  active
      |  expiry
      |  hash
      |  payment_id
      |  additional {
      |    __typename
      |    cc_type
      |    cc_last4
      |    cc_exp_year
      |    cc_exp_month
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The name must equal the operation name in `QUERY_DOCUMENT`, `RemoveGiftCardFromCart`, which
     * `name()` reports.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RemoveGiftCardFromCart"
    }
  }
}
