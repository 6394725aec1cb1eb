/*
 * Describes a GraphQL query, CreditAccountProducts, that takes no variables and asks for a list of
 * credit account products, each with group and type codes and descriptions, a join date and an
 * optional closed date. The outer class gives Apollo the query's text, name and id, builds request
 * bodies through OperationRequestBodyComposer, and parses responses through
 * SimpleOperationResponseParser. Parsing goes down through Data's reader factory into
 * CreditAccountProduct's factory, and each reads its fields by index from its own RESPONSE_FIELDS
 * array. The marshallers walk the same arrays in the same order to write the objects back out.
 */
package app.mad.libs.mageplatform.api.money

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

/**
 * The parsed data type and the wrapped result type are the same class, so wrapData passes the
 * parsed value through unchanged.
 */
public class CreditAccountProductsQuery : Query<CreditAccountProductsQuery.Data, CreditAccountProductsQuery.Data,
        Operation.Variables> {
  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun wrapData(`data`: Data?): Data? = data

  public override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  public override fun name(): OperationName = OPERATION_NAME

  /**
   * Apollo calls this mapper with a reader placed at the response's data object, and it hands that
   * reader to Data's invoke operator.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { responseReader -> Data(responseReader) }

  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so that byte input and stream input take the same parse
   * path.
   */
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  public override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  public override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text and no persisted-query hash. The three-argument overload below lets
   * callers choose both flags.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  public override fun composeRequestBody(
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
   * One product in the response. Every field except closedDate is required, so a null in any other
   * field fails when it is read.
   */
  public data class CreditAccountProduct(
    public val __typename: String = "CreditAccountProduct",
    public val fsGroupCode: String,
    public val fsGroupDesc: String,
    public val fsTypeCode: String,
    public val fsTypeDesc: String,
    public val joinDate: String,
    public val closedDate: String?,
  ) {
    // Writes the fields in RESPONSE_FIELDS order. closedDate may be written as null because its
    // field is marked optional.
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], fsGroupCode)
      writer.writeString(RESPONSE_FIELDS[2], fsGroupDesc)
      writer.writeString(RESPONSE_FIELDS[3], fsTypeCode)
      writer.writeString(RESPONSE_FIELDS[4], fsTypeDesc)
      writer.writeString(RESPONSE_FIELDS[5], joinDate)
      writer.writeString(RESPONSE_FIELDS[6], closedDate)
    }

    public companion object {
      /**
       * marshaller and invoke both use the index of each entry, so adding or reordering fields
       * means updating both of them. The fourth forString argument marks whether the field may be
       * null, and only closedDate is marked that way.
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

      public operator fun invoke(reader: ResponseReader): CreditAccountProduct {
        // The !! turns a missing or null required field into a NullPointerException. A response
        // without joinDate, for example, stops the whole parse instead of producing a partial
        // product.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fsGroupCode = reader.readString(RESPONSE_FIELDS[1])!!
        val fsGroupDesc = reader.readString(RESPONSE_FIELDS[2])!!
        val fsTypeCode = reader.readString(RESPONSE_FIELDS[3])!!
        val fsTypeDesc = reader.readString(RESPONSE_FIELDS[4])!!
        val joinDate = reader.readString(RESPONSE_FIELDS[5])!!
        // There is no !! here, so a product with no closedDate gets null.
        val closedDate = reader.readString(RESPONSE_FIELDS[6])
        return CreditAccountProduct(
          __typename = __typename,
          fsGroupCode = fsGroupCode,
          fsGroupDesc = fsGroupDesc,
          fsTypeCode = fsTypeCode,
          fsTypeDesc = fsTypeDesc,
          joinDate = joinDate,
          closedDate = closedDate
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper for places where Apollo needs this type's reader in
       * that form.
       */
      public fun Mapper(): ResponseFieldMapper<CreditAccountProduct> =
          ResponseFieldMapper.invoke { responseReader -> invoke(responseReader) }
    }
  }

  /**
   * Query response
   */
  public data class Data(
    public val creditAccountProducts: List<CreditAccountProduct?>?,
  ) : Operation.Data {
    /**
     * Both the list and its items may be null. A null list skips the item loop, and a null item
     * writes a null object, so [null, product] round-trips as two entries.
     */
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], creditAccountProducts) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("creditAccountProducts", "creditAccountProducts", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): Data {
        // Reads each list element as an object through CreditAccountProduct's invoke. The list
        // itself stays nullable because its field is marked optional.
        val creditAccountProducts = reader.readList<CreditAccountProduct>(RESPONSE_FIELDS[0]) {
            listItemReader ->
          listItemReader.readObject<CreditAccountProduct> { reader -> CreditAccountProduct(reader)
              }
        }

        return Data(
          creditAccountProducts = creditAccountProducts
        )
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
          invoke(responseReader)
        }
    }
  }

  public companion object {
    /**
     * operationId returns this value. The request composer can send it alongside the query text or
     * instead of it, depending on the flags passed to composeRequestBody.
     */
    public const val OPERATION_ID: String =
        "c3fbfc1c9d317daffec49e2304246e5cac9f2ef9fa5f68185eebcf304a232843"

    /**
     * The text is minified once, when the companion loads. The selection set must stay in step
     * with both RESPONSE_FIELDS arrays, since the readers only ask for the fields listed there.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query CreditAccountProducts {\n"
          + "  creditAccountProducts {\n"
          + "    __typename\n"
          + "    fsGroupCode\n"
          + "    fsGroupDesc\n"
          + "    fsTypeCode\n"
          + "    fsTypeDesc\n"
          + "    joinDate\n"
          + "    closedDate\n"
          + "  }\n"
          + "}"
        )

    /**
     * name() reports this operation name, and it matches the name given in the query text.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "CreditAccountProducts"
    }
  }
}
