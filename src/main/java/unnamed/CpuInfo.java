/*
 * Builds a CPU signature string once, when the class loads, and keeps it in cachedSignature. The
 * core count is the larger of the processor lines in /proc/cpuinfo and the cpuN directories under
 * /sys/devices/system/cpu. Unless AppContextHolder.appInfo is enabled, the implementer, part,
 * variant, revision and architecture fields from /proc/cpuinfo are appended. CpuModelChecker then
 * checks device model, chip name and a frequency label derived from applyCpuMaxFreqs, and may add
 * a suffix. Any failure in the detailed part leaves just the core count.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 硬件信息检测
 */
public class CpuInfo {
    static {
        // Runs on first class load. cachedSignature is declared below without an initializer, so
        // its declaration does not reset the value set here.
        computeCpuSignature();
    }

    public static String cachedSignature;

    public static String cachedPlatform;

    /**
     * Takes a frequency in kHz and returns a label. Values less than 40 MHz from 400, 500 and so
     * on up to 1000 MHz snap to that round label. Other values print as "%dM" below 1000 MHz and
     * as "%.2fG" from 1000 up, with a dot in any locale. Example: 2841600 is 2841 MHz, giving
     * "2.84G"; 455000 gives "455M".
     */
    @SuppressLint("DefaultLocale")
    public static String formatFrequency(int frequencyKhz) {
        int mhz = frequencyKhz / 1000;
        // Example: 2990000 kHz is 2990 MHz, outside every snap range, and 2990 / 1000.0f prints as
        // "2.99G", the label CpuModelChecker compares against.
        return mhz > 360 && mhz < 440 ? "400M" : (mhz <= 460 || mhz >= 540) ? (mhz <= 560 || mhz >= 640) ? (mhz <= 660 || mhz >= 740) ? (mhz <= 760 || mhz >= 840) ? (mhz <= 860 || mhz >= 940) ? (mhz <= 960 || mhz >= 1040) ? mhz < 1000 ? String.format(Locale.US, "%dM", mhz) : String.format(Locale.US, "%.2fG", mhz / 1000.0f) : "1G" : "900M" : "800M" : "700M" : "600M" : "500M";
    }


