package com.mitetra.android.video_downloader.download;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Data for one gallery entry: the file, its thumbnail, title, source link and a selected flag.
 * There are getters and setters and no other logic.
 */
public class VideoItem
{
    File file;
    Bitmap thumbnail;
    String title, sourceUrl;
    boolean selected;

    public File getFile() {
        return file;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }
}
