/*
 * Image helpers built on the Fresco pipeline, plus a few plain Bitmap routines. loadImageBytes
 * turns a URL into an ImageRequest and wraps an encoded-image fetch in a first-available supplier.
 * It then hands the raw bytes to a StreamCallback as a stream. loadDecodedBitmap fetches a decoded
 * image and delivers a caller-owned Bitmap to a BitmapCallback, while loadBlurredImageWithListener
 * and prefetchImage pass requests to a drawee view or a caller's subscriber. Subscriptions made
 * here use CallerThreadExecutor, so callbacks run on whatever thread the data source reports from.
 */
package com.ss.android.learning.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.datasource.FirstAvailableDataSourceSupplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.animated.base.AnimatedImageFrame;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class ImageUtils {
    /**
     * Static hook given to each PatchProxy.isSupport call in this class; when isSupport reports a
     * match, the method returns accessDispatch's value and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives the undecoded bytes from loadImageBytes; the stream is closed as soon as
     * onStreamReady returns, so it must be fully read inside that call.
     */
    public interface StreamCallback {
        void onFailure();

        void onStreamReady(InputStream inputStream);
    }

    /**
     * Receives the outcome of loadDecodedBitmap; each delivered result or failure leads to at most
     * one of these calls.
     */
    public interface BitmapCallback {
        void onBitmapError(Throwable throwable);

        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * Renders the view at its current width and height into a new RGB_565 bitmap. That config has
     * no alpha channel, so areas the view leaves transparent come out black. The layout call
     * re-applies the view's existing bounds before drawing, and the view must already have a
     * non-zero size for createBitmap to succeed.
     */
    public static Bitmap viewToBitmap(View mView) {
        if (PatchProxy.isSupport(new Object[]{mView}, null, changeQuickRedirect, true, 8556, new Class[]{View.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{mView}, null, changeQuickRedirect, true, 8556, new Class[]{View.class}, Bitmap.class);
        }
        Bitmap bmp = Bitmap.createBitmap(mView.getWidth(), mView.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        mView.layout(mView.getLeft(), mView.getTop(), mView.getRight(), mView.getBottom());
        mView.draw(canvas);
        return bmp;
    }

    /**
     * Wraps the single encoded-image supplier in FirstAvailableDataSourceSupplier, which tries its
     * suppliers in list order and keeps the first that yields a result; with one entry the
     * combined source behaves like that supplier alone.
     */
    private static Supplier<DataSource<CloseableReference<PooledByteBuffer>>> createFirstAvailableSupplier(final ImageRequest imageRequest, final Context context) {
        if (PatchProxy.isSupport(new Object[]{imageRequest, context}, null, changeQuickRedirect, true, 8557, new Class[]{ImageRequest.class, Context.class}, Supplier.class)) {
            return (Supplier) PatchProxy.accessDispatch(new Object[]{imageRequest, context}, null, changeQuickRedirect, true, 8557, new Class[]{ImageRequest.class, Context.class}, Supplier.class);
        }
        List<Supplier<DataSource<CloseableReference<PooledByteBuffer>>>> suppliers = new ArrayList<>(2);
        suppliers.add(createEncodedSupplier(imageRequest, context));
        return FirstAvailableDataSourceSupplier.create(suppliers);
    }

    /**
     * Returns a lazy supplier: nothing is fetched until get() is called, and each get() starts a
     * fresh encoded fetch with the captured request and context.
     */
    private static Supplier<DataSource<CloseableReference<PooledByteBuffer>>> createEncodedSupplier(final ImageRequest imageRequest, final Context context) {
        if (PatchProxy.isSupport(new Object[]{imageRequest, context}, null, changeQuickRedirect, true, 8558, new Class[]{ImageRequest.class, Context.class}, Supplier.class)) {
            return (Supplier) PatchProxy.accessDispatch(new Object[]{imageRequest, context}, null, changeQuickRedirect, true, 8558, new Class[]{ImageRequest.class, Context.class}, Supplier.class);
        }
        return new Supplier<DataSource<CloseableReference<PooledByteBuffer>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public DataSource<CloseableReference<PooledByteBuffer>> get() {
                return createDataSource();
            }

            public DataSource<CloseableReference<PooledByteBuffer>> createDataSource() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8563, new Class[0], DataSource.class)) {
                    return (DataSource) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8563, new Class[0], DataSource.class);
                }
                // The context is passed on as the pipeline's caller context, not used for
                // resources.
                return ImageUtils.fetchEncodedImage(imageRequest, context);
            }
        };
    }

    /**
     * Asks the global Fresco pipeline for the still-encoded bytes of the request, with no
     * decoding; Fresco must be initialized before this runs.
     */
    private static DataSource<CloseableReference<PooledByteBuffer>> fetchEncodedImage(ImageRequest request, Object callerContext) {
        if (PatchProxy.isSupport(new Object[]{request, callerContext}, null, changeQuickRedirect, true, 8559, new Class[]{ImageRequest.class, Object.class}, DataSource.class)) {
            return (DataSource) PatchProxy.accessDispatch(new Object[]{request, callerContext}, null, changeQuickRedirect, true, 8559, new Class[]{ImageRequest.class, Object.class}, DataSource.class);
        }
        return Fresco.getImagePipeline().fetchEncodedImage(request, callerContext);
    }

    /**
     * Fetches the raw encoded bytes for imageUrl and streams them to callback. The flow is
     * buildImageRequest, then the first-available supplier, whose get() starts the fetch, then a
     * subscriber run through CallerThreadExecutor. A null callback is tolerated: the bytes are
     * still fetched and then released.
     */
    public static void loadImageBytes(final String imageUrl, final Context context, final StreamCallback callback) {
        if (PatchProxy.isSupport(new Object[]{imageUrl, context, callback}, null, changeQuickRedirect, true, 8560, new Class[]{String.class, Context.class, StreamCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageUrl, context, callback}, null, changeQuickRedirect, true, 8560, new Class[]{String.class, Context.class, StreamCallback.class}, Void.TYPE);
            return;
        }
        ImageRequest imageRequest = buildImageRequest(imageUrl);
        Supplier<DataSource<CloseableReference<PooledByteBuffer>>> dataSourceSupplier = createFirstAvailableSupplier(imageRequest, context);
        Executor executor = CallerThreadExecutor.getInstance();
        dataSourceSupplier.get().subscribe(new DataSubscriber<CloseableReference<PooledByteBuffer>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onNewResult(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                if (PatchProxy.isSupport(new Object[]{dataSource}, this, changeQuickRedirect, false, 8564, new Class[]{DataSource.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dataSource}, this, changeQuickRedirect, false, 8564, new Class[]{DataSource.class}, Void.TYPE);
                    return;
                }
                // getResult hands back a reference this subscriber owns, which is why it is closed
                // below even when no callback consumes it.
                CloseableReference<PooledByteBuffer> ref = dataSource.getResult();
                if (ref != null && ref.get() != null) {
                    // The stream reads straight from the pooled buffer, so it is closed right
                    // after the callback returns and before the buffer reference is released;
                    // reading must finish inside onStreamReady.
                    PooledByteBufferInputStream inputStream = new PooledByteBufferInputStream(ref.get());
                    if (callback != null) {
                        callback.onStreamReady(inputStream);
                    }
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }
                // closeSafely accepts null, so this also covers a missing result; closing the data
                // source afterwards ends the request.
                CloseableReference.closeSafely(ref);
                dataSource.close();
            }

            // A failure only notifies the callback; no stream is produced.
            public void onFailure(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                if (PatchProxy.isSupport(new Object[]{dataSource}, this, changeQuickRedirect, false, 8565, new Class[]{DataSource.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dataSource}, this, changeQuickRedirect, false, 8565, new Class[]{DataSource.class}, Void.TYPE);
                } else if (callback != null) {
                    callback.onFailure();
                }
            }

            // Cancellation and progress are ignored, so a cancelled fetch never reaches the
            // callback.
            public void onCancellation(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
            }

            public void onProgressUpdate(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
            }
        }, executor);
    }

    /**
     * Builds a default request straight from the parsed URI, with no resizing, rotation or
     * postprocessing.
     */
    private static ImageRequest buildImageRequest(String imageUrl) {
        if (PatchProxy.isSupport(new Object[]{imageUrl}, null, changeQuickRedirect, true, 8561, new Class[]{String.class}, ImageRequest.class)) {
            return (ImageRequest) PatchProxy.accessDispatch(new Object[]{imageUrl}, null, changeQuickRedirect, true, 8561, new Class[]{String.class}, ImageRequest.class);
        }
        return ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl)).build();
    }

    /**
     * Fetches and decodes url, then hands callback a Bitmap copy that the caller owns, apart from
     * the pipeline's pooled memory. Pass Integer.MIN_VALUE as width or height to decode at full
     * size; otherwise the pipeline is asked to downsample toward width by height. callback must be
     * non-null, since it is invoked here without a check.
     */
    public static void loadDecodedBitmap(Context context, String url, int width, int height, final BitmapCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, url, new Integer(width), new Integer(height), callback}, null, changeQuickRedirect, true, 8562, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE, BitmapCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url, new Integer(width), new Integer(height), callback}, null, changeQuickRedirect, true, 8562, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE, BitmapCallback.class}, Void.TYPE);
            return;
        }
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setRotationOptions(RotationOptions.autoRotate());
        // Example: width 300 with height Integer.MIN_VALUE takes the first branch and builds with
        // no ResizeOptions, while 300 by 200 adds ResizeOptions.forDimensions(300, 200). The
        // auto-rotation set on the builder applies in both cases.
        ImageRequest imageRequest = (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE) ? builder.build() : builder.setResizeOptions(ResizeOptions.forDimensions(width, height)).build();
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context).subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                if (PatchProxy.isSupport(new Object[]{dataSource}, this, changeQuickRedirect, false, 8566, new Class[]{DataSource.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dataSource}, this, changeQuickRedirect, false, 8566, new Class[]{DataSource.class}, Void.TYPE);
                    return;
                }
                // getResult hands back an owned reference, or null when the source has no image.
                CloseableReference<CloseableImage> ref = dataSource.getResult();
                if (ref == null) {
                    callback.onBitmapError(new Throwable("image reference is null"));
                    return;
                }
                // A second reference to the same image is taken, and both are closed in the
                // finally block so the image can be released once the Bitmap is produced.
                CloseableReference<CloseableImage> image = ref.clone();
                try {
                    CloseableImage imageData = image.get();
                    if (imageData instanceof CloseableAnimatedImage) {
                        AnimatedImageResult imageResult = ((CloseableAnimatedImage) imageData).getImageResult();
                        if (imageResult == null || imageResult.getImage() == null) {
                            callback.onBitmapError(new Throwable("animated image is null"));
                        } else {
                            // For animated images only the first frame is drawn, at the image's
                            // full width and height, into a new ARGB_8888 bitmap that keeps
                            // transparency.
                            int width = imageResult.getImage().getWidth();
                            int height = imageResult.getImage().getHeight();
                            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            AnimatedImageFrame frame = imageResult.getImage().getFrame(0);
                            try {
                                frame.renderFrame(width, height, createBitmap);
                            } finally {
                                // The frame is disposed even if rendering throws; the exception
                                // then still propagates after the references are closed.
                                frame.dispose();
                            }
                            callback.onBitmapReady(createBitmap);
                        }
                    } else if (imageData instanceof CloseableBitmap) {
                        Bitmap underlyingBitmap = ((CloseableBitmap) imageData).getUnderlyingBitmap();
                        if (underlyingBitmap == null || underlyingBitmap.isRecycled()) {
                            callback.onBitmapError(new Throwable("bitmap is null or it has been recycled"));
                        } else {
                            // The underlying bitmap belongs to the pipeline and may be reused or
                            // recycled once the references close, so an immutable copy in the same
                            // config is handed out instead.
                            Bitmap copy = underlyingBitmap.copy(underlyingBitmap.getConfig(), false);
                            callback.onBitmapReady(copy);
                        }
                    }
                } finally {
                    ref.close();
                    image.close();
                }
            }

            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                if (PatchProxy.isSupport(new Object[]{dataSource}, this, changeQuickRedirect, false, 8567, new Class[]{DataSource.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dataSource}, this, changeQuickRedirect, false, 8567, new Class[]{DataSource.class}, Void.TYPE);
                    return;
                }
                // Passes the pipeline's failure cause through unchanged.
                callback.onBitmapError(dataSource.getFailureCause());
            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * Returns a new ARGB_8888 bitmap enlarged by expandW and expandH, with source centered and a
     * transparent margin around it. Example: a 100x80 source with expand 10 and 6 gives 110x86,
     * drawn at (5, 3). With an odd amount the extra pixel goes to the right or bottom: expandW 11
     * gives offset 5, leaving 5 columns on the left and 6 on the right. Paint flag 2 is
     * Paint.FILTER_BITMAP_FLAG.
     */
    public static Bitmap expandBitmap(Bitmap source, int expandW, int expandH) {
        if (PatchProxy.isSupport(new Object[]{source, new Integer(expandW), new Integer(expandH)}, null, changeQuickRedirect, true, 8548, new Class[]{Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{source, new Integer(expandW), new Integer(expandH)}, null, changeQuickRedirect, true, 8548, new Class[]{Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        }
        Bitmap newBitmap = Bitmap.createBitmap(source.getWidth() + expandW, source.getHeight() + expandH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(source, expandW / 2, expandH / 2, new Paint(2));
        return newBitmap;
    }

    /**
     * Shorthand for loadBlurredImageWithListener with no controller listener.
     */
    public static void loadBlurredImage(SimpleDraweeView simpleDraweeView, String url, int iterations, int radius) {
        if (PatchProxy.isSupport(new Object[]{simpleDraweeView, url, new Integer(iterations), new Integer(radius)}, null, changeQuickRedirect, true, 8549, new Class[]{SimpleDraweeView.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{simpleDraweeView, url, new Integer(iterations), new Integer(radius)}, null, changeQuickRedirect, true, 8549, new Class[]{SimpleDraweeView.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        loadBlurredImageWithListener(simpleDraweeView, url, iterations, radius, null);
    }

    /**
     * Loads url into simpleDraweeView with a box blur applied by the pipeline.
     * IterativeBoxBlurPostProcessor runs the blur iterations times with the given radius, so
     * larger values of either give a softer result. An empty or null url, or a null view, leaves
     * the view untouched. Any exception while building the request or controller is printed and
     * swallowed, so the caller gets no signal of failure.
     */
    public static void loadBlurredImageWithListener(SimpleDraweeView simpleDraweeView, String url, int iterations, int radius, ControllerListener listener) {
        if (PatchProxy.isSupport(new Object[]{simpleDraweeView, url, new Integer(iterations), new Integer(radius), listener}, null, changeQuickRedirect, true, 8550, new Class[]{SimpleDraweeView.class, String.class, Integer.TYPE, Integer.TYPE, ControllerListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{simpleDraweeView, url, new Integer(iterations), new Integer(radius), listener}, null, changeQuickRedirect, true, 8550, new Class[]{SimpleDraweeView.class, String.class, Integer.TYPE, Integer.TYPE, ControllerListener.class}, Void.TYPE);
            return;
        }
        try {
            if (!TextUtils.isEmpty(url) && simpleDraweeView != null) {
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setPostprocessor(new IterativeBoxBlurPostProcessor(iterations, radius)).build();
                // Passing the view's current controller as the old one lets the builder reuse it
                // rather than build a new controller for each load.
                simpleDraweeView.setController(Fresco.newDraweeControllerBuilder().setOldController(simpleDraweeView.getController()).setControllerListener(listener).setImageRequest(request).build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a decoded fetch for url and reports to dataSubscriber on executor; if either is null
     * the call does nothing. The subscriber must close any result it takes from the data source.
     */
    public static void prefetchImage(Object callerContext, String url, Executor executor, DataSubscriber dataSubscriber) {
        if (PatchProxy.isSupport(new Object[]{callerContext, url, executor, dataSubscriber}, null, changeQuickRedirect, true, 8553, new Class[]{Object.class, String.class, Executor.class, DataSubscriber.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callerContext, url, executor, dataSubscriber}, null, changeQuickRedirect, true, 8553, new Class[]{Object.class, String.class, Executor.class, DataSubscriber.class}, Void.TYPE);
        } else if (dataSubscriber != null && executor != null) {
            Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(url), callerContext).subscribe(dataSubscriber, executor);
        }
    }

    // Averages the color of every fifth pixel in both directions.
    public static int averageColor(Bitmap bitmap) {
        // Sums red, green and blue over the sampled pixels and divides each sum by the sample
        // count, truncating. Alpha is ignored and the returned color is opaque. Example: a 12x7
        // bitmap samples x = 0, 5, 10 and y = 0, 5, six pixels in total.
        if (PatchProxy.isSupport(new Object[]{bitmap}, null, changeQuickRedirect, true, 8555, new Class[]{Bitmap.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{bitmap}, null, changeQuickRedirect, true, 8555, new Class[]{Bitmap.class}, Integer.TYPE)).intValue();
        }
        int i = 0;
        int redBucket = 0;
        int greenBucket = 0;
        int blueBucket = 0;
        int pixelCount = 0;
        while (true) {
            int y = i;
            if (y >= bitmap.getHeight()) {
                return Color.rgb(redBucket / pixelCount, greenBucket / pixelCount, blueBucket / pixelCount);
            }
            int x = 0;
            while (true) {
                int x2 = x;
                // Each row restarts at x = 0, so the same columns are sampled on every sampled
                // row.
                if (x2 >= bitmap.getWidth()) {
                    break;
                }
                int c = bitmap.getPixel(x2, y);
                pixelCount++;
                redBucket += Color.red(c);
                greenBucket += Color.green(c);
                blueBucket += Color.blue(c);
                x = x2 + 5;
            }
            i = y + 5;
        }
    }
}
