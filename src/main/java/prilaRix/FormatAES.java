/*
 * Turns a file suffix into lowercase hex AES ciphertext and back; both directions build their
 * cipher through the cipher helper with the fixed key and AES.iv, and any failure prints the
 * exception and yields null.
 */
package prilaRix;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// 加解密后缀名 的类

public class FormatAES {    //后缀名加密解密算法 执行类

    static String key = "prilaRixFormatKy";  //固定的16位后缀名Key

    /**
     * 加密后缀名，结果为十六进制字符串，符合Windows命名要求
     * @param src        后缀名
     */
    public static String encrypt(String src) {
        try {
            // PKCS5 padding rounds up to whole 16-byte blocks, so a 3-byte suffix becomes 16 bytes
            // and then 32 hex characters.
            byte[] enc = cipher(Cipher.ENCRYPT_MODE).doFinal(src.getBytes(AES.CODE_TYPE));
            StringBuilder hex = new StringBuilder();
            for (byte b : enc) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception ex) {
            System.out.println(ex.toString());
            return null;
        }
    }

    /**
     * 解密后缀名
     * @param src        加密后的十六进制后缀名
     */
    public static String decrypt(String src) {
        try {
            // Each byte takes two hex digits, and an odd trailing character is dropped; for
            // example "ff" parses to 255 and casts to byte -1.
            byte[] enc = new byte[src.length() / 2];
            for (int i = 0; i < enc.length; i++) {
                enc[i] = (byte) Integer.parseInt(src.substring(2 * i, 2 * i + 2), 16);
            }
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(enc), AES.CODE_TYPE);
        } catch (Exception ex) {
            System.out.println(ex.toString());
            return null;
        }
    }

    // 工具方法，用固定Key和AES的向量 初始化加解密器
    private static Cipher cipher(int mode) throws Exception {
        // A new Cipher is built on each call, so encrypt and decrypt share no cipher state.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(AES.iv.getBytes()));
        return cipher;
    }
}
