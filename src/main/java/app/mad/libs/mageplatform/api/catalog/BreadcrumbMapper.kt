/*
 * Lets Apollo map a response into CategoryQuery.Breadcrumb through the ResponseFieldMapper
 * interface, delegating to that type's companion invoke.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BreadcrumbMapper : ResponseFieldMapper<CategoryQuery.Breadcrumb> {
    override fun map(responseReader: ResponseReader): CategoryQuery.Breadcrumb =
        CategoryQuery.Breadcrumb.invoke(responseReader)
}
