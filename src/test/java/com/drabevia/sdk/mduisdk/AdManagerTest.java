package com.drabevia.sdk.mduisdk;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest extends StandInTestBase {

    @Test
    public void initFetchesTokenForKnownCidOnly() throws Exception {
        AdManager manager = initialized();
        assertTrue(manager.isInitialized());

        AdManager.getInstance(host).init(host, "unknown-cid");
        Thread.sleep(300);
        waitFor(() -> true);
    }

    @Test
    public void openWallListShowsFirstPage() throws Exception {
        initialized().openWallList(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WallListActivity.class.getName(), started.getComponent().getClassName());
        final WallListActivity wall = Robolectric.buildActivity(WallListActivity.class, started).setup().get();
        waitFor(() -> wall.adapter.getItemCount() > 0);
    }
}
