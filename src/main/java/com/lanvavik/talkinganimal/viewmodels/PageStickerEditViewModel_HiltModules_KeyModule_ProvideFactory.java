/*
 * Provides the PageStickerEditViewModel key from KeyModule as a Factory of String for the key-set
 * multibinding. It carries no state, so create() hands out one shared instance.
 */
package com.lanvavik.talkinganimal.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageStickerEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PageStickerEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the @Provides method raises NullPointerException here, so no null key is added.
    return Preconditions.checkNotNullFromProvides(PageStickerEditViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built once, by JVM class initialization, the first time create() accesses InstanceHolder.
     */
    private static final PageStickerEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PageStickerEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
