/*
 * Builds one GraphQL query over filtered email dockets and turns the JSON reply into a tree of
 * immutable Kotlin data classes. The caller creates GetInStoreReceiptsQuery with optional filter
 * inputs. To send it, the Apollo runtime asks for variables(), queryDocument() and
 * composeRequestBody(). To read the reply it calls parse(), which hands a ResponseReader to
 * responseFieldMapper() and so down through Data.invoke to each nested invoke. Every nested class
 * pairs a private RESPONSE_FIELDS table with an invoke that reads by index and a marshaller() that
 * writes by the same index, so the three must stay aligned. Only __typename fields and the four
 * top-level lists are required.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.type.EmailDocketSortField
import app.mad.libs.mageplatform.api.type.SLSortDirection
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
 * The request value. Each filter defaults to Input.absent(), which leaves that variable out of the
 * request entirely, while an Input defined with a null value sends an explicit null. The variables
 * object is declared in the body, not the constructor, so equals, hashCode and copy compare and
 * carry only the six inputs. For example, two queries built with the same divisionIds and nothing
 * else are equal.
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
    // Builds a new map on every call, with one key per defined input. For example, if only
    // divisionIds is defined as listOf("7"), the map is {divisionIds=[7]}. If sortField is defined
    // with a null value, the key is present and maps to null. Enum inputs are stored here as the
    // Kotlin enum objects, whereas marshaller() writes their rawValue strings.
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

    // Writes the same defined inputs as valueMap(), but in the wire form the request body needs.
    // Strings are written directly, lists go through a ListWriter callback, and enums are reduced
    // to rawValue. Each check on defined must match the one in valueMap(), or the two views of the
    // variables would disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (this@GetInStoreReceiptsQuery.startDate.defined) {
        writer.writeString("startDate", this@GetInStoreReceiptsQuery.startDate.value)
      }
      if (this@GetInStoreReceiptsQuery.endDate.defined) {
        writer.writeString("endDate", this@GetInStoreReceiptsQuery.endDate.value)
      }
      if (this@GetInStoreReceiptsQuery.divisionIds.defined) {
        // When the list value is null, the ?.let gives null, so writeList receives no ListWriter
        // and the variable goes out as an explicit null. A non-null list writes each string in its
        // own order. An empty list yields a list with no items, not a null.
        writer.writeList("divisionIds", this@GetInStoreReceiptsQuery.divisionIds.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { item ->
              listItemWriter.writeString(item)
            }
          }
        })
      }
      // Same rule as divisionIds: a defined null list becomes a null variable, and a non-null list
      // is written item by item in order.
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
        // rawValue is the string the server expects for the enum constant. A null value stays null
        // through the safe call, so a defined but empty sort field is sent as null, not skipped.
        writer.writeString("sortField", this@GetInStoreReceiptsQuery.sortField.value?.rawValue)
      }
      if (this@GetInStoreReceiptsQuery.sortDirection.defined) {
        // Mirrors sortField. The SLSortDirection value is reduced to its rawValue, and null is
        // kept as null.
        writer.writeString("sortDirection", this@GetInStoreReceiptsQuery.sortDirection.value?.rawValue)
      }
    }
  }

  /**
   * Returns the fixed companion constant, the same for every instance whatever the inputs. It is
   * not computed from QUERY_DOCUMENT at run time.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the document that was minified once when the companion was initialised, so this call
   * does no string work.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the shared OperationName whose name() is GetInStoreReceipts.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * The one overload that does real work. The other three parse overloads funnel into it.
   * SimpleOperationResponseParser reads the JSON from source and builds Data through
   * responseFieldMapper(), returning a Response that carries the data and any errors. It throws
   * IOException if reading the source fails.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<GetInStoreReceiptsQuery.Data> = SimpleOperationResponseParser.parse(
    source = source,
    operation = this,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Copies the bytes into a fresh okio Buffer, which is a BufferedSource, and so reaches the
   * overload above with the caller's adapters.
   */
  @Throws(IOException::class)
override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
  Response<GetInStoreReceiptsQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT. That is enough here because every field this query reads is a
   * built-in String or Int, with no custom scalar.
   */
  @Throws(IOException::class)
override fun parse(source: BufferedSource): Response<GetInStoreReceiptsQuery.Data> =
  parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Chains ByteString to Buffer to the source overload, with the default adapters.
   */
  @Throws(IOException::class)
