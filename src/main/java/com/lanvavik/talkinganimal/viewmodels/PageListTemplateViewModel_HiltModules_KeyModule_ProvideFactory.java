/*
 * Exposes KeyModule.provide() as a stateless Factory of String so the PageListTemplateViewModel
 * key can be gathered into Hilt's key set. create() hands back one shared instance.
 */
package com.lanvavik.talkinganimal.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageListTemplateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PageListTemplateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from the @Provides method causes a NullPointerException here instead of a null
    // entry in the set.
    return Preconditions.checkNotNullFromProvides(PageListTemplateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Initialized once, on first access from create(), by JVM class initialization.
     */
    private static final PageListTemplateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PageListTemplateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
