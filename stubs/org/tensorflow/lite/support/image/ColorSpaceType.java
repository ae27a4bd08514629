// Stand-in for TensorFlow Lite's ColorSpaceType: the project's images are RGB.
package org.tensorflow.lite.support.image;

public enum ColorSpaceType { RGB }
