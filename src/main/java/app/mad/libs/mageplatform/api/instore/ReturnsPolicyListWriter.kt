/*
 * Writes each returns-policy string in list order, and a null list writes no items at all.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseWriter

object ReturnsPolicyListWriter: (List<String>?, ResponseWriter.ListItemWriter) -> Unit { override fun invoke(value: List<String>?, listItemWriter: ResponseWriter.ListItemWriter) { value?.let{ it.forEach { listItemWriter.writeString(it) } } } }
