/*
 * Builds a lookup table, indexed by a BlendMode's ordinal, that gives each mode a fixed branch
 * number from 1 to 29, so a switch over BlendMode can run on an int. Ordinals come from the
 * BlendModeOrdinals and ExtraBlendModeOrdinals helpers, not from the enum itself. The table is
 * filled once in the static initializer and then published through $EnumSwitchMapping$0.
 */
package unnamed;

import android.graphics.BlendMode;

// Maps platform BlendMode ordinals to branch indices; modes missing on the device are skipped.
public abstract class BlendModeMapping {
    /**
     * Entries that were never assigned stay 0. No branch number from 1 to 29 matches 0, so a
     * switch over such a mode falls to its default.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the runtime enum, so every ordinal the device reports has a slot.
        int[] mapping = new int[BlendMode.values().length];
        try {
            // Reading the constant into a local forces the field to resolve inside the try. On a
            // platform without that constant, the NoSuchFieldError is caught here and only that
            // one entry is skipped; class initialization still completes.
            BlendMode mode = BlendMode.CLEAR;
            // Example: if clearOrdinal() returns 0, mapping[0] becomes 1.
            mapping[BlendModeOrdinals.clearOrdinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.SRC;
            mapping[BlendModeOrdinals.srcOrdinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.DST;
            mapping[BlendModeOrdinals.dstOrdinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.SRC_OVER;
            // SRC_OVER's ordinal comes from ExtraBlendModeOrdinals, as do the ordinals of SRC_IN
            // through PLUS. DST_OVER and the remaining modes use BlendModeOrdinals.
            mapping[ExtraBlendModeOrdinals.srcOverOrdinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.DST_OVER;
            mapping[BlendModeOrdinals.dstOverOrdinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.SRC_IN;
            mapping[ExtraBlendModeOrdinals.srcInOrdinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.DST_IN;
            mapping[ExtraBlendModeOrdinals.dstInOrdinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.SRC_OUT;
            mapping[ExtraBlendModeOrdinals.srcOutOrdinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.DST_OUT;
            mapping[ExtraBlendModeOrdinals.dstOutOrdinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.SRC_ATOP;
            mapping[ExtraBlendModeOrdinals.srcAtopOrdinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.DST_ATOP;
            mapping[ExtraBlendModeOrdinals.dstAtopOrdinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.XOR;
            mapping[ExtraBlendModeOrdinals.xorOrdinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.PLUS;
            mapping[ExtraBlendModeOrdinals.plusOrdinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.MODULATE;
            // Numbering follows the order of the assignments: MODULATE is 14, and each later mode
            // is one higher, ending with LUMINOSITY at 29.
            mapping[BlendModeOrdinals.modulateOrdinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.SCREEN;
            mapping[BlendModeOrdinals.screenOrdinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.OVERLAY;
            mapping[BlendModeOrdinals.overlayOrdinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.DARKEN;
            mapping[BlendModeOrdinals.darkenOrdinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.LIGHTEN;
            mapping[BlendModeOrdinals.lightenOrdinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.COLOR_DODGE;
            mapping[BlendModeOrdinals.colorDodgeOrdinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.COLOR_BURN;
            mapping[BlendModeOrdinals.colorBurnOrdinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.HARD_LIGHT;
            mapping[BlendModeOrdinals.hardLightOrdinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.SOFT_LIGHT;
            mapping[BlendModeOrdinals.softLightOrdinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.DIFFERENCE;
            mapping[BlendModeOrdinals.differenceOrdinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.EXCLUSION;
            mapping[BlendModeOrdinals.exclusionOrdinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.MULTIPLY;
            mapping[BlendModeOrdinals.multiplyOrdinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.HUE;
            mapping[BlendModeOrdinals.hueOrdinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.SATURATION;
            mapping[BlendModeOrdinals.saturationOrdinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.COLOR;
            mapping[BlendModeOrdinals.colorOrdinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            BlendMode mode = BlendMode.LUMINOSITY;
            mapping[BlendModeOrdinals.luminosityOrdinal()] = 29;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every entry has been written, so readers see the
        // complete table once class initialization finishes.
        $EnumSwitchMapping$0 = mapping;
    }
}
