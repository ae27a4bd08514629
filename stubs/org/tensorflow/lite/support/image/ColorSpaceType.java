// Stand-in for the TensorFlow Lite support library's ColorSpaceType: the project's images are RGB.
package org.tensorflow.lite.support.image;

public enum ColorSpaceType {
    RGB
}
