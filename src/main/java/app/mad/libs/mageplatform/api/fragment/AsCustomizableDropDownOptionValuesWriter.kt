/*
 * Writes DropdownValue items in list order, each through its own marshaller; a null list writes
 * nothing, and a null item passes a null marshaller instead of being skipped.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AsCustomizableDropDownOptionValuesWriter : (List<CustomizableOptionsFragment.DropdownValue?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<CustomizableOptionsFragment.DropdownValue?>?, listItemWriter: ResponseWriter.ListItemWriter) {
	    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
	}
}
