package com.lanvavik.talkinganimal.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PageVoiceChangeEditViewModel_HiltModules {
  private PageVoiceChangeEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers the view model under its full class name. The key must equal KeyModule's string,
     * and both change if the class moves.
     */
    @Binds
    @IntoMap
    @StringKey("com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel")
    public abstract ViewModel binds(PageVoiceChangeEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      return "com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel";

    }
  }
}
