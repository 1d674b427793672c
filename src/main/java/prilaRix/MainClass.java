/*
 * A console menu loops, reading a number and dispatching to file encryption, decryption, Windows
 * attribute changes or opening a help PDF. Encryption and decryption first derive the output name
 * through FileFormat, then pass both File objects to the static AES methods, which ask for the key
 * themselves. The attribute options build a FileAttribute, which asks for its own path. Any
 * exception that escapes a branch ends the whole loop, because the catch sits outside it.
 */
package prilaRix;

import java.io.File;
import java.util.Scanner;

/**
 * 项目入口
 */
public class MainClass {
    public static void main(String[] args)  {
        Scanner scanner = new Scanner(System.in);
        try {
            mainLoop:
            while (true) {
            System.out.println("1、加密    2、解密   3、只读    4、可写   5、隐藏    6、非隐藏   7、帮助   其他:退出");
            System.out.print("请输入数字指令：");
            // A non-numeric entry throws InputMismatchException, which the outer catch prints
            // before main returns.
            int option = scanner.nextInt();

            if (option == 1) {
                // 文件加密功能
                    System.out.println("您正在使用文件加密功能！");
                    System.out.print("请输入文件路径：");
                    String srcfile = scanner.next();
                    // 获取格式化后的 输出文件路径
                    FileFormat fileFormat = new FileFormat();
                    File srcFile = new File(srcfile);

                    // Only the suffix of the output name changes: for notes.txt the base notes
                    // stays and txt is replaced.
                    String encfile = fileFormat.encFormat(srcfile);
                    File encFile = new File(encfile);

                    // The question repeats until yes or no is typed; both answers run Encrypt and
                    // then go back to the menu, skipping the blank line at the end of the loop.
                    while (true) {
                        // 询问是否生成随机Key
                        System.out.println("是否自动生成随机Key?  (yes/no) ");
                        String yesOrNo = scanner.next();
                        if (yesOrNo.equals("yes")) {
                            new RandomKey();
                            // This timing includes the key prompt inside Encrypt, so it also
                            // counts the time the user spends typing.
                            long lStart = System.currentTimeMillis();
                            AES.Encrypt(srcFile, encFile); //调用加密解密方法
                            long lUseTime = System.currentTimeMillis()-lStart;
                            System.out.println("加密耗时："+lUseTime+"毫秒");
                            continue mainLoop;
                        } else if (yesOrNo.equals("no")){
                            AES.Encrypt(srcFile, encFile); //调用加密解密方法
                            continue mainLoop;
                        } else {
                            System.out.println("指令输入有误！重新输入");
                        }
                    }
                } else if (option == 2) {
                    // 文件解密功能
                    System.out.print("请输入文件路径：");
                    String encfile = scanner.next();
                    // 获取格式化后的 输出文件路径
                    FileFormat fileFormat = new FileFormat();
                    String decfile = fileFormat.decFormat(encfile);
                    File encFile = new File(encfile);
                    File decFile = new File(decfile);

                    AES.Decrypt(encFile, decFile); //调用加密解密方法
                    // Returns to the menu; Decrypt handles its own errors, so a wrong key does not
                    // leave this loop.
                    continue;
                } else if (option == 3) {
                    // 设置文件属性,只读
                    FileAttribute fileAttribute = new FileAttribute();

                    // exec does not wait for attrib to finish, so this measures only the start of
                    // the process.
                    long lStart = System.currentTimeMillis();
                    fileAttribute.onlyRead();
                    long lUseTime = System.currentTimeMillis()-lStart;
                    System.out.println("此操作耗时："+lUseTime+"毫秒");
                } else if (option == 4) {
                    // 设置文件属性,可写
                    FileAttribute fileAttribute = new FileAttribute();

                    long lStart = System.currentTimeMillis();
                    fileAttribute.setWritable();
                    long lUseTime = System.currentTimeMillis()-lStart;
                    System.out.println("此操作耗时："+lUseTime+"毫秒");
                } else if (option == 5) {
                    // 设置文件属性,隐藏
                    FileAttribute fileAttribute = new FileAttribute();

                    long lStart = System.currentTimeMillis();
                    fileAttribute.setHidden();
                    long lUseTime = System.currentTimeMillis()-lStart;
                    System.out.println("此操作耗时："+lUseTime+"毫秒");
                } else if (option == 6) {
                    // 设置文件属性,非隐藏
                    FileAttribute fileAttribute = new FileAttribute();

                    long lStart = System.currentTimeMillis();
                    fileAttribute.notHidden();
                    long lUseTime = System.currentTimeMillis()-lStart;
                    System.out.println("此操作耗时："+lUseTime+"毫秒");

                } else if (option == 7) {
                    // 帮助文档
                    File file = new File("");

                    long lStart = System.currentTimeMillis();
                    Runtime.getRuntime().exec("rundll32 url.dll FileProtocolHandler " + file.getAbsolutePath()+"\\帮助文档.pdf");
                    long lUseTime = System.currentTimeMillis()-lStart;
                    System.out.println("此操作耗时："+lUseTime+"毫秒");

                } else {
                    // 退出
                    System.out.println("欢迎使用本软件，再会!");
                    // Pauses three seconds so the farewell stays visible before break ends the
                    // loop and main returns.
                    Thread.sleep(3000);
                    break;
                }
                System.out.println();
            }
        } catch (Exception e) {
                e.printStackTrace();
        }
    }
}
