package de.landavel.safes;

/**
 * Holds no fields or methods, so there is nothing to call.
 */
public final class App_ComponentTreeDeps {
  // Intentionally empty.
}
