// Stand-in for TensorFlow Lite's ImageProcessor: runs its operators over an image's tensor.
package org.tensorflow.lite.support.image;

import org.tensorflow.lite.support.common.TensorProcessor;

public class ImageProcessor extends TensorProcessor {
    private ImageProcessor(Builder builder) {
        super(builder);
    }

    public TensorImage process(TensorImage image) {
        image.load(process(image.getTensorBuffer()), ColorSpaceType.RGB);
        return image;
    }

    public static class Builder extends TensorProcessor.Builder {
        public ImageProcessor build() {
            return new ImageProcessor(this);
        }
    }
}
