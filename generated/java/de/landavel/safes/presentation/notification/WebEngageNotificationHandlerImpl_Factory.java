/*
 * Builds WebEngageNotificationHandlerImpl objects for Dagger. Each get call pulls a Context from
 * the stored provider and passes it to newInstance, which constructs a new handler, so repeated
 * calls on one factory yield distinct handlers.
 */
package de.landavel.safes.presentation.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebEngageNotificationHandlerImpl_Factory implements Factory<WebEngageNotificationHandlerImpl> {
  private final Provider<Context> contextProvider;

  public WebEngageNotificationHandlerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WebEngageNotificationHandlerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static WebEngageNotificationHandlerImpl_Factory create(
      Provider<Context> contextProvider) {
    return new WebEngageNotificationHandlerImpl_Factory(contextProvider);
  }

  public static WebEngageNotificationHandlerImpl newInstance(Context context) {
    return new WebEngageNotificationHandlerImpl(context);
  }
}