override fun parse(byteString: ByteString): Response<GetInStoreReceiptsQuery.Data> =
  parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always puts the full query text in the body and never asks for auto-persisted queries, while
   * the caller chooses the scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Same fixed flags as the overload above, with the default adapters. This is the simplest way to
   * get a body that the server can run from the text alone.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets the caller set both flags. The two other composeRequestBody overloads are this call with
   * autoPersistQueries false and withQueryDocument true.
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
   * Returns its argument unchanged, because this query's data type and wrapped type are both Data.
   */
  override fun wrapData(data: GetInStoreReceiptsQuery.Data?): GetInStoreReceiptsQuery.Data? = data

  /**
   * Returns the single variables object held by this instance. Its valueMap() is rebuilt on each
   * call, so it always reflects the immutable inputs.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Gives the parser a new mapper on each call. The mapper goes through Data's companion invoke,
   * which starts the nested reads.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<GetInStoreReceiptsQuery.Data> =
      ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * An implementation of [OperationData][com.apollographql.apollo.api.Operation.Data]
   * that maps directly onto the response data from the operation defined by this class.
   */
  data class Data(
    val getCustomerEmailDocketsFiltered: GetCustomerEmailDocketsFiltered?,
  ) : Operation.Data {
    /**
     * Writes the root object back out. When getCustomerEmailDocketsFiltered is null, the safe call
     * passes a null marshaller and the field is written as null.
     */
    override fun marshaller() = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], getCustomerEmailDocketsFiltered?.marshaller())
    }

    companion object {
      /**
       * readObject gives null when the server returns null for the field, which RESPONSE_FIELDS[0]
       * permits as optional. Data can therefore hold a null result without an exception. Otherwise
       * the nested reader is passed to GetCustomerEmailDocketsFiltered.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val getCustomerEmailDocketsFiltered = readObject<GetCustomerEmailDocketsFiltered>(RESPONSE_FIELDS[0]) { reader ->
          GetCustomerEmailDocketsFiltered(reader)
        }
        Data(getCustomerEmailDocketsFiltered)
      }

      /**
       * The GraphQL response adapter for this operation data class.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }

      /**
       * The argument map mirrors the request object in QUERY_DOCUMENT. Each entry of kind Variable
       * names the operation variable that fills it, so the runtime can resolve the argument from
       * variables(). A renamed variable must change here, in valueMap(), in marshaller() and in
       * the document together.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forObject("getCustomerEmailDocketsFiltered", "getCustomerEmailDocketsFiltered", mapOf("request" to mapOf("startDate" to mapOf("kind" to "Variable", "variableName" to "startDate"), "endDate" to mapOf("kind" to "Variable", "variableName" to "endDate"), "divisionIds" to mapOf("kind" to "Variable", "variableName" to "divisionIds"), "storeLocationIds" to mapOf("kind" to "Variable", "variableName" to "storeLocationIds"), "sortField" to mapOf("kind" to "Variable", "variableName" to "sortField"), "sortDirection" to mapOf("kind" to "Variable", "variableName" to "sortDirection"))), true, null)
      )
    }
  }

  /**
   * Holds four result lists read from one response object. Each list is required, but its elements
   * may be null. The two count lists and dates are separate from the detail list, and this class
   * does not link them to each other.
   */
  data class GetCustomerEmailDocketsFiltered(
    public val __typename: String = "EmailDocketFilteredHeaderViewModel",
    public val storeLocationCount: List<StoreLocationCount?>,
    public val divisionCount: List<DivisionCount?>,
    public val dates: List<Date?>,
    public val emailDocketDetailViewModelFiltered: List<EmailDocketDetailViewModelFiltered?>
  ) {
    /**
     * Writes the __typename and the four lists in RESPONSE_FIELDS order. For each list, the
     * callback gets the whole list and writes every element through its own marshaller, or null
     * for a null element.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], storeLocationCount) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[2], divisionCount) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[3], dates) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[4], emailDocketDetailViewModelFiltered) { value,
          listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    public companion object {
      /**
       * Every entry here is marked non-optional with false. invoke relies on that and applies !!
       * to each read value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("storeLocationCount", "storeLocationCount", null, false, null),
          ResponseField.forList("divisionCount", "divisionCount", null, false, null),
          ResponseField.forList("dates", "dates", null, false, null),
          ResponseField.forList("emailDocketDetailViewModelFiltered",
          "emailDocketDetailViewModelFiltered", null, false, null)
        )

      /**
       * Reads the five fields in table order. Each !! throws a NullPointerException inside the
       * mapper when the server sends null or omits the field. For example, "dates": null stops the
       * whole Data from being built, rather than giving an empty list.
       */
      public operator fun invoke(reader: ResponseReader): GetCustomerEmailDocketsFiltered =
          reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Each list element is read as an object and built by StoreLocationCount.invoke. A null
        // element stays a null entry at its position, which is why the element type is nullable.
        val storeLocationCount = readList<StoreLocationCount>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<StoreLocationCount> { reader ->
            StoreLocationCount(reader)
          }
        }!!
        val divisionCount = readList<DivisionCount>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<DivisionCount> { reader ->
            DivisionCount(reader)
          }
        }!!
        val dates = readList<Date>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Date> { reader ->
            Date(reader)
          }
        }!!
        val emailDocketDetailViewModelFiltered =
            readList<EmailDocketDetailViewModelFiltered>(RESPONSE_FIELDS[4]) { reader ->
          reader.readObject<EmailDocketDetailViewModelFiltered> { reader ->
            EmailDocketDetailViewModelFiltered(reader)
          }
        }!!
        GetCustomerEmailDocketsFiltered(
          __typename = __typename,
          storeLocationCount = storeLocationCount,
          divisionCount = divisionCount,
          dates = dates,
          emailDocketDetailViewModelFiltered = emailDocketDetailViewModelFiltered
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper, for callers that need a mapper instead of calling
       * invoke directly.
       */
      public fun Mapper(): ResponseFieldMapper<GetCustomerEmailDocketsFiltered> =
          ResponseFieldMapper {
        GetCustomerEmailDocketsFiltered(it)
      }
    }
  }

  /**
   * One count entry per store location. Here storeLocationId is an Int, and every field apart from
   * __typename may be null.
   */
  data class StoreLocationCount(
    val __typename: String = "StoreLocationCount",
    val storeLocationId: Int?,
    val storeLocation: String?,
    val count: Int?
  ) {
    /**
     * Writes the four fields in table order, and nulls are written as JSON nulls.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], storeLocationId)
      writer.writeString(RESPONSE_FIELDS[2], storeLocation)
      writer.writeInt(RESPONSE_FIELDS[3], count)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("storeLocationId", "storeLocationId", null, true, null),
        ResponseField.forString("storeLocation", "storeLocation", null, true, null),
        ResponseField.forInt("count", "count", null, true, null)
      )

      /**
       * readInt and readString return null for a null or missing optional field. Only __typename
       * is forced non-null with !!.
       */
      operator fun invoke(reader: ResponseReader): StoreLocationCount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val storeLocationId = reader.readInt(RESPONSE_FIELDS[1])
        val storeLocation = reader.readString(RESPONSE_FIELDS[2])
        val count = reader.readInt(RESPONSE_FIELDS[3])
        return StoreLocationCount(
          __typename = __typename,
          storeLocationId = storeLocationId,
          storeLocation = storeLocation,
          count = count
        )
      }

      fun Mapper(): ResponseFieldMapper<StoreLocationCount> = ResponseFieldMapper {
        StoreLocationCount.invoke(it)
      }
    }
  }

  /**
   * One count entry per division. divisionId is an Int here, but Docket.divisionId is a String, so
   * matching a docket to its division count needs a conversion.
   */
  data class DivisionCount(
    val __typename: String = "DivisionCount",
    val divisionId: Int?,
    val divisionName: String?,
    val count: Int?
  ) {
    /**
     * The this@DivisionCount labels point at the outer instance's properties from inside the
     * writer lambda. The written order matches RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@DivisionCount.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@DivisionCount.divisionId)
      writer.writeString(RESPONSE_FIELDS[2], this@DivisionCount.divisionName)
      writer.writeInt(RESPONSE_FIELDS[3], this@DivisionCount.count)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("divisionId", "divisionId", null, true, null),
        ResponseField.forString("divisionName", "divisionName", null, true, null),
        ResponseField.forInt("count", "count", null, true, null)
      )

      /**
       * reader.run makes the reader the receiver, so readString and readInt are calls on it. The
       * result of the last expression is the returned DivisionCount.
       */
      operator fun invoke(reader: ResponseReader): DivisionCount = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val divisionId = readInt(RESPONSE_FIELDS[1])
        val divisionName = readString(RESPONSE_FIELDS[2])
        val count = readInt(RESPONSE_FIELDS[3])
        DivisionCount(
          __typename = __typename,
          divisionId = divisionId,
          divisionName = divisionName,
          count = count
        )
      }

      fun Mapper(): ResponseFieldMapper<DivisionCount> = ResponseFieldMapper.invoke { reader ->
        DivisionCount.invoke(reader)
      }
    }
  }

  /**
   * Inside this query, Date names this nested type, not any platform date class. Its value field
   * is kept as the raw string from the server and is not parsed into a date.
   */
  data class Date(
    val __typename: String = "EmailDocketDateViewModel",
    val value: String?,
    val count: Int?,
    val label: String?
  ) {
    /**
     * Writes __typename, value, count and label in table order. count goes through writeInt so it
     * stays numeric in the output.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Date.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Date.value)
      writer.writeInt(RESPONSE_FIELDS[2], this@Date.count)
      writer.writeString(RESPONSE_FIELDS[3], this@Date.label)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("value", "value", null, true, null),
        ResponseField.forInt("count", "count", null, true, null),
        ResponseField.forString("label", "label", null, true, null)
      )

      /**
       * Reads value, count and label as nullable. Only a missing __typename throws.
       */
      operator fun invoke(reader: ResponseReader): Date = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val value = readString(RESPONSE_FIELDS[1])
        val count = readInt(RESPONSE_FIELDS[2])
        val label = readString(RESPONSE_FIELDS[3])
        Date(
          __typename = __typename,
          value = value,
          count = count,
          label = label
        )
      }

      fun Mapper(): ResponseFieldMapper<Date> = ResponseFieldMapper.invoke { reader ->
        Date.invoke(reader)
      }
    }
  }

  /**
   * One entry per docket. It carries store, till, email and sale identifiers as nullable scalars,
   * plus the nested docketContent object that holds the receipt body.
   */
  data class EmailDocketDetailViewModelFiltered(
    public val __typename: String = "EmailDocketDetailViewModelFiltered",
    public val storeLocationId: Int?,
    public val storeLocation: String?,
    public val tillId: Int?,
    public val emailAddress: String?,
    public val saleId: Int?,
    public val emailDocketId: Int?,
    public val reference: String?,
    public val docketContent: DocketContent?
  ) {
    /**
     * Writes the eight scalar fields and then the nested object. When docketContent is null,
     * writeObject receives a null marshaller and writes null.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], storeLocationId)
      writer.writeString(RESPONSE_FIELDS[2], storeLocation)
      writer.writeInt(RESPONSE_FIELDS[3], tillId)
      writer.writeString(RESPONSE_FIELDS[4], emailAddress)
      writer.writeInt(RESPONSE_FIELDS[5], saleId)
      writer.writeInt(RESPONSE_FIELDS[6], emailDocketId)
      writer.writeString(RESPONSE_FIELDS[7], reference)
      writer.writeObject(RESPONSE_FIELDS[8], docketContent?.marshaller())
    }

    public companion object {
      /**
       * Nine entries, with indices 0 to 8 used by both invoke and marshaller. Only __typename, at
       * index 0, is required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("storeLocationId", "storeLocationId", null, true, null),
        ResponseField.forString("storeLocation", "storeLocation", null, true, null),
        ResponseField.forInt("tillId", "tillId", null, true, null),
        ResponseField.forString("emailAddress", "emailAddress", null, true, null),
        ResponseField.forInt("saleId", "saleId", null, true, null),
        ResponseField.forInt("emailDocketId", "emailDocketId", null, true, null),
        ResponseField.forString("reference", "reference", null, true, null),
        ResponseField.forObject("docketContent", "docketContent", null, true, null)
      )

      /**
       * Reads the fields in table order. The nested docketContent is built by DocketContent.invoke
       * only when the server sent an object for it.
       */
      public operator fun invoke(reader: ResponseReader): EmailDocketDetailViewModelFiltered {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val storeLocationId = reader.readInt(RESPONSE_FIELDS[1])
        val storeLocation = reader.readString(RESPONSE_FIELDS[2])
        val tillId = reader.readInt(RESPONSE_FIELDS[3])
        val emailAddress = reader.readString(RESPONSE_FIELDS[4])
        val saleId = reader.readInt(RESPONSE_FIELDS[5])
        val emailDocketId = reader.readInt(RESPONSE_FIELDS[6])
        val reference = reader.readString(RESPONSE_FIELDS[7])
        val docketContent = reader.readObject<DocketContent>(RESPONSE_FIELDS[8]) { reader ->
          DocketContent(reader)
        }

        return EmailDocketDetailViewModelFiltered(
          __typename = __typename,
          storeLocationId = storeLocationId,
          storeLocation = storeLocation,
          tillId = tillId,
          emailAddress = emailAddress,
          saleId = saleId,
          emailDocketId = emailDocketId,
          reference = reference,
          docketContent = docketContent
        )
      }

      public fun Mapper(): ResponseFieldMapper<EmailDocketDetailViewModelFiltered> =
          ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * A thin wrapper whose only payload is an optional Docket. It mirrors the docketContent nesting
   * in QUERY_DOCUMENT.
   */
  data class DocketContent(
    val __typename: String = "EmailDocketViewModel",
    val docket: Docket?
  ) {
    /**
     * Writes __typename and then the docket, or null when docket is null.
     */
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@DocketContent.__typename)
          writer.writeObject(RESPONSE_FIELDS[1], this@DocketContent.docket?.marshaller())
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("docket", "docket", null, true, null))

      /**
       * Kotlin evaluates named arguments in the order they are written, so __typename is read
       * before docket, which follows the RESPONSE_FIELDS order.
       */
      operator fun invoke(reader: ResponseReader): DocketContent {
        return DocketContent(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            docket = reader.readObject<Docket>(RESPONSE_FIELDS[1]) { reader ->
              Docket(reader)
            }
        )}

      fun Mapper(): ResponseFieldMapper<DocketContent> =
          ResponseFieldMapper { DocketContent(it) }
    }
  }

  /**
   * The full receipt. Seventeen fields: nested objects for address, payment, sale, tender and
   * totals, plus scalar strings. Fields such as docketDate and offline are kept as the strings the
   * server sends, with no parsing here.
   */
  data class Docket(
    public val __typename: String = "Docket",
    public val additionalInformation: AdditionalInformation?,
    public val address: Address?,
    public val assistant: String?,
    public val countryId: String?,
    public val divisionId: String?,
    public val divisionName: String?,
    public val docketDate: String?,
    public val offline: String?,
    public val otherInformation: OtherInformation?,
    public val payment: Payment?,
    public val postCode: String?,
    public val sale: Sale?,
    public val storeManager: String?,
    public val telephone: String?,
    public val tender: Tender?,
    public val totalDue: TotalDue?,
  ) {
    /**
     * Writes indices 0 to 16 in RESPONSE_FIELDS order. A new field has to be appended in the same
     * position here, in the table, in invoke and in QUERY_DOCUMENT. Inserting it anywhere else
     * shifts every later index.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], additionalInformation?.marshaller())
      it.writeObject(RESPONSE_FIELDS[2], address?.marshaller())
      it.writeString(RESPONSE_FIELDS[3], assistant)
      it.writeString(RESPONSE_FIELDS[4], countryId)
      it.writeString(RESPONSE_FIELDS[5], divisionId)
      it.writeString(RESPONSE_FIELDS[6], divisionName)
      it.writeString(RESPONSE_FIELDS[7], docketDate)
      it.writeString(RESPONSE_FIELDS[8], offline)
      it.writeObject(RESPONSE_FIELDS[9], otherInformation?.marshaller())
      it.writeObject(RESPONSE_FIELDS[10], payment?.marshaller())
      it.writeString(RESPONSE_FIELDS[11], postCode)
      it.writeObject(RESPONSE_FIELDS[12], sale?.marshaller())
      it.writeString(RESPONSE_FIELDS[13], storeManager)
      it.writeString(RESPONSE_FIELDS[14], telephone)
      it.writeObject(RESPONSE_FIELDS[15], tender?.marshaller())
      it.writeObject(RESPONSE_FIELDS[16], totalDue?.marshaller())
    }

    public companion object {
      /**
       * Seventeen entries, of which only index 0 is non-optional. Each forObject entry matches a
       * nested class whose own invoke reads that sub-object.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("additionalInformation", "additionalInformation", null, true, null),
        ResponseField.forObject("address", "address", null, true, null),
        ResponseField.forString("assistant", "assistant", null, true, null),
        ResponseField.forString("countryId", "countryId", null, true, null),
        ResponseField.forString("divisionId", "divisionId", null, true, null),
        ResponseField.forString("divisionName", "divisionName", null, true, null),
        ResponseField.forString("docketDate", "docketDate", null, true, null),
        ResponseField.forString("offline", "offline", null, true, null),
        ResponseField.forObject("otherInformation", "otherInformation", null, true, null),
        ResponseField.forObject("payment", "payment", null, true, null),
        ResponseField.forString("postCode", "postCode", null, true, null),
        ResponseField.forObject("sale", "sale", null, true, null),
        ResponseField.forString("storeManager", "storeManager", null, true, null),
        ResponseField.forString("telephone", "telephone", null, true, null),
        ResponseField.forObject("tender", "tender", null, true, null),
        ResponseField.forObject("totalDue", "totalDue", null, true, null),
      )

      // Reads the fields in the order of RESPONSE_FIELDS; only __typename is required.
      public operator fun invoke(reader: ResponseReader): Docket = reader.run {
        // Inside reader.run, the explicit reader prefix and a bare call resolve to the same
        // ResponseReader, so the prefixed style here reads exactly as the bare calls in other
        // invoke methods do.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val additionalInformation = reader.readObject<AdditionalInformation>(RESPONSE_FIELDS[1]) { reader ->
          AdditionalInformation(reader)
        }
        val address = reader.readObject<Address>(RESPONSE_FIELDS[2]) { reader ->
          Address(reader)
        }
        val assistant = reader.readString(RESPONSE_FIELDS[3])
        val countryId = reader.readString(RESPONSE_FIELDS[4])
        val divisionId = reader.readString(RESPONSE_FIELDS[5])
        val divisionName = reader.readString(RESPONSE_FIELDS[6])
        val docketDate = reader.readString(RESPONSE_FIELDS[7])
        // offline is read as a String, not a Boolean, and is passed on exactly as received.
        val offline = reader.readString(RESPONSE_FIELDS[8])
        val otherInformation = reader.readObject<OtherInformation>(RESPONSE_FIELDS[9]) { reader ->
          OtherInformation(reader)
        }
        val payment = reader.readObject<Payment>(RESPONSE_FIELDS[10]) { reader ->
          Payment(reader)
        }
        val postCode = reader.readString(RESPONSE_FIELDS[11])
        val sale = reader.readObject<Sale>(RESPONSE_FIELDS[12]) { reader ->
          Sale(reader)
        }
        val storeManager = reader.readString(RESPONSE_FIELDS[13])
        val telephone = reader.readString(RESPONSE_FIELDS[14])
        val tender = reader.readObject<Tender>(RESPONSE_FIELDS[15]) { reader ->
          Tender(reader)
        }
        val totalDue = reader.readObject<TotalDue>(RESPONSE_FIELDS[16]) { reader ->
          TotalDue(reader)
        }

        // Builds the Docket with named arguments, so the order of the arguments does not have to
        // match the constructor.
        Docket(
          __typename = __typename,
          additionalInformation = additionalInformation,
          address = address,
          assistant = assistant,
          countryId = countryId,
          divisionId = divisionId,
          divisionName = divisionName,
          docketDate = docketDate,
          offline = offline,
          otherInformation = otherInformation,
          payment = payment,
          postCode = postCode,
          sale = sale,
          storeManager = storeManager,
          telephone = telephone,
          tender = tender,
          totalDue = totalDue
        )
      }

      /**
       * The empty parentheses followed by a trailing lambda form the same SAM construction as the
       * other Mapper functions.
       */
      public fun Mapper(): ResponseFieldMapper<Docket> = ResponseFieldMapper() { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Free-text receipt extras, such as bar code and messages, plus an optional ReturnsPolicy
   * object.
   */
  data class AdditionalInformation(
    val __typename: String = "AdditionalInformation",
    val barCode: String?,
    val docketMessage: String?,
    val openAccountMessage: String?,
    val thankYouMessage: String?,
    val returnsPolicy: ReturnsPolicy?,
  ) {
    /**
     * Writes five strings and then the ReturnsPolicy. The nested object becomes null when
     * returnsPolicy is null.
     */
    fun marshaller() = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], barCode)
      it.writeString(RESPONSE_FIELDS[2], docketMessage)
      it.writeString(RESPONSE_FIELDS[3], openAccountMessage)
      it.writeString(RESPONSE_FIELDS[4], thankYouMessage)
      it.writeObject(RESPONSE_FIELDS[5], returnsPolicy?.marshaller())
    }

    companion object {
      /**
       * RESPONSE_FIELDS is declared below this function, but companion properties are set up when
       * the companion object is first initialised. That happens before any call to invoke can run,
       * so the declaration order does no harm.
       */
      operator fun invoke(reader: ResponseReader): AdditionalInformation = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val barCode = readString(RESPONSE_FIELDS[1])
        val docketMessage = readString(RESPONSE_FIELDS[2])
        val openAccountMessage = readString(RESPONSE_FIELDS[3])
        val thankYouMessage = readString(RESPONSE_FIELDS[4])
        val returnsPolicy = readObject<ReturnsPolicy>(RESPONSE_FIELDS[5]) { reader ->
          ReturnsPolicy(reader)
        }
        // Positional arguments must follow the constructor order exactly. Adding a parameter in
        // the middle of AdditionalInformation would shift every later value into the wrong field.
        AdditionalInformation(__typename, barCode, docketMessage, openAccountMessage, thankYouMessage, returnsPolicy)
      }

      /**
       * The GraphQL response adapter for this operation data class.
       */
      fun Mapper(): ResponseFieldMapper<AdditionalInformation> = ResponseFieldMapper { invoke(it) }

      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("barCode", "barCode", null, true, null),
        ResponseField.forString("docketMessage", "docketMessage", null, true, null),
        ResponseField.forString("openAccountMessage", "openAccountMessage", null, true, null),
        ResponseField.forString("thankYouMessage", "thankYouMessage", null, true, null),
        ResponseField.forObject("returnsPolicy", "returnsPolicy", null, true, null)
      )
    }
  }

  /**
   * Holds the returns policy as a list of lines. Both the list and each line may be null.
   */
  data class ReturnsPolicy(
    val __typename: String = "ReturnsPolicy",
    val returnsPolicyLine: List<String?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null list reaches writeList as null, and the callback's ?.forEach then writes no
        // items. A null line is written as a null string item.
        writer.writeList(RESPONSE_FIELDS[1], returnsPolicyLine) { values, listItemWriter ->
          values?.forEach { listItemWriter.writeString(it) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("returnsPolicyLine", "returnsPolicyLine", null, true, null))

      operator fun invoke(reader: ResponseReader): ReturnsPolicy {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each list item is read through the item reader's readString, so the result keeps the
        // server's order and any null lines.
        val lines = reader.readList<String>(RESPONSE_FIELDS[1]) { it.readString() }

        return ReturnsPolicy(
          __typename = __typename,
          returnsPolicyLine = lines
        )

      }

      fun Mapper(): ResponseFieldMapper<ReturnsPolicy> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * The postal address as a list of free-text lines. Either the list or any single line may be
   * null.
   */
  data class Address(
    val __typename: String = "Address",
    val addressLine: List<String?>?,
  ) {
    fun marshaller() = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The inner lambda parameter named value shadows the outer list parameter. Each line is
      // written as a string item, and null lines are written as null.
      it.writeList(RESPONSE_FIELDS[1], addressLine) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeString(value) } }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Address = reader.run {
        // __typename is required, while addressLine stays null if the server sends null for the
        // whole list.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val addressLine = readList<String>(RESPONSE_FIELDS[1]) { reader ->
          reader.readString()
        }
        Address(__typename, addressLine)
      }

      /**
       * The GraphQL response adapter for this operation data class.
       */
      fun Mapper(): ResponseFieldMapper<Address> = ResponseFieldMapper { invoke(it) }

      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("addressLine", "addressLine", null, true, null)
      )
    }
  }

  /**
   * Wraps an optional VatRegistration and nothing else.
   */
  data class OtherInformation(
      val __typename: String = "OtherInformation",
      val vatRegistration: VatRegistration?
  ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@OtherInformation.__typename)
          // Reads the field descriptor into a local only for the next call. It writes the same
          // field as indexing RESPONSE_FIELDS[1] inline would.
          val field = RESPONSE_FIELDS[1]
          writer.writeObject(field, this@OtherInformation.vatRegistration?.marshaller())
      }

      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forObject("vatRegistration", "vatRegistration", null, true, null)
          )

          /**
           * Reads __typename and then calls VatRegistration.invoke for the nested object. That
           * call is skipped when the server sends null for it.
           */
          operator fun invoke(reader: ResponseReader): OtherInformation {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              val vatRegistration = reader.readObject<VatRegistration>(RESPONSE_FIELDS[1]) { reader ->
                  VatRegistration.invoke(reader)
              }
              return OtherInformation(__typename, vatRegistration)
          }

          fun Mapper(): ResponseFieldMapper<OtherInformation> = ResponseFieldMapper { reader -> invoke(reader) }
      }
  }

  /**
   * VAT registration text as a list of nullable lines, with the same null rules as Address.
   */
  data class VatRegistration(
    val __typename: String = "VatRegistration",
    val vatRegistrationLine: List<String?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], vatRegistrationLine) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeString(item) } }
    }

    companion object {
      /**
       * Calls the companion invoke declared further down. Because this is a function, that member
       * is already available when Mapper runs.
       */
      fun Mapper(): ResponseFieldMapper<VatRegistration> = ResponseFieldMapper.invoke { reader -> invoke(reader) }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("vatRegistrationLine", "vatRegistrationLine", null, true, null)
      )

      /**
       * Positional arguments, in constructor order: the required __typename, then the list read
       * item by item with readString.
       */
      operator fun invoke(reader: ResponseReader): VatRegistration = VatRegistration(reader.readString(RESPONSE_FIELDS[0]) !!,
          reader.readList<String>(RESPONSE_FIELDS[1]) { listItem -> listItem.readString() })
    }
  }

  /**
   * Payment details. Every amount and number is a String as delivered. The two nested objects are
   * paymentLines and paymentTotal.
   */
  data class Payment(
      val __typename: String = "Payment",
      val header: String?,
      val receiptNumber: String?,
      val laybyAccountNumber: String?,
      val additionalInformation: String?,
      val paymentLines: PaymentLines?,
      val paymentTotal: PaymentTotal?
  ) {
      /**
       * Writes the four strings and then the two nested objects, each one null when its value is
       * null.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@Payment.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Payment.header)
          writer.writeString(RESPONSE_FIELDS[2], this@Payment.receiptNumber)
          writer.writeString(RESPONSE_FIELDS[3], this@Payment.laybyAccountNumber)
          writer.writeString(RESPONSE_FIELDS[4], this@Payment.additionalInformation)
          val field = RESPONSE_FIELDS[5]
          writer.writeObject(field, this@Payment.paymentLines?.marshaller())
          val field1 = RESPONSE_FIELDS[6]
          writer.writeObject(field1, this@Payment.paymentTotal?.marshaller())
      }

      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("header", "header", null, true, null),
              ResponseField.forString("receiptNumber", "receiptNumber", null, true, null),
              ResponseField.forString("laybyAccountNumber", "laybyAccountNumber", null, true,
                      null),
              ResponseField.forString("additionalInformation", "additionalInformation", null,
                      true, null),
              ResponseField.forObject("paymentLines", "paymentLines", null, true, null),
              ResponseField.forObject("paymentTotal", "paymentTotal", null, true, null)
          )

          /**
           * Reads the seven fields in table order, building each nested object through its own
           * invoke.
           */
          operator fun invoke(reader: ResponseReader): Payment {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              val header = reader.readString(RESPONSE_FIELDS[1])
              val receiptNumber = reader.readString(RESPONSE_FIELDS[2])
              val laybyAccountNumber = reader.readString(RESPONSE_FIELDS[3])
              val additionalInformation = reader.readString(RESPONSE_FIELDS[4])
              val paymentLines = reader.readObject<PaymentLines>(RESPONSE_FIELDS[5]) { reader ->
                  PaymentLines.invoke(reader)
              }
              val paymentTotal = reader.readObject<PaymentTotal>(RESPONSE_FIELDS[6]) { reader ->
                  PaymentTotal.invoke(reader)
              }
              // Passes values by position in constructor order: __typename, header, receiptNumber,
              // laybyAccountNumber, additionalInformation, paymentLines, paymentTotal. A new
              // constructor parameter would need this list changed to match.
              return Payment(
                  __typename,
                  header,
                  receiptNumber,
                  laybyAccountNumber,
                  additionalInformation,
                  paymentLines,
                  paymentTotal
              )
          }

          fun Mapper(): ResponseFieldMapper<Payment> = ResponseFieldMapper { reader -> invoke(reader) }
      }
  }

  /**
   * paymentLine is a single optional object, not a list. Both the reader and the marshaller treat
   * it as one PaymentLine.
   */
  data class PaymentLines(
    val __typename: String = "PaymentLines",
    val paymentLine: PaymentLine?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], paymentLine?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("paymentLine", "paymentLine", null, true, null))

      operator fun invoke(reader: ResponseReader): PaymentLines {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readObject invokes PaymentLine only when an object is present, and null otherwise.
        val lines = reader.readObject<PaymentLine>(RESPONSE_FIELDS[1]) { PaymentLine(it) }

        return PaymentLines(
          __typename = __typename,
          paymentLine = lines
        )

      }

      fun Mapper(): ResponseFieldMapper<PaymentLines> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * One payment line. facility, paymentAmount and balanceOwing are all nullable strings, and no
   * amount is parsed into a number.
   */
  data class PaymentLine(
      val __typename: String = "PaymentLine",
      val facility: String?,
      val paymentAmount: String?,
      val balanceOwing: String?
  ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@PaymentLine.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@PaymentLine.facility)
          writer.writeString(RESPONSE_FIELDS[2], this@PaymentLine.paymentAmount)
          writer.writeString(RESPONSE_FIELDS[3], this@PaymentLine.balanceOwing)
      }

      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("facility", "facility", null, true, null),
              ResponseField.forString("paymentAmount", "paymentAmount", null, true, null),
              ResponseField.forString("balanceOwing", "balanceOwing", null, true, null)
          )

          /**
           * Reads the three optional strings, and passes them with __typename by position in
           * constructor order.
           */
          operator fun invoke(reader: ResponseReader): PaymentLine {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              val facility = reader.readString(RESPONSE_FIELDS[1])
              val paymentAmount = reader.readString(RESPONSE_FIELDS[2])
              val balanceOwing = reader.readString(RESPONSE_FIELDS[3])
              return PaymentLine(__typename, facility, paymentAmount, balanceOwing)
          }

          fun Mapper(): ResponseFieldMapper<PaymentLine> = ResponseFieldMapper { reader -> invoke(reader) }
      }
  }

  /**
   * Payment total as a description string and a total string, both nullable.
   */
  data class PaymentTotal(
    val __typename: String = "PaymentTotal",
    val description: String?,
    val total: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], description)
        writer.writeString(RESPONSE_FIELDS[2], total)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("description", "description", null, true, null), ResponseField.forString("total", "total", null, true, null))

      /**
       * Reads description and total as strings. A numeric-looking total such as "12.50" stays the
       * string "12.50".
       */
      operator fun invoke(reader: ResponseReader): PaymentTotal {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val description = reader.readString(RESPONSE_FIELDS[1])
        val total = reader.readString(RESPONSE_FIELDS[2])

        return PaymentTotal(
          __typename = __typename,
          description = description,
          total = total
        )

      }

      fun Mapper(): ResponseFieldMapper<PaymentTotal> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * The sale part of the docket: an optional charged-to-account string and header, plus nested
   * docket number, sale lines, sale total and tax objects.
   */
  data class Sale(
    val __typename: String = "Sale",
    val chargedToAccount: String?,
    val docketNumber: DocketNumber?,
    val header: String?,
    val saleLines: SaleLines?,
    val saleTotal: SaleTotal?,
    val tax: Tax?
  ) {
    /**
     * Writes the seven fields in table order. Each nested object is written through its own
     * marshaller, or as null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], chargedToAccount)
        writer.writeObject(RESPONSE_FIELDS[2], docketNumber?.marshaller())
        writer.writeString(RESPONSE_FIELDS[3], header)
        writer.writeObject(RESPONSE_FIELDS[4], saleLines?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[5], saleTotal?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[6], tax?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("chargedToAccount", "chargedToAccount", null, true, null), ResponseField.forObject("docketNumber", "docketNumber", null, true, null), ResponseField.forString("header", "header", null, true, null), ResponseField.forObject("saleLines", "saleLines", null, true, null), ResponseField.forObject("saleTotal", "saleTotal", null, true, null), ResponseField.forObject("tax", "tax", null, true, null))

      /**
       * Reads each field in table order. Every nested object is built only when the server sent a
       * non-null object for it.
       */
      operator fun invoke(reader: ResponseReader): Sale {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val chargedToAccount = reader.readString(RESPONSE_FIELDS[1])
        val docketNumber = reader.readObject<DocketNumber>(RESPONSE_FIELDS[2]) { DocketNumber(it) }
        val header = reader.readString(RESPONSE_FIELDS[3])
        val saleLines = reader.readObject<SaleLines>(RESPONSE_FIELDS[4]) { SaleLines(it) }
        val saleTotal = reader.readObject<SaleTotal>(RESPONSE_FIELDS[5]) { SaleTotal(it) }
        val tax = reader.readObject<Tax>(RESPONSE_FIELDS[6]) { Tax(it) }

        return Sale(
          __typename = __typename,
          chargedToAccount = chargedToAccount,
          docketNumber = docketNumber,
          header = header,
          saleLines = saleLines,
          saleTotal = saleTotal,
          tax = tax
        )

      }

      fun Mapper(): ResponseFieldMapper<Sale> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Wraps an optional DocketNumberLine.
   */
  data class DocketNumber(
    val __typename: String = "DocketNumber",
    val docketNumberLine: DocketNumberLine?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@DocketNumber.__typename)
          writer.writeObject(RESPONSE_FIELDS[1], this@DocketNumber.docketNumberLine?.marshaller())
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("docketNumberLine", "docketNumberLine", null, true, null))

      /**
       * Named arguments are evaluated in written order, so __typename is read before
       * docketNumberLine.
       */
      operator fun invoke(reader: ResponseReader): DocketNumber {
        return DocketNumber(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            docketNumberLine = reader.readObject<DocketNumberLine>(RESPONSE_FIELDS[1]) { reader ->
              DocketNumberLine(reader)
            }
        )}

      fun Mapper(): ResponseFieldMapper<DocketNumber> =
          ResponseFieldMapper { DocketNumber(it) }
    }
  }

  /**
   * A header string and a number string. The number is kept as text, not parsed.
   */
  data class DocketNumberLine(
    val __typename: String = "DocketNumberLine",
    val header: String?,
    val number: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@DocketNumberLine.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@DocketNumberLine.header)
          writer.writeString(RESPONSE_FIELDS[2], this@DocketNumberLine.number)
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("header", "header", null, true, null), ResponseField.forString("number", "number", null, true, null))

      /**
       * Both optional fields are read as strings. Only __typename throws when it is missing.
       */
      operator fun invoke(reader: ResponseReader): DocketNumberLine {
        return DocketNumberLine(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            header = reader.readString(RESPONSE_FIELDS[1]),
            number = reader.readString(RESPONSE_FIELDS[2])
        )}

      fun Mapper(): ResponseFieldMapper<DocketNumberLine> =
          ResponseFieldMapper { DocketNumberLine(it) }
    }
  }

  /**
   * Holds the sale's line items as a nullable list of nullable Line objects.
   */
  data class SaleLines(
    val __typename: String = "SaleLines",
    val line: List<Line?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The inner value shadows the outer list parameter. Each Line writes itself through its own
      // marshaller, and a null element is written as a null object.
      writer.writeList(RESPONSE_FIELDS[1], line) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("line", "line", null, true, null)
      )

      /**
       * Reads __typename and then the list of lines. A null list field gives a null line.
       */
      operator fun invoke(reader: ResponseReader): SaleLines {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readList's element type is inferred from the lambda. Each item is read as an object and
        // built by Line.invoke, and a null element stays null.
        val line = reader.readList(RESPONSE_FIELDS[1]) { it.readObject<Line>
            { reader ->
          Line.invoke(reader)
        } }
        return SaleLines(
          __typename = __typename,
          line = line
        )
      }

      fun Mapper(): ResponseFieldMapper<SaleLines> = ResponseFieldMapper {
        SaleLines.invoke(it)
      }
    }
  }

  /**
   * One sale line with seven nullable string fields. Quantity, taxPercent and value are text as
   * delivered, so "2" stays "2" and no arithmetic is done here.
   */
  data class Line(
    public val __typename: String = "Line",
    public val description: String?,
    public val item: String?,
    public val prefix: String?,
    public val quantity: String?,
    public val taxPercent: String?,
    public val taxIndicator: String?,
    public val value: String?
  ) {
    /**
     * Inside this lambda, the bare names refer to the Line instance's properties. value at index 7
     * is the property, not a lambda parameter.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], description)
      writer.writeString(RESPONSE_FIELDS[2], item)
      writer.writeString(RESPONSE_FIELDS[3], prefix)
      writer.writeString(RESPONSE_FIELDS[4], quantity)
      writer.writeString(RESPONSE_FIELDS[5], taxPercent)
      writer.writeString(RESPONSE_FIELDS[6], taxIndicator)
      writer.writeString(RESPONSE_FIELDS[7], value)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("description", "description", null, true, null),
          ResponseField.forString("item", "item", null, true, null),
          ResponseField.forString("prefix", "prefix", null, true, null),
          ResponseField.forString("quantity", "quantity", null, true, null),
          ResponseField.forString("taxPercent", "taxPercent", null, true, null),
          ResponseField.forString("taxIndicator", "taxIndicator", null, true, null),
          ResponseField.forString("value", "value", null, true, null)
        )

      /**
       * Reads the seven optional strings in table order, then builds the Line with named
       * arguments.
       */
      public operator fun invoke(reader: ResponseReader): Line = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val description = readString(RESPONSE_FIELDS[1])
        val item = readString(RESPONSE_FIELDS[2])
        val prefix = readString(RESPONSE_FIELDS[3])
        val quantity = readString(RESPONSE_FIELDS[4])
        val taxPercent = readString(RESPONSE_FIELDS[5])
        val taxIndicator = readString(RESPONSE_FIELDS[6])
        val value = readString(RESPONSE_FIELDS[7])
        Line(
          __typename = __typename,
          description = description,
          item = item,
          prefix = prefix,
          quantity = quantity,
          taxPercent = taxPercent,
          taxIndicator = taxIndicator,
          value = value
        )
      }

      public fun Mapper(): ResponseFieldMapper<Line> = ResponseFieldMapper {
        Line(it)
      }
    }
  }

  /**
   * The sale total, as a description plus total value and total quantity strings.
   */
  data class SaleTotal(
    val __typename: String = "SaleTotal",
    val description: String?,
    val totalValue: String?,
    val totalQuantity: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], description)
      writer.writeString(RESPONSE_FIELDS[2], totalValue)
      writer.writeString(RESPONSE_FIELDS[3], totalQuantity)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("totalValue", "totalValue", null, true, null),
        ResponseField.forString("totalQuantity", "totalQuantity", null, true, null)
      )

      /**
       * Reads the three optional strings after the required __typename.
       */
      operator fun invoke(reader: ResponseReader): SaleTotal {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val description = reader.readString(RESPONSE_FIELDS[1])
        val totalValue = reader.readString(RESPONSE_FIELDS[2])
        val totalQuantity = reader.readString(RESPONSE_FIELDS[3])
        return SaleTotal(
          __typename = __typename,
          description = description,
          totalValue = totalValue,
          totalQuantity = totalQuantity
        )
      }

      fun Mapper(): ResponseFieldMapper<SaleTotal> = ResponseFieldMapper {
        SaleTotal.invoke(it)
      }
    }
  }

  /**
   * Tax text as a nullable list of nullable strings.
   */
  data class Tax(
    val __typename: String = "Tax",
    val taxLine: List<String?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes each tax line as a string item. When taxLine is null, the callback's ?.forEach
      // writes nothing for it.
      writer.writeList(RESPONSE_FIELDS[1], taxLine) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("taxLine", "taxLine", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Tax {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The list itself may be null, and a null element inside it is kept as null in its
        // position.
        val taxLine = reader.readList<String>(RESPONSE_FIELDS[1]) { it.readString() }
        return Tax(
          __typename = __typename,
          taxLine = taxLine
        )
      }

      fun Mapper(): ResponseFieldMapper<Tax> = ResponseFieldMapper {
        Tax.invoke(it)
      }
    }
  }

  /**
   * Tender section: an optional header plus an optional TenderLines object.
   */
  data class Tender(
    val __typename: String = "Tender",
    val header: String?,
    val tenderLines: TenderLines?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], header)
      writer.writeObject(RESPONSE_FIELDS[2], tenderLines?.marshaller())
    }

    companion object {
      /**
       * Refers to the invoke below. Being a function, it resolves fine even though it is declared
       * first.
       */
      fun Mapper(): ResponseFieldMapper<Tender> = ResponseFieldMapper.invoke { reader -> invoke(reader) }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("header", "header", null, true, null),
        ResponseField.forObject("tenderLines", "tenderLines", null, true, null)
      )

      /**
       * Positional construction in constructor order: __typename with !!, then header, then
       * tenderLines, which is built only when an object is present.
       */
      operator fun invoke(reader: ResponseReader): Tender = Tender(reader.readString(RESPONSE_FIELDS[0]) !!,
          reader.readString(RESPONSE_FIELDS[1]), reader.readObject<TenderLines>(RESPONSE_FIELDS[2]) { reader
          -> TenderLines(reader) })
    }
  }

  /**
   * Holds the tender breakdown as a nullable list of nullable TenderLine objects.
   */
  data class TenderLines(
    val __typename: String = "TenderLines",
    val tenderLine: List<TenderLine?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The list callback receives the whole list, so each item is written in turn.
      writer.writeList(RESPONSE_FIELDS[1], tenderLine) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<TenderLines> = ResponseFieldMapper.invoke { reader -> invoke(reader) }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("tenderLine", "tenderLine", null, true, null)
      )

      /**
       * Each list item is read as an object through TenderLine.invoke, so a null item stays null
       * at its position.
       */
      operator fun invoke(reader: ResponseReader): TenderLines = TenderLines(reader.readString(RESPONSE_FIELDS[0]) !!,
          reader.readList<TenderLine>(RESPONSE_FIELDS[1]) { listItem -> listItem.readObject<TenderLine> {
          reader -> TenderLine(reader) } })
    }
  }

  /**
   * One tender entry, with type and amount both kept as nullable strings.
   */
  data class TenderLine(
    val __typename: String = "TenderLine",
    val tenderType: String?,
    val tenderAmount: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], tenderType)
      writer.writeString(RESPONSE_FIELDS[2], tenderAmount)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<TenderLine> = ResponseFieldMapper.invoke { reader -> invoke(reader) }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("tenderType", "tenderType", null, true, null),
        ResponseField.forString("tenderAmount", "tenderAmount", null, true, null)
      )

      /**
       * Positional arguments in constructor order: __typename, tenderType, tenderAmount.
       */
      operator fun invoke(reader: ResponseReader): TenderLine = TenderLine(reader.readString(RESPONSE_FIELDS[0]) !!,
          reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]))
    }
  }

  /**
   * The amount due, as a description and a totalValue string.
   */
  data class TotalDue(
    val __typename: String = "TotalDue",
    val description: String?,
    val totalValue: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], description)
      writer.writeString(RESPONSE_FIELDS[2], totalValue)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<TotalDue> = ResponseFieldMapper.invoke { reader -> invoke(reader) }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("totalValue", "totalValue", null, true, null)
      )

      /**
       * Positional arguments in constructor order: __typename, description, totalValue. Only
       * __typename can throw.
       */
      operator fun invoke(reader: ResponseReader): TotalDue = TotalDue(reader.readString(RESPONSE_FIELDS[0]) !!,
          reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]))
    }
  }

  /**
   * Holds the three operation constants. They are shared by every instance and created once when
   * the class is first used.
   */
  companion object {
    /**
     * A fixed literal. Editing QUERY_DOCUMENT does not change it, because nothing here derives it
     * from the document.
     */
    const val OPERATION_ID: String =
        "84e014d86945be3d3d059784ae6f69616315a66c9b0c9337335eb74cab3be34b"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, where a bare $ would start a Kotlin
     * template. trimMargin removes everything up to each | and minify then compacts the
     * whitespace. The variable names declared here must match the keys in valueMap(). Each
     * selected field name must also match a RESPONSE_FIELDS response name in the nested classes.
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
     * Its name() has to equal the operation name written after query in QUERY_DOCUMENT,
     * GetInStoreReceipts, so both name the same operation.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetInStoreReceipts"
    }
  }
}
