/*
 * Supplies the YouTube player key through one static getter.
 */
package com.pelderel.imcayurveda.ui.profile.userfeature;

public class YoutubeConfig {
    private static final String API_KEY = "YOUR_YOUTUBE_API_KEY";

    public static String getApiKey() {
        return API_KEY;
    }
}
