/*
 * Builds one ViewPager page per image URL and picks, once the bytes arrive, between a large-image
 * view and a zoomable drawee view. instantiateItem inflates a page and asks ImageUtils for the
 * image bytes. It buffers them in memory and then, on the UI thread of the context's Activity,
 * checks the leading bytes to pick a view. GIF and BMP images go through Fresco via loadImage; any
 * other image is streamed into LargeImageView. Taps on either view go to the listener given to
 * setClickListener, and destroyItem removes the page view that instantiateItem returned.
 */
package com.ss.android.learning.containers.gallery.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.gallery.io.StreamUtils;
import com.ss.android.learning.containers.gallery.views.bigimage.LargeImageView;
import com.ss.android.learning.containers.gallery.views.bigimage.source.StreamImageSource;
import com.ss.android.learning.utils.ImageUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;

import me.relex.photodraweeview.OnViewTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

public class ImagePagerAdapter extends PagerAdapter {

  /**
   * Receives taps from both page views. It is read only when a tap happens, so it must be set
   * before any page can be tapped.
   */
  private View.OnClickListener clickListener;

  private LayoutInflater inflater;
  /**
   * The weak reference lets the context be collected. The stream callback reads it again and stops
   * if it is no longer an Activity.
   */
  private WeakReference<Context> contextRef;
  /**
   * The page count and the URL for each position are read from this list as passed in.
   */
  private List<String> images;

  public ImagePagerAdapter(Context context, List<String> images) {
    contextRef = new WeakReference<>(context);
    this.images = images;
    inflater = LayoutInflater.from(context);
  }

  /**
   * When PatchProxy.isSupport reports support for a method through this field, that call goes to
   * PatchProxy.accessDispatch and the method's own body is skipped.
   */
  public static ChangeQuickRedirect quickRedirect;

