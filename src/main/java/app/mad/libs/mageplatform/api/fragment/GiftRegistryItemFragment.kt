/*
 * Maps the GiftRegistryItemFragment GraphQL selection to and from immutable Kotlin data classes
 * through Apollo's response reader and writer. Each class has a private RESPONSE_FIELDS array, a
 * companion invoke(reader) that reads those fields by index into a new instance, and a
 * marshaller() that writes the same fields back in the same index order. The top-level invoke
 * hands each nested object or list element to the matching nested class. Product passes its body
 * to a separate GiftRegistryCartProductFragment through Fragments.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CustomType
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds one gift registry item as read from a response. Non-null properties match the fields
 * marked non-optional in RESPONSE_FIELDS, so reading throws when the response has null for one of
 * them. The four lists and product may be null, and so may any list element. The __typename
 * default applies only to instances built by hand, because invoke always passes the value it read.
 */
data class GiftRegistryItemFragment(
  val __typename: String = "ConfigurableGiftRegistryItem",
  val uid: String,
  val quantity: Double,
  val quantity_fulfilled: Double,
  val purchasers: List<Purchaser?>?,
  val childSku: String,
  val configurableOptions: List<ConfigurableOption?>?,
  val product: Product?,
  val customizable_options: List<Customizable_option?>?,
  val configurable_options: List<Configurable_option?>?
) : GraphqlFragment {
  /**
   * Writes the fields in the same index order as RESPONSE_FIELDS and invoke, so any change to that
   * array must be mirrored here. Each list lambda calls the element's own marshaller. A null
   * element is written as a null object, and the value?. guard skips the loop when the whole list
   * is null.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@GiftRegistryItemFragment.__typename)
        // The cast holds because index 1 is built with forCustomType, so uid goes through
        // writeCustom rather than writeString.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@GiftRegistryItemFragment.uid)
        writer.writeDouble(RESPONSE_FIELDS[2], this@GiftRegistryItemFragment.quantity)
        writer.writeDouble(RESPONSE_FIELDS[3], this@GiftRegistryItemFragment.quantity_fulfilled)
        writer.writeList(RESPONSE_FIELDS[4], this@GiftRegistryItemFragment.purchasers, { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } })
        writer.writeString(RESPONSE_FIELDS[5], this@GiftRegistryItemFragment.childSku)
        writer.writeList(RESPONSE_FIELDS[6], this@GiftRegistryItemFragment.configurableOptions, { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } })
        // product is nullable, so the safe call passes a null marshaller and the field is written
        // as null.
        writer.writeObject(RESPONSE_FIELDS[7], this@GiftRegistryItemFragment.product?.marshaller())
        writer.writeList(RESPONSE_FIELDS[8], this@GiftRegistryItemFragment.customizable_options, { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } })
        writer.writeList(RESPONSE_FIELDS[9], this@GiftRegistryItemFragment.configurable_options, { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } })
      }

  /**
   * One purchase of the item. Every field except __typename is optional, so reading leaves absent
   * values as null instead of throwing.
   */
  data class Purchaser(
    val __typename: String = "Purchaser",
    /**
     * Order number associated with the purchase.
     */
    val order_number: String?,
    /**
     * Current status of the order.
     */
    val order_status: String?,
    /**
     * The estimated delivery date of the purchase.
     */
    val estimated_delivery_date: String?,
    /**
     * The name of the purchaser.
     */
    val purchaser_name: String?,
    /**
     * The email of the purchaser.
     */
    val purchaser_email: String?,
    /**
     * The quantity of the product purchased.
     */
    val qty_purchased: Int?
  ) {
    /**
     * Writes the seven fields in RESPONSE_FIELDS order. qty_purchased goes through writeInt
     * because index 6 is declared with forInt.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@Purchaser.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Purchaser.order_number)
          writer.writeString(RESPONSE_FIELDS[2], this@Purchaser.order_status)
          writer.writeString(RESPONSE_FIELDS[3], this@Purchaser.estimated_delivery_date)
          writer.writeString(RESPONSE_FIELDS[4], this@Purchaser.purchaser_name)
          writer.writeString(RESPONSE_FIELDS[5], this@Purchaser.purchaser_email)
          writer.writeInt(RESPONSE_FIELDS[6], this@Purchaser.qty_purchased)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("order_number", "order_number", null, true, null),
        ResponseField.forString("order_status", "order_status", null, true, null),
        ResponseField.forString("estimated_delivery_date", "estimated_delivery_date", null, true, null),
        ResponseField.forString("purchaser_name", "purchaser_name", null, true, null),
        ResponseField.forString("purchaser_email", "purchaser_email", null, true, null),
        ResponseField.forInt("qty_purchased", "qty_purchased", null, true, null)
      )

      /**
       * Only __typename is forced with !!, which matches it being the one entry declared
       * non-optional above.
       */
      operator fun invoke(reader: ResponseReader): GiftRegistryItemFragment.Purchaser = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val order_number = readString(RESPONSE_FIELDS[1])
            val order_status = readString(RESPONSE_FIELDS[2])
            val estimated_delivery_date = readString(RESPONSE_FIELDS[3])
            val purchaser_name = readString(RESPONSE_FIELDS[4])
            val purchaser_email = readString(RESPONSE_FIELDS[5])
            val qty_purchased = readInt(RESPONSE_FIELDS[6])
            GiftRegistryItemFragment.Purchaser(
        	    __typename = __typename,
                order_number = order_number,
                order_status = order_status,
                estimated_delivery_date = estimated_delivery_date,
                purchaser_name = purchaser_name,
                purchaser_email = purchaser_email,
                qty_purchased = qty_purchased
            )
          }

      /**
       * Wraps invoke as a ResponseFieldMapper for callers that take a mapper instead of a
       * function. Each nested class repeats this pattern.
       */
      fun Mapper(): ResponseFieldMapper<GiftRegistryItemFragment.Purchaser> = ResponseFieldMapper.invoke{ reader ->
                invoke(reader)
            }
    }
  }

  /**
   * A selected option read under the alias configurableOptions. Unlike the other classes,
   * __typename is declared last here, and marshaller and invoke follow that order.
   */
  data class ConfigurableOption(
    val optionLabel: String,
    val valueLabel: String,
    val __typename: String = "SelectedConfigurableOption"
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@ConfigurableOption.optionLabel)
          writer.writeString(RESPONSE_FIELDS[1], this@ConfigurableOption.valueLabel)
          writer.writeString(RESPONSE_FIELDS[2], this@ConfigurableOption.__typename)
        }

    companion object {
      /**
       * Each entry gives the response name first and the schema field name second, so the reader
       * looks up the aliases optionLabel and valueLabel that FRAGMENT_DEFINITION declares.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("optionLabel", "option_label", null, false, null),
        ResponseField.forString("valueLabel", "value_label", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * All three strings are required. A null in the response makes !! throw a
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): GiftRegistryItemFragment.ConfigurableOption = reader.run {
            val optionLabel = readString(RESPONSE_FIELDS[0])!!
            val valueLabel = readString(RESPONSE_FIELDS[1])!!
            val __typename = readString(RESPONSE_FIELDS[2])!!
            GiftRegistryItemFragment.ConfigurableOption(
                optionLabel = optionLabel,          
                valueLabel = valueLabel,          
        	    __typename = __typename
            )
          }

      fun Mapper(): ResponseFieldMapper<GiftRegistryItemFragment.ConfigurableOption> = ResponseFieldMapper.invoke{ reader ->
                invoke(reader)
            }
    }
  }

  /**
   * Wraps the product object. Only __typename is read directly, and the remaining product fields
   * come from the spread GiftRegistryCartProductFragment held in fragments.
   */
  data class Product(
    val __typename: String = "ProductInterface",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@Product.__typename)
          // Marshals the fragment with the same writer, so its fields are written into this
          // product object rather than into a nested one.
          this@Product.fragments.marshaller().marshal(writer) 
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): GiftRegistryItemFragment.Product = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            // Fragments reads from the same reader, not a child reader, because the spread
            // fragment's fields sit on the product object itself.
            val fragments = Fragments(reader)
            GiftRegistryItemFragment.Product(
        	    __typename = __typename,
                fragments = fragments
            )
          }

      fun Mapper(): ResponseFieldMapper<GiftRegistryItemFragment.Product> = ResponseFieldMapper.invoke{ reader ->
                invoke(reader)
            }
    }

    /**
     * Groups the fragment spreads on product. There is exactly one, and it is required.
     */
    data class Fragments(
      val giftRegistryCartProductFragment: GiftRegistryCartProductFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(this@Fragments.giftRegistryCartProductFragment.marshaller()) 
        }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      	  ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): GiftRegistryItemFragment.Product.Fragments = reader.run {
            // Builds GiftRegistryCartProductFragment from the product's own fields. The !! throws
            // if the reader returns no fragment, so every Product that is read carries one.
            val giftRegistryCartProductFragment = readFragment<GiftRegistryCartProductFragment>(RESPONSE_FIELDS[0]) { reader -> GiftRegistryCartProductFragment(reader) }!!
            GiftRegistryItemFragment.Product.Fragments(
                giftRegistryCartProductFragment = giftRegistryCartProductFragment
            )
          }

        fun Mapper(): ResponseFieldMapper<GiftRegistryItemFragment.Product.Fragments> =
            ResponseFieldMapper.invoke{ reader ->
                invoke(reader)
            }
      }
    }
  }

  /**
   * One customizable option with its chosen values. Unlike the outer lists, values itself is
   * required, although its entries may still be null.
   */
  data class Customizable_option(
    val __typename: String = "SelectedCustomizableOption",
    val label: String,
    val values: List<Value?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@Customizable_option.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Customizable_option.label)
          // Each non-null Value writes through its own marshaller. Values keep the order of the
          // list, so a list with two entries is written as two objects in that order.
          writer.writeList(RESPONSE_FIELDS[2], this@Customizable_option.values,
              { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
              )
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("label", "label", null, false, null),
        ResponseField.forList("values", "values", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): GiftRegistryItemFragment.Customizable_option = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val label = readString(RESPONSE_FIELDS[1])!!
            // values is non-optional, so !! throws when the list is null. An empty list still
            // passes and becomes an empty values list.
            val values = readList(RESPONSE_FIELDS[2], {reader -> reader.readObject<Value> { reader -> Value(reader) }})!!
            GiftRegistryItemFragment.Customizable_option(
        	    __typename = __typename,
                label = label,
                values = values
            )
          }

      fun Mapper(): ResponseFieldMapper<GiftRegistryItemFragment.Customizable_option> = ResponseFieldMapper.invoke{ reader ->
                invoke(reader)
            }
    }
  }

  /**
   * A single chosen value of a customizable option. All three strings are required and are read in
   * the order __typename, label, value.
   */
  data class Value(
    val __typename: String = "SelectedCustomizableOptionValue",
    val label: String,
    val value: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@Value.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Value.label)
          writer.writeString(RESPONSE_FIELDS[2], this@Value.value) 
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("label", "label", null, false, null),
        ResponseField.forString("value", "value", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): GiftRegistryItemFragment.Value = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val label = readString(RESPONSE_FIELDS[1])!!
            val value = readString(RESPONSE_FIELDS[2])!!
            GiftRegistryItemFragment.Value(
        	    __typename = __typename,
                label = label,
                value = value
            )
          }

      fun Mapper(): ResponseFieldMapper<GiftRegistryItemFragment.Value> = ResponseFieldMapper.invoke{ reader ->
                invoke(reader)
            }
    }
  }

  /**
   * A second form of the selected configurable options, read from the inline fragment on
   * ConfigurableGiftRegistryItem under the plain response key configurable_options. It keeps that
   * key's snake_case names.
   */
  data class Configurable_option(
    val __typename: String = "SelectedConfigurableOption",
    val option_label: String,
    val value_label: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@Configurable_option.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Configurable_option.option_label)
          writer.writeString(RESPONSE_FIELDS[2], this@Configurable_option.value_label) 
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("option_label", "option_label", null, false, null),
        ResponseField.forString("value_label", "value_label", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): GiftRegistryItemFragment.Configurable_option = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val option_label = readString(RESPONSE_FIELDS[1])!!
            val value_label = readString(RESPONSE_FIELDS[2])!!
            GiftRegistryItemFragment.Configurable_option(
        	    __typename = __typename,
                option_label = option_label,
                value_label = value_label
            )
          }

      fun Mapper(): ResponseFieldMapper<GiftRegistryItemFragment.Configurable_option> = ResponseFieldMapper.invoke{ reader ->
                invoke(reader)
            }
    }
  }

  companion object {
    /**
     * invoke and marshaller both use indices 0 to 9. Entries 6 and 9 name the same schema field,
     * configurable_options, but with different response names, configurableOptions and
     * configurable_options, so the reader finds them under separate keys. The boolean argument
     * marks whether the field may be null.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
      ResponseField.forDouble("quantity", "quantity", null, false, null),
      ResponseField.forDouble("quantity_fulfilled", "quantity_fulfilled", null, false, null),
      ResponseField.forList("purchasers", "purchasers", null, true, null),
      ResponseField.forString("childSku", "child_sku", null, false, null),
      ResponseField.forList("configurableOptions", "configurable_options", null, true, null),
      ResponseField.forObject("product", "product", null, true, null),
      ResponseField.forList("customizable_options", "customizable_options", null, true, null),
      ResponseField.forList("configurable_options", "configurable_options", null, true, null)
    )

    /**
     * GraphQL text of the fragment. trimMargin removes each line's leading whitespace and the |
     * after it, so a line written as "  |  uid" becomes "  uid". The aliases here match the
     * response names in RESPONSE_FIELDS: childSku and configurableOptions are aliases, and the
     * inline fragment supplies configurable_options.
     */
    val FRAGMENT_DEFINITION: String = """fragment GiftRegistryItemFragment on ConfigurableGiftRegistryItem {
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
  |}""".trimMargin()

    /**
     * Reads the ten fields in index order and builds the item. Required scalars use !!, so a null
     * __typename, uid, quantity, quantity_fulfilled or childSku throws a NullPointerException.
     * Optional lists and product stay null when absent.
     */
    operator fun invoke(reader: ResponseReader): GiftRegistryItemFragment = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          // The cast holds because index 1 is built with forCustomType, and the value is read
          // through the CustomType.ID field as a String.
          val uid = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          val quantity = readDouble(RESPONSE_FIELDS[2])!!
          val quantity_fulfilled = readDouble(RESPONSE_FIELDS[3])!!
          // Each list element is read as a nested object and passed to Purchaser.invoke. A null
          // element stays null in the resulting list.
          val purchasers = readList(RESPONSE_FIELDS[4], {reader -> reader.readObject<Purchaser> { reader -> Purchaser(reader) }})
          val childSku = readString(RESPONSE_FIELDS[5])!!
          val configurableOptions = readList(RESPONSE_FIELDS[6], {reader -> reader.readObject<ConfigurableOption> { reader -> ConfigurableOption(reader) }})
          // Product.invoke receives the product object's reader, and it passes that same reader on
          // to Fragments.
          val product = readObject<Product>(RESPONSE_FIELDS[7]) {
              reader -> Product(reader)
            }
          // Each option's values list is read inside Customizable_option.invoke, so nesting is
          // handled one level per class.
          val customizable_options = readList(RESPONSE_FIELDS[8], {reader -> reader.readObject<Customizable_option> { reader -> Customizable_option(reader) }})
          val configurable_options = readList(RESPONSE_FIELDS[9], {reader -> reader.readObject<Configurable_option> { reader -> Configurable_option(reader) }})
          GiftRegistryItemFragment(
      	    __typename = __typename,
            uid = uid,
            quantity = quantity,
            quantity_fulfilled = quantity_fulfilled,
            purchasers = purchasers,
            childSku = childSku,
            configurableOptions = configurableOptions,
            product = product,
            customizable_options = customizable_options,
            configurable_options = configurable_options
          )
        }

    /**
     * Lets Apollo parse this fragment wherever it expects a ResponseFieldMapper. It only forwards
     * to invoke.
     */
    fun Mapper(): ResponseFieldMapper<GiftRegistryItemFragment> = ResponseFieldMapper.invoke{ reader -> invoke(reader)}
    }
}
