/*
 * Maps a channel name, read from a string resource, to a numeric id through a fixed table built
 * once when the class loads; getValue is the only lookup and returns null for a name not in the
 * table.
 */
package com.exam.self.xfive.entity;

import com.exam.self.xfive.App;
import com.exam.self.xfive.R;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    private static final HashMap<String, Integer> values;

    static {
        values = MapsKt.hashMapOf(TuplesKt.to("huawei",8), TuplesKt.to("vivo", 9), TuplesKt.to("xiaomi", 11), TuplesKt.to("oppo", 12), TuplesKt.to("tecent", 13), TuplesKt.to("wandoujia", 14), TuplesKt.to("three", 15), TuplesKt.to("baidu", 16), TuplesKt.to("meizu",  17));
    }

    private ChannelIdConfig() {}

    /**
     * Exact, case-sensitive key match: a resource value of three yields 15, while Three or an
     * unlisted name yields null.
     */
    public static final Integer getValue() {
        String channelStr = App.getInstance().getString(R.string.channel);
        return values.get(channelStr);
    }

}
