/*
 * Writes a file or directory tree into a zip archive and extracts archives into a directory. zip
 * walks the tree through addToZip, naming entries relative to the source's parent; unzip reads
 * entries in order, rejects any whose canonical path leaves the destination, and reports every
 * failure as false.
 */
package com.valvovex.common.log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * Zip一个文件夹下的文件
     */
    public static void zip(String srcDir, String zipDir) throws IOException {
        File fileSrcDir = new File(srcDir);

        FileOutputStream fos = new FileOutputStream(zipDir);
        ZipOutputStream zos = new ZipOutputStream(fos);
        // Entries start with the source's own name: zipping /a/logs holding x.txt gives entries
        // logs/ and logs/x.txt.
        addToZip(fileSrcDir.getName(), fileSrcDir, zos);

        zos.close();
    }

    private static void addToZip(String zipName, File file, ZipOutputStream zos) throws IOException {
        if (!file.isDirectory()) {
            FileInputStream fis = new FileInputStream(file);

            zos.putNextEntry(new ZipEntry(zipName));

            byte[] buf = new byte[1024];
            int len;
            while ((len = fis.read(buf)) > 0) {
                zos.write(buf, 0, len);
            }

            // 关闭输入流
            fis.close();
        } else {
            File[] files = file.listFiles();
            // Directory entries end with a slash, which ZipEntry.isDirectory tests for during
            // extraction.
            zos.putNextEntry(new ZipEntry(zipName + "/"));
            // An empty zipName gives children top-level names with no leading slash.
            String prePath = zipName.length() == 0 ? "" : zipName + "/";
            for (File f : files) {
                addToZip(prePath + f.getName(), f, zos);
            }
        }
    }

    public static boolean unzip(String zipPath, File destDir) {
        boolean succ = false;
        // Fails at once when destDir is null, is an existing file, or cannot be created.
        if (destDir == null || destDir.isFile()
                || !(destDir.exists() || destDir.mkdirs())) {
            return false;
        }
        try {
            FileInputStream fis = new FileInputStream(zipPath);
            ZipInputStream zis = new ZipInputStream(fis);
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                // An entry such as ../x resolves outside destDir, throws, and makes unzip return
                // false; entries written before it stay on disk.
                if (!isWithinDirectory(destDir, new File(destDir, entry.getName()))) {
                    throw new IOException("Zip entry outside destination directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    createDirectory(destDir, entry.getName());
                } else {
                    File fileDest = new File(destDir, entry.getName());
                    FileOutputStream fos = new FileOutputStream(fileDest);
                    // Copies one byte per read until -1 marks the end of the current entry.
                    int c = zis.read();
                    while (c != -1) {
                        fos.write(c);
                        c = zis.read();
                    }
                    zis.closeEntry();
                    fos.close();
                }
            }
            zis.close();
            fis.close();
            succ = true;
        } catch (Exception e) {
        }
        return succ;
    }

    private static boolean isWithinDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        // Appending the separator stops /data/out2 from counting as inside /data/out.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.equals(base) || path.startsWith(prefix);
    }

    private static void createDirectory(File destDir, String name) {
        File f = new File(destDir, name);
        if (!f.isDirectory()) {
            // mkdirs creates any missing parent directories too.
            f.mkdirs();
        }
    }
}
