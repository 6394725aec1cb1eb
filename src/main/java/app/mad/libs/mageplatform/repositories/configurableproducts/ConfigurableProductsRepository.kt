/*
 * Declares an empty repository interface; implementers need provide no members.
 */
package app.mad.libs.mageplatform.repositories.configurableproducts

interface ConfigurableProductsRepository
