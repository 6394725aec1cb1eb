/*
 * Turns GraphQL product fragments into domain Product entities. The public extension at the end
 * hands the fragment to buildProduct, which asks whether it is configurable, bundle or listing,
 * wraps it in the matching ApolloProduct type and fills every Product field from helper functions.
 * Configurable and bundle products first become SimpleProduct configurations, which
 * optionsFromConfigurations merges into colour, size and other option lists. Linked, bundled,
 * checkbox, gift card, attribute and CMS data come from separate helpers that read the same
 * wrapped fragment. A null required id or sku stops the whole conversion with a PlatformException.
 */
package app.mad.libs.mageplatform.repositories.catalog.adapters

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.entities.catalog.Price
import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.domain.entities.content.CMSContent
import app.mad.libs.domain.entities.mrpmoney.PriceType
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.fragment.ProductFragment
import app.mad.libs.mageplatform.api.fragment.ProductListFragment
import app.mad.libs.mageplatform.api.type.PriceTypeEnum
import app.mad.libs.mageplatform.api.type.ProductStockStatus
import app.mad.libs.mageplatform.extension.productTypeFromTypeName
import app.mad.libs.mageplatform.extension.toPriceString
import app.mad.libs.mageplatform.repositories.catalog.providers.ProductsRepositoryGraphQLProvider
import app.mad.libs.mageplatform.repositories.catalog.types.product.ApolloProduct

/**
 * Builds the domain price by handing the list fragment's price range to the shared
 * priceRangeFragment mapper. The same mapper is used for variant prices, so list and variant
 * prices keep the same shape.
 */
private fun priceForProduct(fragment: ProductListFragment): Price {
    val priceFragment = fragment.price_range.fragments.priceRangeFragment
    return priceFragment.asDomainEntity()
}

/**
 * Reads checkbox options only through the configurable-product branch of the base fragment. When
 * that branch is absent, the chain yields null and the function returns an empty list.
 */
private fun checkboxOptions(product: ApolloProduct<*>): List<Product.CheckboxOption> {
    // Null options are dropped and only checkbox options are kept. Each checkbox value is paired
    // with its parent option, so the flattened list has one pair per value. For example, an option
    // with values A and B gives (A, opt) and (B, opt).
    val checkboxesInfo = product.base().asConfigurableProduct
            ?.asCustomizableProductInterface?.options?.mapNotNull { it }
            ?.filter { it.asCustomizableCheckboxOption != null }
            ?.mapNotNull { option ->
                option.asCustomizableCheckboxOption?.value?.mapNotNull { it }?.map { Pair(it, option) }
            }
            ?.flatten()

    // The price is set only when the value has one. The option id comes from the parent option,
    // while option_type_id is required and throws when missing. The title falls back from the
    // value's title to the option's title, then to an empty string.
    return checkboxesInfo?.map { (value, option) ->
        Product.CheckboxOption(
                value.price?.toPriceString()?.let { Price.Standard(it) },
                option.option_id.toString(),
                value.option_type_id ?: throw PlatformException.UnexpectedNullException,
                value.title ?: option.title ?: "",
                value.uid
        )
    } ?: emptyList()
}

/**
 * Maps one linked product, paired with its URL, to a category tile. uid and sku are required and
 * throw ResponseDecodingFailed when null. The other fields default to empty strings or empty
 * lists, and the product is never marked as made to order.
 */
