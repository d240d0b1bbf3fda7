/*
 * Reads the last known fix once, after a permission check or grant, and shows it as text. On send,
 * it draws the fl_map view into a bitmap and writes it to the cache dir. It then returns the
 * coordinates, the typed title and the file path as the result, and closes. If no fix was found,
 * lat and lng go back as 0.0.
 */
package com.dd2007.app.baiXingDY.MVP.activity.im.imMap;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dd2007.app.baiXingDY.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picks the place to send in a chat: the device's location from the system's location service,
 * with a name the user gives. A map SDK is a renderer, so the map is a plain stand-in view; its
 * snapshot is saved as a PNG. Returns lat, lng, title and filePath.
 */
public class ImMapActivity extends AppCompatActivity {
    /**
     * Filled only by locate and read by send; both stay 0.0 until a fix is found.
     */
    private double lat;
    private double lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_map);
        // If the permission is already granted, locate runs at once; otherwise the result arrives
        // in onRequestPermissionsResult.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locate();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is asked for, so only the first result counts. An empty array, as
        // from a cancelled request, leaves the coordinates unset.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locate();
        }
    }

    /**
     * The lint warning is suppressed because both callers reach this only after seeing the grant.
     */
    @SuppressLint("MissingPermission")
    private void locate() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Asks for no new fix. It takes GPS's cached one first, then the network provider's, and
        // when both are null the text view stays as the layout set it.
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location != null) {
            lat = location.getLatitude();
            lng = location.getLongitude();
            ((TextView) findViewById(R.id.tv_location)).setText(lat + ", " + lng);
        }
    }

    private void send() {
        View map = findViewById(R.id.fl_map);
        // The bitmap takes the map view's current pixel size, and the view draws itself onto it
        // through a Canvas.
        Bitmap snapshot = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(snapshot));
        // The millisecond timestamp gives each snapshot its own file name.
        File file = new File(getCacheDir(), "map_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream even if compress throws; PNG is lossless, so the
        // quality of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(file)) {
            snapshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On a write failure the screen stays open and no result is set.
            Toast.makeText(this, "地图截图保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("lat", lat).putExtra("lng", lng)
                .putExtra("title", ((EditText) findViewById(R.id.et_title)).getText().toString())
                .putExtra("filePath", file.getPath()));
        finish();
    }
}
