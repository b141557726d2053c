/*
 * A launcher step that starts VideoListActivity and finishes itself at once, so Back from the list
 * does not return here.
 */
package com.oplus.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.oplus.video.ui.VideoListActivity;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, VideoListActivity.class);
        startActivity(intent);
        finish();
    }
}
