package com.mitetra.android.video_downloader.download;

// Type of the unused second constructor argument of MitronFetchTask
class MitronNullMarker{}
