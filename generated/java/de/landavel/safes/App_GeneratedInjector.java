/*
 * Declares the hook through which an App instance receives its injected dependencies.
 */
package de.landavel.safes;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
