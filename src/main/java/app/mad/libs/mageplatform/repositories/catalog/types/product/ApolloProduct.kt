/*
 * Wraps a decoded product fragment together with a typed detail value, and exposes its summary
 * fragment and its cross-sell, related and up-sell lists. The companion predicates inspect the
 * fragment so callers can pick which of the three subtypes to build. Construction fails with
 * ResponseDecodingFailed on null data. linkedProducts routes the requested kind to the subtype's
 * list of name and summary-fragment pairs, turning a missing name into an empty string.
 */
package app.mad.libs.mageplatform.repositories.catalog.types.product

import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.fragment.ProductFragment
import app.mad.libs.mageplatform.api.fragment.ProductListFragment

/**
 * T is the type of the detail value: ProductFragment for the bundle and listing subtypes, and the
 * configurable part of the fragment for ConfigurableProduct.
 */
sealed class ApolloProduct<T : Any>(data: ProductFragment?, detail: T) {
    protected val product: ProductFragment
    protected val productDetail: T

    init {
        // Throwing here means every constructed instance holds a non-null fragment, so the
        // accessors below need no null checks.
        if (data == null) throw PlatformException.ResponseDecodingFailed
        product = data
        productDetail = detail
    }

    companion object {
        fun isConfigurable(data: ProductFragment): Boolean {
            return data.asConfigurableProduct != null
        }

        fun isBundle(data: ProductFragment): Boolean {
            return data.asBundleProduct != null
        }

        /**
         * True for any data without a configurable part, so bundle data also passes; test isBundle
         * first when the two must be told apart.
         */
        fun isListing(data: ProductFragment): Boolean {
            return data.asConfigurableProduct == null
        }
    }

    fun base(): ProductFragment {
        return product
    }

    /**
     * For ConfigurableProduct this is the configurable part of the fragment; for the other
     * subtypes it is the same object that base() returns.
     */
    fun product(): T {
        return productDetail
    }

    abstract fun detail(): ProductListFragment

    /* Linked products */

    fun linkedProducts(type: LinkedProductType): List<Pair<String, ProductListFragment>> {
        // The when is exhaustive over LinkedProductType, so adding an enum value requires a new
        // branch here and a new abstract method.
        return when (type) {
            LinkedProductType.CROSSSELL -> crosssellProducts()
            LinkedProductType.RELATED -> relatedProducts()
            LinkedProductType.UPSELL -> upsellProducts()
        }
    }

    protected abstract fun crosssellProducts(): List<Pair<String, ProductListFragment>>
    protected abstract fun relatedProducts(): List<Pair<String, ProductListFragment>>
    protected abstract fun upsellProducts(): List<Pair<String, ProductListFragment>>


    /* Enum definitions */

    enum class LinkedProductType { CROSSSELL, RELATED, UPSELL }

    /* Subtype definitions */

    class BundleProduct(data: ProductFragment) :
        ApolloProduct<ProductFragment>(data, data) {
        override fun detail(): ProductListFragment {
            return productDetail.fragments.productListFragment
        }

        /**
         * Null entries are dropped and a missing list gives an empty list, so [A, null, B] yields
         * two pairs.
         */
        override fun crosssellProducts(): List<Pair<String, ProductListFragment>> {
            return product.crosssell_products?.filterNotNull()
                ?.map { Pair(it.name ?: "", it.fragments.productListFragment) } ?: emptyList()
        }

        override fun relatedProducts(): List<Pair<String, ProductListFragment>> {
            return product.related_products?.filterNotNull()
                ?.map { Pair(it.name ?: "", it.fragments.productListFragment) } ?: emptyList()
        }

        override fun upsellProducts(): List<Pair<String, ProductListFragment>> {
            return product.upsell_products?.filterNotNull()
                ?.map { Pair(it.name ?: "", it.fragments.productListFragment) } ?: emptyList()
        }
    }

    class ListingProduct(data: ProductFragment) :
        ApolloProduct<ProductFragment>(data, data) {
        override fun detail(): ProductListFragment {
            return productDetail.fragments.productListFragment
        }

        override fun crosssellProducts(): List<Pair<String, ProductListFragment>> {
            return product.crosssell_products?.filterNotNull()
                ?.map { Pair(it.name ?: "", it.fragments.productListFragment) } ?: emptyList()
        }

        override fun relatedProducts(): List<Pair<String, ProductListFragment>> {
            return product.related_products?.filterNotNull()
                ?.map { Pair(it.name ?: "", it.fragments.productListFragment) } ?: emptyList()
        }

        override fun upsellProducts(): List<Pair<String, ProductListFragment>> {
            return product.upsell_products?.filterNotNull()
                ?.map { Pair(it.name ?: "", it.fragments.productListFragment) } ?: emptyList()
        }
    }

    class ConfigurableProduct(data: ProductFragment) :
        ApolloProduct<ProductFragment.AsConfigurableProduct>(
            data,
            data.asConfigurableProduct as ProductFragment.AsConfigurableProduct,
        ) {
        override fun detail(): ProductListFragment {
            // In this variant the list fragment is nullable, and a missing one is reported as the
            // same decoding failure the constructor uses.
            return productDetail.fragments.productListFragment ?: throw
            PlatformException.ResponseDecodingFailed
        }

        override fun crosssellProducts(): List<Pair<String, ProductListFragment>> {
            // A null entry or null fragments returns from the whole method, so [A, null, B] yields
            // an empty list rather than two pairs.
            return product.crosssell_products?.map { product ->
                product?.fragments?.let {
                    Pair(product.name ?: "", it.productListFragment)
                } ?: return emptyList()
            } ?: emptyList()
        }

        override fun relatedProducts(): List<Pair<String, ProductListFragment>> {
            return product.related_products?.map { product ->
                product?.fragments?.let {
                    Pair(product.name ?: "", it.productListFragment)
                } ?: return emptyList()
            } ?: emptyList()
        }

        override fun upsellProducts(): List<Pair<String, ProductListFragment>> {
            return product.upsell_products?.map { product ->
                product?.fragments?.let {
                    Pair(product.name ?: "", it.productListFragment)
                } ?: return emptyList()
            } ?: emptyList()
        }
    }
}
