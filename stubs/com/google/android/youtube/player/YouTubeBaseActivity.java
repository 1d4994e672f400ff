// Stand-in for the YouTube player's host activity: a plain Activity with nothing added.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
