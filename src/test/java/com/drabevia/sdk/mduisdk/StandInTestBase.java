package com.drabevia.sdk.mduisdk;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.drabevia.sdk.mduisdk.model.OfferData;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import mdstub.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in server of stubs/ on a free port and points the library at it. */
public abstract class StandInTestBase {
    protected StandInServer server;
    protected Activity host;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0);
        server.start();
        AppConstants.host = server.baseUrl();
        Field instance = AdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // a device has the download provider, whose state the task start reads
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        shadowOf(host.getPackageManager()).installPackage(downloads);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, while background requests finish. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached");
    }

    /** Lets background requests run, for checks that something did not happen. */
    protected static void settle() throws Exception {
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void grantStorage() {
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A listener for loads whose results are read from the manager. */
    protected static final AdListener2 IGNORED = new AdListener2() {
        public void onSuccess(List list) { }
        public void onEmpty() { }
        public void onComplete() { }
    };

    /** Loads the first page of the wall list and returns its offer with the given id. */
    protected OfferData offer(final AdManager manager, final String id) throws Exception {
        manager.startTaskWithTiming(host, IGNORED, 1, 1, 10);
        waitFor(() -> manager.getAdDataMap().containsKey(id));
        return (OfferData) manager.getAdDataMap().get(id);
    }

    protected AdManager initialized() throws Exception {
        final AdManager manager = AdManager.getInstance(host);
        manager.init(host, "demo-cid", "user-1", "demo-app-key");
        waitFor(manager::isInitialized);
        return manager;
    }
}
