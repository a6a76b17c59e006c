/*
 * Copies a file's full contents from one open stream to another through their NIO channels,
 * closing both channels afterwards.
 */
package com.fenririo.periodtracker;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 *  File utilities.
 */
class FileUtils {
    /**
     *  Copy file contents.
     */
    static void copyFile(FileInputStream fromFile, FileOutputStream toFile) throws IOException {
        FileChannel fromChannel = null;
        FileChannel toChannel = null;
        try {
            fromChannel = fromFile.getChannel();
            toChannel = toFile.getChannel();
            // Starts at offset 0 of the source, whatever position its stream is at, and asks for
            // its whole size.
            fromChannel.transferTo(0, fromChannel.size(), toChannel);
        }
        finally {
            // The nested try closes the target channel even when closing the source throws.
            try {
                if (fromChannel != null) {
                    fromChannel.close();
                }
            }
            finally {
                if (toChannel != null) {
                    toChannel.close();
                }
            }
        }
    }
}
