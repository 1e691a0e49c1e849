package com.lanvavik.talkinganimal.talking_cat.shared;

import android.content.Context;
import android.util.AtomicFile;

import com.lanvavik.talkinganimal.talking_cat.shared.tasks.MTPTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkTasks {
    public static class DownloadRequest {
        public String url;
        public File file;
    }

    /**
     * Streams the body of request.url into request.file and completes with null. The target is
     * replaced only after a successful status, once the whole body was read and the task was not
     * cancelled.
     */
    public static MTPTask<Void, Void> downloadFile(String taskName, final DownloadRequest request, Context context) {
        final OkHttpClient client = RetrofitClient.getHttpClient(context);

        return new MTPTask<Void, Void>(taskName) {
            @Override
            public void execute(Void nothing) {
                Request httpRequest = new Request.Builder()
                        .url(request.url)
                        .build();

                File file = request.file;

                // Write to temp file first,
                // then move to the updated file if download succeeded
                AtomicFile outFile = new AtomicFile(file);

                FileOutputStream outputStream = null;
                BufferedInputStream inStream;
                try {
                    // execute() blocks until the response arrives, so the blocking happens on
                    // whichever thread start() chose.
                    Response response = client.newCall(httpRequest).execute();
                    // An error status fails the task and leaves the target file as it was.
                    if (!response.isSuccessful()) {
                        response.close();
                        fail("HTTP " + response.code());
                        return;
                    }
                    inStream = new BufferedInputStream(response.body().byteStream());

                    // AtomicFile writes its temporary file beside the target, so the parent folder
                    // must exist first.
                    file.getParentFile().mkdirs();
                    outputStream = outFile.startWrite();
                }
                catch (IOException e) {
                    if (outputStream != null) {
                        outFile.failWrite(outputStream);
                    }
                    fail(e.getMessage());
                    return;
                }

                try {
                    // Copies in 1024-byte chunks, so memory use stays flat for any file size.
                    byte[] buff = new byte[1024];
                    while (true) {
                        int len = inStream.read(buff);
                        if (len == -1) {
                            break;
                        }

                        // Write buffer to destination file immediately, instead of writing to memory, then dump to disk
                        outputStream.write(buff, 0, len);
                    }

                    outputStream.flush();
                    inStream.close();

                    // Cancellation is checked only after the whole body has been read. failWrite
                    // drops the partial data and leaves any existing file untouched.
                    if (isInterrupted()) {
                        outFile.failWrite(outputStream);
                        fail("interrupted");
                        return;
                    }
                    outFile.finishWrite(outputStream);

                    complete(null);
                }
                catch (IOException e) {
                    fail(e.toString());
                }
            }
        };
    }

    /**
     * Completes with the whole body as one string; the status code is not checked.
     */
    public static MTPTask<Void, String> fetchText(String taskName, final String url, Context context) {
        final OkHttpClient client = RetrofitClient.getHttpClient(context);

        return new MTPTask<Void, String>(taskName) {
            @Override
            public void execute(Void nothing) {
                Request httpRequest = new Request.Builder()
                        .url(url)
                        .build();

                try {
                    Response res = client.newCall(httpRequest).execute();
                    complete(res.body().string());
                }
                catch (IOException e) {
                    fail(e.toString());
                }
            }
        };
    }
}
