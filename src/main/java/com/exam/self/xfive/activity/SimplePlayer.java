/*
 * Video screen opened through start, which passes a title and a raw id as intent extras. When the
 * base class calls initView, setupPlayer reads both extras and titles the top bar. It makes the
 * back button call finish, gives the id to the player with a controller carrying the same title,
 * and starts playback at once. onDestroy releases the player through the library's shared manager
 * before the base teardown runs.
 */
package com.exam.self.xfive.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.exam.self.xfive.R;
import com.exam.self.xfive.base.BaseAdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

public class SimplePlayer extends BaseAdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void setupPlayer() {
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");

        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        //设置播放器
        videoPlayer.setPlayerType(222);
        // The rawId extra becomes the player's source with no headers; if the extra is absent,
        // null is passed.
        videoPlayer.setUp(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);


        // The controller is built and titled before it is attached, so it shows the title from the
        // start.
        videoPlayer.setController(controller);
        //自动开始播放
        videoPlayer.start();


    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The extra keys here must match the ones setupPlayer reads: "title" and "rawId".
     */
    public static void start(Context context, String title, String rawId) {
        Intent starter = new Intent(context, SimplePlayer.class);
        starter.putExtra("title", title);
        starter.putExtra("rawId", rawId);
        context.startActivity(starter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initView() {

        setupPlayer();


    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so playback stops while the activity still exists.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the player is full screen, the first back press leaves full screen instead of closing
        // the activity.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.onBackPressed();
    }
}