private fun associatedProductAsDomainEntity(idProductModelPair: Pair<String, ProductListFragment>): Category.CategoryProduct {
    val productModel = idProductModelPair.second
    val id = productModel.uid ?: throw PlatformException.ResponseDecodingFailed
    val url = idProductModelPair.first
    val skuString = productModel.sku ?: throw PlatformException.ResponseDecodingFailed
    val brandString = productModel.brand ?: ""
    val description: String = ""
    val descriptionHtml: String = ""
    val priceData = priceForProduct(productModel)
    val availableColours: List<Nothing> = emptyList()
    val availableSizes: List<Nothing> = emptyList()
    // The hotspot label is the first label entry with no image, so text-only labels become the
    // hotspot badge.
    val hotspotLabel = productModel.mp_label_data?.firstOrNull { it?.label_image == null }?.label
            ?: ""
    val hotspotPosition = Category.CategoryProduct.BadgeDirection.BOTTOM_LEFT
    // The badge image is the first label entry that has an image. It can be a different entry from
    // the hotspot label above.
    val imageUrl = productModel.mp_label_data?.firstOrNull { it?.label_image != null }?.label_image
            ?: ""
    val imagePosition = Category.CategoryProduct.BadgeDirection.TOP_RIGHT
    // The product type is chosen from the GraphQL __typename of the linked product, not from any
    // field value.
    val productType = productTypeFromTypeName(productModel.__typename)
    val imageUrlShortCode = productModel.scene_seven_image_url ?: ""
    // allow_rating_review drives showReviews. A missing value counts as false.
    val ratingChecked = productModel.allow_rating_review ?: false

    return Category.CategoryProduct(id, url, availableSizes, priceData, brandString, availableColours, imageUrl,
        hotspotLabel, imagePosition, hotspotPosition, skuString,
        type = productType, madeToOrder = false, scene7Url = imageUrlShortCode, showReviews = ratingChecked)
}

/**
 * Picks the linked-product list for the requested kind and maps each entry to a category tile in
 * source order.
 */
private fun associatedProducts(product: ApolloProduct<*>, type: AssociatedProductType): List<Category.CategoryProduct> {
    val associated = when (type) {
        AssociatedProductType.RECENTLY_VIEWED -> {
            // RECENTLY_VIEWED reads the cross-sell links and drops any entry whose sku equals the
            // current product's sku, so the product does not list itself.
            product.linkedProducts(ApolloProduct.LinkedProductType.CROSSSELL).filter {
                it.second.sku != product.base().sku
            }
        }
        AssociatedProductType.RELATED -> product.linkedProducts(ApolloProduct.LinkedProductType.RELATED)
        AssociatedProductType.UPSELL -> product.linkedProducts(ApolloProduct.LinkedProductType.UPSELL)
    }


    return associated.map {
        associatedProductAsDomainEntity(it)
    }
}

/**
 * Lists the items of a bundle product. It returns an empty list when the base fragment has no
 * bundle branch or no items, so non-bundle products also pass through safely.
 */
private fun bundledProducts(product: ApolloProduct<*>): List<Product.BundledItems> {
    return product.base().asBundleProduct?.fragments?.bundledProductsFragment?.items
            ?.filterNotNull()
            ?.map {
                // Every item is marked isBundle. Missing numbers default to 0, missing strings to
                // an empty string and a missing required flag to false.
                Product.BundledItems(
                        isBundle = true,
                        optionId = it.option_id?.toInt() ?: 0,
                        title = it.title ?: "",
                        sku = it.sku ?: "",
                        type = it.type ?: "",
                        required = it.required ?: false,
                        position = it.position ?: 0,
                        options = it.options?.filterNotNull()?.map { option ->
                            Product.BundledOption(
                                    id = option.uid,
                                    label = option.label ?: "",
                                    quantity = option.quantity?.toDouble() ?: 0.0,
                                    canChangeQuantity = option.can_change_quantity ?: false,
                                    price = option.price ?: 0.0,
                                    priceType = when (option.price_type) {
                                        // Maps the API price type one to one. The else branch also
                                        // catches a null price_type and yields UNKNOWN.
                                        PriceTypeEnum.DYNAMIC -> PriceType.DYNAMIC
                                        PriceTypeEnum.FIXED -> PriceType.FIXED
                                        PriceTypeEnum.PERCENT -> PriceType.PERCENT
                                        else -> PriceType.UNKNOWN
                                    },
                                    isDefault = option.is_default ?: false,
                                    position = option.position?.toInt() ?: 0,
                                    product = Product.BundledProduct(
                                            id = option.product?.uid ?: "",
                                            name = option.product?.name ?: "",
                                            sku = option.product?.sku ?: "",
                                            inStock = option.product?.stock_status == ProductStockStatus.IN_STOCK,
                                            image = Product.Image(
                                                    label = option.product?.small_image?.label
                                                            ?: "",
                                                    url = option.product?.small_image?.url ?: ""
                                            ),
                                            size = option.product?.size ?: "",
                                            color = option.product?.color ?: "",
                                            mrpColour = option.product?.mrp_colour ?: 0,
                                            mrpSize = option.product?.mrp_size ?: 0,
                                            scene7Url = option.product?.scene_seven_image_url
                                                    ?: "",
                                            salableQuantity = option.product?.salable_quantity?.toInt() ?: 0,
                                            price = Price.DiscountedRange(
                                                    originalLowPrice = option.product?.price_range
                                                            ?.fragments?.priceRangeFragment?.minimum_price
                                                            ?.regular_price?.value?.toPriceString() ?: "",
                                                    originalHighPrice = option.product?.price_range
                                                            ?.fragments?.priceRangeFragment?.maximum_price
                                                            ?.regular_price?.value?.toPriceString() ?: "",
                                                    markedDownLowPrice = option.product?.price_range
                                                            ?.fragments?.priceRangeFragment?.minimum_price
                                                            ?.final_price?.value?.toPriceString() ?: "",
                                                    markedDownHighPrice = option.product?.price_range
                                                            ?.fragments?.priceRangeFragment?.maximum_price
                                                            ?.final_price?.value?.toPriceString() ?: ""
                                            )
                                    )
                            )
                        }
                                ?: emptyList()
                )
            } ?: emptyList()
}

