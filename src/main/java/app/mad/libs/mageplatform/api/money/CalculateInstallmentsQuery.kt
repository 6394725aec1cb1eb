/*
 * Builds an Apollo GraphQL query that asks for the installment options of one product and turns
 * the JSON reply into nested Kotlin data classes. The outer class holds the productId variable,
 * the minified query text and the operation name, and composeRequestBody serializes them into a
 * request. Every parse overload ends in SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data. Data reads CalculateInstallments, which reads a list of Term,
 * and each Term reads one MonthlyInstallment, so the reading order follows the nesting of the
 * query document. Each nested class also has a marshaller that writes its fields back out in the
 * order of its RESPONSE_FIELDS array.
 */
package app.mad.libs.mageplatform.api.money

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

/**
 * Because this is a data class, equals and hashCode use only productId, so two queries for the
 * same product compare equal; the variables property in the body is not part of that comparison.
 */
data class CalculateInstallmentsQuery(val productId: Int) : Query<CalculateInstallmentsQuery.Data, CalculateInstallmentsQuery.Data, Operation.Variables> {
  
  override fun queryDocument() = QUERY_DOCUMENT
  
  override fun variables(): Operation.Variables = variables
  
  override fun name(): OperationName = OPERATION_NAME
  
  /**
   * The parser calls this mapper for the top-level data object, and it hands the reader to
   * Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      Data(it)
    }
  
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  
  /**
   * The ByteString is copied into a new okio Buffer so that this overload can reuse the
   * BufferedSource path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)
  
  /**
   * Both single-argument parse overloads fall back to ScalarTypeAdapters.DEFAULT, so no custom
   * scalar adapters take part.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)
  
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)
  
  /**
   * The arguments false and true match autoPersistQueries and withQueryDocument in the
   * three-argument overload: the request carries the full query text and no persisted-query flag.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false,
      true, ScalarTypeAdapters.DEFAULT)
  
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)
  
  override fun operationId(): String = OPERATION_ID
  
  /**
   * The wrapped data type and the raw data type are both Data, so the value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data
  
  /**
   * calculateInstallments is nullable because its ResponseField is declared with the optional flag
   * set to true.
   */
  data class Data(
    val calculateInstallments: CalculateInstallments?,
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // When calculateInstallments is null, a null marshaller is passed and the field is written
      // as null.
      it.writeObject(RESPONSE_FIELDS[0], calculateInstallments?.marshaller())
    }
    
    companion object {
      /**
       * The argument map tells Apollo to take the productId argument from the operation variable
       * of that name rather than from a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("calculateInstallments", "calculateInstallments", mapOf("productId"
            to mapOf(
          "kind" to "Variable",
          "variableName" to "productId"
        )), true, null)
      )
      
      /**
       * Apollo's readObject returns null for a null field without calling the lambda, which leaves
       * calculateInstallments null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          calculateInstallments = reader.readObject(RESPONSE_FIELDS[0]) { 
              reader ->
            CalculateInstallments(reader)
          }
          ,
        )
      }
      
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
          invoke(it)
        }
    }
  }
  
  /**
   * The terms list itself is required, but each element in it may be null.
   */
  data class CalculateInstallments(
    val __typename: String = "InstallmentCalculationResult",
    val interest: Double,
    val defaultInstallmentTerm: Int,
    val terms: List<Term?>,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeDouble(RESPONSE_FIELDS[1], interest)
      it.writeInt(RESPONSE_FIELDS[2], defaultInstallmentTerm)
      // A null element produces a null marshaller, so it is written into the list as a null
      // object.
      it.writeList(RESPONSE_FIELDS[3], terms) { value, listItemWriter ->
        value?.forEach {
          listItemWriter.writeObject(it?.marshaller())
        }
      }
    }
    
    companion object {
      /**
       * The marshaller and invoke use these fields by index, so positions 0 to 3 must stay in step
       * with both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("interest", "interest", null, false, null),
        ResponseField.forInt("defaultInstallmentTerm", "defaultInstallmentTerm", null, false, null),
        ResponseField.forList("terms", "terms", null, false, null)
      )
      
      /**
       * Each !! throws a NullPointerException when the reply omits a required field, so a
       * malformed reply fails to parse instead of filling in defaults. The constructor default for
       * __typename never applies here, because the value read from the reply is always passed.
       */
      operator fun invoke(reader: ResponseReader): CalculateInstallments {
        return CalculateInstallments(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          interest = reader.readDouble(RESPONSE_FIELDS[1])!!,
          defaultInstallmentTerm = reader.readInt(RESPONSE_FIELDS[2])!!,
          terms = reader.readList(RESPONSE_FIELDS[3]) { reader ->
            reader.readObject { reader ->
              Term(reader)
            }
          }!!
          ,
        )
      }
      
      fun Mapper(): ResponseFieldMapper<CalculateInstallments> = ResponseFieldMapper {
          invoke(it)
        }
    }
  }
  
