/*
 * Turns KeyModule.provide() into a Factory of String so the PageSetupPointEditViewModel key can
 * join Hilt's key set. The factory is stateless, so create() returns one shared instance.
 */
package com.lanvavik.talkinganimal.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageSetupPointEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PageSetupPointEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the @Provides method returns null, keeping null out of the
    // key set.
    return Preconditions.checkNotNullFromProvides(PageSetupPointEditViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created lazily, the first time create() loads InstanceHolder, by JVM class initialization.
     */
    private static final PageSetupPointEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PageSetupPointEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
