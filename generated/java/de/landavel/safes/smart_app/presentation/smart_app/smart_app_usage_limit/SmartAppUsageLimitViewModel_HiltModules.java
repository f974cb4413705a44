/*
 * Registers SmartAppUsageLimitViewModel with Hilt. BindsModule places it in the String-keyed
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to a
 * String set.
 */
package de.landavel.safes.smart_app.presentation.smart_app.smart_app_usage_limit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SmartAppUsageLimitViewModel_HiltModules {
  private SmartAppUsageLimitViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.smart_app.presentation.smart_app.smart_app_usage_limit.SmartAppUsageLimitViewModel")
    public abstract ViewModel binds(SmartAppUsageLimitViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned string must equal the StringKey on binds, since both name this view model in
     * separate collections.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.smart_app.presentation.smart_app.smart_app_usage_limit.SmartAppUsageLimitViewModel";
    }
  }
}
