/*
 * Dagger factory that produces a MixPanelAnalyticsUtil by passing a Context to the companion
 * provides method on AnalyticsModule. get pulls the Context from its provider, then the static
 * provide method checks the result for null.
 */
package de.landavel.safes.analytics.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil;

import javax.inject.Provider;

public final class AnalyticsModule_Companion_ProvideMixPanelAnalyticsUtilFactory implements Factory<MixPanelAnalyticsUtil> {
  private final Provider<Context> contextProvider;

  public AnalyticsModule_Companion_ProvideMixPanelAnalyticsUtilFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MixPanelAnalyticsUtil get() {
    return provideMixPanelAnalyticsUtil(contextProvider.get());
  }

  public static AnalyticsModule_Companion_ProvideMixPanelAnalyticsUtilFactory create(
      Provider<Context> contextProvider) {
    return new AnalyticsModule_Companion_ProvideMixPanelAnalyticsUtilFactory(contextProvider);
  }

  public static MixPanelAnalyticsUtil provideMixPanelAnalyticsUtil(Context context) {
    // A null return from the module method raises an exception here instead of reaching injection
    // sites.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.provideMixPanelAnalyticsUtil(context));
  }
}
