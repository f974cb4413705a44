/*
 * Registers WebFilterViewModel with Hilt. BindsModule maps the instance into a String-keyed
 * ViewModel map, and KeyModule contributes the same class name to a String set. Both literals are
 * the view model's fully qualified name and must keep matching each other.
 */
package de.landavel.safes.web.presentation.ui.web_filter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebFilterViewModel_HiltModules {
  private WebFilterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.web.presentation.ui.web_filter.WebFilterViewModel")
    public abstract ViewModel binds(WebFilterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.web.presentation.ui.web_filter.WebFilterViewModel";
    }
  }
}
