package com.lanvavik.talkinganimal.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PageListTemplateViewModel_HiltModules {
  private PageListTemplateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keyed by the class's full name. This string and the one returned by KeyModule must change
     * together if the class moves.
     */
    @Binds
    @IntoMap
    @StringKey("com.lanvavik.talkinganimal.viewmodels.PageListTemplateViewModel")
    public abstract ViewModel binds(PageListTemplateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      return "com.lanvavik.talkinganimal.viewmodels.PageListTemplateViewModel";

    }
  }
}
