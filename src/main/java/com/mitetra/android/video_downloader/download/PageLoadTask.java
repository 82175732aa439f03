package com.mitetra.android.video_downloader.download;

import com.mitetra.android.video_downloader.utils.MediaScanner;

/**
 * The TopBuzz page: og:title into the loader's title, and the og:video:url content (as
 * FacebookPageFetchTask reads it) as the media to save under VideoSaver/TopBuzz/.
 */
class PageLoadTask extends PageMediaTask {
    final VideoPageLoader owner;

    PageLoadTask(VideoPageLoader loader, PageTaskMarker marker) {
        super(loader.context, "og:video:url");
        owner = loader;
    }

    @Override
    void save(String videoUrl) {
        owner.title = title;
        owner.path = MediaScanner.getRootPath() + "/VideoSaver/TopBuzz/";
        SavedFileListener.save(owner.context, videoUrl, "TopBuzz", "TopBuzzVideo" + System.currentTimeMillis() + ".mp4");
    }
}
