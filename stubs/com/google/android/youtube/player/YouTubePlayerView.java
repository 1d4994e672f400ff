// Stand-in for the YouTube player view: plays nothing; loading a video only shows its code
// as text in the view; getLoadedVideo() returns the last code loaded and getLoadCount() how
// many loads there were.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final TextView videoText;
    private String loadedVideo;
    private int loadCount;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoText = new TextView(context);
        addView(videoText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Reports success at once, with a player that shows loaded video codes in this view. */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (listener != null) {
            listener.onInitializationSuccess(this, this::showVideo, false);
        }
    }

    /** Test hook: the last video code loaded, or null if none has been. */
    public String getLoadedVideo() {
        return loadedVideo;
    }

    /** Test hook: how many times a video was loaded, each load starting it from the beginning. */
    public int getLoadCount() {
        return loadCount;
    }

    private void showVideo(String videoId) {
        loadCount++;
        loadedVideo = videoId;
        videoText.setText(videoId);
    }
}
