/*
 * Shows a message and two buttons in a styled dialog. The texts are string resource ids and the
 * click listeners come from the public fields. Those fields are read once in onCreate, so they
 * must be set before the dialog is first shown.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.clean.sdk.R;

public class CommonDialog extends BaseDialog {

    public CommonDialog(Context context) {
        super(context, R.style.dialog_clean_common);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clean_dialog_normal);

        TextView messageView = findViewById(R.id.dialog_factory_msg);
        TextView leftButton = findViewById(R.id.btn_left);
        TextView rightButton = findViewById(R.id.btn_right);
        // setText(int) looks each id up as a string resource.
        messageView.setText(message);
        leftButton.setText(leftText);
        rightButton.setText(rightText);
        leftButton.setOnClickListener(leftListener);
        rightButton.setOnClickListener(rightListener);
    }

    public int message;
    public int leftText;
    public int rightText;
    public View.OnClickListener leftListener;
    public View.OnClickListener rightListener;
}
