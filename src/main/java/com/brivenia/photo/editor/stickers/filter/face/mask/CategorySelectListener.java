/*
 * Opens the sticker grid for the tapped category by making MainActivity's grid visible and giving
 * it a new StickerGridAdapter built from that category's folder.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.view.View;

class CategorySelectListener implements View.OnClickListener {
    final MainActivity.StickerRecyclerAdapter adapter;
    final int position;

    CategorySelectListener(MainActivity.StickerRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.owner.gridView.setVisibility(View.VISIBLE);

        // The grid adapter takes a one-based index, so the first category (position 0) is passed
        // as 1.
        int pos = position + 1;
        adapter.owner.gridAdapter = adapter.owner.new StickerGridAdapter(adapter.owner, adapter.items.get(position).folder, pos);
        adapter.owner.gridView.setAdapter(adapter.owner.gridAdapter);
    }
}
