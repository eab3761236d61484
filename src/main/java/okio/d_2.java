/*
 * Declares a buffered sink that is both an okio Sink and a java.nio WritableByteChannel; it
 * exposes its Buffer, and write, writeByte, writeShort, writeInt and several other operations
 * return d_2 so calls can be chained.
 */
package okio;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

/**
 * 带缓冲区的接收器，可写入字节数组、字节串和整数等数据。
 */
public interface d_2 extends Sink, WritableByteChannel {
    /**
     * 返回此接收器的缓冲区。
     */
    Buffer a();

    /**
     * 将{@code source}写入此接收器。
     */
    d_2 write(byte[] source) throws IOException;

    d_2 N(int offset, int byteCount, byte[] source) throws IOException;

    long n(Source source) throws IOException;

    d_2 e() throws IOException;

    d_2 i() throws IOException;

    /**
     * Returns void, so it cannot be chained like the writes.
     */
    @Override
    void flush() throws IOException;

    d_2 K(ByteString byteString) throws IOException;

    d_2 m(String string) throws IOException;

    d_2 writeByte(int b) throws IOException;

    d_2 writeShort(int s) throws IOException;

    d_2 writeInt(int i) throws IOException;

    d_2 A(long v) throws IOException;

    d_2 H(long v) throws IOException;
}
