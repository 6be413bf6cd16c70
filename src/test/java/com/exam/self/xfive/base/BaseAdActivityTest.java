/*
 * Checks how BaseAdActivity places ads on a calculator screen. In mode 2 a result is first held
 * behind a confirm dialog and a full-screen ad. Banners fill at most once per interval, and
 * choosing a dislike reason removes them. The ad switches are statics that persist across tests,
 * so @Before sets them again each time.
 */
package com.exam.self.xfive.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.view.ViewGroup;

import com.exam.self.xfive.AppCase;
import com.exam.self.xfive.R;
import com.exam.self.xfive.activity.Calc2Activity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.*;

public class BaseAdActivityTest extends AppCase {
    @Before
    public void adsOn() {
        // Resets every ad switch a previous test may have changed, enabling ads in mode 2 with all
        // three code ids and the ad dialog.
        AdConfig.adsDisabled = false;
        AdConfig.adMode = 2;
        AdConfig.setBannerCodeId("B");
        AdConfig.setFullScreenCodeId("V");
        AdConfig.setInterstitialCodeId("I");
        BaseAdActivity.adDialogEnabled = true;
    }

    private static boolean fullScreenAdShown() {
        // The full-screen ad is detected only through its log line under the 广告TAG tag.
        return ShadowLog.getLogsForTag("广告TAG").stream().anyMatch(log -> log.msg.endsWith("FullVideoAd show"));
    }

    @Test
    public void modeTwoAsksThenPlaysTheAdThenShowsTheResult() {
        Calc2Activity calc = Robolectric.buildActivity(Calc2Activity.class).setup().get();
        TextView result = calc.findViewById(R.id.tv_calc_result1);
        ((EditText) calc.findViewById(R.id.et_num1)).setText("10");
        ((EditText) calc.findViewById(R.id.et_num2)).setText("5");
        calc.findViewById(R.id.ib_switch1).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The result stays empty until the dialog is answered.
        assertEquals("", result.getText().toString());
        assertFalse(fullScreenAdShown());
        // Confirming plays the full-screen ad first, and the result shows only after that.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(fullScreenAdShown());
        assertEquals("计算结果：20.0 Ω", result.getText().toString());

        ((EditText) calc.findViewById(R.id.et_num2)).setText("4");
        calc.findViewById(R.id.ib_switch1).performClick();
        idle();
        // The same dialog is still the latest, so no new dialog was shown. The second result, 25.0
        // Ω for inputs 10 and 4, appears directly.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals("计算结果：25.0 Ω", result.getText().toString());
    }

    @Test
    public void bannersLandOncePerIntervalAndADislikeClearsThem() {
        // The first screen fills both containers with one banner each. A second screen within the
        // interval gets none.
        assertEquals("1 1", banners());
        assertEquals("0 0", banners());
        // Moving the last show time back by one interval makes the interval count as elapsed.
        BaseAdActivity.lastAdShowTime -= BaseAdActivity.adIntervalMs;
        AdConfig.adMode = 0;
        Calc2Activity calc = Robolectric.buildActivity(Calc2Activity.class).setup().get();
        ViewGroup banner = calc.findViewById(R.id.bannerView);
        // In mode 0 only bannerView receives a banner, and bannerView2 stays empty.
        assertEquals(1, banner.getChildCount());
        assertEquals(0, ((ViewGroup) calc.findViewById(R.id.bannerView2)).getChildCount());

        banner.getChildAt(0).performClick();
        DislikeDialog dislike = (DislikeDialog) ShadowDialog.getLatestDialog();
        ListView words = dislike.findViewById(R.id.lv_dislike_custom);
        assertEquals(4, words.getAdapter().getCount());
        // Choosing the fourth of the four reasons dismisses the dialog and empties the container.
        words.performItemClick(words.getAdapter().getView(3, null, words), 3, 3);
        assertFalse(dislike.isShowing());
        assertEquals(0, banner.getChildCount());

        // Even with the interval cleared, adsDisabled alone keeps both containers empty.
        BaseAdActivity.lastAdShowTime = 0;
        AdConfig.adsDisabled = true;
        assertEquals("0 0", banners());
    }

    /** Opens a screen with two ad containers; gives the number of banners in each. */
    private static String banners() {
        Calc2Activity calc = Robolectric.buildActivity(Calc2Activity.class).setup().get();
        return ((ViewGroup) calc.findViewById(R.id.bannerView)).getChildCount() + " "
                + ((ViewGroup) calc.findViewById(R.id.bannerView2)).getChildCount();
    }
}
