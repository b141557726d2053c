package com.oplus.media;

// Stands in for the phone maker's framework class com.oplus.media.OplusMediaMetadataRetriever (a
// metadata retriever with the device's extra formats); Android's MediaMetadataRetriever does the work.

import android.media.MediaMetadataRetriever;

public class OplusMediaMetadataRetriever extends MediaMetadataRetriever {
}
