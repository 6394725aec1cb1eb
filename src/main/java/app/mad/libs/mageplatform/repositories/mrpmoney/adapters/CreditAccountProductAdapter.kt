/*
 * Maps insurance data from three API queries into domain entities: held products from the
 * user-products and landing-screen queries, and available plans from the plans query. The two
 * held-product mappers read the same shared fragment and build identical MrpMoneyProduct values. A
 * change to one should therefore be mirrored in the other.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.adapters

import app.mad.libs.domain.entities.cart.Money
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAvailableInsuranceProduct
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAvailableInsuranceProduct.PlanOption
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyProduct
import app.mad.libs.mageplatform.api.money.InsurancePlansQuery
import app.mad.libs.mageplatform.api.money.MrpMoneyLandingScreenQuery
import app.mad.libs.mageplatform.api.money.MrpMoneyUserInsuranceProductsQuery
import app.mad.libs.mageplatform.util.date.toZonedDateTime

import org.threeten.bp.format.DateTimeFormatter

/**
 * The join date is parsed as an ISO local date-time in the yyyy-MM-ddTHH:mm:ss form. A null or
 * blank closed date becomes null instead of being parsed, so such a product has no closedDate.
 */
internal fun MrpMoneyUserInsuranceProductsQuery.CreditAccountProduct.asDomainEntity(): MrpMoneyProduct =
    with(this.fragments.mrpMoneyInsuranceProductsFragment) {
        MrpMoneyProduct(
                fsGroupCode = fsGroupCode,
                fsGroupDesc = fsGroupDesc,
                fsTypeCode = fsTypeCode,
                fsTypeDesc = fsTypeDesc,
                joinDate = joinDate.toZonedDateTime(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                closedDate = if(!closedDate.isNullOrBlank()) closedDate!!.toZonedDateTime(DateTimeFormatter.ISO_LOCAL_DATE_TIME) else null
        )
    }

/**
 * Performs the same mapping as the user-products version, for the landing-screen query's product
 * type.
 */
internal fun MrpMoneyLandingScreenQuery.CreditAccountProduct.asDomainEntity(): MrpMoneyProduct =
    with(this.fragments.mrpMoneyInsuranceProductsFragment) {
        MrpMoneyProduct(
                fsGroupCode = fsGroupCode,
                fsGroupDesc = fsGroupDesc,
                fsTypeCode = fsTypeCode,
                fsTypeDesc = fsTypeDesc,
                joinDate = joinDate.toZonedDateTime(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                closedDate = if(!closedDate.isNullOrBlank()) closedDate!!.toZonedDateTime(DateTimeFormatter.ISO_LOCAL_DATE_TIME) else null
        )
    }

/**
 * Missing plan options yield an empty list, and null entries are skipped. Each option's price is
 * built as Money, with a missing currency becoming empty text and a missing value becoming 0f. The
 * price is then stored as that Money's toString text rather than as a Money value, so the domain
 * entity only ever sees a preformatted string.
 */
internal fun InsurancePlansQuery.InsurancePlan.asDomainEntity(): MrpMoneyAvailableInsuranceProduct =
    MrpMoneyAvailableInsuranceProduct(
        code = code,
        title = title,
        shortDescription = short_description,
        activateButtonText = activate_plan_button.active_mrp_account_text,
        allowNewFlag = allow_new,
        imageUrl = image_url,
        longDescription = long_description,
        planOptions = plan_options?.filterNotNull()?.map { option ->
            PlanOption(
                code = option.code,
                title = option.title,
                description = option.description,
                price = Money(
                    currency = option.price.currency?.rawValue ?: "",
                    value = option.price.value?.toFloat() ?: 0f
                ).toString(),
            )
        } ?: emptyList(),
        backgroundImageUrl = background_image_url,
        disclaimer = disclaimer,
    )
