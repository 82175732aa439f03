/*
 * Holds the thumbnail, share, play and card views of one grid_gallery item, looked up once when
 * the holder is made so each bind reuses them without searching the view tree.
 */
package com.mitetra.android.video_downloader.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitetra.android.video_downloader.R;

public class GalleryViewHolder extends RecyclerView.ViewHolder {
    CardView cardView;
    ImageView playView;
    ImageView shareView;
    ImageView thumbView;

    public GalleryViewHolder(View view) {
        super(view);
        this.thumbView = view.findViewById(R.id.iv_thumb);
        this.shareView = view.findViewById(R.id.iv_share);
        this.playView = view.findViewById(R.id.iv_play);
        this.cardView = view.findViewById(R.id.card_gallery_parent);
    }
}
