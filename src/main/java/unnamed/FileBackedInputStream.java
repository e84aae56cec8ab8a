/*
 * Wraps a FileInputStream and remembers the File it came from so getFile can report it. open
 * builds both from one File and throws FileNotFoundException if the file cannot be opened.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class FileBackedInputStream extends PassThroughInputStream implements FileSource {
    public final File file;

    public FileBackedInputStream(FileInputStream fileInputStream, File file) {
        super(fileInputStream);
        this.file = file;
    }

    public static FileBackedInputStream open(File file) throws FileNotFoundException {
        return new FileBackedInputStream(new FileInputStream(file), file);
    }

    @Override
    public final File getFile() {
        return this.file;
    }
}
