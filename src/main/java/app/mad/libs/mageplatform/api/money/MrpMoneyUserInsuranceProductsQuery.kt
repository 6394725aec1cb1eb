/*
 * Holds the MrpMoneyUserInsuranceProducts GraphQL query for the Apollo client: the query text, the
 * request bodies built from it, and the typed objects a response is read into. A response goes
 * from parse through SimpleOperationResponseParser to responseFieldMapper, which builds Data. Data
 * builds each CreditAccountProduct, and each product reads its MrpMoneyInsuranceProductsFragment
 * from the same reader. The marshaller methods walk the same tree in reverse to write the objects
 * back out. The query has no variables, so every instance sends an identical request.
 */
package app.mad.libs.mageplatform.api.money

import app.mad.libs.mageplatform.api.fragment.MrpMoneyInsuranceProductsFragment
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

class MrpMoneyUserInsuranceProductsQuery : Query<MrpMoneyUserInsuranceProductsQuery.Data, MrpMoneyUserInsuranceProductsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped result type, so the parsed value, null included, is
   * returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * No variables are declared, so the shared empty set is returned and the request carries none.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this mapper with a reader on the response's data object, and every nested
   * object is read from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Every other parse overload ends here. It passes this operation so that the parser can reach
   * responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a fresh okio Buffer so that the BufferedSource overload can read
   * them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload always sends the full query text and never asks for automatic persisted queries.
   * Only the three-argument overload lets a caller change either choice.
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
   * creditAccountProducts is null when the server sends null, and single items may also be null,
   * so callers must handle both levels.
   */
  data class Data(
    val creditAccountProducts: List<CreditAccountProduct?>?
  ) : Operation.Data {
    // A null item is written as a null object because value?.marshaller() yields null. For
    // example, [null, p] writes null and then p's fields.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@Data.creditAccountProducts) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("creditAccountProducts", "creditAccountProducts", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // Each element is read as an object and passed to CreditAccountProduct, with a reader
        // scoped to that one element.
        val creditAccountProducts = readList<CreditAccountProduct>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<CreditAccountProduct> { reader ->
            CreditAccountProduct(reader)
          }
        }
        Data(
          creditAccountProducts = creditAccountProducts
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
      }
    }
  }

  /**
   * The default __typename applies only to hand-built instances, because the reader path always
   * passes the server's value.
   */
  data class CreditAccountProduct(
    val __typename: String = "CreditAccountProduct",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CreditAccountProduct.__typename)
      // The fragment's fields go to the same writer, not under a nested key, so they sit beside
      // __typename in one JSON object.
      this@CreditAccountProduct.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): CreditAccountProduct = reader.run {
        // __typename is non-null in the schema, so a missing value throws NullPointerException
        // here.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader because the fragment's fields live on the same
        // JSON object as __typename.
        val fragments = Fragments(reader)
        CreditAccountProduct(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<CreditAccountProduct> = ResponseFieldMapper.invoke { reader ->
        CreditAccountProduct(reader)
      }
    }

    data class Fragments(
      val mrpMoneyInsuranceProductsFragment: MrpMoneyInsuranceProductsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.mrpMoneyInsuranceProductsFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! makes a product whose fragment cannot be read fail the whole parse, instead of
          // producing a partial object.
          val mrpMoneyInsuranceProductsFragment = readFragment<MrpMoneyInsuranceProductsFragment>(RESPONSE_FIELDS[0]) { reader ->
            MrpMoneyInsuranceProductsFragment(reader)
          }!!
          Fragments(
            mrpMoneyInsuranceProductsFragment = mrpMoneyInsuranceProductsFragment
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
    const val OPERATION_ID: String =
        "de235d06b43cc19452a60b4438ecd0197e28a83a161a691e339e08493e047c55"

    /**
     * trimMargin strips the leading '|' markers, and minify then compacts the whitespace. The
     * fragment definition is sent in the same document because the query spreads it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query MrpMoneyUserInsuranceProducts {
      |  creditAccountProducts {
      |    __typename
      |    ...MrpMoneyInsuranceProductsFragment
      |  }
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

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MrpMoneyUserInsuranceProducts"
    }
  }
}
