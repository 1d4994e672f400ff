package com.pelderel.imcayurveda.ui.profile.userfeature;

import android.os.Bundle;
import android.widget.Toast;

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
    YouTubePlayer mYoutubePlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_detail);
        // YoutubeAdapter supplies this under the "VideoCode" key.
        final String vCode = getIntent().getStringExtra("VideoCode");
        mYoutubeplayerView = findViewById(R.id.youtubePlay);
        mOnInitializedListner = new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                // Playback starts as soon as the player is ready.
                mYoutubePlayer = youTubePlayer;
                youTubePlayer.loadVideo(vCode);
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                Toast.makeText(YoutubeDetailActivity.this, "Video could not be played: " + youTubeInitializationResult, Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only a start without a ready player initializes it, so a return to the screen does not
        // load the video again from the beginning. The listener is built in onCreate, so it
        // always exists before this call.
        if (mYoutubePlayer == null) {
            mYoutubeplayerView.initialize(YoutubeConfig.getApiKey(), mOnInitializedListner);
        }
    }
}
