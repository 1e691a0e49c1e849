/*
 * Maps each bindable name to a fixed integer id for data binding: names are sorted by character
 * code and numbered from zero with no gaps. Code that names a binding variable or a changed
 * property passes one of these ids rather than the name string.
 */
package com.lanvavik.talkinganimal;

public class BR {
  /**
   * Zero is kept for _all, which data binding treats as "every property changed", so named ids
   * start at 1.
   */
  public static final int _all = 0;

  public static final int activityViewModel = 1;

  public static final int adapterAccessoryListener = 2;

  public static final int adapterAlbumImage = 3;

  public static final int adapterListMenuSection = 4;

  public static final int adapterListTemplate = 5;

  public static final int adapterListener = 6;

  public static final int adapterMyTalkingPetListener = 7;

  public static final int adapterMyTalkingPets = 8;

  public static final int adapterSelectAlbumImage = 9;

  public static final int adapterSelectImage = 10;

  public static final int adapterSetupPoint = 11;

  public static final int adapterVoiceClip = 12;

  public static final int adapterVoiceClipFavorite = 13;

  public static final int adapterVoiceClipListener = 14;

  public static final int albumImageListener = 15;

  public static final int cameraViewModel = 16;

  public static final int cropViewModel = 17;

  public static final int currentPosition = 18;

  public static final int editSetupPointListener = 19;

  public static final int editViewModel = 20;

  public static final int emptyListener = 21;

  public static final int homeViewModel = 22;

  /**
   * Sorting is by character code, so iAdapterListTemplateListener (23) comes after homeViewModel
   * (22) and before item (25).
   */
  public static final int iAdapterListTemplateListener = 23;

  public static final int iAdapterMenuSectionTemplate = 24;

  public static final int item = 25;

  public static final int itemPosition = 26;

  public static final int listSelected = 27;

  public static final int listener = 28;

  public static final int liveStatePlayer = 29;

  public static final int mainViewModel = 30;

  public static final int modeSelected = 31;

  public static final int pageSetupPointEditViewModel = 32;

  public static final int pageStickerEditViewModel = 33;

  public static final int pageVoiceChangeViewModel = 34;

  public static final int parentDiscreteScrollView = 35;

  public static final int positionAlbumImageSelected = 36;

  public static final int selectViewModel = 37;

  public static final int textLoading = 38;

  public static final int viewListener = 39;

  public static final int viewUserTemplateViewModel = 40;

  /**
   * Highest id, 41, making 42 constants in all; callers should use the constant, because each
   * number depends only on where the name falls in the sort.
   */
  public static final int visibleItem = 41;
}
