/*
 * Builds HandleWebEngageDeepLink use cases, whose only dependency is a NotificationHandler. create
 * wraps the provider, and on each call get asks it for a handler, then delegates to newInstance,
 * which calls the constructor.
 */
package de.landavel.safes.notification.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.notification.domain.manager.NotificationHandler;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HandleWebEngageDeepLink_Factory implements Factory<HandleWebEngageDeepLink> {
  private final Provider<NotificationHandler> handlerProvider;

  public HandleWebEngageDeepLink_Factory(Provider<NotificationHandler> handlerProvider) {
    this.handlerProvider = handlerProvider;
  }

  @Override
  public HandleWebEngageDeepLink get() {
    // The handler is fetched at this point, not when the factory is created.
    return newInstance(handlerProvider.get());
  }

  public static HandleWebEngageDeepLink_Factory create(
      Provider<NotificationHandler> handlerProvider) {
    return new HandleWebEngageDeepLink_Factory(handlerProvider);
  }

  // Static, so a caller holding a handler can skip the provider.
  public static HandleWebEngageDeepLink newInstance(NotificationHandler handler) {
    return new HandleWebEngageDeepLink(handler);
  }
}
