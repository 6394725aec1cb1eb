/*
 * Defines a GraphQL query with no variables that fetches a credit account summary, a list of
 * credit account products and a customer record, and turns the JSON response into nested Kotlin
 * data classes and back. The query object gives Apollo its document, name and id for building the
 * request, and hands response parsing to SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper. Data's companion invoke reads each top-level field by its RESPONSE_FIELDS
 * entry and passes a nested reader to the invoke of CreditAccountSummary, CreditAccountProduct or
 * Customer. The first two of these read __typename and then their fragment from the same object.
 * Each marshaller writes the same fields in the same order its invoke reads them, so a value can
 * be parsed and written back symmetrically.
 */
package app.mad.libs.mageplatform.api.money

import app.mad.libs.mageplatform.api.fragment.MrpMoneyAccountSummaryFragment
import app.mad.libs.mageplatform.api.fragment.MrpMoneyInsuranceProductsFragment

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class MrpMoneyLandingScreenQuery : Query<MrpMoneyLandingScreenQuery.Data, MrpMoneyLandingScreenQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query declares no variables, so the request body carries an empty variables object.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so that parsing runs through the BufferedSource overload
   * above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString) as BufferedSource, scalarTypeAdapters)

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the full query text goes into the
   * body alongside the operation id.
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

  /**
   * Lets the caller pick both flags; with withQueryDocument false the body omits QUERY_DOCUMENT.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
      )

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The raw Data and the result type are the same class, so the parsed data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * SimpleOperationResponseParser calls this mapper to turn the "data" object of the response into
   * Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  data class Data(
    val creditAccountSummary: CreditAccountSummary?,
    val creditAccountProducts: List<CreditAccountProduct?>?,
    val customer: Customer?
  ) : Operation.Data {
    /**
     * Writes the three fields in RESPONSE_FIELDS order; a null summary or customer is written as a
     * null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeObject(RESPONSE_FIELDS[0], creditAccountSummary?.marshaller())
      // A null list writes no items, and each null element is written as a null object so list
      // positions are kept.
      it.writeList(RESPONSE_FIELDS[1], creditAccountProducts) { value, listItemWriter ->
          if (value != null) {
            value.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
          }
      }
      it.writeObject(RESPONSE_FIELDS[2], customer?.marshaller())
    }

    companion object {
      /**
       * invoke and the marshaller address entries by index, so the order here must match both of
       * them. Every entry is nullable, so a missing or null field becomes null instead of failing.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("creditAccountSummary", "creditAccountSummary", null, true, null),
        ResponseField.forList("creditAccountProducts", "creditAccountProducts", null, true, null),
        ResponseField.forObject("customer", "customer", null, true, null)
        )

      /**
       * reader.run lets readObject and readList resolve on the reader without qualifying each
       * call.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val creditAccountSummary = readObject<CreditAccountSummary>(RESPONSE_FIELDS[0]) {
          CreditAccountSummary.invoke(it)
        }
        // Each list element gets its own item reader and is parsed as an object; a null element
        // stays null in the list.
        val creditAccountProducts = readList<CreditAccountProduct>(RESPONSE_FIELDS[1]) {
          it.readObject<CreditAccountProduct>() {
            CreditAccountProduct.invoke(it)
          }
        }
        val customer = readObject<Customer>(RESPONSE_FIELDS[2]) {
          Customer.invoke(it)
        }

        Data(
          creditAccountSummary = creditAccountSummary,
          creditAccountProducts = creditAccountProducts,
          customer = customer
        )

      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Wraps a summary object whose content lives entirely in the account summary fragment;
   * __typename defaults to the type named in the fragment's "on" clause.
   */
  data class CreditAccountSummary(
    val __typename: String = "CreditAccountSummaryResponse",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): CreditAccountSummary = reader.run {
        // The field is declared non-nullable, so a response without __typename throws
        // NullPointerException here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Passing this, the same reader, means the fragment fields are read from the same JSON
        // object as __typename, not from a nested one.
        val fragments = Fragments.invoke(this)
        CreditAccountSummary(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<CreditAccountSummary> = ResponseFieldMapper.invoke { invoke(it) }
    }

    data class Fragments(
      val mrpMoneyAccountSummaryFragment: MrpMoneyAccountSummaryFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        // writeFragment merges the fragment's fields into the current object instead of nesting
        // them under a key.
        it.writeFragment(mrpMoneyAccountSummaryFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        /**
         * The !! means parsing throws if readFragment yields null for this object.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
            mrpMoneyAccountSummaryFragment = readFragment(RESPONSE_FIELDS[0]) { reader ->
              MrpMoneyAccountSummaryFragment.invoke(reader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }
  }

  /**
   * Same shape as CreditAccountSummary, but backed by the insurance products fragment; one
   * instance is built per list element.
   */
  data class CreditAccountProduct(
    val __typename: String = "CreditAccountProduct",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): CreditAccountProduct = reader.run {
        // As in CreditAccountSummary, a missing __typename throws, and the fragment is read from
        // this same object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(this)
        CreditAccountProduct(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<CreditAccountProduct> = ResponseFieldMapper.invoke { invoke(it) }
    }

    data class Fragments(
      val mrpMoneyInsuranceProductsFragment: MrpMoneyInsuranceProductsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        // Merges the insurance product fields into the list element's object.
        it.writeFragment(mrpMoneyInsuranceProductsFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
            mrpMoneyInsuranceProductsFragment = readFragment(RESPONSE_FIELDS[0]) { reader ->
              MrpMoneyInsuranceProductsFragment.invoke(reader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }
  }

  /**
   * Plain selection with no fragment: __typename is required and the other two strings may be
   * null.
   */
  data class Customer(
    val __typename: String = "Customer",
    val mrp_money_account: String?,
    val sa_id_number: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], mrp_money_account)
      it.writeString(RESPONSE_FIELDS[2], sa_id_number)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("mrp_money_account", "mrp_money_account", null, true, null),
        ResponseField.forString("sa_id_number", "sa_id_number", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Customer = reader.run {
        // Example: {"__typename":"Customer","mrp_money_account":null,"sa_id_number":"x"} gives
        // Customer("Customer", null, "x"), and only a missing __typename fails.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val mrp_money_account = reader.readString(RESPONSE_FIELDS[1])
        val sa_id_number = reader.readString(RESPONSE_FIELDS[2])
        Customer(
          __typename = __typename,
          mrp_money_account = mrp_money_account,
          sa_id_number = sa_id_number
        )
      }

      fun Mapper(): ResponseFieldMapper<Customer> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId(); it is sent in every composed request body.
     */
    const val OPERATION_ID: String =
        "308f4dd46967decf7f1a8ccb0467881d29e0e42ab6c762b4d56ab0a882007fb8"

    /**
     * trimMargin first strips the leading "|" margins, then minify compacts the whitespace. The
     * field names requested here must match the RESPONSE_FIELDS keys, or the readers find nothing
     * under those keys.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query MrpMoneyLandingScreen {
          |  creditAccountSummary {
          |    __typename
          |    ...MrpMoneyAccountSummaryFragment
          |  }
          |  creditAccountProducts {
          |    __typename
          |    ...MrpMoneyInsuranceProductsFragment
          |  }
          |  customer {
          |    __typename
          |    mrp_money_account
          |    sa_id_number
          |  }
          |}
          |fragment MrpMoneyAccountSummaryFragment on CreditAccountSummaryResponse {
          |  __typename
          |  customerName
          |  postalAddressLine1
          |  postalAddressLine2
          |  postalAddressLine3
          |  postalAddressPostalCode
          |  activeInsurancePlans
          |  currentBalance
          |  dueThisMonth
          |  creditAvailable
          |  accountMessage
          |  statusCode
          |  statusMessage
          |}
          |fragment MrpMoneyInsuranceProductsFragment on CreditAccountProduct {
          |  __typename
          |  fsGroupCode
          |  fsGroupDesc
          |  fsTypeCode
          |  fsTypeDesc
          |  joinDate
          |  closedDate
          |}
          """.trimMargin()
        )

    /**
     * Returned by name() to identify the operation as MrpMoneyLandingScreen.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MrpMoneyLandingScreen"
    }
  }
}
