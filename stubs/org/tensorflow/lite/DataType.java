// Stand-in for TensorFlow Lite's DataType: the element types used here.
package org.tensorflow.lite;

public enum DataType { FLOAT32, UINT8 }
