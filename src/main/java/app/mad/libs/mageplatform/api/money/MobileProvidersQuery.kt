/*
 * Defines the MobileProviders GraphQL query, which takes no variables and returns a list of
 * MobileProvider objects. Each provider has an airtime block (status, service type, fixed amounts,
 * and a minimum and maximum amount) and a mobile_data block listing data options. parse and
 * responseFieldMapper lead into Data.invoke, which gives every nested object its own
 * ResponseReader, down through MobileProvider, Airtime and Mobile_data to the three Money-shaped
 * types and Data_option. Each type reads and writes its fields in the order of its private
 * RESPONSE_FIELDS array. Non-null schema fields are forced with !!, so a reply missing any of them
 * fails the whole parse with a NullPointerException.
 */
package app.mad.libs.mageplatform.api.money

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import app.mad.libs.mageplatform.api.type.MobileProviderServiceType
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

/**
 * The query holds no fields, so every instance sends the same document with
 * Operation.EMPTY_VARIABLES and produces an identical request body.
 */
class MobileProvidersQuery : Query<MobileProvidersQuery.Data, MobileProvidersQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The parsed type and the wrapped type are both Data, so the argument is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The Apollo runtime builds Data from the reply through this mapper, which hands the reader to
   * Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Reads the full response envelope from the source, using this query's mapper for the data part
   * and the given adapters for custom scalars. Read failures surface as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that this path reuses the BufferedSource parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters; the ByteString
   * overload below does the same.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the next always include the query text and disable automatic persisted
   * queries, so the server receives QUERY_DOCUMENT itself.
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
   * Lets the caller choose both flags; the two shorter overloads fix them at false and true.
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
   * mobileProviders is nullable and may contain null entries. A reply of null gives
   * Data(mobileProviders = null), while [] gives an empty list, so callers must tell the two
   * apart.
   */
  data class Data(
    val mobileProviders: List<MobileProvider?>?
  ) : Operation.Data {
    // A null list is written as null. Null entries are written as null objects in place, so the
    // written list has the same length as the one read.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@Data.mobileProviders) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("mobileProviders", "mobileProviders", null, true, null)
          )

      /**
       * Each list element is read as an object through its own reader and built by
       * MobileProvider.invoke. Null elements stay null, and the element order from the reply is
       * kept.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val mobileProviders = readList<MobileProvider>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<MobileProvider> { reader ->
            MobileProvider(reader)
          }
        }
        Data(
          mobileProviders = mobileProviders
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
      }
    }
  }

  /**
   * A Money amount taken from the fixed_values list. currency and value are both optional, so an
   * entry may carry an amount with no currency, or neither.
   */
  data class Fixed_value(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    /**
     * currency is written as its rawValue string, the same string form that invoke reads it from.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Fixed_value.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Fixed_value.currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], this@Fixed_value.value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("currency", "currency", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Fixed_value = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The enum arrives as a plain string. It is converted with CurrencyEnum.safeValueOf only
        // when present, so a null currency stays null without that call.
        val currency = readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        // A null value stays null rather than becoming 0.0, so callers can tell a missing amount
        // from a zero amount.
        val value = readDouble(RESPONSE_FIELDS[2])
        Fixed_value(
          __typename = __typename,
          currency = currency,
          value = value
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Fixed_value> = ResponseFieldMapper.invoke { reader ->
        Fixed_value(reader)
      }
    }
  }

  /**
   * Has the same shape, parsing and writing as Fixed_value. It is a separate type because it is
   * read from the single minimum_value object rather than from a list.
   */
  data class Minimum_value(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Minimum_value.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Minimum_value.currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], this@Minimum_value.value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("currency", "currency", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
          )

      /**
       * Reads the fields in RESPONSE_FIELDS order. Only __typename is forced non-null; currency
       * and value may both come back null.
       */
      operator fun invoke(reader: ResponseReader): Minimum_value = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val currency = readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val value = readDouble(RESPONSE_FIELDS[2])
        Minimum_value(
          __typename = __typename,
          currency = currency,
          value = value
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Minimum_value> = ResponseFieldMapper.invoke { reader ->
        Minimum_value(reader)
      }
    }
  }

  /**
   * Has the same shape and handling as Minimum_value and is read from the maximum_value object. No
   * check ensures that its value is at least the minimum's.
   */
  data class Maximum_value(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Maximum_value.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Maximum_value.currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], this@Maximum_value.value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("currency", "currency", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
          )

      /**
       * Reads the fields in the same way as Minimum_value.invoke: __typename is required, and
       * currency and value stay null when absent.
       */
      operator fun invoke(reader: ResponseReader): Maximum_value = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val currency = readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val value = readDouble(RESPONSE_FIELDS[2])
        Maximum_value(
          __typename = __typename,
          currency = currency,
          value = value
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Maximum_value> = ResponseFieldMapper.invoke { reader ->
        Maximum_value(reader)
      }
    }
  }

  /**
   * The airtime block of a provider. status, service_type, minimum_value and maximum_value are
   * required, while fixed_values may be null or contain null entries.
   */
  data class Airtime(
    val __typename: String = "MobileProviderAirtime",
    val status: Boolean,
    val service_type: MobileProviderServiceType,
    val fixed_values: List<Fixed_value?>?,
    val minimum_value: Minimum_value,
    val maximum_value: Maximum_value
  ) {
    /**
     * Fields are written in the order of RESPONSE_FIELDS indexes 0 to 5. service_type goes out as
     * its rawValue string, and the two bound objects go out through their own marshallers.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Airtime.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@Airtime.status)
      writer.writeString(RESPONSE_FIELDS[2], this@Airtime.service_type.rawValue)
      writer.writeList(RESPONSE_FIELDS[3], this@Airtime.fixed_values) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[4], this@Airtime.minimum_value.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], this@Airtime.maximum_value.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("status", "status", null, false, null),
          ResponseField.forEnum("service_type", "service_type", null, false, null),
          ResponseField.forList("fixed_values", "fixed_values", null, true, null),
          ResponseField.forObject("minimum_value", "minimum_value", null, false, null),
          ResponseField.forObject("maximum_value", "maximum_value", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Airtime = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The !! makes a null status fail the parse instead of defaulting to false.
        val status = readBoolean(RESPONSE_FIELDS[1])!!
        // The raw string is forced non-null before conversion, so a null service_type fails here
        // with a NullPointerException rather than being passed to safeValueOf.
        val service_type = MobileProviderServiceType.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        // Each fixed value is read as its own object. A null list stays null, and null items stay
        // in the list as null.
        val fixed_values = readList<Fixed_value>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Fixed_value> { reader ->
            Fixed_value(reader)
          }
        }
        // Both bounds are required objects, so a null in either one fails the parse with a
        // NullPointerException.
        val minimum_value = readObject<Minimum_value>(RESPONSE_FIELDS[4]) { reader ->
          Minimum_value(reader)
        }!!
        val maximum_value = readObject<Maximum_value>(RESPONSE_FIELDS[5]) { reader ->
          Maximum_value(reader)
        }!!
        Airtime(
          __typename = __typename,
          status = status,
          service_type = service_type,
          fixed_values = fixed_values,
          minimum_value = minimum_value,
          maximum_value = maximum_value
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Airtime> = ResponseFieldMapper.invoke { reader ->
        Airtime(reader)
      }
    }
  }

  /**
   * One selectable data option. code and title are both optional, so an option may arrive with
   * either missing.
   */
  data class Data_option(
    val __typename: String = "MobileDataOption",
    val code: String?,
    val title: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Data_option.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Data_option.code)
      writer.writeString(RESPONSE_FIELDS[2], this@Data_option.title)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("code", "code", null, true, null),
          ResponseField.forString("title", "title", null, true, null)
          )

      /**
       * Reads the fields in RESPONSE_FIELDS order. Only __typename is forced with !!.
       */
      operator fun invoke(reader: ResponseReader): Data_option = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val code = readString(RESPONSE_FIELDS[1])
        val title = readString(RESPONSE_FIELDS[2])
        Data_option(
          __typename = __typename,
          code = code,
          title = title
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data_option> = ResponseFieldMapper.invoke { reader ->
        Data_option(reader)
      }
    }
  }

  /**
   * Unlike Airtime's fixed_values, the data_options list itself is non-null, although its items
   * may still be null.
   */
  data class Mobile_data(
    val __typename: String = "MobileProviderData",
    val status: Boolean,
    val service_type: MobileProviderServiceType,
    val data_options: List<Data_option?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Mobile_data.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@Mobile_data.status)
      // service_type is written as its rawValue string, matching the string that invoke reads
      // before conversion.
      writer.writeString(RESPONSE_FIELDS[2], this@Mobile_data.service_type.rawValue)
      writer.writeList(RESPONSE_FIELDS[3], this@Mobile_data.data_options) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("status", "status", null, false, null),
          ResponseField.forEnum("service_type", "service_type", null, false, null),
          ResponseField.forList("data_options", "data_options", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Mobile_data = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val status = readBoolean(RESPONSE_FIELDS[1])!!
        val service_type = MobileProviderServiceType.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        // The !! after readList makes a null data_options list fail the parse. An empty list
        // passes and simply gives a provider with no options.
        val data_options = readList<Data_option>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Data_option> { reader ->
            Data_option(reader)
          }
        }!!
        Mobile_data(
          __typename = __typename,
          status = status,
          service_type = service_type,
          data_options = data_options
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Mobile_data> = ResponseFieldMapper.invoke { reader ->
        Mobile_data(reader)
      }
    }
  }

  /**
   * A provider is built only when name, code, airtime and mobile_data are all present in the
   * reply, because each one is forced non-null in invoke.
   */
  data class MobileProvider(
    val __typename: String = "MobileProvider",
    val name: String,
    val code: String,
    val airtime: Airtime,
    val mobile_data: Mobile_data
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@MobileProvider.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@MobileProvider.name)
      writer.writeString(RESPONSE_FIELDS[2], this@MobileProvider.code)
      writer.writeObject(RESPONSE_FIELDS[3], this@MobileProvider.airtime.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], this@MobileProvider.mobile_data.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forObject("airtime", "airtime", null, false, null),
          ResponseField.forObject("mobile_data", "mobile_data", null, false, null)
          )

      /**
       * The reads follow the RESPONSE_FIELDS order, and each nested block gets its own reader. A
       * failure in any nested invoke propagates out and aborts the whole response.
       */
      operator fun invoke(reader: ResponseReader): MobileProvider = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        val code = readString(RESPONSE_FIELDS[2])!!
        val airtime = readObject<Airtime>(RESPONSE_FIELDS[3]) { reader ->
          Airtime(reader)
        }!!
        val mobile_data = readObject<Mobile_data>(RESPONSE_FIELDS[4]) { reader ->
          Mobile_data(reader)
        }!!
        MobileProvider(
          __typename = __typename,
          name = name,
          code = code,
          airtime = airtime,
          mobile_data = mobile_data
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<MobileProvider> = ResponseFieldMapper.invoke { reader ->
        MobileProvider(reader)
      }
    }
  }

  /**
   * OPERATION_ID is the fixed identifier that operationId() returns. QUERY_DOCUMENT is built once,
   * when the companion is first loaded.
   */
  companion object {
    const val OPERATION_ID: String =
        "e49a724f20eed2b65f99b5eb8ce398acd0faf0aa440089401554a5d02ddf5975"

    /**
     * trimMargin strips everything up to each leading '|', then QueryDocumentMinifier shortens the
     * text that is sent. The selections must stay in step with the field names in the
     * RESPONSE_FIELDS arrays, or the reads above will find nulls.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query MobileProviders {
      |  mobileProviders {
      |    __typename
      |    name
      |    code
      |    airtime {
      |      __typename
      |      status
      |      service_type
      |      fixed_values {
      |        __typename
      |        currency
      |        value
      |      }
      |      minimum_value {
      |        __typename
      |        currency
      |        value
      |      }
      |      maximum_value {
      |        __typename
      |        currency
      |        value
      |      }
      |    }
      |    mobile_data {
      |      __typename
      |      status
      |      service_type
      |      data_options {
      |        __typename
      |        code
      |        title
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The name that name() returns; it matches the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MobileProviders"
    }
  }
}
