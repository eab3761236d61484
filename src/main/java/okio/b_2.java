/*
 * Encodes a byte array as standard padded Base64 text: each full group of three input bytes
 * becomes four characters from the 64-entry table, and a final one or two bytes are padded with
 * '='.
 */
package okio;

import java.io.UnsupportedEncodingException;

final class b_2 {
    /**
     * Mapping table from 6-bit groups to Base64 characters.
     */
    private static final byte[] a = new byte[] {
            (byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E', (byte) 'F', (byte) 'G',
            (byte) 'H', (byte) 'I', (byte) 'J', (byte) 'K', (byte) 'L', (byte) 'M', (byte) 'N',
            (byte) 'O', (byte) 'P', (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T', (byte) 'U',
            (byte) 'V', (byte) 'W', (byte) 'X', (byte) 'Y', (byte) 'Z',
            (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f', (byte) 'g',
            (byte) 'h', (byte) 'i', (byte) 'j', (byte) 'k', (byte) 'l', (byte) 'm', (byte) 'n',
            (byte) 'o', (byte) 'p', (byte) 'q', (byte) 'r', (byte) 's', (byte) 't', (byte) 'u',
            (byte) 'v', (byte) 'w', (byte) 'x', (byte) 'y', (byte) 'z',
            (byte) '0', (byte) '1', (byte) '2', (byte) '3',
            (byte) '4', (byte) '5', (byte) '6', (byte) '7',
            (byte) '8', (byte) '9', (byte) '+', (byte) '/'
    };

    private b_2() {
    }

    /**
     * Output length is 4 * ((n + 2) / 3), so 5 input bytes give 8 output bytes and empty input
     * gives an empty string.
     */
    public static String a(byte[] in) {
        // Create the output array big enough to contain the Base64 data of the specified input array.
        byte[] out = new byte[4 * ((in.length + 2) / 3)];

        // This is the end index of the whole 3-byte groups, e.g. 6 for 8 input bytes, so the loop
        // never reads past the array.
        final int remainder = in.length - (in.length % 3);
        final int delta = 3;
        int ip = 0;// 输入索引
        int op = 0;// 输出索引
        while (ip < remainder) { // 处理每组完整的3个字节
            // Masking with 0xff before shifting right stops the sign bit of negative bytes from
            // spreading into the index.
            out[op++] = a[(0xff & in[ip]) >> 2]; // 取第一个字节的高6位
            // 第一个字节的低2位与第二个字节的高4位组成6位
            out[op++] = a[((in[ip] & 0x3) << 4) | ((0xff & in[ip + 1]) >> 4)];
            // 第二个字节的低4位与第三个字节的高2位组成6位
            out[op++] = a[((in[ip + 1] & 0xf) << 2) | ((0xff & in[ip + 2]) >> 6)];
            // 第三个字节的低6位
            out[op++] = a[(in[ip + 2] & 0x3f)];
            ip += delta;
        }
        // 处理末尾不足3个字节的部分：余数为0时无需处理，余数为1或2时用'='补齐
        int octet;
        switch (in.length % 3) {
            case 0:// 没有剩余字节
                break;
            case 1:// 剩余1个字节：输出2个字符和2个'='
                // Example: a lone byte 0xFF gives indices 255 >> 2 = 63 and (3 << 4) = 48, then
                // two '='.
                octet = 0xff & in[ip];
                out[op++] = a[octet >> 2];
                out[op++] = a[(octet & 0x3) << 4];
                out[op++] = '=';
                out[op] = '=';
                break;
            case 2:// 剩余2个字节：输出3个字符和1个'='
                // ip is advanced here so in[ip] on the next line reads the second leftover byte.
                octet = 0xff & in[ip++];
                out[op++] = a[octet >> 2];
                out[op++] = a[((octet & 0x3) << 4) | ((0xff & in[ip]) >> 4)];
                out[op++] = a[(in[ip++] & 0xf) << 2];
                out[op] = '=';
                break;
        }
        try {
            // Every Java platform must support US-ASCII, so the catch is not expected to run.
            return new String(out, "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
