/*
 * Registers PaymentViewModel under its full class name: BindsModule adds it to a ViewModel map
 * with that string as key, and KeyModule adds the same string to a string set.
 */
package de.landavel.safes.payment.presentation.ui.payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentViewModel_HiltModules {
  private PaymentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.payment.presentation.ui.payment.PaymentViewModel")
    public abstract ViewModel binds(PaymentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
        // Must equal the StringKey on binds, or the set entry and map key no longer match.
        return "de.landavel.safes.payment.presentation.ui.payment.PaymentViewModel";
    }
  }
}
