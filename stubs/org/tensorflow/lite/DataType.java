// Stand-in for TensorFlow Lite's DataType: the two element types the project's tensors use.
package org.tensorflow.lite;

public enum DataType {
    FLOAT32,
    UINT8
}
