// Stand-in for the TensorFlow Lite support library's ImageProcessor: a chain of ImageOperators.
package org.tensorflow.lite.support.image;

import org.tensorflow.lite.support.common.SequentialProcessor;

public class ImageProcessor extends SequentialProcessor<TensorImage> {
    private ImageProcessor(Builder builder) {
        super(builder);
    }

    public static class Builder extends SequentialProcessor.Builder<TensorImage> {
        public Builder add(ImageOperator op) {
            addOperator(op);
            return this;
        }

        public ImageProcessor build() {
            return new ImageProcessor(this);
        }
    }
}
