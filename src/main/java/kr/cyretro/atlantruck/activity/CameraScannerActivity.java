/*
 * Shows a captured photo with a crop polygon and lets the user retake it or accept it. The shared
 * ImageCaptureHelper singleton holds the bitmap. onCreate inflates the layout, binds the views,
 * shows that bitmap and then asks the helper to set up the scanner on the crop holder, polygon and
 * preview. Accepting refreshes the helper's shared bitmap and returns RESULT_OK with an empty
 * intent, so the caller reads the image from the helper and not from the result.
 */
package kr.cyretro.atlantruck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;

import scanner.helpers.ImageCaptureHelper;
import scanner.libraries.PolygonView;

public class CameraScannerActivity extends AppCompatActivity {
    FrameLayout cropHolder;
    ImageView previewImage;
    Button retakeButton, usePhotoButton;
    PolygonView polygonView;

    private void findViews() {
        previewImage = findViewById(R.id.imageView);
        cropHolder = findViewById(R.id.holderImageCrop);
        polygonView = findViewById(R.id.polygonView);
        retakeButton = findViewById(R.id.btn_retake);
        usePhotoButton = findViewById(R.id.btn_use_photo);

        previewImage.setImageBitmap(ImageCaptureHelper.getInstance().getBitmap());

        retakeButton.setOnClickListener(this::onRetakeClicked);
        usePhotoButton.setOnClickListener(this::onUsePhotoClicked);
    }

    private void onRetakeClicked(View view) {
        // finish only schedules closing, so the capture call below still runs.
        finish();
        // 사진을 다시 찍는다.
        ImageCaptureHelper.getInstance().captureToPrivateDir();
    }

    private void onUsePhotoClicked(View view) {
        ImageCaptureHelper.getInstance().refreshSharedBitmap();
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViews, because findViewById searches the inflated
        // content.
        setContentView(R.layout.activity_camera_scanner);

        findViews();

        // If setup fails, a short toast asks to reload the image and the accept button is
        // disabled, leaving only retake.
        if (!ImageCaptureHelper.getInstance().initScanner(cropHolder, polygonView, previewImage)) {
            Toast.makeText(AtlanSmart.appContext, "이미지를 다시 불러오세요", Toast.LENGTH_SHORT).show();
            usePhotoButton.setEnabled(false);
        }
    }
}
