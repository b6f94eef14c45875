/*
 * Binds RepeatFileInfo rows in a tree view. It fills the name, path and modification time views,
 * and builds a two-colored source line whose colors depend on the selection state and the clear
 * type. Each binder reads its four colors once from app resources.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.clean.sdk.R;
import com.clean.sdk.trash.views.TreeViewBinder;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class RepeatFileBinder<VH extends RecyclerView.ViewHolder> extends TreeViewBinder<VH> {
    public int selectedColor = ContextCompat.getColor(AppContextHolder.context, R.color.rp_from_tab_select);
    public int allColor = ContextCompat.getColor(AppContextHolder.context, R.color.rp_from_tab_all);
    public int onekeyColor = ContextCompat.getColor(AppContextHolder.context, R.color.rp_from_type_onekey);
    public int cautiousColor = ContextCompat.getColor(AppContextHolder.context, R.color.rp_from_type_cautiouse);

    /**
     * AppContextHolder.featureFlags must be set, or a NullPointerException is thrown. The path
     * view is hidden entirely when the path display setting hides paths.
     */
    public void bindFileInfo(final RepeatFileInfo fileInfo, final ScanPathConfig scanPathConfig, TextView name, TextView path, TextView time) {
        name.setText(fileInfo.filename);
        FeatureFlags featureFlags = AppContextHolder.featureFlags;

        String displayPath = null;
        if (featureFlags == null) {
            throw null;
        }
        if (PathDisplaySettings.getInstance().isPathHidden()) {
            path.setVisibility(View.GONE);
        } else {
            path.setVisibility(View.VISIBLE);
            // Without a scan config the full path is shown; with one, the path relative to the
            // first matching storage root is shown.
            if (scanPathConfig == null) {
                displayPath = fileInfo.path;
            } else {
                String filePath = fileInfo.path;

                if (scanPathConfig == null) {
                    throw null;
                }

                String relativePath = null;
                if (!TextUtils.isEmpty(filePath) && scanPathConfig.storagePaths != null) {
                    // The first root that prefixes the path wins. The +1 drops the separator, so
                    // "/sdcard" with "/sdcard/DCIM/a.jpg" shows "DCIM/a.jpg". A path equal to the
                    // root leaves relativePath null.
                    for (String storagePath : scanPathConfig.storagePaths) {
                        if (filePath != null && filePath.startsWith(storagePath)) {
                            if (filePath.length() > storagePath.length()) {
                                // 截取相对路径
                                relativePath = filePath.substring(storagePath.length() + 1);
                            }
                            break;
                        }
                    }
                }

                displayPath = relativePath;
            }
            // An empty relative path, as when the file path equals a root or no root matches,
            // falls back to the full path.
            if (TextUtils.isEmpty(displayPath)) {
                displayPath = fileInfo.path;
            }
            path.setText(displayPath);
        }
        // modifyTime is formatted with the fixed pattern yyyy/MM/dd HH:mm:ss in the China locale,
        // which gives a four-digit year and a 24-hour clock.
        String timeStr = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA).format(fileInfo.modifyTime);
        time.setText(timeStr);
    }

    public void bindSourceText(boolean selected, TextView sourceTv, RepeatFileInfo info) {

        String sourceLabel;
        // The label defaults to the source prefix plus the unknown text. A non-empty source
        // replaces the unknown text, and a title, when present, is appended in parentheses, so
        // source X with title Y gives the prefix plus "X(Y)".
        sourceLabel = AppContextHolder.context.getString(R.string.clear_sdk_repeatfile_source) + AppContextHolder.context.getString(R.string.clear_sdk_repeatfile_unknown);

        if (!TextUtils.isEmpty(info.source)) {
            sourceLabel = AppContextHolder.context.getString(R.string.clear_sdk_repeatfile_source) + info.source;
            if (!TextUtils.isEmpty(info.title)) {
                sourceLabel = sourceLabel + "(" + info.title + ")";
            }
        }
        Pair<CharSequence, CharSequence> sourceText;
        // clearType 2 selects the one-key text and color, and any other value selects the keep
        // text with the cautious color.
        if (info.clearType == 2) {
            sourceText = new Pair<>(sourceLabel + " ", AppContextHolder.context.getString(R.string.clear_sdk_repeatfile_onekey));
        } else {
            sourceText = new Pair<>(sourceLabel + " ", AppContextHolder.context.getString(R.string.clear_sdk_repeatfile_keep));
        }
        // The label, with a trailing space, takes the selected color or the all color, and the
        // clear text follows it in the same view.
        SpannableStringBuilder sourceSsb = AppUtils.colorCharSequence(sourceText.first, selected ? selectedColor : allColor);
        SpannableStringBuilder clearSsb = AppUtils.colorCharSequence(sourceText.second, info.clearType == 2 ? onekeyColor : cautiousColor);
        SpannableStringBuilder[] parts = new SpannableStringBuilder[]{sourceSsb, clearSsb};
        SpannableStringBuilder content = new SpannableStringBuilder();
        for (SpannableStringBuilder part : parts) {
            if (part != null) {
                content.append(part);
            }
        }
        sourceTv.setText(content);
    }
}
