/*
 * Defines a GraphQL query, run through the Apollo client library, that fetches a credit account
 * summary, a list of credit account products and a customer record in one request with no
 * arguments. Requests are built by composeRequestBody from the constants in the companion object.
 * Responses enter through the parse overloads, which pass the stream to the Apollo parser. The
 * parser calls responseFieldMapper, whose Data reader builds each nested type from that type's own
 * RESPONSE_FIELDS table. Each type's marshaller writes the same fields back in the same order, so
 * the field tables, readers, writers and query text must stay in step.
 */
package app.mad.libs.mageplatform.api.money

import app.mad.libs.mageplatform.api.fragment.MrpMoneyAccountSummaryFragment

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds no fields: every method returns a constant or delegates to an Apollo helper.
 */
class MrpMoneyAccountSummaryQuery : Query<MrpMoneyAccountSummaryQuery.Data, MrpMoneyAccountSummaryQuery.Data, Operation.Variables> {
  
  override fun operationId(): String = OPERATION_ID
  
  override fun queryDocument(): String = QUERY_DOCUMENT
  
  /**
   * The query takes no arguments, so the shared empty variables object is returned and the body
   * carries no variable values.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES
  
  override fun name(): OperationName = OPERATION_NAME
  
  /**
   * Called by the response parser with a reader over the response's data object; Data(it) resolves
   * to the companion invoke, which reads the three top-level fields.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      Data(it)
  }
  
  /**
   * Every other parse overload ends here; the shared parser reads the response and maps its data
   * through responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  
  /**
   * Copies the bytes into an in-memory okio Buffer so the stream-based path can be reused.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  
  /**
   * Falls back to the default scalar adapters when the caller supplies none.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  
  /**
   * Sends the full query text with automatic persisted queries off, so the server receives the
   * whole document rather than only OPERATION_ID.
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
   * Lets the caller choose other combinations, for example autoPersistQueries true with
   * withQueryDocument false to send only the operation ID.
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
   * Data is already the caller-facing type, so it is passed through unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data
  
  /**
   * Wraps the creditAccountSummary object; apart from __typename, all of its content comes from
   * the fragment held in fragments.
   */
  data class CreditAccountSummary(
    val __typename: String = "CreditAccountSummaryResponse",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then lets the fragment write its own fields into the same
     * object, mirroring how invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      
      fragments.marshaller().marshal(writer)
    }
    
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )
      
      /**
       * The !! makes a missing __typename throw a NullPointerException instead of producing a
       * partial object; Fragments reads from the same reader, so both draw on one JSON object.
       */
      operator fun invoke(reader: ResponseReader): CreditAccountSummary = CreditAccountSummary(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          
          fragments = Fragments(reader)
      )
      
      fun Mapper(): ResponseFieldMapper<CreditAccountSummary> = ResponseFieldMapper {
          CreditAccountSummary(
          it
      )}
    }
    
    data class Fragments(
      val mrpMoneyAccountSummaryFragment: MrpMoneyAccountSummaryFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeFragment(this@Fragments.mrpMoneyAccountSummaryFragment.marshaller())
      }
      
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
        
        /**
         * The fragment is read through a field keyed on __typename; the !! means that if no
         * fragment is produced, parsing throws rather than returning a summary with no data.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val mrpMoneyAccountSummaryFragment = readFragment<MrpMoneyAccountSummaryFragment>(RESPONSE_FIELDS[0]) {
            MrpMoneyAccountSummaryFragment.invoke(it)
          }
          Fragments(mrpMoneyAccountSummaryFragment!!)
        }
        
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
            Fragments(
            it
        )}
      }
    }
  }
  
  /**
   * One element of the creditAccountProducts list; closedDate is the only field allowed to be
   * null.
   */
  data class CreditAccountProduct(
    val __typename: String = "CreditAccountProduct",
    val fsGroupCode: String,
    val fsGroupDesc: String,
    val fsTypeCode: String,
    val fsTypeDesc: String,
    val joinDate: String,
    val closedDate: String?
  ) {
    /**
     * Writes fields in the index order of RESPONSE_FIELDS; index 6 is declared optional, so a null
     * closedDate is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      
      writer.writeString(RESPONSE_FIELDS[1], fsGroupCode)
      
      writer.writeString(RESPONSE_FIELDS[2], fsGroupDesc)
      
      writer.writeString(RESPONSE_FIELDS[3], fsTypeCode)
      
      writer.writeString(RESPONSE_FIELDS[4], fsTypeDesc)
      
      writer.writeString(RESPONSE_FIELDS[5], joinDate)
      
      writer.writeString(RESPONSE_FIELDS[6], closedDate)
    }
    
    companion object {
      /**
       * The fourth argument of each forString entry marks whether the field may be null; only
       * closedDate at index 6 allows it, matching the lack of !! in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("fsGroupCode", "fsGroupCode", null, false, null),
          ResponseField.forString("fsGroupDesc", "fsGroupDesc", null, false, null),
          ResponseField.forString("fsTypeCode", "fsTypeCode", null, false, null),
          ResponseField.forString("fsTypeDesc", "fsTypeDesc", null, false, null),
          ResponseField.forString("joinDate", "joinDate", null, false, null),
          ResponseField.forString("closedDate", "closedDate", null, true, null)
      )
      
      /**
       * Each !! makes a null required field throw NullPointerException during parsing, so a
       * product missing, for example, joinDate fails the whole response instead of producing a
       * partial object.
       */
      operator fun invoke(reader: ResponseReader): CreditAccountProduct = CreditAccountProduct(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          
          fsGroupCode = reader.readString(RESPONSE_FIELDS[1])!!,
          
          fsGroupDesc = reader.readString(RESPONSE_FIELDS[2])!!,
          
          fsTypeCode = reader.readString(RESPONSE_FIELDS[3])!!,
          
          fsTypeDesc = reader.readString(RESPONSE_FIELDS[4])!!,
          
          joinDate = reader.readString(RESPONSE_FIELDS[5])!!,
          
          closedDate = reader.readString(RESPONSE_FIELDS[6])
      )
      
      fun Mapper(): ResponseFieldMapper<CreditAccountProduct> = ResponseFieldMapper {
          CreditAccountProduct(
          it
      )}
    }
  }
  
  /**
   * Both account fields are optional, so a customer record with neither still parses, with both
   * left null.
   */
  data class Customer(
    val __typename: String = "Customer",
    val mrp_money_account: String?,
    val sa_id_number: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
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
       * Only __typename is required here; the two nullable fields are read without !!.
       */
      operator fun invoke(reader: ResponseReader): Customer = Customer(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          
          mrp_money_account = reader.readString(RESPONSE_FIELDS[1]),
          
          sa_id_number = reader.readString(RESPONSE_FIELDS[2])
      )
      
      fun Mapper(): ResponseFieldMapper<Customer> = ResponseFieldMapper {
          Customer(
          it
      )}
    }
  }
  
  /**
   * All three top-level fields are nullable, and the product list may also hold null entries, so
   * callers must check at both levels.
   */
  data class Data(
    val creditAccountSummary: CreditAccountSummary?,
    val creditAccountProducts: List<CreditAccountProduct?>?,
    val customer: Customer?
  ) : Operation.Data {
    /**
     * An absent child yields a null marshaller through ?., so it is written as null rather than
     * skipped.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeObject(RESPONSE_FIELDS[0], creditAccountSummary?.marshaller())
      
      // The lambda receives the list again as value and writes one element per item, passing a
      // null marshaller for null items.
      writer.writeList(RESPONSE_FIELDS[1], creditAccountProducts) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      
      writer.writeObject(RESPONSE_FIELDS[2], customer?.marshaller())
    }
    
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("creditAccountSummary", "creditAccountSummary", null, true, null),
          ResponseField.forList("creditAccountProducts", "creditAccountProducts", null, true, null),
          ResponseField.forObject("customer", "customer", null, true, null)
      )
      
      operator fun invoke(reader: ResponseReader): Data = reader.run {
          // Reads the fields in RESPONSE_FIELDS order; for each list element readList runs the
          // lambda, which reads that element as an object and builds a CreditAccountProduct from
          // it.
          Data(readObject<CreditAccountSummary>(RESPONSE_FIELDS[0]) { CreditAccountSummary(it) }, readList<CreditAccountProduct>(RESPONSE_FIELDS[1]) { it.readObject<CreditAccountProduct> { CreditAccountProduct(it) } }, readObject<Customer>(RESPONSE_FIELDS[2]) { Customer(it) })
      }
      
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
    }
  }
  
  companion object {
    /**
     * Returned by operationId(); it names this query when a request is composed to rely on the ID
     * instead of the query text.
     */
    const val OPERATION_ID: String =
        "37961c8477fa566294cb98c17869d794d0ee417fc6454a9efccdf794fdf24e1f"
    
    /**
     * trimMargin strips each line up to and including its leading | and minify then compacts the
     * text; the fragment definition must be sent with the query because the summary selection
     * spreads it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """|query MrpMoneyAccountSummary {
        |  creditAccountSummary {
        |    __typename
        |    ...MrpMoneyAccountSummaryFragment
        |  }
        |  creditAccountProducts {
        |    __typename
        |    fsGroupCode
        |    fsGroupDesc
        |    fsTypeCode
        |    fsTypeDesc
        |    joinDate
        |    closedDate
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
        |}""".trimMargin()
        )
    
    /**
     * Returned by name(); it matches the name that follows the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MrpMoneyAccountSummary"
    }
  }
}
