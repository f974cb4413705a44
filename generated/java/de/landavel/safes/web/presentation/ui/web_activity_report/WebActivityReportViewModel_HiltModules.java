/*
 * Registers WebActivityReportViewModel with Hilt under its fully qualified class name. BindsModule
 * puts the instance into a String-keyed ViewModel map, and KeyModule adds the same name to a
 * String set. Both modules carry one identical literal, which must keep matching the view model's
 * full name.
 */
package de.landavel.safes.web.presentation.ui.web_activity_report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebActivityReportViewModel_HiltModules {
  private WebActivityReportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.web.presentation.ui.web_activity_report.WebActivityReportViewModel")
    public abstract ViewModel binds(WebActivityReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.web.presentation.ui.web_activity_report.WebActivityReportViewModel";
    }
  }
}
