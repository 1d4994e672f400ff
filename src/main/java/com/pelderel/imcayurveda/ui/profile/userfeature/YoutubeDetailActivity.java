package com.pelderel.imcayurveda.ui.profile.userfeature;

import android.os.Bundle;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.pelderel.imcayurveda.R;

/**
 * YouTubePlayerView must be hosted in a YouTubeBaseActivity, so this cannot extend
 * AppCompatActivity.
 */
public class YoutubeDetailActivity extends YouTubeBaseActivity {
    YouTubePlayerView mYoutubeplayerView;
    YouTubePlayer.OnInitializedListener mOnInitializedListner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_detail);
        // YoutubeAdapter supplies this under the "VideoCode" key.
        final String vCode = getIntent().getStringExtra("VideoCode");
        mYoutubeplayerView = (YouTubePlayerView) findViewById(R.id.youtubePlay);
        mOnInitializedListner = new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                // Playback starts as soon as the player is ready.
                youTubePlayer.loadVideo(vCode);
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, not only the first. The listener is built in onCreate, so it
        // always exists before this call.
        mYoutubeplayerView.initialize(YoutubeConfig.getApiKey(), mOnInitializedListner);
    }
}
