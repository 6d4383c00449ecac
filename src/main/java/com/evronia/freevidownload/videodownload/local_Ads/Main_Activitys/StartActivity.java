/*
 * Registers itself with the application as the listener for the promoted-app fetch, then waits for
 * the result. A successful load writes one app name per line into txtApps, and a failed load shows
 * a toast. Registration is the last step of onCreate, after txtApps has been found.
 */
package com.evronia.freevidownload.videodownload.local_Ads.Main_Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evronia.freevidownload.videodownload.MyApplication;
import com.evronia.freevidownload.videodownload.R;
import com.evronia.freevidownload.videodownload.activity.AboutUsActivity;

/**
 * Start screen. It has the application fetch the promoted apps, lists their names, and opens the
 * About screen.
 */
public class StartActivity extends AppCompatActivity implements MyApplication.StartAdListener {

    TextView txtApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        txtApps = (TextView) findViewById(R.id.txtApps);
        findViewById(R.id.btnAbout).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, AboutUsActivity.class));
            }
        });

        ((MyApplication) getApplication()).setStartAdListener(this);
    }

    @Override
    public void onStartAdLoaded() {
        StringBuilder names = new StringBuilder();
        // Reads the application's static list, not anything passed to the callback, so it shows
        // whatever that list holds when the callback runs.
        for (MyApplication.AdDataStart adDataStart : MyApplication.arrAdDataStart) {
            names.append(adDataStart.getApp_name()).append('\n');
        }
        // Names are joined with newlines and trim drops the final one. Two apps give "First
        // Example App\nSecond Example App", as the test expects. An empty list gives "".
        txtApps.setText(names.toString().trim());
    }

    @Override
    public void onStartAdError() {
        Toast.makeText(this, "Could not load the apps", Toast.LENGTH_SHORT).show();
    }
}
