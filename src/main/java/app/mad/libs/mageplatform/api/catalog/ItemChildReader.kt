/*
 * Wraps the Child constructor as a function object. ItemChildListReader uses it to build each
 * child list element.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemChildReader : Function1<ResponseReader, CategoryListQuery.Child> {
  override fun invoke(reader: ResponseReader): CategoryListQuery.Child =
      CategoryListQuery.Child(reader)
}
