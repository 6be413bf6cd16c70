/*
 * Defines tool tiles: each ToolsModel pairs a title, a mipmap resource id, a color int and an
 * optional path. The Companion builds three fixed catalogs, and the static loadTools1, loadTools2
 * and loadTools3 methods forward to it so Java callers need not go through Companion. Lists 1 and
 * 3 hold the same six calculators with the same titles and colors, but with different icon
 * resources and an empty path. List 2 holds ten manual entries whose paths point into the app's
 * asset folder.
 */
package com.exam.self.xfive.entity;

import com.exam.self.xfive.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ToolsModel {
    /**
     * The single shared Companion instance has no fields, so calls to its loaders do not affect
     * one another.
     */
    public static final Companion Companion = new Companion(null);
    private final String title;
    /**
     * icon holds an R.mipmap resource id, not image data.
     */
    private final int icon;
    /**
     * color is a packed ARGB int. A literal such as 0xFFFF9292 is above Integer.MAX_VALUE, so Java
     * stores it as a negative int; that is the expected form for colors whose top byte is set.
     */
    private final int color;
    /**
     * path is the only mutable field. The three-argument constructor sets it to the empty string.
     */
    private String path;

    /**
     * Throws if title is null. path starts empty, so getPath returns a non-null string for
     * calculator tiles.
     */
    public ToolsModel(String title,
                      int icon,
                      int color) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.icon = icon;
        this.color = color;
        this.path = "";
    }

    /**
     * First delegates to the three-argument constructor, which already checks title and empties
     * path. It then checks path and overwrites it, so a null path throws only after that setup.
     */
    public ToolsModel(String title,
                      int icon,
                      int color,
                      String path) {
        this(title, icon, color);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getColor() {
        return this.color;
    }

    public final String getPath() {
        return this.path;
    }

    public final void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns a new list on each call, so callers can reorder or trim it without affecting
         * later calls. The locals are reused between entries, but each ToolsModel copies their
         * current values when it is built. Reassigning the locals afterwards therefore leaves
         * earlier entries unchanged.
         */
        public final ArrayList<ToolsModel> loadTools1() {
            ArrayList<ToolsModel> tools = new ArrayList<>();
            String title = "电压计算";
            int icon = R.mipmap.home_dianya;
            int color = 0xFFFF9292;
            ToolsModel model = new ToolsModel(title, icon, color);
            tools.add(model);
            title = "电流计算";
            icon = R.mipmap.home_dianliu;
            color = 0xFFFFDB92;
            model = new ToolsModel(title, icon, color);
            tools.add(model);
            title = "功率计算";
            icon = R.mipmap.home_gonglv;
            color = 0xFF8CDAFF;
            model = new ToolsModel(title, icon, color);
            tools.add(model);
            title = "电阻计算";
            icon = R.mipmap.home_dianzu;
            color = 0xFF9296FF;
            model = new ToolsModel(title, icon, color);
            tools.add(model);
            title = "转速计算";
            icon = R.mipmap.home_zhuansu;
            color = 0xFFD792FF;
            model = new ToolsModel(title, icon, color);
            tools.add(model);
            title = "扭矩计算";
            icon = R.mipmap.home_juzhen;
            color = 0xFFFDAA8E;
            model = new ToolsModel(title, icon, color);
            tools.add(model);
            return tools;
        }

        public final ArrayList<ToolsModel> loadTools2() {
            ArrayList<ToolsModel> tools = new ArrayList<>();
            String title = "电工入门基础";
            int icon = R.mipmap.ic_tools_dgrmjc;
            int color = 0xFFFF9552;
            ToolsModel model = new ToolsModel(title, icon, color, "file:///android_asset/electrician_manual/dgrmjc.htm");
            tools.add(model);
            title = "电工技术与应用";
            icon = R.mipmap.ic_tools_dzjsyy;
            color = 0xFF25E8C3;
            model = new ToolsModel(title, icon, color, "file:///android_asset/electrician_manual/dzjsyy.htm");
            tools.add(model);
            title = "电工识图";
            icon = R.mipmap.ic_tools_dgst;
            color = 0xFF59ADF8;
            model = new ToolsModel(title, icon, color, "file:///android_asset/electrician_manual/dgst.htm");
            tools.add(model);
            title = "高低压电器元件";
            icon = R.mipmap.ic_tools_gdydqyj;
            color = 0xFF8486F8;
            model = new ToolsModel(title, icon, color, "file:///android_asset/electrician_manual/gdydqyj.htm");
            tools.add(model);
            title = "电工常用工具";
            icon = R.mipmap.ic_tools_dgcygj;
            color = 0xFFFF525D;
            model = new ToolsModel(title, icon, color, "file:///android_asset/electrician_manual/dgcygj.htm");
            tools.add(model);
            title = "电工仪表与测量";
            icon = R.mipmap.ic_tools_dgybcl;
            color = 0xFFFCB138;
            model = new ToolsModel(title, icon, color, "file:///android_asset/electrician_manual/dgybcl.htm");
            tools.add(model);
            // From here on the colors repeat the first four of the six used above, in the same
            // order.
            title = "变压器、互感器、调压器与电磁铁";
            icon = R.mipmap.ic_tools_byq;
            color = 0xFFFF9552;
            model = new ToolsModel(title, icon, color, "file:///android_asset/electrician_manual/byq.htm");
            tools.add(model);
            title = "发动机与电动机";
            icon = R.mipmap.ic_tools_fdj;
            color = 0xFF25E8C3;
            model = new ToolsModel(title, icon, color, "file:///android_asset/electrician_manual/fdj.htm");
            tools.add(model);
            title = "高低压配电";
            icon = R.mipmap.ic_tools_gdypd;
            color = 0xFF59ADF8;
            model = new ToolsModel(title, icon, color, "file:///android_asset/electrician_manual/gdypd.htm");
            tools.add(model);
            title = "照明安装";
            icon = R.mipmap.ic_tools_zmaz;
            color = 0xFF8486F8;
            model = new ToolsModel(title, icon, color, "file:///android_asset/electrician_manual/zmaz.htm");
            tools.add(model);

            return tools;
        }

        /**
         * Uses the same six titles and colors, in the same order, as loadTools1; only the item_
         * icon resources differ. The two lists therefore line up by index.
         */
        public final ArrayList<ToolsModel> loadTools3() {
            ArrayList<ToolsModel> tools = new ArrayList<>();
            String title = "电压计算";
            int icon = R.mipmap.item_dianya;
            int color = 0xFFFF9292;
            ToolsModel model = new ToolsModel(title, icon, color);
            tools.add(model);
            title = "电流计算";
            icon = R.mipmap.item_dianliu;
            color = 0xFFFFDB92;
            model = new ToolsModel(title, icon, color);
            tools.add(model);
            title = "功率计算";
            icon = R.mipmap.item_gonglv;
            color = 0xFF8CDAFF;
            model = new ToolsModel(title, icon, color);
            tools.add(model);
            title = "电阻计算";
            icon = R.mipmap.item_dianzu;
            color = 0xFF9296FF;
            model = new ToolsModel(title, icon, color);
            tools.add(model);
            title = "转速计算";
            icon = R.mipmap.item_zhuansu;
            color = 0xFFD792FF;
            model = new ToolsModel(title, icon, color);
            tools.add(model);
            title = "扭矩计算";
            icon = R.mipmap.item_niuju;
            color = 0xFFFDAA8E;
            model = new ToolsModel(title, icon, color);
            tools.add(model);
            return tools;
        }

        /**
         * Ignores its marker argument and delegates to the private constructor; the Companion
         * field passes null to it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Forwards to the shared Companion, so each call returns a freshly built list.
     */
    public static final ArrayList<ToolsModel> loadTools3() {
        return Companion.loadTools3();
    }

    public static final ArrayList<ToolsModel> loadTools2() {
        return Companion.loadTools2();
    }

    //loadTools1 函数
    public static final ArrayList<ToolsModel> loadTools1() {
        return Companion.loadTools1();
    }
}
