/*
 * Registers NotificationAddEmailViewModel with Hilt through two Dagger modules. BindsModule puts
 * the view model into a string-keyed map of ViewModel, and KeyModule adds the same class-name
 * string to a set.
 */
package de.landavel.safes.notification.presentation.ui.add_email;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationAddEmailViewModel_HiltModules {
  private NotificationAddEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.notification.presentation.ui.add_email.NotificationAddEmailViewModel")
    public abstract ViewModel binds(NotificationAddEmailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.notification.presentation.ui.add_email.NotificationAddEmailViewModel";
    }
  }
}
