/*
 * Maps RevenueCat offerings and local feature rows to domain models. toPlanList builds one Plan
 * per package of the chosen offering, taking its title before '(' and trial days from digits in
 * the product title; the feature mappers copy fields one to one.
 */
package de.landavel.safes.payment.data.repository.mapper

import android.text.TextUtils
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import de.landavel.safes.payment.data.local.model.LocalDetailedPaymentFeature
import de.landavel.safes.payment.data.local.model.LocalPaymentFeature
import de.landavel.safes.payment.domain.model.DetailedPaymentFeature
import de.landavel.safes.payment.domain.model.PaymentFeature
import de.landavel.safes.payment.domain.model.Plan

/**
 * Yields null when no offering has this key.
 */
fun Offerings.toOffering(): Offering? {
    return all["default_production"]
}

fun Offering.toPlanList(): List<Plan> {
    val planList = mutableListOf<Plan>()
    availablePackages.forEach { mPackage ->
        val product = mPackage.product
        // Text before the first colon; the whole id if there is none.
        val productId = product.id.substringBefore(":")
        // Requires a '(' in the title; only the text before it is kept.
        val title = product.title.substring(startIndex = 0, endIndex = product.title.indexOf("("))
        val description = product.description
        val price = product.price.formatted
        val trialDays = getTrialDays(product.title)
        Plan(productId, title, description, price, trialDays = trialDays).let {
            planList.add(it)
        }
    }
    return planList
}

/**
 * The last all-digit word wins: "Pro 7 day trial (X)" gives 7; with no such word the result is
 * null.
 */
private fun getTrialDays(productTitle: String): Int? {
    var trialDays: Int? = null
    runCatching {
        productTitle.split(' ').forEach {
            if (TextUtils.isDigitsOnly(it)) {
                trialDays = it.toInt()
            }
        }
    }
    return trialDays
}

fun LocalPaymentFeature.toPaymentFeature() =
    PaymentFeature(
        name = name,
        availableInFree = availableInFree,
        availableInPremium = availableInPremium,
        new = new
    )

fun LocalDetailedPaymentFeature.toDetailedPaymentFeature() =
    DetailedPaymentFeature(
        name = name,
        detailInFree = detailInFree,
        detailInPremium = detailInPremium
    )
