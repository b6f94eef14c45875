package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.clean.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    @Test
    public void showsTextsAndRunsTheButtonListeners() {
        List<String> clicks = new ArrayList<>();
        CommonDialog dialog = new CommonDialog(RuntimeEnvironment.getApplication());
        dialog.message = R.string.clean_sdk_warn_clear_tips;
        dialog.leftText = R.string.clear_sdk_repeatfile_keep;
        dialog.rightText = R.string.clear_sdk_repeatfile_onekey;
        dialog.leftListener = v -> clicks.add("left");
        dialog.rightListener = v -> clicks.add("right");
        dialog.show();

        assertTrue(dialog.isShowing());
        assertEquals("This may hold data you need: check it before cleaning",
                ((TextView) dialog.findViewById(com.clean.sdk.R$id.dialog_factory_msg)).getText().toString());
        TextView left = dialog.findViewById(com.clean.sdk.R$id.btn_left);
        TextView right = dialog.findViewById(com.clean.sdk.R$id.btn_right);
        assertEquals("Keep with care", left.getText().toString());
        assertEquals("Safe to clean", right.getText().toString());
        left.performClick();
        right.performClick();
        assertEquals(List.of("left", "right"), clicks);
    }
}
