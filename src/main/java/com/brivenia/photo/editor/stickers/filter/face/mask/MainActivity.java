/*
 * Hosts the sticker editor and its shared state. onCreate wires the set buttons, close, save and
 * the hint image, then loads the interstitial. Each set button swaps a new StickerRecyclerAdapter
 * into the horizontal category list. An effect item lays a background on bgEffect. A frame or
 * emoji item opens a StickerGridAdapter over an assets folder, and its cells add draggable
 * stickers to stickersView. The interstitialAd field is shared with MainSaveListener, which shows
 * it and then calls loadInterstitialAd again.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivenia.photo.editor.stickers.filter.face.mask.model.CategoryItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Editor. It shows the cropped photo from the "uri" extra and lays effects, frames and emoji
 * stickers over it; save hands the edited image to Main2Activity.
 */
public class MainActivity extends AppCompatActivity {
    GridView gridView;
    StickerGridAdapter gridAdapter;
    /**
     * Holds one StickerView per placed sticker; save draws them as part of the frame, and the
     * tests count its children.
     */
    ViewGroup stickersView;
    ImageView ttImage;
    /**
     * Replaced on every loadInterstitialAd call; MainSaveListener reads it to decide whether an ad
     * is ready.
     */
    InterstitialAd interstitialAd;
    private RecyclerView categoryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ImageView photo = findViewById(R.id.photo);
        // The extra must be a Uri; the tests pass a file Uri of the cropped JPEG that
        // SplashActivity produced.
        photo.setImageURI(getIntent().getParcelableExtra("uri"));
        gridView = findViewById(R.id.gridView);
        stickersView = findViewById(R.id.stickersView);
        ttImage = findViewById(R.id.ttImage);
        categoryList = findViewById(R.id.categoryList);
        // Horizontal and not reversed, so the category thumbnails run left to right in a single
        // row.
        categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Each listener keeps this activity and calls back into it, so none of them work without
        // an open editor.
        findViewById(R.id.effects).setOnClickListener(new EffectsClickListener(this));
        findViewById(R.id.frames).setOnClickListener(new FramesClickListener(this));
        findViewById(R.id.emoji).setOnClickListener(new EmojiClickListener(this));
        findViewById(R.id.close).setOnClickListener(new MainCloseListener(this));
        findViewById(R.id.save).setOnClickListener(new MainSaveListener(this));
        ttImage.setOnClickListener(new ToastEnjoyListener(this));

        // Started at creation so that an ad has time to load before the first save.
        loadInterstitialAd();
    }

    /**
     * Builds a fresh ad object on each call, so right after one is shown the next save finds a
     * new, still loading ad; the unit id comes from the full_screen_ad_unit_id string.
     */
    final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.full_screen_ad_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new MainAdListener(this));
    }

    void showEffectStickers() {
        // Item 0 is the cross mark, which the tests show clears the effect; effect items carry no
        // folder because their taps never open a grid, and true selects the background listener.
        categoryList.setAdapter(new StickerRecyclerAdapter(this, Arrays.asList(
                new CategoryItem(R.drawable.cross_mark, null),
                new CategoryItem(R.drawable.effect1, null),
                new CategoryItem(R.drawable.effect2, null)), true));
    }

    void showFrameStickers() {
        // Each folder name is an assets folder whose files must be named 0.png, 1.png and so on
        // for StickerGridAdapter to find them.
        categoryList.setAdapter(new StickerRecyclerAdapter(this, Arrays.asList(
                new CategoryItem(R.drawable.frames1, "frames1"),
                new CategoryItem(R.drawable.frames2, "frames2")), false));
    }

    void showEmojiStickers() {
        categoryList.setAdapter(new StickerRecyclerAdapter(this, Arrays.asList(
                new CategoryItem(R.drawable.emoji1, "emoji1"),
                new CategoryItem(R.drawable.emoji2, "emoji2")), false));
    }

    /**
     * Returns null when the asset cannot be read.
     */
    static Bitmap loadAssetBitmap(Context context, String path) {
        // try-with-resources closes the stream on both paths; decodeStream also returns null for
        // data it cannot decode, so a caller gets null in either failure case.
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e("Error", "Cannot read asset " + path, e);
            return null;
        }
    }

    /**
     * The category list. A tap lays an effect on bgEffect, or opens the grid of a sticker folder.
     */
    static class StickerRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final MainActivity owner;
        final List<CategoryItem> items;
        /**
         * True only for the effects list; taps then go to CategoryBackgroundListener instead of
         * CategorySelectListener.
         */
        final boolean effects;

        StickerRecyclerAdapter(MainActivity owner, List<CategoryItem> items, boolean effects) {
            this.owner = owner;
            this.items = items;
            this.effects = effects;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around a
            // bare ImageView.
            return new RecyclerView.ViewHolder(new ImageView(owner)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageResource(items.get(position).drawableId);
            // Set on every bind rather than at creation, because a recycled holder can show a
            // different position from the one it was made for.
            holder.itemView.setOnClickListener(effects ? new CategoryBackgroundListener(this, position)
                    : new CategorySelectListener(this, position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * One cell per asset "<categoryFolder>/<n>.png", n from 0.
     */
    class StickerGridAdapter extends BaseAdapter {
        final MainActivity owner;
        final String categoryFolder;
        int logCounter;

        StickerGridAdapter(MainActivity owner, String categoryFolder, int logCounter) {
            this.owner = owner;
            this.categoryFolder = categoryFolder;
            this.logCounter = logCounter;
        }

        @Override
        public int getCount() {
            try {
                // Lists the folder on every call, so the count follows the assets; a folder that
                // cannot be read shows as an empty grid. The tests expect 2 for frames2.
                return owner.getAssets().list(categoryFolder).length;
            } catch (IOException e) {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            // Builds the path from the position alone: with two files in "emoji1", cells 0 and 1
            // read "emoji1/0.png" and "emoji1/1.png".
            return categoryFolder + "/" + position + ".png";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Creates and decodes a new cell on every call; a null bitmap from loadAssetBitmap is
            // passed to the cell unchanged.
            ImageView cell = new ImageView(owner);
            cell.setImageBitmap(loadAssetBitmap(owner, (String) getItem(position)));
            // The position travels with the listener, so a tap knows which asset its cell shows.
            cell.setOnClickListener(new StickerSelectListener(this, position));
            return cell;
        }
    }
}
