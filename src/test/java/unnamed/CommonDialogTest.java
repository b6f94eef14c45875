package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.clean.sdk.R;
import com.clean.sdk.R$id;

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

        assertEquals("This may hold data you need: check it before cleaning", text(dialog, R$id.dialog_factory_msg));
        assertEquals("Keep with care", text(dialog, R$id.btn_left));
        assertEquals("Safe to clean", text(dialog, R$id.btn_right));
        dialog.findViewById(R$id.btn_left).performClick();
        dialog.findViewById(R$id.btn_right).performClick();
        assertEquals(List.of("left", "right"), clicks);
    }

    private static String text(CommonDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
