/*
 * Loads a list of videos from a bundled JSON asset and shows them in a horizontal strip, with the
 * cover image of the selected entry. Tapping an item changes `selectedVideo` and reloads the
 * cover. Tapping play copies the selection into `pendingVideo` and shows an ad dialog. When the
 * base class reports the ad finished, the player starts with that pending video and the field is
 * cleared.
 */
package com.exam.self.xfive.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.exam.self.xfive.R;
import com.exam.self.xfive.activity.SimplePlayer;
import com.exam.self.xfive.adapter.VideoChoiceAdapter;
import com.exam.self.xfive.base.BaseAdFragment;
import com.exam.self.xfive.data.AssetLoader;
import com.exam.self.xfive.entity.TiktokBean;
import com.exam.self.xfive.entity.VideoModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoFrament extends BaseAdFragment {
    @BindView(R.id.tabList)
    RecyclerView tabList;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_play)
    QMUIAlphaImageButton qibPlay;
    @BindView(R.id.img)
    QMUIRadiusImageView2 img;

    private VideoChoiceAdapter adapter;
    private VideoModel selectedVideo;     // 当前选中
    /**
     * This holds the choice made at the play tap, so picking another item while the ad shows does
     * not change what plays.
     */
    private VideoModel pendingVideo;      // 等待播放的视频

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initData() {
        topBar.setTitle("视频");

        List<VideoModel> videoList = new ArrayList<>();
        List<TiktokBean> tiktokList = AssetLoader.loadTiktokBeans(context, "json/成人自考教程.json");
        for (TiktokBean bean : tiktokList) {
            videoList.add(new VideoModel(bean.img, bean.title, bean.duration, bean.url));
        }

        tabList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // If the asset yields no entries, `get(0)` throws. This must run before `loadCover()` at
        // the end, which reads `selectedVideo`.
        selectedVideo = videoList.get(0);
        adapter = new VideoChoiceAdapter(videoList);
        tabList.setAdapter(adapter);
        adapter.setOnItemClickListener((BaseQuickAdapter<?, ?> quickAdapter, View view, int position) -> onVideoItemClick(quickAdapter, view, position));

        qibPlay.setOnClickListener(v -> onPlayClick(v));

        loadCover();
    }

    private void onVideoItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        adapter.selectPosition(position);
        // The cover follows the tapped item, but `pendingVideo` is left alone.
        selectedVideo = adapter.getItem(position);
        loadCover();
    }

    private void onPlayClick(View view) {
        // 记住当前选中，跳转播放用
        pendingVideo = selectedVideo;
        showAdWithDialog();
    }

    @Override
    protected void onAdFinished() {
        // Posting runs the launch on the list's message queue after the current callback returns.
        tabList.post(new Runnable() {
            @Override
            public void run() {
                if (pendingVideo != null) {
                    SimplePlayer.start(getContext(), pendingVideo.title, pendingVideo.url);
                }
                // The field is cleared even when nothing started, so a later ad finish with no new
                // play tap opens no player.
                pendingVideo = null;
            }
        });
    }

    /**
     * Glide loads the selected video's image URL or path into the cover view; `selectedVideo` must
     * already be set.
     */
    private void loadCover() {
        Glide.with(context)
                .load(selectedVideo.img)
                .into(img);
    }
}
