/*
 * Glide resource wrapping a non-null byte array. The get method hands back that same array,
 * getSize reports the array length, and recycle leaves the array untouched.
 */
package buffer.data;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public final class ByteArrayResource implements Resource<byte[]> {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // Rejects a null array at construction, so getSize and get can use the array without
        // checks.
        Preconditions.checkNotNull(bytes);
        this.bytes = bytes;
    }


    @Override
    public final int getSize() {
        return this.bytes.length;
    }

    @Override
    @NonNull
    public final byte[] get() {
        return this.bytes;
    }

    @Override
    @NonNull
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }


    @Override
    public final void recycle() {
    }
}
