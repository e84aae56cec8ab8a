/*
 * Watches input events for touches delivered while the app window is obscured and records the
 * outcome through the BaseDetector helpers. handleInputEvent sends motion events to
 * handleMotionEvent; other events only record a fixed string entry. When package collection is
 * supported, an obscured touch triggers at most one package scan per INTERVAL_MS. In that case a
 * detail and the list of packages granted the checked permission are written only when that set
 * differs from the one last written; otherwise the detail is written once. Every string key and
 * value is built by running transformBytes over a byte array in place and interning the result.
 */
package com.zallador.talsec.security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.InputEvent;
import android.view.MotionEvent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reports touches delivered while the window is obscured, together with the installed
 * packages that were granted a specific requested permission.
 */
public final class InstalledPackageMonitor extends BaseDetector {
    public final Context context;
    /**
     * Fixed at construction from guard.isSupported(); it chooses between the package-list path and
     * the one-time report path in handleMotionEvent, and later changes in the guard do not switch
     * it.
     */
    public final boolean collectPackageList;
    /**
     * Package set last written by handleMotionEvent; it starts empty, so a first scan that finds
     * no matching packages counts as unchanged and writes nothing.
     */
    public Set<String> lastPackageSet = new HashSet<>();
    /**
     * Time in milliseconds of the last scan; starting at 0 makes the first shouldRescan call scan,
     * because the current clock is far past INTERVAL_MS.
     */
    public long lastScanTime = 0;
    /**
     * Result of the most recent scan, reused for comparison between scans while the interval has
     * not yet passed.
     */
    public List<String> flaggedPackages = new ArrayList<>();
    /**
     * Cleared after the first obscured touch when packages are not collected, so that path writes
     * its detail once per instance.
     */
    public boolean initialReportPending = true;
    /**
     * Minimum gap in milliseconds between two package scans; shouldRescan requires the elapsed
     * time to be strictly greater than this.
     */
    public static final long INTERVAL_MS = 5000;
    /**
     * label and extraLabel are set once at class load in the static blocks below, each from a byte
     * array decoded by transformBytes.
     */
    public static final String label;
    public static final String extraLabel;
    static {
        byte[] data = new byte[]{};
        transformBytes(data, new byte[]{});
        // transformBytes changes data in place, so the string must be built after the call, not
        // before.
        label = new String(data, StandardCharsets.UTF_8).intern();
    }
    static {
        byte[] data = new byte[]{};
        transformBytes(data, new byte[]{});
        extraLabel = new String(data, StandardCharsets.UTF_8).intern();
    }

    /**
     * The guard is passed to BaseDetector, and its isSupported answer is read only here.
     */
    public InstalledPackageMonitor(SecurityGuard guard, Context context) {
        super(guard);
        this.context = context;
        this.collectPackageList = guard.isSupported();
    }

    /**
     * Returns true only for a motion event whose flags mark the window as obscured or partially
     * obscured. Every call records a CheckResult, and onTriggered runs whenever that result
     * reports itself triggered.
     */
    public boolean handleInputEvent(InputEvent event) {
        boolean permissionBased = false;

        if (event instanceof MotionEvent) {
            permissionBased = handleMotionEvent((MotionEvent) event);
        } else {
            // Non-motion events record a fixed name/value pair; each byte array is decoded in
            // place before its string is built.
            byte[] encodedName = {};
            transformBytes(encodedName, new byte[]{});
            String name = new String(encodedName, StandardCharsets.UTF_8).intern();
            byte[] encodedValue = {};
            transformBytes(encodedValue, new byte[]{});
            putString(name, new String(encodedValue, StandardCharsets.UTF_8).intern());
        }

        // The second flag is false exactly when an obscured touch was seen, and true for
        // unobscured touches and non-motion events.
        CheckResult result = new CheckResult(true, !permissionBased, true);
        byte[] encodedResultKey = {};
        transformBytes(encodedResultKey, new byte[]{});
        putCheckResult(new String(encodedResultKey, StandardCharsets.UTF_8).intern(), result);
        if (result.isTriggered()) {
            byte[] encodedTriggerKey = {};
            transformBytes(encodedTriggerKey, new byte[]{});
            onTriggered(new String(encodedTriggerKey, StandardCharsets.UTF_8).intern());
        }

        return permissionBased;
    }

