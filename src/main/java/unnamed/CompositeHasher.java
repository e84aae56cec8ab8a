/*
 * Fans every hashing update out to a fixed array of child hashers and joins their final results
 * into one byte array. Each update method forwards its input to every child in array order and
 * returns this, so calls can be chained. The cy8-typed overloads reuse the ct4 ones. g() asks each
 * child for its result and packs the bytes one after another into a buffer whose size comes from
 * hashFunction.a() in bits. For example, with a() of 64 and two children giving 32 bits each, the
 * 8-byte buffer receives the first child at offsets 0-3 and the second at 4-7.
 */
package unnamed;

public final class CompositeHasher implements ct4 {
    public final ct4[] hashers;
    public final ht4 hashFunction;

    public CompositeHasher(ht4 hashFunction, ct4[] hashers) {
        this.hashers = hashers;
        this.hashFunction = hashFunction;
    }

    @Override
    public final ct4 a_5(byte[] bytes) {
        // The array length is the only exit, so an empty array returns immediately without any
        // update.
        for(int index = 0; true; ++index) {
            ct4[] hashers = this.hashers;
            if(index >= hashers.length) {
                return this;
            }
            hashers[index].a_5(bytes);
        }
    }

    @Override
    public final ct4 b(int offset, byte[] bytes, int length) {
        for(int index = 0; true; ++index) {
            ct4[] hashers = this.hashers;
            if(index >= hashers.length) {
                return this;
            }
            hashers[index].b(offset, bytes, length);
        }
    }

    @Override
    public final ct4 c(byte b) {
        for(int index = 0; true; ++index) {
            ct4[] hashers = this.hashers;
            if(index >= hashers.length) {
                return this;
            }
            hashers[index].c(b);
        }
    }

    @Override
    public final ct4 d_5(CharSequence charSequence) {
        for(int index = 0; true; ++index) {
            ct4[] hashers = this.hashers;
            if(index >= hashers.length) {
                return this;
            }
            hashers[index].d_5(charSequence);
        }
    }

    @Override
    public final ct4 e(int value) {
        for(int index = 0; true; ++index) {
            ct4[] hashers = this.hashers;
            if(index >= hashers.length) {
                return this;
            }
            hashers[index].e(value);
        }
    }

    @Override
    public final ct4 f(long value) {
        for(int index = 0; true; ++index) {
            ct4[] hashers = this.hashers;
            if(index >= hashers.length) {
                return this;
            }
            hashers[index].f(value);
        }
    }

    @Override
    public final ts4 g() {
        // a() is treated as a bit count, so dividing by 8 gives the buffer length in bytes.
        byte[] bytes = new byte[(int)(((long)this.hashFunction.a()) / 8L)];
        ct4[] hashers = this.hashers;
        int offset = 0;
        // concatenate the results of all hashers into one byte array
        for(int index = 0; index < hashers.length; ++index) {
            ts4 hashCode = hashers[index].g();
            // Each child's d() is divided by 8 to get how many of its bytes are copied.
            int length = Math.min(hashCode.d() / 8, hashCode.d() / 8);
            int end = offset + length;
            // Bounds-checks offset..end against the buffer before copying, so children whose sizes
            // add up to more than a() bits fail here instead of writing past the end.
            mu8.checkPositionIndexes(offset, end, bytes.length);
            hashCode.i(offset, bytes, length);
            // Moves the write position past the bytes just copied, so the next child's result
            // follows directly after.
            offset = end;
        }
        return new qs4(bytes);
    }

    @Override
    public final cy8 a(byte[] bytes) {
        a_5(bytes);
        return this;
    }

    @Override
    public final cy8 b_4(int offset, byte[] bytes, int length) {
        b(offset, bytes, length);
        return this;
    }

    @Override
    public final cy8 c_5(byte b) {
        c(b);
        return this;
    }

    @Override
    public final cy8 d(CharSequence charSequence) {
        d_5(charSequence);
        return this;
    }

    @Override
    public final cy8 e_4(int value) {
        e(value);
        return this;
    }

    @Override
    public final cy8 f_3(long value) {
        f(value);
        return this;
    }
}
