// Stand-in for okhttputils 2.6.2 (com.zhy.http.okhttp.builder.PostFormBuilder): a multipart form
// POST of files.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final List<FileInput> files = new ArrayList<>();

    /** Adds a form part named name holding the file, sent under filename. */
    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    /**
     * This stub sends only the added files, unlike okhttputils, whose builder also takes form
     * params; with no files the body here is an empty form.
     */
    @Override
    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            body = new FormBody.Builder().build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (FileInput input : files) {
                RequestBody fileBody = RequestBody.create(input.file, MediaType.parse(guessMimeType(input.filename)));
                multipart.addFormDataPart(input.key, input.filename, fileBody);
            }
            body = multipart.build();
        }
        return new RequestCall(newRequestBuilder().post(body).build());
    }

    private static String guessMimeType(String path) {
        String type = null;
        if (path != null) {
            type = URLConnection.getFileNameMap().getContentTypeFor(path.replace("#", ""));
        }
        return type == null ? "application/octet-stream" : type;
    }

    private static final class FileInput {
        final String key;
        final String filename;
        final File file;

        FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
