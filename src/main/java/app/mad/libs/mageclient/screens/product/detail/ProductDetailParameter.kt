/*
 * Carries the arguments that open a product detail screen and writes them to and reads them back
 * from a Parcel, so the screen can be rebuilt. Extension functions turn catalog products and
 * category products into this parameter. For category products, the choice of constructor and
 * fields depends on the search source.
 */
package app.mad.libs.mageclient.screens.product.detail

import android.os.Parcel
import android.os.Parcelable

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.entities.catalog.Product

import app.mad.libs.mageclient.extensions.android.readBooleanAsByte
import app.mad.libs.mageclient.extensions.android.readStringOrThrow
import app.mad.libs.mageclient.extensions.android.writeBooleanAsByte
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

/**
 * productParam holds either a product id or a SKU. fetchParamIsSku tells which one. selectedSku
 * and productUrl are the only nullable fields.
 */
class ProductDetailParameter(
  val productParam: String,
  val productSku: String,
  val productName: String,
  val productBrand: String = "",
  val productPrice: String = "",
  val selectedSku: String? = null,
  val isSimpleSku: Boolean = false,
  val productUrl: String? = null
) : ViewControllerParam {

  /**
   * Fields are read in exactly the order writeToParcel writes them. The five non-null strings use
   * readStringOrThrow, and the two nullable ones use plain readString.
   */
  constructor(parcel: Parcel) : this(
    parcel.readStringOrThrow(),
    parcel.readStringOrThrow(),
    parcel.readStringOrThrow(),
    parcel.readStringOrThrow(),
    parcel.readStringOrThrow(),
    parcel.readString(),
    parcel.readBooleanAsByte(),
    parcel.readString()
  )

  /**
   * The SKU, not productParam, identifies the screen, so two parameters for one SKU share an
   * identifier even if one was built from an id.
   */
  override fun identifier(): String {
    return productSku
  }

  /**
   * For example, "1234_56" gives true from the underscore alone, and "1234" gives true only when
   * isSimpleSku is set.
   */
  fun fetchParamIsSku(): Boolean {
    return productParam.contains("_") || isSimpleSku
  }

  /**
   * Changing this order or adding a field requires the same change in the Parcel constructor, or
   * fields will be read into the wrong slots.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(productParam)
    parcel.writeString(productSku)
    parcel.writeString(productName)
    parcel.writeString(productBrand)
    parcel.writeString(productPrice)
    parcel.writeString(selectedSku)
    parcel.writeBooleanAsByte(isSimpleSku)
    parcel.writeString(productUrl)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The companion is named CREATOR so that the Parcelable machinery finds it as the class's static
   * CREATOR field.
   */
  companion object CREATOR : Parcelable.Creator<ProductDetailParameter> {
    override fun createFromParcel(parcel: Parcel): ProductDetailParameter {
      return ProductDetailParameter(parcel)
    }

    override fun newArray(size: Int): Array<ProductDetailParameter?> {
      return arrayOfNulls(size)
    }
  }

  //use only for product by id
  constructor(
    productId: String,
    productSku: String,
    productName: String,
    productBrand: String = "",
    productPrice: String = "",
    selectedSku: String? = null,
    isSimpleSku: Boolean = false
  ) : this(
    productId,
    productSku,
    productName,
    productBrand,
    productPrice,
    selectedSku,
    isSimpleSku,
    null
  )

  //use only for product by sku
  constructor(
    productSku: String,
    productName: String,
    productBrand: String = "",
    productPrice: String = "",
    isSimpleSku: Boolean = false,
    productUrl: String? = null
  ) : this(
    productSku,
    productSku,
    productName,
    productBrand,
    productPrice,
    null,
    isSimpleSku,
    productUrl
  )
}

/**
 * The source decides how the SKU, id and urlKey reach the parameter.
 */
fun Category.CategoryProduct.toProductParameter(): ProductDetailParameter {
    return when {
        this.source is Category.CategoryProduct.Source.Visenze -> {
            ProductDetailParameter(sku, name, brand, price.simplePrice, productUrl = urlKey)
        }
        this.source is Category.CategoryProduct.Source.Klevu -> {
            // The Boolean in fifth position matches only the SKU constructor, so productParam is
            // the SKU and isSimpleSku is true when the SKU has no underscore. For example, "ABC"
            // sets it and "ABC_1" contains one, so fetchParamIsSku is true for every Klevu
            // product.
            ProductDetailParameter(sku, name, brand, price.simplePrice, !sku.contains("_"), urlKey)
        }
        this.source is Category.CategoryProduct.Source.Nosto -> {
            // A null or blank urlKey is dropped here, so productUrl is never set to an empty
            // string.
            if (urlKey.isNullOrBlank()) {
                ProductDetailParameter(sku, name, brand, price.simplePrice)
            } else {
                ProductDetailParameter(sku, name, brand, price.simplePrice, productUrl = urlKey)
            }
        }
        else -> {
            // Any other source passes the id first, so productParam holds the id and productSku
            // the SKU.
            ProductDetailParameter(id, sku, name, brand, price.simplePrice)
        }
    }
}

fun Product.toProductParameter(): ProductDetailParameter {
    // The productId name binds this call to the id constructor, so productUrl stays null and
    // productParam is the product id.
    return ProductDetailParameter(productId = id, productSku = sku, productName = name, productBrand = brand, productPrice = price.simplePrice)
}
