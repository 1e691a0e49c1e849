/*
 * Wraps KeyModule.provide() as a Factory of String so the PageVoiceChangeEditViewModel key reaches
 * Hilt's key set. Since it holds nothing, create() returns one shared instance.
 */
package com.lanvavik.talkinganimal.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageVoiceChangeEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PageVoiceChangeEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with NullPointerException if the @Provides method returns null, so no null key enters
    // the set.
    return Preconditions.checkNotNullFromProvides(PageVoiceChangeEditViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * JVM class initialization creates this once, on the first create() call.
     */
    private static final PageVoiceChangeEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PageVoiceChangeEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
