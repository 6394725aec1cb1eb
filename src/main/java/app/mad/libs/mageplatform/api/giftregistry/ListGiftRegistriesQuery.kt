/*
 * Defines the ListGiftRegistries GraphQL query for the Apollo runtime: it takes no variables,
 * sends QUERY_DOCUMENT, and turns the JSON reply into a Data, then Customer, then list of
 * Gift_registry tree, where each registry's details sit in a GiftRegistryFragment. Parsing starts
 * at parse or responseFieldMapper and goes into Data.invoke, which gives each nested object its
 * own ResponseReader so that every type reads its fields in the order of its private
 * RESPONSE_FIELDS array. Each marshaller writes the same tree back out in that same order, so
 * adding a field means changing the array, invoke and marshaller together. None of the types hold
 * mutable state.
 */
package app.mad.libs.mageplatform.api.giftregistry

import app.mad.libs.mageplatform.api.fragment.GiftRegistryFragment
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
 * The query has no fields of its own, so every instance sends the same document with
 * Operation.EMPTY_VARIABLES and produces an identical request body.
 */
class ListGiftRegistriesQuery : Query<ListGiftRegistriesQuery.Data, ListGiftRegistriesQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the parsed and the wrapped result type, so wrapData returns its argument
   * unchanged and callers receive Data directly.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The Apollo runtime builds Data from a response through this mapper. It delegates to
   * Data.invoke, which starts the nested reads at customer.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Reads the whole GraphQL response envelope from the source. This query's field mapper handles
   * the data part, and the given adapters handle custom scalars. Read failures surface as
   * IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that the ByteString path uses the same
   * BufferedSource parser as the overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * These overloads fall back to ScalarTypeAdapters.DEFAULT when the caller has no custom scalar
   * adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads turn automatic persisted queries off and include the query text, so the
   * request always carries QUERY_DOCUMENT rather than relying on OPERATION_ID alone. The long
   * overload lets the caller choose both flags.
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
   * Root of the result. customer is nullable, so a reply whose customer is null still parses and
   * yields Data(customer = null).
   */
  data class Data(
    val customer: Customer?
  ) : Operation.Data {
    // Writes customer under the same field definition used for reading. A null customer is written
    // as a null object.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.customer?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("customer", "customer", null, true, null)
          )

      /**
       * Reads the single customer object and, when it is present, builds it with Customer.invoke
       * on a nested reader. An absent customer stays null instead of failing the parse.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val customer = readObject<Customer>(RESPONSE_FIELDS[0]) { reader ->
          Customer(reader)
        }
        Data(
          customer = customer
        )
      }

      /**
       * Does the same construction as invoke, wrapped as a ResponseFieldMapper for code that needs
       * a mapper object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
      }
    }
  }

  /**
   * One registry entry. Only __typename is read directly; all registry details are held in
   * fragments.giftRegistryFragment.
   */
  data class Gift_registry(
    val __typename: String = "GiftRegistry",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first, then lets the fragment write its fields into the same writer. The
     * fragment's fields therefore land beside __typename in one object rather than nested under a
     * key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Gift_registry.__typename)
      this@Gift_registry.fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * Only entry 0 is read here. The fragment's own field definition lives in
       * Fragments.RESPONSE_FIELDS.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Gift_registry = reader.run {
        // The !! turns a null __typename into a NullPointerException, because the field is
        // declared non-null.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as this object, because the fragment's fields sit
        // at the same level of the JSON as __typename.
        val fragments = Fragments(reader)
        Gift_registry(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Gift_registry> = ResponseFieldMapper.invoke { reader ->
        Gift_registry(reader)
      }
    }

    /**
     * Keeps the GiftRegistryFragment spread apart from the registry's own fields, for both reading
     * and writing.
     */
    data class Fragments(
      val giftRegistryFragment: GiftRegistryFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.giftRegistryFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * Reads the fragment through the shared reader. The !! makes a null fragment result fail
         * with a NullPointerException rather than produce a registry with no details.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val giftRegistryFragment = readFragment<GiftRegistryFragment>(RESPONSE_FIELDS[0]) { reader ->
            GiftRegistryFragment(reader)
          }!!
          Fragments(
            giftRegistryFragment = giftRegistryFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * gift_registries is nullable and may contain null entries. For example, a reply of [null,
   * {...}] gives a two-element list whose first item is null, so callers must handle both a null
   * list and null items.
   */
  data class Customer(
    val __typename: String = "Customer",
    val gift_registries: List<Gift_registry?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Customer.__typename)
      // Passes each registry's marshaller to the list writer and writes null for null items. A
      // null list is written as null and never enters the loop.
      writer.writeList(RESPONSE_FIELDS[1], this@Customer.gift_registries) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("gift_registries", "gift_registries", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Customer = reader.run {
        // __typename must be present. The list read below needs no !! because the list itself is
        // nullable.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Each element is read as an object with its own reader, so the list keeps the element
        // order from the reply.
        val gift_registries = readList<Gift_registry>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Gift_registry> { reader ->
            Gift_registry(reader)
          }
        }
        Customer(
          __typename = __typename,
          gift_registries = gift_registries
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Customer> = ResponseFieldMapper.invoke { reader ->
        Customer(reader)
      }
    }
  }

  /**
   * OPERATION_ID is the fixed identifier that operationId() returns. QUERY_DOCUMENT is built once,
   * when the companion is first loaded.
   */
  companion object {
    const val OPERATION_ID: String =
        "ed3cffee3ae1d91844d0aaa631fcb31622c7453d880d49e20f018aecd48bd705"

    /**
     * trimMargin strips everything up to each leading '|', then QueryDocumentMinifier shortens the
     * text. The document also carries GiftRegistryFragment, GiftRegistryItemFragment,
     * GiftRegistryCartProductFragment and PriceRangeFragment, because every fragment the query
     * spreads, directly or through another fragment, must be sent with it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query ListGiftRegistries {
      |  customer {
      |    __typename
      |    gift_registries {
      |      __typename
      |      ...GiftRegistryFragment
      |    }
      |  }
      |}
      |fragment GiftRegistryFragment on GiftRegistry {
      |  __typename
      |  bought_items
      |  created_at
      |  customer_contact_number
      |  customer_email
      |  customer_firstname
      |  customer_id
      |  customer_lastname
      |  event_country
      |  event_date
      |  event_location
      |  event_region_id
      |  type {
      |    label
      |    uid
      |    __typename
      |  }
      |  event_name
      |  uid
      |  gift_registry_id
      |  gift_registry_share
      |  is_active
      |  is_public
      |  message
      |  in_stock_items {
      |    __typename
      |    ...GiftRegistryItemFragment
      |  }
      |  items {
      |    __typename
      |    ...GiftRegistryItemFragment
      |  }
      |  out_of_stock_items {
      |    __typename
      |    ...GiftRegistryItemFragment
      |  }
      |  preferred_delivery_method_code
      |  shipping_address {
      |    __typename
      |    address_label
      |    city
      |    company
      |    country_code
      |    default_billing
      |    default_shipping
      |    email
      |    firstname
      |    id
      |    lastname
      |    middlename
      |    postcode
      |    region {
      |      __typename
      |      region_id
      |      region
      |      region_code
      |    }
      |    region_id
      |    street
      |    suburb
      |    telephone
      |  }
      |  title
      |  total_items
      |  url_key
      |  website_id
      |  daily_update_opt_in
      |  weekly_update_opt_in
      |}
      |fragment GiftRegistryItemFragment on ConfigurableGiftRegistryItem {
      |  __typename
      |  uid
      |  quantity
      |  quantity_fulfilled
      |  purchasers {
      |    __typename
      |    order_number
      |    order_status
      |    estimated_delivery_date
      |    purchaser_name
      |    purchaser_email
      |    qty_purchased
      |  }
      |  childSku: child_sku
      |  configurableOptions: configurable_options {
      |    optionLabel: option_label
      |    valueLabel: value_label
      |    __typename
      |  }
      |  product {
      |    __typename
      |    ...GiftRegistryCartProductFragment
      |  }
      |  customizable_options {
      |    __typename
      |    label
      |    values {
      |      __typename
      |      label
      |      value
      |    }
      |  }
      |  ... on ConfigurableGiftRegistryItem {
      |    configurable_options {
      |      __typename
      |      option_label
      |      value_label
      |    }
      |  }
      |}
      |fragment GiftRegistryCartProductFragment on ProductInterface {
      |  __typename
      |  name
      |  badges {
      |    __typename
      |    subtitle
      |    title
      |    url
      |  }
      |  brand
      |  uid
      |  sku
      |  labels {
      |    __typename
      |    phrase
      |  }
      |  stock_status
      |  ... on ConfigurableProduct {
      |    variants {
      |      __typename
      |      product {
      |        __typename
      |        sku
      |        scene_seven_image_url
      |        price_range {
      |          __typename
      |          ...PriceRangeFragment
      |        }
      |      }
      |      attributes {
      |        __typename
      |        code
      |        value_index
      |        label
      |        uid
      |      }
      |    }
      |    options {
      |      __typename
      |      title
      |      required
      |      sort_order
      |      option_id
      |      ... on CustomizableCheckboxOption {
      |        value {
      |          __typename
      |          price
      |          price_type
      |          sku
      |          title
      |          option_type_id
      |          uid
      |        }
      |      }
      |    }
      |  }
      |}
      |fragment PriceRangeFragment on PriceRange {
      |  __typename
      |  minimum_price {
      |    __typename
      |    discount {
      |      __typename
      |      amount_off
      |      percent_off
      |    }
      |    final_price {
      |      __typename
      |      currency
      |      value
      |    }
      |    regular_price {
      |      __typename
      |      currency
      |      value
      |    }
      |  }
      |  maximum_price {
      |    __typename
      |    discount {
      |      __typename
      |      amount_off
      |      percent_off
      |    }
      |    final_price {
      |      __typename
      |      currency
      |      value
      |    }
      |    regular_price {
      |      __typename
      |      currency
      |      value
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The name that name() returns; it matches the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ListGiftRegistries"
    }
  }
}
