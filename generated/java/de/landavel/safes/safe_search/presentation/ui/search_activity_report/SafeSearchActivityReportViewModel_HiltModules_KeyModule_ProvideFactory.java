/*
 * Exposes the activity-report view model's class-name key as a Dagger Factory of String. get() and
 * provide() both return KeyModule.provide() after a non-null check. create() always returns one
 * shared instance.
 */
package de.landavel.safes.safe_search.presentation.ui.search_activity_report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SafeSearchActivityReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SafeSearchActivityReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SafeSearchActivityReportViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created once, on the JVM's first initialization of InstanceHolder during the first create()
     * call, and reused afterwards.
     */
    private static final SafeSearchActivityReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SafeSearchActivityReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
