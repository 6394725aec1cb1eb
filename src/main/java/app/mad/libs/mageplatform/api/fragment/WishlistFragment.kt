/*
 * Models the Wishlist GraphQL fragment for the Apollo client. The companion invoke reads a
 * ResponseReader from the top down: each nested type's invoke reads its own fields and passes
 * child objects, lists and inline fragments to the next type's invoke. Each marshaller walks the
 * same tree back out through a writer. Every type keeps a private RESPONSE_FIELDS array, and its
 * indices must line up with the reads in invoke and the writes in marshaller. There are two
 * parallel branches: Item.product (Product3, Variant1, Product2, Price_range1, Attribute1) and the
 * configurable item's product (Product1, Variant, Product, Price_range, Attribute).
 * FRAGMENT_DEFINITION holds the query text that these shapes mirror.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.ProductStockStatus
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Companion.forCustomType
import com.apollographql.apollo.api.ResponseField.Companion.forDouble
import com.apollographql.apollo.api.ResponseField.Companion.forEnum
import com.apollographql.apollo.api.ResponseField.Companion.forFragment
import com.apollographql.apollo.api.ResponseField.Companion.forInt
import com.apollographql.apollo.api.ResponseField.Companion.forList
import com.apollographql.apollo.api.ResponseField.Companion.forObject
import com.apollographql.apollo.api.ResponseField.Companion.forString
import com.apollographql.apollo.api.ResponseField.CustomTypeField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Root of the parsed tree. id, items and sharing_code are all optional here. The "Wishlist"
 * default for __typename only applies when the constructor is called directly, because invoke
 * always passes the value it read.
 */
