/*
 * Downloads a URL to a file path as an Observable: a FileDownloadService from ApiFactory fetches
 * the body on the io scheduler, and saveFile copies it to disk and emits the File.
 */
package com.valvovex.server.entity;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.schedulers.Schedulers;

import com.valvovex.network.ApiFactory;
import com.valvovex.server.FileDownloadService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DownloadApi {
    public static Observable<File> downloadFile(String url, final String destPath) {
        return ApiFactory.create(FileDownloadService.class)
                .getFileStream(url)
                .subscribeOn(Schedulers.io())
                .map(body -> saveFile(destPath, body));
    }

    /**
     * Creates missing parent directories, copies the body in 1024-byte chunks until read returns
     * -1, and returns null instead of the file when an IOException occurs.
     */
    private static File saveFile(String destPath, ResponseBody body) {
        File dest = null;
        try {
            dest = new File(destPath);
            if (!dest.getParentFile().exists()) {
                dest.getParentFile().mkdirs();
            }
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(dest);

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            dest = null;
        }

        return dest;
    }

}
