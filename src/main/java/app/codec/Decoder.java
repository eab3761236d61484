/*
 * Decodes strings back to bytes through three shared Decoder constants: standard Base64, URL-safe
 * Base64 and hexadecimal. Each turns bad input into a CodecException, so callers handle one
 * checked exception whatever the format.
 */
package app.codec;

import android.util.Base64;

import com.huawei.wisesecurity.kfs.exception.CodecException;

import java.nio.charset.StandardCharsets;

/**
 * 解码器
 * Decoder
 * 对Base64、十六进制、utf8字符串解码
 */
public interface Decoder {

    Decoder BASE64 = new Decoder() {
        @Override
        public byte[] decode(String encoded) throws CodecException {
            try {
                // Any exception from Android's Base64 is rethrown as a CodecException carrying
                // only its message text, not the cause.
                return Base64.decode(encoded, Base64.DEFAULT);
            } catch (Exception e) {
                throw new CodecException("Base64 decode fail : " + e.getMessage());
            }
        }
    };

    Decoder BASE64_URL_SAFE = new Decoder() {
        @Override
        public byte[] decode(String encoded) throws CodecException {
            try {
                // URL_SAFE expects '-' and '_' where the standard alphabet uses '+' and '/'.
                return Base64.decode(encoded, Base64.URL_SAFE);
            } catch (Exception e) {
                throw new CodecException("Base64 decode fail : " + e.getMessage());
            }
        }
    };

    Decoder HEX = new Decoder() {
        @Override
        public byte[] decode(String hexString) throws CodecException {
            //由于每个十六进制数字代表4位，因此16进制字符串必须有偶数个字符
            char[] hexArray = hexString.toCharArray();
            int length = hexArray.length;
            // Zero characters pass this check and give an empty array.
            if ((length & 1) != 0) {
                throw new CodecException("Odd number of characters.");
            }

            byte[] output = new byte[length >> 1];
            // 每次读取两个十六进制字符，组成一个字节
            int i = 0;
            int j = 0;
            while (i < length) {
                // Character.digit with radix 16 accepts 0-9, a-f and A-F and returns -1 for
                // anything else; the reported index is that of the bad character.
                int high = Character.digit(hexArray[i], 16);
                if (high == -1) {
                    throw new CodecException("Illegal hexadecimal character at index " + i);
                }
                i++;
                int low = Character.digit(hexArray[i], 16);
                if (low == -1) {
                    throw new CodecException("Illegal hexadecimal character at index " + i);
                }
                i++;
                // Example: "A5" gives high 10 and low 5, so (10 << 4) | 5 = 165, stored as the
                // signed byte -91.
                output[j] = (byte) (((high << 4) | low) & 0xff);
                j++;
            }
            return output;
        }
    };

    /**
     * Interface fields are static and final, so this runs once when Decoder is initialized and
     * always holds true.
     */
    boolean initialized = checkUtf8Decoder();

    /**
     * 创建utf8解码器实例。
     *
     * @return {@code true}
     */
    static boolean checkUtf8Decoder() {
        Decoder UTF8 = new Decoder() {
            @Override
            public byte[] decode(String encoded) throws CodecException {
                return encoded.getBytes(StandardCharsets.UTF_8);
            }
        };
        return true;
    }

    /**
     * 解码字节数据
     *
     * @param encoded 待解码的原始字符串
     * @return 解码后的byte[]
     * @throws CodecException 解码异常
     */
    byte[] decode(String encoded) throws CodecException;
}