  @Override
  public int getCount() {
    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3540, new Class[0], Integer.TYPE)) {
      return (Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3540, new Class[0], Integer.TYPE);
    }

    return images.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the page view itself as the key object, so an identity comparison is
    // enough.
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, final int position) {
    if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, quickRedirect, false, 3541, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
      return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, quickRedirect, false, 3541, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
    }

    // Inflated without a parent; the view is attached to the container only at the end of this
    // method.
    View contentView = inflater.inflate(R.layout.container_gallery_image, null, false);
    final LargeImageView largeView = contentView.findViewById(R.id.gallery_normal_image_item);
    final PhotoDraweeView photoView = contentView.findViewById(R.id.gallery_gif_image_item);
    final ProgressBar progressBar = contentView.findViewById(R.id.gallery_progress);

    // Loading is asynchronous, so the page is returned before any bytes arrive. Visibilities are
    // switched only later, in the callback.
    ImageUtils.loadImageBytes(images.get(position), contextRef.get(), new ImageUtils.StreamCallback() {
      public static ChangeQuickRedirect quickRedirect;

      @Override
      public void onStreamReady(InputStream inputStream) {

        if (PatchProxy.isSupport(new Object[]{inputStream}, this, quickRedirect, false, 3544, new Class[]{InputStream.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{inputStream}, this, quickRedirect, false, 3544, new Class[]{InputStream.class}, Void.TYPE);
          return;
        }

        // Without a live Activity there is no runOnUiThread to post to, so the loaded bytes are
        // dropped.
        if (!(contextRef.get() instanceof Activity)) {
          return;
        }
        // The whole image is buffered so it can be read twice: is for the header check, and is2,
        // untouched, for LargeImageView.
        final ByteArrayOutputStream bops = StreamUtils.readStream(inputStream);
        final InputStream is = new ByteArrayInputStream(bops.toByteArray());
        final InputStream is2 = new ByteArrayInputStream(bops.toByteArray());
        ((Activity) contextRef.get()).runOnUiThread(new Runnable() {
          public static ChangeQuickRedirect quickRedirect;

          @Override
          public void run() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3545, new Class[0], Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3545, new Class[0], Void.TYPE);
              return;
            }

            // readHeaderHex consumes the first four bytes of is only, which leaves is2 at its
            // start.
            String hex = StreamUtils.readHeaderHex(is);
            // GIF ("GIF8") and BMP ("BM") headers go to the drawee view
            if (hex.contains("47494638") || hex.contains("424D")) {
              if (photoView == null) {
                return;
              }
              progressBar.setVisibility(View.GONE);
              largeView.setVisibility(View.GONE);
              photoView.setVisibility(View.VISIBLE);
              // Fresco loads the image again from the URL rather than from the buffered bytes.
              loadImage(images.get(position), photoView);
            } else {
              if (largeView == null) {
                return;
              }
              progressBar.setVisibility(View.GONE);
              photoView.setVisibility(View.GONE);
              largeView.setVisibility(View.VISIBLE);
              // LargeImageView receives the second copy, starting from its first byte.
              largeView.setImage(new StreamImageSource(is2));
            }
            // Any IOException from closing the streams is ignored.
            try {
              bops.close();
              is.close();
              is2.close();
            } catch (IOException err) {

            }
          }
        });
      }

      // A failed load leaves the page as inflated, with no view switched.
      @Override
      public void onFailure() {
      }
    });

    largeView.setOnClickListener(new View.OnClickListener() {
      public static ChangeQuickRedirect quickRedirect;

      @Override
      public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, 3546, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, 3546, new Class[]{View.class}, Void.TYPE);
          return;
        }

        // Both views forward to the same shared listener, with the tapped view as the argument.
        clickListener.onClick(view);
      }
    });

    photoView.setOnViewTapListener(new OnViewTapListener() {
      public static ChangeQuickRedirect quickRedirect;

      @Override
      public void onViewTap(View view, float x, float y) {
        if (PatchProxy.isSupport(new Object[]{view, new Float(x), new Float(y)}, this, quickRedirect, false, 3547, new Class[]{View.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{view, new Float(x), new Float(y)}, this, quickRedirect, false, 3547, new Class[]{View.class, Float.TYPE, Float.TYPE}, Void.TYPE);
          return;
        }

        clickListener.onClick(view);
      }
    });

    // The same view is added to the container and returned, so it becomes the key that
    // isViewFromObject and destroyItem receive.
    container.addView(contentView);
    return contentView;
  }

  /**
   * object is the page view returned by instantiateItem, which is why the cast to View holds.
   */
  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, quickRedirect, false, 3542, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, quickRedirect, false, 3542, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
      return;
    }

    container.removeView((View) object);
  }

  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  /**
   * Binds the URL to the drawee view through a Fresco controller. The controller reuses the view's
   * old controller, plays animations automatically and passes each intermediate and final image
   * size on to the view.
   */
  private void loadImage(String url, final PhotoDraweeView photoDraweeView) {
    if (PatchProxy.isSupport(new Object[]{url, photoDraweeView}, this, quickRedirect, false, 3543, new Class[]{String.class, PhotoDraweeView.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{url, photoDraweeView}, this, quickRedirect, false, 3543, new Class[]{String.class, PhotoDraweeView.class}, Void.TYPE);
      return;
    }

    Uri uri = Uri.parse(url);
    // Both callbacks forward to an updateViewSize overload. Each calls the matching base handler,
    // then passes the decoded width and height to photoDraweeView.update; null image info is
    // skipped.
    BaseControllerListener controllerListener = new BaseControllerListener() {
      public static ChangeQuickRedirect quickRedirect;

      @Override
      public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        updateViewSize(id, (ImageInfo) imageInfo, animatable);
      }

      @Override
      public void onIntermediateImageSet(String id, Object imageInfo) {
        updateViewSize(id, (ImageInfo) imageInfo);
      }

      public void updateViewSize(String id, ImageInfo imageInfo, Animatable animatable) {
        if (PatchProxy.isSupport(new Object[]{id, imageInfo, animatable}, this, quickRedirect, false, 3548, new Class[]{String.class, ImageInfo.class, Animatable.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{id, imageInfo, animatable}, this, quickRedirect, false, 3548, new Class[]{String.class, ImageInfo.class, Animatable.class}, Void.TYPE);
          return;
        }

        super.onFinalImageSet(id, imageInfo, animatable);
        if (imageInfo != null && photoDraweeView != null) {
          photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
        }
      }

      public void updateViewSize(String id, ImageInfo imageInfo) {
        if (PatchProxy.isSupport(new Object[]{id, imageInfo}, this, quickRedirect, false, 3549, new Class[]{String.class, ImageInfo.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{id, imageInfo}, this, quickRedirect, false, 3549, new Class[]{String.class, ImageInfo.class}, Void.TYPE);
          return;
        }

        super.onIntermediateImageSet(id, imageInfo);
        if (imageInfo != null && photoDraweeView != null) {
          photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
        }
      }
    };
    DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri)
      .setOldController(photoDraweeView.getController())
      .setControllerListener(controllerListener)
      .setAutoPlayAnimations(true).build();
    photoDraweeView.setController(controller);

    // A minimum scale of 1 keeps the image from being zoomed out below its fitted size.
    photoDraweeView.setMinimumScale(1f);
  }
}
