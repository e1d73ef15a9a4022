package com.syvifen.gbwhatsapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.hbb20.CountryCodePicker;

/**
 * Takes a phone number with a country picker, as MessageActivity does, and opens that number's
 * WhatsApp profile.
 */
public class ProfileActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_activity);
        findViewById(R.id.button_search).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                button_search_Click();
            }
        });
    }

    /**
     * Empty input shows the error dialog. Otherwise https://wa.me/ with the country code and the
     * number is opened, or a toast says that WhatsApp is missing.
     */
    private void button_search_Click() {
        EditText input_text = findViewById(R.id.input_text);
        if (input_text.getText().toString().isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle("Error");
            builder.setMessage("Please Enter A Number");
            AlertDialog dialog = builder.create();
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            return;
        }
        CountryCodePicker ccp = findViewById(R.id.ccp);
        ccp.registerCarrierNumberEditText(input_text);
        try {
            getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "Whatsapp is not installed on your device", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + ccp.getFullNumber())));
    }
}