/**
 * Expands a configurable product into one SimpleProduct per non-null variant. Callers must only
 * pass products that already passed isConfigurable, because the fragment is cast to the
 * configurable type below.
 */
private fun configurationsForProduct(product: ApolloProduct.ConfigurableProduct): List<Product.SimpleProduct> {
    // The brand prefix is the first three characters of the parent sku. A null sku throws, and a
    // sku shorter than three characters makes substring throw too.
    val brandPrefix = product.base().sku?.substring(0, 3) ?: throw PlatformException.ResponseDecodingFailed
    // The cast throws ClassCastException if the wrapped fragment is not the configurable-product
    // branch.
    return (product.product() as ProductFragment.AsConfigurableProduct).variants
            ?.filterNotNull()
            ?.map { variant ->
                val variantProduct = variant.product ?: throw PlatformException.ResponseDecodingFailed
                val skuString = variantProduct.sku ?: throw PlatformException.ResponseDecodingFailed
                // Each variant carries its own price, so the selected configuration can show a
                // price that differs from the parent's.
                val price = variantProduct.price_range.fragments.priceRangeFragment.asDomainEntity()
                // Only IN_STOCK counts as in stock. Any other status, or null, means false, and
                // every option of this variant inherits that value.
                val productIsInStock = variantProduct.stock_status == ProductStockStatus.IN_STOCK

                // Variant options start unselected. Each attribute needs a code and a value_index;
                // the label defaults to an empty string.
                Product.SimpleProduct(
                        options = variant.attributes
                                ?.filterNotNull()
                                ?.map { optionFragment ->
                                    val code = optionFragment.code ?: throw PlatformException.ResponseDecodingFailed
                                    val value = optionFragment.value_index ?: throw PlatformException.ResponseDecodingFailed
                                    val label = optionFragment.label ?: ""

                                    // Codes are sorted by substring match, and colour is tested
                                    // before size, so a code containing both words becomes a
                                    // Colour option. Any other code becomes Other.
                                    when {
                                        code.contains("colour") -> {
                                            val imageCode = variantProduct.scene_seven_image_url
                                            // This drops the last three characters of the variant
                                            // sku. For example, "ABC12345XYZ" gives "ABC12345",
                                            // and with the parent's prefix "ABC" the fallback
                                            // swatch code becomes "ABCABC12345".
                                            val skuBase = skuString.substring(0, skuString.length - 3)
                                            Product.ProductOption.Colour(
                                                    key = code,
                                                    value = value.toString(),
                                                    name = label,
                                                    uid = optionFragment.uid,
                                                    inStock = productIsInStock,
                                                    isSelected = false,
                                                    valueIndex = value,
                                                    // Image URL from the scene7 code, or the brand prefix plus the sku without its last three characters
                                                    swatchUrl = "https://cdn.media.amplience.net/i/exampleretail/${imageCode
                                                            ?: "$brandPrefix$skuBase"}_SW_99"
                                            )
                                        }
                                        code.contains("size") -> {
                                            Product.ProductOption.Size(
                                                    key = code,
                                                    value = value.toString(),
                                                    name = label,
                                                    uid = optionFragment.uid,
                                                    inStock = productIsInStock,
                                                    isSelected = false,
                                                    valueIndex = value
                                            )
                                        }
                                        else -> {
                                            Product.ProductOption.Other(
                                                    key = code,
                                                    value = value.toString(),
                                                    name = label,
                                                    uid = optionFragment.uid,
                                                    inStock = productIsInStock,
                                                    isSelected = false,
                                                    valueIndex = value
                                            )
                                        }
                                    }
                                }
                                ?: emptyList(),
                        associatedSku = skuString,
                        inStock = productIsInStock,
                        isSelected = false,
                        price = price,
                        customScene7Sku = variantProduct.scene_seven_image_url,
                        productId = variantProduct.id?.toInt() ?: 0
                )
            }
            ?: emptyList()
}

