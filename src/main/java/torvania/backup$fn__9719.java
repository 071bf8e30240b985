/*
 * Stores backups as files under a directory: invoke turns a file: URI into that directory, and
 * FileStorage resolves each string key against it. Reads wrap a whole file in a ByteBuffer,
 * listing walks the tree, and writes go through a temp file moved into place. IO failures are
 * rethrown unchecked.
 */
package torvania;

import clojure.lang.*;
import java.io.IOException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.file.*;
import java.util.stream.Stream;
import torvania.backup.Storage;

/** (defmethod create-storage* "file" [uri sse?]): the {@link FileStorage} of the directory file:<path> names. */
public final class backup$fn__9719 extends AFunction {
    public Object invoke(Object uri, Object sse) {
        URI u = URI.create(String.valueOf(uri));
        // An opaque URI such as file:backups has no path, so its scheme-specific part, here
        // "backups", names the directory, relative to the working directory.
        return new FileStorage(Paths.get(u.getPath() != null ? u.getPath() : u.getSchemeSpecificPart()));
    }

    /** A backup Storage of files under a directory: key "a/b" is the file a/b, written whole before it appears. */
    public static final class FileStorage implements Storage {
        public final Path root;

        public FileStorage(Path root) {
            this.root = root;
        }

        public Object retrieve(Object k) {
            Path p = root.resolve((String) k);
            try {
                return Files.isRegularFile(p) ? RT.map(Keyword.intern("v"), ByteBuffer.wrap(Files.readAllBytes(p))) : null;
            } catch (IOException e) {
                throw Util.sneakyThrow(e);
            }
        }

        public Object exists_QMARK_(Object k) {
            return Files.isRegularFile(root.resolve((String) k));
        }

        public Object list_keys(Object prefix) {
            ITransientCollection ks = PersistentVector.EMPTY.asTransient();
            if (Files.isDirectory(root))
                try (Stream<Path> files = Files.walk(root)) {
                    // Keys use forward slashes on any OS. Paths with a component starting with a
                    // dot, such as store's temp files, are left out, and the keys are sorted.
                    for (Object k : files.filter(Files::isRegularFile).map(p -> root.relativize(p).toString().replace('\\', '/'))
                            .filter(k -> !k.contains("/.") && !k.startsWith(".") && k.startsWith(prefix == null ? "" : (String) prefix)).sorted().toArray())
                        ks = ks.conj(k);
                } catch (IOException e) {
                    throw Util.sneakyThrow(e);
                }
            return RT.map(Keyword.intern("ks"), ks.persistent());
        }

        public Object store(Object k, Object buf) {
            Path p = root.resolve((String) k);
            try {
                Files.createDirectories(p.getParent());
                // The temp file sits in the target directory so the atomic move stays on one file
                // system, and its leading dot hides it from list_keys.
                Path tmp = Files.createTempFile(p.getParent(), ".", ".tmp");
                Files.write(tmp, backup$backup_db.bytes(buf));
                Files.move(tmp, p, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw Util.sneakyThrow(e);
            }
            return RT.map(Keyword.intern("k"), k);
        }
    }
}
