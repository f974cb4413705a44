/*
 * Two Dagger modules register NotificationFilterViewModel with Hilt's view-model lookup.
 * BindsModule files the view model in a map of ViewModel bindings keyed by its fully qualified
 * class name. KeyModule adds that same name to a set of strings, so each name in the set points to
 * an entry in the map.
 */
package de.landavel.safes.notification.presentation.ui.notifications.component.notification_filter_sheet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationFilterViewModel_HiltModules {
  private NotificationFilterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.notification.presentation.ui.notifications.component.notification_filter_sheet.NotificationFilterViewModel")
    public abstract ViewModel binds(NotificationFilterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.notification.presentation.ui.notifications.component.notification_filter_sheet.NotificationFilterViewModel";
    }
  }
}