    @SuppressLint("DefaultLocale")
    public static String computeCpuSignature() {
        // Null or empty means not yet computed; once set, the stored signature is reused by every
        // later call.
        if (TextUtils.isEmpty(cachedSignature)) {

            /* 获取CPU核数 */
            String cpuInfo = TextUtils.isEmpty("/proc/cpuinfo") ? "" : AppUtils.readFile(new File("/proc/cpuinfo"));

            int cpuCount = 0;
            if (!TextUtils.isEmpty(cpuInfo)) {
                // With MULTILINE, ^ and $ match at each line, so each line that contains processor
                // and ends in a digit, such as "processor : 7", counts once.
                Matcher m = Pattern.compile("^.*processor.*\\d$", Pattern.MULTILINE).matcher(cpuInfo);
                while (m.find()) {
                    cpuCount++;
                }
            }
            // Stays 1 if the listing throws, for instance when listFiles returns null and .length
            // fails.
            int cpuDirCount = 1;
            try {
                cpuDirCount = new File("/sys/devices/system/cpu/").listFiles(new CpuDirFilter()).length;
            } catch (Exception ignored) { }
            cpuCount = Math.max(cpuCount, cpuDirCount);


            // When appInfo is enabled the signature is the core count alone, such as "8", and no
            // suffix is added.
            if (AppContextHolder.appInfo.isEnabled()) {
                cachedSignature = "" + cpuCount;
                return cachedSignature;
            }

            try {

                List<String>[] infos = new List[5];

                int i = 0;

                List<String> implementerLines = AppUtils.readLinesWithPrefix("/proc/cpuinfo", "CPU implementer");
                List<String> architectureLines = AppUtils.readLinesWithPrefix("/proc/cpuinfo", "CPU architecture");
                List<String> variantLines = AppUtils.readLinesWithPrefix("/proc/cpuinfo", "CPU variant");
                List<String> partLines = AppUtils.readLinesWithPrefix("/proc/cpuinfo", "CPU part");
                List<String> revisionLines = AppUtils.readLinesWithPrefix("/proc/cpuinfo", "CPU revision");

                List<String>[] lineLists = Arrays.asList(implementerLines, architectureLines, variantLines, partLines, revisionLines).toArray(infos);

                List<List<String>> lines = new ArrayList<>();

                // Each field yields one value per matching line, so index k lines up across the
                // five lists; an empty or colon-less line adds "" to keep that alignment.
                for (List<String> fieldLines : lineLists) {
                    List<String> values = new ArrayList<>();
                    for (String line : fieldLines) {
                        if (!TextUtils.isEmpty(line)) {
                            String[] split = line.split(":");
                            if (split.length > 1) {
                                values.add(normalizeHex(split[1]));
                                continue;
                            }
                        }
                        values.add("");
                    }
                    lines.add(values);
                }

                // The lists must have equal length before index ii can pair the fields of one
                // core; if they differ, only the first entry of each is used.
                boolean cpuCheckOk = true;
                for (i = 1; i < lines.size(); i++) {
                    if (lines.get(i).size() != lines.get(i - 1).size()) {
                        cpuCheckOk = false;
                        break;
                    }
                }

                List<String> cpuImplementers = lines.get(0);
                List<String> cpuArchitectures = lines.get(1);
                List<String> cpuVariants = lines.get(2);
                List<String> cpuParts = lines.get(3);
                List<String> cpuRevisions = lines.get(4);


                // A single entry, or lists of unequal length, take this branch; an empty list
                // makes get(0) throw, and the catch below falls back to the core count.
                if (!cpuCheckOk || cpuImplementers.size() == 1) {
                    String cpuImplementer = cpuImplementers.get(0);
                    String cpuArchitecture = cpuArchitectures.get(0);
                    if (cpuParts.get(0).contains("&")) {
                        String[] halves = cpuParts.get(0).split("&");
                        String part1 = halves[0].trim();
                        // Only the whole value was normalized, so the second half may keep its 0x:
                        // "0xd05 & 0xd0a" became "d05 & 0xd0a", giving part1 "d05" and part2
                        // "d0a".
                        String part2 = normalizeHex(halves[1]);
                        halves = cpuVariants.get(0).split("&");
                        String variant1 = halves[0].trim();
                        String variant2;
                        // A variant or revision without a second half reuses its first value for
                        // both slots.
                        if (halves.length > 1) {
                            variant2 = normalizeHex(halves[1]);
                        } else {
                            variant2 = variant1;
                        }
                        halves = cpuRevisions.get(0).split("&");
                        String revision1 = halves[0].trim();
                        String revision2;
                        if (halves.length > 1) {
                            revision2 = normalizeHex(halves[1]);
                        } else {
                            revision2 = revision1;
                        }
                        // Parts compare as text, not numbers: "d0a" sorts after "d05" because a
                        // follows 5, so d0a is listed first and its variant and revision halves
                        // move with it.
                        if (part1.compareTo(part2) > 0) {
                            cachedSignature = String.format("%d.%s.%s&%s.%s&%s.%s&%s.%s", cpuCount, cpuImplementer, part1, part2, variant1, variant2, revision1, revision2, cpuArchitecture);
                        } else {
                            cachedSignature = String.format("%d.%s.%s&%s.%s&%s.%s&%s.%s", cpuCount, cpuImplementer, part2, part1, variant2, variant1, revision2, revision1, cpuArchitecture);
                        }
                    } else {
                        String cpuPart = cpuParts.get(0).trim();
                        String cpuVariant = cpuVariants.get(0).trim();
                        String cpuRevision = cpuRevisions.get(0).trim();
                        cachedSignature = String.format("%d.%s.%s.%s.%s.%s", cpuCount, cpuImplementer, cpuPart, cpuVariant, cpuRevision, cpuArchitecture);
                    }
                } else {
                    // 多个核心条目：去重后按 part 降序拼接
                    HashSet<CoreKey> cpuSet = new HashSet<>();
                    // Each core becomes a CoreKey; cores whose five fields are all equal collapse
                    // into one set entry.
                    for (int ii = 0; ii < cpuParts.size(); ii++) {
                        CoreKey key = new CoreKey();
                        key.architecture = cpuArchitectures.get(ii);
                        key.implementer = cpuImplementers.get(ii);
                        key.part = cpuParts.get(ii);
                        key.variant = cpuVariants.get(ii);
                        key.revision = cpuRevisions.get(ii);
                        cpuSet.add(key);
                    }
                    List<CoreKey> sorted = new ArrayList<>(cpuSet);
                    Collections.sort(sorted, new Comparator<CoreKey>() {
                        @Override
                        public int compare(CoreKey o1, CoreKey o2) {
                            return o2.part.compareTo(o1.part);
                        }
                    });

                    String parts = "";
                    String variants = "";
                    String revisions = "";
                    // Joins the keys in sorted order with &, so with parts d0a and d05 the parts
                    // text is "d0a&d05" and variants and revisions follow the same order;
                    // implementer and architecture then come from the first key only.
                    for (i = 0; i < sorted.size(); i++) {
                        if (i == 0) {
                            variants = sorted.get(i).variant;
                            parts = sorted.get(i).part;
                            revisions = sorted.get(i).revision;
                        } else {
                            variants += "&" + sorted.get(i).variant;
                            parts += "&" + sorted.get(i).part;
                            revisions += "&" + sorted.get(i).revision;
                        }
                    }
                    String cpuArchitecture = sorted.get(0).architecture;
                    String cpuImplementer = sorted.get(0).implementer;

                    cachedSignature = String.format("%d.%s.%s.%s.%s.%s",
                            cpuCount, cpuImplementer, parts, variants, revisions, cpuArchitecture);
                }

                CpuModelChecker checker = new CpuModelChecker();
                // A match appends "#1.1" to whichever detailed signature was built.
                if (checker.isTargetDevice()) {
                    cachedSignature += "#1.1";
                }
            } catch (Throwable e) {
                // Any Throwable in the detailed part, including index errors from missing fields,
                // reduces the signature to the core count.
                cachedSignature =  "" + cpuCount;
                Logger.error("CPU", e);
            }
        }
        return cachedSignature;
    }


