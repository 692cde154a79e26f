/*
 * Writes two UTF-8 lines to a temporary file and checks three things: the reader returns each line
 * with its 1-based number, getContent keeps the last line returned, and no third line is reported.
 */
package com.mitano.center.fileReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReaderFileImplTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsEveryLineWithItsNumber() throws Exception {
        File file = folder.newFile("lines.txt");
        // The line in Chinese characters checks that the bytes are decoded as UTF-8 and not with
        // the platform charset.
        Files.write(file.toPath(), Arrays.asList("first", "第二行"), StandardCharsets.UTF_8);
        ReaderFile reader = new ReaderFileImpl();
        reader.readFile(file.getPath());
        assertTrue(reader.hasNext());
        assertEquals("first", reader.next());
        assertEquals(1, reader.getCurrentLineNumber());
        assertTrue(reader.hasNext());
        assertEquals("第二行", reader.next());
        assertEquals(2, reader.getCurrentLineNumber());
        assertEquals("第二行", reader.getContent());
        assertFalse(reader.hasNext());
        reader.close();
    }
}
