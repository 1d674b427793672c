/*
 * Builds output file names by splitting a path at its last dot and passing only the suffix through
 * FormatAES, so the base name is kept. analysis fills two static fields that encFormat and
 * decFormat read right after it runs.
 */
package prilaRix;

import java.io.File;

// 用于 给原文件名 进行加解密操作

public class FileFormat {

    private static String fileName;   // 不加解密
    private static String fileTypes;   //需要加解密格式，将只对它进行加解密处理
    //用.将其分为 文件名、后缀名， 且编码加解密只是针对 后缀名处理（通常）

    // 工具类，用于分离 文件名和后缀名
    private static void analysis(String fileSrc) {
        // 文件名没有后缀名时，后缀名为空
        if (new File(fileSrc).getName().indexOf('.') == -1) {
            // The appended dot makes the split below yield an empty suffix, and a dot in a
            // directory is ignored: C:\v1.2\readme gives base C:\v1.2\readme and suffix empty.
            fileSrc += ".";
        }
        int dot = fileSrc.lastIndexOf('.');
        fileName = fileSrc.substring(0, dot);
        fileTypes = fileSrc.substring(dot+1);
    }

    //加密后缀名， 固定文件名
    public String encFormat(String fileSrc) {
        analysis(fileSrc);

        //判断文件名是否符合 Windows命名要求
        do {
            fileTypes = FormatAES.encrypt(fileTypes);
        } while (fileTypes.indexOf("|")!= -1 || fileTypes.indexOf("\\") != -1 || fileTypes.indexOf("/") != -1
                || fileTypes.indexOf(":")!= -1 || fileTypes.indexOf("?") != -1 || fileTypes.indexOf("\"") != -1
                || fileTypes.indexOf(">")!= -1 || fileTypes.indexOf("<") != -1 || fileTypes.indexOf("*") != -1);

        fileSrc = fileName + "."+ fileTypes;

        return fileSrc;
    }

    //解密后缀名
    public String decFormat(String fileSrc) {
        analysis(fileSrc);
        fileTypes = FormatAES.decrypt(fileTypes);

        // The marker goes before the dot, so report.xyz becomes report_解密 followed by a dot and
        // the decrypted suffix.
        fileSrc = fileName + "_解密."+ fileTypes;

        return fileSrc;
    }
}
