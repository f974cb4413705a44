/*
 * Supplies the AppMonitoringConfigurationViewModel key string to the injection graph by delegating
 * to KeyModule.provide, and shares one stateless factory instance across callers.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppMonitoringConfigurationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppMonitoringConfigurationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppMonitoringConfigurationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised only when create() first touches it, and JVM class
   * initialisation makes the single instance visible to all threads.
   */
  private static final class InstanceHolder {
    private static final AppMonitoringConfigurationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppMonitoringConfigurationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
