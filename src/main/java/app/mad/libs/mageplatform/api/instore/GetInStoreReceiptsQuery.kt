package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.type.EmailDocketSortField
import app.mad.libs.mageplatform.api.type.SLSortDirection

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * An Input.absent() argument is left out of the request, while a defined Input holding null is
 * sent as an explicit null, so the two are not interchangeable.
 */
data class GetInStoreReceiptsQuery(
    val startDate: Input<String?> = Input.absent(),
    val endDate: Input<String?> = Input.absent(),
    val divisionIds: Input<List<String>?> = Input.absent(),
    val storeLocationIds: Input<List<String>?> = Input.absent(),
    val sortField: Input<EmailDocketSortField?> = Input.absent(),
    val sortDirection: Input<SLSortDirection?> = Input.absent()
) : Query<GetInStoreReceiptsQuery.Data, GetInStoreReceiptsQuery.Data, Operation.Variables> {
  // Only inputs that were explicitly defined are sent as variables.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys here must match the variable names declared in QUERY_DOCUMENT. Enum inputs stay as enum
    // objects in this map, while the marshaller writes their rawValue strings.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      if (this@GetInStoreReceiptsQuery.startDate.defined) {
        this["startDate"] = this@GetInStoreReceiptsQuery.startDate.value
      }
      if (this@GetInStoreReceiptsQuery.endDate.defined) {
        this["endDate"] = this@GetInStoreReceiptsQuery.endDate.value
      }
      if (this@GetInStoreReceiptsQuery.divisionIds.defined) {
        this["divisionIds"] = this@GetInStoreReceiptsQuery.divisionIds.value
      }
      if (this@GetInStoreReceiptsQuery.storeLocationIds.defined) {
        this["storeLocationIds"] = this@GetInStoreReceiptsQuery.storeLocationIds.value
      }
      if (this@GetInStoreReceiptsQuery.sortField.defined) {
        this["sortField"] = this@GetInStoreReceiptsQuery.sortField.value
      }
      if (this@GetInStoreReceiptsQuery.sortDirection.defined) {
        this["sortDirection"] = this@GetInStoreReceiptsQuery.sortDirection.value
      }
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (this@GetInStoreReceiptsQuery.startDate.defined) {
        writer.writeString("startDate", this@GetInStoreReceiptsQuery.startDate.value)
      }
      if (this@GetInStoreReceiptsQuery.endDate.defined) {
        writer.writeString("endDate", this@GetInStoreReceiptsQuery.endDate.value)
      }
      if (this@GetInStoreReceiptsQuery.divisionIds.defined) {
        // A defined but null list is written as a null list rather than skipped. Items go out in
        // list order, and duplicates and empty lists pass through unchanged.
        writer.writeList("divisionIds", this@GetInStoreReceiptsQuery.divisionIds.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { item ->
              listItemWriter.writeString(item)
            }
          }
        })
      }
      if (this@GetInStoreReceiptsQuery.storeLocationIds.defined) {
        writer.writeList("storeLocationIds",
            this@GetInStoreReceiptsQuery.storeLocationIds.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { item ->
              listItemWriter.writeString(item)
            }
          }
        })
      }
      if (this@GetInStoreReceiptsQuery.sortField.defined) {
        // The enum's rawValue is sent, not its Kotlin name. A defined null writes a null value.
        writer.writeString("sortField", this@GetInStoreReceiptsQuery.sortField.value?.rawValue)
      }
      if (this@GetInStoreReceiptsQuery.sortDirection.defined) {
        writer.writeString("sortDirection", this@GetInStoreReceiptsQuery.sortDirection.value?.rawValue)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<GetInStoreReceiptsQuery.Data> = SimpleOperationResponseParser.parse(
    source = source,
    operation = this,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * The bytes are copied into a fresh okio Buffer so that both input forms share the
   * BufferedSource parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<GetInStoreReceiptsQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Callers that pass no adapters get ScalarTypeAdapters.DEFAULT, which is enough because every
   * variable here is a String, a String list or an enum.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<GetInStoreReceiptsQuery.Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<GetInStoreReceiptsQuery.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With automatic persisted queries off, the full query document is sent in every request body.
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
   * This overload lets the caller choose whether to send only the operation id or the whole
   * document.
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
   * Data is both the raw and the wrapped result type, so no conversion is needed.
   */
  override fun wrapData(data: GetInStoreReceiptsQuery.Data?): GetInStoreReceiptsQuery.Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<GetInStoreReceiptsQuery.Data> =
      ResponseFieldMapper.invoke {
    // A new Data is built from the reader for each parsed response.
    Data(it)
  }

  companion object {
    /**
     * Every instance of this query reports the same fixed id through operationId().
     */
    const val OPERATION_ID: String =
        "84e014d86945be3d3d059784ae6f69616315a66c9b0c9337335eb74cab3be34b"

    /**
     * The text is minified once, when the companion is initialised. Each ${'$'} keeps Kotlin from
     * treating a GraphQL variable as a string template, and trimMargin strips the | prefixes
     * before minifying. The variable names and their types must stay in step with the marshaller.
     * Every selection asks for __typename.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetInStoreReceipts(${'$'}startDate: String, ${'$'}endDate: String, ${'$'}divisionIds: [String], ${'$'}storeLocationIds: [String], ${'$'}sortField: EmailDocketSortField, ${'$'}sortDirection: SLSortDirection) {
      |  getCustomerEmailDocketsFiltered(request: {startDate: ${'$'}startDate, endDate: ${'$'}endDate, divisionIds: ${'$'}divisionIds, storeLocationIds: ${'$'}storeLocationIds, sortField: ${'$'}sortField, sortDirection: ${'$'}sortDirection}) {
      |    __typename
      |    storeLocationCount {
      |      __typename
      |      storeLocationId
      |      storeLocation
      |      count
      |    }
      |    divisionCount {
      |      __typename
      |      divisionId
      |      divisionName
      |      count
      |    }
      |    dates {
      |      __typename
      |      value
      |      count
      |      label
      |    }
      |    emailDocketDetailViewModelFiltered {
      |      __typename
      |      storeLocationId
      |      storeLocation
      |      tillId
      |      emailAddress
      |      saleId
      |      emailDocketId
      |      reference
      |      docketContent {
      |        __typename
      |        docket {
      |          __typename
      |          additionalInformation {
      |            __typename
      |            barCode
      |            docketMessage
      |            openAccountMessage
      |            thankYouMessage
      |            returnsPolicy {
      |              __typename
      |              returnsPolicyLine
      |            }
      |          }
      |          address {
      |            __typename
      |            addressLine
      |          }
      |          assistant
      |          countryId
      |          divisionId
      |          divisionName
      |          docketDate
      |          offline
      |          otherInformation {
      |            __typename
      |            vatRegistration {
      |              __typename
      |              vatRegistrationLine
      |            }
      |          }
      |          payment {
      |            __typename
      |            header
      |            receiptNumber
      |            laybyAccountNumber
      |            additionalInformation
      |            paymentLines {
      |              __typename
      |              paymentLine {
      |                __typename
      |                facility
      |                paymentAmount
      |                balanceOwing
      |              }
      |            }
      |            paymentTotal {
      |              __typename
      |              description
      |              total
      |            }
      |          }
      |          postCode
      |          sale {
      |            __typename
      |            chargedToAccount
      |            docketNumber {
      |              __typename
      |              docketNumberLine {
      |                __typename
      |                header
      |                number
      |              }
      |            }
      |            header
      |            saleLines {
      |              __typename
      |              line {
      |                __typename
      |                description
      |                item
      |                prefix
      |                quantity
      |                taxPercent
      |                taxIndicator
      |                value
      |              }
      |            }
      |            saleTotal {
      |              __typename
      |              description
      |              totalValue
      |              totalQuantity
      |            }
      |            tax {
      |              __typename
      |              taxLine
      |            }
      |          }
      |          storeManager
      |          telephone
      |          tender {
      |            __typename
      |            header
      |            tenderLines {
      |              __typename
      |              tenderLine {
      |                __typename
      |                tenderType
      |                tenderAmount
      |              }
      |            }
      |          }
      |          totalDue {
      |            __typename
      |            description
      |            totalValue
      |          }
      |        }
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * This name must equal the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetInStoreReceipts"
    }
  }
}
