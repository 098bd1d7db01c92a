// Stand-in for okhttputils 2.6.2 (com.zhy.http.okhttp.builder.PostStringBuilder): a POST whose
// body is a string of a given media type.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        // Null content makes OkHttp throw a NullPointerException here, while okhttputils rejects
        // it with an IllegalArgumentException.
        RequestBody body = RequestBody.create(content, mediaType == null ? TEXT_PLAIN : mediaType);
        return new RequestCall(newRequestBuilder().post(body).build());
    }
}
