package com.torsatra.base.net.urlmanager.parser;

import okhttp3.HttpUrl;

/**
 * 链接解析器
 */
public interface UrlParser {

    /**
     * @param domainUrl   domUrl
     * @param originalUrl originalUrl
     * @return 解析后的 {@link HttpUrl}
     */
    HttpUrl parseUrl(HttpUrl domainUrl, HttpUrl originalUrl);
}
