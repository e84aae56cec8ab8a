package com.zallador.talsec_security.security.api;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Natives {
    public static final Natives INSTANCE = new Natives();

    public final native void stop();

    static {
        // The library name is kept as bytes and XOR-decoded here, so the library loads before
        // stop() can be called.
        byte[] bArr = {23, -108, 18, 73, 50};
        transformBytes(bArr, new byte[]{99, -7, 126, 32, 80, -51, 104, 42});
        Charset charset = StandardCharsets.UTF_8;
        System.loadLibrary(new String(bArr, charset).intern());
    }

    // XORs each byte of data in place with the key byte at the same index.
    public static void transformBytes(byte[] data, byte[] key) {
        // Key must be at least as long as data or this throws ArrayIndexOutOfBoundsException;
        // extra key bytes are ignored.
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ key[i]);
        }
    }
}