data class WishlistFragment(
  val __typename: String = "Wishlist",
  val id: String?,
  val items: Items?,
  val sharing_code: String?
) : GraphqlFragment {
  /**
   * Writes the four root fields in RESPONSE_FIELDS order. When items is null, a null marshaller is
   * passed for that field instead of skipping it.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The id is written through writeCustom with the field cast to CustomTypeField, so it goes
    // back out through the ID custom type mapping it was read with.
    writer.writeCustom(RESPONSE_FIELDS[1] as CustomTypeField, id)
    writer.writeObject(RESPONSE_FIELDS[2], items?.marshaller())
    writer.writeString(RESPONSE_FIELDS[3], sharing_code)
  }

  /**
   * The wishlist's item connection, which holds optional paging info and the required list of
   * entries. The element type is nullable, but invoke rejects null entries, so a parsed list never
   * holds nulls.
   */
  data class Items(
    val __typename: String = "WishlistItems",
    val page_info: Page_info?,
    val items: List<Item?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], page_info?.marshaller())
      // Each element is written as an object, and a null entry becomes writeObject(null). A null
      // list makes the forEach do nothing.
      writer.writeList(RESPONSE_FIELDS[2], items) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
    }

    companion object {
      /**
       * Index 0 is __typename, index 1 is page_info (nullable) and index 2 is items (non-null).
       * This order must stay in step with invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forObject("page_info", "page_info", null, true, null),
        forList("items", "items", null, false, null)
      )

        /**
         * Wraps invoke for APIs that take a ResponseFieldMapper and adds no logic. Every Mapper in
         * this fragment follows the same pattern.
         */
        fun Mapper(): ResponseFieldMapper<Items> = ResponseFieldMapper { reader ->
            invoke(reader)
        }
        /**
         * Reads the fields in index order. A missing __typename or items list throws
         * NullPointerException through !!, while a missing page_info simply becomes null.
         */
        operator fun invoke(reader: ResponseReader): Items = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val page_info = readObject<Page_info>(RESPONSE_FIELDS[1]) { reader -> Page_info.invoke(reader) }
            // Each element is read as an object and forced non-null. A response list such as
            // [entry, null] therefore fails the whole parse instead of yielding a null entry.
            val items = readList<Item>(RESPONSE_FIELDS[2]) { reader ->
                reader.readObject<Item> { reader -> Item.invoke(reader) }!!
            }!!
            Items(__typename, page_info, items)}
    }
  }

  /**
   * Paging state with both counts nullable and copied through unchanged. For example, total_pages
   * 3 and current_page 1 become Page_info(typename, 3, 1), and nothing checks that current_page is
   * within total_pages.
   */
  data class Page_info(
    val __typename: String = "SearchResultPageInfo",
    val total_pages: Int?,
    val current_page: Int?
  ) {
    /**
     * Writes the counts back with writeInt, and a null count is passed as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], total_pages)
      writer.writeInt(RESPONSE_FIELDS[2], current_page)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forInt("total_pages", "total_pages", null, true, null),
        forInt("current_page", "current_page", null, true, null)
      )

        fun Mapper(): ResponseFieldMapper<Page_info> = ResponseFieldMapper { reader ->
            invoke(reader)
        }
        operator fun invoke(reader: ResponseReader): Page_info = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val total_pages = readInt(RESPONSE_FIELDS[1])
            val current_page = readInt(RESPONSE_FIELDS[2])
            Page_info(__typename, total_pages, current_page)}
    }
  }

  /**
   * One wishlist entry as seen through its interface type. id and quantity are required and
   * product is optional. asConfigurableWishlistItem is filled only when the entry's runtime type
   * matches the ConfigurableWishlistItem condition.
   */
  data class Item(
    val __typename: String = "WishlistItemInterface",
    val id: String,
    val quantity: Double,
    val product: Product3?,
    val asConfigurableWishlistItem: AsConfigurableWishlistItem?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The item id uses the ID custom type, the same as the root id, but here it is non-null.
      writer.writeCustom(RESPONSE_FIELDS[1] as CustomTypeField, id)
      writer.writeDouble(RESPONSE_FIELDS[2], quantity)
      writer.writeObject(RESPONSE_FIELDS[3], product?.marshaller())
      // The configurable view is written as a fragment after the shared fields. Its values
      // therefore land on the same object instead of being nested under a key.
      writer.writeFragment(asConfigurableWishlistItem?.marshaller())
    }

    companion object {
      /**
       * Index 4 is a fragment entry with a type condition on ConfigurableWishlistItem.
       * readFragment uses it to decide whether to build the configurable view.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forCustomType("id", "id", null, false, CustomType.ID, null),
        forDouble("quantity", "quantity", null, false, null),
        forObject("product", "product", null, true, null),
        forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ConfigurableWishlistItem"))))
      )

        fun Mapper(): ResponseFieldMapper<Item> = ResponseFieldMapper { reader ->
            invoke(reader)
        }
        operator fun invoke(reader: ResponseReader): Item = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val id = readCustomType<String>(RESPONSE_FIELDS[1] as CustomTypeField)!!
            // quantity is a required Double, so a null quantity throws here.
            val quantity = readDouble(RESPONSE_FIELDS[2])!!
            val product = readObject<Product3>(RESPONSE_FIELDS[3]) { reader -> Product3.invoke(reader) }
            // If __typename is ConfigurableWishlistItem, the condition matches and the same reader
            // is given to AsConfigurableWishlistItem.invoke. For any other typename the result is
            // null and the entry keeps only its shared fields.
            val asConfigurableWishlistItem = readFragment<AsConfigurableWishlistItem>(RESPONSE_FIELDS[4]) { reader -> AsConfigurableWishlistItem.invoke(reader) }
            Item(__typename, id, quantity, product, asConfigurableWishlistItem)}
    }
  }

  /**
   * The product attached to Item. It always carries the ProductListFragment data, and for
   * ConfigurableProduct objects it also carries the variant list through asConfigurableProduct1.
   */
  data class Product3(
    val __typename: String = "ProductInterface",
    val fragments: Fragments,
    val asConfigurableProduct1: AsConfigurableProduct1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragments are marshalled straight into this writer, not through writeObject, because
      // fragment fields belong to the same object as __typename.
      fragments.marshaller().marshal(writer)
      writer.writeFragment(asConfigurableProduct1?.marshaller())
    }

    /**
     * Holds the named ProductListFragment spread. It has no typename of its own and is read from
     * the product's own reader.
     */
    data class Fragments(
      val productListFragment: ProductListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(productListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          forFragment("__typename", "__typename", null)
        )

          fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
              invoke(reader)
          }
          operator fun invoke(reader: ResponseReader): Fragments = reader.run {
              // The spread has no type condition, so it is read for every product, and a null
              // result throws.
              val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader -> ProductListFragment.invoke(reader) }!!
              Fragments(productListFragment)}
      }
    }

    companion object {
      /**
       * Index 2 carries the ConfigurableProduct condition. Fragments.invoke reads the
       * ProductListFragment spread through its own array, not through this one.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forString("__typename", "__typename", null, false, null),
        forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ConfigurableProduct"))))
      )

        fun Mapper(): ResponseFieldMapper<Product3> = ResponseFieldMapper { reader ->
            invoke(reader)
        }
        operator fun invoke(reader: ResponseReader): Product3 = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            // The fragment is read from the same reader as the product, after __typename, so
            // ProductListFragment sees this product's fields.
            val fragments = Fragments.invoke(reader)
            // Non-null only when the product's __typename is ConfigurableProduct. A simple product
            // leaves this null and carries only the fragment data.
            val asConfigurableProduct1 = readFragment<AsConfigurableProduct1>(RESPONSE_FIELDS[2]) { reader -> AsConfigurableProduct1.invoke(reader) }
            Product3(__typename, fragments, asConfigurableProduct1)}
    }
  }

  /**
   * ConfigurableProduct view of Product3. Both the list and its elements are nullable in type, but
   * invoke rejects null elements inside a list that is present.
   */
  data class AsConfigurableProduct1(
    val __typename: String = "ConfigurableProduct",
    val variants: List<Variant1?>?
  ) : ProductProductInterface1 {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes every variant in list order, and null variants are written as null objects.
      writer.writeList(RESPONSE_FIELDS[1], variants) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forList("variants", "variants", null, true, null)
      )

        fun Mapper(): ResponseFieldMapper<AsConfigurableProduct1> = ResponseFieldMapper { reader ->
            invoke(reader)
        }
        operator fun invoke(reader: ResponseReader): AsConfigurableProduct1 = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            // Unlike Items, the list itself is not forced. A missing variants field yields null,
            // but a null entry inside a present list still throws.
            val variants = readList<Variant1>(RESPONSE_FIELDS[1]) { reader ->
                reader.readObject<Variant1> { reader -> Variant1.invoke(reader) }!!
            }
            AsConfigurableProduct1(__typename, variants)}
    }
  }

  /**
   * Configurable view of a wishlist entry, built from the same response object as Item. id,
   * quantity and product are therefore read a second time here, alongside child_sku and the chosen
   * options.
   */
  data class AsConfigurableWishlistItem(
    val __typename: String = "ConfigurableWishlistItem",
    val id: String,
    val quantity: Double,
    val product: Product1?,
    val child_sku: String,
    val configurable_options: List<Configurable_option?>?
  ) : ItemWishlistItemInterface {
    /**
     * Writes the shared entry fields again, followed by child_sku and the options list, in
     * RESPONSE_FIELDS order.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as CustomTypeField, id)
      writer.writeDouble(RESPONSE_FIELDS[2], quantity)
      writer.writeObject(RESPONSE_FIELDS[3], product?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], child_sku)
      writer.writeList(RESPONSE_FIELDS[5], configurable_options) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
    }

    companion object {
      /**
       * id and quantity are non-null here just as in Item, because both views describe the same
       * entry.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forCustomType("id", "id", null, false, CustomType.ID, null),
        forDouble("quantity", "quantity", null, false, null),
        forObject("product", "product", null, true, null),
        forString("child_sku", "child_sku", null, false, null),
        forList("configurable_options", "configurable_options", null, true, null)
      )

        fun Mapper(): ResponseFieldMapper<AsConfigurableWishlistItem> = ResponseFieldMapper { reader ->
            invoke(reader)
        }
        operator fun invoke(reader: ResponseReader): AsConfigurableWishlistItem = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val id = readCustomType<String>(RESPONSE_FIELDS[1] as CustomTypeField)!!
            val quantity = readDouble(RESPONSE_FIELDS[2])!!
            // This product resolves to Product1, so its variants use the Variant/Product/Attribute
            // branch, not the numbered copies used under Item.
            val product = readObject<Product1>(RESPONSE_FIELDS[3]) { reader -> Product1.invoke(reader) }
            // child_sku is required once the type condition has matched, so a configurable entry
            // without it throws.
            val child_sku = readString(RESPONSE_FIELDS[4])!!
            // The options list may be absent (null), but each option inside it is forced non-null.
            val configurable_options = readList<Configurable_option>(RESPONSE_FIELDS[5]) { reader ->
                reader.readObject<Configurable_option> { reader -> Configurable_option.invoke(reader) }!!
            }
            AsConfigurableWishlistItem(__typename, id, quantity, product, child_sku, configurable_options)}
    }
  }

  /**
   * Same shape as Product3, but reached through the configurable wishlist view. It again pairs the
   * ProductListFragment spread with an optional ConfigurableProduct view.
   */
  data class Product1(
    val __typename: String = "ProductInterface",
    val fragments: Fragments,
    val asConfigurableProduct: AsConfigurableProduct?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragment data goes into the same writer before the conditional view, which mirrors the
      // read order in invoke.
      fragments.marshaller().marshal(writer)
      writer.writeFragment(asConfigurableProduct?.marshaller())
    }

    data class Fragments(
      val productListFragment: ProductListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(productListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          forFragment("__typename", "__typename", null)
        )

          fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
              invoke(reader)
          }
          operator fun invoke(reader: ResponseReader): Fragments = reader.run {
              // As with Product3, a product without the ProductListFragment data throws here.
              val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader -> ProductListFragment.invoke(reader) }!!
              Fragments(productListFragment)}
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forString("__typename", "__typename", null, false, null),
        forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ConfigurableProduct"))))
      )

        fun Mapper(): ResponseFieldMapper<Product1> = ResponseFieldMapper { reader ->
            invoke(reader)
        }
        operator fun invoke(reader: ResponseReader): Product1 = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val fragments = Fragments.invoke(reader)
            // Null unless this product's __typename is ConfigurableProduct.
            val asConfigurableProduct = readFragment<AsConfigurableProduct>(RESPONSE_FIELDS[2]) { reader -> AsConfigurableProduct.invoke(reader) }
            Product1(__typename, fragments, asConfigurableProduct)}
    }
  }

  /**
   * ConfigurableProduct view in the Product1 branch, holding that product's variants.
   */
  data class AsConfigurableProduct(
    val __typename: String = "ConfigurableProduct",
    val variants: List<Variant?>?
  ) : ProductProductInterface {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], variants) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forList("variants", "variants", null, true, null)
      )

        fun Mapper(): ResponseFieldMapper<AsConfigurableProduct> = ResponseFieldMapper { reader ->
            invoke(reader)
        }
        operator fun invoke(reader: ResponseReader): AsConfigurableProduct = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            // A missing variants list becomes null, but a null variant inside a present list
            // throws.
            val variants = readList<Variant>(RESPONSE_FIELDS[1]) { reader ->
                reader.readObject<Variant> { reader -> Variant.invoke(reader) }!!
            }
            AsConfigurableProduct(__typename, variants)}
    }
  }

  /**
   * One option chosen for a configurable entry. Both uid fields are ID custom types read as
   * String, and all fields are required, so any null throws during invoke.
   */
  data class Configurable_option(
    val __typename: String = "SelectedConfigurableOption",
    val configurable_product_option_uid: String,
    val option_label: String,
    val configurable_product_option_value_uid: String,
    val value_label: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The two uids are written through writeCustom with their field cast to CustomTypeField,
      // because only that subtype carries the ID scalar mapping.
      writer.writeCustom(RESPONSE_FIELDS[1] as CustomTypeField, configurable_product_option_uid)
      writer.writeString(RESPONSE_FIELDS[2], option_label)
      writer.writeCustom(RESPONSE_FIELDS[3] as CustomTypeField, configurable_product_option_value_uid)
      writer.writeString(RESPONSE_FIELDS[4], value_label)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forCustomType("configurable_product_option_uid", "configurable_product_option_uid", null, false, CustomType.ID, null),
        forString("option_label", "option_label", null, false, null),
        forCustomType("configurable_product_option_value_uid", "configurable_product_option_value_uid", null, false, CustomType.ID, null),
        forString("value_label", "value_label", null, false, null)
      )

        fun Mapper(): ResponseFieldMapper<Configurable_option> = ResponseFieldMapper { reader ->
            invoke(reader)
        }
        /**
         * Reads the option's uid, label, value uid and value label in order. For example, an
         * option with label Color and value label Red keeps both labels alongside their uids.
         */
        operator fun invoke(reader: ResponseReader): Configurable_option = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val configurable_product_option_uid = readCustomType<String>(RESPONSE_FIELDS[1] as CustomTypeField)!!
            val option_label = readString(RESPONSE_FIELDS[2])!!
            val configurable_product_option_value_uid = readCustomType<String>(RESPONSE_FIELDS[3] as CustomTypeField)!!
            val value_label = readString(RESPONSE_FIELDS[4])!!
            Configurable_option(__typename, configurable_product_option_uid, option_label, configurable_product_option_value_uid, value_label)}
    }
  }

  /**
   * Marshaller contract implemented by the configurable wishlist-item view.
   */
  interface ItemWishlistItemInterface {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Marshaller contract implemented by the configurable product view in the Product1 branch.
   */
  interface ProductProductInterface {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * One variant of a configurable product in the Product1 branch, with its simple product and the
   * attribute values that select it. Both parts are optional.
   */
  data class Variant(
    val __typename: String = "ConfigurableVariant",
    val product: Product?,
    val attributes: List<Attribute?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], product?.marshaller())
      // Attributes are written element by element, with nulls written as null objects, the same as
      // the other lists.
      writer.writeList(RESPONSE_FIELDS[2], attributes) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forObject("product", "product", null, true, null),
        forList("attributes", "attributes", null, true, null)
      )

        fun Mapper(): ResponseFieldMapper<Variant> = ResponseFieldMapper { reader ->
            invoke(reader)
        }
        /**
         * A missing product or attributes list yields null, but a null attribute inside a present
         * list throws.
         */
        operator fun invoke(reader: ResponseReader): Variant = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val product = readObject<Product>(RESPONSE_FIELDS[1]) { reader -> Product.invoke(reader) }
            val attributes = readList<Attribute>(RESPONSE_FIELDS[2]) { reader ->
                reader.readObject<Attribute> { reader -> Attribute.invoke(reader) }!!
            }
            Variant(__typename, product, attributes)}
    }
  }

  /**
   * A variant's product. stock_status is an enum carried as a string, sku and the image URL are
   * optional, and price_range is required.
   */
  data class Product(
    val __typename: String = "SimpleProduct",
    val stock_status: ProductStockStatus?,
    val sku: String?,
    val scene_seven_image_url: String?,
    val price_range: Price_range
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum is written as its rawValue string, which matches the string that invoke reads for
      // this field.
      writer.writeString(RESPONSE_FIELDS[1], stock_status?.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], sku)
      writer.writeString(RESPONSE_FIELDS[3], scene_seven_image_url)
      writer.writeObject(RESPONSE_FIELDS[4], price_range.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forEnum("stock_status", "stock_status", null, true, null),
        forString("sku", "sku", null, true, null),
        forString("scene_seven_image_url", "scene_seven_image_url", null, true, null),
        forObject("price_range", "price_range", null, false, null)
      )

        fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper { reader ->
            invoke(reader)
        }
        operator fun invoke(reader: ResponseReader): Product = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            // stock_status arrives as a string and is mapped through
            // ProductStockStatus.safeValueOf. A null string skips the call and leaves stock_status
            // null.
            val stock_status = readString(RESPONSE_FIELDS[1])?.let { ProductStockStatus.safeValueOf(it) }
            val sku = readString(RESPONSE_FIELDS[2])
            val scene_seven_image_url = readString(RESPONSE_FIELDS[3])
            // price_range is forced non-null, so a variant product without price data throws.
            val price_range = readObject<Price_range>(RESPONSE_FIELDS[4]) { reader -> Price_range.invoke(reader) }!!
            Product(__typename, stock_status, sku, scene_seven_image_url, price_range)}
    }
  }

  /**
   * Carries only __typename plus the PriceRangeFragment spread, which is read from the same
   * object.
   */
  data class Price_range(
    val __typename: String = "PriceRange",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment is written into this writer directly, so its fields sit beside __typename.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val priceRangeFragment: PriceRangeFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(priceRangeFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          forFragment("__typename", "__typename", null)
        )

          fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
              invoke(reader)
          }
          operator fun invoke(reader: ResponseReader): Fragments = reader.run {
              // The spread is unconditional, so a null result throws.
              val priceRangeFragment = readFragment<PriceRangeFragment>(RESPONSE_FIELDS[0]) { reader -> PriceRangeFragment.invoke(reader) }!!
              Fragments(priceRangeFragment)}
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forString("__typename", "__typename", null, false, null)
      )

        fun Mapper(): ResponseFieldMapper<Price_range> = ResponseFieldMapper { reader ->
            invoke(reader)
        }
        operator fun invoke(reader: ResponseReader): Price_range = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            // Fragments reads from this reader after __typename, with the same pattern as the
            // product fragments.
            val fragments = Fragments.invoke(reader)
            Price_range(__typename, fragments)}
    }
  }

  /**
   * One attribute value of a variant. code, value_index and label are optional, while uid is a
   * required ID.
   */
  data class Attribute(
    val __typename: String = "ConfigurableAttributeOption",
    val code: String?,
    val value_index: Int?,
    val label: String?,
    val uid: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], code)
      writer.writeInt(RESPONSE_FIELDS[2], value_index)
      writer.writeString(RESPONSE_FIELDS[3], label)
      writer.writeCustom(RESPONSE_FIELDS[4] as CustomTypeField, uid)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forString("code", "code", null, true, null),
        forInt("value_index", "value_index", null, true, null),
        forString("label", "label", null, true, null),
        forCustomType("uid", "uid", null, false, CustomType.ID, null)
      )

        fun Mapper(): ResponseFieldMapper<Attribute> = ResponseFieldMapper { reader ->
            invoke(reader)
        }
        /**
         * uid is the only forced field, so an attribute with only a uid still parses, with the
         * other three fields null.
         */
        operator fun invoke(reader: ResponseReader): Attribute = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val code = readString(RESPONSE_FIELDS[1])
            val value_index = readInt(RESPONSE_FIELDS[2])
            val label = readString(RESPONSE_FIELDS[3])
            val uid = readCustomType<String>(RESPONSE_FIELDS[4] as CustomTypeField)!!
            Attribute(__typename, code, value_index, label, uid)}
    }
  }

  /**
   * Marshaller contract for the configurable product view in Item.product's branch.
   */
  interface ProductProductInterface1 {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Variant for the Product3 branch, pointing at Product2 and Attribute1. Its parsing and null
   * rules match Variant.
   */
  data class Variant1(
    val __typename: String = "ConfigurableVariant",
    val product: Product2?,
    val attributes: List<Attribute1?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], product?.marshaller())
      writer.writeList(RESPONSE_FIELDS[2], attributes) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forObject("product", "product", null, true, null),
        forList("attributes", "attributes", null, true, null)
      )

        fun Mapper(): ResponseFieldMapper<Variant1> = ResponseFieldMapper { reader ->
            invoke(reader)
        }
        /**
         * Reads __typename, then an optional product and an optional attributes list whose entries
         * must be non-null.
         */
        operator fun invoke(reader: ResponseReader): Variant1 = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val product = readObject<Product2>(RESPONSE_FIELDS[1]) { reader -> Product2.invoke(reader) }
            val attributes = readList<Attribute1>(RESPONSE_FIELDS[2]) { reader ->
                reader.readObject<Attribute1> { reader -> Attribute1.invoke(reader) }!!
            }
            Variant1(__typename, product, attributes)}
    }
  }

  /**
   * Product2 mirrors Product, but links to Price_range1 so that the Product3 branch has its own
   * types.
   */
  data class Product2(
    val __typename: String = "SimpleProduct",
    val stock_status: ProductStockStatus?,
    val sku: String?,
    val scene_seven_image_url: String?,
    val price_range: Price_range1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], stock_status?.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], sku)
      writer.writeString(RESPONSE_FIELDS[3], scene_seven_image_url)
      writer.writeObject(RESPONSE_FIELDS[4], price_range.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forEnum("stock_status", "stock_status", null, true, null),
        forString("sku", "sku", null, true, null),
        forString("scene_seven_image_url", "scene_seven_image_url", null, true, null),
        forObject("price_range", "price_range", null, false, null)
      )

        fun Mapper(): ResponseFieldMapper<Product2> = ResponseFieldMapper { reader ->
            invoke(reader)
        }
        operator fun invoke(reader: ResponseReader): Product2 = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            // A null stock_status string leaves the field null without calling safeValueOf.
            val stock_status = readString(RESPONSE_FIELDS[1])?.let { ProductStockStatus.safeValueOf(it) }
            val sku = readString(RESPONSE_FIELDS[2])
            val scene_seven_image_url = readString(RESPONSE_FIELDS[3])
            // As with Product, a missing price_range throws.
            val price_range = readObject<Price_range1>(RESPONSE_FIELDS[4]) { reader -> Price_range1.invoke(reader) }!!
            Product2(__typename, stock_status, sku, scene_seven_image_url, price_range)}
    }
  }

  /**
   * Price range for the Product3 branch, also wrapping PriceRangeFragment.
   */
  data class Price_range1(
    val __typename: String = "PriceRange",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val priceRangeFragment: PriceRangeFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(priceRangeFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          forFragment("__typename", "__typename", null)
        )

          fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
              invoke(reader)
          }
          operator fun invoke(reader: ResponseReader): Fragments = reader.run {
              // A missing PriceRangeFragment result throws, as in Price_range.
              val priceRangeFragment = readFragment<PriceRangeFragment>(RESPONSE_FIELDS[0]) { reader -> PriceRangeFragment.invoke(reader) }!!
              Fragments(priceRangeFragment)}
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forString("__typename", "__typename", null, false, null)
      )

        fun Mapper(): ResponseFieldMapper<Price_range1> = ResponseFieldMapper { reader ->
            invoke(reader)
        }
        operator fun invoke(reader: ResponseReader): Price_range1 = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val fragments = Fragments.invoke(reader)
            Price_range1(__typename, fragments)}
    }
  }

  /**
   * Attribute value for the Product3 branch, with the same optional fields and required uid as
   * Attribute.
   */
  data class Attribute1(
    val __typename: String = "ConfigurableAttributeOption",
    val code: String?,
    val value_index: Int?,
    val label: String?,
    val uid: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], code)
      writer.writeInt(RESPONSE_FIELDS[2], value_index)
      writer.writeString(RESPONSE_FIELDS[3], label)
      writer.writeCustom(RESPONSE_FIELDS[4] as CustomTypeField, uid)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forString("code", "code", null, true, null),
        forInt("value_index", "value_index", null, true, null),
        forString("label", "label", null, true, null),
        forCustomType("uid", "uid", null, false, CustomType.ID, null)
      )

        fun Mapper(): ResponseFieldMapper<Attribute1> = ResponseFieldMapper { reader ->
            invoke(reader)
        }
        /**
         * Reads the fields in order, and only __typename and uid are forced non-null.
         */
        operator fun invoke(reader: ResponseReader): Attribute1 = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val code = readString(RESPONSE_FIELDS[1])
            val value_index = readInt(RESPONSE_FIELDS[2])
            val label = readString(RESPONSE_FIELDS[3])
            val uid = readCustomType<String>(RESPONSE_FIELDS[4] as CustomTypeField)!!
            Attribute1(__typename, code, value_index, label, uid)}
    }
  }

  companion object {
    /**
     * forObject("items", "items_v2", ...) takes the response name first and the field name second.
     * The query aliases items_v2 to items, so the reader looks up "items" in the response.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      forString("__typename", "__typename", null, false, null),
      forCustomType("id", "id", null, true, CustomType.ID, null),
      forObject("items", "items_v2", null, true, null),
      forString("sharing_code", "sharing_code", null, true, null)
    )

      /**
       * Root mapper that callers use to parse a whole Wishlist object.
       */
      fun Mapper(): ResponseFieldMapper<WishlistFragment> = ResponseFieldMapper { reader ->
          invoke(reader)
      }
      /**
       * Entry point for a Wishlist object, where only __typename is required. For example, a
       * response with id and sharing_code null but items present yields WishlistFragment(typename,
       * null, Items(...), null).
       */
      operator fun invoke(reader: ResponseReader): WishlistFragment = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          // id is nullable at this level, so it has no !!, unlike the item-level ids.
          val id = readCustomType<String>(RESPONSE_FIELDS[1] as CustomTypeField)
          val items = readObject<Items>(RESPONSE_FIELDS[2]) { reader -> Items.invoke(reader) }
          val sharing_code = readString(RESPONSE_FIELDS[3])
          WishlistFragment(__typename, id, items, sharing_code)}

    /**
     * GraphQL text of this fragment. It spreads ProductListFragment and PriceRangeFragment, so any
     * document that uses it must also define those two. Any edit to this text needs matching
     * changes to the classes and RESPONSE_FIELDS arrays above. product sits at item level, outside
     * the ConfigurableWishlistItem block, so the configurable view reads it from the shared
     * object.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment WishlistFragment on Wishlist {\n  __typename\n  id\n  items: items_v2 {\n    __typename\n    page_info {\n      __typename\n      total_pages\n      current_page\n    }\n    items {\n      __typename\n      id\n      quantity\n      ... on ConfigurableWishlistItem {\n        child_sku\n        quantity\n        configurable_options {\n          __typename\n          configurable_product_option_uid\n          option_label\n          configurable_product_option_value_uid\n          value_label\n        }\n      }\n      product {\n        __typename\n        ...ProductListFragment\n        ... on ConfigurableProduct {\n          variants {\n            __typename\n            product {\n              __typename\n              stock_status\n              sku\n              scene_seven_image_url\n              price_range {\n                __typename\n                ...PriceRangeFragment\n              }\n            }\n            attributes {\n              __typename\n              code\n              value_index\n              label\n              uid\n            }\n          }\n        }\n      }\n    }\n  }\n  sharing_code\n}"
  }
}
