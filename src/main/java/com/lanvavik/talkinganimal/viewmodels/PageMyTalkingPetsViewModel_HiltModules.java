/*
 * Registers PageMyTalkingPetsViewModel with Hilt's ViewModel lookup. BindsModule enters it into
 * the qualified map inside each ViewModelComponent. KeyModule adds the same class name to the key
 * set in ActivityRetainedComponent, which Hilt consults before reading the map entry.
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

public final class PageMyTalkingPetsViewModel_HiltModules {
  private PageMyTalkingPetsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lanvavik.talkinganimal.viewmodels.PageMyTalkingPetsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PageMyTalkingPetsViewModel vm);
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

      // Must be the same string as the @StringKey in BindsModule, since both are looked up by
      // class name.
      return "com.lanvavik.talkinganimal.viewmodels.PageMyTalkingPetsViewModel";

    }
  }
}