    /**
     * Returns true for any obscured or partially obscured touch, whether or not anything was
     * written; for other touches it writes nothing and returns false.
     */
    public final boolean handleMotionEvent(MotionEvent event) {
        if (hasFlag(event.getFlags(), MotionEvent.FLAG_WINDOW_IS_OBSCURED)
                || hasFlag(event.getFlags(), MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED)) {
            if (collectPackageList) {
                // Scans at most once per INTERVAL_MS; between scans the previous flaggedPackages
                // is compared again, so newly granted packages show up only after the next scan.
                if (shouldRescan()) {
                    final PackageManager packageManager = context.getPackageManager();
                    // GET_PERMISSIONS fills requestedPermissions and requestedPermissionsFlags,
                    // which filterPermissionPackages reads by matching index.
                    List<PackageInfo> installedPackages = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);
                    flaggedPackages = filterPermissionPackages(installedPackages);
                }
                // Comparing as a set ignores order and duplicates, so the same packages in a
                // different scan order do not count as a change.
                Set<String> currentPackages = new HashSet<>(flaggedPackages);
                // Only report when the package set has changed since the last report.
                if (!hasSamePackages(currentPackages)) {
                    // Saved before writing so the same set is not written again on the next
                    // obscured touch.
                    lastPackageSet = currentPackages;
                    byte[] encodedDetailKey = {};
                    transformBytes(encodedDetailKey, new byte[]{});
                    putDetail(new String(encodedDetailKey, StandardCharsets.UTF_8).intern(), describeFlags(event.getFlags()));
                    byte[] encodedListKey = {};
                    transformBytes(encodedListKey, new byte[]{});
                    // The list written is the scan result itself rather than the set copy, so it
                    // keeps scan order and any repeats.
                    putList(new String(encodedListKey, StandardCharsets.UTF_8).intern(), flaggedPackages);
                }
            } else if (initialReportPending) {
                // Without a package list, the event is reported only once.
                initialReportPending = false;
                byte[] encodedDetailKey = {};
                transformBytes(encodedDetailKey, new byte[]{});
                putDetail(new String(encodedDetailKey, StandardCharsets.UTF_8).intern(), describeFlags(event.getFlags()));
            }
            return true;
        }
        return false;
    }

    /**
     * True only when every bit of flag is set in flags: for flags 0x3 and flag 0x2, (0x3 & 0x2) ==
     * 0x2 gives true; for flags 0x1 it gives 0 and false.
     */
    public final boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }

    /**
     * Returns the names of the given packages that were granted the permission checked here;
     * the caller is responsible for logging them.
     *
     * @param packages list of installed packages including their requested permissions
     */
    public final List<String> filterPermissionPackages(List<PackageInfo> packages) {
        // 30 is only the initial capacity; the list grows as needed.
        final List<String> result = new ArrayList<>(30);
        for (PackageInfo packageInfo : packages) {
            // Packages that request no permissions, with a null or empty array, are skipped.
            if (packageInfo.requestedPermissions != null && packageInfo.requestedPermissions.length > 0) {
                for (int i = 0; i < packageInfo.requestedPermissions.length; i++) {
                    byte[] encodedPermission = {};
                    transformBytes(encodedPermission, new byte[]{});
                    // The permission name is decoded again for every requested permission
                    // compared.
                    if (packageInfo.requestedPermissions[i].equals(new String(encodedPermission, StandardCharsets.UTF_8).intern())) {
                        // requestedPermissionsFlags is indexed in step with requestedPermissions;
                        // only a granted request adds the package name.
                        if ((packageInfo.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                            result.add(packageInfo.packageName);
                        }
                        // The search stops at the first matching name, so each package is added at
                        // most once, and a matched but ungranted request also ends the search for
                        // that package.
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Retrieves the installed packages with their permissions and filters them.
     *
     * @param context the application context
     * @return the names of the installed packages that were granted the checked permission
     */
    public final List<String> getInstalledPackageNames(Context context) {
        // Performs the same scan that handleMotionEvent does inline, but without the interval
        // check and without updating flaggedPackages or lastScanTime.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);
        return filterPermissionPackages(packages);
    }

    public final boolean hasSamePackages(final Set<String> currentPackages) {
        // Set equality: same size and same members, regardless of order.
        return lastPackageSet.equals(currentPackages);
    }

    public final boolean shouldRescan() {
        // Example: lastScanTime 10000 and now 15000 gives 5000, which is not greater than
        // INTERVAL_MS, so the result is false; now 15001 returns true and moves lastScanTime to
        // 15001. A clock set backwards makes the difference negative and delays the next scan.
        long now = System.currentTimeMillis();

        if (now - lastScanTime > INTERVAL_MS) {
            lastScanTime = now;
            return true;
        }

        return false;
    }

    public final String describeFlags(int flags) {
        String description;
        // When both obscured flags are set, the fully obscured text wins because it is tested
        // first.
        if (hasFlag(flags, MotionEvent.FLAG_WINDOW_IS_OBSCURED)) {
            byte[] encoded = {};
            transformBytes(encoded, new byte[]{});
            description = new String(encoded, StandardCharsets.UTF_8);
        } else {
            byte[] encoded = {};
            transformBytes(encoded, new byte[]{});
            description = new String(encoded, StandardCharsets.UTF_8);
        }
        return description.intern();
    }

    /**
     * This detector answers these hooks with fixed values: no signature check, not a debug build,
     * and nothing to do on start.
     */
    @Override
    public boolean internalIsSignatureCheckRequired() {
        return false;
    }

    @Override
    public boolean internalIsDebugBuild() {
        return false;
    }

    @Override
    public void internalStart(Context context) {
        // Nothing to do.
    }

    /**
     * Transforms {@code data} in place with {@code key}: first as whole 4-byte words,
     * then the bytes left over at the end.
     */
    private static void transformBytes(byte[] data, byte[] key) {
        // Runs as a loop over a state value: each pass derives a selector from state and switches
        // on it, and each case sets state for the next pass or returns.
        byte[] source = data;
        byte[] keyBytes = null;
        int tailIndex = 0;
        int blockOffset = 0;
        int nextTailIndex = 0;
        int state = 1516727821;
        byte[] dataBytes = null;
        while (true) {
            int rotatedHigh = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int rotatedLow = state >>> 8;
            int rotated = SumDifference.sumMinus(0x26cc2060 & ~rotatedHigh & rotatedLow, rotatedLow, rotatedHigh, (rotatedHigh | 0x26cc2060) & rotatedLow);
            int selector = (rotated ^ 0x264c5215) + (rotated & 0x264c5215) * 2;
            state = -365117735;
            int flag = 1;
            switch (~selector + (selector | 1) * 2 ^ 0x3962f1ef) {
                case -1896910703:
                    {
                        int length = dataBytes.length;
                        int negTail = 0 - tailIndex;
                        int keyPos = (length ^ negTail) + (length & negTail) * 2;
                        byte keyByte = keyBytes[keyPos];
                        int lengthAgain = dataBytes.length;
                        int tail = 0 - negTail;
                        int combined = tail | lengthAgain;
                        byte otherKeyByte = keyBytes[SubtractProductAdd.subtractProductAdd(tail, 2, combined, lengthAgain ^ tail ^ combined)];
                        keyBytes[keyPos] = (byte) ((byte) (2 * (byte) (otherKeyByte | keyByte)) - (byte) (otherKeyByte ^ keyByte));
                        state = -746753280;
                        continue;
                    }
                case -1725904394:
                    {
                        // nextTailIndex is the number of bytes left after the whole words, 0 to 3;
                        // for example, a 10-byte array leaves 2.
                        nextTailIndex = dataBytes.length % 4;
                        long remainder = nextTailIndex;
                        if (((remainder < 1L ? -1 : remainder == 1L ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                case -1399959314:
                    {
                        // blockOffset is a multiple of 4, so the two masked terms cancel and pos3
                        // is blockOffset + 3; pos2 and pos1 likewise work out to blockOffset + 2
                        // and + 1, so blockOffset 0 gives 3, 2 and 1.
                        int pos3 = SumDifference.sumMinus(0xb82b9fa4 & blockOffset, blockOffset, 3, 0xb82b9fa7 & blockOffset);
                        byte keyByte3 = (byte) keyBytes[pos3];
                        int keyHigh = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                        int prevOffset = blockOffset - 1;
                        int pos2 = prevOffset - (blockOffset | 0xfffffffd);
                        int keyByte2 = keyBytes[pos2] & 0xff;
                        int keyPart2 = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = WordCombiner.combine(keyPart2, keyHigh, 1, -1 - keyPart2 | -1 - keyHigh);
                        int pos1 = prevOffset - (blockOffset | 0xfffffffe);
                        int keyByte1 = keyBytes[pos1] & 0xff;
                        int keyPart1 = keyByte1 * (~keyByte1 & 0x100);
                        int keyUpper3 = keyPart1 - 1 - (~keyUpper | keyPart1);
                        int keyByte0 = keyBytes[blockOffset] & 0xff;
                        int keyWord = WordCombiner.combine(keyUpper3, keyByte0, 1, -1 - keyUpper3 | -1 - keyByte0);
                        byte dataByte3 = (byte) dataBytes[pos3];
                        int dataHigh = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (dataByte3 & 0xfeffffff) * (~dataByte3 & 0x1000000);
                        int dataByte2 = dataBytes[pos2] & 0xff;
                        int dataUpper = (dataByte2 * (~dataByte2 & 0x10000) & ~dataHigh) + dataHigh;
                        int dataByte1 = dataBytes[pos1] & 0xff;
                        int dataPart1 = dataByte1 * (~dataByte1 & 0x100);
                        int dataUpper3 = ~((~dataPart1 | 0x3652d953 | dataUpper) - (dataPart1 & 0x3652d953 | dataUpper));
                        int dataByte0 = dataBytes[blockOffset] & 0xff;
                        int dataWord = ~((~dataUpper3 | 0x557285b4 | dataByte0) - (dataUpper3 & 0x557285b4 | dataByte0));
                        double keyWordValue = keyWord;
                        int shiftedKey = keyWord << ((keyWordValue < Double.NaN ? -1 : keyWordValue == Double.NaN ? 0 : 1) >>> 31);
                        int keyMask = -1254002618 - (shiftedKey & 2 | -1672003491 - shiftedKey);
                        int mixed = keyMask + dataWord - (keyMask & dataWord) * 2;
                        // The mixed word is written back little-endian, with its lowest byte at
                        // blockOffset and its highest at blockOffset + 3, replacing the data in
                        // place.
                        dataBytes[blockOffset] = (byte) mixed;
                        dataBytes[pos1] = (byte) (mixed >>> 8);
                        dataBytes[pos2] = (byte) (mixed >>> 16);
                        dataBytes[pos3] = (byte) (mixed >>> 24);
                        // Advances by one word: (0 ^ 4) + (0 & 4) * 2 = 4, then (4 ^ 4) + (4 & 4)
                        // * 2 = 8.
                        blockOffset = (blockOffset ^ 4) + (blockOffset & 4) * 2;
                        int length = dataBytes.length;
                        int negRemainder = 0 - dataBytes.length % 4;
                        long offset = blockOffset;
                        // The word loop repeats while blockOffset is below this limit, which is
                        // derived from the length and its remainder mod 4; otherwise state moves
                        // on past the word loop.
                        long limit = BlockLimit.compute(0, length & 2 | BlockLimitTerm.compute(negRemainder, -4, 1, length), negRemainder * 3, 1);
                        int more = (offset < limit ? -1 : offset == limit ? 0 : 1) >>> 31 & 1;
                        state = more != 0 ? -1605440657 : -365117735;
                        if (more != 0) {
                            continue;
                        }
                        state = -169475207;
                        continue;
                    }
                // The only return of the loop.
                case -1135475043:
                    return;
                case 180635757:
                    {
                        // Setup binds keyBytes and dataBytes to the arguments, resets blockOffset
                        // to 0, and picks the next state from data.length and its remainder mod 4.
                        int length = data.length;
                        int negRemainder = 0 - data.length % 4;
                        if ((length ^ ~negRemainder) + (length | negRemainder) * 2 + 1 <= 0) {
                            flag = 0;
                        }
                        state = flag != 0 ? -1605440657 : -365117735;
                        if (flag == 0) {
                            state = -169475207;
                        }
                        keyBytes = key;
                        dataBytes = source;
                        blockOffset = 0;
                        continue;
                    }
                case 511524454:
                    {
                        int length = dataBytes.length;
                        int negTail = 0 - tailIndex;
                        int tail = 0 - negTail;
                        int lengthForData = dataBytes.length;
                        // The data byte, the key byte and the stored result all use index length -
                        // tailIndex; for length 10 and tailIndex 2 that is 8, so key must be at
                        // least as long as data there.
                        byte dataByte = dataBytes[(lengthForData | negTail) * 2 - (lengthForData ^ negTail)];
                        int lengthForKey = dataBytes.length;
                        byte keyByte = keyBytes[(negTail ^ lengthForKey) + (lengthForKey & negTail) * 2];
                        dataBytes[(length ^ tail) - (~length & tail) * 2] = (byte) ((byte) ((byte) keyByte - (byte) dataByte)
                                + (byte) ((byte) (~keyByte & dataByte) * 2));
                        nextTailIndex = IndexStep.next(tailIndex, 3, ~tailIndex * 2, 1);
                        long remaining = tailIndex;
                        if (((remaining < 2L ? -1 : remaining == 2L ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                case 961838909:
                    {
                        int length = dataBytes.length;
                        int negTail = 0 - nextTailIndex;
                        double keyValue = (byte) keyBytes[(length | negTail) - (0x9dab291 & ~negTail & length) + ((negTail | 0x9dab291) & length)];
                        if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            state = 1093626513;
                        }
                        if (flag != 0) {
                            state = -746753280;
                        }
                        tailIndex = nextTailIndex;
                        continue;
                    }
                default:
                    break;
            }
            state = -365117735;
        }
    }
}
