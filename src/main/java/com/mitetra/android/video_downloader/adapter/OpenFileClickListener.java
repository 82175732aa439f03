package com.mitetra.android.video_downloader.adapter;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.mitetra.android.video_downloader.download.VideoItem;

class OpenFileClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    final int position;

    OpenFileClickListener(GalleryAdapter galleryAdapter, int i) {
        this.adapter = galleryAdapter;
        this.position = i;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        // The adapter's context may not be an Activity, and starting an activity from any other
        // context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // Without this grant the viewing app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String type = "image/*";
        // isVideo marks the item as a video; otherwise it opens as an image.
        if (((VideoItem) this.adapter.items.get(this.position)).isVideo()) {
            type = "video/*";
        }
        // getUriForFile throws IllegalArgumentException if the file lies outside the paths set up
        // for this authority.
        intent.setDataAndType(FileProvider.getUriForFile(this.adapter.context, "com.mitetra.android.video_downloader.provider", ((VideoItem) this.adapter.items.get(this.position)).getFile()), type);
        this.adapter.context.startActivity(intent);
    }
}
