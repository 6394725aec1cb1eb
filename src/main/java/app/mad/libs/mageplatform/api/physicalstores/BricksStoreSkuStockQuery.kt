/*
 * Builds a GraphQL query for the stock of one SKU at stores near a given latitude and longitude,
 * with an optional minimum quantity. The constructor values become the query variables, and
 * composeRequestBody sends them along with the minified QUERY_DOCUMENT. A response is parsed by
 * passing a reader to Data.invoke, which reads the nullable list of BricksStoreSkuStock objects by
 * index from each RESPONSE_FIELDS array. Each marshaller writes the same fields back in that same
 * index order, so an array and the code that uses it must be changed together.
 */
package app.mad.libs.mageplatform.api.physicalstores

import com.apollographql.apollo.api.Input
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class BricksStoreSkuStockQuery(
    val sku: String,
    val latitude: String,
    val longitude: String,
    val minimumQuantity: Input<Int> = Input.absent()
) : Query<BricksStoreSkuStockQuery.Data, BricksStoreSkuStockQuery.Data, Operation.Variables> {
  
  /**
   * Built from the constructor properties, so it always matches them. On the JVM the backing field
   * is transient, so Java serialization skips it.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
          put("sku", sku)
          put("latitude", latitude)
          put("longitude", longitude)
          // An absent Input leaves the key out, so the server sees the variable as not given. A
          // defined Input that holds null still puts the key, with a null value.
          if (minimumQuantity.defined) {
            put("minimumQuantity", minimumQuantity.value)
          }
        }

    // This mirrors valueMap and keeps the same rule for minimumQuantity, so the map view and the
    // written JSON agree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
          writer.writeString("sku", sku)
          writer.writeString("latitude", latitude)
          writer.writeString("longitude", longitude)
          if (minimumQuantity.defined) {
            writer.writeInt("minimumQuantity", minimumQuantity.value)
          }
        }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every response is read through Data.invoke, the same path that Data.Mapper uses.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
      return@invoke Data.invoke(responseReader)
    }

  /**
   * The other parse overloads all end here. A ByteString is wrapped in an okio Buffer, and the
   * one-argument forms pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query document and never asks for automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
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
   * Only this overload lets the caller drop the document or turn on persisted queries, where the
   * server would go by operationId.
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

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val bricksStoreSkuStock: List<BricksStoreSkuStock?>?
  ) : Operation.Data {
    /**
     * Null list items are still written, as writeObject(null), so the list keeps its length and
     * positions.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeList(RESPONSE_FIELDS[0], bricksStoreSkuStock) { value, listItemWriter ->
            value?.forEach { value ->
                  listItemWriter.writeObject(value?.marshaller())
                }
          }
        }

    companion object {
      /**
       * Each request argument refers to a variable by name, and is filled from the keys that
       * valueMap puts. The true marks the list itself as nullable.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forList("bricksStoreSkuStock", "bricksStoreSkuStock",
            mapOf(
              "request" to mapOf(
                "sku" to mapOf("kind" to "Variable", "variableName" to "sku"), 
                "latitude" to mapOf("kind" to "Variable", "variableName" to "latitude"), 
                "longitude" to mapOf("kind" to "Variable", "variableName" to "longitude"), 
                "minimumQuantity" to mapOf("kind" to "Variable", "variableName" to "minimumQuantity")
              )
            ), true, null)
      )

      /**
       * A null list stays null. Each item is read as an object through BricksStoreSkuStock.invoke.
       */
      fun invoke(reader: ResponseReader): Data {
        val bricksStoreSkuStock = reader.readList(RESPONSE_FIELDS[0]) { reader ->
              reader.readObject { reader ->
                    BricksStoreSkuStock.invoke(reader)
                  }
            }
        return Data(
          bricksStoreSkuStock = bricksStoreSkuStock
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
            return@invoke invoke(responseReader)
          }
    }
  }

  /**
   * __typename defaults to "StoreStock" for objects built in code, but when parsing, invoke always
   * takes the value from the response. Distance and coordinates are kept as strings, just as the
   * server sends them.
   */
  data class BricksStoreSkuStock(
    val __typename: String = "StoreStock",
    val storeLocationId: String,
    val storeDescription: String?,
    val quantity: Int,
    val distance: String,
    val gpsLatitude: String,
    val gpsLongitude: String
  ) {
    /**
     * Each index here must match the same field in RESPONSE_FIELDS below. For example, index 3 is
     * quantity, which is written as an Int.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], storeLocationId)
          writer.writeString(RESPONSE_FIELDS[2], storeDescription)
          writer.writeInt(RESPONSE_FIELDS[3], quantity)
          writer.writeString(RESPONSE_FIELDS[4], distance)
          writer.writeString(RESPONSE_FIELDS[5], gpsLatitude)
          writer.writeString(RESPONSE_FIELDS[6], gpsLongitude)
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("storeLocationId", "storeLocationId", null, false, null),
        ResponseField.forString("storeDescription", "storeDescription", null, true, null),
        ResponseField.forInt("quantity", "quantity", null, false, null),
        ResponseField.forString("distance", "distance", null, false, null),
        ResponseField.forString("gpsLatitude", "gpsLatitude", null, false, null),
        ResponseField.forString("gpsLongitude", "gpsLongitude", null, false, null)
      )

      fun invoke(reader: ResponseReader): BricksStoreSkuStock {
        // Every field except storeDescription is non-null in the schema, so a missing value throws
        // NullPointerException at its !! and the whole parse fails.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val storeLocationId = reader.readString(RESPONSE_FIELDS[1])!!
        // This is the only nullable field, so a store with no description gives null instead of
        // failing.
        val storeDescription = reader.readString(RESPONSE_FIELDS[2])
        val quantity = reader.readInt(RESPONSE_FIELDS[3])!!
        val distance = reader.readString(RESPONSE_FIELDS[4])!!
        val gpsLatitude = reader.readString(RESPONSE_FIELDS[5])!!
        val gpsLongitude = reader.readString(RESPONSE_FIELDS[6])!!
        return BricksStoreSkuStock(
          __typename = __typename,
          storeLocationId = storeLocationId,
          storeDescription = storeDescription,
          quantity = quantity,
          distance = distance,
          gpsLatitude = gpsLatitude,
          gpsLongitude = gpsLongitude
        )
      }

      fun Mapper(): ResponseFieldMapper<BricksStoreSkuStock> = ResponseFieldMapper.invoke { responseReader ->
            return@invoke invoke(responseReader)
          }
    }
  }

  companion object {
    const val OPERATION_ID = "03b0114fbe5941e3ce77ea55e90caf0e22a25ccb40e4ae41ba16e84b850f6a1e"

    /**
     * Minified once, when the companion object is loaded. ${'$'} puts a literal $ into the raw
     * string, and trimMargin strips the leading | margins.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query BricksStoreSkuStock(${'$'}sku: String!, ${'$'}latitude : String!, ${'$'}longitude: String!, ${'$'}minimumQuantity: Int) {
          |  bricksStoreSkuStock(request: {sku: ${'$'}sku, latitude: ${'$'}latitude, longitude: ${'$'}longitude, minimumQuantity: ${'$'}minimumQuantity}) {
          |    __typename
          |    storeLocationId
          |    storeDescription
          |    quantity
          |    distance
          |    gpsLatitude
          |    gpsLongitude
          |  }
          |}
          """.trimMargin()
        )

    /**
     * This must stay the same as the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "BricksStoreSkuStock"
    }
  }
}
