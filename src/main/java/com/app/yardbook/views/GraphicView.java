/*
 * Shows a background image fitted to the view and lets the user draw freehand strokes on it, zoom
 * and pan the display, undo the last stroke and export the result at the image's own size. Touches
 * are mapped back through the current zoom, checked against the fitted image area, and built into
 * a live path; on release the path is drawn into an offscreen bitmap and a copy is kept in a list.
 * Each frame draws that bitmap, the live path and the kept strokes under one scale around a focus
 * point. The image is fitted lazily on the first draw, which needs the offscreen canvas that is
 * created on size change.
 */
package com.app.yardbook.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GraphicView extends View {
    public enum DrawMode{
        DRAW,
        ZOOM
    }

    private final int defaultColor = Color.RED;
    private final int defaultLineThickness = 10;

    /**
     * Copies of finished strokes, in order; each holds its own path and paint, so later colour or
     * width changes leave them as they were.
     */
    private List<PathHolder> paths;
    private DrawMode drawMode = DrawMode.DRAW;

    private Path drawPath;
    private Paint canvasPaint;
    private Paint drawPaint;
    private Canvas drawCanvas;
    private Bitmap canvasBitmap;
    private Bitmap sourceBitmap;

    private static final float MAX_ZOOM = 4f;
    private float scaleFocusX;
    private float scaleFocusY;
    private boolean isScaleEnded;
    /**
     * Zoom factor used by onDraw and for mapping touches, held between 1 and MAX_ZOOM by the scale
     * listener.
     */
    private float mScaleFactor = 1.f;
    private ScaleGestureDetector mScaleDetector;

    private GestureDetector gestureDetector;
    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Panning runs only in ZOOM mode and only after a pinch has finished, so a scroll
            // during a pinch does not move the focus.
            if(drawMode == DrawMode.ZOOM && isScaleEnded){
                float w = drawCanvas.getWidth();
                float h = drawCanvas.getHeight();

                // The focus moves by the scroll distance and is clamped to the canvas; for
                // example, a width of 1000, focus 980 and distanceX 50 give 1030, which is clamped
                // to 1000.
                if(scaleFocusX >= 0 && scaleFocusX <= w) {

                    scaleFocusX += distanceX;
                    if (scaleFocusX < 0)
                        scaleFocusX = 0;
                    else if (scaleFocusX > w)
                        scaleFocusX = w;
                }
                if(scaleFocusY >= 0 && scaleFocusY <= h) {
                    scaleFocusY += distanceY;
                    if (scaleFocusY < 0)
                        scaleFocusY = 0;
                    else if (scaleFocusY > h)
                        scaleFocusY = h;
                }
            }
            return true;
        }
    };

    private RectF sourceBitmapRect;
    private RectF scaledBitmapRect;

    public GraphicView(Context context) {
        this(context, null);
    }

    public GraphicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GraphicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        drawPath = new Path();
        canvasPaint = new Paint(Paint.DITHER_FLAG);

        drawPaint = new Paint();
        drawPaint.setColor(defaultColor);
        drawPaint.setAntiAlias(true);
        drawPaint.setStrokeWidth(defaultLineThickness);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);

        sourceBitmapRect = new RectF(0,0,0 ,0);
        scaledBitmapRect = new RectF(0,0,0 ,0);

        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(getContext(), onGestureListener);

        paths = new ArrayList<>();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Each size change makes a new empty bitmap, so strokes drawn into the old one are not
        // carried over; the kept stroke list is still drawn by onDraw.
        canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(canvasBitmap);
        // Redraws the background here only once it has been fitted, since the first fitting
        // happens in onDraw.
        if(scaledBitmapRect.width() != 0 || scaledBitmapRect.height() != 0)
            drawBackgroundBitmap(drawCanvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int defaultWidth = 200;
        final int defaultHeight = 200;
        // The wanted size is 200 plus padding on each axis, resolved against the parent's spec and
        // never below the suggested minimum.
        setMeasuredDimension( Math.max(getSuggestedMinimumWidth(), resolveSize(defaultWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(defaultHeight + getPaddingTop() + getPaddingBottom() , heightMeasureSpec)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // The focus point stays still on screen while everything else is scaled away from it;
        // touch mapping in getAbsolutePosition reverses this.
        canvas.scale(mScaleFactor, mScaleFactor, scaleFocusX, scaleFocusY);

        // Needs drawCanvas, so onSizeChanged must have run before the first draw.
        scaleBackgroundBitmapIfNeeded(drawCanvas);

        canvas.drawBitmap(canvasBitmap, 0, 0, canvasPaint);
        canvas.drawPath(drawPath, drawPaint);
        for (PathHolder p : paths) p.draw(canvas);
        canvas.restore();
    }

    /**
     * Runs its work once: scaledBitmapRect is all zero until the first fitting and then holds the
     * fitted size. For example, a 2000x1000 image on a 1000x1600 canvas scales by 0.5 to 1000x500,
     * and that becomes the new sourceBitmap and the new scaledBitmapRect.
     */
    private void scaleBackgroundBitmapIfNeeded(Canvas canvas){
        if(sourceBitmap == null)
            return;

        // Check if the background bitmap needs resizing
        if(scaledBitmapRect.width() != 0 || scaledBitmapRect.height() != 0)
            return;

        // The old bitmap size is equal 0 the first time
        scaledBitmapRect.set(0, 0, canvas.getWidth(), canvas.getHeight());

        // Fit the bitmap to the screen size
        Matrix matrix = new Matrix();
        matrix.setRectToRect(sourceBitmapRect, scaledBitmapRect, Matrix.ScaleToFit.CENTER);
        sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);

        // Save the new size of the background bitmap
        scaledBitmapRect.set(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());

        drawBackgroundBitmap(canvas);
    }

    private void drawBackgroundBitmap(Canvas canvas){
        if(sourceBitmap != null){
            // Centres the image on the canvas with integer halves; with the 1000x500 image on a
            // 1000x1600 canvas, left is 0 and top is 800 - 250 = 550.
            float left = (canvas.getWidth() / 2) - (sourceBitmap.getWidth() / 2);
            float top = (canvas.getHeight() / 2) - (sourceBitmap.getHeight() / 2);
            canvas.drawBitmap(sourceBitmap, left, top, canvasPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event before it is handled as a stroke, so a pinch also reaches
        // the switch below.
        mScaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        // Maps screen coordinates into unscaled canvas coordinates, so strokes drawn while zoomed
        // land on the right place in the image.
        float[] imgCoord = getAbsolutePosition(event.getX(), event.getY());
        float touchX = imgCoord[0];
        float touchY = imgCoord[1];

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // A stroke starts only inside the image; the path is started even in ZOOM mode,
                // but only DRAW mode adds points or keeps it.
                if(hitTest(touchX, touchY))
                    drawPath.moveTo(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                if(drawMode == DrawMode.DRAW && hitTest(touchX, touchY)) {
                    // Starts the path here if the finger went down outside the image and then
                    // moved inside.
                    if(drawPath.isEmpty())
                        drawPath.moveTo(touchX, touchY);
                    else
                        drawPath.lineTo(touchX, touchY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if(drawMode == DrawMode.DRAW) {
                    // The stroke is drawn into the offscreen bitmap and also kept as a copy, and
                    // then the live path is cleared for the next stroke.
                    drawCanvas.drawPath(drawPath, drawPaint);
                    PathHolder pathObj = new PathHolder(drawPath, drawPaint);
                    paths.add(pathObj);
                    drawPath.reset();
                }
                break;
            default:
                // Other actions, such as extra pointers, are not consumed and do not trigger a
                // redraw.
                return false;
        }
        invalidate();
        return true;
    }

    /**
     * Tests against the fitted image, centred on the canvas the same way drawBackgroundBitmap
     * places it. Before an image has been fitted the rect is empty, so both bounds are the canvas
     * centre and no point can pass.
     */
    private boolean hitTest(float x, float y){
        float offx = drawCanvas.getWidth()/2 - scaledBitmapRect.width()/2;
        float offy = drawCanvas.getHeight()/2 - scaledBitmapRect.height()/2;
        boolean hitX = (x > scaledBitmapRect.left + offx && x < scaledBitmapRect.right + offx);
        boolean hitY = (y > scaledBitmapRect.top + offy && y < scaledBitmapRect.bottom + offy);
        return hitX && hitY;
    }

    public boolean isHasDrawing(){
        return paths.size() > 0;
    }

    public void setDrawMode(DrawMode drawMode){
        this.drawMode = drawMode;
    }

    public DrawMode getDrawMode(){
        return drawMode;
    }

    public void setColor(int color){
        drawPaint.setColor(color);
    }

    /**
     * Clears the offscreen bitmap, drops only the most recent kept stroke, redraws the remaining
     * strokes into it, then the background.
     */
    public void cleanPage(){
        drawPath.reset();
        drawCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);

        int count = paths.size();
        if(count >= 1)
            paths.remove(count-1);
        for(PathHolder p : paths)
            p.draw(drawCanvas);

        drawBackgroundBitmap(drawCanvas);
        invalidate();
    }

    public float getLineThickness(){
        return drawPaint.getStrokeWidth();
    }

    public void setLineThickness(int value){
        drawPaint.setStrokeWidth(value);
    }

    public void setSourceBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        // The bitmap is used at once, so it must not be null; its original size is kept for the
        // export mapping in getBitmap.
        sourceBitmapRect.set(0, 0 ,sourceBitmap.getWidth() ,sourceBitmap.getHeight());
        invalidate();
    }

    public Bitmap getBitmap(){
        Matrix matrix = new Matrix();
        // The export maps the fitted image rectangle back to the original bitmap size. It needs a
        // source bitmap that has been fitted by a prior draw.
        matrix.setRectToRect(scaledBitmapRect, sourceBitmapRect, Matrix.ScaleToFit.CENTER);

        // sourceBitmap is the fitted copy by now, so these offsets match where
        // drawBackgroundBitmap placed it.
        float bitmapX = (drawCanvas.getWidth()/2) - (sourceBitmap.getWidth()/2);
        float bitmapY = (drawCanvas.getHeight()/2) - (sourceBitmap.getHeight()/2);

        drawCanvas.save();
        drawCanvas.scale(1, 1);
        drawCanvas.drawBitmap(canvasBitmap, 0, 0, canvasPaint);
        for (PathHolder p : paths) p.draw(drawCanvas);
        drawCanvas.restore();

        // Crops the fitted image area from the offscreen bitmap and scales it by the matrix; for
        // example, a 1000x500 fitted area from a 2000x1000 original comes out as 2000x1000.
        return Bitmap.createBitmap(canvasBitmap, (int) bitmapX, (int) bitmapY, (int) scaledBitmapRect.width(), (int) scaledBitmapRect.height(), matrix, true);
    }

    private float[] getAbsolutePosition(float x, float y){
        float ox = getAbsolutePosition(scaleFocusX, x, mScaleFactor);
        float oy = getAbsolutePosition(scaleFocusY, y, mScaleFactor);
        return new float[]{ox, oy};
    }

    /**
     * Reverses the scale about the focus on one axis: with focus 100 and scale 2, a touch at 300
     * maps to 100 + 200/2 = 200 and a touch at 60 maps to 100 - 40/2 = 80.
     */
    private float getAbsolutePosition(float of, float pos, float scale){
        if(pos > of)
            return of + ((pos - of) / scale);
        else
            return of - ((of - pos) / scale);
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if(drawMode == DrawMode.ZOOM) {
                isScaleEnded = false;
                scaleFocusX = detector.getFocusX();
                scaleFocusY = detector.getFocusY();
                // The factor builds up over the gesture and is clamped to 1..4; for example, 3.5 ×
                // 1.5 = 5.25 becomes 4, and 1 × 0.8 stays at 1.
                mScaleFactor *= detector.getScaleFactor();
                mScaleFactor = Math.max(1f, Math.min(mScaleFactor, MAX_ZOOM));
            }
            invalidate();
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            super.onScaleEnd(detector);
            // Lets onScroll begin panning once the pinch is over.
            isScaleEnded = true;
        }
    }

    /**
     * Takes copies of the given path and paint, so the later reset of drawPath and any change to
     * drawPaint do not change a stroke already kept.
     */
    private static class PathHolder{
        private Path path;
        private Paint paint;

        PathHolder(Path path, Paint paint){
            this.path = new Path(path);
            this.paint = new Paint(paint);
        }

        void draw(Canvas canvas){
            canvas.drawPath(this.path, this.paint);
        }
    }

    public int getDefaultColor() {
        return Color.RED;
    }

    public int getDefaultLineThickness() {
        return 10;
    }
}
