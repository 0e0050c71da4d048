package com.torsatra.base.net.urlmanager;

import com.torsatra.base.net.urlmanager.parser.UrlParser;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Lets the API address change at run time: a client built from with(builder) sends each request
 * to the global domain when one is set. The domain's path replaces the same leading path of the
 * request (e.g. domain http://host/exterior/ turns http://old/exterior/a into http://host/exterior/a).
 */
public class RetrofitUrlManager {

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private volatile HttpUrl globalDomain;
    private final UrlParser urlParser = (domainUrl, originalUrl) -> {
        List<String> domainSegments = domainUrl.pathSegments();
        List<String> segments = originalUrl.pathSegments();
        int skip = 0;
        while (skip < domainSegments.size() && skip < segments.size()
                && !domainSegments.get(skip).isEmpty() && domainSegments.get(skip).equals(segments.get(skip))) {
            skip++;
        }
        HttpUrl.Builder builder = originalUrl.newBuilder()
                .scheme(domainUrl.scheme())
                .host(domainUrl.host())
                .port(domainUrl.port())
                .encodedPath("/");
        for (String segment : domainUrl.encodedPathSegments()) {
            if (!segment.isEmpty()) {
                builder.addEncodedPathSegment(segment);
            }
        }
        List<String> encoded = originalUrl.encodedPathSegments();
        for (int i = skip; i < encoded.size(); i++) {
            builder.addEncodedPathSegment(encoded.get(i));
        }
        return builder.build();
    };

    private final Interceptor interceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    public void setGlobalDomain(String globalDomain) {
        this.globalDomain = Utils.checkUrl(globalDomain);
    }

    private Request processRequest(Request request) {
        HttpUrl domain = globalDomain;
        if (domain == null) {
            return request;
        }
        return request.newBuilder().url(urlParser.parseUrl(domain, request.url())).build();
    }
}
