/*
 * Declares the method that a Hilt component implements to inject fields into a
 * SafesFirebaseMessaging instance.
 */
package de.landavel.safes.notification.service;

public interface SafesFirebaseMessaging_GeneratedInjector {
  void injectSafesFirebaseMessaging(SafesFirebaseMessaging safesFirebaseMessaging);
}
