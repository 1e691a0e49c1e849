/*
 * Connects PageListTemplateViewModel to Hilt's ViewModel lookup. BindsModule adds the injected
 * instance to the qualified map in every ViewModelComponent. KeyModule lists the class name in the
 * key set held by ActivityRetainedComponent, and Hilt uses that set to decide whether to serve the
 * ViewModel from the map.
 */
package com.lanvavik.talkinganimal.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PageListTemplateViewModel_HiltModules {
  private PageListTemplateViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lanvavik.talkinganimal.viewmodels.PageListTemplateViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PageListTemplateViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // Has to match the @StringKey above exactly, or the key-set check and the map lookup
      // disagree.
      return "com.lanvavik.talkinganimal.viewmodels.PageListTemplateViewModel";

    }
  }
}
