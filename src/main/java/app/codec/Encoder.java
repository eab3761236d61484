/*
 * Encodes bytes to strings through four shared Encoder constants: Base64 without line breaks,
 * URL-safe Base64 without line breaks, hexadecimal built from HexUtils.HEX_DIGITS, and UTF-8 text.
 */
package app.codec;

import android.util.Base64;

import app.util.HexUtils;

import com.huawei.wisesecurity.kfs.exception.CodecException;

import java.nio.charset.StandardCharsets;

/**
 * 编码器
 * 对Base64、十六进制、utf8字符串编码
 */
public interface Encoder {

    Encoder BASE64_NO_WRAP = new Encoder() {
        @Override
        public String encode(byte[] data) throws CodecException {
            return Base64.encodeToString(data, Base64.NO_WRAP);
        }
    };

    Encoder BASE64_URL_SAFE_NO_WRAP = new Encoder() {
        @Override
        public String encode(byte[] data) throws CodecException {
            return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
        }
    };

    Encoder HEX = new Encoder() {
        @Override
        public String encode(byte[] data) throws CodecException {
            // Only HEX maps null input to null; the other constants do no null check of their own.
            if (data == null) {
                return null;
            }

            char[] chars = HexUtils.HEX_DIGITS;
            int length = data.length;
            int resultIndex = 0;
            char[] result = new char[length << 1];
            for (int i = 0; i < length; i++) {
                byte byteOfData = data[i];
                // Masking before the unsigned shift keeps the sign out: byte -91 (0xA5) gives
                // index 10, then index 5, so each byte yields two characters and the result is
                // twice the input length.
                result[resultIndex++] = chars[(byteOfData & 0xF0) >>> 4];
                result[resultIndex++] = chars[byteOfData & 0x0F];
            }
            return new String(result);
        }
    };

    Encoder UTF8 = new Encoder() {
        @Override
        public String encode(byte[] data) throws CodecException {
            // Byte sequences that are not valid UTF-8 become replacement characters rather than
            // raising an error.
            return new String(data, StandardCharsets.UTF_8);
        }
    };

    /**
     * 编码字节数据
     *
     * @param data 待编码的原始byte[]
     * @return 编码后的字符串
     * @throws CodecException 编码异常
     */
    String encode(byte[] data) throws CodecException;
}
