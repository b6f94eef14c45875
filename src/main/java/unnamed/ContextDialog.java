package unnamed;

import android.content.Context;
import android.os.Bundle;

public abstract class ContextDialog extends BaseDialog {
    public ContextDialog(Context context,int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
