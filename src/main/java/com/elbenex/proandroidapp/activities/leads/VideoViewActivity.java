/*
 * Reads a URL from the launching intent and hands it to a VideoView, then waits for the player to
 * prepare before it hides the spinner and starts playback. The prepared and error listeners are
 * attached before setVideoURI, so they are in place when loading begins. The missing-URL check and
 * the error listener both end in showErrorAndFinish.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.utils.ToastUtils;

/**
 * Plays VIDEO_URL with media controls, showing progress until it is ready. A missing URL or a
 * playback error toasts and closes the screen.
 */
public class VideoViewActivity extends ChildActivity {

    @Bind(R.id.video_view)
    VideoView mVideoView;

    @Bind(R.id.video_view_progress)
    View mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        // Runs after setContentView so the bound ids exist in the inflated layout; until this call
        // both fields are null.
        ButterKnife.bind(this);

        String url = getIntent().getStringExtra("smithpro.EXTRA.VIDEO_URL");
        // A null extra and an empty extra both end the screen here, before any listener or URI is
        // set.
        if (TextUtils.isEmpty(url)) {
            showErrorAndFinish();
            return;
        }

        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mProgress.setVisibility(View.GONE);
                mVideoView.start();
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showErrorAndFinish();
                // Returning true marks the error as handled, so the player does not go on to call
                // a completion listener as well.
                return true;
            }
        });
        mVideoView.setVideoURI(Uri.parse(url));
    }

    private void showErrorAndFinish() {
        ToastUtils.showToast(this, R.string.video_view_error, Toast.LENGTH_SHORT);
        finish();
    }
}
