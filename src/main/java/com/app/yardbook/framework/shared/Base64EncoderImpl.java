package com.app.yardbook.framework.shared;

import android.util.Base64;

import com.bribedor.data.Base64Encoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a local file whole and returns its bytes as Base64 text (no line breaks); null when the
 * path names no readable file on the device (a server link).
 */
public class Base64EncoderImpl implements Base64Encoder {

    @Override
    public String encode(String filePath) {
        File file = new File(filePath);
        if (!file.isFile() || !file.canRead()) {
            return null;
        }
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream input = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int count = input.read(bytes, read, bytes.length - read);
                if (count < 0) {
                    break;
                }
                read += count;
            }
        } catch (IOException e) {
            return null;
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
