/*
 * Describes one sticker tab; itemList is typed Any, so callers must cast it.
 */
package com.lanvavik.talkinganimal.data.models.edit

data class StickerTab(
    val id: Int,
    val title: String,
    val icon: Int,
    val itemList: Any
)
