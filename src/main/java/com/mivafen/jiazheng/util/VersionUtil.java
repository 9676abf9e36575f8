/*
 * Checks the installed app's version name against a given one, shows a non-cancelable update
 * dialog that opens a download address in an outside viewer, and can download and install an APK
 * through the system DownloadManager. The version name is read once from the package manager and
 * cached in sVersion. A download is enqueued, then its status is polled every three seconds on a
 * shared scheduled pool; on success the package installer is launched and the pool shut down. The
 * dialog callbacks reach the activity through a static weak reference set when the dialog is
 * shown.
 */
package com.mivafen.jiazheng.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.mivafen.jiazheng.MyApp;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class VersionUtil {


    /**
     * Cache of the installed version name; while empty, getVersion retries the package lookup on
     * each call.
     */
    private static String sVersion = "";

    /**
     * Empty on either side counts as latest, so an unknown remote or local version never prompts;
     * otherwise plain string equality, so "1.2.0" against "1.2" is not latest.
     */
    public static boolean isLatest(String version) {
        if (TextUtils.isEmpty(version)) return true;
        String oldVersion = getVersion();
        if (TextUtils.isEmpty(oldVersion)) return true;
        return oldVersion.equals(version);
    }

    public static void showDialog(Context context, String content, String downloadContent, int showType, Activity activity) {
        // The cast requires context to be an Activity; each call replaces the reference shared by
        // the callbacks below.
        activityRef = new WeakReference<>((Activity) context);
        new DialogUitl.Builder(context)
                .setTitle("版本更新")
                .setContent(content)
                .setConfrimString("立即使用")
                .setCancelString("暂不更新")
                .setCancelable(false)
                .setClickCallback(new DialogUitl.SimpleCallback2() {
                    public void onCancelClick() {
                        // Only showType 2 finishes the activity on cancel, making the update
                        // mandatory in that mode; other values leave the activity running.
                        if (showType == 2) {
                            Activity at = activityRef.get();
                            at.finish();
                        }
                    }

                    public void onConfirmClick(Dialog dialog, String content) {
                        if (TextUtils.isEmpty(downloadContent)) {
                            ToastUtils.showShortToastCenter(context, "下载地址无效");

                        } else {
                            // Parsing the address or starting the view intent may throw, for
                            // example when no app handles the URI; any exception shows the same
                            // invalid-address toast.
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(downloadContent);
                                intent.setData(content_url);
                                activityRef.get().startActivity(intent);
                            } catch (Exception e) {
                                ToastUtils.showShortToastCenter(context, "下载地址无效");
                            }
                        }
                    }
                }).build().show();
    }

    private static WeakReference<Activity> activityRef;


    /**
     * Lazily fills the cache from this package's versionName; on failure the exception is printed
     * and the empty value is returned.
     */
    public static String getVersion() {
        if (TextUtils.isEmpty(sVersion)) {
            try {
                PackageManager manager = MyApp.getAppContext().getPackageManager();
                PackageInfo info = manager.getPackageInfo(MyApp.getAppContext().getPackageName(), 0);
                sVersion = info.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sVersion;
    }

    /**
     * Shared by every download; once shut down it accepts no new tasks.
     */
    public static ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(3);
    /**
     * Holds the most recently created polling task.
     */
    public static Runnable command;

    private static void down(final Activity activity, String url) {


        final DownloadManager downloadManager = (DownloadManager) activity.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        File file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "kuafujiazheng_app.apk");
        if (file2.exists()) file2.delete();

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "kuafujiazheng_app.apk");


        request.setTitle("新版本下载");
        request.setDescription("下载中");
        request.addRequestHeader("token", "11");
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI); //设置可以使用的网络类型


        request.setVisibleInDownloadsUi(false);

        // The system notification stays shown while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);


        // The returned id is used both for status queries and to get the finished file's URI.
        final long downloadId = downloadManager.enqueue(request);


        command = new Runnable() {
            @Override
            public void run() {
                // Pending, paused and running statuses match no branch, so the task just runs
                // again three seconds later.
                int ret = getDownloadStatus(downloadManager, downloadId);
                if (ret == DownloadManager.STATUS_FAILED) {

                    return;
                } else if (ret == DownloadManager.STATUS_SUCCESSFUL) {
                    installApk(downloadId, downloadManager, activity);
                    return;
                } else if (ret == -1) {
                    ToastUtils.showShortToastCenter(activity, "下载错误");
                    scheduledExecutorService.shutdown();
                }

            }
        };
        // The first check runs at once, then every 3 seconds until the pool is shut down.
        scheduledExecutorService.scheduleAtFixedRate(command, 0, 3L, TimeUnit.SECONDS);


    }

    /**
     * Returns the STATUS_* value from the first row for the id, or -1 when the cursor is null or
     * has no row, for example after the download was removed; an opened cursor is closed on every
     * path.
     */
    public static int getDownloadStatus(DownloadManager downloadManager, long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    return c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                c.close();
            }
        }
        return -1;
    }


    private static void installApk(long downloadId, DownloadManager downloadManager, Activity activity) {
        Uri downloadUri = downloadManager.getUriForDownloadedFile(downloadId);
        Intent install = new Intent(Intent.ACTION_VIEW);

        // The APK MIME type routes the content URI to the package installer, and the read grant
        // lets it open the file.
        install.setDataAndType(downloadUri, "application/vnd.android.package-archive");
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(install);
        // Shutting the pool down stops the periodic polling once the installer is launched.
        scheduledExecutorService.shutdown();
    }

}
