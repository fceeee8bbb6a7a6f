/*
 * Applies the background picked at one position of MainActivity's category list to the bgEffect
 * view, or removes the background when the cross mark entry is picked.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.view.View;

class CategoryBackgroundListener implements View.OnClickListener {
    final MainActivity.StickerRecyclerAdapter adapter;
    final int position;

    CategoryBackgroundListener(MainActivity.StickerRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * setBackgroundDrawable is deprecated, hence the suppression; passing null to it removes any
     * background.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        // The cross_mark drawable works as a "none" entry: picking it clears the background
        // instead of showing the cross.
        if (adapter.items.get(position).drawableId == R.drawable.cross_mark) {
            adapter.owner.findViewById(R.id.bgEffect).setBackgroundDrawable(null);
        } else {
            adapter.owner.findViewById(R.id.bgEffect).setBackgroundResource(
                    adapter.items.get(position).drawableId
            );
        }
    }
}
