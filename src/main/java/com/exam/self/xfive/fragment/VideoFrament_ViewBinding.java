/*
 * Binds the four views of VideoFrament's layout into its fields by id when constructed. Each
 * lookup casts the view to its expected type and uses the quoted field name in the error if the
 * view is absent.
 */
package com.exam.self.xfive.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.self.xfive.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class VideoFrament_ViewBinding implements Unbinder {
    public VideoFrament_ViewBinding(VideoFrament target, View source) {
        target.tabList = Utils.findRequiredViewAsType(source, R.id.tabList, "field 'tabList'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.qibPlay = Utils.findRequiredViewAsType(source, R.id.qib_play, "field 'qibPlay'", QMUIAlphaImageButton.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", QMUIRadiusImageView2.class);
    }

    /**
     * Nothing is released on unbind, so the fragment keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
