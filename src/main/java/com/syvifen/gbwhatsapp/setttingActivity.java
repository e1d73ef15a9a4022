/*
 * The privacy entry starts an ACTION_VIEW intent for the Util.privacy string and lets the system
 * choose the app.
 */
package com.syvifen.gbwhatsapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings: the privacy policy entry opens Util.privacy in the browser.
 */
public class setttingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settting_activity);
        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No check is made that an app can handle the link before starting.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Util.privacy)));
            }
        });
    }
}
