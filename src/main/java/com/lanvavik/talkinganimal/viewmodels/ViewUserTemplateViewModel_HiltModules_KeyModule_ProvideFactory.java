/*
 * Serves the key string of ViewUserTemplateViewModel_HiltModules.KeyModule as a Dagger Factory:
 * both get() and the static provide() call the module method through checkNotNullFromProvides,
 * which fails on null, and create() hands back the one instance InstanceHolder makes when first
 * loaded.
 */
package com.lanvavik.talkinganimal.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so create() always hands out one shared instance.
 */
public final class ViewUserTemplateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewUserTemplateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewUserTemplateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewUserTemplateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewUserTemplateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
