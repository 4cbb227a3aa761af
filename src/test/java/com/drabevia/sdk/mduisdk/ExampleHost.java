package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.drabevia.sdk.mduisdk.model.OfferData;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's example: a minimal host app under Robolectric that starts the library through
 * AdManager against the stand-in server of stubs/ and prints what each screen shows.
 * Run it with: mvn -B test -Dtest=ExampleHost
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost extends StandInTestBase {

    /** What a host app writes: init once, then open the screens from its own buttons. */
    public static class HostActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            AdManager manager = AdManager.getInstance(this);
            manager.setAppName("Example Host");
            manager.init(this, "demo-cid", "user-1", "demo-app-key");
        }
    }

    private <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void run() throws Exception {
        grantStorage();
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        final AdManager manager = AdManager.getInstance(host);
        waitFor(manager::isInitialized);
        System.out.println("initialized: " + manager.isInitialized());

        manager.openWallList(host);
        final WallListActivity wall = open(WallListActivity.class);
        waitFor(() -> wall.adapter.getItemCount() > 1);
        System.out.println("wall list: " + (wall.adapter.getItemCount() - 1) + " offers");
        RecyclerView.ViewHolder item = wall.adapter.createViewHolder(new FrameLayout(wall), 0);
        wall.adapter.bindViewHolder(item, 0);
        item.itemView.performClick();
        final Button install = ShadowDialog.getLatestDialog().findViewById(DeviceUtils.getResourceId(wall, "id", "mdtec_btn_install"));
        waitFor(install::isEnabled);
        install.performClick();
        waitFor(() -> !manager.getPkgDownloadIdMap().isEmpty());
        System.out.println("download started: " + manager.getPkgDownloadIdMap());

        manager.openSignList(host);
        final DailySignActivity sign = open(DailySignActivity.class);
        waitFor(() -> sign.signAdapter.getItemCount() > 1);
        System.out.println("sign list: " + (sign.signAdapter.getItemCount() - 1) + " offers");

        manager.openCommonTaskList(host, true);
        System.out.println("common task list tabs: " + open(TaskActivity.class).viewPager.getAdapter().getCount());

        manager.openWeChatTaskList(host);
        final WeChatTaskActivity wechat = open(WeChatTaskActivity.class);
        waitFor(() -> wechat.adapter.getItemCount() > 1);
        System.out.println("WeChat tasks: " + (wechat.adapter.getItemCount() - 1));
        RecyclerView.ViewHolder task = wechat.adapter.createViewHolder(new FrameLayout(wechat), 0);
        wechat.adapter.bindViewHolder(task, 1);
        task.itemView.performClick();
        WeChatTaskDetailActivity detail = Robolectric.buildActivity(WeChatTaskDetailActivity.class,
                shadowOf(wechat).getNextStartedActivity()).setup().get();
        System.out.println("detail screen: " + ((android.widget.TextView) detail.findViewById(DeviceUtils.getResourceId(detail, "id", "title"))).getText());

        manager.openWeChatTaskSetList(host);
        System.out.println("WeChat task set tabs: " + open(WechatTaskSetActivity.class).viewPager.getAdapter().getCount());

        OfferData account = new OfferData();
        account.setExtraPrice("MD302");
        manager.getRewardState(account, new PriceListener() {
            public void onSuccess(String price) { System.out.println("reward state of MD302: " + price); }
            public void onFailure(String msg) { }
            public void onComplete() { }
        });
        settle();
    }
}
