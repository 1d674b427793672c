/*
 * Checks FileAttribute against a real temporary file. Before each test, the file's path is queued
 * as standard input. Each test then flips a setting one way and back, and polls the file until
 * each change shows, because the change can arrive after the call returns.
 */
package prilaRix;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.UserDefinedFileAttributeView;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// 通过 stubs/attrib 测试 FileAttribute 的只读、可写、隐藏、非隐藏

public class FileAttributeTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Kept so that restore can put the real standard input back after each test.
     */
    private final InputStream stdin = System.in;
    private File file;

    @Before
    public void givePath() throws Exception {
        file = folder.newFile("a.txt");
        // The trailing newline makes the path one complete line.
        System.setIn(new ByteArrayInputStream((file.getPath() + "\n").getBytes(StandardCharsets.UTF_8)));
    }

    @After
    public void restore() {
        System.setIn(stdin);
    }

    @Test
    public void readOnlyThenWritable() throws Exception {
        FileAttribute fileAttribute = new FileAttribute();
        Set<PosixFilePermission> writes = EnumSet.of(PosixFilePermission.OWNER_WRITE,
                PosixFilePermission.GROUP_WRITE, PosixFilePermission.OTHERS_WRITE);

        fileAttribute.onlyRead();
        // Read-only holds only when none of the three write bits remain; the later check needs
        // only the owner bit back.
        waitFor(() -> Collections.disjoint(Files.getPosixFilePermissions(file.toPath()), writes));
        fileAttribute.setWritable();
        waitFor(() -> Files.getPosixFilePermissions(file.toPath()).contains(PosixFilePermission.OWNER_WRITE));
    }

    @Test
    public void hiddenThenNotHidden() throws Exception {
        FileAttribute fileAttribute = new FileAttribute();
        // The hidden state is looked for as a user-defined attribute named hidden.
        UserDefinedFileAttributeView view = Files.getFileAttributeView(file.toPath(), UserDefinedFileAttributeView.class);

        fileAttribute.setHidden();
        waitFor(() -> view.list().contains("hidden"));
        fileAttribute.notHidden();
        waitFor(() -> !view.list().contains("hidden"));
    }

    // exec 不等待 attrib 结束，所以在限定时间内等待变化
    private static void waitFor(Callable<Boolean> changed) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!changed.call() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        // Calls the check once more, so a change never seen before the ten-second deadline fails
        // the test.
        assertTrue(changed.call());
    }
}
