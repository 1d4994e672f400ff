// Stand-in for the YouTube player's initialization result; the stand-in only ever reports success.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    INTERNAL_ERROR,
    SERVICE_MISSING
}
