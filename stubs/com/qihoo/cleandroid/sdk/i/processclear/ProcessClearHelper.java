package com.qihoo.cleandroid.sdk.i.processclear;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;
import com.qihoo.cleandroid.sdk.utils.SystemUtils;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the cleaning SDK's clear helper (the SDK isn't served). It works from what is on the
 * device: the running processes that the activity manager reports, and the files on the external
 * storage: caches of installed apps under Android/data, data left there by apps no longer
 * installed, apk files, and files with identical content.
 */
public class ProcessClearHelper {
    /** Trash types: the app's binders read 35 as data left by an app and 34 as an apk. */
    private static final int TYPE_CACHE = 32;
    private static final int TYPE_APK = 34;
    private static final int TYPE_REMAINS = 35;

    public final Context context;

    public ProcessClearHelper(Context context) {
        this.context = context;
    }

    /** The running packages other than the app itself, each selected ("ui_select"). */
    public List<AppPackageInfo> getRunningApps() {
        List<AppPackageInfo> apps = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        seen.add(context.getPackageName());
        List<ActivityManager.RunningAppProcessInfo> processes = context.getSystemService(ActivityManager.class).getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : processes == null ? new ArrayList<ActivityManager.RunningAppProcessInfo>() : processes) {
            for (String packageName : process.pkgList == null ? new String[]{process.processName} : process.pkgList) {
                if (!seen.contains(packageName)) {
                    seen.add(packageName);
                    AppPackageInfo app = new AppPackageInfo();
                    app.packageName = packageName;
                    app.bundle = new Bundle();
                    app.bundle.putBoolean("ui_select", true);
                    apps.add(app);
                }
            }
        }
        return apps;
    }

    /** Stops the background processes of the selected packages. */
    public void clearApps(List<AppPackageInfo> apps) {
        ActivityManager manager = context.getSystemService(ActivityManager.class);
        for (AppPackageInfo app : apps) {
            if (app.bundle != null && app.bundle.getBoolean("ui_select")) {
                manager.killBackgroundProcesses(app.packageName);
            }
        }
    }

    /**
     * One category for each kind of trash found: app caches (safe, selected), data of uninstalled
     * apps (to be checked first: cautious, not selected) and apk files outside Android/data (safe,
     * selected). Each category's entry holds its items in the "subList" and the count of cautious
     * ones in "cautiousClearCount".
     */
    public List<CategoryInfo> scanTrash() {
        PackageManager packageManager = context.getPackageManager();
        CategoryInfo cache = category(TYPE_CACHE, "App cache");
        CategoryInfo remains = category(TYPE_REMAINS, "App residue");
        CategoryInfo apks = category(TYPE_APK, "APK files");
        File[] dataDirs = new File(Environment.getExternalStorageDirectory(), "Android/data").listFiles();
        for (File dir : dataDirs == null ? new File[0] : dataDirs) {
            String packageName = dir.getName();
            try {
                packageManager.getApplicationInfo(packageName, 0);
                add(cache, new File(dir, "cache"), SystemUtils.getAppName(packageName, packageManager), 2);
            } catch (PackageManager.NameNotFoundException e) {
                add(remains, dir, packageName, 1);
            }
        }
        for (File file : files(Environment.getExternalStorageDirectory(), new ArrayList<>())) {
            if (file.getName().endsWith(".apk") && !file.getPath().contains("/Android/data/")) {
                add(apks, file, file.getName(), 2);
            }
        }
        List<CategoryInfo> categories = new ArrayList<>();
        for (CategoryInfo category : Arrays.asList(cache, remains, apks)) {
            if (category.trashInfo.size > 0) {
                categories.add(category);
            }
        }
        return categories;
    }

    /**
     * Files outside Android/data whose content is the same as another's, apk files aside; in each
     * set the first one is kept (not selected) and the copies are selected.
     */
    public List<RepeatFileInfo> scanRepeatFiles() {
        Map<String, List<File>> sets = new HashMap<>();
        for (File file : files(Environment.getExternalStorageDirectory(), new ArrayList<>())) {
            if (file.length() > 0 && !file.getName().endsWith(".apk") && !file.getPath().contains("/Android/data/")) {
                sets.computeIfAbsent(digest(file), key -> new ArrayList<>()).add(file);
            }
        }
        List<RepeatFileInfo> repeatFiles = new ArrayList<>();
        for (List<File> set : sets.values()) {
            for (int i = 0; set.size() > 1 && i < set.size(); i++) {
                File file = set.get(i);
                RepeatFileInfo info = new RepeatFileInfo();
                info.filename = file.getName();
                info.path = file.getPath();
                info.size = file.length();
                info.modifyTime = file.lastModified();
                info.source = file.getParentFile().getName();
                info.clearType = i == 0 ? 1 : 2;
                info.isSelected = i > 0;
                repeatFiles.add(info);
            }
        }
        return repeatFiles;
    }

    /** Deletes the selected items of the categories and the selected repeat files. */
    public void clearTrash(List<CategoryInfo> categories, List<RepeatFileInfo> repeatFiles) {
        for (CategoryInfo category : categories) {
            for (TrashInfo info : category.trashInfo.bundle.<TrashInfo>getParcelableArrayList("subList")) {
                if (info.isSelected) {
                    delete(new File(info.path));
                }
            }
        }
        for (RepeatFileInfo info : repeatFiles) {
            if (info.isSelected) {
                delete(new File(info.path));
            }
        }
    }

    private static CategoryInfo category(int type, String desc) {
        CategoryInfo category = new CategoryInfo();
        category.trashCategory = new TrashCategory();
        category.trashCategory.type = type;
        category.trashInfo = new TrashInfo();
        category.trashInfo.type = type;
        category.trashInfo.desc = desc;
        category.trashInfo.isSelected = true;
        category.trashInfo.bundle.putParcelableArrayList("subList", new ArrayList<TrashInfo>());
        return category;
    }

    private static void add(CategoryInfo category, File file, String desc, int clearType) {
        long size = 0;
        for (File each : files(file, new ArrayList<>())) {
            size += each.length();
        }
        if (size == 0) {
            return;
        }
        TrashInfo info = new TrashInfo();
        info.type = category.trashInfo.type;
        info.clearType = clearType;
        info.isSelected = clearType == 2;
        info.desc = desc;
        info.path = file.getPath();
        info.size = size;
        Bundle group = category.trashInfo.bundle;
        group.<TrashInfo>getParcelableArrayList("subList").add(info);
        group.putInt("cautiousClearCount", group.getInt("cautiousClearCount") + (clearType == 2 ? 0 : 1));
        category.trashInfo.size += size;
        category.trashInfo.isSelected &= info.isSelected;
    }

    /** The file itself, or every file under a folder. */
    private static List<File> files(File file, List<File> found) {
        File[] children = file.listFiles();
        if (children == null) {
            if (file.isFile()) {
                found.add(file);
            }
        } else {
            Arrays.sort(children);
            for (File child : children) {
                files(child, found);
            }
        }
        return found;
    }

    /** The size and MD5 of the content; an unreadable file gets its path, so it matches none. */
    private static String digest(File file) {
        try {
            return file.length() + ":" + new BigInteger(1, MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath())));
        } catch (Exception e) {
            return file.getPath();
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        for (File child : children == null ? new File[0] : children) {
            delete(child);
        }
        file.delete();
    }
}
