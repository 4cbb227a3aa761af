package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drabevia.sdk.mduisdk.model.OfferData;
import com.drabevia.sdk.mduisdk.util.DeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends StandInTestBase {

    private <T extends Activity> T started(Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void wallListLoadsOffersAndOpensDownloadDialog() throws Exception {
        initialized().openWallList(host);
        final WallListActivity wall = started(WallListActivity.class);
        waitFor(() -> wall.adapter.getItemCount() == 4);

        FrameLayout parent = new FrameLayout(wall);
        android.support.v7.widget.RecyclerView.ViewHolder holder = wall.adapter.createViewHolder(parent, 0);
        wall.adapter.bindViewHolder(holder, 0);
        holder.itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Notes", ((TaskViewHolder) holder).title.getText().toString());
        assertEquals("+60coins", ((TaskViewHolder) holder).reward.getText().toString());
        assertEquals("12M", ((TaskViewHolder) holder).size.getText().toString());
        // the screen's own TitleBar stands alone, with no system title bar above it
        assertNull(wall.getActionBar());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void wallDetailButtonStartsTheDownload() throws Exception {
        grantStorage();
        final AdManager manager = initialized();
        Intent intent = new Intent(host, WallListDetailActivity.class).putExtra("adData", offer(manager, "102"));
        WallListDetailActivity detail = Robolectric.buildActivity(WallListDetailActivity.class, intent).setup().get();
        ArrayList<View> info = new ArrayList<>();
        detail.getWindow().getDecorView().findViewsWithText(info, "无病毒 无广告 已验证", View.FIND_VIEWS_WITH_TEXT);
        float density = detail.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(8 * density, ((TextView) info.get(0)).getTextSize(), 0.5f);
        assertEquals("立即下载", detail.downloadButton.getText().toString());
        detail.downloadButton.performClick();
        waitFor(() -> manager.getPkgDownloadIdMap().containsKey("org.example.weather"));
    }

    @Test
    public void downloadDialogFollowsProgressOnlyWhileShownAndDownloading() throws Exception {
        grantStorage();
        DownloadManager downloads = (DownloadManager) host.getSystemService(Context.DOWNLOAD_SERVICE);
        downloads.enqueue(new DownloadManager.Request(Uri.parse("http://localhost/"))); // a device numbers downloads from 1
        final AdManager manager = initialized();
        manager.launchDownloadTask(host, offer(manager, "101"), 0);
        waitFor(() -> manager.getPkgDownloadIdMap().containsKey("org.example.notes"));
        manager.openWallList(host);
        final WallListActivity wall = started(WallListActivity.class);
        waitFor(() -> wall.adapter.getItemCount() == 4);
        android.support.v7.widget.RecyclerView.ViewHolder holder = wall.adapter.createViewHolder(new FrameLayout(wall), 0);
        wall.adapter.bindViewHolder(holder, 0);
        ShadowLooper main = shadowOf(Looper.getMainLooper());

        Thread.sleep(800); // the dialog ignores a tap that comes too soon after the last one
        holder.itemView.performClick();
        main.idleFor(Duration.ofSeconds(2));
        assertTrue(wall.adapter.handler.hasMessages(0));
        ShadowDialog.getLatestDialog().cancel();
        main.idleFor(Duration.ofSeconds(2));
        assertFalse(wall.adapter.handler.hasMessages(0));

        Thread.sleep(800);
        holder.itemView.performClick();
        main.idleFor(Duration.ofSeconds(2));
        assertTrue(wall.adapter.handler.hasMessages(0));
        long id = (Long) manager.getPkgDownloadIdMap().get("org.example.notes");
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_FAILED);
        main.idleFor(Duration.ofSeconds(2));
        assertFalse(wall.adapter.handler.hasMessages(0));
    }

    @Test
    public void wallListOffersRetryWhenServerIsDown() throws Exception {
        AdManager manager = initialized();
        server.stop();
        manager.openWallList(host);
        WallListActivity wall = started(WallListActivity.class);
        final android.view.View retry = wall.findViewById(DeviceUtils.getResourceId(wall, "id", "mdtec_ll_exception"));
        waitFor(() -> retry.getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void signListShowsSignOffers() throws Exception {
        initialized().openSignList(host);
        final DailySignActivity sign = started(DailySignActivity.class);
        waitFor(() -> sign.signAdapter.getItemCount() == 3);
        assertTrue(AdManager.getInstance(host).getAdDataMap().containsKey("202"));
    }

    @Test
    public void commonTaskListShowsTabsAndLoadsFirstTab() throws Exception {
        initialized().openCommonTaskList(host, true);
        final TaskActivity tasks = started(TaskActivity.class);
        assertEquals(3, tasks.viewPager.getAdapter().getCount());
        assertEquals("日常任务", tasks.commonTab.getText().toString());
        assertEquals("签到任务", tasks.signTab.getText().toString());
        assertEquals("微信任务", tasks.wechatTab.getText().toString());
        final TaskWallFragment first = fragment(tasks, TaskWallFragment.class);
        waitFor(() -> first.adapter != null && first.adapter.getItemCount() == 4);
        // the next page is added below the first
        first.pageSize = 2;
        first.loadData(false);
        waitFor(() -> first.adapter.getItemCount() == 3);
        first.loadData(true);
        waitFor(() -> first.adapter.getItemCount() == 4);
    }

    @Test
    public void weChatTaskListOpensDetailThatCopiesTheCode() throws Exception {
        initialized().openWeChatTaskList(host);
        final WeChatTaskActivity list = started(WeChatTaskActivity.class);
        waitFor(() -> list.adapter.getItemCount() > 3);
        OfferData account = (OfferData) AdManager.getInstance(host).getPendingTasks().get("301");
        assertEquals("wx-demo-app", account.getNotice());

        android.support.v7.widget.RecyclerView.ViewHolder holder = list.adapter.createViewHolder(new FrameLayout(list), 0);
        list.adapter.bindViewHolder(holder, 1);
        holder.itemView.performClick();
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        final WeChatTaskDetailActivity detail = Robolectric.buildActivity(WeChatTaskDetailActivity.class, detailIntent).setup().get();
        detail.findViewById(DeviceUtils.getResourceId(detail, "id", "copy_an_pn_ym")).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("MD302", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // onResume asked the server for the reward state of the code
        waitFor(() -> ShadowToast.showedToast("任务完成，获得奖励：30"));

        // a reload that finds no tasks says so in place of the list
        AdManager.getInstance(list).startTaskWithMode(list, new WeChatTaskLoadCallback(list), 0);
        waitFor(() -> list.adapter.getItemCount() == 1);
        assertTrue(list.findViewById(DeviceUtils.getResourceId(list, "id", "mdtec_tv_empty")).isShown());
    }

    @Test
    public void weChatTaskSetFiltersByStatus() throws Exception {
        initialized().openWeChatTaskSetList(host);
        final WechatTaskSetActivity set = started(WechatTaskSetActivity.class);
        final WeChatTaskFragment first = fragment(set, WeChatTaskFragment.class);
        waitFor(() -> first.adapter != null && first.adapter.getItemCount() == 3);
        assertNotNull(set.viewPager.getAdapter());
    }
}
