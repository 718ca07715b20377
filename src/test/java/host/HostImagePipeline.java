package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.facebook.imagepipeline.core.ImagePipelineExperiments;
import com.facebook.imagepipeline.filter.IterativeBoxBlurFilter;
import com.facebook.imagepipeline.nativecode.Bitmaps;
import com.facebook.imagepipeline.nativecode.NativeBlurFilter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host has none of Fresco's native libraries (each image failed with UnsatisfiedLinkError): the pipeline runs with
 * its native code disabled, as Fresco offers, so it keeps images in Java-heap memory chunks and transcodes them in
 * Java; a postprocessed image is copied and blurred in Java too. Named in robolectric.properties.
 */
@Implements(ImagePipelineExperiments.class)
public class HostImagePipeline {
    @Implementation
    protected boolean isNativeCodeDisabled() {
        return true;
    }

    /** A postprocessed image's copy (native in Fresco): drawn, as Fresco copies between bitmaps of other configs. */
    @Implements(Bitmaps.class)
    public static class BitmapCopy {
        @Implementation
        protected static void copyBitmap(Bitmap dest, Bitmap src) {
            new Canvas(dest).drawBitmap(src, 0, 0, null);
        }
    }

    /** The blur postprocessor's native box blur: Fresco's own Java box blur instead. */
    @Implements(NativeBlurFilter.class)
    public static class BoxBlur {
        @Implementation
        protected static void iterativeBoxBlur(Bitmap bitmap, int iterations, int blurRadius) {
            IterativeBoxBlurFilter.boxBlurBitmapInPlace(bitmap, iterations, blurRadius);
        }
    }
}
