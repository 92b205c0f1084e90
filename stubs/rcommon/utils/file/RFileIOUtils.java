// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.utils.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class RFileIOUtils {

    // Opens the file for writing; null when it cannot be opened.
    public static OutputStream getFileOutputStream(File f) {
        try {
            return new FileOutputStream(f);
        } catch (IOException e) {
            return null;
        }
    }
}
