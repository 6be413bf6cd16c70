// Stand-in for NiceVideoPlayer's com.xiao.nicevideoplayer.NiceVideoPlayer: a view that plays its
// source through the platform's android.widget.VideoView; full screen moves it over the window.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private boolean fullScreen;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** The platform player plays every type. */
    public void setPlayerType(int playerType) {
    }

    /** Sets the source. */
    public void setUp(String url, Map<String, String> headers) {
        videoView.setVideoURI(Uri.parse(url), headers);
    }

    public void setController(TxVideoPlayerController controller) {
        controller.player = this;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        videoView.start();
    }

    /** Whether the player is full screen. */
    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * NiceVideoPlayer also hides the action bar and turns the activity to landscape here; this
     * stub only moves the view over the content.
     */
    public void enterFullScreen() {
        if (fullScreen) {
            return;
        }
        ViewGroup content = getRootView().findViewById(android.R.id.content);
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        moveTo(content, -1, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = true;
    }

    /** Leaves full screen. */
    public void exitFullScreen() {
        if (!fullScreen) {
            return;
        }
        moveTo(normalParent, normalIndex, normalParams);
        fullScreen = false;
    }

    /** Moving the view drops VideoView's surface and player, so playback resumes where it was. */
    private void moveTo(ViewGroup parent, int index, ViewGroup.LayoutParams params) {
        int position = videoView.getCurrentPosition();
        boolean playing = videoView.isPlaying();
        ((ViewGroup) getParent()).removeView(this);
        parent.addView(this, index, params);
        videoView.seekTo(position);
        if (playing) {
            videoView.start();
        }
    }

    void release() {
        videoView.stopPlayback();
    }
}