    /**
     * Key for deduplicating cores. equals compares all five fields with TextUtils.equals, which
     * treats two nulls as equal, and hashCode hashes their concatenation, so equal keys hash
     * alike.
     */
    private static class CoreKey {
        public String implementer;
        public String architecture;
        public String variant;
        public String part;
        public String revision;

        @Override
        public boolean equals(Object o) {
            CoreKey other = (CoreKey) o;
            return TextUtils.equals(implementer, other.implementer) && TextUtils.equals(architecture, other.architecture) && TextUtils.equals(variant, other.variant) && TextUtils.equals(part, other.part) && TextUtils.equals(revision, other.revision);
        }

        @Override
        public int hashCode() {
            return (implementer + architecture + variant + part + revision).hashCode();
        }
    }

    public static class CpuModelChecker {

        /**
         * Compared exactly against the lowercased concatenation of Build.BRAND and Build.MODEL,
         * with no separator.
         */
        public static String[] modelNames = new String[] {"asusasus_i005db", "asusasus_i005da"};

        /**
         * Returns true only when the model is listed or the chip text contains sm8350, and the
         * label formatted from the MaxFrequencyFunction result is exactly "2.99G".
         */
        public boolean isTargetDevice() {

            String maxFrequency = "";
            try {
                // If the frequency lookup throws, maxFrequency stays "" and the check returns false.
                maxFrequency = formatFrequency(applyCpuMaxFreqs(new MaxFrequencyFunction()).intValue());
            } catch (Exception e) {
                e.printStackTrace();
            }

            maxFrequency = maxFrequency.trim();

            String model = Build.BRAND + Build.MODEL;
            model = model.toLowerCase();

            List<String> list = Arrays.asList(modelNames);
            boolean modelListed = false;
            if (!AppUtils.isCollectionEmpty(list)) {
                for (String modelName : list) {
                    if (TextUtils.equals(modelName, model)) {
                        modelListed = true;
                        break;
                    }
                }
            }
            boolean chipMatched = false;
            StringBuilder sb = new StringBuilder();

            // The chip text is built only when appInfo is not enabled; otherwise it stays empty,
            // so only the model list can match.
            if (!AppContextHolder.appInfo.isEnabled()) {
                String hardware = getCpuInfoField("Hardware") ;
                String chip = getChipName();
                sb.append(hardware);
                sb.append(chip != null ? chip : "");
            }
            String chipText = sb.toString().toLowerCase();
            if(chipText.contains("sm8350")) {
                chipMatched = true;
            }

            if (modelListed || chipMatched) {

                return TextUtils.equals("2.99G", maxFrequency);

            }

            return false;
        }
    }




