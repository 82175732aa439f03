package com.mitetra.android.video_downloader.download;

// Type of an unused null constructor argument of the Moj download task
class MojNullMarker{}
