/*
 * Lookup table that maps each protobuf WireFormat.FieldType constant to a fixed small case number
 * from 1 to 18. This lets a switch over a FieldType value branch on a stable int instead of the
 * enum's ordinal. The array is indexed by ordinal, and any slot that is never assigned keeps the
 * int default of 0.
 */
package unnamed;

import com.google.protobuf.WireFormat.FieldType;

public abstract class FieldTypeSwitchMap2 {
  /**
   * The array is sized from FieldType.values() at class load, so every ordinal of the runtime enum
   * has a slot. For example, the slot at BOOL's ordinal holds 8 and the slot at STRING's ordinal
   * holds 15.
   */
  public static final int[] $SwitchMap$unnamed$FieldType = new int[FieldType.values().length];

  static {
    // Each assignment sits in its own try block. If the runtime enum lacks a constant, only that
    // entry stays 0 and the remaining entries are still filled.
    try {
      $SwitchMap$unnamed$FieldType[FieldType.DOUBLE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$FieldType[FieldType.FLOAT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$FieldType[FieldType.INT64.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$FieldType[FieldType.UINT64.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$FieldType[FieldType.INT32.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$FieldType[FieldType.FIXED64.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$FieldType[FieldType.FIXED32.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$FieldType[FieldType.BOOL.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$FieldType[FieldType.BYTES.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$FieldType[FieldType.UINT32.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$FieldType[FieldType.SFIXED32.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$FieldType[FieldType.SFIXED64.ordinal()] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$FieldType[FieldType.SINT32.ordinal()] = 13;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$FieldType[FieldType.SINT64.ordinal()] = 14;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$FieldType[FieldType.STRING.ordinal()] = 15;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$FieldType[FieldType.GROUP.ordinal()] = 16;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$FieldType[FieldType.MESSAGE.ordinal()] = 17;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$FieldType[FieldType.ENUM.ordinal()] = 18;
    } catch (NoSuchFieldError e) {}
  }
}
