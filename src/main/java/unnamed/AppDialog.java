package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.power.sjsdw8d64dh.R;

/**
 * A message with a positive and a negative button. With a listener both buttons go to it;
 * without one the negative button just dismisses.
 */
public class AppDialog extends ContextDialog {
    public CharSequence message;
    public ConfirmDialogListener listener;

    public AppDialog(Context context) {
        // Theme 0 takes the context's default dialog theme.
        super(context, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog);
        ((TextView) findViewById(R.id.dialog_message)).setText(message);
        if (listener != null) {
            findViewById(R.id.dialog_positive).setOnClickListener(v -> listener.onPositiveClick());
            findViewById(R.id.dialog_negative).setOnClickListener(v -> listener.onNegativeClick());
        } else {
            // Without a listener the positive button gets no handler.
            findViewById(R.id.dialog_negative).setOnClickListener(new DismissClickListener(this));
        }
        // Back and outside-touch cancels go through DialogCancelListener2 either way.
        setOnCancelListener(new DialogCancelListener2(this));
    }
}
