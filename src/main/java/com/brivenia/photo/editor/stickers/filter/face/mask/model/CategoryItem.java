/*
 * Immutable pair of a drawable resource id shown in the category list and an assets folder name,
 * which is null for effect items.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask.model;

/**
 * One entry of a sticker set: its thumbnail drawable and, for frames and emoji, the assets folder
 * of its stickers.
 */
public class CategoryItem {
    public final int drawableId;
    public final String folder;

    public CategoryItem(int drawableId, String folder) {
        this.drawableId = drawableId;
        this.folder = folder;
    }
}
