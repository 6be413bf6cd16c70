/*
 * Course video grid. It builds VideoModel entries from a bundled JSON asset and shows one slice of
 * them in a two-column list, chosen by the "type" intent extra. Tapping an item opens SimplePlayer
 * with that item's title and url. Banner ads go into two containers through BaseAdActivity.showAds
 * once the list is set up.
 */
package com.exam.self.xfive.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.exam.self.xfive.R;
import com.exam.self.xfive.adapter.VideoAdapter;
import com.exam.self.xfive.base.BaseAdActivity;
import com.exam.self.xfive.data.AssetLoader;
import com.exam.self.xfive.decoration.SpaceItemDecoration;
import com.exam.self.xfive.entity.TiktokBean;
import com.exam.self.xfive.entity.VideoModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends BaseAdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;

    //用于banner广告的FrameLayout
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private VideoAdapter adapter;
    /**
     * Holds the last tapped item; only onItemClick writes it.
     */
    private VideoModel currentVideo;

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {

        // The position comes from the adapter's click callback, so it indexes the same slice that
        // initView passed to setList.
        currentVideo = adapter.getItem(position);
        SimplePlayer.start(context,currentVideo.title,currentVideo.url);



    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initView() {
         topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
         list1.setLayoutManager(new GridLayoutManager(context,2));
         // 15 is converted by QMUIDisplayHelper.dp2px against the activity, so the spacing scales with the screen
         // instead of being 15 raw pixels.
         int space = QMUIDisplayHelper.dp2px(context, 15);
         list1.addItemDecoration(new SpaceItemDecoration(2,space,space));
         // The adapter starts empty and is stored in the field, so onItemClick can look up items
         // in the list that setList fills below.
         VideoAdapter adapter=new VideoAdapter(null);
         this.adapter = adapter;
         list1.setAdapter(adapter);

        List<VideoModel> videos = new ArrayList<>();
        // Every entry of the asset is converted before slicing, so the slices below index into the
        // asset's order.
        List<TiktokBean> tiktokBeans = AssetLoader.loadTiktokBeans(context, "json/成人高考题.json");
        for (TiktokBean tiktokBean : tiktokBeans) {

            // Arguments follow the VideoModel constructor order: image, title, duration, url.
            videos.add(new VideoModel(tiktokBean.img, tiktokBean.title, tiktokBean.duration, tiktokBean.url));

        }

        // A missing extra gives 0, the first slice.
        int type = getIntent().getIntExtra("type", 0);
        // Cases 0 to 2 each show 20 consecutive items, e.g. type 2 shows indices 40 to 59 because
        // the subList end is exclusive. Type 3 shows everything from index 60 on. Any other value
        // sets neither a title nor a list.
        switch (type) {
            case 0:
                topBar.setTitle("精选课程");
                adapter.setList(videos.subList(0,20));
                break;
            case 1:
                topBar.setTitle("热门课程");
                adapter.setList(videos.subList(20,40));
                break;
            case 2:
                topBar.setTitle("最新课程");
                adapter.setList(videos.subList(40,60));
                break;
            case 3:
                topBar.setTitle("基本课程");
                adapter.setList(videos.subList(60,videos.size()));
                break;
        }

        // The listener is attached after the list is set, and taps go to onItemClick.
        adapter.setOnItemClickListener((baseAdapters, view, position) -> onItemClick(baseAdapters, view, position));

        // The first container comes from the bound field. The second is looked up by id because no
        // field is bound to it.
        showAds(bannerView,findViewById(R.id.bannerView2));


    }
}
