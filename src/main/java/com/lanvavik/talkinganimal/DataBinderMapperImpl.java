/*
 * Maps layout resource ids to binding classes and back for the data binding library. getDataBinder
 * first turns an R.layout id into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the root view's tag against the one string that layout expects before constructing
 * that layout's BindingImpl. getLayoutId runs the other way, from tag string to R.layout id,
 * through InnerLayoutIdLookup, and convertBrIdToString turns a numeric binding variable id into
 * its name through InnerBrLookup. The three layout tables and the switch must list the same thirty
 * layouts with matching tags, and collectDependencies names two further mappers from other
 * packages.
 */
package com.lanvavik.talkinganimal;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvavik.talkinganimal.databinding.ActivityMainBindingImpl;
import com.lanvavik.talkinganimal.databinding.ActivitySubscriptionBindingImpl;
import com.lanvavik.talkinganimal.databinding.ActivityWatchVideoBindingImpl;
import com.lanvavik.talkinganimal.databinding.DialogDeleteMyPetBindingImpl;
import com.lanvavik.talkinganimal.databinding.DialogExitEditScreenBindingImpl;
import com.lanvavik.talkinganimal.databinding.FragmentCameraBindingImpl;
import com.lanvavik.talkinganimal.databinding.FragmentCropBindingImpl;
import com.lanvavik.talkinganimal.databinding.FragmentEditBindingImpl;
import com.lanvavik.talkinganimal.databinding.FragmentHomeBindingImpl;
import com.lanvavik.talkinganimal.databinding.FragmentPageListTemplateBindingImpl;
import com.lanvavik.talkinganimal.databinding.FragmentPageMyTalkingPetsBindingImpl;
import com.lanvavik.talkinganimal.databinding.FragmentPageSetupPointEditBindingImpl;
import com.lanvavik.talkinganimal.databinding.FragmentPageStickerEditBindingImpl;
import com.lanvavik.talkinganimal.databinding.FragmentPageVoiceChangeEditBindingImpl;
import com.lanvavik.talkinganimal.databinding.FragmentSelectImageBindingImpl;
import com.lanvavik.talkinganimal.databinding.FragmentSplashBindingImpl;
import com.lanvavik.talkinganimal.databinding.FragmentViewUserTemplateBindingImpl;
import com.lanvavik.talkinganimal.databinding.ItemAccessoriesStickerBindingImpl;
import com.lanvavik.talkinganimal.databinding.ItemAlbumImageSelectBindingImpl;
import com.lanvavik.talkinganimal.databinding.ItemEditSetupPointBindingImpl;
import com.lanvavik.talkinganimal.databinding.ItemImageSelectBindingImpl;
import com.lanvavik.talkinganimal.databinding.ItemListTemplateBindingImpl;
import com.lanvavik.talkinganimal.databinding.ItemMenuSectionTemplateBindingImpl;
import com.lanvavik.talkinganimal.databinding.ItemMyTalkingPetBindingImpl;
import com.lanvavik.talkinganimal.databinding.ItemVoiceClipBindingImpl;
import com.lanvavik.talkinganimal.databinding.ItemVoiceClipFavoriteBindingImpl;
import com.lanvavik.talkinganimal.databinding.ItemVoiceListBindingImpl;
import com.lanvavik.talkinganimal.databinding.LayoutEmptyListSelectImageBindingImpl;
import com.lanvavik.talkinganimal.databinding.LayoutEmptyTemplatePetsBindingImpl;
import com.lanvavik.talkinganimal.databinding.LayoutLoadingCatBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookups go through static tables, and the class has no instance fields, so every instance
 * behaves identically and holds no state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 30 with no gaps, and none is 0, because getDataBinder
   * treats 0 from the lookup as an unknown layout. A new layout needs the next unused positive
   * number.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 2;

  private static final int LAYOUT_ACTIVITYWATCHVIDEO = 3;

  private static final int LAYOUT_DIALOGDELETEMYPET = 4;

  private static final int LAYOUT_DIALOGEXITEDITSCREEN = 5;

  private static final int LAYOUT_FRAGMENTCAMERA = 6;

  private static final int LAYOUT_FRAGMENTCROP = 7;

  private static final int LAYOUT_FRAGMENTEDIT = 8;

  private static final int LAYOUT_FRAGMENTHOME = 9;

  private static final int LAYOUT_FRAGMENTPAGELISTTEMPLATE = 10;

  private static final int LAYOUT_FRAGMENTPAGEMYTALKINGPETS = 11;

  private static final int LAYOUT_FRAGMENTPAGESETUPPOINTEDIT = 12;

  private static final int LAYOUT_FRAGMENTPAGESTICKEREDIT = 13;

  private static final int LAYOUT_FRAGMENTPAGEVOICECHANGEEDIT = 14;

  private static final int LAYOUT_FRAGMENTSELECTIMAGE = 15;

  private static final int LAYOUT_FRAGMENTSPLASH = 16;

  private static final int LAYOUT_FRAGMENTVIEWUSERTEMPLATE = 17;

  private static final int LAYOUT_ITEMACCESSORIESSTICKER = 18;

  private static final int LAYOUT_ITEMALBUMIMAGESELECT = 19;

  private static final int LAYOUT_ITEMEDITSETUPPOINT = 20;

  private static final int LAYOUT_ITEMIMAGESELECT = 21;

  private static final int LAYOUT_ITEMLISTTEMPLATE = 22;

  private static final int LAYOUT_ITEMMENUSECTIONTEMPLATE = 23;

  private static final int LAYOUT_ITEMMYTALKINGPET = 24;

  private static final int LAYOUT_ITEMVOICECLIP = 25;

  private static final int LAYOUT_ITEMVOICECLIPFAVORITE = 26;

  private static final int LAYOUT_ITEMVOICELIST = 27;

  private static final int LAYOUT_LAYOUTEMPTYLISTSELECTIMAGE = 28;

  private static final int LAYOUT_LAYOUTEMPTYTEMPLATEPETS = 29;

  private static final int LAYOUT_LAYOUTLOADINGCAT = 30;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above. SparseIntArray.get
   * returns 0 for a missing key, which is why no internal number may be 0. The initial size of 30
   * matches the thirty entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each put here pairs with a switch case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. Adding a layout in one place but not the others leaves it either
    // unbindable by resource id or unreachable by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_video, LAYOUT_ACTIVITYWATCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_my_pet, LAYOUT_DIALOGDELETEMYPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_edit_screen, LAYOUT_DIALOGEXITEDITSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop, LAYOUT_FRAGMENTCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit, LAYOUT_FRAGMENTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_list_template, LAYOUT_FRAGMENTPAGELISTTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_my_talking_pets, LAYOUT_FRAGMENTPAGEMYTALKINGPETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_setup_point_edit, LAYOUT_FRAGMENTPAGESETUPPOINTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_sticker_edit, LAYOUT_FRAGMENTPAGESTICKEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_voice_change_edit, LAYOUT_FRAGMENTPAGEVOICECHANGEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_image, LAYOUT_FRAGMENTSELECTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_user_template, LAYOUT_FRAGMENTVIEWUSERTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_accessories_sticker, LAYOUT_ITEMACCESSORIESSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_image_select, LAYOUT_ITEMALBUMIMAGESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_setup_point, LAYOUT_ITEMEDITSETUPPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_select, LAYOUT_ITEMIMAGESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_template, LAYOUT_ITEMLISTTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_section_template, LAYOUT_ITEMMENUSECTIONTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_talking_pet, LAYOUT_ITEMMYTALKINGPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voice_clip, LAYOUT_ITEMVOICECLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voice_clip_favorite, LAYOUT_ITEMVOICECLIPFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voice_list, LAYOUT_ITEMVOICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_list_select_image, LAYOUT_LAYOUTEMPTYLISTSELECTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_template_pets, LAYOUT_LAYOUTEMPTYTEMPLATEPETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_cat, LAYOUT_LAYOUTLOADINGCAT);
  }

  /**
   * Builds the binding for a single-root layout. Example: layoutId R.layout.fragment_home maps to
   * 9, so the LAYOUT_FRAGMENTHOME case runs. A root tag of "layout/fragment_home_0" then yields a
   * new FragmentHomeBindingImpl, and any other tag throws IllegalArgumentException. A layoutId
   * absent from the table skips the switch entirely and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unlisted layoutId comes back as 0 here rather than raising an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any positive result is one of 1 to 30, and each of those has a case below that either
    // returns or throws, so the missing default is never reached for a known layout.
    if(localizedLayoutId > 0) {
      // Only the tag on the view passed in is checked; child views are not inspected.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so no case has to handle it; this
      // RuntimeException is distinct from the IllegalArgumentException thrown for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: an exact String.equals against the layout's own tag, then
      // either construct the matching BindingImpl with the same component and view, or throw.
      // Because equals is called on the literal, a tag of another type, such as an Integer, simply
      // fails to match and reaches the throw instead of causing a ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The _0 suffix is part of the expected tag, so "layout/activity_main" alone or
          // "layout/activity_main_1" fails the match.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The message carries the tag actually found, which helps tell a mismatched layoutId
          // apart from a view carrying some unrelated tag.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTION: {
          if ("layout/activity_subscription_0".equals(tag)) {
            return new ActivitySubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATCHVIDEO: {
          if ("layout/activity_watch_video_0".equals(tag)) {
            return new ActivityWatchVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watch_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEMYPET: {
          if ("layout/dialog_delete_my_pet_0".equals(tag)) {
            return new DialogDeleteMyPetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_my_pet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITEDITSCREEN: {
          if ("layout/dialog_exit_edit_screen_0".equals(tag)) {
            return new DialogExitEditScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_edit_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERA: {
          if ("layout/fragment_camera_0".equals(tag)) {
            return new FragmentCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCROP: {
          if ("layout/fragment_crop_0".equals(tag)) {
            return new FragmentCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDIT: {
          if ("layout/fragment_edit_0".equals(tag)) {
            return new FragmentEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGELISTTEMPLATE: {
          if ("layout/fragment_page_list_template_0".equals(tag)) {
            return new FragmentPageListTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_list_template is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGEMYTALKINGPETS: {
          if ("layout/fragment_page_my_talking_pets_0".equals(tag)) {
            return new FragmentPageMyTalkingPetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_my_talking_pets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGESETUPPOINTEDIT: {
          if ("layout/fragment_page_setup_point_edit_0".equals(tag)) {
            return new FragmentPageSetupPointEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_setup_point_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGESTICKEREDIT: {
          if ("layout/fragment_page_sticker_edit_0".equals(tag)) {
            return new FragmentPageStickerEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_sticker_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGEVOICECHANGEEDIT: {
          if ("layout/fragment_page_voice_change_edit_0".equals(tag)) {
            return new FragmentPageVoiceChangeEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_voice_change_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTIMAGE: {
          if ("layout/fragment_select_image_0".equals(tag)) {
            return new FragmentSelectImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWUSERTEMPLATE: {
          if ("layout/fragment_view_user_template_0".equals(tag)) {
            return new FragmentViewUserTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_user_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCESSORIESSTICKER: {
          if ("layout/item_accessories_sticker_0".equals(tag)) {
            return new ItemAccessoriesStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_accessories_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUMIMAGESELECT: {
          if ("layout/item_album_image_select_0".equals(tag)) {
            return new ItemAlbumImageSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album_image_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITSETUPPOINT: {
          if ("layout/item_edit_setup_point_0".equals(tag)) {
            return new ItemEditSetupPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_setup_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGESELECT: {
          if ("layout/item_image_select_0".equals(tag)) {
            return new ItemImageSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTTEMPLATE: {
          if ("layout/item_list_template_0".equals(tag)) {
            return new ItemListTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUSECTIONTEMPLATE: {
          if ("layout/item_menu_section_template_0".equals(tag)) {
            return new ItemMenuSectionTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_section_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYTALKINGPET: {
          if ("layout/item_my_talking_pet_0".equals(tag)) {
            return new ItemMyTalkingPetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_talking_pet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOICECLIP: {
          if ("layout/item_voice_clip_0".equals(tag)) {
            return new ItemVoiceClipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voice_clip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOICECLIPFAVORITE: {
          if ("layout/item_voice_clip_favorite_0".equals(tag)) {
            return new ItemVoiceClipFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voice_clip_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOICELIST: {
          if ("layout/item_voice_list_0".equals(tag)) {
            return new ItemVoiceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYLISTSELECTIMAGE: {
          if ("layout/layout_empty_list_select_image_0".equals(tag)) {
            return new LayoutEmptyListSelectImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_list_select_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYTEMPLATEPETS: {
          if ("layout/layout_empty_template_pets_0".equals(tag)) {
            return new LayoutEmptyTemplatePetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_template_pets is invalid. Received: " + tag);
        }
        // This is the last case; a new layout's case goes alongside the others with the same
        // equals-then-throw shape and its own internal number.
        case  LAYOUT_LAYOUTLOADINGCAT: {
          if ("layout/layout_loading_cat_0".equals(tag)) {
            return new LayoutLoadingCatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_cat is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, for a layout this mapper does not list; the
    // null return tells the caller that this mapper cannot bind it.
    return null;
  }

  /**
   * Variant for bindings built from several root views. It only validates input: null or empty
   * input returns null, and a known layoutId with an untagged first view throws. Every other path
   * returns null, so this method never constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs before views[0] is read, which would otherwise fail on a null reference or
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-means-unknown rule as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder. For example, "layout/item_voice_clip_0" maps to
   * R.layout.item_voice_clip. Returns 0 for any tag not listed, including the right layout name
   * with a different suffix.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered here directly rather than passed on as a lookup key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal must be tested before it is unboxed, because unboxing the null returned for a missing
    // tag would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding variable id into its name through InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 25 gives "item" and 0 gives "_all". An id outside 0 to 41 gives null, since
    // SparseArray.get returns null for a missing key, and that null is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding fresh instances of two other mappers on each call; the list is sized
   * for exactly those two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The fully qualified names are needed because both classes share this class's simple name,
    // DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.baselibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in a nested class, so under Java's class-initialisation rules the
   * table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 41 are dense, matching the capacity of 42. Each id must stay tied to its name,
     * because convertBrIdToString has no other source for it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(42);

    static {
      // Entries are put in ascending key order, so each insert lands at the end of the SparseArray
      // and no earlier entry has to move.
      sKeys.put(0, "_all");
      sKeys.put(1, "activityViewModel");
      sKeys.put(2, "adapterAccessoryListener");
      sKeys.put(3, "adapterAlbumImage");
      sKeys.put(4, "adapterListMenuSection");
      sKeys.put(5, "adapterListTemplate");
      sKeys.put(6, "adapterListener");
      sKeys.put(7, "adapterMyTalkingPetListener");
      sKeys.put(8, "adapterMyTalkingPets");
      sKeys.put(9, "adapterSelectAlbumImage");
      sKeys.put(10, "adapterSelectImage");
      sKeys.put(11, "adapterSetupPoint");
      sKeys.put(12, "adapterVoiceClip");
      sKeys.put(13, "adapterVoiceClipFavorite");
      sKeys.put(14, "adapterVoiceClipListener");
      sKeys.put(15, "albumImageListener");
      sKeys.put(16, "cameraViewModel");
      sKeys.put(17, "cropViewModel");
      sKeys.put(18, "currentPosition");
      sKeys.put(19, "editSetupPointListener");
      sKeys.put(20, "editViewModel");
      sKeys.put(21, "emptyListener");
      sKeys.put(22, "homeViewModel");
      sKeys.put(23, "iAdapterListTemplateListener");
      sKeys.put(24, "iAdapterMenuSectionTemplate");
      sKeys.put(25, "item");
      sKeys.put(26, "itemPosition");
      sKeys.put(27, "listSelected");
      sKeys.put(28, "listener");
      sKeys.put(29, "liveStatePlayer");
      sKeys.put(30, "mainViewModel");
      sKeys.put(31, "modeSelected");
      sKeys.put(32, "pageSetupPointEditViewModel");
      sKeys.put(33, "pageStickerEditViewModel");
      sKeys.put(34, "pageVoiceChangeViewModel");
      sKeys.put(35, "parentDiscreteScrollView");
      sKeys.put(36, "positionAlbumImageSelected");
      sKeys.put(37, "selectViewModel");
      sKeys.put(38, "textLoading");
      sKeys.put(39, "viewListener");
      sKeys.put(40, "viewUserTemplateViewModel");
      // This is the highest id; a new variable would take 42, and the SparseArray grows past its
      // initial capacity on its own.
      sKeys.put(41, "visibleItem");
    }
  }

  /**
   * Tag-to-resource-id table for getLayoutId, also nested so it is built on first use. Its keys
   * must match, character for character, the tag literals compared in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds thirty tags, one per layout in INTERNAL_LAYOUT_ID_LOOKUP; a duplicate key would
     * silently replace the earlier resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each key uses the same layout/name_0 form that the matching root tag must carry for
      // getDataBinder to accept it.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_subscription_0", R.layout.activity_subscription);
      sKeys.put("layout/activity_watch_video_0", R.layout.activity_watch_video);
      sKeys.put("layout/dialog_delete_my_pet_0", R.layout.dialog_delete_my_pet);
      sKeys.put("layout/dialog_exit_edit_screen_0", R.layout.dialog_exit_edit_screen);
      sKeys.put("layout/fragment_camera_0", R.layout.fragment_camera);
      sKeys.put("layout/fragment_crop_0", R.layout.fragment_crop);
      sKeys.put("layout/fragment_edit_0", R.layout.fragment_edit);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_page_list_template_0", R.layout.fragment_page_list_template);
      sKeys.put("layout/fragment_page_my_talking_pets_0", R.layout.fragment_page_my_talking_pets);
      sKeys.put("layout/fragment_page_setup_point_edit_0", R.layout.fragment_page_setup_point_edit);
      sKeys.put("layout/fragment_page_sticker_edit_0", R.layout.fragment_page_sticker_edit);
      sKeys.put("layout/fragment_page_voice_change_edit_0", R.layout.fragment_page_voice_change_edit);
      sKeys.put("layout/fragment_select_image_0", R.layout.fragment_select_image);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_view_user_template_0", R.layout.fragment_view_user_template);
      sKeys.put("layout/item_accessories_sticker_0", R.layout.item_accessories_sticker);
      sKeys.put("layout/item_album_image_select_0", R.layout.item_album_image_select);
      sKeys.put("layout/item_edit_setup_point_0", R.layout.item_edit_setup_point);
      sKeys.put("layout/item_image_select_0", R.layout.item_image_select);
      sKeys.put("layout/item_list_template_0", R.layout.item_list_template);
      sKeys.put("layout/item_menu_section_template_0", R.layout.item_menu_section_template);
      sKeys.put("layout/item_my_talking_pet_0", R.layout.item_my_talking_pet);
      sKeys.put("layout/item_voice_clip_0", R.layout.item_voice_clip);
      sKeys.put("layout/item_voice_clip_favorite_0", R.layout.item_voice_clip_favorite);
      sKeys.put("layout/item_voice_list_0", R.layout.item_voice_list);
      sKeys.put("layout/layout_empty_list_select_image_0", R.layout.layout_empty_list_select_image);
      sKeys.put("layout/layout_empty_template_pets_0", R.layout.layout_empty_template_pets);
      // This is the last tag; this table, the switch cases and INTERNAL_LAYOUT_ID_LOOKUP must keep
      // the same thirty layouts.
      sKeys.put("layout/layout_loading_cat_0", R.layout.layout_loading_cat);
    }
  }
}
