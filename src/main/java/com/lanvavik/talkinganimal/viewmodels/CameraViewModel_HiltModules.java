/*
 * Makes CameraViewModel reachable through Hilt's ViewModel lookup. BindsModule places it in the
 * qualified map built per ViewModelComponent. KeyModule contributes the matching class name to the
 * key set in ActivityRetainedComponent, which Hilt consults first to decide whether it owns the
 * ViewModel.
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

public final class CameraViewModel_HiltModules {
  private CameraViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The bound value is the injected CameraViewModel itself. The map key is its fully qualified
     * class name, which is how Hilt finds it.
     */
    @Binds
    @IntoMap
    @StringKey("com.lanvavik.talkinganimal.viewmodels.CameraViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CameraViewModel vm);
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

      // Has to match the @StringKey in BindsModule exactly, because both lookups use the same
      // class name.
      return "com.lanvavik.talkinganimal.viewmodels.CameraViewModel";

    }
  }
}