  data class Term(
    val __typename: String = "InstallmentTerm",
    val totalInstallments: Int,
    val monthlyInstallment: MonthlyInstallment,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], totalInstallments)
      it.writeObject(RESPONSE_FIELDS[2], monthlyInstallment.marshaller())
    }
    
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("totalInstallments", "totalInstallments", null, false, null),
        ResponseField.forObject("monthlyInstallment", "monthlyInstallment", null, false, null)
      )
      
      /**
       * monthlyInstallment is required, so the !! after readObject rejects a reply in which it is
       * null.
       */
      operator fun invoke(reader: ResponseReader): Term {
        return Term(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          totalInstallments = reader.readInt(RESPONSE_FIELDS[1])!!,
          monthlyInstallment = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
            MonthlyInstallment(reader)
          }!!,
        )
      }
      
      fun Mapper(): ResponseFieldMapper<Term> = ResponseFieldMapper {
          invoke(it)
        }
    }
  }
  
  data class MonthlyInstallment(
    val __typename: String = "MonthlyInstallment",
    val currency: String,
    val value: Double,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // Currency is written as a separate string next to the numeric value, in the same order that
      // invoke reads them.
      it.writeString(RESPONSE_FIELDS[1], currency)
      it.writeDouble(RESPONSE_FIELDS[2], value)
    }
    
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("currency", "currency", null, false, null),
        ResponseField.forDouble("value", "value", null, false, null)
      )
      
      operator fun invoke(reader: ResponseReader): MonthlyInstallment {
        return MonthlyInstallment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          currency = reader.readString(RESPONSE_FIELDS[1])!!,
          value = reader.readDouble(RESPONSE_FIELDS[2])!!,
        )
      }
      
      fun Mapper(): ResponseFieldMapper<MonthlyInstallment> = ResponseFieldMapper {
          invoke(it)
        }
    }
  }
  
  companion object {
    /**
     * This is the fixed identifier that operationId() returns for this operation.
     */
    const val OPERATION_ID: String =
        "cee3ad5822bc768739b4346a1950ce8813b70639de975ca78cee3615ccbd8fbc"
    
    /**
     * ${'$'} puts a literal dollar sign in the text so that Kotlin does not treat it as
     * interpolation, trimMargin removes the leading pipe margins, and minify then compacts the
     * text before it is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify( """
    |query CalculateInstallments(${'$'}productId: Int!) {
    |  calculateInstallments(productId: ${'$'}productId) {
    |    __typename
    |    interest
    |    defaultInstallmentTerm
    |    terms {
    |      __typename
    |      totalInstallments
    |      monthlyInstallment {
    |        __typename
    |        currency
    |        value
    |      }
    |    }
    |  }
    |}
    """.trimMargin()
    )
    
    /**
     * The name returned here must match the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CalculateInstallments"
    }
  }
  
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Each call builds a new map with the single key productId; for example, productId 42 gives
    // {"productId": 42}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["productId"] = productId
      return result
    }
    
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      // The value is written as an Int to match the Int! type declared for the variable in the
      // query document.
      it.writeInt("productId", productId)
    }
  }
}
