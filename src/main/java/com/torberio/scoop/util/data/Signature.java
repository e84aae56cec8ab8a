package com.torberio.scoop.util.data;

import java.security.MessageDigest;

public class Signature {
    /*
        Get the last two digits of a number and iterate function SHA-256 like below.
        random number = 46400
        secret = "xxxxxxxxxxx"
        sig = sha256(random_number+secret)
        sig = sha256(sig+secret)
        sig = sha256(sig+secret)
        ...
        return sig

        --> repeat x times where x is the last two digits of the number.
        (46400 returns 0)
        (46415 returns 15)
    */

    public static final String SECRET = "YOUR_SIGNATURE_SECRET";

    public static String getSignature(long timeKey) {
        String str = String.valueOf(timeKey);

        if (timeKey > 99) {
            // Only the last two digits are kept, so 46415 becomes 15 and "05" parses as 5. Values
            // 0 to 99 are used as they are.
            timeKey = Integer.parseInt(str.substring(str.length() - 2, str.length()));
        }

        String result = "";
        // The first pass hashes the full original number's text plus SECRET, and each later pass
        // rehashes the previous hex digest. For 46415 that is 16 hashes. A negative key runs no
        // pass and returns "".
        for (int i = 0; i <= timeKey; i++) {
            if (i == 0)
                result = sha256(str.concat(SECRET));
            else
                result = sha256(result.concat(SECRET));
        }

        return result;
    }

    private static String sha256(String base) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(base.getBytes("UTF-8"));
            StringBuffer hexString = new StringBuffer();

            for (int i = 0; i < hash.length; i++) {
                // Masking with 0xff stops negative bytes from sign-extending, and the padding
                // below keeps every byte at two digits, giving 64 hex chars.
                String hex = Integer.toHexString(0xff & hash[i]);
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }

            return hexString.toString();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

}
