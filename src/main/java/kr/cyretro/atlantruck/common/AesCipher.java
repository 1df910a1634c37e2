/*
 * Wraps javax.crypto AES in string helpers. The ECB methods use NoPadding, so callers must pass
 * text whose bytes fill whole 16-byte blocks, and padToBlock produces such text. ECB encryptions
 * return lowercase hex or raw bytes, and the ECB decryptions read hex back through hexToBytes. The
 * CBC methods add PKCS padding themselves and exchange Base64 text. Most methods build their key
 * from the public key field, so changing that field affects every later call; decryptEcbFixedKey
 * and the two *WithKey methods take their key elsewhere, and encryptCbcPkcs7 also replaces the iv
 * field.
 */
package kr.cyretro.atlantruck.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    /**
     * Starts as 16 zero bytes; encryptCbcPkcs7 overwrites it before it is used.
     */
    private byte[] iv = new byte[16];
    public String key = "YOUR_AES_KEY_16B";
    /**
     * Zero-filled IV shared by encryptCbc and decryptCbc, so text encrypted by one decrypts with
     * the other.
     */
    private byte[] zeroIv = new byte[16];

    /**
     * Decrypts hex ciphertext with a key written into the method instead of the key field. Mode 2
     * is Cipher.DECRYPT_MODE. The ciphertext must be a multiple of 16 bytes or doFinal throws, and
     * any zero padding stays in the returned string.
     */
    public String decryptEcbFixedKey(String code) throws Exception {
        try {
            SecretKeySpec keySpec = new SecretKeySpec("YOUR_FIXED_KEY16".getBytes(), "AES");
            Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
            c.init(2, keySpec);
            return new String(c.doFinal(hexToBytes(code)));
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Same steps as decryptEcbFixedKey but keyed from the key field, whose bytes must be 16, 24 or
     * 32 long.
     */
    public String decryptEcb(String code) throws Exception {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(this.key.getBytes(), "AES");
            Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
            c.init(2, keySpec);
            return new String(c.doFinal(hexToBytes(code)));
        } catch (Exception e) {
            throw e;
        }
    }

    private String decryptEcbWithKey(String code, String decKey) throws Exception {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(decKey.getBytes(), "AES");
            Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
            c.init(2, keySpec);
            return new String(c.doFinal(hexToBytes(code)));
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Decrypts raw bytes in the form encryptEcbBytes returns and parses the text as a float.
     * Float.valueOf trims characters up to the space character, which removes the NUL padding
     * added by padToBlock. Non-numeric text throws NumberFormatException.
     */
    public float decryptToFloat(byte[] code) throws Exception {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(this.key.getBytes(), "AES");
            Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
            c.init(2, keySpec);
            return Float.valueOf(new String(c.doFinal(code))).floatValue();
        } catch (Exception e) {
            throw e;
        }
    }

    private String encryptEcbWithKey(String code, String encKey) throws Exception {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(encKey.getBytes(), "AES");
            Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
            // Mode 1 is Cipher.ENCRYPT_MODE; with NoPadding the input bytes must already fill
            // whole blocks.
            c.init(1, keySpec);
            byte[] encrypted = c.doFinal(code.getBytes());
            return toHex(encrypted);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Encrypts with the key field and returns hex, the form decryptEcb reads back.
     */
    public String encryptEcbHex(String code) throws Exception {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(this.key.getBytes(), "AES");
            Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
            c.init(1, keySpec);
            byte[] encrypted = c.doFinal(code.getBytes());
            return toHex(encrypted);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Like encryptEcbHex but returns the raw ciphertext, which is the input decryptToFloat
     * expects.
     */
    public byte[] encryptEcbBytes(String code) throws Exception {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(this.key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(1, keySpec);
            byte[] encrypted = cipher.doFinal(code.getBytes());
            return encrypted;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Empty input returns an empty string without touching the cipher, and decryptCbc mirrors
     * this.
     */
    public String encryptCbc(String code) throws Exception {
        if (code.isEmpty()) {
            return "";
        }
        SecretKeySpec keySpec = new SecretKeySpec(this.key.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(1, keySpec, new IvParameterSpec(this.zeroIv));
        byte[] encrypted = cipher.doFinal(code.getBytes("utf-8"));
        // Flag 0 is Base64.DEFAULT, which breaks long output into lines; Base64.decode in
        // decryptCbc accepts those line breaks.
        return Base64.encodeToString(encrypted, 0);
    }

    public String decryptCbc(String code) throws Exception {
        if (code.isEmpty()) {
            return "";
        }
        SecretKeySpec keySpec = new SecretKeySpec(this.key.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(2, keySpec, new IvParameterSpec(this.zeroIv));
        byte[] decode = Base64.decode(code, 0);
        byte[] decrypted = cipher.doFinal(decode);
        return new String(decrypted);
    }

    public String encryptCbcPkcs7(String code) throws Exception {
        if (code.isEmpty()) {
            return "";
        }
        // The IV is taken from the first 16 characters of the key
        byte[] bytes = this.key.substring(0, 16).getBytes(StandardCharsets.UTF_8);
        // Stores the derived IV in the shared iv field, so after this call the field holds key
        // bytes.
        this.iv = bytes;
        // The key needs at least 16 characters for the substring above, and its UTF-8 bytes must
        // form a valid AES key length.
        SecretKeySpec keySpec = new SecretKeySpec(this.key.getBytes("utf-8"), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(1, keySpec, new IvParameterSpec(this.iv));
        byte[] encrypted = cipher.doFinal(code.getBytes("utf-8"));
        return Base64.encodeToString(encrypted, 0);
    }

    // Zero-pads the string's bytes up to a multiple of the 16-byte AES block
    public String padToBlock(String code) {
        if (code == null || code.length() == 0) {
            return "";
        }
        byte[] bytes = code.getBytes();
        int out_len = bytes.length;
        int modulo = out_len % 16;
        // Rounds up to whole blocks. For example, the 10-byte "37.6834583" gives modulo 10,
        // blockCount 1 and 16 bytes; exactly 16 bytes stays 16, and 17 bytes becomes 32.
        int blockCount = (modulo != 0 ? 1 : 0) + (out_len / 16);
        int blockSize = blockCount * 16;
        byte[] out = new byte[blockSize];
        System.arraycopy(bytes, 0, out, 0, out_len);
        for (int i = out_len; i < blockSize; i++) {
            out[i] = 0;
        }
        // Returned as a String so the ECB methods can call getBytes on it again; the trailing zero
        // bytes become NUL characters.
        return new String(out);
    }

    /**
     * Reads two hex digits per byte. Null or empty input returns null, and an odd final digit is
     * dropped because len rounds down.
     */
    private byte[] hexToBytes(String hex) {
        if (hex == null || hex.length() == 0) {
            return null;
        }
        int len = hex.length() / 2;
        byte[] buffer = new byte[len];
        for (int i = 0; i < len; i++) {
            // Integer.parseInt throws NumberFormatException on any non-hex character.
            buffer[i] = (byte) Integer.parseInt(hex.substring(i * 2, (i * 2) + 2), 16);
        }
        return buffer;
    }

    private String toHex(byte[] buf) {
        StringBuffer result = new StringBuffer(buf.length * 2);
        for (int i = 0; i < buf.length; i++) {
            // Masking with 255 maps the signed byte to 0-255. Values under 16 get a leading zero
            // so every byte is two digits; for example, 0x0A becomes "0a".
            if ((buf[i] & 255) < 16) {
                result.append("0");
            }
            result.append(Long.toString(buf[i] & 255, 16));
        }
        return result.toString();
    }

    /**
     * Round trip: pads the nine-byte text of 127.12345 to 16 bytes, encrypts it with the key field
     * and decrypts it back to a float, printing a stack trace if any step fails.
     */
    public static void main(String[] args) {
        AesCipher aes = new AesCipher();
        System.out.println("key: ***");
        aes.padToBlock("37.6834583");
        try {
            byte[] encr = aes.encryptEcbBytes(aes.padToBlock(String.valueOf(127.12345)));
            aes.decryptToFloat(encr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
