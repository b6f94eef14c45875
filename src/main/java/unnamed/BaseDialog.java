package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * The app's dialogs start from this: a Dialog in the given theme.
 */
public class BaseDialog extends Dialog {
    /**
     * themeResId 0 takes the context's default dialog theme.
     */
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