/**
 * Builds exactly one SimpleProduct for a bundle product from the first bundle item that has at
 * least one non-null option. Stock, sku, price and id come from the bundle itself, not from each
 * option.
 */
private fun bundleConfigurationsForProduct(fragment: ProductFragment, product: ApolloProduct.BundleProduct): List<Product.SimpleProduct> {
    val productModel = product.detail()
    val singleProduct = Product.SimpleProduct(
            options = product.product().asBundleProduct?.fragments?.bundledProductsFragment
                    ?.items
                    ?.filterNotNull()
                    ?.firstOrNull { !it.options?.filterNotNull().isNullOrEmpty() }
                    ?.options
                    ?.filterNotNull()
                    ?.map { optionFragment ->
                        val name = optionFragment.label ?: throw PlatformException.ResponseDecodingFailed
                        val id = optionFragment.label ?: throw PlatformException.ResponseDecodingFailed
                        val label = optionFragment.label ?: ""

                        when {
                            name.contains("colour") -> {
                                val brandPrefix = fragment.sku?.substring(0, fragment.sku!!.length - 3)
                                Product.ProductOption.Colour(
                                        key = name,
                                        value = id.toString(),
                                        name = label,
                                        uid = optionFragment.uid,
                                        inStock = productModel.stock_status == ProductStockStatus.IN_STOCK,
                                        isSelected = false,
                                        valueIndex = 1,
                                        swatchUrl = "https://cdn.media.amplience.net/i/exampleretail/_SW_99"
                                )
                            }
                            name.contains("size") -> {
                                Product.ProductOption.Size(
                                        key = name,
                                        value = id.toString(),
                                        name = label,
                                        uid = optionFragment.uid,
                                        inStock = productModel.stock_status == ProductStockStatus.IN_STOCK,
                                        isSelected = false,
                                        valueIndex = 1
                                )
                            }
                            else -> {
                                Product.ProductOption.Other(
                                        key = name,
                                        value = id.toString(),
                                        name = label,
                                        uid = optionFragment.uid,
                                        inStock = productModel.stock_status == ProductStockStatus.IN_STOCK,
                                        isSelected = false,
                                        valueIndex = 1
                                )
                            }
                        }
                    }
                    ?: emptyList(),
            associatedSku = productModel.sku ?: "",
            inStock = productModel.stock_status == ProductStockStatus.IN_STOCK,
            isSelected = false,
            price = productModel.price_range.fragments.priceRangeFragment.asDomainEntity(),
            customScene7Sku = productModel.scene_seven_image_url,
            productId = productModel.id?.toInt() ?: 0
    )

    // A single-element list lets bundles share optionsFromConfigurations and the configurations
    // field with configurable products.
    return listOf(singleProduct)
}

/**
 * Gathers all options from every configuration and groups them by type, removing duplicates by
 * value. All three keys are always present, even when a list is empty.
 */
