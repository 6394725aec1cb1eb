/*
 * Maps a GraphQL Widget result onto immutable Kotlin data classes and writes them back, using
 * Apollo's response reader and marshaller. CmsFragment's companion invoke reads the top-level
 * typename. It hands each nested object to the companion invoke of Storefront_properties or
 * Widget_options, and Storefront_properties reads each list entry through Layout_update's invoke.
 * Each marshaller walks the same tree in reverse, writing every field with the ResponseField at
 * the index its reader used. Every class keeps its own private RESPONSE_FIELDS array, so the
 * indices in reader, writer and array must stay aligned, and FRAGMENT_DEFINITION must select the
 * same fields.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The typename defaults to the fragment's GraphQL type, but invoke always passes the value read
 * from the response, so the default only applies when an instance is built by hand.
 */
data class CmsFragment (
        val __typename: String = "Widget",
        val storefront_properties: Storefront_properties?,
        val widget_options: Widget_options?
) : GraphqlFragment {
    /**
     * Writes the three fields in RESPONSE_FIELDS order; an absent nested object reaches
     * writeObject as a null marshaller instead of being skipped.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], storefront_properties?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], widget_options?.marshaller())
    }

    data class Layout_update (
            val __typename: String = "LayoutUpdateDetails",
            val container: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], container)
        }

        companion object {
            /**
             * Index 0 is the required typename and index 1 the optional container; the fourth
             * argument of forString is the optional flag that separates them.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("container", "container", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Layout_update = reader.run {
                // The !! assertion throws a NullPointerException when the typename is missing,
                // matching its non-optional flag in RESPONSE_FIELDS.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val container = readString(RESPONSE_FIELDS[1])
                Layout_update(__typename, container)
            }

            /**
             * Wraps invoke so callers can obtain a mapper for this type without touching its
             * constructor.
             */
            fun Mapper(): ResponseFieldMapper<Layout_update> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
        }
    }

    data class Storefront_properties (
            val __typename: String = "StoreFrontProps",
            val sort_order: Int?,
            val type: String?,
            val layout_updates: List<Layout_update?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], sort_order)
            writer.writeString(RESPONSE_FIELDS[2], type)
            // Each element goes through its own marshaller, and a null element still causes one
            // writeObject call with null, so [a, null, b] produces three writes in the same
            // positions.
            writer.writeList(RESPONSE_FIELDS[3], layout_updates) { value, listItemWriter ->
                value?.forEach { listItem ->
                    listItemWriter.writeObject(listItem?.marshaller())
                }
            }
        }

        companion object {
            /**
             * Four entries whose indices 0 to 3 are used by both invoke and marshaller below; only
             * the typename is marked non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("sort_order", "sort_order", null, true, null),
                    ResponseField.forString("type", "type", null, true, null),
                    ResponseField.forList("layout_updates", "layout_updates", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Storefront_properties = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val sort_order = readInt(RESPONSE_FIELDS[1])
                val type = readString(RESPONSE_FIELDS[2])
                // Each list entry is read as an object and built by Layout_update's invoke, so a
                // missing typename inside any entry aborts the whole read. The list and its
                // entries both stay nullable.
                val layout_updates = readList<Layout_update>(RESPONSE_FIELDS[3]) { reader ->
                    reader.readObject<Layout_update> { reader ->
                        Layout_update(reader)
                    }
                }
                Storefront_properties(__typename, sort_order, type, layout_updates)
            }

            fun Mapper(): ResponseFieldMapper<Storefront_properties> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
        }
    }

    data class Widget_options (
            val __typename: String = "WidgetOptions",
            val block_id: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], block_id)
        }

        companion object {
            /**
             * Same layout as the other arrays: the typename at 0 is required, and block_id at 1 is
             * optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("block_id", "block_id", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Widget_options = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val block_id = readString(RESPONSE_FIELDS[1])
                Widget_options(__typename, block_id)
            }

            fun Mapper(): ResponseFieldMapper<Widget_options> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
        }
    }

    companion object {
        /**
         * Both nested objects are declared optional, which is why their properties in CmsFragment
         * are nullable.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("storefront_properties", "storefront_properties", null, true, null),
                ResponseField.forObject("widget_options", "widget_options", null, true, null)
        )

        /**
         * The nesting and field names here must match the arrays and the invoke functions in this
         * file, because the reader looks up each response key by the names in RESPONSE_FIELDS.
         */
        val FRAGMENT_DEFINITION: String = "fragment CmsFragment on Widget {\n" +
                "  __typename\n" +
                "  storefront_properties {\n" +
                "    __typename\n" +
                "    sort_order\n" +
                "    type\n" +
                "    layout_updates {\n" +
                "      __typename\n" +
                "      container\n" +
                "    }\n" +
                "  }\n" +
                "  widget_options {\n" +
                "    __typename\n" +
                "    block_id\n" +
                "  }\n" +
                "}"

        /**
         * Reads the typename first, then each nested object. Because nested parsing is delegated,
         * a missing typename at any depth propagates out of this call and no CmsFragment is
         * returned.
         */
        operator fun invoke(reader: ResponseReader): CmsFragment = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val storefront_properties = readObject<Storefront_properties>(RESPONSE_FIELDS[1]) { reader ->
                Storefront_properties(reader)
            }
            val widget_options = readObject<Widget_options>(RESPONSE_FIELDS[2]) { reader ->
                Widget_options(reader)
            }
            CmsFragment(__typename, storefront_properties, widget_options)
        }

        /**
         * Entry point used to parse a whole Widget fragment from a reader.
         */
        fun Mapper(): ResponseFieldMapper<CmsFragment> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
    }
}
