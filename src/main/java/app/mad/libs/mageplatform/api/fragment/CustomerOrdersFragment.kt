/*
 * Converts the GraphQL CustomerOrders fragment between Apollo response readers and writers and
 * immutable Kotlin data classes. Each class keeps a private RESPONSE_FIELDS array. Its invoke
 * reads fields from a ResponseReader by array index, and its marshaller writes the same indices in
 * the same order, so the array, the reader and the writer must stay aligned. Reading runs
 * top-down: the outer invoke reads sort options, filters, page info, the total and the items, and
 * passes each nested object or list element to that class's own invoke. Each order item's content
 * comes from OrderFragment through the Fragments wrapper, and FRAGMENT_DEFINITION holds the
 * matching query text.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Holds one page of a customer's order list. Only items is non-nullable, which matches the only
 * non-optional list in RESPONSE_FIELDS. The default __typename applies only when code builds an
 * instance directly, because invoke always passes the value it read.
 */
data class CustomerOrdersFragment(
  val __typename: String = "CustomerOrders",
  val orderSort: List<OrderSort?>?,
  val ordersFilter: OrdersFilter?,
  val page_info: Page_info?,
  val total_count: Int?,
  val items: List<Item?>
) : GraphqlFragment {
  /**
   * Writes fields in the same index order that invoke reads them. A maintainer who adds a field
   * must change the constructor, RESPONSE_FIELDS, invoke, this method and FRAGMENT_DEFINITION
   * together.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The safe call skips the loop when orderSort is null. A null element still reaches
      // writeObject, as a null marshaller, so the list keeps its length and positions.
      writer.writeList(RESPONSE_FIELDS[1], orderSort) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      // A null ordersFilter or page_info reaches the writer as a null marshaller rather than being
      // skipped.
      writer.writeObject(RESPONSE_FIELDS[2], ordersFilter?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], page_info?.marshaller())
      // total_count is written as given and is not checked against items.size, so the two can
      // differ, for example 42 in total with 10 items on this page.
      writer.writeInt(RESPONSE_FIELDS[4], total_count)
      // The lambda matches the orderSort one. Each element's marshaller writes a nested object
      // whose content comes mostly from OrderFragment.
      writer.writeList(RESPONSE_FIELDS[5], items) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }
  }

  /**
   * A sort option whose key is an Int, unlike the filter options, whose value is a String. All
   * three data fields may be null.
   */
  data class OrderSort(
    val __typename: String = "SortOptions",
    val key: Int?,
    val value: String?,
    val label: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], key)
        writer.writeString(RESPONSE_FIELDS[2], value)
        writer.writeString(RESPONSE_FIELDS[3], label)
      }
    }

    companion object {
      /**
       * Only __typename is marked non-optional. The other three fields are optional, so invoke can
       * return null for each of them.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forInt("key", "key", null, true, null), 
        ResponseField.forString("value", "value", null, true, null), 
        ResponseField.forString("label", "label", null, true, null)
      )

      /**
       * The !! on __typename throws NullPointerException if the reader yields null. Missing key,
       * value or label fields become null instead.
       */
      operator fun invoke(reader: ResponseReader): OrderSort {
        return OrderSort(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          key = reader.readInt(RESPONSE_FIELDS[1]),
          value = reader.readString(RESPONSE_FIELDS[2]),
          label = reader.readString(RESPONSE_FIELDS[3])
        )
      }

      /**
       * Wraps invoke so Apollo code that expects a ResponseFieldMapper can build OrderSort values.
       */
      fun Mapper(): ResponseFieldMapper<OrderSort> = ResponseFieldMapper { reader ->
        OrderSort.invoke(reader)
      }
    }
  }

  /**
   * Groups four lists of filter choices. Each list has its own element class, but all four classes
   * have the same Option shape: value, count and label.
   */
  data class OrdersFilter(
    val __typename: String = "FilterOptions",
    val dates: List<Date?>?,
    val delivery_methods: List<Delivery_method?>?,
    val statuses: List<Status?>?,
    val divisions: List<Division?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Each of the four lists is written the same way. A null list is left to the writer, and
        // null elements are written as null objects.
        writer.writeList(RESPONSE_FIELDS[1], dates) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
        writer.writeList(RESPONSE_FIELDS[2], delivery_methods) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
        writer.writeList(RESPONSE_FIELDS[3], statuses) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
        writer.writeList(RESPONSE_FIELDS[4], divisions) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forList("dates", "dates", null, true, null), 
        ResponseField.forList("delivery_methods", "delivery_methods", null, true, null), 
        ResponseField.forList("statuses", "statuses", null, true, null), 
        ResponseField.forList("divisions", "divisions", null, true, null)
      )

      /**
       * Reads each list with its element class's invoke. For example, a dates array of three
       * option objects becomes a List<Date> of size three, in response order. Nothing but
       * __typename is forced non-null here.
       */
      operator fun invoke(reader: ResponseReader): OrdersFilter {
        return OrdersFilter(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          dates = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Date> { Date.invoke(it) }
        },
          delivery_methods = reader.readList(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject<Delivery_method> { Delivery_method.invoke(it) }
        },
          statuses = reader.readList(RESPONSE_FIELDS[3]) { listItemReader ->
          listItemReader.readObject<Status> { Status.invoke(it) }
        },
          divisions = reader.readList(RESPONSE_FIELDS[4]) { listItemReader ->
          listItemReader.readObject<Division> { Division.invoke(it) }
        }
        )
      }

      fun Mapper(): ResponseFieldMapper<OrdersFilter> = ResponseFieldMapper { reader ->
        OrdersFilter.invoke(reader)
      }
    }
  }

  /**
   * One date filter choice. count is carried as read and is not derived from any other value here.
   */
  data class Date(
    val __typename: String = "Option",
    val value: String?,
    val count: Int?,
    val label: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], value)
        writer.writeInt(RESPONSE_FIELDS[2], count)
        writer.writeString(RESPONSE_FIELDS[3], label)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("value", "value", null, true, null), 
        ResponseField.forInt("count", "count", null, true, null), 
        ResponseField.forString("label", "label", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Date {
        return Date(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          value = reader.readString(RESPONSE_FIELDS[1]),
          count = reader.readInt(RESPONSE_FIELDS[2]),
          label = reader.readString(RESPONSE_FIELDS[3])
        )
      }

      fun Mapper(): ResponseFieldMapper<Date> = ResponseFieldMapper { reader ->
        Date.invoke(reader)
      }
    }
  }

  /**
   * Has the same fields, field table and read/write code as Date. Only the class differs, so a
   * change to the Option shape must be repeated in all four option classes.
   */
  data class Delivery_method(
    val __typename: String = "Option",
    val value: String?,
    val count: Int?,
    val label: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], value)
        writer.writeInt(RESPONSE_FIELDS[2], count)
        writer.writeString(RESPONSE_FIELDS[3], label)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("value", "value", null, true, null), 
        ResponseField.forInt("count", "count", null, true, null), 
        ResponseField.forString("label", "label", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Delivery_method {
        return Delivery_method(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          value = reader.readString(RESPONSE_FIELDS[1]),
          count = reader.readInt(RESPONSE_FIELDS[2]),
          label = reader.readString(RESPONSE_FIELDS[3])
        )
      }

      fun Mapper(): ResponseFieldMapper<Delivery_method> = ResponseFieldMapper { reader ->
        Delivery_method.invoke(reader)
      }
    }
  }

  /**
   * Has the same shape as Date and Delivery_method. count and label may each be null on their own.
   */
  data class Status(
    val __typename: String = "Option",
    val value: String?,
    val count: Int?,
    val label: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], value)
        writer.writeInt(RESPONSE_FIELDS[2], count)
        writer.writeString(RESPONSE_FIELDS[3], label)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("value", "value", null, true, null), 
        ResponseField.forInt("count", "count", null, true, null), 
        ResponseField.forString("label", "label", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Status {
        return Status(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          value = reader.readString(RESPONSE_FIELDS[1]),
          count = reader.readInt(RESPONSE_FIELDS[2]),
          label = reader.readString(RESPONSE_FIELDS[3])
        )
      }

      fun Mapper(): ResponseFieldMapper<Status> = ResponseFieldMapper { reader ->
        Status.invoke(reader)
      }
    }
  }

  /**
   * The last of the four identical option classes that OrdersFilter reads from its divisions list.
   */
  data class Division(
    val __typename: String = "Option",
    val value: String?,
    val count: Int?,
    val label: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], value)
        writer.writeInt(RESPONSE_FIELDS[2], count)
        writer.writeString(RESPONSE_FIELDS[3], label)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("value", "value", null, true, null), 
        ResponseField.forInt("count", "count", null, true, null), 
        ResponseField.forString("label", "label", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Division {
        return Division(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          value = reader.readString(RESPONSE_FIELDS[1]),
          count = reader.readInt(RESPONSE_FIELDS[2]),
          label = reader.readString(RESPONSE_FIELDS[3])
        )
      }

      fun Mapper(): ResponseFieldMapper<Division> = ResponseFieldMapper { reader ->
        Division.invoke(reader)
      }
    }
  }

  /**
   * Carries paging numbers exactly as the server sent them. For example, current_page 2, page_size
   * 10 and total_pages 5 are stored unchanged, with no bounds check.
   */
  data class Page_info(
    val __typename: String = "SearchResultPageInfo",
    val current_page: Int?,
    val page_size: Int?,
    val total_pages: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], current_page)
        writer.writeInt(RESPONSE_FIELDS[2], page_size)
        writer.writeInt(RESPONSE_FIELDS[3], total_pages)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forInt("current_page", "current_page", null, true, null), 
        ResponseField.forInt("page_size", "page_size", null, true, null), 
        ResponseField.forInt("total_pages", "total_pages", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Page_info {
        return Page_info(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          current_page = reader.readInt(RESPONSE_FIELDS[1]),
          page_size = reader.readInt(RESPONSE_FIELDS[2]),
          total_pages = reader.readInt(RESPONSE_FIELDS[3])
        )
      }

      fun Mapper(): ResponseFieldMapper<Page_info> = ResponseFieldMapper { reader ->
        Page_info.invoke(reader)
      }
    }
  }

  /**
   * An order entry. Besides __typename, all of its data sits in Fragments.orderFragment and is
   * read from the same JSON object.
   */
  data class Item(
    val __typename: String = "CustomerOrder",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then hands the same writer to the fragments marshaller. The OrderFragment
     * fields therefore land in this item's object, with no further nesting.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // This call must come after __typename has been written, so the typename appears first in
        // the object, as it does when reading.
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Holds the OrderFragment that the query spreads into each item, with ...OrderFragment in
     * FRAGMENT_DEFINITION.
     */
    data class Fragments(
      val orderFragment: OrderFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        // Delegates the whole write to OrderFragment's marshaller through writeFragment.
        return ResponseFieldMarshaller { writer -> writer.writeFragment(orderFragment.marshaller()) }
      }

      companion object {
        /**
         * A fragment field keyed on __typename with no type conditions. readFragment uses it to
         * decide whether and how to read OrderFragment from the current object.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads from the item's own reader rather than from a nested one. The !! throws
         * NullPointerException if readFragment returns null, so every item must yield an
         * OrderFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            orderFragment = reader.readFragment<OrderFragment>(RESPONSE_FIELDS[0]) { OrderFragment.invoke(it) }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
        }
      }
    }

    companion object {
      /**
       * Index 0 is the only entry that Item.invoke reads.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then passes the same reader to Fragments.invoke, so both parts
       * come from one response object.
       */
      operator fun invoke(reader: ResponseReader): Item {
        return Item(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Item> = ResponseFieldMapper { reader ->
        Item.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * The query text for this fragment. Its field names and nesting must match every
     * RESPONSE_FIELDS array in this class, and it refers to OrderFragment by name for items.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment CustomerOrdersFragment on CustomerOrders {\n  __typename\n  orderSort {\n    __typename\n    key\n    value\n    label\n  }\n  ordersFilter {\n    __typename\n    dates {\n      __typename\n      value\n      count\n      label\n    }\n    delivery_methods {\n      __typename\n      value\n      count\n      label\n    }\n    statuses {\n      __typename\n      value\n      count\n      label\n    }\n    divisions {\n      __typename\n      value\n      count\n      label\n    }\n  }\n  page_info {\n    __typename\n    current_page\n    page_size\n    total_pages\n  }\n  total_count\n  items {\n    __typename\n    ...OrderFragment\n  }\n}"

    /**
     * The top-level field table. The indices used by invoke and marshaller are 0 for __typename, 1
     * for orderSort, 2 for ordersFilter, 3 for page_info, 4 for total_count and 5 for items. Only
     * __typename and items are non-optional.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null), 
      ResponseField.forList("orderSort", "orderSort", null, true, null), 
      ResponseField.forObject("ordersFilter", "ordersFilter", null, true, null), 
      ResponseField.forObject("page_info", "page_info", null, true, null), 
      ResponseField.forInt("total_count", "total_count", null, true, null), 
      ResponseField.forList("items", "items", null, false, null)
    )

    /**
     * Builds the fragment from one response object. Optional fields become null when absent. Two
     * !! checks, on __typename and on the items list, throw NullPointerException when the reader
     * returns null.
     */
    operator fun invoke(reader: ResponseReader): CustomerOrdersFragment {
      return CustomerOrdersFragment(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        orderSort = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
        listItemReader.readObject<OrderSort> { OrderSort.invoke(it) }
      },
        ordersFilter = reader.readObject(RESPONSE_FIELDS[2]) { OrdersFilter.invoke(it) },
        page_info = reader.readObject(RESPONSE_FIELDS[3]) { Page_info.invoke(it) },
        total_count = reader.readInt(RESPONSE_FIELDS[4]),
        items = reader.readList(RESPONSE_FIELDS[5]) { listItemReader ->
        listItemReader.readObject<Item> { Item.invoke(it) }
      }!!
      )
    }

    /**
     * Lets Apollo code that expects a ResponseFieldMapper read a whole CustomerOrdersFragment by
     * calling invoke.
     */
    fun Mapper(): ResponseFieldMapper<CustomerOrdersFragment> = ResponseFieldMapper { reader ->
      CustomerOrdersFragment.invoke(reader)
    }
  }
}
