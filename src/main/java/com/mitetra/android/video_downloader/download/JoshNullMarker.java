package com.mitetra.android.video_downloader.download;

// Type of the unused second constructor argument of JoshFetchTask
class JoshNullMarker{}
