/*
 * Serves the key string from SelectViewModel_HiltModules.KeyModule as a Dagger Factory; get() and
 * the static provide() share one path through checkNotNullFromProvides, and create() returns the
 * single instance that InstanceHolder builds when it is first touched.
 */
package com.lanvavik.talkinganimal.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so create() always hands out one shared instance.
 */
public final class SelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelectViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
