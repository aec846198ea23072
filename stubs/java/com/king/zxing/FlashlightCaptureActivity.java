package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

/**
 * Stand-in for ZXingLite's FlashlightCaptureActivity (the library is not served): a camera preview with a
 * flashlight toggle; preview frames are decoded with ZXing and the first text found is returned as "SCAN_RESULT".
 */
@SuppressWarnings("deprecation")
public class FlashlightCaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String KEY_RESULT = "SCAN_RESULT";

    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private TextView flash;
    private boolean torch;
    private volatile boolean decoding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a text tip is laid over the preview; no viewfinder frame or scan line is drawn, as
        // ZXingLite's capture screen does.
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        SurfaceView preview = new SurfaceView(this);
        root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tip = new TextView(this);
        tip.setTextColor(Color.WHITE);
        tip.setText("将二维码放入取景框内，即可自动扫描");
        root.addView(tip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        flash = new TextView(this);
        flash.setTextColor(Color.WHITE);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        flash.setPadding(pad, pad, pad, pad * 2);
        flash.setOnClickListener(v -> setTorch(!torch));
        root.addView(flash, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        setTorch(false);
        preview.getHolder().addCallback(this);
    }

    private void setTorch(boolean on) {
        torch = on;
        flash.setText(on ? "轻触关闭" : "轻触照亮");
        flash.setSelected(on);
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getSupportedFlashModes() == null) return;
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (Camera.getNumberOfCameras() == 0) return;
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
            setTorch(torch);
        } catch (Exception e) {
            closeCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (decoding) return;
        decoding = true;
        Camera.Size size = camera.getParameters().getPreviewSize();
        new Thread(() -> {
            String text = null;
            try {
                // The whole frame is decoded as it comes from the camera, with no crop to a
                // framing rectangle and no rotation, unlike ZXingLite, which decodes only the part
                // inside its viewfinder.
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                        0, 0, size.width, size.height, false);
                text = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
            } catch (ReaderException | IllegalArgumentException ignored) {
            } finally {
                reader.reset();
            }
            String found = text;
            runOnUiThread(() -> {
                decoding = false;
                if (found != null && !isFinishing()) {
                    closeCamera();
                    setResult(RESULT_OK, new Intent().putExtra(KEY_RESULT, found));
                    finish();
                }
            });
        }).start();
    }

    private void closeCamera() {
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }
}
