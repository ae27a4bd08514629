// Stand-in for TensorFlow Lite's TensorBuffer: native-order floats; UINT8 values are cut to whole 0..255.
package org.tensorflow.lite.support.tensorbuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.stream.IntStream;

import org.tensorflow.lite.DataType;

public final class TensorBuffer {
    private final int[] shape;
    private final DataType dataType;
    private ByteBuffer buffer;

    private TensorBuffer(int[] shape, DataType dataType) {
        this.shape = shape;
        this.dataType = dataType;
        // Every type gets four bytes per element here, where TensorFlow Lite's UINT8 buffer uses
        // one byte per element.
        buffer = ByteBuffer.allocate(Arrays.stream(shape).reduce(1, (a, b) -> a * b) * 4).order(ByteOrder.nativeOrder());
    }

    public static TensorBuffer createFixedSize(int[] shape, DataType dataType) {
        return new TensorBuffer(shape, dataType);
    }

    public DataType getDataType() {
        return dataType;
    }

    public int[] getShape() {
        return shape;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public void loadBuffer(ByteBuffer src) {
        // Any buffer size is taken here, unlike TensorFlow Lite, which rejects a buffer whose size
        // does not match the shape.
        buffer = src;
    }

    public float[] getFloatArray() {
        float[] out = new float[buffer.capacity() / 4];
        buffer.asFloatBuffer().get(out);
        return out;
    }

    public int[] getIntArray() {
        float[] values = getFloatArray();
        return IntStream.range(0, values.length).map(i -> (int) values[i]).toArray();
    }

    public void loadArray(float[] src) {
        FloatBuffer out = buffer.asFloatBuffer();
        for (float v : src) {
            out.put(dataType == DataType.FLOAT32 ? v : Math.max(0, Math.min(255, (int) v)));
        }
    }
}
