// Stand-in for the version-update library's VersionUpdateConfig: a fluent setup whose
// startDownLoad() downloads the file at the URL into the app's own files folder on a background
// thread, showing the progress in a notification with the given title and icons. Nothing installs
// the file.
package androidkun.com.versionupdatelibrary.entity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class VersionUpdateConfig {

    private static final String CHANNEL_ID = "version_update";
    private static final int NOTIFICATION_ID = 0x7e1;

    private static final VersionUpdateConfig INSTANCE = new VersionUpdateConfig();

    private Context context;
    private String downLoadURL;
    private String newVersion;
    private int notificationIconRes;
    private int notificationSmallIconRes;
    private String notificationTitle;

    private VersionUpdateConfig() {
    }

    public static VersionUpdateConfig getInstance() {
        return INSTANCE;
    }

    public VersionUpdateConfig setContext(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public VersionUpdateConfig setDownLoadURL(String downLoadURL) {
        this.downLoadURL = downLoadURL;
        return this;
    }

    public VersionUpdateConfig setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public VersionUpdateConfig setNotificationIconRes(int notificationIconRes) {
        this.notificationIconRes = notificationIconRes;
        return this;
    }

    public VersionUpdateConfig setNotificationSmallIconRes(int notificationSmallIconRes) {
        this.notificationSmallIconRes = notificationSmallIconRes;
        return this;
    }

    public VersionUpdateConfig setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
        return this;
    }

    /** Starts the download on a background thread with the settings given so far. */
    public void startDownLoad() {
        final Context appContext = context;
        final String url = downLoadURL;
        final Notification.Builder builder = newNotificationBuilder(appContext);
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(appContext, url, builder);
            }
        }).start();
    }

    private Notification.Builder newNotificationBuilder(Context context) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, notificationTitle,
                    NotificationManager.IMPORTANCE_LOW);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        return builder.setContentTitle(notificationTitle)
                .setContentText(newVersion)
                .setSmallIcon(notificationSmallIconRes)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), notificationIconRes))
                .setOnlyAlertOnce(true);
    }

    private static void download(Context context, String url, Notification.Builder builder) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        builder.setOngoing(true).setProgress(100, 0, true);
        manager.notify(NOTIFICATION_ID, builder.build());

        File file = new File(context.getExternalFilesDir(null), Uri.parse(url).getLastPathSegment());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            int length = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shownPercent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Unknown length: the bar stays indeterminate.
                    int percent = length > 0 ? (int) (done * 100 / length) : 0;
                    if (length > 0 && percent != shownPercent) {
                        shownPercent = percent;
                        builder.setProgress(100, percent, false);
                        manager.notify(NOTIFICATION_ID, builder.build());
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            builder.setContentText("下载完成");
        } catch (IOException e) {
            e.printStackTrace();
            builder.setContentText("下载失败");
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        builder.setOngoing(false).setProgress(0, 0, false);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
