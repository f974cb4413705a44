/*
 * Provides the ContentReportViewModel key string to the graph through KeyModule.provide and fails
 * fast if it gets null. create() hands out one shared stateless instance.
 */
package de.landavel.safes.amt.presentation.ui.content_report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * No new object is made per call, because the holder's constant is created once, the first time
   * it is touched.
   */
  public static ContentReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContentReportViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ContentReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
