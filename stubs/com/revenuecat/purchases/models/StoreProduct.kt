// Stand-in for RevenueCat's store models: a store product with its price, and a completed transaction.
package com.revenuecat.purchases.models

class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

class StoreProduct(val id: String, val title: String, val description: String, val price: Price)

class StoreTransaction(val productId: String, val purchaseTime: Long)
