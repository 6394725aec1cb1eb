package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

class CartProductFragment {
    class AsConfigurableProduct {
        companion object {
            /**
             * Builds an AsConfigurableProduct from a response. The field reading itself happens in
             * AsConfigurableProduct.invoke.
             */
            object Mapper : ResponseFieldMapper<AsConfigurableProduct> {
                override fun map(responseReader: ResponseReader):
                        AsConfigurableProduct = AsConfigurableProduct.invoke(responseReader)
            }

            /**
             * Delegates to Badge1.invoke so field parsing stays with that type. The other
             * single-object readers here follow this pattern.
             */
            object BadgeReader : Function1<ResponseReader, Badge1> {
                override fun invoke(reader: ResponseReader): Badge1 = Badge1.invoke(reader)
            }

            /**
             * Adapts BadgeReader to list items. The nullable result lets a badges list hold null
             * entries.
             */
            object BadgesReader : Function1<ResponseReader.ListItemReader, Badge1?> {
                override fun invoke(reader: ResponseReader.ListItemReader): Badge1? =
                        reader.readObject<Badge1> { BadgeReader.invoke(it) }
            }

            object CategoryReader : Function1<ResponseReader, Category1> {
                override fun invoke(reader: ResponseReader): Category1 = Category1.invoke(reader)
            }

            /**
             * Same list-item adapter pattern as BadgesReader, for categories.
             */
            object CategoriesReader : Function1<ResponseReader.ListItemReader, Category1?> {
                override
                fun invoke(reader: ResponseReader.ListItemReader): Category1? = reader.readObject<Category1>
                        { CategoryReader.invoke(it) }
            }

            object LabelReader : Function1<ResponseReader, Label1> {
                override fun invoke(reader: ResponseReader): Label1 = Label1.invoke(reader)
            }

            object LabelsReader : Function1<ResponseReader.ListItemReader, Label1?> {
                override
                fun invoke(reader: ResponseReader.ListItemReader): Label1? = reader.readObject<Label1>
                        { LabelReader.invoke(it) }
            }

            object OptionReader : Function1<ResponseReader, Option> {
                override
                fun invoke(reader: ResponseReader): Option = Option.invoke(reader)
            }

            object OptionsReader : Function1<ResponseReader.ListItemReader, Option?> {
                override
                fun invoke(reader: ResponseReader.ListItemReader): Option? = reader.readObject<Option>
                        { OptionReader.invoke(it) }
            }

            object PriceRangeReader : Function1<ResponseReader, Price_range1?> {
                override
                fun invoke(reader: ResponseReader): Price_range1? = Price_range1.invoke(reader)
            }

            object VariantReader : Function1<ResponseReader, Variant> {
                override
                fun invoke(reader: ResponseReader): Variant = Variant.invoke(reader)
            }

            /**
             * Same list-item adapter pattern as BadgesReader, for variants.
             */
            object VariantsReader : Function1<ResponseReader.ListItemReader, Variant?> {
                override
                fun invoke(reader: ResponseReader.ListItemReader): Variant? =
                        reader.readObject<Variant> { VariantReader.invoke(it) }
            }
        }

        /**
         * The writers are the counterparts of the list readers above: each element is written
         * through its own marshaller.
         */
        object CategoriesWriter : Function2<List<Category1?>?,
                ResponseWriter.ListItemWriter, Unit> {
            override
            fun invoke(list: List<Category1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
                // A null list writes nothing. A null element still passes null to writeObject, so
                // there is one call per element and item positions match the list.
                list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        object BadgesWriter : Function2<List<Badge1?>?, ResponseWriter.ListItemWriter, Unit> {
            override
            fun invoke(list: List<Badge1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
                // Same null handling as CategoriesWriter: skip a null list, keep null elements in
                // place.
                list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        object LabelsWriter : Function2<List<Label1?>?, ResponseWriter.ListItemWriter, Unit> {
            override
            fun invoke(list: List<Label1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
                list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        object VariantsWriter : Function2<List<Variant?>?, ResponseWriter.ListItemWriter, Unit> {
            override
            fun invoke(list: List<Variant?>?, listItemWriter: ResponseWriter.ListItemWriter) {
                list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        object OptionsWriter : Function2<List<Option?>?, ResponseWriter.ListItemWriter, Unit> {
            override
            fun invoke(list: List<Option?>?, listItemWriter: ResponseWriter.ListItemWriter) {
                list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }
    }

    class AsCustomizableCheckboxOption {
        companion object {
            /**
             * Builds an AsCustomizableCheckboxOption from a response by delegating to its invoke.
             */
            object Mapper : ResponseFieldMapper<AsCustomizableCheckboxOption> {
                override
                fun map(responseReader: ResponseReader): AsCustomizableCheckboxOption =
                        AsCustomizableCheckboxOption.invoke(responseReader)
            }

            object ValueReader : Function1<ResponseReader, Value> {
                override
                fun invoke(reader: ResponseReader): Value = Value.invoke(reader)
            }

            /**
             * Reads each list item as a Value through ValueReader. The nullable result allows null
             * entries.
             */
            object ValuesReader : Function1<ResponseReader.ListItemReader, Value?> {
                override
                fun invoke(reader: ResponseReader.ListItemReader): Value? =
                        reader.readObject<Value> { ValueReader.invoke(it) }
            }
        }
    }
}
