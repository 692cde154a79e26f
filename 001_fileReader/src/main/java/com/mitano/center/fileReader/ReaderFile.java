/*
 * Declares a reader contract: callers load input through one of three readFile overloads (path,
 * File or InputStream), step through items with hasNext and next, and then close it.
 */
package com.mitano.center.fileReader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface ReaderFile {
    public boolean hasNext() throws IOException;

    public Object next();

    public int getCurrentLineNumber();

    public String getContent() throws Exception;

    public void readFile(String arrayFile) throws IOException;

    public void readFile(File arrayFile) throws IOException;

    public void readFile(InputStream arrayFile) throws IOException;

    public void close() throws IOException;
}
