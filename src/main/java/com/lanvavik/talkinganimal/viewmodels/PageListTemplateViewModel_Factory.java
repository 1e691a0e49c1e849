/*
 * Builds PageListTemplateViewModel through its no-argument constructor. The factory holds no
 * state, so create() always returns the same shared instance.
 */
package com.lanvavik.talkinganimal.viewmodels;

import dagger.internal.Factory;

public final class PageListTemplateViewModel_Factory implements Factory<PageListTemplateViewModel> {
  @Override
  public PageListTemplateViewModel get() {
    // Each call still yields a new ViewModel; only the factory is shared.
    return newInstance();
  }

  public static PageListTemplateViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PageListTemplateViewModel newInstance() {
    return new PageListTemplateViewModel();
  }

  private static final class InstanceHolder {
    /**
     * Created once, when create() first touches InstanceHolder, through JVM class initialization.
     */
    private static final PageListTemplateViewModel_Factory INSTANCE = new PageListTemplateViewModel_Factory();
  }
}
