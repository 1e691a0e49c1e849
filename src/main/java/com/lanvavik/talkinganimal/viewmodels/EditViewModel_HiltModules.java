package com.lanvavik.talkinganimal.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditViewModel_HiltModules {
  private EditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and the string in KeyModule must stay identical and match the class's full
     * name.
     */
    @Binds
    @IntoMap
    @StringKey("com.lanvavik.talkinganimal.viewmodels.EditViewModel")
    public abstract ViewModel binds(EditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      return "com.lanvavik.talkinganimal.viewmodels.EditViewModel";

    }
  }
}
