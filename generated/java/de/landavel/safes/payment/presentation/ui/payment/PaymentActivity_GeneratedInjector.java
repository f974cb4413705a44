/*
 * Declares the one method that injects dependencies into a PaymentActivity.
 */
package de.landavel.safes.payment.presentation.ui.payment;

public interface PaymentActivity_GeneratedInjector {
  void injectPaymentActivity(PaymentActivity paymentActivity);
}
