/*
 * Declares one method injecting dependencies into a PageStickerEditFragment.
 */
package com.lanvavik.talkinganimal.ui.edit.page.sticker;

public interface PageStickerEditFragment_GeneratedInjector {
  void injectPageStickerEditFragment(PageStickerEditFragment pageStickerEditFragment);
}
