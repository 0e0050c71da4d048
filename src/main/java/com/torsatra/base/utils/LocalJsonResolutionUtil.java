package com.torsatra.base.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class LocalJsonResolutionUtil {

    /**
     * 该方法是从本地读取json数据解析成字符串
     * @param context context
     * @param fileName 文件名
     * @return json字符串
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();

        // 获得AssetManager
        AssetManager assetManager = context.getAssets();
        //使用IO流读取json文件内容
        // The asset is decoded as UTF-8. readLine strips line breaks, so lines are joined with
        // no separator, which leaves JSON parseable.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "utf-8"))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On IOException, the text read so far is returned, or "" if the asset could not be
        // opened.
        return stringBuilder.toString();
    }
}
