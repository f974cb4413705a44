/*
 * Hooks ContentReportViewModel into Hilt's map of ViewModels, keyed by class name, while KeyModule
 * contributes that same name to the companion set of keys.
 */
package de.landavel.safes.amt.presentation.ui.content_report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContentReportViewModel_HiltModules {
  private ContentReportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string in KeyModule exactly so that both entries name the same
     * class.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.amt.presentation.ui.content_report.ContentReportViewModel")
    public abstract ViewModel binds(ContentReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.amt.presentation.ui.content_report.ContentReportViewModel";
    }
  }
}
