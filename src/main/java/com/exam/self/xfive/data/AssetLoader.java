/*
 * Reads a named asset completely as UTF-8 text and passes it to TiktokBean to parse into a list.
 * Any IOException while opening or reading produces an empty list instead.
 */
package com.exam.self.xfive.data;

import android.content.Context;

import com.exam.self.xfive.entity.TiktokBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class AssetLoader {

    public static List<TiktokBean> loadTiktokBeans(Context context, String assetName) {
        try {
            InputStream inputStream = context.getAssets().open(assetName);
            // The buffer is sized by available() and filled whole, however many reads that takes.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            new DataInputStream(inputStream).readFully(buffer);
            inputStream.close();
            String data = new String(buffer, Charset.forName("UTF-8"));
            return TiktokBean.arrayTiktokBeanFromData(data);
        } catch (IOException e) {
            e.printStackTrace();
            // Callers get an empty ArrayList rather than null, so they can iterate over the result
            // without checking it.
            return new ArrayList<>();
        }
    }
}
