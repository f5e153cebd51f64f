/*
 * Checks how DownloadRecords answers findApp from installed apps, finished downloads and running
 * downloads, and what it keeps for a new process. reload clears the static instance field by
 * reflection, so getInstance builds a new object that reads the stored records again. An installed
 * version wins over a finished download of that version, and a finished download wins over a
 * running one. A lookup matches package and version code exactly, so other versions give null.
 * After a restart a running download reads as paused, and resuming it stores a new download id.
 */
package cn.zalvovo.cate.falconnectcate.search.controller;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import cn.zalvovo.cate.falconnectcate.search.SearchHelper;
import cn.zalvovo.cate.falconnectcate.search.download.InstalledApps;
import cn.zalvovo.cate.falconnectcate.search.entity.AppInfo;
import cn.zalvovo.cate.falconnectcate.search.entity.DownloadStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadRecordsTest {
    final Context context = RuntimeEnvironment.getApplication();

    /** A fresh instance that loads the stored records, as in a new process. */
    DownloadRecords reload() throws Exception {
        java.lang.reflect.Field instance = DownloadRecords.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return DownloadRecords.getInstance(context);
    }

    /**
     * The URL only needs to be distinct per package; no request is made to it in this test.
     */
    static AppInfo app(String pkg, int version) {
        AppInfo app = new AppInfo();
        app.packageName = pkg;
        app.versionCode = version;
        app.downloadUrl = "http://127.0.0.1/apk/" + pkg;
        return app;
    }

    @Test
    public void findAppTakesInstalledThenCompletedThenDownloadingOfThatVersion() throws Exception {
        // The installed list is read once here, before p.a exists, so that list lacks p.a.
        InstalledApps.getInstance().getInstalledApps(context);
        PackageInfo info = new PackageInfo();
        info.packageName = "p.a";
        info.versionCode = 5;
        shadowOf(context.getPackageManager()).installPackage(info);
        // The start reloads the installed list that an earlier start left.
        SearchHelper.getInstance().start(context);
        DownloadRecords records = reload();
        AppInfo done6 = app("p.a", 6), loading = app("p.b", 1);
        // p.a 5 is both finished and installed, and must come back as INSTALLED.
        records.addCompleted(context, app("p.a", 5));
        records.addCompleted(context, done6);
        // p.a 6 also has a running download, but the finished record done6 must still be the one
        // returned.
        records.startDownload(context, app("p.a", 6));
        records.startDownload(context, loading);

        assertEquals(DownloadStatus.INSTALLED.code, records.findApp(context, "p.a", 5).status);
        assertSame(done6, records.findApp(context, "p.a", 6));
        assertSame(loading, records.findApp(context, "p.b", 1));
        // No record holds p.a 7 or p.b 2, so both give null, even though other versions of those
        // packages are held.
        assertNull(records.findApp(context, "p.a", 7));
        assertNull(records.findApp(context, "p.b", 2));

        // Kept under their keys: after a restart the download reads 继续 and resuming enqueues it again.
        records = reload();
        AppInfo paused = records.findApp(context, "p.b", 1);
        assertEquals(DownloadStatus.PAUSE.code, paused.status);
        // The id stored before the restart; resuming must enqueue a new request with a different
        // id.
        long oldId = paused.downloadId;
        records.resumeDownload(context, paused);
        assertNotEquals(oldId, paused.downloadId);
        assertEquals(DownloadStatus.DOWNLOADING.code, paused.status);
        // A further reload reads the new id, so resuming also rewrote the stored record.
        assertEquals(paused.downloadId, reload().findApp(context, "p.b", 1).downloadId);
    }
}
