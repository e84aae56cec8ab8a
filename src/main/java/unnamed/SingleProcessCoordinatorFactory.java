/*
 * Canonicalises the given file's path and passes it to PathCoordinatorFactory, so different
 * spellings of one file yield the same path string.
 */
package unnamed;

import java.io.File;

public abstract class SingleProcessCoordinatorFactory {
    public static final SessionGateway createSingleProcessCoordinator(File file) {
        try {
            file.getClass();
            // getCanonicalFile can throw IOException, which the catch rethrows unchanged.
            String absolutePath = file.getCanonicalFile().getAbsolutePath();
            absolutePath.getClass();
            return PathCoordinatorFactory.createSingleProcessCoordinator(absolutePath);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as IOException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
