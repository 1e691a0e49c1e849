/*
 * Wraps the PageMyTalkingPetsViewModel key from KeyModule as a Factory of String for the key-set
 * multibinding. Having no fields, it is shared through a single instance returned by create().
 */
package com.lanvavik.talkinganimal.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageMyTalkingPetsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PageMyTalkingPetsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null return from the @Provides method with a NullPointerException, so the set
    // never holds null.
    return Preconditions.checkNotNullFromProvides(PageMyTalkingPetsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * JVM class initialization creates this once, when create() first reaches InstanceHolder.
     */
    private static final PageMyTalkingPetsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PageMyTalkingPetsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