private fun optionsFromConfigurations(configurations: List<Product.SimpleProduct>): Map<Product.ProductOptionType, List<Product.ProductOption>> {
    // distinctBy keeps the first object for each value. Those objects are the same instances held
    // in the configurations' option lists, so the stock change below is also visible there.
    val options = configurations.map { it.options }.flatten().let {
        val colours2 = it.mapNotNull { it as? Product.ProductOption.Colour }
        val colours = colours2.distinctBy { "${it.value}" }

        // A colour is in stock if any variant with that colour is in stock
        colours.forEach {colour ->
            colour.inStock = colours2.filter { it.value == colour.value }
                .map { it.inStock }.reduce { acc, b -> acc || b }
        }

        // Sizes and other options keep the stock flag of their first occurrence only; they are not
        // merged the way colours are.
        val sizes = it.mapNotNull { it as? Product.ProductOption.Size }.distinctBy { "${it.value}" }
        val other = it.mapNotNull { it as? Product.ProductOption.Other }.distinctBy { "${it.value}" }

        mapOf(
                Product.ProductOptionType.COLOUR to colours,
                Product.ProductOptionType.SIZE to sizes,
                Product.ProductOptionType.OTHER to other
        )
    }

    return options
}

/**
 * The HTML description, when present, comes first under the code "Description", followed by the
 * additional attributes in API order.
 */
private fun createProductAttributeList(fragment: ProductFragment, fragment1: ProductListFragment): List<Product.ProductAttribute> {
    val description = fragment.description?.html?.let { html ->
        listOf(Product.ProductAttribute("Description", html, "Description"))
    } ?: emptyList()
    // size_chart is left out here because buildSizeChartUrl exposes it as its own field. A null
    // code is kept, since null differs from "size_chart".
    val attributeList = (fragment1.additional_attributes?.filterNotNull() ?: emptyList()).filter { it.code != "size_chart" }.map {
        Product.ProductAttribute(
                label = it.label ?: "",
                html = it.value ?: "",
                code = it.code)
    }
    return description + attributeList
}
private fun buildSizeChartUrl(fragment: ProductListFragment): String? {
    // Returns the value of the first size_chart attribute, or null when there is none.
    return fragment.additional_attributes?.find { it?.code =="size_chart" }?.value
}

/**
 * A null block id gives null content, so a missing CMS block stays absent instead of becoming an
 * empty block.
 */
private fun buildPDPCMSBlock(prefix: String?): CMSContent? {
    return prefix?.let {
        CMSContent(it, CMSContent.Type.BLOCK)
    }
}


/**
 * Returns null unless the fragment has a gift-card branch, so only gift card products carry this
 * data.
 */
private fun getGiftCardInfo(product: ProductFragment.AsGiftCardProduct?): Product.GiftCardInfo? =
    product?.let {
        Product.GiftCardInfo(
            giftCardType = product.giftcard_type?.rawValue?.let {
                when (it) {
                    "COMBINED" -> Product.GiftCardType.COMBINED
                    "PHYSICAL" -> Product.GiftCardType.PHYSICAL
                    "VIRTUAL" -> Product.GiftCardType.VIRTUAL
                    else -> Product.GiftCardType.UNKNOWN
                }
            },
            inputOptions = product.gift_card_options.map { option ->
                Product.GiftCardInputOption(title = option?.title ?: "",
                    uid = option?.fragments?.customizableFieldValue
                        ?.value?.uid ?: "")
            },
            radioOptions = product.fragments.customizableOptionsFragment
                ?.options?.firstOrNull()
                ?.asCustomizableRadioOption?.radioValues
                ?.map { option ->
                    Product.GiftCardRadioOption(title = option?.title ?: "",
                        uid = option?.uid ?: "")
                } ?: emptyList(),
            messageMaxLength = product.message_max_length?.toInt() ?: 0,
            minAmount = product.open_amount_min?.toInt() ?: 0,
            maxAmount = product.open_amount_max?.toInt() ?: 0
        )
    }

/**
 * Chooses how to build the product from rootFragment. The checks run in a fixed order:
 * configurable, then bundle, then listing. Anything else throws ResponseDecodingFailed. fragment
 * is only read by the bundle branch, and the public entry passes the same object for both
 * parameters.
 */
