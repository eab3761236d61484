/*
 * Declares a buffered source that is both an okio Source and a java.nio ReadableByteChannel,
 * exposing its Buffer and fixed-size reads of bytes, shorts, ints and longs, plus readFully, skip
 * and request.
 */
package okio;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * 带缓冲区的数据源，可读取字节数组、字节串、字符串和整数等数据。
 */
public interface e_2 extends Source, ReadableByteChannel {

    Buffer a();

    boolean E() throws IOException;

    void z(long byteCount) throws IOException;

    boolean request(long byteCount) throws IOException;

    byte readByte() throws IOException;

    ByteString B(long byteCount) throws IOException;

    byte[] D() throws IOException;

    byte[] q(long byteCount) throws IOException;

    void readFully(byte[] sink) throws IOException;

    long M(Sink sink) throws IOException;

    String p() throws IOException;

    String k(long byteCount) throws IOException;

    void skip(long byteCount) throws IOException;

    short readShort() throws IOException;

    /**
     * Unlike the read methods, getting the InputStream declares no IOException.
     */
    InputStream inputStream();

    int readInt() throws IOException;

    long readLong() throws IOException;

    void h(Buffer sink, long byteCount) throws IOException;

    boolean L(ByteString bytes) throws IOException;

    String G(Charset charset) throws IOException;

    long F() throws IOException;

    long P() throws IOException;
}
