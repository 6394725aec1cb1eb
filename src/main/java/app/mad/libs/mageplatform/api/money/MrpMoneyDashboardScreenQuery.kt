/*
 * Sends one GraphQL query through the Apollo client that returns, in a single round trip, an
 * account summary, a statement for one date, transactions between two dates and a customer record.
 * The three constructor strings become the query's variables. They are exposed both as a value map
 * and through an input marshaller, and the query document binds them to field arguments. On the
 * way back, SimpleOperationResponseParser gets Data.Mapper from responseFieldMapper. Data reads
 * each of its four fields into a nested class, and each of those reads its own fragment. Every
 * nested class also has a marshaller that writes the same fields back, in the same order, using
 * the same RESPONSE_FIELDS entries as its reader.
 */
package app.mad.libs.mageplatform.api.money

import app.mad.libs.mageplatform.api.fragment.MrpMoneyAccountSummaryFragment
import app.mad.libs.mageplatform.api.fragment.MrpMoneyStatementFragment
import app.mad.libs.mageplatform.api.fragment.MrpMoneyTransactionsFragment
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Money dashboard screen query.
 *
 * Fetches [creditAccountSummary], [creditAccountStatement],
 * [creditAccountTransactions] and the [customer] details in a single query.
 */
data class MrpMoneyDashboardScreenQuery(
  val statementDate: String,
  val transactionStartDate: String,
  val transactionEndDate: String,
) : Query<MrpMoneyDashboardScreenQuery.Data, MrpMoneyDashboardScreenQuery.Data, Operation.Variables> {
  /**
   * Returns a fixed constant rather than computing a value from QUERY_DOCUMENT, so editing the
   * document text does not change this id.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the string minified once in the companion object, so every call shares the same
   * instance instead of minifying again.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The name is a separate literal from the one written in QUERY_DOCUMENT, so the two have to be
   * kept equal by hand.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Composes a body that carries the full document text and sets the persisted-query flag to
   * false, using the caller's scalar adapters to serialize the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters,
      )

  /**
   * Behaves like the overload above but uses ScalarTypeAdapters.DEFAULT. All three variables are
   * written with writeString, so no custom adapter is involved for them.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT,
  )

  /**
   * This is the only overload where the caller picks both flags; the other two always pass
   * autoPersistQueries false and withQueryDocument true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters,
  )

  /**
   * Returns the single Variables object created with this instance; its map and its marshaller
   * read the constructor properties each time they run.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Main parsing path: the parser reads the JSON source and hands the data object to
   * responseFieldMapper's mapper. Any IOException from reading the source propagates to the
   * caller.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so that the BufferedSource overload does the actual
   * work.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  /**
   * Delegates with ScalarTypeAdapters.DEFAULT, like the ByteString overload below.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The query's result type and its Data type are the same class, so nothing is wrapped and a null
   * input is returned as null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * This is where the parser enters the nested readers; each call creates a new mapper that
   * delegates to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call, keyed by the names of the dollar-prefixed variables declared
    // in QUERY_DOCUMENT. For example, values "a", "b" and "c" give {statementDate=a,
    // transactionStartDate=b, transactionEndDate=c}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["statementDate"] = statementDate
      result["transactionStartDate"] = transactionStartDate
      result["transactionEndDate"] = transactionEndDate
      return result
    }

    // Each name written here must match a variable declared in QUERY_DOCUMENT and a variableName
    // entry in Data's RESPONSE_FIELDS, or the argument would be sent under a name the query does
    // not declare.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("statementDate", statementDate)
      writer.writeString("transactionStartDate", transactionStartDate)
      writer.writeString("transactionEndDate", transactionEndDate)
    }
  }

  /**
   * Root of the response. All four fields are declared optional in RESPONSE_FIELDS and nullable
   * here, so a null object in the response becomes null rather than failing the whole parse.
   */
  data class Data(
    val creditAccountSummary: CreditAccountSummary?,
    val creditAccountStatement: CreditAccountStatement?,
    val creditAccountTransactions: CreditAccountTransactions?,
    val customer: Customer?,
  ) : Operation.Data {
    /**
     * Writes the four fields in the same order and with the same ResponseField entries the reader
     * uses, passing null for any object that is absent.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], creditAccountSummary?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], creditAccountStatement?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], creditAccountTransactions?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], customer?.marshaller())
    }

    companion object {
      /**
       * Order matters because invoke and marshaller address these fields by index 0 to 3. The
       * argument maps name the operation variable behind each field argument, which lets the
       * library resolve the actual argument values, for example when building cache keys.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("creditAccountSummary", "creditAccountSummary", null, true, null),
          ResponseField.forObject("creditAccountStatement", "creditAccountStatement",
              mapOf<String, Any>(
                  "request" to mapOf<String, Any>(
                      "statementDate" to mapOf<String, Any>(
                          "kind" to "Variable",
                          "variableName" to "statementDate"
                        )
                    )
                ), true, null),
          ResponseField.forObject("creditAccountTransactions", "creditAccountTransactions",
              mapOf<String, Any>(
                  "request" to mapOf<String, Any>(
                      "transactionStartDate" to mapOf<String, Any>(
                          "kind" to "Variable",
                          "variableName" to "transactionStartDate"
                        ),
                      "transactionEndDate" to mapOf<String, Any>(
                          "kind" to "Variable",
                          "variableName" to "transactionEndDate"
                        )
                    )
                ), true, null),
          ResponseField.forObject("customer", "customer", null, true, null)
      )

      /**
       * Reads the fields in index order. Each nested constructor runs only when its object is
       * present in the response, so absent objects stay null.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val creditAccountSummary = readObject<CreditAccountSummary>(RESPONSE_FIELDS[0]) { reader ->
          CreditAccountSummary(reader)
        }
        val creditAccountStatement = readObject<CreditAccountStatement>(RESPONSE_FIELDS[1]) { reader ->
          CreditAccountStatement(reader)
        }
        val creditAccountTransactions =
            readObject<CreditAccountTransactions>(RESPONSE_FIELDS[2]) { reader ->
          CreditAccountTransactions(reader)
        }
        val customer = readObject<Customer>(RESPONSE_FIELDS[3]) { reader ->
          Customer(reader)
        }
        Data(
            creditAccountSummary = creditAccountSummary,
            creditAccountStatement = creditAccountStatement,
            creditAccountTransactions = creditAccountTransactions,
            customer = customer
        )
      }

      /**
       * Wraps invoke in a ResponseFieldMapper; the query's responseFieldMapper calls this for
       * every parse.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
      }
    }
  }

  /**
   * The default __typename matters only when this class is built by hand; invoke always passes the
   * value read from the response.
   */
  data class CreditAccountSummary(
    val __typename: String = "CreditAccountSummaryResponse",
    val fragments: Fragments,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go onto the same writer as __typename, so they appear at the same
      // level of the object, just as the fragment spread does in QUERY_DOCUMENT.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val mrpMoneyAccountSummaryFragment: MrpMoneyAccountSummaryFragment,
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(mrpMoneyAccountSummaryFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! makes parsing throw a NullPointerException whenever readFragment returns null, so
         * a summary can never be built without its fragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val mrpMoneyAccountSummaryFragment =
              readFragment<MrpMoneyAccountSummaryFragment>(RESPONSE_FIELDS[0]) { reader ->
            MrpMoneyAccountSummaryFragment.invoke(reader)
          }!!
          Fragments(
              mrpMoneyAccountSummaryFragment = mrpMoneyAccountSummaryFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is required, and !! throws if it is missing. The same reader is then passed to
       * Fragments, which reads the fragment's fields from this same JSON object rather than from a
       * nested one.
       */
      operator fun invoke(reader: ResponseReader): CreditAccountSummary = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(this)
        CreditAccountSummary(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<CreditAccountSummary> = ResponseFieldMapper.invoke { reader ->
        CreditAccountSummary(reader)
      }
    }
  }

  /**
   * Has the same layout as CreditAccountSummary: a required __typename plus one required fragment,
   * read from and written to the same object.
   */
  data class CreditAccountStatement(
    val __typename: String = "CreditAccountStatementResponse",
    val fragments: Fragments,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val mrpMoneyStatementFragment: MrpMoneyStatementFragment,
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(mrpMoneyStatementFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // A null result here also throws through !!, so a statement object always carries
          // MrpMoneyStatementFragment.
          val mrpMoneyStatementFragment = readFragment<MrpMoneyStatementFragment>(RESPONSE_FIELDS[0]) { reader ->
            MrpMoneyStatementFragment.invoke(reader)
          }!!
          Fragments(
              mrpMoneyStatementFragment = mrpMoneyStatementFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first and then hands the same reader to Fragments; a missing __typename
       * throws before the fragment is read.
       */
      operator fun invoke(reader: ResponseReader): CreditAccountStatement = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(this)
        CreditAccountStatement(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<CreditAccountStatement> = ResponseFieldMapper.invoke { reader ->
        CreditAccountStatement(reader)
      }
    }
  }

  /**
   * Holds the transactions for the date range passed as transactionStartDate and
   * transactionEndDate. Like the other two credit wrappers, it is made of __typename plus one
   * required fragment.
   */
  data class CreditAccountTransactions(
    val __typename: String = "CreditAccountTransactionsResponse",
    val fragments: Fragments,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val mrpMoneyTransactionsFragment: MrpMoneyTransactionsFragment,
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(mrpMoneyTransactionsFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // A null result here throws through !!, the same way as in the other two Fragments
          // readers.
          val mrpMoneyTransactionsFragment = readFragment<MrpMoneyTransactionsFragment>(RESPONSE_FIELDS[0]) { reader ->
            MrpMoneyTransactionsFragment.invoke(reader)
          }!!
          Fragments(
              mrpMoneyTransactionsFragment = mrpMoneyTransactionsFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CreditAccountTransactions = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(this)
        CreditAccountTransactions(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<CreditAccountTransactions> = ResponseFieldMapper.invoke { reader ->
        CreditAccountTransactions(reader)
      }
    }
  }

  /**
   * The customer fields are selected inline rather than through a fragment. Only __typename is
   * required; both string fields may be null.
   */
  data class Customer(
    val __typename: String = "Customer",
    val mrp_money_account: String?,
    val sa_id_number: String?,
  ) {
    /**
     * Writes the fields in the same order as RESPONSE_FIELDS, passing null through for either
     * optional string.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], mrp_money_account)
      writer.writeString(RESPONSE_FIELDS[2], sa_id_number)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("mrp_money_account", "mrp_money_account", null, true, null),
          ResponseField.forString("sa_id_number", "sa_id_number", null, true, null)
      )

      /**
       * Unlike the other nested readers, this one applies !! only to __typename, so a null
       * mrp_money_account or sa_id_number is kept as null instead of failing the parse.
       */
      operator fun invoke(reader: ResponseReader): Customer = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val mrp_money_account = readString(RESPONSE_FIELDS[1])
        val sa_id_number = readString(RESPONSE_FIELDS[2])
        Customer(
            __typename = __typename,
            mrp_money_account = mrp_money_account,
            sa_id_number = sa_id_number
        )
      }

      fun Mapper(): ResponseFieldMapper<Customer> = ResponseFieldMapper.invoke { reader ->
        Customer(reader)
      }
    }
  }

  companion object {
    /**
     * The const modifier makes this a compile-time constant that Kotlin inlines at each use.
     */
    const val OPERATION_ID: String = "5773e2e34a8251c86fe9020a6786dce9f9afe6b7d85736cdfce3e71441fa28c8"

    /**
     * The document is minified once, when the companion object is initialised. trimMargin strips
     * the leading bars, and ${'$'} produces a literal dollar sign, because a bare $ would start a
     * Kotlin string template. The three fragment definitions have to stay in this text, since the
     * selections spread them by name.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
          |query MrpMoneyDashboardScreen(${'$'}statementDate: String!, ${'$'}transactionStartDate: String!, ${'$'}transactionEndDate: String!) {
          |  creditAccountSummary {
          |    __typename
          |    ...MrpMoneyAccountSummaryFragment
          |  }
          |  creditAccountStatement(request: {statementDate: ${'$'}statementDate}) {
          |    __typename
          |    ...MrpMoneyStatementFragment
          |  }
          |  creditAccountTransactions(request: {transactionStartDate: ${'$'}transactionStartDate, transactionEndDate: ${'$'}transactionEndDate}) {
          |    __typename
          |    ...MrpMoneyTransactionsFragment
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
          |fragment MrpMoneyStatementFragment on CreditAccountStatementResponse {
          |  __typename
          |  creditAvailable
          |  currentInstallment
          |  arrears
          |  dueThisMonth
          |  payByDate
          |  creditLimit
          |  transactions {
          |    __typename
          |    date
          |    refNumber
          |    description
          |    amount
          |  }
          |  statusCode
          |  statusMessage
          |}
          |fragment MrpMoneyTransactionsFragment on CreditAccountTransactionsResponse {
          |  __typename
          |  transactions {
          |    __typename
          |    date
          |    refNumber
          |    description
          |    amount
          |  }
          |}
        """.trimMargin()
    )

    /**
     * The operation name is sent with the request and must match the query name declared in
     * QUERY_DOCUMENT; under GraphQL rules, a name that matches no operation in the document is an
     * error.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MrpMoneyDashboardScreen"
    }
  }
}
