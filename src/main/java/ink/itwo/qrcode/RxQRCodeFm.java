/*
 * Checks the camera permission, opens the flashlight capture screen for a result and passes the
 * scanned text to the registered callback. When startScan finds the permission missing it requests
 * it and returns, and onRequestPermissionsResult calls startScan again once every result is
 * granted. A denied or interrupted request ends in onCancel instead.
 */
package ink.itwo.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.king.zxing.FlashlightCaptureActivity;

public class RxQRCodeFm extends Fragment {

    public static final int REQUEST_CODE_PERMISSION = 145;
    public static final int REQUEST_CODE_SCAN = 146;


    private RxQRCodeFmCallback callback;

    /*open activity to scan*/
    public void startScan() {
        // Without the permission, the request is already in flight here; the scan restarts from
        // onRequestPermissionsResult after approval.
        if (!checkPermissions())
            return;
        Intent intent = new Intent(getActivity(), FlashlightCaptureActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }


    /*检查相机权限，未授予时发起请求*/
    protected boolean checkPermissions() {

        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        // Calling the fragment's own requestPermissions sends the answer to this fragment's
        // onRequestPermissionsResult.
        this.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PERMISSION);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any other request code, or an empty result array from an interrupted request, counts as
        // a cancel.
        if (REQUEST_CODE_PERMISSION != requestCode ||
                (grantResults.length == 0)) {
            if (callback != null)
                callback.onCancel();
            return;
        }

        for (int res : grantResults) {
            if (res != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getContext(), "扫码需要您授予照相机权限", Toast.LENGTH_LONG).show();
                if (callback != null)
                    callback.onCancel();
                return;
            }
        }
        // The permission check inside startScan now passes, so the capture activity opens.
        startScan();
    }

    /*获取到数据*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A scan that ends without RESULT_OK is dropped silently, with no onCancel call.
        if (REQUEST_CODE_SCAN == requestCode &&
                Activity.RESULT_OK == resultCode) {
            String result = data.getStringExtra("SCAN_RESULT");
            if (callback != null)
                callback.onResult(result);
        }
    }

    /**
     * Returns this fragment so the setter can be chained.
     */
    public RxQRCodeFm setCallback(RxQRCodeFmCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 回调
     * 扫码成功时返回结果，相机权限未授予时取消
     */
    public interface RxQRCodeFmCallback {
        void onResult(String url);

        void onCancel();
    }
}
