// Stand-in for the TensorFlow Lite support library's ImageProcessor: runs its operators over an image's tensor.
package org.tensorflow.lite.support.image;

import org.tensorflow.lite.support.common.TensorProcessor;

public class ImageProcessor extends TensorProcessor {
    private ImageProcessor(Builder builder) {
        super(builder);
    }

    public TensorImage process(TensorImage image) {
        TensorImage out = new TensorImage();
        out.load(process(image.getTensorBuffer()), ColorSpaceType.RGB);
        return out;
    }

    public static class Builder extends TensorProcessor.Builder {
        public ImageProcessor build() {
            return new ImageProcessor(this);
        }
    }
}
