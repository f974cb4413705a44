/*
 * Hilt modules that register CallLogViewModel for view-model lookup. One adds its fully qualified
 * class name to a string set, and the other binds the instance into a map under that same name.
 */
package de.landavel.safes.amt.presentation.ui.content_report.call_log;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CallLogViewModel_HiltModules {
  private CallLogViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds exactly, because the set entry and the map key are
      // paired by this string.
      return "de.landavel.safes.amt.presentation.ui.content_report.call_log.CallLogViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.amt.presentation.ui.content_report.call_log.CallLogViewModel")
    public abstract ViewModel binds(CallLogViewModel viewModel);
  }
}
