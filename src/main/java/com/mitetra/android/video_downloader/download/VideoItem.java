package com.mitetra.android.video_downloader.download;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Data for one gallery entry: the file, its thumbnail, path, name and whether it is a video.
 * There are getters and setters and no other logic.
 */
public class VideoItem
{
    File file;
    Bitmap thumbnail;
    String path, name;
    boolean video;

    public File getFile() {
        return file;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public boolean isVideo() {
        return video;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }
}
