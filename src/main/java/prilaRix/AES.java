/*
 * Encrypts or decrypts a whole file with AES/CBC/PKCS5Padding, streaming it through a
 * CipherOutputStream in 1024-byte chunks. Each static method asks for a key on the console, checks
 * that the source file exists, creates the target if it is absent, and uses the shared fixed IV.
 * Elapsed time is measured from after the key is entered.
 */
package prilaRix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Scanner;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// 加解密文件 的类

public class AES {    //加密解密算法 执行类

    /**
     * Shared by Encrypt and Decrypt: its 16 ASCII characters give the 16-byte IV that CBC needs,
     * so a file only decrypts with the IV it was encrypted with.
     */
    static String iv = "0102030405060712";  //加解密向量

    /**
     * The first 16 characters of a random UUID string, which in its 8-4-4-4-12 layout are 8 hex
     * digits, a hyphen, 4 hex digits, a hyphen and 2 hex digits; the static methods read their own
     * key from the console instead.
     */
    String key = UUID.randomUUID().toString().substring(0,16);
    public static final String  CODE_TYPE = "UTF-8";

    /**
     * 对某个具体文件 进行加密
     * @param srcFile        输入文件
     * @param encFile        输出文件
     */
    public static void Encrypt(File srcFile,File encFile) throws Exception {
        System.out.println("请输入key:");
        Scanner scanner = new Scanner(System.in);
        // next() reads one whitespace-delimited token, so the key cannot contain spaces.
        String key = scanner.next();
        long lStart = System.currentTimeMillis();
        //判断输入文件情况
        if(!srcFile.exists()){
            System.out.println("source file not exixt");
            return;
        }
        // 判断输出文件
        if(!encFile.exists()){
            encFile.createNewFile();
            System.out.println("encrypt file created");
        }
        System.out.println("开始文件加密……");
        // 判断Key是否为空
        if (key == null) {
            System.out.print("Key为空null");
        }

        // 判断Key是否为16位
        if (key.length() != 16) {
            System.out.print("Key长度不是16位");
            return;
        }

        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        // "算法/模式/补码方式"
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());

        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
        byte[] buffer = new byte[1024];

        //加密就要先读取文件变成输入流，加密完成之后然后写入

        InputStream in = new FileInputStream(srcFile);               //读取文件变成输入流
        OutputStream out=new FileOutputStream(encFile);              //写入文件
        CipherOutputStream cipherOut = new CipherOutputStream(out, cipher);
        int index;
        // read may return fewer than 1024 bytes, so only index bytes are written; the cipher holds
        // partial 16-byte blocks until more data arrives.
        while ((index = in.read(buffer)) != -1) {
            cipherOut.write(buffer, 0, index);
        }
        // Closing runs the cipher's final step, which writes the last padded block, and also
        // closes the file stream; with padding, a 1000-byte file becomes 1008 bytes and a
        // 1024-byte file becomes 1040.
        cipherOut.close();
        in.close();
        long lUseTime = System.currentTimeMillis()-lStart;
        System.out.println("加密耗时："+lUseTime+"毫秒");
        System.out.println();
    }

    /**
     * 对某个具体文件 进行解密
     * @param encFile      输入文件
     * @param decFile      输出文件
     */
    public static void Decrypt(File encFile,File decFile) throws Exception {
        try {
            System.out.println("请输入key:");
            Scanner scanner = new Scanner(System.in);
            String key = scanner.next();
            long lStart = System.currentTimeMillis();
            //判断输入文件情况
            if(!encFile.exists()){
                System.out.println("encrypt file not exixt");
                return;
            }
            // 判断输出文件
            if(!decFile.exists()){
                System.out.println("decrypt file created");
                decFile.createNewFile();
            }
            System.out.println("开始文件解密……");
            // 判断Key是否为空
            if (key == null) {
                System.out.print("Key为空null");
            }
            // 判断Key是否为16位
            if (key.length() != 16) {
                System.out.print("Key长度不是16位");
            }
            byte[] raw = key.getBytes("ASCII");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());

            //模式 ,解密模式
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);

            byte[] buffer = new byte[1024];

            InputStream in = new FileInputStream(encFile);               //读取文件变成输入流
            OutputStream out=new FileOutputStream(decFile);          //写入文件
            CipherOutputStream cipherOut = new CipherOutputStream(out, cipher);
            int index;
            while ((index = in.read(buffer)) != -1) {
                cipherOut.write(buffer, 0, index);
            }
            cipherOut.close();
            in.close();

            long lUseTime = System.currentTimeMillis()-lStart;
            System.out.println("解密耗时："+lUseTime+"毫秒");
            System.out.println();
        } catch (Exception ex) {
            System.out.println(ex.toString());
        }
    }
}
