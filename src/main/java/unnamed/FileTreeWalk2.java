/*
 * Lazily walks a file tree and yields the root and, when the root is a directory, the entries
 * beneath it down to a depth limit, in pre-order or post-order. The iterator keeps a stack of
 * per-directory frames. computeNext asks the top frame for its next file, pushes a new frame when
 * that file is a directory still within the limit, and pops a frame once it returns null. Top-down
 * frames yield their directory before its entries, and bottom-up frames yield it after them. A
 * directory that cannot be listed is reported to the failure callback, if one is set, and is then
 * treated as having no entries.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;

import kotlin.io.AccessDeniedException;

public final class FileTreeWalk2 implements WalkSequence {
    /**
     * Starting point of every traversal; if it is neither a directory nor a regular file, the
     * iterator yields nothing.
     */
    public final File root;
    public final WalkDirection direction;
    /**
     * Receives the directory and an AccessDeniedException when listing fails; null means listing
     * failures pass without notice.
     */
    public final SuspendFunction2 onFail;
    /**
     * Compared with the stack size before descending. With 1, the root and its direct children are
     * yielded but child directories are not entered; Integer.MAX_VALUE gives effectively no limit.
     */
    public final int maxDepth;

    /**
     * Walks with no failure callback and effectively no depth limit.
     */
    public FileTreeWalk2(File root, WalkDirection direction) {
        this(root, direction, null, Integer.MAX_VALUE);
    }

    // No enter callback is configured.
    public static final Function1 access$getOnEnter$p(FileTreeWalk2 walk) {
        return null;
    }

    // No leave callback is configured.
    public static final Function1 access$getOnLeave$p(FileTreeWalk2 walk) {
        return null;
    }

    /**
     * Each call builds a fresh iterator with its own stack, so several traversals of the same walk
     * do not interfere.
     */
    @Override
    public final Iterator iterator() {
        return new FileTreeWalk2.FileTreeIterator();
    }

    public FileTreeWalk2(File root, WalkDirection direction, kotlin.io.a onFail, int maxDepth) {
        this.root = root;
        this.direction = direction;
        this.onFail = onFail;
        this.maxDepth = maxDepth;
    }

    /**
     * Bit 2 of defaultMask replaces the given direction with TOP_DOWN; the walk gets no failure
     * callback and no depth limit.
     */
    public FileTreeWalk2(File root, WalkDirection direction, int defaultMask, DefaultConstructorMarker marker) {
        this(root, (defaultMask & 2) != 0 ? WalkDirection.TOP_DOWN : direction);
    }

    /**
     * One frame of the traversal stack: nextFile returns successive files for its root and returns
     * null once the frame is exhausted, which is what makes computeNext pop it.
     */
    public abstract static class FileState {
        public final File root;

        public FileState(File root) {
            this.root = root;
        }

        public abstract File nextFile();
    }

    public abstract static class DirectoryState extends FileState {
        public DirectoryState(File root) {
            super(root);
        }
    }

    public final class FileTreeIterator extends AbstractIterator {
        /**
         * The deepest open directory is on top; an empty stack means the walk has finished.
         */
        public final ArrayDeque stack = new ArrayDeque<>();

        /**
         * Seeds the stack from what root is on disk: a directory gets a direction-specific frame,
         * a plain file gets a one-shot frame, and anything else, such as a missing path, ends the
         * iteration at once.
         */
        public FileTreeIterator() {
            if (FileTreeWalk2.this.root.isDirectory()) {
                this.stack.push(this.createState(FileTreeWalk2.this.root));
            } else if (FileTreeWalk2.this.root.isFile()) {
                this.stack.push(new FileTreeWalk2.FileTreeIterator.SingleFileState(FileTreeWalk2.this.root));
            } else {
                this.done();
            }

        }

        /**
         * The default branch only reports an enum value that matches no case.
         */
        public final FileTreeWalk2.DirectoryState createState(File directory) {
            switch (FileTreeWalk2.this.direction) {
                case TOP_DOWN:
                    return new FileTreeWalk2.FileTreeIterator.TopDownDirectoryState(directory);
                case BOTTOM_UP:
                    return new FileTreeWalk2.FileTreeIterator.BottomUpDirectoryState(directory);
                default:
                    BranchErrors.noWhenBranchMatched();
                    return null;
            }
        }

        @Override
        public final void computeNext() {
            File nextFile;
            // Loops until some frame yields a file to emit or the stack runs empty.
            while (true) {
                ArrayDeque stack = this.stack;
                FileTreeWalk2.FileState state = (FileTreeWalk2.FileState) stack.peek();
                if (state == null) {
                    nextFile = null;
                    break;
                }

                nextFile = state.nextFile();
                if (nextFile != null) {
                    // A file is emitted instead of entered when it is the frame reporting its own
                    // directory, when it is not a directory, or when the stack already holds
                    // maxDepth frames. Example: with maxDepth 2 and stack [root], a subdirectory
                    // is pushed, but a directory inside it is emitted without being entered.
                    if (Intrinsics.areEqual(nextFile, state.root)
                            || !nextFile.isDirectory()
                            || stack.size() >= FileTreeWalk2.this.maxDepth) {
                        break;
                    }

                    // The directory is not emitted here; the new frame decides when it appears,
                    // first for top-down and last for bottom-up.
                    stack.push(this.createState(nextFile));
                } else {
                    // Popping the exhausted frame lets the next pass resume the parent frame's
                    // listing.
                    stack.pop();
                }
            }

            if (nextFile != null) {
                this.setNext(nextFile);
            } else {
                this.done();
            }

        }

        /**
         * Post-order frame: on the first call it lists the directory, then it yields each entry,
         * then the directory itself, then null.
         */
        public final class BottomUpDirectoryState extends FileTreeWalk2.DirectoryState {
            public boolean rootVisited;
            public File[] files;
            public int fileIndex;
            /**
             * Set when listing returned null, so later calls neither retry the listing nor call
             * the failure callback again.
             */
            public boolean failed;

            public BottomUpDirectoryState(File root) {
                super(root);
            }

            @Override
            public final File nextFile() {
                // Runs only on the first call, or never again after a failure; a failed frame goes
                // straight to yielding its root.
                if (!this.failed && this.files == null) {
                    Function1 onEnter = FileTreeWalk2.access$getOnEnter$p(FileTreeWalk2.this);
                    if (onEnter != null && !((Boolean) onEnter.invoke(this.root)).booleanValue()) {
                        // Returning null before anything is yielded skips the directory and its
                        // entries entirely.
                        return null;
                    }

                    this.files = this.root.listFiles();
                    if (this.files == null) {
                        SuspendFunction2 onFail = FileTreeWalk2.this.onFail;
                        if (onFail != null) {
                            File directory = this.root;
                            AccessDeniedException error = new AccessDeniedException(directory,
                                    (File) null, "Cannot list files in a directory");
                            onFail.invoke(directory, error);
                        }

                        this.failed = true;
                    }
                }

                // Entries come first, in the order listFiles returned them; the index is advanced
                // before the return, so each entry is yielded exactly once.
                if (this.files != null && this.fileIndex < this.files.length) {
                    File[] files = this.files;
                    int index = this.fileIndex;
                    this.fileIndex = index + 1;
                    return files[index];
                } else if (!this.rootVisited) {
                    this.rootVisited = true;
                    return this.root;
                } else {
                    // Last stage: the leave callback, if any, runs just before the frame reports
                    // exhaustion and is popped.
                    Function1 onLeave = FileTreeWalk2.access$getOnLeave$p(FileTreeWalk2.this);
                    if (onLeave != null) {
                        onLeave.invoke(this.root);
                    }

                    return null;
                }
            }
        }

        /**
         * Frame for a root that is a plain file: it yields the file once, then null.
         */
        public final class SingleFileState extends FileTreeWalk2.FileState {
            public boolean visited;

            public SingleFileState(File root) {
                super(root);
            }

            @Override
            public final File nextFile() {
                if (this.visited) {
                    return null;
                } else {
                    this.visited = true;
                    return this.root;
                }
            }
        }

        /**
         * Pre-order frame: it yields its directory first, lists the directory on the following
         * call, then yields the entries one by one.
         */
        public final class TopDownDirectoryState extends FileTreeWalk2.DirectoryState {
            public boolean rootVisited;
            public File[] files;
            public int fileIndex;

            public TopDownDirectoryState(File root) {
                super(root);
            }

            @Override
            public final File nextFile() {
                // First call: a present enter callback that returns false makes the frame yield
                // nothing, so the directory and its subtree are skipped.
                if (!this.rootVisited) {
                    Function1 onEnter = FileTreeWalk2.access$getOnEnter$p(FileTreeWalk2.this);
                    if (onEnter != null && !((Boolean) onEnter.invoke(this.root)).booleanValue()) {
                        return null;
                    }

                    this.rootVisited = true;
                    return this.root;
                } else {
                    // True while the listing has not happened yet or while entries remain.
                    if (this.files == null || this.fileIndex < this.files.length) {
                        if (this.files == null) {
                            this.files = this.root.listFiles();
                            // No failure flag is kept here; the null listing ends the frame on
                            // this same call, so the listing is never retried.
                            if (this.files == null) {
                                SuspendFunction2 onFail = FileTreeWalk2.this.onFail;
                                if (onFail != null) {
                                    File directory = this.root;
                                    AccessDeniedException error = new AccessDeniedException(directory, (File) null,
                                            "Cannot list files in a directory");
                                    onFail.invoke(directory, error);
                                }
                            }

                            // An unreadable or empty directory ends the frame here, after the
                            // leave callback, so no entry index is read from a missing or empty
                            // array.
                            if (this.files == null || this.files.length == 0) {
                                Function1 onLeave = FileTreeWalk2.access$getOnLeave$p(FileTreeWalk2.this);
                                if (onLeave != null) {
                                    onLeave.invoke(this.root);
                                }

                                return null;
                            }
                        }

                        File[] files = this.files;
                        int index = this.fileIndex;
                        this.fileIndex = index + 1;
                        return files[index];
                    } else {
                        // All entries have been yielded, so the directory is left.
                        Function1 onLeave = FileTreeWalk2.access$getOnLeave$p(FileTreeWalk2.this);
                        if (onLeave != null) {
                            onLeave.invoke(this.root);
                        }

                        return null;
                    }
                }
            }
        }
    }
}
