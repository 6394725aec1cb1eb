/*
 * Describes a GraphQL query with no variables that fetches the current customerCart and reads it
 * through CartSummaryFragment. Parsing runs down a chain of readers: Data.invoke reads the
 * customerCart object, CustomerCart.invoke reads __typename, and then Fragments.invoke reads the
 * fragment from that same reader. Marshalling mirrors this chain, so the fragment's fields are
 * written into the same object as __typename. QUERY_DOCUMENT must carry the fragment definition
 * alongside the query, because the server resolves the spread from that text.
 */
package app.mad.libs.mageplatform.api.cart

import app.mad.libs.mageplatform.api.fragment.CartSummaryFragment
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class CartCustomerSummaryQuery : Query<CartCustomerSummaryQuery.Data, CartCustomerSummaryQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped data type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Byte input is copied into a new Buffer and then parsed like any other source.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Unless the three-argument overload is used, the full document is always sent and persisted
   * queries stay off.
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
   * customerCart is non-null. A response with a null or missing customerCart therefore makes
   * parsing throw instead of producing Data.
   */
  data class Data(
    val customerCart: CustomerCart
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.customerCart.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("customerCart", "customerCart", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The !! turns a null object read into a NullPointerException. The field entry is also
        // declared non-optional, matching the non-null property.
        val customerCart = readObject<CustomerCart>(RESPONSE_FIELDS[0]) { reader ->
          CustomerCart(reader)
        }!!
        Data(
          customerCart = customerCart
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
      }
    }
  }

  /**
   * The "Cart" default only applies when an instance is built by hand. invoke always passes the
   * __typename it read.
   */
  data class CustomerCart(
    val __typename: String = "Cart",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CustomerCart.__typename)
      // The fragment marshaller writes into the same writer right after __typename. This flattens
      // the fragment's fields into the cart object rather than nesting them.
      this@CustomerCart.fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * invoke and marshaller only ever use index 0 of this array.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): CustomerCart = reader.run {
        // __typename is required. A response that lacks it fails here with a NullPointerException.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader rather than from a nested object, because the
        // fragment's fields sit beside __typename in the same JSON object.
        val fragments = Fragments(reader)
        CustomerCart(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<CustomerCart> = ResponseFieldMapper.invoke { reader ->
        CustomerCart(reader)
      }
    }

    /**
     * Wrapping the fragment in its own class keeps the reading and writing of the fragment's
     * fields in CartSummaryFragment, outside this query.
     */
    data class Fragments(
      val cartSummaryFragment: CartSummaryFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.cartSummaryFragment.marshaller())
      }

      companion object {
        /**
         * The fragment entry is keyed on __typename, which is the field the reader uses when it
         * resolves the fragment.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // If readFragment returns null, the !! throws, so a parsed CustomerCart always holds a
          // CartSummaryFragment.
          val cartSummaryFragment = readFragment<CartSummaryFragment>(RESPONSE_FIELDS[0]) { reader ->
            CartSummaryFragment(reader)
          }!!
          Fragments(
            cartSummaryFragment = cartSummaryFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  companion object {
    /**
     * This identifier is returned by operationId() and is tied to the exact document text below.
     * Editing the query or the fragment without updating it leaves the two out of step.
     */
    const val OPERATION_ID: String =
        "16feb0e80431d4d68b28aad6dd4e28f7609fa9700ca67fdf66153815a3a07387"

    /**
     * The query spreads ...CartSummaryFragment, so the fragment definition is appended in the same
     * document. Without it, the server could not resolve the spread.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query CartCustomerSummary {
      |  customerCart {
      |    __typename
      |    ...CartSummaryFragment
      |  }
      |}
      |fragment CartSummaryFragment on Cart {
      |  __typename
      |  id
      |  total_quantity
      |  prices {
      |    __typename
      |    grand_total {
      |      __typename
      |      currency
      |      value
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * This name matches the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CartCustomerSummary"
    }
  }
}
