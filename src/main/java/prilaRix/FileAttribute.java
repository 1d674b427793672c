/*
 * Sets or clears the Windows read-only and hidden attributes of one file by launching the attrib
 * command. The constructor asks for the path and stores it in a static field, and each method then
 * reads that field.
 */
package prilaRix;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;

//添加文件属性 的类

public class FileAttribute {
    static File srcFile;    //传入的文件

    public FileAttribute(){
        System.out.println("请输入需要操作的文件路径及名称:");
        Scanner scanner = new Scanner(System.in);
        String src = scanner.next();
        srcFile = new File(src);
    }
    /**
     *  对当前文件设置为 只读属性
     * @throws IOException
     */
    public void onlyRead() throws IOException {
        // exec starts attrib and returns without waiting for it to finish; the quotes keep the
        // path as one argument, and the three methods below follow the same pattern.
        Runtime.getRuntime().exec("attrib \"" + srcFile + "\" +R");
    }

    /**
     * 对当前文件设置为 可写属性
     * @throws IOException
     */
    public void setWritable() throws IOException {
        Runtime.getRuntime().exec("attrib \"" + srcFile  + "\" -R");
    }

    /**
     * 对当前文件设置为 隐藏属性
     * @throws IOException
     */
    public void setHidden() throws IOException {
        Runtime.getRuntime().exec("attrib \"" + srcFile  + "\" +H");
    }

    /**
     * 对当前文件设置为 非隐藏属性
     * @throws IOException
     */
    public void notHidden() throws IOException {
        Runtime.getRuntime().exec("attrib \"" + srcFile  + "\" -H");
    }

}
