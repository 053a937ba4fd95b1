package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for com.theartofdev.edmodo:android-image-cropper's CropImageView (no registry serves
 * it): shows the image at a URI and crops without a movable frame: the whole image, or with a
 * fixed aspect ratio its centred square (the library's default 1:1 ratio).
 */
public class CropImageView extends ImageView {

    public enum CropShape { RECTANGLE }

    private Bitmap bitmap;
    private CropShape cropShape = CropShape.RECTANGLE;
    private boolean fixAspectRatio;
    private boolean autoZoomEnabled = true;
    private boolean multiTouchEnabled;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the image on a worker thread and shows it when read. */
    public void setImageUriAsync(Uri uri) {
        new Thread(() -> {
            Bitmap loaded = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                if (in != null) loaded = BitmapFactory.decodeStream(in);
            } catch (IOException | RuntimeException e) {
                loaded = null;
            }
            final Bitmap result = loaded;
            post(() -> {
                bitmap = result;
                setImageBitmap(result);
            });
        }).start();
    }

    /** Null until an image has been loaded. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || !fixAspectRatio) return bitmap;
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }

    public CropShape getCropShape() { return cropShape; }

    public void setCropShape(CropShape cropShape) { this.cropShape = cropShape; }

    public void setFixedAspectRatio(boolean fixAspectRatio) { this.fixAspectRatio = fixAspectRatio; }

    public boolean isAutoZoomEnabled() { return autoZoomEnabled; }

    public void setAutoZoomEnabled(boolean enabled) { autoZoomEnabled = enabled; }

    public boolean isMultiTouchEnabled() { return multiTouchEnabled; }

    public void setMultiTouchEnabled(boolean enabled) { multiTouchEnabled = enabled; }
}
