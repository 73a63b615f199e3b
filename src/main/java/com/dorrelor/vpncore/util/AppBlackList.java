/*
 * Loads a package-name block list once from the bundled asset app_black_list into a shared static
 * set, which then answers lookups and returns copies. init uses double-checked locking on the
 * volatile flag, so concurrent callers read the asset only once. Lookups before init see an empty
 * set. readBlackList reads the whole asset, passes the bytes through decode, and splits the text
 * into trimmed lines.
 */
package com.dorrelor.vpncore.util;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppBlackList {
    public static final Set<String> BLACK_LIST = new HashSet<>();
    public static volatile boolean initialized = false;

    /**
     * 判断包名是否在黑名单中
     */
    public static boolean isBlackListed(String packageName) {
        return BLACK_LIST.contains(packageName);
    }

    /**
     * 获取整个黑名单
     */
    public static Set<String> getBlackList() {
        return new HashSet<>(BLACK_LIST); // 返回副本防止外部修改
    }

    /**
     * 初始化方法
     */
    public static void init(@NonNull Context context) {
        if (!initialized) {
            synchronized (AppBlackList.class) {
                if (!initialized) {
                    List<String> list = readBlackList(context);
                    if(list != null && !list.isEmpty()) {
                        BLACK_LIST.addAll(list);
                    }
                    // The flag is set even when the list is empty or unreadable, so a failed load
                    // is not retried.
                    initialized = true;
                }
            }
        }
    }

    public static List<String> readBlackList(@NonNull Context context) {
        ArrayList<String> blacklist = new ArrayList<>();

        try (InputStream input = context.getAssets().open("app_black_list");
             ByteArrayOutputStream buffer = new ByteArrayOutputStream()) {
            byte[] data = new byte[10240];
            int read;
            while ((read = input.read(data)) != -1) {
                buffer.write(data, 0, read);
            }
            String text = new String(decode(buffer.toByteArray()), StandardCharsets.UTF_8);
            // split drops trailing empty strings, so a final newline adds nothing, but a blank
            // middle line adds an empty entry. trim also removes a \r left by CRLF endings.
            String[] lines = text.split("\n");

            for (String line : lines) {
                blacklist.add(line.trim());
            }

        } catch (IOException e) {
            // Entries are added only after a full read, so a read failure returns an empty list.
            e.printStackTrace();
        }

        return blacklist;
    }

    public static byte[] decode(byte[] data) {
        // The bytes come back unchanged, so the asset is taken as plain UTF-8 text.
        return data; // 默认无操作
    }
}
