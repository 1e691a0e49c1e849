/*
 * Sets up the app's dependency-injection component tree. At the top is a singleton root, with an
 * activity-retained child and a service child under it. Activity and view-model components sit
 * under the retained component, and fragment, view and view-with-fragment components sit further
 * down. Each parent is linked to its child by a small module. The module's subcomponents attribute
 * names the child, and its single @Binds method exposes the child's Builder as the matching Hilt
 * builder interface, so the parent can build children on demand. A child sees its parent's
 * bindings, and the modules and injector interfaces on each component decide what it provides and
 * what it can inject.
 */
package com.lanvavik.talkinganimal;

import com.lanvavik.talkinganimal.di.DatabaseModule;
import com.lanvavik.talkinganimal.ui.camera.CameraFragment_GeneratedInjector;
import com.lanvavik.talkinganimal.ui.edit.EditFragment_GeneratedInjector;
import com.lanvavik.talkinganimal.ui.edit.page.point.PageSetupPointEditFragment_GeneratedInjector;
import com.lanvavik.talkinganimal.ui.edit.page.sticker.PageStickerEditFragment_GeneratedInjector;
import com.lanvavik.talkinganimal.ui.edit.page.voice_change.PageVoiceChangeEditFragment_GeneratedInjector;
import com.lanvavik.talkinganimal.ui.home.HomeFragment_GeneratedInjector;
import com.lanvavik.talkinganimal.ui.home.page_list_template.PageListTemplateFragment_GeneratedInjector;
import com.lanvavik.talkinganimal.ui.home.page_my_talking_pets.PageMyTalkingPetsFragment_GeneratedInjector;
import com.lanvavik.talkinganimal.ui.select.SelectImageFragment_GeneratedInjector;
import com.lanvavik.talkinganimal.ui.usertemplate.ViewUserTemplateFragment_GeneratedInjector;
import com.lanvavik.talkinganimal.viewmodels.ActivityViewModel_HiltModules;
import com.lanvavik.talkinganimal.viewmodels.CameraViewModel_HiltModules;
import com.lanvavik.talkinganimal.viewmodels.EditViewModel_HiltModules;
import com.lanvavik.talkinganimal.viewmodels.HomeViewModel_HiltModules;
import com.lanvavik.talkinganimal.viewmodels.PageListTemplateViewModel_HiltModules;
import com.lanvavik.talkinganimal.viewmodels.PageMyTalkingPetsViewModel_HiltModules;
import com.lanvavik.talkinganimal.viewmodels.PageSetupPointEditViewModel_HiltModules;
import com.lanvavik.talkinganimal.viewmodels.PageStickerEditViewModel_HiltModules;
import com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel_HiltModules;
import com.lanvavik.talkinganimal.viewmodels.SelectViewModel_HiltModules;
import com.lanvavik.talkinganimal.viewmodels.ViewUserTemplateViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class MyApp_HiltComponents {
  /**
   * Private so the holder is never instantiated; only its nested types are used.
   */
  private MyApp_HiltComponents() {
  }

  /**
   * Listed only by ActivityRetainedC, which makes view-model components children of the retained
   * component rather than of an activity.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Callers asking for a ViewModelComponentBuilder receive ViewModelC's Builder without naming
     * the concrete type; every builder module below repeats this pattern for its own child.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Component(
      modules = {
          DatabaseModule.class,
          ApplicationContextModule.class,
          MyApp_HiltComponents.ActivityRetainedCBuilderModule.class,
          MyApp_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApp_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, 
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent, GeneratedComponent {
  }

  /**
   * Listed only by ActivityRetainedC, so activity components hang below the retained component and
   * can use its bindings.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Declares no modules, so it only offers what it inherits from FragmentC and the components
   * above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements GeneratedComponent,
      ViewWithFragmentComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          PageVoiceChangeEditViewModel_HiltModules.KeyModule.class,
          SelectViewModel_HiltModules.KeyModule.class,
          ViewUserTemplateViewModel_HiltModules.KeyModule.class,
          EditViewModel_HiltModules.KeyModule.class,
          PageSetupPointEditViewModel_HiltModules.KeyModule.class,
          CameraViewModel_HiltModules.KeyModule.class,
          PageMyTalkingPetsViewModel_HiltModules.KeyModule.class,
          PageStickerEditViewModel_HiltModules.KeyModule.class,
          MyApp_HiltComponents.ActivityCBuilderModule.class,
          MyApp_HiltComponents.ViewModelCBuilderModule.class,
          PageListTemplateViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements GeneratedComponent,
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint, 
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    // Reached by SingletonC through ActivityRetainedCBuilderModule as an
    // ActivityRetainedComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Listed only by SingletonC, so service components are direct children of the root and see no
   * activity bindings.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Child of ActivityRetainedC, so it can use retained-scope bindings. Its two builder modules
   * make FragmentC and ViewC its children. The injector interfaces it implements, such as
   * MainActivity_GeneratedInjector, set which classes it can inject.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MyApp_HiltComponents.FragmentCBuilderModule.class,
          MyApp_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements GeneratedComponent, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, 
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      MainActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, with ViewWithFragmentC as its own child. A fragment is injectable from
   * this component only if its injector interface appears in this implements list.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements GeneratedComponent, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, 
      PageSetupPointEditFragment_GeneratedInjector,
      EditFragment_GeneratedInjector,
      CameraFragment_GeneratedInjector,
      PageStickerEditFragment_GeneratedInjector,
      PageVoiceChangeEditFragment_GeneratedInjector,
      PageListTemplateFragment_GeneratedInjector,
      SelectImageFragment_GeneratedInjector,
      ViewUserTemplateFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      PageMyTalkingPetsFragment_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of SingletonC with no modules and no injector interfaces, so it adds no bindings of its
   * own.
   */
  @Subcomponent
  public abstract static class ServiceC implements GeneratedComponent, ServiceComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Child of ActivityC only; unlike ViewWithFragmentC, it cannot see fragment bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements GeneratedComponent, ViewComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC. It holds the factory module plus the BindsModule of each view
   * model whose KeyModule is listed in ActivityRetainedC; keep both lists in step.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ActivityViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          PageVoiceChangeEditViewModel_HiltModules.BindsModule.class,
          SelectViewModel_HiltModules.BindsModule.class,
          ViewUserTemplateViewModel_HiltModules.BindsModule.class,
          EditViewModel_HiltModules.BindsModule.class,
          PageSetupPointEditViewModel_HiltModules.BindsModule.class,
          CameraViewModel_HiltModules.BindsModule.class,
          PageMyTalkingPetsViewModel_HiltModules.BindsModule.class,
          PageStickerEditViewModel_HiltModules.BindsModule.class,
          PageListTemplateViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements GeneratedComponent, ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Listed only by ActivityC, so each fragment component is built from an activity component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Listed only by SingletonC; this is the link from the root down to every activity-scoped
   * component.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        ActivityRetainedC.Builder builder);
  }

  /**
   * Listed only by FragmentC, so views built with a fragment sit below that fragment's component.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        ViewWithFragmentC.Builder builder);
  }
}
