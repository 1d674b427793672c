/*
 * Runs MainClass.main as a user would: scripted menu answers go in through standard input, one
 * line per read, and standard output is captured. The tests then check the files and messages the
 * run leaves. Encryption with a typed key, encryption with the random key, recovery from bad input
 * and the presence of the help document each have their own test.
 */
package prilaRix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// 像用户一样通过 MainClass 的菜单 测试加密、解密和帮助

public class MainClassTest {

    static final String KEY = "1234567890abcdef";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final InputStream stdin = System.in;
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Mixes non-ASCII and ASCII text, so the round trip must keep every byte.
     */
    private final byte[] plain = "机密文件 secret\n".getBytes(StandardCharsets.UTF_8);
    private String src;
    private String enc;

    @Before
    public void createFile() throws Exception {
        File file = folder.newFile("a.txt");
        Files.write(file.toPath(), plain);
        src = file.getPath();
        // FileFormat gives the name of the encrypted copy of src; it is worked out before the run
        // so the test can type it at the decrypt prompt.
        enc = new FileFormat().encFormat(src);
    }

    @After
    public void restore() {
        System.setIn(stdin);
        System.setOut(stdout);
    }

    @Test
    public void encryptsAndDecryptsWithTypedKey() throws Exception {
        File notes = folder.newFile("notes");   // 没有后缀名的文件
        Files.write(notes.toPath(), plain);
        // Choice 1 is followed by a path, an answer and a key, and choice 2 by the encrypted path
        // and the key. The second round repeats this for a file with no suffix, and 0 ends the
        // menu.
        run("1", src, "no", KEY, "2", enc, KEY,
                "1", notes.getPath(), "no", KEY, "2", new FileFormat().encFormat(notes.getPath()), KEY, "0");

        assertFalse(Arrays.equals(plain, Files.readAllBytes(new File(enc).toPath())));
        assertArrayEquals(plain, Files.readAllBytes(new File(folder.getRoot(), "a_解密.txt").toPath()));
        // Without a suffix, the decrypted name still ends in the dot before the empty suffix.
        assertArrayEquals(plain, Files.readAllBytes(new File(folder.getRoot(), "notes_解密.").toPath()));
    }

    @Test
    public void encryptsWithTheRandomKeyItShows() throws Exception {
        // Reads the output only when the program asks for input and takes the 16 characters after
        // the first key label. Both prompts therefore get the key shown during encryption.
        Supplier<String> shownKey = () -> {
            String text = output();
            int at = text.indexOf("随机生成的Key为：") + "随机生成的Key为：".length();
            return text.substring(at, at + 16);
        };
        run(Arrays.asList(() -> "1", () -> src, () -> "maybe", () -> "yes", shownKey,
                () -> "2", () -> enc, shownKey, () -> "0"));

        // The answer maybe must be rejected with this message before yes is accepted.
        assertTrue(output().contains("指令输入有误"));
        assertArrayEquals(plain, Files.readAllBytes(new File(folder.getRoot(), "a_解密.txt").toPath()));
    }

    @Test
    public void mistakesKeepTheMenuGoing() throws Exception {
        String missing = new File(folder.getRoot(), "missing.txt").getPath();
        // Feeds a missing source, then a short key on encrypt and a short key on decrypt. Each
        // mistake must be reported, and the menu must still reach the goodbye after 0.
        run("1", missing, "no", KEY,
                "1", src, "no", "short",
                "2", enc, "short",
                "0");

        String text = output();
        assertTrue(text.contains("source file not exixt"));
        assertTrue(text.contains("Key长度不是16位"));
        assertTrue(text.contains("InvalidKeyException"));
        assertTrue(text.contains("再会"));
    }

    @Test
    public void helpDocumentIsInWorkingDirectory() throws Exception {
        File help = new File(new File("").getAbsolutePath(), "帮助文档.pdf");
        // copyOf pads with zeros when the file is shorter than five bytes, so a tiny file fails
        // the comparison instead of throwing.
        byte[] head = Arrays.copyOf(Files.readAllBytes(help.toPath()), 5);
        assertArrayEquals("%PDF-".getBytes(StandardCharsets.US_ASCII), head);
    }

    private void run(String... lines) throws Exception {
        List<Supplier<String>> suppliers = new ArrayList<>();
        for (String line : lines) {
            suppliers.add(() -> line);
        }
        run(suppliers);
    }

    // 运行 MainClass，每次读取只交出一行输入（读取时才取得该行），收集其输出
    private void run(List<Supplier<String>> lines) throws Exception {
        Iterator<Supplier<String>> next = lines.iterator();
        System.setIn(new InputStream() {
            @Override
            public int read() {
                // Single-byte reads are refused, so readers must use the bulk read. Each bulk read
                // hands over exactly one line, and returns -1 after the last line.
                throw new UnsupportedOperationException();
            }

            @Override
            public int read(byte[] b, int off, int len) {
                if (!next.hasNext()) {
                    return -1;
                }
                byte[] line = (next.next().get() + "\n").getBytes(StandardCharsets.UTF_8);
                System.arraycopy(line, 0, b, off, line.length);
                return line.length;
            }
        });
        // The auto-flushing UTF-8 stream keeps out up to date whenever shownKey or output reads it
        // during the run.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        MainClass.main(new String[0]);
    }

    private String output() {
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
