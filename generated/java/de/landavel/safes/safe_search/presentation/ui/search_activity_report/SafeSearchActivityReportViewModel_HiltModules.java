/*
 * Registers SafeSearchActivityReportViewModel with Hilt's view-model lookup. KeyModule contributes
 * the class's fully qualified name to a set of string keys. BindsModule maps the same name to the
 * view model in a ViewModel map.
 */
package de.landavel.safes.safe_search.presentation.ui.search_activity_report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SafeSearchActivityReportViewModel_HiltModules {
  private SafeSearchActivityReportViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey on binds below, so the set entry and the map entry name
      // the same class. A rename or package move must update both strings.
      return "de.landavel.safes.safe_search.presentation.ui.search_activity_report.SafeSearchActivityReportViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.safe_search.presentation.ui.search_activity_report.SafeSearchActivityReportViewModel")
    public abstract ViewModel binds(SafeSearchActivityReportViewModel vm);
  }
}
