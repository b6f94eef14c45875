package com.talrobex.battery.business.clean;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.arch.core.util.Function;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clean.sdk.trash.views.TreeViewAdapter;
import com.clean.sdk.trash.views.TreeViewBinder;
import com.power.sjsdw8d64dh.R;
import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo.cleandroid.sdk.i.processclear.ProcessClearHelper;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;
import com.talrobex.battery.business.result.CleanResultActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CategoryCallback;
import unnamed.CategoryLoader;
import unnamed.CleanSdkManager;
import unnamed.CommonDialog;
import unnamed.EmptyListSubscriber;
import unnamed.ScanPathConfig;
import unnamed.ThreadHelper;

/**
 * Junk cleaning, opened from the main screen. The clean SDK's helper scans the storage as the
 * category load starts, on the loader's thread; the categories with their items (level 0 and 1)
 * and the repeat files (level 2) then show in a tree list. Cleaning asks first, clears the checked
 * files and opens the result.
 */
public class JunkCleanActivity extends Activity {
    public final CategoryLoader categoryLoader = new CategoryLoader();
    public final List<TreeViewBinder<?>> binders = new ArrayList<>();
    /**
     * The adapter keeps this same list, so the binders added in onCreate are the ones it uses.
     */
    public final TreeViewAdapter adapter = new TreeViewAdapter(binders);
    public ProcessClearHelper helper;
    public List<RepeatFileInfo> repeatFiles;
    public TextView status;
    public Button cleanButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.junk_clean);
        setContentView(R.layout.junk_clean);
        status = findViewById(R.id.junk_status);
        cleanButton = findViewById(R.id.junk_clean);
        cleanButton.setOnClickListener(v -> confirmClean());
        ScanPathConfig scanPathConfig = new ScanPathConfig();
        // Repeat-file paths are shown relative to this single storage root.
        scanPathConfig.storagePaths = Collections.singletonList(Environment.getExternalStorageDirectory().getPath());
        Function<Void, Void> selectionChanged = param -> {
            showSelectedSize();
            return null;
        };
        // The order fixes the levels: binder 0 draws category rows, 1 item rows, 2 repeat files.
        // show and showSelectedSize use the same numbers.
        binders.add(new TrashRowBinder(true, adapter, selectionChanged));
        binders.add(new TrashRowBinder(false, adapter, selectionChanged));
        binders.add(new RepeatFileRowBinder(adapter, scanPathConfig, selectionChanged));
        RecyclerView list = findViewById(R.id.junk_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        helper = CleanSdkManager.createClearHelper(this);
        categoryLoader.loadCategories(new CategoryCallback() {
            @Override
            public void onStart() {
                // Runs on the loader's thread, so the scans block that thread, not the UI.
                // repeatFiles is set here and read later by show.
                repeatFiles = helper.scanRepeatFiles();
                categoryLoader.dataHolder.categoryList = helper.scanTrash();
            }

            @Override
            public void onLoaded(List<CategoryInfo> categoryList) {
                // Rows and views may only change on the main thread.
                ThreadHelper.mainHandler.post(() -> show(categoryList));
            }
        });
    }

    /** Lists the categories, their items and the repeat files; with none, the empty state. */
    public void show(List<CategoryInfo> categoryList) {
        // Each category row comes right before its items, so an item's category is the nearest
        // level-0 row above it. TrashRowBinder relies on this.
        for (CategoryInfo category : categoryList) {
            adapter.rows.add(new Pair<>(0, category));
            // The items are read from the "subList" list in the category's bundle.
            for (TrashInfo info : category.trashInfo.bundle.<TrashInfo>getParcelableArrayList("subList")) {
                adapter.rows.add(new Pair<>(1, info));
            }
        }
        for (RepeatFileInfo info : repeatFiles) {
            adapter.rows.add(new Pair<>(2, info));
        }
        // One full refresh after all rows are added.
        adapter.notifyDataSetChanged();
        if (adapter.rows.isEmpty()) {
            Observable.create(new EmptyListSubscriber(null)).subscribe(rows -> status.setText(R.string.junk_empty));
        } else {
            status.setVisibility(View.GONE);
            cleanButton.setVisibility(View.VISIBLE);
            showSelectedSize();
        }
    }

    /** The clean button tells the size of the checked items and repeat files. */
    public void showSelectedSize() {
        // Only level-1 and level-2 rows count; category rows are skipped. Example: checked items
        // of 1 MB and 3 MB plus an unchecked repeat file show 4 MB.
        long size = 0;
        for (Pair<Integer, Object> row : adapter.rows) {
            if (row.first == 1 && ((TrashInfo) row.second).isSelected) {
                size += ((TrashInfo) row.second).size;
            } else if (row.first == 2 && ((RepeatFileInfo) row.second).isSelected) {
                size += ((RepeatFileInfo) row.second).size;
            }
        }
        cleanButton.setText(getString(R.string.junk_clean_selected, Formatter.formatShortFileSize(this, size)));
    }

    public void confirmClean() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.message = R.string.junk_clean_confirm;
        dialog.leftText = R.string.dialog_cancel;
        dialog.rightText = R.string.junk_clean_go;
        dialog.leftListener = v -> dialog.dismiss();
        dialog.rightListener = v -> {
            dialog.dismiss();
            // Clearing runs off the main thread, and the result screen opens only after it
            // returns.
            ThreadHelper.executor.execute(() -> {
                // Passes the whole scanned lists, not only the checked rows.
                helper.clearTrash(categoryLoader.dataHolder.categoryList, repeatFiles);
                ThreadHelper.mainHandler.post(() -> {
                    startActivity(new Intent(this, CleanResultActivity.class));
                    // Finishing means back from the result screen does not return here.
                    finish();
                });
            });
        };
        dialog.show();
    }
}
