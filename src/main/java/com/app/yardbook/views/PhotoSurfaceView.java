/*
 * Shows a live camera preview in a surface. The constructor registers for surface callbacks and
 * reads the camera's supported preview sizes. onMeasure picks the closest preview size and sets
 * the view height to fit its aspect ratio. surfaceChanged then restarts the preview with that
 * size, rotated 90 degrees, so it relies on onMeasure having set previewSize.
 */
package com.app.yardbook.views;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

public class PhotoSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private SurfaceHolder surfaceHolder;
    private Camera camera;

    private List<Camera.Size> supportedPreviewSizes;
    private Camera.Size previewSize;

    public PhotoSurfaceView(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        this.surfaceHolder = getHolder();
        this.surfaceHolder.addCallback(this);
        this.supportedPreviewSizes = camera.getParameters().getSupportedPreviewSizes();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int w, int h) {
        Log.e("My", "surfaceChanged => w=" + w + ", h=" + h);

        if (this.surfaceHolder.getSurface() == null)
            return;
        try {
            // Any exception from stopping the preview is ignored, so setup goes on either way.
            camera.stopPreview();
        }catch (Exception e){
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Uses the size chosen in onMeasure; any failure while applying the settings is logged
            // and the preview stays stopped.
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            camera.setParameters(parameters);
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(this.surfaceHolder);
            camera.startPreview();
        } catch (Exception e){
            Log.d("My", "Error starting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        if(supportedPreviewSizes != null)
            previewSize = getOptimalPreviewSize(supportedPreviewSizes, width, height);

        float ratio;
        // Divides the larger side by the smaller, so the ratio is always at least 1.
        if(previewSize.height >= previewSize.width)
            ratio = previewSize.height / (float) previewSize.width;
        else
            ratio = previewSize.width / (float) previewSize.height;

        // The height is derived from the width; for example, a width of 1080 with a 1920x1080
        // preview gives 1080 × 1.777… = 1920.
        height = (int) (width * ratio);

        setMeasuredDimension(width, height);
    }

    /**
     * Compares each size's height-to-width ratio with h/w. For example, with w=1080 and h=1920 the
     * target is about 1.78, so a 1920x1080 size (0.5625) is skipped in the first pass.
     */
    private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h){
        final double ASPECT_TOLERANCE = 0.1;
        double targetRatio = (double) h / w;

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        int targetHeight = h;
        if (sizes == null)
            return null;

        double minDelta = Double.MAX_VALUE;
        // First pass keeps sizes whose ratio is within 0.1 of the target and picks the one with
        // the height nearest to h; on a tie the earlier size wins.
        for (Camera.Size size : sizes) {
            double ratio = (double) size.height / size.width;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
                continue;
            if (Math.abs(size.height - targetHeight) < minDelta) {
                optimalSize = size;
                minDelta = Math.abs(size.height - targetHeight);
            }
        }

        // If no size matched the ratio, every size is considered and the one with the height
        // nearest to h is chosen.
        if (optimalSize == null) {
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }

        return optimalSize;
    }
}
