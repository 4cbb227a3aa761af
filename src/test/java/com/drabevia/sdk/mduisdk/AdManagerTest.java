package com.drabevia.sdk.mduisdk;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.drabevia.sdk.mduisdk.customview.TitleBar;
import com.drabevia.sdk.mduisdk.model.OfferData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest extends StandInTestBase {

    @Test
    public void initTakesTokenForKnownCidAndAsksPermissions() throws Exception {
        final AdManager manager = initialized();
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(host).getLastRequestedPermission().requestedPermissions[0]);

        manager.init(host, "unknown-cid");
        waitFor(() -> !manager.isInitialized());
    }

    @Test
    public void staleTokenIsRenewedAndTheListReloaded() throws Exception {
        AdManager manager = initialized();
        host.getSharedPreferences(AppConstants.configName, 0).edit().putString("token", "stale").commit();
        final List<Object> loaded = new ArrayList<>();
        manager.startTaskWithTiming(host, new AdListener2() {
            public void onSuccess(List list) { loaded.addAll(list); }
            public void onEmpty() { }
            public void onComplete() { }
        }, 2, 1, 30);
        waitFor(() -> loaded.size() == 2);
    }

    @Test
    public void rewardStateNeedsTheSignOfTheAppKey() throws Exception {
        AdManager manager = initialized();
        OfferData account = new OfferData();
        account.setExtraPrice("MD302");
        final String[] price = new String[1];
        PriceListener listener = new PriceListener() {
            public void onSuccess(String result) { price[0] = result; }
            public void onFailure(String reason) { }
            public void onComplete() { }
        };
        manager.getRewardState(account, listener);
        waitFor(() -> "30".equals(price[0]));

        price[0] = null;
        manager.init(host, "demo-cid", "user-1", "other-key");
        manager.getRewardState(account, listener);
        settle();
        assertNull(price[0]);
    }

    @Test
    public void backgroundColorTintsTheTitleBar() throws Exception {
        AdManager.getInstance(host).setBackGroundColor("#00aa00");
        TitleBar bar = new TitleBar(host);
        assertEquals(Color.parseColor("#00aa00"), ((ColorDrawable) bar.getBackground()).getColor());
    }

    @Test
    public void miniProgramNeedsWeChatThenGoesThroughTheSdk() throws Exception {
        final AdManager manager = initialized();
        manager.openMiniProgram(host, new OfferData());
        waitFor(() -> "微信没有安装".equals(ShadowToast.getTextOfLatestToast()));

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[] {new Signature("0102")};
        shadowOf(host.getPackageManager()).installPackage(wechat);
        manager.startTask(host, IGNORED);
        waitFor(() -> manager.getPendingTasks().containsKey("301"));
        ShadowLog.clear();
        manager.openMiniProgram(host, (OfferData) manager.getPendingTasks().get("301"));
        // the SDK is built for the offer's appId and takes the request; only the real WeChat app's signature is missing
        String sdkLog = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            sdkLog += item.tag + ": " + item.msg + "\n";
        }
        assertTrue(sdkLog, sdkLog.contains("WXApiImplV10: <init>, appId = wx-demo-app"));
        assertTrue(sdkLog, sdkLog.contains("WXApiImplV10: sendReq failed for wechat app signature check failed"));
    }
}
