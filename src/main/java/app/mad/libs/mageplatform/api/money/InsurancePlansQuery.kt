/*
 * Defines a GraphQL query that takes no variables and fetches a list of insurance plans, along
 * with the nested data classes its response is read into and written back out from. Parsing goes
 * through SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data reads
 * each InsurancePlan, which reads its Activate_plan_button and Plan_option entries, and each
 * Plan_option reads its Price. Every class keeps a private RESPONSE_FIELDS array that its invoke
 * reader and its marshaller writer both index into, so entry order, reads and writes must stay in
 * step with each other and with QUERY_DOCUMENT.
 */
package app.mad.libs.mageplatform.api.money

import app.mad.libs.mageplatform.api.type.CurrencyEnum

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

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Uses Data as both the raw and the wrapped result type, and has no input type of its own because
 * the query declares no arguments.
 */
public class InsurancePlansQuery : Query<InsurancePlansQuery.Data, InsurancePlansQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed identifier from the companion object rather than computing anything from the
   * document text.
   */
  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  @Suppress("UNCHECKED_CAST")
  public override fun wrapData(data: Data?): Data? = data

  /**
   * Always the shared empty variables object, matching the argument-free query in QUERY_DOCUMENT.
   */
  public override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * All three other parse overloads end up here; any IOException raised while reading the source
   * propagates to the caller.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the byte string into a fresh okio Buffer so it can be read as a BufferedSource by the
   * overload above.
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Default adapters are enough here, because every field is declared as a string, enum, double,
   * boolean, object or list, and none uses a custom scalar type.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the full query text and never requests automatic persisting, using whatever
   * scalar adapters the caller supplies.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Same body as the overload above, but with the default scalar adapters.
   */
  public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The only overload that lets the caller set both the persisting flag and the document-text
   * flag.
   */
  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Root mapper used by the parser; it hands the top-level reader straight to Data's invoke.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { Data(it) }

  /**
   * All four content fields are required strings; the __typename default applies only when the
   * class is built in code, since invoke always passes the value it read.
   */
  public data class Activate_plan_button(
    val __typename: String = "ActivatePlanButton",
    val active_mrp_account_text: String,
    val non_active_mrp_account_text: String,
    val registration_form_url: String,
  ) {
    /**
     * Writes fields in the same index order used by invoke, so a value written here reads back
     * into the same property.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Activate_plan_button.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Activate_plan_button.active_mrp_account_text)
      writer.writeString(RESPONSE_FIELDS[2], this@Activate_plan_button.non_active_mrp_account_text)
      writer.writeString(RESPONSE_FIELDS[3], this@Activate_plan_button.registration_form_url)
    }

    public companion object {
      /**
       * Arguments are the response name, field name, no arguments, the optional flag, and no
       * conditions; false marks every field here as required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("active_mrp_account_text", "active_mrp_account_text", null, false, null),
        ResponseField.forString("non_active_mrp_account_text", "non_active_mrp_account_text", null, false, null),
        ResponseField.forString("registration_form_url", "registration_form_url", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Activate_plan_button {
        // A missing or null value throws NullPointerException here, so parsing of this object
        // fails instead of producing a partial button.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val active_mrp_account_text = reader.readString(RESPONSE_FIELDS[1])!!
        val non_active_mrp_account_text = reader.readString(RESPONSE_FIELDS[2])!!
        val registration_form_url = reader.readString(RESPONSE_FIELDS[3])!!
        return Activate_plan_button(
          __typename = __typename,
          active_mrp_account_text = active_mrp_account_text,
          non_active_mrp_account_text = non_active_mrp_account_text,
          registration_form_url = registration_form_url
        )
      }

      /**
       * Wraps invoke so callers that expect a ResponseFieldMapper can build this type.
       */
      public fun Mapper(): ResponseFieldMapper<Activate_plan_button> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Unlike the other types, both content fields are nullable, matching the true optional flags in
   * its RESPONSE_FIELDS.
   */
  public data class Price(
    val __typename: String = "Money",
    val currency: CurrencyEnum?,
    val value: Double?,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Price.__typename)
      // Writes the enum's raw string form, or null when currency is null.
      writer.writeString(RESPONSE_FIELDS[1], this@Price.currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], this@Price.value)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): Price {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The enum arrives as a string; CurrencyEnum.safeValueOf is called only when a value is
        // present, and a null currency stays null without calling it.
        val currency = reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        // No null check here: a null or absent amount simply leaves value null.
        val value = reader.readDouble(RESPONSE_FIELDS[2])
        return Price(
          __typename = __typename,
          currency = currency,
          value = value
        )
      }

      public fun Mapper(): ResponseFieldMapper<Price> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Price is a required nested object, while the other three content fields are required strings.
   */
  public data class Plan_option(
    val __typename: String = "InsurancePlanOption",
    val code: String,
    val description: String,
    val price: Price,
    val title: String,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Plan_option.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Plan_option.code)
      writer.writeString(RESPONSE_FIELDS[2], this@Plan_option.description)
      // The nested price is written with Price's own marshaller, so Price's field order governs
      // what appears inside it.
      writer.writeObject(RESPONSE_FIELDS[3], this@Plan_option.price.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], this@Plan_option.title)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("description", "description", null, false, null),
        ResponseField.forObject("price", "price", null, false, null),
        ResponseField.forString("title", "title", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Plan_option {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readString(RESPONSE_FIELDS[1])!!
        val description = reader.readString(RESPONSE_FIELDS[2])!!
        // readObject passes a reader scoped to the price object; the trailing !! throws if the
        // server sends a null price.
        val price = reader.readObject<Price>(RESPONSE_FIELDS[3]) { reader ->
          Price(reader)
        }!!
        val title = reader.readString(RESPONSE_FIELDS[4])!!
        return Plan_option(
          __typename = __typename,
          code = code,
          description = description,
          price = price,
          title = title
        )
      }

      public fun Mapper(): ResponseFieldMapper<Plan_option> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Only background_image_url, disclaimer and plan_options may be null; plan_options is typed so
   * that both the list and its individual entries can be null.
   */
  public data class InsurancePlan(
    val __typename: String = "InsurancePlan",
    val activate_plan_button: Activate_plan_button,
    val allow_new: Boolean,
    val background_image_url: String?,
    val code: String,
    val disclaimer: String?,
    val image_url: String,
    val long_description: String,
    val plan_options: List<Plan_option?>?,
    val read_less_text: String,
    val read_more_text: String,
    val short_description: String,
    val title: String,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@InsurancePlan.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@InsurancePlan.activate_plan_button.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[2], this@InsurancePlan.allow_new)
      writer.writeString(RESPONSE_FIELDS[3], this@InsurancePlan.background_image_url)
      writer.writeString(RESPONSE_FIELDS[4], this@InsurancePlan.code)
      writer.writeString(RESPONSE_FIELDS[5], this@InsurancePlan.disclaimer)
      writer.writeString(RESPONSE_FIELDS[6], this@InsurancePlan.image_url)
      writer.writeString(RESPONSE_FIELDS[7], this@InsurancePlan.long_description)
      // A null list writes nothing through the lambda because forEach is skipped, and each null
      // entry is written as a null object.
      writer.writeList(RESPONSE_FIELDS[8], this@InsurancePlan.plan_options) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[9], this@InsurancePlan.read_less_text)
      writer.writeString(RESPONSE_FIELDS[10], this@InsurancePlan.read_more_text)
      writer.writeString(RESPONSE_FIELDS[11], this@InsurancePlan.short_description)
      writer.writeString(RESPONSE_FIELDS[12], this@InsurancePlan.title)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("activate_plan_button", "activate_plan_button", null, false, null),
        ResponseField.forBoolean("allow_new", "allow_new", null, false, null),
        ResponseField.forString("background_image_url", "background_image_url", null, true, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("disclaimer", "disclaimer", null, true, null),
        ResponseField.forString("image_url", "image_url", null, false, null),
        ResponseField.forString("long_description", "long_description", null, false, null),
        ResponseField.forList("plan_options", "plan_options", null, true, null),
        ResponseField.forString("read_less_text", "read_less_text", null, false, null),
        ResponseField.forString("read_more_text", "read_more_text", null, false, null),
        ResponseField.forString("short_description", "short_description", null, false, null),
        ResponseField.forString("title", "title", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): InsurancePlan {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val activate_plan_button = reader.readObject<Activate_plan_button>(RESPONSE_FIELDS[1]) { reader ->
          Activate_plan_button(reader)
        }!!
        // The boolean is required, so a null value throws here just as the required strings do.
        val allow_new = reader.readBoolean(RESPONSE_FIELDS[2])!!
        // Read without !!, matching the optional flag at index 3; indices 5 and 8 follow the same
        // rule.
        val background_image_url = reader.readString(RESPONSE_FIELDS[3])
        val code = reader.readString(RESPONSE_FIELDS[4])!!
        val disclaimer = reader.readString(RESPONSE_FIELDS[5])
        val image_url = reader.readString(RESPONSE_FIELDS[6])!!
        val long_description = reader.readString(RESPONSE_FIELDS[7])!!
        // Reads each list item as an object and builds a Plan_option from it; the list itself may
        // come back null, and its entries are typed to allow null.
        val plan_options = reader.readList<Plan_option>(RESPONSE_FIELDS[8]) { reader ->
          reader.readObject<Plan_option> { reader ->
            Plan_option(reader)
          }
        }
        val read_less_text = reader.readString(RESPONSE_FIELDS[9])!!
        val read_more_text = reader.readString(RESPONSE_FIELDS[10])!!
        val short_description = reader.readString(RESPONSE_FIELDS[11])!!
        val title = reader.readString(RESPONSE_FIELDS[12])!!
        return InsurancePlan(
          __typename = __typename,
          activate_plan_button = activate_plan_button,
          allow_new = allow_new,
          background_image_url = background_image_url,
          code = code,
          disclaimer = disclaimer,
          image_url = image_url,
          long_description = long_description,
          plan_options = plan_options,
          read_less_text = read_less_text,
          read_more_text = read_more_text,
          short_description = short_description,
          title = title
        )
      }

      public fun Mapper(): ResponseFieldMapper<InsurancePlan> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Root of the response: a nullable list of nullable plans, so a response with no plans or null
   * entries still parses.
   */
  public data class Data(
    val insurancePlans: List<InsurancePlan?>?,
  ) : Operation.Data {
    /**
     * Writes the plan list through each plan's own marshaller, which in turn writes its button,
     * options and prices.
     */
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@Data.insurancePlans) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("insurancePlans", "insurancePlans", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): Data {
        // Reads the top-level list the same way InsurancePlan reads plan_options, one object
        // reader per item.
        val insurancePlans = reader.readList<InsurancePlan>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<InsurancePlan> { reader ->
            InsurancePlan(reader)
          }
        }
        return Data(
          insurancePlans = insurancePlans
        )
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  public companion object {
    /**
     * Fixed identifier returned by operationId; it is a constant and is not derived from
     * QUERY_DOCUMENT at runtime.
     */
    public const val OPERATION_ID: String =
        "0f7537fef8e02a2c72cad3f59d56da2fc7777ad8aef8a07cc594e44d6cf1cb23"

    /**
     * Minified once, when the companion object is initialized. Every field name selected here must
     * match a RESPONSE_FIELDS entry, so adding a field means updating the selection, the array,
     * invoke and marshaller together.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query InsurancePlans {
          |  insurancePlans {
          |    __typename
          |    activate_plan_button {
          |      __typename
          |      active_mrp_account_text
          |      non_active_mrp_account_text
          |      registration_form_url
          |    }
          |    allow_new
          |    background_image_url
          |    code
          |    disclaimer
          |    image_url
          |    long_description
          |    plan_options {
          |      __typename
          |      code
          |      description
          |      price {
          |        __typename
          |        currency
          |        value
          |      }
          |      title
          |    }
          |    read_less_text
          |    read_more_text
          |    short_description
          |    title
          |  }
          |}
          """.trimMargin()
        )

    /**
     * The name returned here matches the operation name declared at the top of QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "InsurancePlans"
    }
  }
}
