/*
 * Glide data rewinder for ByteBuffer data. The nested factory casts its input to ByteBuffer and
 * wraps it. Each call to rewindAndGet resets the position and returns the same buffer.
 */
package buffer.data;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferRewinder implements DataRewinder {
    private final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }


    /**
     * Setting the position to 0 lets the same buffer be read again from its start; the limit and
     * contents stay as they were.
     */
    @Override
    @NonNull
    public final Object rewindAndGet() throws IOException {
        ((Buffer) this.buffer).position(0);
        return this.buffer;
    }


    @Override
    public final void cleanup() {
    }

    public static final class Factory implements DataRewinder.Factory {
        @Override
        @NonNull
        public final DataRewinder build(Object obj) {
            // An object that is not a ByteBuffer fails here with ClassCastException.
            return new ByteBufferRewinder((ByteBuffer) obj);
        }

        @Override
        @NonNull
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
