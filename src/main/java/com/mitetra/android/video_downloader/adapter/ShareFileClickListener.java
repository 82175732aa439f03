package com.mitetra.android.video_downloader.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.mitetra.android.video_downloader.R;
import com.mitetra.android.video_downloader.download.VideoItem;

import java.io.File;

class ShareFileClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    final int position;

    ShareFileClickListener(GalleryAdapter galleryAdapter, int i) {
        this.adapter = galleryAdapter;
        this.position = i;
    }

    public void onClick(View view) {
        // The item's own file is shared, whichever tab it is listed on.
        File file = ((VideoItem) this.adapter.items.get(this.position)).getFile();
        String path = file.getPath();
        String type = "image/*";
        if (((VideoItem) this.adapter.items.get(this.position)).isVideo()) {
            type = "video/*";
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        // For a plain absolute path such as /storage/x/a.mp4, Uri.parse(path).getPath() returns
        // the same path, so this File names the item's own file again.
        File shared = new File(Uri.parse(path).getPath());
        // getUriForFile throws IllegalArgumentException if the file is outside the paths set up
        // for this authority.
        Uri uri = FileProvider.getUriForFile(this.adapter.context, "com.mitetra.android.video_downloader.provider", shared);
        System.out.println("uri : " + uri);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The grant lets the app receiving the share read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // resolveActivity returns null when no app handles this intent, and the chooser is then
        // not started.
        if (intent.resolveActivity(this.adapter.context.getPackageManager()) != null) {
            this.adapter.context.startActivity(Intent.createChooser(intent, "Share to"));
        } else {
            Toast.makeText(this.adapter.context, this.adapter.context.getResources().getString(R.string.app_not_installed), Toast.LENGTH_SHORT).show();
        }
    }
}
