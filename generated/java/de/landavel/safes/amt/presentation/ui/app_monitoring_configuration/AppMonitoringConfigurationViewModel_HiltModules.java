/*
 * Registers AppMonitoringConfigurationViewModel with Hilt's ViewModel lookup through two modules.
 * BindsModule puts the instance into a map of ViewModel bindings, and KeyModule adds the same
 * class-name string to a set of keys.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppMonitoringConfigurationViewModel_HiltModules {
  private AppMonitoringConfigurationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key is the fully qualified class name and must match the string that
     * KeyModule.provide returns, so both keep naming the same class.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.AppMonitoringConfigurationViewModel")
    public abstract ViewModel binds(AppMonitoringConfigurationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.AppMonitoringConfigurationViewModel";
    }
  }
}
