package com.mitetra.android.video_downloader.download;

/**
 * The Tiktok page, read as InstaVideoTask reads Instagram's: og:title into the loader's title, and
 * the first video_url value as the media to save under VideoSaver/Tiktok/.
 */
class HttpsUrlTask extends PageMediaTask {
    final InstagramLinkLoader owner;

    HttpsUrlTask(InstagramLinkLoader loader, LinkTaskMarker marker) {
        super(loader.context, "video_url");
        owner = loader;
    }

    @Override
    void save(String videoUrl) {
        owner.title = title;
        SavedFileListener.save(owner.context, videoUrl, "Tiktok", "TiktokVideo" + System.currentTimeMillis() + ".mp4");
    }
}
