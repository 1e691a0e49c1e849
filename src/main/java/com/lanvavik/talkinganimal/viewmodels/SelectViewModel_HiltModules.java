/*
 * Ties SelectViewModel into Hilt's view model lookup with two modules that must agree on one
 * string: BindsModule, installed in the ViewModelComponent, puts the view model into the map under
 * that string, and KeyModule, installed in the ActivityRetainedComponent, adds the same string to
 * the key set.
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

public final class SelectViewModel_HiltModules {
  private SelectViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers SelectViewModel in the ViewModel map under its full class name, the same string KeyModule
     * returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.lanvavik.talkinganimal.viewmodels.SelectViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SelectViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * IntoSet adds one entry to a set shared by every view model's key module, so this entry sits
     * beside the others rather than replacing them.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lanvavik.talkinganimal.viewmodels.SelectViewModel";
    }
  }
}
