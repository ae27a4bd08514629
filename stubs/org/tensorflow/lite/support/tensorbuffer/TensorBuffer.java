// Stand-in for the TensorFlow Lite support library's TensorBuffer: a FLOAT32 or UINT8 tensor kept in a native-order ByteBuffer.
package org.tensorflow.lite.support.tensorbuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.tensorflow.lite.DataType;

public final class TensorBuffer {
    private final DataType dataType;
    private int[] shape;
    private ByteBuffer buffer;

    private TensorBuffer(int[] shape, DataType dataType) {
        this.dataType = dataType;
        allocate(shape);
    }

    public static TensorBuffer createFixedSize(int[] shape, DataType dataType) {
        return new TensorBuffer(shape, dataType);
    }

    private void allocate(int[] newShape) {
        shape = newShape.clone();
        buffer = ByteBuffer.allocate(getFlatSize() * dataType.byteSize()).order(ByteOrder.nativeOrder());
    }

    public DataType getDataType() {
        return dataType;
    }

    public int[] getShape() {
        return shape.clone();
    }

    public int getFlatSize() {
        int size = 1;
        for (int d : shape) {
            size *= d;
        }
        return size;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    /** Takes over the given buffer, which must hold exactly this tensor's bytes. */
    public void loadBuffer(ByteBuffer src) {
        if (src.limit() != buffer.capacity()) {
            throw new IllegalArgumentException("Buffer size " + src.limit() + " != " + buffer.capacity());
        }
        buffer = src.duplicate().order(ByteOrder.nativeOrder());
        buffer.rewind();
    }

    public float[] getFloatArray() {
        float[] out = new float[getFlatSize()];
        for (int i = 0; i < out.length; i++) {
            out[i] = dataType == DataType.FLOAT32 ? buffer.getFloat(i * 4) : buffer.get(i) & 0xff;
        }
        return out;
    }

    public int[] getIntArray() {
        int[] out = new int[getFlatSize()];
        for (int i = 0; i < out.length; i++) {
            out[i] = dataType == DataType.FLOAT32 ? (int) buffer.getFloat(i * 4) : buffer.get(i) & 0xff;
        }
        return out;
    }

    /** UINT8 keeps each value clamped to 0..255 and truncated. */
    public void loadArray(float[] src, int[] newShape) {
        allocate(newShape);
        if (src.length != getFlatSize()) {
            throw new IllegalArgumentException("Array size " + src.length + " != " + getFlatSize());
        }
        for (int i = 0; i < src.length; i++) {
            if (dataType == DataType.FLOAT32) {
                buffer.putFloat(i * 4, src[i]);
            } else {
                buffer.put(i, (byte) Math.max(0f, Math.min(255f, src[i])));
            }
        }
    }

    public void loadArray(float[] src) {
        loadArray(src, shape);
    }
}