    /**
     * 获取各核心的最大CPU频率
     *
     * @param consumer 结果回调
     */
    public static <T> T applyCpuMaxFreqs(Callback<List<Pair<String, Integer>>, T> consumer) {
        // 获取 /sys/devices/system/cpu/ 目录下核心文件夹，形式如 /sys/devices/system/cpu/cpu0/
        File cpuRootDir = new File("/sys/devices/system/cpu");
        // Each path calls the consumer once, passing null here or at the next check instead of a
        // list.
        if (!cpuRootDir.exists()) {
            return consumer.apply(null);
        }
        File[] files = cpuRootDir.listFiles(new CpuDirFilter());
        if (null == files || 1 > files.length) {
            return consumer.apply(null);
        }

        List<Pair<String, Integer>> result = new ArrayList<>();

        for (File f : files) {
            String core = f.getAbsolutePath();
            String max;
            try {
                // Each core adds its absolute path and the kHz parsed from
                // cpufreq/cpuinfo_max_freq, for example ("/sys/devices/system/cpu/cpu0", 1804800).
                // A core whose file is missing or not a plain integer is skipped.
                max = AppUtils.readFirstLine(core + "/cpufreq/cpuinfo_max_freq");
                int v = Integer.parseInt(max);
                result.add(new Pair<>(core, v));
            } catch (Throwable ignored) {
            }
        }
        // The list is empty when every core was skipped.
        return consumer.apply(result);
    }

    /**
     * Returns a chip name from system properties. For the listed brand with no Hardware field it
     * reads ro.chipname, falling back to ro.board.platform. A Hardware value starting with mt or
     * MT uses ro.hardware, and any other case uses ro.board.platform. A missing property gives "".
     */
    public static String getChipName() {
        String chipName;
        String hardwareName = getCpuInfoField("Hardware");
        boolean isMtk = !TextUtils.isEmpty(hardwareName) && (hardwareName.startsWith("mt") || hardwareName.startsWith("MT"));
        if ("samsung".equalsIgnoreCase(Build.BRAND) && TextUtils.isEmpty(hardwareName)) {
            chipName = AppUtils.getSystemPropertyOrDefault("ro.chipname", "");
            if (TextUtils.isEmpty(chipName)) {
                chipName = AppUtils.getSystemPropertyOrDefault("ro.board.platform", "");
            }
        } else {
            if (isMtk) {
                chipName = AppUtils.getSystemPropertyOrDefault("ro.hardware", "");
            } else {
                chipName = AppUtils.getSystemPropertyOrDefault("ro.board.platform", "");
            }
        }

        return chipName;
    }

    public static String getCpuInfoField(String fieldName) {
        // Returns the text between the first colon and the next one, trimmed: "Hardware : Foo"
        // gives "Foo", and no matching line gives "".
        String lineWithPrefix = AppUtils.readFileLineWithPrefix("/proc/cpuinfo", fieldName);
        if (TextUtils.isEmpty(lineWithPrefix)) {
            return "";
        }
        return lineWithPrefix.split(":")[1].trim();
    }

    public static class CpuDirFilter implements FileFilter {
        @Override
        public boolean accept(File file) {
            // Matches the whole name, so cpu0 and cpu12 pass while cpufreq and cpuidle do not.
            return Pattern.matches("cpu[0-9]+", file.getName());
        }
    }

    /**
     * Trims, lowercases and drops one leading 0x, so " 0xD05 " becomes "d05"; null or empty input
     * is returned as is.
     */
    public static String normalizeHex(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        s = s.trim().toLowerCase();
        if (s.startsWith("0x")) {
            s = s.substring(2);
        }
        return s;
    }
}
