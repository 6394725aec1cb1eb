/*
 * Maps a GraphQL GiftRegistry result into Kotlin data classes and writes them back, using Apollo's
 * ResponseReader and ResponseWriter. Each class pairs a private RESPONSE_FIELDS array with two
 * paths. A companion invoke reads the fields by index into a new instance, and a marshaller writes
 * the same fields at the same indices. Nested objects (event type, shipping address, region, and
 * the three item lists) hand off to their own classes, so parsing and writing recurse down the
 * tree. Item wrappers read __typename, then pass the same reader to Fragments, which builds
 * GiftRegistryItemFragment only for ConfigurableGiftRegistryItem. FRAGMENT_DEFINITION holds the
 * query text that the arrays mirror, so the query, arrays, readers and writers must change
 * together.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CountryCodeEnum
import app.mad.libs.mageplatform.api.type.CustomType
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * One gift registry as returned by the server. Only __typename, event_name and uid have non-null
 * types, matching the three top-level descriptors marked non-optional in RESPONSE_FIELDS. The
 * __typename default matters only when building an instance directly in code, since invoke always
 * passes the value it read.
 */
data class GiftRegistryFragment(
  val __typename: String = "GiftRegistry",
  val bought_items: Int?,
  /* The date the gift registry was created */
  val created_at: String?,
  val customer_contact_number: String?,
  /* The email address for the gift registry owner */
  val customer_email: String?,
  val customer_firstname: String?,
  val customer_id: String?,
  val customer_lastname: String?,
  val event_country: String?,
  val event_date: String?,
  val event_location: String?,
  val event_region_id: Int?,
  /* The type of the gift registry event */
  val type: Type?,
  /* The name of the gift registry event */
  val event_name: String,
  /* The unique ID for a GiftRegistry object */
  val uid: String,
  /* The ID assigned to the gift registry */
  val gift_registry_id: String?,
  val gift_registry_share: String?,
  /* Whether the gift registry is active */
  val is_active: Boolean?,
  val is_public: Boolean?,
  val message: String?,
  /* A list of items in the gift registry that are in stock */
  val in_stock_items: List<In_stock_item?>?,
  /* A list of items in the gift registry */
  val items: List<Item?>?,
  /* A list of items in the gift registry that are out of stock */
  val out_of_stock_items: List<Out_of_stock_item?>?,
  val preferred_delivery_method_code: String?,
  /* Shipping address for a gift registry. */
  val shipping_address: Shipping_address?,
  /* The title or description of the gift registry */
  val title: String?,
  val total_items: Int?,
  val url_key: String?,
  val website_id: Int?,
  val daily_update_opt_in: Boolean?,
  val weekly_update_opt_in: Boolean?
) : GraphqlFragment {
  /**
   * Returns a new marshaller on each call. It captures this instance's properties and writes
   * nothing until a caller invokes marshal with a ResponseWriter.
   */
  override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    // Writes the fields in index order 0 to 30, the same order invoke reads them and the same
    // order as the selection in FRAGMENT_DEFINITION.
    override fun marshal(writer: ResponseWriter) {
      // Each write pairs a property with the RESPONSE_FIELDS entry at the index invoke reads it
      // from; for example, index 13 is event_name in both. Adding a field means shifting indices
      // in the array, here and in invoke together.
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], bought_items)
      writer.writeString(RESPONSE_FIELDS[2], created_at)
      writer.writeString(RESPONSE_FIELDS[3], customer_contact_number)
      writer.writeString(RESPONSE_FIELDS[4], customer_email)
      writer.writeString(RESPONSE_FIELDS[5], customer_firstname)
      writer.writeString(RESPONSE_FIELDS[6], customer_id)
      writer.writeString(RESPONSE_FIELDS[7], customer_lastname)
      writer.writeString(RESPONSE_FIELDS[8], event_country)
      writer.writeString(RESPONSE_FIELDS[9], event_date)
      writer.writeString(RESPONSE_FIELDS[10], event_location)
      writer.writeInt(RESPONSE_FIELDS[11], event_region_id)
      // A nested object is written by handing the writer the child's own marshaller; when type is
      // null, null is passed instead of a marshaller.
      writer.writeObject(RESPONSE_FIELDS[12], type?.marshaller())
      writer.writeString(RESPONSE_FIELDS[13], event_name)
      // uid is declared with CustomType.ID, so the descriptor is cast to CustomTypeField for
      // writeCustom. The cast holds only because index 14 is built with forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[14] as ResponseField.CustomTypeField, uid)
      writer.writeString(RESPONSE_FIELDS[15], gift_registry_id)
      writer.writeString(RESPONSE_FIELDS[16], gift_registry_share)
      writer.writeBoolean(RESPONSE_FIELDS[17], is_active)
      writer.writeBoolean(RESPONSE_FIELDS[18], is_public)
      writer.writeString(RESPONSE_FIELDS[19], message)
      // The lambda walks the list and writes each entry through that entry's marshaller. A null
      // entry passes null to writeObject, and a null list skips the loop.
      writer.writeList(RESPONSE_FIELDS[20], in_stock_items) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
      writer.writeList(RESPONSE_FIELDS[21], items) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
      writer.writeList(RESPONSE_FIELDS[22], out_of_stock_items) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
      writer.writeString(RESPONSE_FIELDS[23], preferred_delivery_method_code)
      writer.writeObject(RESPONSE_FIELDS[24], shipping_address?.marshaller())
      writer.writeString(RESPONSE_FIELDS[25], title)
      writer.writeInt(RESPONSE_FIELDS[26], total_items)
      writer.writeString(RESPONSE_FIELDS[27], url_key)
      writer.writeInt(RESPONSE_FIELDS[28], website_id)
      writer.writeBoolean(RESPONSE_FIELDS[29], daily_update_opt_in)
      writer.writeBoolean(RESPONSE_FIELDS[30], weekly_update_opt_in)
    }
  }

  /**
   * Shared by all instances: the field table, the query text, and the invoke and Mapper entry
   * points used when parsing.
   */
  companion object {
    /**
     * Descriptors in response order. The fourth argument is the optional flag, so false marks
     * __typename, event_name and uid as required, which matches the non-null properties and the !!
     * and cast in invoke. forObject and forList entries carry no child fields; the child classes
     * supply them when read.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("bought_items", "bought_items", null, true, null),
      ResponseField.forString("created_at", "created_at", null, true, null),
      ResponseField.forString("customer_contact_number", "customer_contact_number", null,
          true, null),
      ResponseField.forString("customer_email", "customer_email", null, true,
          null),
      ResponseField.forString("customer_firstname", "customer_firstname", null, true, null),
      ResponseField.forString("customer_id", "customer_id", null, true, null),
      ResponseField.forString("customer_lastname", "customer_lastname", null, true, null),
      ResponseField.forString("event_country", "event_country", null, true,
          null),
      ResponseField.forString("event_date", "event_date", null, true, null),
      ResponseField.forString("event_location", "event_location", null, true,
          null),
      ResponseField.forInt("event_region_id", "event_region_id", null, true, null),
      ResponseField.forObject("type", "type", null, true, null),
      ResponseField.forString("event_name", "event_name", null, false, null),
      ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
      ResponseField.forString("gift_registry_id", "gift_registry_id", null, true, null),
      ResponseField.forString("gift_registry_share", "gift_registry_share", null, true, null),
      ResponseField.forBoolean("is_active", "is_active", null, true, null),
      ResponseField.forBoolean("is_public", "is_public", null, true, null),
      ResponseField.forString("message", "message", null, true, null),
      ResponseField.forList("in_stock_items", "in_stock_items", null, true, null),
      ResponseField.forList("items", "items", null, true, null),
      ResponseField.forList("out_of_stock_items", "out_of_stock_items", null, true, null),
      ResponseField.forString("preferred_delivery_method_code", "preferred_delivery_method_code",
          null, true, null),
      ResponseField.forObject("shipping_address", "shipping_address", null, true, null),
      ResponseField.forString("title", "title", null, true, null),
      ResponseField.forInt("total_items", "total_items", null, true, null),
      ResponseField.forString("url_key", "url_key", null, true, null),
      ResponseField.forInt("website_id", "website_id", null, true, null),
      ResponseField.forBoolean("daily_update_opt_in", "daily_update_opt_in", null,
          true, null),
      ResponseField.forBoolean("weekly_update_opt_in", "weekly_update_opt_in", null,
          true, null)
    )

    /**
     * Query text selecting the same fields as RESPONSE_FIELDS. The type selection lists label, uid
     * and __typename in the order Type reads them, and each of the three item lists spreads
     * GiftRegistryItemFragment, whose definition must appear in the same GraphQL document.
     * trimMargin strips the indentation up to and including each leading '|'.
     */
    val FRAGMENT_DEFINITION: String = """fragment GiftRegistryFragment on GiftRegistry {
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
      |}""".trimMargin()

    /**
     * Reads every field in index order and passes the values by name to the constructor. The !! on
     * __typename and event_name throws if the response holds null there, and the as String cast on
     * uid fails the same way, aborting the whole parse. Nested objects and list entries are built
     * by the child companions' invoke, which receive a reader for that object.
     */
    operator fun invoke(reader: ResponseReader): GiftRegistryFragment =
        GiftRegistryFragment(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
        bought_items = reader.readInt(RESPONSE_FIELDS[1]),
        created_at = reader.readString(RESPONSE_FIELDS[2]),
        customer_contact_number = reader.readString(RESPONSE_FIELDS[3]),
        customer_email = reader.readString(RESPONSE_FIELDS[4]),
        customer_firstname = reader.readString(RESPONSE_FIELDS[5]),
        customer_id = reader.readString(RESPONSE_FIELDS[6]),
        customer_lastname = reader.readString(RESPONSE_FIELDS[7]),
        event_country = reader.readString(RESPONSE_FIELDS[8]),
        event_date = reader.readString(RESPONSE_FIELDS[9]),
        event_location = reader.readString(RESPONSE_FIELDS[10]),
        event_region_id = reader.readInt(RESPONSE_FIELDS[11]),
        type = reader.readObject<Type>(RESPONSE_FIELDS[12]) { reader ->
          Type(reader)
        },
        event_name = reader.readString(RESPONSE_FIELDS[13])!!,
        uid = reader.readCustomType<String>(RESPONSE_FIELDS[14] as ResponseField.CustomTypeField)
        as String,
        gift_registry_id = reader.readString(RESPONSE_FIELDS[15]),
        gift_registry_share = reader.readString(RESPONSE_FIELDS[16]),
        is_active = reader.readBoolean(RESPONSE_FIELDS[17]),
        is_public = reader.readBoolean(RESPONSE_FIELDS[18]),
        message = reader.readString(RESPONSE_FIELDS[19]),
        in_stock_items = reader.readList<In_stock_item>(RESPONSE_FIELDS[20]) { reader ->
          reader.readObject<In_stock_item> { reader ->
            In_stock_item(reader)
          }
        },
        items = reader.readList<Item>(RESPONSE_FIELDS[21]) { reader ->
          reader.readObject<Item> { reader ->
            Item(reader)
          }
        },
        out_of_stock_items = reader.readList<Out_of_stock_item>(RESPONSE_FIELDS[22]) { reader ->
          reader.readObject<Out_of_stock_item> { reader ->
            Out_of_stock_item(reader)
          }
        },
        preferred_delivery_method_code = reader.readString(RESPONSE_FIELDS[23]),
        shipping_address =
            reader.readObject<Shipping_address>(RESPONSE_FIELDS[24]) { reader ->
          Shipping_address(reader)
        },
        title = reader.readString(RESPONSE_FIELDS[25]),
        total_items = reader.readInt(RESPONSE_FIELDS[26]),
        url_key = reader.readString(RESPONSE_FIELDS[27]),
        website_id = reader.readInt(RESPONSE_FIELDS[28]),
        daily_update_opt_in = reader.readBoolean(RESPONSE_FIELDS[29]),
        weekly_update_opt_in = reader.readBoolean(RESPONSE_FIELDS[30]))

    /**
     * Wraps invoke in a ResponseFieldMapper so Apollo code that works with mappers can build this
     * fragment from a reader.
     */
    fun Mapper(): ResponseFieldMapper<GiftRegistryFragment> = ResponseFieldMapper { op ->
          GiftRegistryFragment(op)
        }
  }

  /* A list of items in the gift registry that are in stock */
  data class In_stock_item(
    val __typename: String = "GiftRegistryItemInterface",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets Fragments write into the same writer. The item's type name and
     * the spread fragment's fields therefore land in one object instead of a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Must run after __typename is written, since the fragment descriptor is keyed on
        // __typename too.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      /**
       * Index 0 is the descriptor that both invoke and marshal use for the item's __typename.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then hands the same reader to Fragments, so the fragment's fields are
       * taken from this item's object. A null __typename throws through the !!.
       */
      operator fun invoke(reader: ResponseReader): In_stock_item = 
          In_stock_item(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader))

      /**
       * Mapper form of invoke, used when a list entry or caller needs a ResponseFieldMapper
       * instead of a direct call.
       */
      fun Mapper(): ResponseFieldMapper<In_stock_item> = ResponseFieldMapper { op ->
            In_stock_item(op)
          }
    }

    /**
     * Holds the fragment data spread into an in-stock item. giftRegistryItemFragment is null
     * whenever the item's type does not satisfy the condition in RESPONSE_FIELDS.
     */
    data class Fragments(
      val giftRegistryItemFragment: GiftRegistryItemFragment?
    ) {
      /**
       * Writes only the fragment; the enclosing item has already written __typename.
       */
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // Delegates to the fragment's own marshaller. When no fragment was read, null is passed.
          writer.writeFragment(giftRegistryItemFragment?.marshaller())
        }
      }

      companion object {
        /**
         * One fragment descriptor keyed on __typename with a type condition. An item whose
         * __typename is ConfigurableGiftRegistryItem satisfies it, and any other item type does
         * not.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("ConfigurableGiftRegistryItem"
              ))))
        )

        /**
         * readFragment checks the type condition before calling the lambda. On a match, the lambda
         * builds GiftRegistryItemFragment from the same reader; on a miss, the property stays
         * null.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(giftRegistryItemFragment =
              reader.readFragment<GiftRegistryItemFragment>(RESPONSE_FIELDS[0]) { reader ->
            GiftRegistryItemFragment(reader)
          })
        }

        /**
         * Exposes invoke as a mapper, in the same pattern as the enclosing types.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { op -> invoke(op) }
      }
    }
  }

  /* A list of items in the gift registry */
  data class Item(
    val __typename: String = "GiftRegistryItemInterface",
    val fragments: Fragments
  ) {
    /**
     * Same layout as In_stock_item: the type name, then the fragment's fields, written into one
     * object.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      /**
       * Index 0 is the __typename descriptor read by invoke and written by marshal.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename with !!, then builds Fragments from the same reader so the fragment sees
       * this item's fields.
       */
      operator fun invoke(reader: ResponseReader): Item = 
          Item(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader))

      fun Mapper(): ResponseFieldMapper<Item> = ResponseFieldMapper { op ->
            Item(op)
          }
    }

    /**
     * Fragment holder for entries of the full items list. It is non-null only for
     * ConfigurableGiftRegistryItem entries.
     */
    data class Fragments(
      val giftRegistryItemFragment: GiftRegistryItemFragment?
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(giftRegistryItemFragment?.marshaller())
        }
      }

      companion object {
        /**
         * Same type condition as the other two item lists, so all three lists parse their entries
         * identically.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("ConfigurableGiftRegistryItem"
              ))))
        )

        /**
         * Builds GiftRegistryItemFragment only when the condition on __typename matches; otherwise
         * the property is null.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(giftRegistryItemFragment =
              reader.readFragment<GiftRegistryItemFragment>(RESPONSE_FIELDS[0]) { reader ->
            GiftRegistryItemFragment(reader)
          })
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { op -> invoke(op) }
      }
    }
  }

  /* A list of items in the gift registry that are out of stock */
  data class Out_of_stock_item(
    val __typename: String = "GiftRegistryItemInterface",
    val fragments: Fragments
  ) {
    /**
     * Out-of-stock entries write their type name, then their fragment fields, into the same
     * object, as the other two item kinds do.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      /**
       * Index 0 is the __typename descriptor used by both invoke and marshal.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The !! on __typename throws if an out-of-stock entry arrives without a type name; the same
       * reader then feeds Fragments.
       */
      operator fun invoke(reader: ResponseReader): Out_of_stock_item = 
          Out_of_stock_item(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader))

      fun Mapper(): ResponseFieldMapper<Out_of_stock_item> = ResponseFieldMapper { op ->
            Out_of_stock_item(op)
          }
    }

    /**
     * Fragment holder for out-of-stock entries. It is null when the entry is not a
     * ConfigurableGiftRegistryItem.
     */
    data class Fragments(
      val giftRegistryItemFragment: GiftRegistryItemFragment?
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(giftRegistryItemFragment?.marshaller())
        }
      }

      companion object {
        /**
         * Fragment descriptor with the ConfigurableGiftRegistryItem type condition checked by
         * readFragment.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("ConfigurableGiftRegistryItem"
              ))))
        )

        /**
         * Reads the fragment from the item's reader when the condition holds, and yields null
         * otherwise.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(giftRegistryItemFragment =
              reader.readFragment<GiftRegistryItemFragment>(RESPONSE_FIELDS[0]) { reader ->
            GiftRegistryItemFragment(reader)
          })
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { op -> invoke(op) }
      }
    }
  }

  /* The type of the gift registry event */
  data class Type(
    val label: String,
    val uid: String,
    val __typename: String = "GiftRegistryType"
  ) {
    /**
     * Writes label, uid and __typename in that order, matching both this class's RESPONSE_FIELDS
     * and the type selection in FRAGMENT_DEFINITION.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], label)
        // Index 1 is built with forCustomType, which is what makes this CustomTypeField cast hold.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, uid)
        writer.writeString(RESPONSE_FIELDS[2], __typename)
      }
    }

    companion object {
      /**
       * All three descriptors are non-optional, matching the three non-null properties.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("label", "label", null, false, null),
        ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * label and __typename are read with !! and uid with a cast, so a null in any of them
       * throws. Because this runs inside the outer invoke, the failure aborts parsing of the whole
       * registry, not just the type.
       */
      operator fun invoke(reader: ResponseReader): Type = 
          Type(label = reader.readString(RESPONSE_FIELDS[0])!!,
          uid = reader.readCustomType<String>(RESPONSE_FIELDS[1]
          as ResponseField.CustomTypeField) as String,
          __typename = reader.readString(RESPONSE_FIELDS[2])!!)

      /**
       * Mapper form of invoke for code that needs a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Type> = ResponseFieldMapper { op ->
            Type(op)
          }
    }
  }

  /* Shipping address for a gift registry. */
  data class Shipping_address(
    val __typename: String = "CustomerAddress",
    val address_label: String?,
    val city: String?,
    val company: String?,
    val country_code: CountryCodeEnum?,
    val default_billing: Boolean?,
    val default_shipping: Boolean?,
    val email: String?,
    val firstname: String?,
    val id: Int?,
    val lastname: String?,
    val middlename: String?,
    val postcode: String?,
    val region: Region?,
    val region_id: Int?,
    val street: List<String?>?,
    val suburb: String?,
    val telephone: String?
  ) {
    /**
     * Writes the 18 address fields at indices 0 to 17, in the order invoke reads them and the
     * shipping_address selection lists them.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], address_label)
        writer.writeString(RESPONSE_FIELDS[2], city)
        writer.writeString(RESPONSE_FIELDS[3], company)
        // The enum is written as its rawValue string, the reverse of invoke, which reads a string
        // and maps it through CountryCodeEnum.safeValueOf. A null code writes null.
        writer.writeString(RESPONSE_FIELDS[4], country_code?.rawValue)
        writer.writeBoolean(RESPONSE_FIELDS[5], default_billing)
        writer.writeBoolean(RESPONSE_FIELDS[6], default_shipping)
        writer.writeString(RESPONSE_FIELDS[7], email)
        writer.writeString(RESPONSE_FIELDS[8], firstname)
        writer.writeInt(RESPONSE_FIELDS[9], id)
        writer.writeString(RESPONSE_FIELDS[10], lastname)
        writer.writeString(RESPONSE_FIELDS[11], middlename)
        writer.writeString(RESPONSE_FIELDS[12], postcode)
        writer.writeObject(RESPONSE_FIELDS[13], region?.marshaller())
        writer.writeInt(RESPONSE_FIELDS[14], region_id)
        // Street lines are written one string at a time; a null list skips the loop.
        writer.writeList(RESPONSE_FIELDS[15], street) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeString(value) } }
        writer.writeString(RESPONSE_FIELDS[16], suburb)
        writer.writeString(RESPONSE_FIELDS[17], telephone)
      }
    }

    companion object {
      /**
       * Only __typename is required here. country_code uses forEnum, yet it is read and written
       * through the string methods.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("address_label", "address_label", null, true, null),
        ResponseField.forString("city", "city", null, true, null),
        ResponseField.forString("company", "company", null, true, null),
        ResponseField.forEnum("country_code", "country_code", null, true, null),
        ResponseField.forBoolean("default_billing", "default_billing", null, true, null),
        ResponseField.forBoolean("default_shipping", "default_shipping", null, true, null),
        ResponseField.forString("email", "email", null, true, null),
        ResponseField.forString("firstname", "firstname", null, true, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("lastname", "lastname", null, true, null),
        ResponseField.forString("middlename", "middlename", null, true, null),
        ResponseField.forString("postcode", "postcode", null, true, null),
        ResponseField.forObject("region", "region", null, true, null),
        ResponseField.forInt("region_id", "region_id", null, true, null),
        ResponseField.forList("street", "street", null, true, null),
        ResponseField.forString("suburb", "suburb", null, true, null),
        ResponseField.forString("telephone", "telephone", null, true, null)
      )

      /**
       * Reads every address field in index order; only __typename is forced with !!. In the street
       * list, each entry is also read with !!, so the read succeeds only when every street line is
       * non-null. region is built by Region's invoke from a reader for that nested object.
       */
      operator fun invoke(reader: ResponseReader): Shipping_address = 
          Shipping_address(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
          address_label = reader.readString(RESPONSE_FIELDS[1]),
          city = reader.readString(RESPONSE_FIELDS[2]),
          company = reader.readString(RESPONSE_FIELDS[3]),
          country_code = reader.readString(RESPONSE_FIELDS[4])?.let { CountryCodeEnum.safeValueOf(it)
              },
          default_billing = reader.readBoolean(RESPONSE_FIELDS[5]),
          default_shipping = reader.readBoolean(RESPONSE_FIELDS[6]),
          email = reader.readString(RESPONSE_FIELDS[7]),
          firstname = reader.readString(RESPONSE_FIELDS[8]),
          id = reader.readInt(RESPONSE_FIELDS[9]),
          lastname = reader.readString(RESPONSE_FIELDS[10]),
          middlename = reader.readString(RESPONSE_FIELDS[11]),
          postcode = reader.readString(RESPONSE_FIELDS[12]),
          region = reader.readObject<Region>(RESPONSE_FIELDS[13]) { reader ->
            Region(reader)
          },
          region_id = reader.readInt(RESPONSE_FIELDS[14]),
          street = reader.readList<String>(RESPONSE_FIELDS[15]) { reader ->
            reader.readString()!!
          },
          suburb = reader.readString(RESPONSE_FIELDS[16]),
          telephone = reader.readString(RESPONSE_FIELDS[17]))

      /**
       * Wraps invoke so the address can be built wherever a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<Shipping_address> = ResponseFieldMapper { op ->
            Shipping_address(op)
          }
    }
  }

  /* Region of a shipping address */
  data class Region(
    val __typename: String = "CustomerAddressRegion",
    /* Region ID */
    val region_id: Int?,
    /* Region Name */
    val region: String?,
    /* Region Code */
    val region_code: String?
  ) {
    /**
     * Writes __typename, region_id, region and region_code in the order of the nested region
     * selection.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], region_id)
        writer.writeString(RESPONSE_FIELDS[2], region)
        writer.writeString(RESPONSE_FIELDS[3], region_code)
      }
    }

    companion object {
      /**
       * Only __typename is required; region_id, region and region_code may all come back null.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("region_id", "region_id", null, true, null),
        ResponseField.forString("region", "region", null, true, null),
        ResponseField.forString("region_code", "region_code", null, true, null)
      )

      /**
       * A null __typename throws through the !!, and the other three values are taken as read,
       * nulls included.
       */
      operator fun invoke(reader: ResponseReader): Region = 
          Region(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
          region_id = reader.readInt(RESPONSE_FIELDS[1]),
          region = reader.readString(RESPONSE_FIELDS[2]),
          region_code = reader.readString(RESPONSE_FIELDS[3]))

      /**
       * Mapper form of invoke, in the same pattern as the other nested types.
       */
      fun Mapper(): ResponseFieldMapper<Region> = ResponseFieldMapper { op ->
            Region(op)
          }
    }
  }
}
