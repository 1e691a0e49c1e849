// Part of the small replacement of com.base.baselibrary, written from the app's calls: the library's BR ids, which an app build gives the app's values.
package com.base.baselibrary;

/**
 * Variable ids BaseAdapter binds into every row. As data binding does for a library module, the
 * ids take the values of the app's BR, so the app's binding classes recognise them.
 */
public class BR {
  public static final int item = com.lanvavik.talkinganimal.BR.item;

  public static final int itemPosition = com.lanvavik.talkinganimal.BR.itemPosition;
}
