/*
 * Shows a list of VideoItem entries as a grid of cards, building one GalleryViewHolder per
 * inflated grid_gallery item. Each bind sets the thumbnail, shows or hides the play icon, and
 * attaches an open listener and a share listener. Those listeners hold this adapter and the
 * position bound at that time, and they read the item from items and use context only when
 * clicked. The list is kept by reference, not copied, so the owner and the adapter work on the
 * same list.
 */
package com.mitetra.android.video_downloader.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mitetra.android.video_downloader.R;
import com.mitetra.android.video_downloader.download.VideoItem;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter {
    Context context;
    boolean isInsta = true;
    /**
     * The list has no element type, and each element is cast to VideoItem, so any other object
     * throws ClassCastException on bind or click.
     */
    List items;
    /**
     * Holds only the view inflated last, because each onCreateViewHolder call replaces it.
     */
    View view;

    public GalleryAdapter(Context context, List items, boolean isInsta) {
        this.context = context;
        this.items = items;
        this.isInsta = isInsta;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        GalleryViewHolder galleryViewHolder = (GalleryViewHolder) holder;
        galleryViewHolder.cardView.setOnClickListener(new OpenFileClickListener(this, i));
        galleryViewHolder.shareView.setOnClickListener(new ShareFileClickListener(this, i));
        // Videos show their decoded thumbnail and the play icon, which a recycled holder may have
        // hidden. Other items load the image from the path and hide the play icon.
        if (((VideoItem) this.items.get(i)).isVideo()) {
            galleryViewHolder.thumbView.setImageBitmap(((VideoItem) this.items.get(i)).getThumbnail());
            galleryViewHolder.playView.setVisibility(View.VISIBLE);
        } else {
            galleryViewHolder.thumbView.setImageURI(Uri.parse(((VideoItem) this.items.get(i)).getPath()));
            galleryViewHolder.playView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.view = LayoutInflater.from(this.context).inflate(R.layout.grid_gallery, viewGroup, false);
        return new GalleryViewHolder(this.view);
    }
}
