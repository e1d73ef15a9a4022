/*
 * One ListView serves two levels. show swaps in a new adapter, and mainType records which level is
 * on screen. The first tap on English or Hindi goes down to that language's categories. Any other
 * tap, at either level, opens StatusActivity.
 */
package com.syvifen.gbwhatsapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Daily status: lists the languages, then for English and Hindi their categories. A pick opens
 * StatusActivity with "StatusMainType" and "StatusType".
 */
public class StatsCatActivity extends AppCompatActivity {

    private ListView list;
    /** The language picked whose categories are listed; null while the languages are listed. */
    private String mainType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        list = findViewById(R.id.list);
        show(R.array.status_languages);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String picked = (String) parent.getItemAtPosition(position);
                // The mainType == null test limits the descent to the top level, so an item named
                // "English" among the categories opens StatusActivity instead.
                if (mainType == null && picked.equals("English")) {
                    mainType = picked;
                    show(R.array.English_categories);
                } else if (mainType == null && picked.equals("Hindi")) {
                    mainType = picked;
                    show(R.array.Hindi_categories);
                } else {
                    Intent intent = new Intent(StatsCatActivity.this, StatusActivity.class);
                    // At the top level a language other than English or Hindi, say L, is sent as
                    // both extras: StatusMainType L and StatusType L. Below it, English with
                    // category C gives English and C.
                    intent.putExtra("StatusMainType", mainType == null ? picked : mainType);
                    intent.putExtra("StatusType", picked);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Each call replaces the adapter, dropping the old rows. mainType is not reset here, so once a
     * language is picked the list stays on its categories.
     */
    private void show(int labels) {
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(labels)));
    }
}
