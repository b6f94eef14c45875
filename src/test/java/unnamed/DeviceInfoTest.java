package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Pair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Before
    public void setUp() {
        // Cleared so values saved by an earlier test through Prefs do not leak in.
        Prefs.sharedPrefsCache.clear();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void cpuInfoReadsThisMachine() {
        // Reads the machine the tests run on, so only the shape is checked: a number without a
        // leading zero, optionally followed by a dot and more.
        String signature = CpuInfo.computeCpuSignature();
        assertTrue(signature, signature.matches("[1-9]\\d*(\\..*)?"));
        assertEquals("0", CpuInfo.getCpuInfoField("processor"));
        // An unknown field gives an empty string, not null.
        assertEquals("", CpuInfo.getCpuInfoField("NoSuchField"));
        // The identity callback hands back the list unchanged, so the raw path and frequency pairs
        // can be checked.
        List<Pair<String, Integer>> cores = CpuInfo.applyCpuMaxFreqs(new Callback<List<Pair<String, Integer>>, List<Pair<String, Integer>>>() {
            public List<Pair<String, Integer>> apply(List<Pair<String, Integer>> list) {
                return list;
            }
        });
        // The list may be null, so entries are checked only when one comes back.
        if (cores != null) {
            for (Pair<String, Integer> core : cores) {
                assertTrue(core.first, core.first.matches("/sys/devices/system/cpu/cpu\\d+"));
                assertTrue(core.second > 0);
            }
        }
    }

    @Test
    public void frequencyLabelsSnapToRoundValues() {
        // Inputs are in kHz: 2841600 gives "2.84G", and 410000 snaps to "400M" while 455000 stays
        // "455M".
        assertEquals("2.84G", CpuInfo.formatFrequency(2841600));
        assertEquals("455M", CpuInfo.formatFrequency(455000));
        assertEquals("400M", CpuInfo.formatFrequency(410000));
        assertEquals("1G", CpuInfo.formatFrequency(1030000));
        // Under the German locale the label must still use a dot, not a comma.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("2.84G", CpuInfo.formatFrequency(2841600));
        } finally {
            Locale.setDefault(Locale.US);
        }
        // Trimmed, "0x" dropped and lowercased.
        assertEquals("d05", CpuInfo.normalizeHex(" 0xD05 "));
    }

    @Test
    public void samsungVersionOnlyOnSamsungDevices() {
        // Without the Samsung feature flag, "1.0" comes back.
        assertEquals("1.0", new SamsungVersionProvider().getValue());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("com.samsung.feature.samsung_experience_mobile", true);
        // No SEM_PLATFORM_INT here: the read fails and nothing is cached.
        assertNull(new SamsungVersionProvider().getValue());
    }

    @Test
    public void serialNumberPrefersValidLocalThenSavedThenServer() {
        DeviceInfoStore store = new DeviceInfoStore();
        SerialNumberAdapter adapter = new SerialNumberAdapter(store);
        // "unknown" is not a valid local value. With no store to fall back on, it is returned as
        // it is.
        assertEquals("unknown", adapter.resolveValue("unknown", "S1", null));
        // With a store, the server value replaces the invalid local one and is saved.
        assertEquals("S1", adapter.resolveValue("unknown", "S1", store));
        assertEquals("S1", store.get("serial_number"));
        // An empty local value is invalid too. The saved S1 beats the server's S9.
        assertEquals("S1", adapter.resolveValue("", "S9", store));
        // A valid local value wins over both and overwrites the saved one.
        assertEquals("S2", adapter.resolveValue("S2", "S9", store));
        // A new store sees S2, so saved values outlive the instance.
        assertEquals("S2", new DeviceInfoStore().get("serial_number"));
    }
}
