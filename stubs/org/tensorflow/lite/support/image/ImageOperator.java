// Stand-in for the TensorFlow Lite support library's ImageOperator: a step over a TensorImage.
package org.tensorflow.lite.support.image;

import org.tensorflow.lite.support.common.Operator;

public interface ImageOperator extends Operator<TensorImage> {
}
