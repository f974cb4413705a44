/*
 * Hands the graph the CryptoUtil that CredentialModule.Companion.providePinCodeCryptoUtil returns,
 * through one shared factory that holds no state. Each get call invokes that provider method
 * again.
 */
package de.landavel.safes.credential.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.security.crypto.CryptoUtil;

public final class CredentialModule_Companion_ProvidePinCodeCryptoUtilFactory implements Factory<CryptoUtil> {
  @Override
  public CryptoUtil get() {
    return providePinCodeCryptoUtil();
  }

  public static CredentialModule_Companion_ProvidePinCodeCryptoUtilFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the provider method returns null, so a null CryptoUtil
   * never reaches the graph.
   */
  public static CryptoUtil providePinCodeCryptoUtil() {
    return Preconditions.checkNotNullFromProvides(CredentialModule.Companion.providePinCodeCryptoUtil());
  }

  /**
   * INSTANCE is created when create first reads it, and class initialization runs that creation
   * only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final CredentialModule_Companion_ProvidePinCodeCryptoUtilFactory INSTANCE = new CredentialModule_Companion_ProvidePinCodeCryptoUtilFactory();
  }
}
