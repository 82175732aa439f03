package com.mitetra.android.video_downloader.download;

/**
 * The Vimeo page: its og:video:secure_url content (as MojUrlTask reads it) is saved under
 * VideoSaver/Vimeo/.
 */
class MediaUrlFetchTask extends PageMediaTask {
    final MediaUrlDownloader owner;

    MediaUrlFetchTask(MediaUrlDownloader downloader, MediaTaskMarker marker) {
        super(downloader.context, "og:video:secure_url");
        owner = downloader;
    }

    @Override
    void save(String videoUrl) {
        owner.fileName = "VimeoVideo" + System.currentTimeMillis() + ".mp4";
        SavedFileListener.save(owner.context, videoUrl, "Vimeo", owner.fileName);
    }
}
