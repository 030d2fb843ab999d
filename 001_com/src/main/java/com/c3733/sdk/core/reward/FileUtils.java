/*
 * Static file, stream and zip helpers. Most of them catch their own exceptions, print or log them
 * and return null, false or nothing, so callers learn of a failure only from the result. closeAll
 * instead rethrows a close failure as an unchecked exception, which readBytes and unzip pass on.
 * Streams handed to readText, copyStreamToFile and readBytes are closed by them. unzip builds on
 * closeAll and renameFile to check a download and move it into place.
 */
package com.c3733.sdk.core.reward;

import android.os.Build;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils {

    /**
     * Picks the unit from fixed 1024 steps and formats with the pattern: formatSize(1536, "0.0")
     * gives 1536 / 1024 = 1.5, so "1.5KB"; 0 gives "0B" without the pattern, and sizes of 1024 GB
     * or more stay in GB.
     */
    public static String formatSize(long size, String pattern) {
        DecimalFormat df = new DecimalFormat(pattern);
        return size != 0 ? (size < 1024L ? df.format((double) size) + "B" : (size < 1048576L ? df.format((double) size / 1024d) + "KB" : (size < 1073741824L ? df.format(size / 1048576d) + "MB" : df.format(size / 1073741824d) + "GB"))) : "0B";
    }

    public static String readText(InputStream in) {
        StringBuilder sb = null;
        if (in != null) {
            try {
                // Decodes with the platform default charset.
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                sb = new StringBuilder();

                String line;
                // readLine drops line breaks, so lines run together: a stream of "a\nb" comes back
                // as "ab".
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // Closed even when reading failed, so callers must not use the stream
                    // afterwards.
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // a read error still returns what was read so far
        return sb != null ? sb.toString() : null;
    }

    public static String readFileText(String path) {
        File file = new File(path);
        // A missing file gives null, while a file that exists but can't be opened gives an empty
        // string instead.
        if (!file.exists()) {
            return null;
        } else {
            FileInputStream in;
            try {
                in = new FileInputStream(file);
            } catch (Exception e) {
                return "";
            }

            return readText(in);
        }
    }

    /**
     * Reads the text of the entry whose name matches exactly; null when no entry matches or the
     * zip can't be opened.
     */
    public static String readZipEntryText(String zipPath, String entryName) {
        ZipFile zipFile = null;

        try {
            zipFile = new ZipFile(zipPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.getName().equals(entryName)) {
                    // The return value is computed before the finally block closes the zip, so the
                    // entry is fully read first.
                    return readText(zipFile.getInputStream(entry));
                }
            }

            return null;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return null;
    }

    /**
     * Copies in 2048-byte chunks until read returns -1 and closes both streams; failures are
     * printed, and the method returns normally.
     */
    public static void copyStreamToFile(InputStream in, String savePath) {
        FileOutputStream out = null;

        Logger.log("copy files to save " + savePath);
        try {
            // From API 34 on, the file is made writable so an earlier read-only copy can be
            // overwritten, then marked read-only right after opening; the open stream keeps write
            // access, so the copy still completes and the result ends up read-only.
            if (Build.VERSION.SDK_INT >= 34) {
                final File f = new File(savePath);
                f.setWritable(true);
                out = new FileOutputStream(f);
                f.setReadOnly();
            } else {
                out = new FileOutputStream(savePath);
            }

            byte[] buffer = new byte[2048];
            int offset;
            while ((offset = in.read(buffer)) != -1) {
                out.write(buffer, 0, offset);
            }

            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (Exception ignored) {
            }
            try {
                if (out != null)
                    out.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Same copy as copyStreamToFile, reading a resource through the class, where a path without a
     * leading slash is relative to its package; a resource that isn't found makes the read throw,
     * which is caught and printed.
     */
    public static void copyResourceToFile(Class<?> clazz, String resPath, String savePath) {
        FileOutputStream out = null;
        InputStream in = null;
        Logger.log("copy files to save " + savePath);
        try {
            in = clazz.getResourceAsStream(resPath);
            if (Build.VERSION.SDK_INT < 34) {
                out = new FileOutputStream(savePath);
            } else {
                final File f = new File(savePath);
                f.setWritable(true);
                out = new FileOutputStream(f);
                f.setReadOnly();
            }

            byte[] buffer = new byte[2048];
            int offset;
            while ((offset = in.read(buffer)) != -1) {
                out.write(buffer, 0, offset);
            }

            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (Exception ignored) {
            }
            try {
                if (out != null)
                    out.close();
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Uses Java serialization, so obj and everything it references must be Serializable, or the
     * error is only logged.
     */
    public static void writeObjectToFile(Object obj, String filepath) {
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(new FileOutputStream(filepath));
            oos.writeObject(obj);
        } catch (Exception ex) {
            Logger.logError(ex);
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    Logger.logError(e);
                }
            }
        }
    }

    public static void writeBytesToFile(byte[] bt, String filePath) {
        FileOutputStream fos = null;
        File file = new File(filePath);
        // Missing parent directories are created first, and an existing file is overwritten.
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        try {
            fos = new FileOutputStream(file);
            fos.write(bt);
            fos.flush();
        } catch (Exception e) {
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Closes each non-null element in order; the first IOException is rethrown unchecked, so
     * elements after it stay open.
     */
    public static void closeAll(Closeable... array) {
        if (array.length > 0) {
            for (Closeable element : array) {
                if (element != null) {
                    try {
                        element.close();
                    } catch (IOException e) {
                        throw new RuntimeException(FileUtils.class.getClass().getName(), e);
                    }
                }
            }
        }
    }

    /**
     * True when the file already has newName or was renamed to it in the same directory; false
     * when the file is missing, a file with newName exists, or renameTo fails.
     */
    public static boolean renameFile(File file, String newName) {
        boolean success = false;
        if (file.exists()) {
            if (newName.equals(file.getName())) {
                success = true;
            } else {
                File newFile = new File(file.getParent() + File.separator + newName);
                boolean contains = newFile.exists();
                if (!contains && file.renameTo(newFile)) {
                    success = true;
                }
            }
        }
        return success;
    }

    /**
     * Creates the directory under the external storage root when needed, and returns it whether or
     * not mkdirs succeeded.
     */
    public static File getExternalDir(String dirName) {
        File file = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + dirName
                + File.separator);
        file.mkdirs();
        return file;
    }


    /**
     * Reads byte by byte through a buffer to the end and closes the given stream; an IOException
     * while reading gives null.
     */
    public static final byte[] readBytes(InputStream inputStream) {
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bytes = null;
        try {
            int b;
            while ((b = bufferedInputStream.read()) != -1) {
                byteArrayOutputStream.write(b);
            }
            bytes = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeAll(inputStream, bufferedInputStream, byteArrayOutputStream);
        }
        return bytes;
    }

    /**
     * Deserializes one object with an unchecked cast, so a wrong type surfaces as a
     * ClassCastException where the caller uses it; any read failure gives null.
     */
    public static <T> T readObjectFromFile(String filepath) {
        Object obj = null;
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(new FileInputStream(filepath));
            obj = ois.readObject();
        } catch (Exception ex) {
            Logger.logError(ex);
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    Logger.logError(e);
                }
            }
        }
        return (T) obj;
    }

    /**
     * Checks that a downloaded file is a readable zip, then puts it in place under zipName in the
     * same directory (replacing an older copy). False when the zip is broken or can't be moved.
     */
    public static boolean unzip(File downloaded, String zipName) {
        ZipFile zip = null;
        try {
            zip = new ZipFile(downloaded);
            // A zip with no entries counts as broken as well.
            if (!zip.entries().hasMoreElements()) return false;
        } catch (IOException e) {
            return false;
        } finally {
            // Runs on every path, including the early returns, so the zip is closed before the
            // rename below.
            closeAll(zip);
        }
        // Skipped when the names match, since the target would then be the download itself.
        if (!zipName.equals(downloaded.getName()))
            new File(downloaded.getParent(), zipName).delete();
        return renameFile(downloaded, zipName);
    }
}
