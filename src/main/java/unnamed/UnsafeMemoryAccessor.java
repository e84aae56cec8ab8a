/*
 * Memory accessor over sun.misc.Unsafe that works only on object fields and arrays. Every
 * raw-address operation throws UnsupportedOperationException, and direct byte-buffer support is
 * reported as false. Single bytes and booleans go through UnsafeAccess helpers, chosen by the
 * platform byte-order flag. Floats and doubles are read and stored as their int and long bit
 * patterns through the inherited unsafe field. Both kind values take identical branches in every
 * method.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessorBase {
    public final int kind;
    public UnsafeMemoryAccessor(Unsafe unsafe, int i) {
        super(unsafe);
        this.kind = i;
    }

    @Override
    public final void copyToArray(long address, byte[] bytes, long index, long length) {
        switch (this.kind) {
            case 0:
                // Copies from a raw address are not offered, which matches
                // supportsUnsafeByteBufferOperations returning false.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }

    }

    @Override
    public final void copyFromArray(byte[] bytes, long index, long address, long length) {
        switch (this.kind) {
            case 0:
                // Copies into a raw address are not offered either.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean getBoolean(Object target, long offset) {
        switch (this.kind) {
            case 0:
                // Any nonzero byte reads as true, so a stored 2 still reads as true.
                return UnsafeAccess.IS_BIG_ENDIAN ? UnsafeAccess.getByteBigEndian(target, offset) != 0 : UnsafeAccess.getByteLittleEndian(target, offset) != 0;
            default:
                return UnsafeAccess.IS_BIG_ENDIAN ? UnsafeAccess.getByteBigEndian(target, offset) != 0 : UnsafeAccess.getByteLittleEndian(target, offset) != 0;
        }
    }

    @Override
    public final byte getByteAtAddress(long address) {
        switch (this.kind) {
            case 0:
                // Single-byte reads at a raw address are not offered.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final byte getByte(Object target, long offset) {
        switch (this.kind) {
            case 0:
                // IS_BIG_ENDIAN selects which UnsafeAccess helper reads the byte.
                return UnsafeAccess.IS_BIG_ENDIAN ? UnsafeAccess.getByteBigEndian(target, offset) : UnsafeAccess.getByteLittleEndian(target, offset);
            default:
                return UnsafeAccess.IS_BIG_ENDIAN ? UnsafeAccess.getByteBigEndian(target, offset) : UnsafeAccess.getByteLittleEndian(target, offset);
        }
    }

    @Override
    public final double getDouble(Object target, long offset) {
        switch (this.kind) {
            case 0:
                // Reads 8 bytes as a long and reinterprets the bits, so a stored
                // 0x3FF0000000000000 reads as 1.0.
                return Double.longBitsToDouble(unsafe.getLong(target, offset));
            default:
                return Double.longBitsToDouble(unsafe.getLong(target, offset));
        }
    }

    @Override
    public final float getFloat(Object target, long offset) {
        switch (this.kind) {
            case 0:
                // Reads 4 bytes as an int and reinterprets them, so the bits 0x3F800000 give 1.0f.
                return Float.intBitsToFloat(unsafe.getInt(target, offset));
            default:
                return Float.intBitsToFloat(unsafe.getInt(target, offset));
        }
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        switch (this.kind) {
            case 0:
                if (UnsafeAccess.IS_BIG_ENDIAN) {
                    // True is written as byte 1 and false as 0, so getBoolean reads back the same
                    // value.
                    UnsafeAccess.putByteBigEndian(target, offset, (byte) (value ? (byte) 1 : (byte) 0));
                } else {
                    UnsafeAccess.putByteLittleEndian(target, offset, (byte) (value ? (byte) 1 : (byte) 0));
                }

                return;
            default:
                if (UnsafeAccess.IS_BIG_ENDIAN) {
                    UnsafeAccess.putByteBigEndian(target, offset, (byte) (value ? (byte) 1 : (byte) 0));
                } else {
                    UnsafeAccess.putByteLittleEndian(target, offset, (byte) (value ? (byte) 1 : (byte) 0));
                }

        }
    }

    @Override
    public final void putByteAtAddress(long address, byte value) {
        switch (this.kind) {
            case 0:
                // Single-byte writes at a raw address are not offered.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        switch (this.kind) {
            case 0:
                // Byte stores use the same byte-order choice as getByte, so a value written here
                // reads back unchanged.
                if (UnsafeAccess.IS_BIG_ENDIAN) {
                    UnsafeAccess.putByteBigEndian(target, offset, value);
                } else {
                    UnsafeAccess.putByteLittleEndian(target, offset, value);
                }

                return;
            default:
                if (UnsafeAccess.IS_BIG_ENDIAN) {
                    UnsafeAccess.putByteBigEndian(target, offset, value);
                } else {
                    UnsafeAccess.putByteLittleEndian(target, offset, value);
                }

        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        switch (this.kind) {
            case 0:
                // doubleToLongBits turns every NaN into one canonical bit pattern, so NaN payload
                // bits are not kept.
                unsafe.putLong(target, offset, Double.doubleToLongBits(value));
                return;
            default:
                unsafe.putLong(target, offset, Double.doubleToLongBits(value));
        }
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        switch (this.kind) {
            case 0:
                // floatToIntBits also makes NaN canonical; 1.0f is stored as 0x3F800000.
                unsafe.putInt(target, offset, Float.floatToIntBits(value));
                return;
            default:
                unsafe.putInt(target, offset, Float.floatToIntBits(value));
        }
    }

    @Override
    public final boolean supportsUnsafeByteBufferOperations() {
        switch (this.kind) {
            case 0:
                // Reports that direct buffer operations are unavailable, consistent with every
                // raw-address method throwing.
                return false;
            default:
                return false;
        }
    }
}