private fun buildProduct(globalCms: ProductsRepositoryGraphQLProvider.CmsData, localCms: ProductsRepositoryGraphQLProvider.CmsData, fragment: ProductFragment, rootFragment: ProductFragment): Product {
    // Create the appropriate kind of product depending on the kind of fragment we were passed
    return when {
        ApolloProduct.isConfigurable(rootFragment) -> {
            // The configurable branch builds configurations first, because the option map is
            // derived from them.
            val productModel = ApolloProduct.ConfigurableProduct(rootFragment)
            val configurations = configurationsForProduct(productModel)
            val options: Map<Product.ProductOptionType, List<Product.ProductOption>> = optionsFromConfigurations(configurations)

            // uid and sku are required and throw UnexpectedNullException. The numeric id goes
            // through toString, so a null id becomes the text "null" instead of throwing.
            Product(
                    productModel.base().uid ?: throw PlatformException.UnexpectedNullException,
                    productModel.base().id.toString(),
                    productModel.base().sku ?: throw PlatformException.UnexpectedNullException,
                    productModel.detail().name ?: "",
                    rootFragment.description?.html ?: "",
                    productModel.detail().brand ?: "",
                    productModel.detail().mp_label_data?.firstOrNull { it?.label_image == null }?.label
                            ?: "",
                    "",
                    "",
                    emptyList<String>(),
                    "",
                    priceForProduct(productModel.detail()),
                    0.0,
                    options,
                    configurations,
                    associatedProducts(productModel, AssociatedProductType.RECENTLY_VIEWED),
                    associatedProducts(productModel, AssociatedProductType.RELATED),
                    associatedProducts(productModel, AssociatedProductType.UPSELL),
                    bundledProducts(productModel),
                    buildSizeChartUrl(productModel.detail()),
                    productModel.detail().product_url ?: "",
                    createProductAttributeList(rootFragment, productModel.detail()),
                    productModel.detail().mp_label_data?.firstOrNull { it?.label_image != null }?.let {
                        // At most one badge is built, from the first label entry that has an
                        // image.
                        listOf(Product.Badge(it.label_image ?: "", it.label ?: ""))
                    } ?: emptyList(),
                    Product.ProductCmsData(
                            buildPDPCMSBlock(localCms.topCmsBlock),
                            buildPDPCMSBlock(globalCms.topCmsBlock)
                    ),
                    Product.ProductCmsData(
                            buildPDPCMSBlock(localCms.midCmsBlock),
                            buildPDPCMSBlock(globalCms.midCmsBlock)
                    ),
                    Product.ProductCmsData(
                            buildPDPCMSBlock(localCms.botCmsBlock),
                            buildPDPCMSBlock(globalCms.botCmsBlock)
                    ),
                    checkboxOptions(productModel),
                    getGiftCardInfo(productModel.base().asGiftCardProduct),
                    productModel.detail().scene_seven_image_url ?: ""
            )
        }
        ApolloProduct.isBundle(rootFragment) -> {
            val productModel = ApolloProduct.BundleProduct(rootFragment)
            // bundleConfigurationsForProduct returns one configuration, so options here come from
            // a single bundle item's labels.
            val configurations = bundleConfigurationsForProduct(fragment, productModel)
            val options: Map<Product.ProductOptionType, List<Product.ProductOption>> = optionsFromConfigurations(configurations)

            Product(
                    productModel.base().uid ?: throw PlatformException.UnexpectedNullException,
                    productModel.base().id.toString(),
                    productModel.base().sku ?: throw PlatformException.UnexpectedNullException,
                    productModel.detail().name ?: "",
                    rootFragment.description?.html ?: "",
                    productModel.detail().brand ?: "",
                    productModel.detail().mp_label_data?.firstOrNull { it?.label_image == null }?.label
                            ?: "",
                    "",
                    "",
                    emptyList<String>(),
                    "",
                    priceForProduct(productModel.detail()),
                    0.0,
                    options,
                    configurations,
                    associatedProducts(productModel, AssociatedProductType.RECENTLY_VIEWED),
                    associatedProducts(productModel, AssociatedProductType.RELATED),
                    associatedProducts(productModel, AssociatedProductType.UPSELL),
                    bundledProducts(productModel),
                    buildSizeChartUrl(productModel.detail()),
                    productModel.detail().product_url ?: "",
                    createProductAttributeList(rootFragment, productModel.detail()),
                    productModel.detail().mp_label_data?.firstOrNull { it?.label_image != null }?.let {
                        listOf(Product.Badge(it.label_image ?: "", it.label ?: ""))
                    } ?: emptyList(),
                    Product.ProductCmsData(
                            buildPDPCMSBlock(localCms.topCmsBlock),
                            buildPDPCMSBlock(globalCms.topCmsBlock)
                    ),
                    Product.ProductCmsData(
                            buildPDPCMSBlock(localCms.midCmsBlock),
                            buildPDPCMSBlock(globalCms.midCmsBlock)
                    ),
                    Product.ProductCmsData(
                            buildPDPCMSBlock(localCms.botCmsBlock),
                            buildPDPCMSBlock(globalCms.botCmsBlock)
                    ),
                    checkboxOptions(productModel),
                    getGiftCardInfo(productModel.base().asGiftCardProduct),
                    productModel.detail().scene_seven_image_url ?: ""
            )
        }
        // A listing product has no variants, so both its option map and its configurations are
        // empty. Linked, bundled and CMS data are filled the same way as in the other branches.
        ApolloProduct.isListing(rootFragment) -> {
            val productModel = ApolloProduct.ListingProduct(rootFragment)
            Product(
                    productModel.base().uid ?: throw PlatformException.UnexpectedNullException,
                    productModel.base().id.toString(),
                    productModel.base().sku ?: throw PlatformException.UnexpectedNullException,
                    productModel.detail().name ?: "",
                    rootFragment.description?.html ?: "",
                    productModel.detail().brand ?: "",
                    productModel.detail().mp_label_data?.firstOrNull { it?.label_image == null }?.label
                            ?: "",
                    "",
                    "",
                    emptyList<String>(),
                    "",
                    priceForProduct(productModel.detail()),
                    0.0,
                    emptyMap(),
                    emptyList(),
                    associatedProducts(productModel, AssociatedProductType.RECENTLY_VIEWED),
                    associatedProducts(productModel, AssociatedProductType.RELATED),
                    associatedProducts(productModel, AssociatedProductType.UPSELL),
                    bundledProducts(productModel),
                    buildSizeChartUrl(productModel.detail()),
                    productModel.detail().product_url ?: "",
                    createProductAttributeList(rootFragment, productModel.detail()),
                    productModel.detail().mp_label_data?.firstOrNull { it?.label_image != null }?.let {
                        listOf(Product.Badge(it.label_image ?: "", it.label ?: ""))
                    } ?: emptyList(),
                    Product.ProductCmsData(
                            buildPDPCMSBlock(localCms.topCmsBlock),
                            buildPDPCMSBlock(globalCms.topCmsBlock)
                    ),
                    Product.ProductCmsData(
                            buildPDPCMSBlock(localCms.midCmsBlock),
                            buildPDPCMSBlock(globalCms.midCmsBlock)
                    ),
                    Product.ProductCmsData(
                            buildPDPCMSBlock(localCms.botCmsBlock),
                            buildPDPCMSBlock(globalCms.botCmsBlock)
                    ),
                    checkboxOptions(productModel),
                    getGiftCardInfo(productModel.base().asGiftCardProduct),
                    productModel.detail().scene_seven_image_url ?: ""
            )
        }
        else -> throw PlatformException.ResponseDecodingFailed
    }
}

/**
 * Public entry point that converts this fragment with the global and local CMS block ids. It may
 * throw PlatformException when required fields are missing or the product kind is not recognised.
 */
fun ProductFragment.asDomainEntity(globalCms: ProductsRepositoryGraphQLProvider.CmsData, localCms: ProductsRepositoryGraphQLProvider.CmsData) = buildProduct(globalCms, localCms, this, this)
