/*
 * Checks the settings page on tab 6: each of three rows opens its screen, and the notice icon
 * switches personalised ads off and on. Each switch is checked in four places: AdConfigManager's
 * flag, the icon's drawable, a toast, and the data string TTAdSdk last received, read by
 * reflection from its private static config field.
 */
package com.exam.self.xfive.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.exam.self.xfive.AppCase;
import com.exam.self.xfive.MainActivity;
import com.exam.self.xfive.R;
import com.exam.self.xfive.activity.FeedbackActivity;
import com.exam.self.xfive.activity.PrivacyActivity;
import com.exam.self.xfive.base.AdConfigManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SettingFragmentTest extends AppCase {
    /**
     * Robolectric records which resource a drawable was loaded from, so this tells the open icon
     * from the closed one.
     */
    private static void assertNotice(ImageView icon, boolean open) {
        assertEquals(open, AdConfigManager.isNoticeOpen());
        assertEquals(open ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close,
                shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rowsOpenTheirScreensAndTheSwitchFlipsPersonalAds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = tab(main, 6);
        int[] rows = {R.id.layoutPrivacy, R.id.policy, R.id.feedback};
        for (int i = 0; i < 3; i++) {
            page.findViewById(rows[i]).performClick();
            idle();
            Intent intent = next(main);
            // The first two rows both open PrivacyActivity and differ only in the type extra, 0 or
            // 1. The third row opens FeedbackActivity without that extra.
            assertEquals((i < 2 ? PrivacyActivity.class : FeedbackActivity.class).getName(), intent.getComponent().getClassName());
            if (i < 2) assertEquals(i, intent.getIntExtra("type", -1));
        }

        ImageView icon = page.findViewById(R.id.qib_user_notice);
        // Personalised ads start switched on.
        assertTrue(icon.isShown());
        assertNotice(icon, true);
        icon.performClick();
        idle();
        assertNotice(icon, false);
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        // The field names config and data are read by name, so renaming either field in TTAdSdk or
        // TTAdConfig breaks this read.
        TTAdConfig config = ReflectionHelpers.getStaticField(TTAdSdk.class, "config");
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]", ReflectionHelpers.getField(config, "data"));

        // The closed state survives rebuilding the page through tab.
        icon = tab(main, 6).findViewById(R.id.qib_user_notice);
        assertNotice(icon, false);
        icon.performClick();
        idle();
        assertNotice(icon, true);
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        config = ReflectionHelpers.getStaticField(TTAdSdk.class, "config");
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]", ReflectionHelpers.getField(config, "data"));
    }
}
