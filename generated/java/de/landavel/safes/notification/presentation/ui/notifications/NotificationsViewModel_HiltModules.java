/*
 * Registers NotificationsViewModel with Hilt through two Dagger modules. BindsModule places the
 * view model in a string-keyed map of ViewModel, and KeyModule adds the matching class-name string
 * to a set.
 */
package de.landavel.safes.notification.presentation.ui.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationsViewModel_HiltModules {
  private NotificationsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.notification.presentation.ui.notifications.NotificationsViewModel")
    public abstract ViewModel binds(NotificationsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.notification.presentation.ui.notifications.NotificationsViewModel";
    }
  }
}
