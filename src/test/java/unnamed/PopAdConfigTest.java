package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopAdConfigTest {

    @Test
    public void cleanConfigReadsLevelsAndOpenApps() throws Exception {
        // open_app repeats 2 and holds "x". The asserts show three entries including -1, so
        // duplicates collapse and a non-number reads as -1. The bare 7 in low_power_level gives a
        // level with power 0.
        CleanConfig config = new CleanConfig(new JSONObject(
                "{\"temp_bounds\":40,\"pop_ad_display_time\":9,\"all_max_pop_times\":3,"
                        + "\"open_app\":[1,2,2,\"x\"],\"low_power_level\":[{\"power\":20},7]}"));
        assertEquals(40, config.tempBounds);
        assertEquals(9L, config.popAdDisplayTime);
        assertEquals(3, config.allMaxPopTimes);
        assertEquals(3, config.openApps.size());
        assertTrue(config.openApps.contains(-1));
        assertEquals(2, config.lowPowerLevels.size());
        assertEquals(20, config.lowPowerLevels.get(0).power);
        assertEquals(0, config.lowPowerLevels.get(1).power);
        // A null config falls back to a temperature bound of 34.
        assertEquals(34, new CleanConfig(null).tempBounds);
    }

    @Test
    public void configCacheMapsStatTypes() throws Exception {
        // Stat types 1, 6 and 14 read trash_clean, cooling and apk_clean. Type 13 gives an empty
        // string, and type 2 gives null.
        ConfigCache.update(new JSONObject("{\"trash_clean\":\"t\",\"cooling\":\"c\",\"apk_clean\":\"a\"}"));
        assertEquals("t", ConfigCache.getConfigValue(1));
        assertEquals("c", ConfigCache.getConfigValue(6));
        assertEquals("a", ConfigCache.getConfigValue(14));
        assertEquals("", ConfigCache.getConfigValue(13));
        assertNull(ConfigCache.getConfigValue(2));
        // A null update keeps the values already cached.
        ConfigCache.update(null);
        assertEquals("t", ConfigCache.getConfigValue(1));
    }

    @Test
    public void adTypeConfigParsesCpmWithFallbacks() throws Exception {
        AdTypeConfig config = new AdTypeConfig(new JSONObject("{\"sdk\":2,\"id\":\"u1\",\"cpm\":\"35\",\"ad_group\":\"g\"}"));
        assertEquals(2, config.sdk);
        assertEquals("u1", config.getId());
        assertEquals(35, config.cpm);
        assertEquals("g", config.getAdGroup());
        // A cpm of "12.5" does not parse as an integer and gives 0. A missing sdk also gives 0.
        AdTypeConfig bad = new AdTypeConfig(new JSONObject("{\"cpm\":\"12.5\"}"));
        assertEquals(0, bad.cpm);
        assertEquals(0, bad.sdk);
        // A null JSON object gives an empty id, not null.
        assertEquals("", new AdTypeConfig(1, null).getId());
    }
}
