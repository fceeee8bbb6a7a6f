/*
 * Adds the tapped sticker to MainActivity: it hides the grid and puts a new StickerView, drawn
 * from the asset categoryFolder/position.png, onto stickersView.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.view.View;

import com.brivenia.photo.editor.stickers.filter.face.mask.custom.StickerView;

class StickerSelectListener implements View.OnClickListener {
    final MainActivity.StickerGridAdapter adapter;
    final int position;

    StickerSelectListener(MainActivity.StickerGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.owner.gridView.setVisibility(View.GONE);
        adapter.logCounter = position;
        // Asset names follow grid order from 0, so position 0 loads "<folder>/0.png" and position
        // 4 loads "<folder>/4.png".
        adapter.owner.stickersView.addView(new StickerView(adapter.owner, MainActivity.loadAssetBitmap(adapter.owner,
                (adapter.categoryFolder + "/" + position + ".png"))));
    }
}
