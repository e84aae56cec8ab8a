/*
 * Counts and writes out the files under one input path, for a task framework supplied by the base
 * class. Both compute and writeFiles expand the input recursively through DirectoryScanner using
 * the input's options, and may add the input itself. writeFiles also stores the canonical root
 * into those shared options before writing, so anything that reads canonicalRoot afterwards sees
 * the value set here.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class FileCollectionTask extends BaseFileTask {

  public FileCollectionTask(
      ThreadPool threadPool,
      char[] password,
      ExecutorHolder executorHolder,
      TaskFactory.Builder builder) {
    super(threadPool, password, executorHolder, builder);
  }

  @Override
  public final long compute(BaseComponent component) {
    // compute declares no checked exceptions, so any throwable from scanning or sizing is rethrown
    // unchanged through sneakyRethrow.
    try {
      FileTaskInput fileTaskInput = (FileTaskInput) component;
      File file = fileTaskInput.file;

      FileOptions options = fileTaskInput.options;


      List<File> fileList = DirectoryScanner.getFilesInDirectoryRecursive(file, options);

      if (options.includeRoot) {
        fileList.add(file);
      }

      if (options.includeRoot) {
        fileList.add(file);
      }

      return computeSize(fileList, options);
    } catch (Throwable thrown) {
      throw sneakyRethrow(thrown);
    }
  }

  @Override
  public final void writeFiles(BaseComponent component, ResultSink sink) throws IOException {
    FileTaskInput fileTaskInput = (FileTaskInput) component;
    File file = fileTaskInput.file;

    FileOptions options = fileTaskInput.options;

    List<File> fileList = DirectoryScanner.getFilesInDirectoryRecursive(file, options);

    if (options.includeRoot) {
      fileList.add(file);
    }

    // With includeRoot the root is the parent of the canonical input, or the input's own canonical
    // path when it has no parent; without includeRoot it is the input's canonical path. Example:
    // input /data/docs gives /data with includeRoot and /data/docs without.
    options.canonicalRoot = options.includeRoot ? file.getCanonicalFile().getParentFile() == null
        ? file.getCanonicalPath()
        : file.getCanonicalFile().getParentFile().getCanonicalPath()
        : file.getCanonicalPath();

    writeFileList(fileList, sink, options, (ParentTask) fileTaskInput.parent);
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the throwable passes through unchecked and the
    // declared return value is never produced.
    throw (T) thrown;
  }

  /**
   * Pairs the path to process with its options and the parent task that is handed to the base
   * component.
   */
  public static class FileTaskInput extends BaseComponent {

    public final File file;

    public final FileOptions options;

    public FileTaskInput(File file, FileOptions options,
        ParentTask parent) {
      super(parent);
      this.file = file;
      this.options = options;
    }
  }


}
