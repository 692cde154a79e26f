/*
 * Reads UTF-8 text line by line from a path, file or stream and counts the lines handed out.
 * readFile must run before hasNext or next, because it creates the reader and resets the buffered
 * line, the last content and the count; close closes the stream that readFile wrapped.
 */
package com.mitano.center.fileReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.NoSuchElementException;

/**
 * Reads a UTF-8 text file line by line.
 */
public class ReaderFileImpl implements ReaderFile {
    private BufferedReader reader;

    /**
     * The line that hasNext read ahead and next has not returned yet.
     */
    private String nextLine;

    private String content;

    private int currentLineNumber;

    public boolean hasNext() throws IOException {
        if (nextLine == null) {
            // Reads ahead only when nothing is buffered, so calling hasNext several times in a row
            // keeps the same line instead of skipping lines.
            nextLine = reader.readLine();
        }
        return nextLine != null;
    }

    public Object next() {
        try {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
        } catch (IOException e) {
            // Wrapped because next declares no checked exception.
            throw new UncheckedIOException(e);
        }
        content = nextLine;
        nextLine = null;
        // The count is 1-based: after the first next it is 1, after the second 2.
        currentLineNumber++;
        return content;
    }

    public int getCurrentLineNumber() {
        return currentLineNumber;
    }

    public String getContent() throws Exception {
        return content;
    }

    public void readFile(String arrayFile) throws IOException {
        readFile(new File(arrayFile));
    }

    public void readFile(File arrayFile) throws IOException {
        readFile(new FileInputStream(arrayFile));
    }

    public void readFile(InputStream arrayFile) throws IOException {
        reader = new BufferedReader(new InputStreamReader(arrayFile, StandardCharsets.UTF_8));
        nextLine = null;
        content = null;
        currentLineNumber = 0;
    }

    public void close() throws IOException {
        reader.close();
    }
}
