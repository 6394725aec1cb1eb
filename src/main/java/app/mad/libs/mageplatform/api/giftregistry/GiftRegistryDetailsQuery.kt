/*
 * Builds and parses the Apollo GraphQL query that fetches one gift registry by its uid. The `id`
 * constructor value feeds `variables`, which exposes it both as a plain map and through a
 * marshaller that writes it as the `ID` custom scalar. `composeRequestBody` sends the full
 * minified `QUERY_DOCUMENT` text by default. Responses flow through `parse` into
 * `SimpleOperationResponseParser`, which calls `responseFieldMapper`, building `Data`, then
 * `GiftRegistry`, then `Fragments`, then `GiftRegistryFragment` from the same reader. Each nested
 * class also has a `marshaller` that writes the data back out in that same nesting order.
 */
package app.mad.libs.mageplatform.api.giftregistry

import app.mad.libs.mageplatform.api.fragment.GiftRegistryFragment
import app.mad.libs.mageplatform.api.type.CustomType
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The query value, whose `id` becomes the `$id` variable that the document passes as
 * `giftRegistryUid`.
 */
data class GiftRegistryDetailsQuery(
    val id: String
) : Query<GiftRegistryDetailsQuery.Data, GiftRegistryDetailsQuery.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization because the anonymous object holds a reference to the enclosing
   * query.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "id" has to match both `$id` in `QUERY_DOCUMENT` and the "variableName" in `Data`'s
    // field arguments, or the argument would resolve to nothing.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("id", id)
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Written as `CustomType.ID`, so the `ScalarTypeAdapters` in use at compose time decide
        // how the string is encoded.
        writer.writeCustom("id", CustomType.ID, this@GiftRegistryDetailsQuery.id)
      }
    }
  }

  /**
   * A fixed hash identifier for the operation, returned as-is and used where the request refers to
   * the query by id instead of its text.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Entry point for response parsing, doing the same thing as `Data.Mapper()`.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data>  = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * Every other `parse` overload ends here, and the parser reads the JSON through this operation's
   * `responseFieldMapper`.
   */
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio `Buffer` so the `BufferedSource` overload can read them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, so the `ID` type is read with whatever those defaults
   * provide.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
          ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
          ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Auto-persisted queries are off and the document is included, so the body carries the full
   * query text along with the variables.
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
   * Lets the caller choose whether to send the document text or rely on auto-persisted queries.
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
   * Returns the data unchanged, because the raw data type and the wrapped data type are both
   * `Data`.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the response. `giftRegistry` is null when the server returns null for the field.
   */
  data class Data(
    val giftRegistry: GiftRegistry?
  ) : Operation.Data {
    /**
     * Passes a null marshaller when there is no registry, so the field is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], giftRegistry?.marshaller())
    }

    companion object {
      /**
       * The argument map binds `giftRegistryUid` to the `id` variable, and the `true` flag marks
       * the field as optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("giftRegistry", "giftRegistry", mapOf<String, Any>(
          "giftRegistryUid" to mapOf<String, Any>("kind" to "Variable",
              "variableName" to "id")), true, null))

      /**
       * `readObject` runs the `GiftRegistry` block only for a non-null object, so a missing
       * registry gives `Data(null)`.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          reader.readObject<GiftRegistry>(RESPONSE_FIELDS[0]) { reader ->
            GiftRegistry(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }
    }
  }

  /**
   * `__typename` defaults to "GiftRegistry", and the fragment data sits alongside it at the same
   * level.
   */
  data class GiftRegistry(
    val __typename: String = "GiftRegistry",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@GiftRegistry.__typename)
      // The fragment's fields go into the same writer right after `__typename`, flattening into
      // the registry object and not nesting under a key.
      this@GiftRegistry.fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * Only index 0 is read here; the fragment reads its own `__typename` entry through
       * `Fragments`.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forString("__typename",
          "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): GiftRegistry {
        // `__typename` is declared non-optional, so a response without it throws a
        // `NullPointerException` here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Reads from the same reader as the registry, because the fragment spread puts its fields
        // on this same object.
        val fragments = Fragments(reader)
        return GiftRegistry(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<GiftRegistry> = ResponseFieldMapper { responseReader ->
        GiftRegistry(responseReader)
      }
    }

    /**
     * Wraps the one fragment spread on the registry, which must be present.
     */
    data class Fragments(
      val giftRegistryFragment: GiftRegistryFragment
    ) {
      /**
       * Hands the fragment's own marshaller to the writer, which merges its fields into the
       * current object.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.giftRegistryFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> =
            arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * `readFragment` is keyed on `__typename`. The `!!` throws if the reader yields no
         * fragment, for example when the type condition does not match.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            giftRegistryFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
              GiftRegistryFragment(reader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          Fragments(responseReader)
        }
      }
    }
  }

  companion object {
    /**
     * Returned by `operationId()`. The value must match the server's identifier for this exact
     * document text.
     */
    const val OPERATION_ID: String =
        "178c2f9d9261ea5a72896d015057803b04be86144a5871ecbc949432f3948455"

    /**
     * `trimIndent` strips the shared indentation and the minifier then compacts whitespace. The
     * text declares every fragment that `GiftRegistryFragment` and its nested item, product and
     * price parsers expect, so changing a field here means changing those parsers too.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      query GiftRegistryDetails(${'$'}id: ID!) {
        giftRegistry(giftRegistryUid: ${'$'}id) {
          __typename
          ...GiftRegistryFragment
        }
      }
      fragment GiftRegistryFragment on GiftRegistry {
        __typename
        bought_items
        created_at
        customer_contact_number
        customer_email
        customer_firstname
        customer_id
        customer_lastname
        event_country
        event_date
        event_location
        event_region_id
        type {
          label
          uid
          __typename
        }
        event_name
        uid
        gift_registry_id
        gift_registry_share
        is_active
        is_public
        message
        in_stock_items {
          __typename
          ...GiftRegistryItemFragment
        }
        items {
          __typename
          ...GiftRegistryItemFragment
        }
        out_of_stock_items {
          __typename
          ...GiftRegistryItemFragment
        }
        preferred_delivery_method_code
        shipping_address {
          __typename
          address_label
          city
          company
          country_code
          default_billing
          default_shipping
          email
          firstname
          id
          lastname
          middlename
          postcode
          region {
            __typename
            region_id
            region
            region_code
          }
          region_id
          street
          suburb
          telephone
        }
        title
        total_items
        url_key
        website_id
        daily_update_opt_in
        weekly_update_opt_in
      }
      fragment GiftRegistryItemFragment on ConfigurableGiftRegistryItem {
        __typename
        uid
        quantity
        quantity_fulfilled
        purchasers {
          __typename
          order_number
          order_status
          estimated_delivery_date
          purchaser_name
          purchaser_email
          qty_purchased
        }
        childSku: child_sku
        configurableOptions: configurable_options {
          optionLabel: option_label
          valueLabel: value_label
          __typename
        }
        product {
          __typename
          ...GiftRegistryCartProductFragment
        }
        customizable_options {
          __typename
          label
          values {
            __typename
            label
            value
          }
        }
        ... on ConfigurableGiftRegistryItem {
          configurable_options {
            __typename
            option_label
            value_label
          }
        }
      }
      fragment GiftRegistryCartProductFragment on ProductInterface {
        __typename
        name
        badges {
          __typename
          subtitle
          title
          url
        }
        brand
        uid
        sku
        labels {
          __typename
          phrase
        }
        stock_status
        ... on ConfigurableProduct {
          variants {
            __typename
            product {
              __typename
              sku
              scene_seven_image_url
              price_range {
                __typename
                ...PriceRangeFragment
              }
            }
            attributes {
              __typename
              code
              value_index
              label
              uid
            }
          }
          options {
            __typename
            title
            required
            sort_order
            option_id
            ... on CustomizableCheckboxOption {
              value {
                __typename
                price
                price_type
                sku
                title
                option_type_id
                uid
              }
            }
          }
        }
      }
      fragment PriceRangeFragment on PriceRange {
        __typename
        minimum_price {
          __typename
          discount {
            __typename
            amount_off
            percent_off
          }
          final_price {
            __typename
            currency
            value
          }
          regular_price {
            __typename
            currency
            value
          }
        }
        maximum_price {
          __typename
          discount {
            __typename
            amount_off
            percent_off
          }
          final_price {
            __typename
            currency
            value
          }
          regular_price {
            __typename
            currency
            value
          }
        }
      }
      """.trimIndent()
    )

    /**
     * The name has to match the `query GiftRegistryDetails` declaration in `QUERY_DOCUMENT`, since
     * `name()` reports it for this operation.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GiftRegistryDetails"
    }
  }
}
