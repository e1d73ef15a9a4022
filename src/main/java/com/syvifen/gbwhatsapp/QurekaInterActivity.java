/*
 * Tapping the image opens the qureka link through MainActivity.openChromeCustomTabUrl and leaves
 * this screen open. Close and back both go through close(), which maps the "close" extra to the
 * next screen, starts it, then finishes.
 */
package com.syvifen.gbwhatsapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Full-screen qureka image shown in place of an interstitial. Close, or back, opens the tool
 * that the "close" extra names and finishes this screen.
 */
public class QurekaInterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qureka_inter_activity);

        findViewById(R.id.qureka).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.openChromeCustomTabUrl(QurekaInterActivity.this);
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    private void close() {
        // An absent or unmatched extra leaves intent null. Nothing is started, but the screen
        // still finishes, which shows whatever lies beneath it.
        String close = getIntent().getStringExtra("close");
        Intent intent = null;
        if ("recoverdeleted".equals(close)) {
            intent = new Intent(this, RecoverDeletedActivity.class);
        } else if ("directmsg".equals(close)) {
            intent = new Intent(this, MessageActivity.class);
        } else if ("dailystatus".equals(close)) {
            intent = new Intent(this, StatsCatActivity.class);
        } else if ("searchprofile".equals(close)) {
            intent = new Intent(this, ProfileActivity.class);
        } else if ("deleteOption".equals(close)) {
            // deleteOption is the only case that forwards an extra: RecoverDeletedOptionActivity
            // gets "text" = "deleteOption".
            intent = new Intent(this, RecoverDeletedOptionActivity.class);
            intent.putExtra("text", "deleteOption");
        }
        if (intent != null) {
            startActivity(intent);
        }
        // finish runs after startActivity, so this screen does not stay in the back stack behind
        // the tool.
        finish();
    }

    /**
     * Back follows the same route as the close button instead of only finishing.
     */
    @Override
    public void onBackPressed() {
        close();
    }
}
