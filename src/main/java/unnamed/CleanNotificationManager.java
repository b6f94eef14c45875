/*
 * Gathers clearable status bar notifications per app package, regroups them, and posts one ongoing
 * summary notification that shows the total count and up to three app icons. Callers must run
 * setChannelAndIcons and initNotifications first. After that, addNotification fills the
 * per-package map, and refreshAppList rebuilds appInfos and groupedNotifications from it, sorts
 * both newest first, tells the registered listeners and calls showNotification. isCleanable checks
 * a package whitelist that loadWhiteList seeds on the first run and stores through Analytics;
 * later runs read the stored copy.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.talrobex.function.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

@RequiresApi(18)
public class CleanNotificationManager {
    /**
     * The id is fixed, so each notify call replaces the earlier summary and cancelNotification
     * removes it.
     */
    private static final int NOTIFICATION_ID = 65296;

    public static CleanNotificationManager instance;
    /**
     * Lazily creates the single shared instance, with a second null check inside the class lock so
     * that two racing callers build only one instance.
     */
    public static CleanNotificationManager getInstance() {
        if (instance == null) {
            synchronized (CleanNotificationManager.class) {
                if (instance == null) {
                    instance = new CleanNotificationManager();
                }
            }
        }
        return instance;
    }

    public boolean refreshing = false;
    /**
     * Set after the first successful post so the box_show event is logged once per shown period;
     * cancelNotification clears it.
     */
    public boolean cleanShown = false;
    public List<NotificationListener> listeners;
    public Context context;

    public String channelId;
    public int smallIcon;
    public int iconRes;
    public String model;
    public String brand;

    public NotificationManager notificationManager;
    /**
     * Keyed by package name in first-seen order, and each list holds the most recently added
     * notification at index 0.
     */
    public LinkedHashMap<String, List<StatusBarNotification>> notifications;

    public LinkedHashMap<String, List<StatusBarNotification>> pendingNotifications;
    /**
     * refreshAppList rebuilds appInfos and groupedNotifications together, and index i in one list
     * belongs to the same package as index i in the other.
     */
    public List<AppNotifyInfo> appInfos;
    public List<List<StatusBarNotification>> groupedNotifications;
    public List<StatusBarNotification> allNotifications = new ArrayList<>();

    /**
     * 设置渠道和图标
     */
    public void setChannelAndIcons(String id, int small, int iconRes) {
        // A NullPointerException is thrown unless AppContextHolder.featureFlags has been set.
        if (AppContextHolder.featureFlags == null) {
            throw null;
        }
        brand = Build.BRAND;
        if (AppContextHolder.featureFlags == null) {
            throw null;
        }
        model = Build.MODEL;

        // channelId goes to the notification builder, smallIcon to the status bar, and iconRes to
        // the image in the custom layout.
        channelId = id;
        smallIcon = small;
        this.iconRes  =iconRes;
    }

    public boolean isCleanable(StatusBarNotification sbn) {
        // A notification counts as cleanable only if the system lets it be cleared, its id is
        // neither Integer.MAX_VALUE nor Short.MAX_VALUE, and its package is not whitelisted.
        return sbn.isClearable()
                && sbn.getId() != Integer.MAX_VALUE
                && sbn.getId() != Short.MAX_VALUE
                && !whiteList.containsKey(sbn.getPackageName());
    }

    public int countNotifications() {
        // Sums the sizes of all groups, so groups of 2 and 3 give 5; the result is 0 when
        // isCollectionEmpty reports no groups.
        if (AppUtils.isCollectionEmpty(groupedNotifications)) {
            return 0;
        }

        int res = 0;
        for (List<StatusBarNotification> group : groupedNotifications) {
            res += group.size();
        }

        return res;
    }

    public final HashMap<String, String> whiteList = new HashMap<>();

    public void initNotifications() {
        // Runs only once, because a non-null map means setup is done and later calls must keep the
        // collected notifications.
        if (notifications != null) {
            return;
        }

        // Also stores AppContextHolder.context, which refreshAppList and showNotification later
        // use for package lookups and views.
        notificationManager = (NotificationManager) (context = AppContextHolder.context).getSystemService(Context.NOTIFICATION_SERVICE);

        // The whitelist is loaded before the maps exist, and on the first run part of its filling
        // continues on a background task.
        loadWhiteList();
        notifications = new LinkedHashMap<>();
        pendingNotifications = new LinkedHashMap<>();

        appInfos = new ArrayList<>();
        groupedNotifications = new ArrayList<>();
    }

    /**
     * 重新组装后发出刷新信息
     */
    public final void refreshAppList() {
        // Both derived lists are cleared and rebuilt from scratch on each call, so
        // initNotifications must have run first.
        appInfos.clear();
        groupedNotifications.clear();

        for (String pkg : notifications.keySet()) {
            List<StatusBarNotification> statusBarNotificationList = notifications.get(pkg);
            // Packages whose list became empty are skipped and get no entry in either list.
            if (AppUtils.isCollectionEmpty(statusBarNotificationList)) {
                continue;
            }

            AppNotifyInfo appNotifyInfo = new AppNotifyInfo(pkg, statusBarNotificationList.size());
            // Index 0 holds the most recently added notification, so postTime is the post time of
            // that entry.
            appNotifyInfo.postTime = statusBarNotificationList.get(0).getPostTime();

            Drawable icon = null;
            PackageManager pm = context.getPackageManager();
            try {
                icon = pm.getApplicationIcon(pkg);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            appNotifyInfo.icon = icon;

            CharSequence appName = "";
            PackageManager packageManager = context.getPackageManager();
            try {
                appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(pkg, PackageManager.GET_META_DATA));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            appNotifyInfo.label = appName;

            appInfos.add(appNotifyInfo);
            groupedNotifications.add(statusBarNotificationList);
        }

        // Both sorts use the same key, the first entry's post time, newest first, on lists built
        // in the same order, so both lists are reordered the same way and stay aligned.
        Collections.sort(groupedNotifications, new Comparator<List<StatusBarNotification>>() {
            @Override
            public int compare(List<StatusBarNotification> first, List<StatusBarNotification> second) {
                return first.get(0).getPostTime() > second.get(0).getPostTime() ? -1 : 1;
            }
        });
        //最新到最旧通知
        Collections.sort(appInfos, new Comparator<AppNotifyInfo>() {
            @Override
            public int compare(AppNotifyInfo o1, AppNotifyInfo o2) {
                return o1.postTime > o2.postTime ? -1 : 1;
            }
        });

        // Listeners are told before the summary notification is rebuilt.
        notifyListeners();
        showNotification();
    }

    public final void loadWhiteList() {
        // key_is_first defaults to true, so the first run seeds the whitelist and clears the flag
        // at once, before the background task has saved anything.
        if (Analytics.getBoolean("key_is_first", true)) {
            Analytics.putBoolean("key_is_first", false, null);

            // The app's own package and a fixed set of package names are never treated as
            // cleanable.
            whiteList.put(AppContextHolder.appInfo.packageName, AppContextHolder.appInfo.packageName);
            whiteList.put("com.tencent.mobileqq", "com.tencent.mobileqq");
            whiteList.put("com.tencent.mm", "com.tencent.mm");
            whiteList.put("com.immomo.momo", "com.immomo.momo");

            whiteList.put("com.qihoo360.talrobex.cooling", "com.qihoo360.talrobex.cooling");
            whiteList.put("com.android.server.telecom", "com.android.server.telecom");
            whiteList.put("com.android.phone", "com.android.phone");
            whiteList.put("com.samsung.android.app.smartcapture", "com.samsung.android.app.smartcapture");

            synchronized (whiteList) {
                AdUtils.runAsync(new Runnable() {
                    @Override
                    public void run() {
                        List<String> list = getRestrictedPackages();
                        for (String packageName : list) {
                            // When MMS is supported and the system messaging package is among the
                            // launchable ones, its service package is whitelisted too.
                            if (AppContextHolder.featureFlags.isMmsSupported() && "com.android.mms".equals(packageName)) {
                                whiteList.put("com.android.mms.service", "com.android.mms.service");
                            }

                            whiteList.put(packageName, packageName);
                        }

                        // The default push config is created on demand, and its whitelist entries
                        // are merged over the collected ones before saving.
                        if (PushConfigManager.config == null) {
                            PushConfigManager.config = new PushConfigManager.DefaultPushConfig();
                        }

                        PushConfig config = PushConfigManager.config;
                        if (config != null && config.getWhiteList() != null) {
                            whiteList.putAll(config.getWhiteList());
                        }

                        saveWhiteList();
                    }
                });
            }
          } else {
            // Later runs restore the map saved under msg_box_white, and if none is stored the
            // whitelist stays as it is.
            HashMap<String, String> savedWhiteList = Analytics.getMap("msg_box_white");
            if (savedWhiteList == null) {
                // 不应该
                return;
            }

            this.whiteList.putAll(savedWhiteList);
        }
    }

    /**
     * Lists installed packages that carry the system flag and have a launch intent, so that
     * loadWhiteList can whitelist launchable system apps.
     */
    private List<String> getRestrictedPackages() {
        ArrayList<String> list = new ArrayList<>();
        try {
            final List<PackageInfo> installedPackages = this.context.getPackageManager().getInstalledPackages(0);
            for (PackageInfo packageInfo : installedPackages) {
                final ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    String packageName = packageInfo.packageName;

                    boolean launchable = AppUtils.isPackageInstalled(packageName)
                            && AppContextHolder.context.getPackageManager().getLaunchIntentForPackage(packageName) != null;

                    if (launchable) {
                        list.add(packageInfo.packageName);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure during the scan ends it, and the names found so far are returned.
            e.printStackTrace();
        }

        return list;
    }

    public void showNotification() {
        int count = countNotifications();
        if (count == 0) {
            // 没通知不展示
            return;
        }

        if (PushConfigManager.config == null) {
            PushConfigManager.config = new PushConfigManager.DefaultPushConfig();
        }

        PushConfig config = PushConfigManager.config;
        if (config == null) {
            return;
        }

        // text is the count as a decimal string, so 7 becomes "7"; it is both formatted into the
        // description and measured for the spans.
        String text = String.valueOf(count);
        // The current time, truncated to an int, is the request code, and FLAG_UPDATE_CURRENT
        // replaces the extras of any existing PendingIntent with the same code and intent.
        int requestCode = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, config.getIntent(true), PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.msg_box_notification);
        view.setImageViewResource(R.id.iv_message_push_icon, iconRes);

        NotificationViewUtils.applyRootStyle(view , R.id.notify_msg_root);

        String desc = context.getString(R.string.msg_box_push_desc, text);

        SpannableString spanText = new SpannableString(desc);
        // The spans cover the first text.length() characters of desc, so they enlarge the count to
        // 20dp and color it only when the string resource places the count first.
        spanText.setSpan(new AbsoluteSizeSpan(20, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(0xFFFF6E26), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.removeAllViews(R.id.ll_app);

        // Two specific brand and model matches get layout tweaks: a white description text, or a
        // 10dp right padding on the clean icon.
        if (TextUtils.equals("OPPO", brand)) {

            if (model !=null) {
                if (model.contains("R9")) {
                    view.setTextColor(R.id.tv_msg_desc, Color.WHITE);
                }
            }
        } else if (TextUtils.equals("nubia", brand)) {
            if (model !=null) {
                if (model.contains("NX529J")) {
                    int padding = AppUtils.dpToPx(AppContextHolder.context , 10);
                    view.setViewPadding(R.id.iv_message_box_clean , 0 , 0 , padding ,0);
                }
            }
        }

        view.setTextViewText(R.id.tv_msg_desc, spanText);

        int appCount = appInfos.size();
        int shownCount = 0;
        // shownCount runs 0, 1, 2, so at most three icons are added. For example, 5 apps give 3 icons
        // plus the "more" view.
        for (int i = 0; i < appCount && shownCount <= 2; i++, shownCount++) {
            RemoteViews appView = new RemoteViews(context.getPackageName(), R.layout.msg_push_app_icon);
            int iconId = R.id.iv_icon;
            Drawable drawable = null;
            PackageManager pm = context.getPackageManager();
            Bitmap bitmap=null;
            // From Android O on, bitmap icons and adaptive icons become bitmaps, and any other
            // drawable type leaves bitmap null.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
                try {
                    drawable = pm.getApplicationIcon(appInfos.get(i).packageName);

                    if (drawable instanceof BitmapDrawable) {

                        bitmap = ((BitmapDrawable) drawable).getBitmap();
                    } else if (drawable instanceof AdaptiveIconDrawable) {
                        // An adaptive icon is flattened by stacking its background under its
                        // foreground and drawing both at the layer's intrinsic size.
                        Drawable[] layers = new Drawable[]{
                                ((AdaptiveIconDrawable) drawable).getBackground(),
                                ((AdaptiveIconDrawable) drawable).getForeground()
                        };

                        LayerDrawable layerDrawable = new LayerDrawable(layers);
                        int width = layerDrawable.getIntrinsicWidth();
                        int height = layerDrawable.getIntrinsicHeight();

                        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());

                        layerDrawable.draw(canvas);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    bitmap = null;
                }
            } else {
                try {
                    // Before Android O, a vector icon is drawn at its intrinsic size. Any other
                    // icon is cast to BitmapDrawable, and if that cast fails the exception is
                    // caught and bitmap stays null.
                    drawable=pm.getApplicationIcon(appInfos.get(i).packageName);

                    if (drawable instanceof VectorDrawable) {
                        VectorDrawable vd= (VectorDrawable) drawable;

                        bitmap = Bitmap.createBitmap(vd.getIntrinsicWidth(),
                                vd.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        vd.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        vd.draw(canvas);
                    } else {
                        bitmap = ((BitmapDrawable) drawable).getBitmap();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    bitmap = null;
                }
            }
            if (bitmap!=null) {
                // Each icon is scaled to 50 by 50 pixels, and a null bitmap is still set, which
                // leaves that icon view empty.
                bitmap=Bitmap.createScaledBitmap(bitmap, 50 , 50 ,true);
            }
            appView.setImageViewBitmap(iconId, bitmap);
            view.addView(R.id.ll_app, appView);
        }
        // With four or more apps, the more view is added after the three icons; with three or
        // fewer apps, every app is shown and no more view is added.
        if (appCount >= 4) {
            RemoteViews appView = new RemoteViews(context.getPackageName(), R.layout.msg_push_app_icon_more);
            view.addView(R.id.ll_app, appView);
        }

        // The summary is ongoing and low priority, so it stays until cancelNotification removes
        // it.
        builder.setTicker(desc)
                .setSmallIcon(smallIcon)
                .setContentIntent(pendingIntent)
                .setContent(view)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true);

        Notification notification = builder.build();
        try {
            notificationManager.notify(NOTIFICATION_ID, notification);
            if (!cleanShown) {
                AdStatistics.getInstance().logEvent("push clean", "box_show");
                cleanShown = true;
            }
        } catch (Exception e) {
            // A failed post is only printed, and cleanShown then stays unchanged.
            e.printStackTrace();
        }
    }
    public final void saveWhiteList() {
        // Stores the whole map under msg_box_white, which loadWhiteList reads back on later runs.
        Analytics.putMap("msg_box_white", whiteList);
    }

    public void cancelNotification() {
        notificationManager.cancel(NOTIFICATION_ID);
        cleanShown = false;
    }

    public final void addNotification(StatusBarNotification sbn) {
        // A notification re-posted with an existing id replaces only the first matching entry, and
        // the new one goes to the front, so index 0 is always the latest added.
        if (notifications.containsKey(sbn.getPackageName())) {
            List<StatusBarNotification> packageNotifications = notifications.get(sbn.getPackageName());

            // 如果已经存在相同 id 的通知，就移除前一个
            Iterator<StatusBarNotification> iterator = packageNotifications.iterator();
            while (iterator.hasNext()) {
                StatusBarNotification next = iterator.next();
                if (next.getId() == sbn.getId()) {
                    iterator.remove();
                    break;
                }
            }

            packageNotifications.add(0, sbn);
        } else {
            ArrayList<StatusBarNotification> packageNotifications = new ArrayList<>();
            packageNotifications.add(sbn);
            notifications.put(sbn.getPackageName(), packageNotifications);
        }
    }

    public final void notifyListeners() {
        // Listeners receive the live appInfos and groupedNotifications lists, which the next
        // refreshAppList clears and refills.
        if (listeners != null && listeners.size() > 0) {
            for (NotificationListener listener : listeners) {
                listener.onNotificationsChanged(appInfos, groupedNotifications);
            }
        }
    }

    /**
     * Called on each refreshAppList with the app summaries and the groups in matching order.
     */
    public interface NotificationListener {
        void onNotificationsChanged(List<AppNotifyInfo> appNotifyInfos, List<List<StatusBarNotification>> groupedNotifications);
    }
}
