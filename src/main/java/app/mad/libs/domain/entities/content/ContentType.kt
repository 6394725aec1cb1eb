/*
 * Tags an id, redirect code and relative URL as CMS, category or product content; the subclasses
 * add nothing, so only the type tells them apart.
 */
package app.mad.libs.domain.entities.content

sealed class ContentType(val id: String, val redirectCode: Int, val relativeUrl: String) {
    class CMS(id: String, redirectCode: Int, relativeUrl: String) : ContentType(id, redirectCode, relativeUrl)
    class Category(id: String, redirectCode: Int, relativeUrl: String) : ContentType(id, redirectCode, relativeUrl)
    class Product(id: String, redirectCode: Int, relativeUrl: String) : ContentType(id, redirectCode, relativeUrl)
}
