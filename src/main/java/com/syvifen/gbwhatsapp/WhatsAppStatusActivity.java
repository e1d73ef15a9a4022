/*
 * onCreate builds the list once. It scans the statuses folder on external storage, keeps regular
 * files other than .nomedia, sorts them by modification time descending and shows their names. The
 * statuses list and the adapter's names share one order, so a tapped position indexes the matching
 * File. save then copies that file in 8 KB chunks.
 */
package com.syvifen.gbwhatsapp;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Status saver: lists the statuses that WhatsApp keeps in WhatsApp/Media/.Statuses, newest first.
 * A tap copies one into the StatusSaver folder.
 */
public class WhatsAppStatusActivity extends AppCompatActivity {

    /**
     * Filled once in onCreate and kept in the same order as the adapter's names. Reordering one
     * without the other would save the wrong file.
     */
    private final List<File> statuses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        ListView list = findViewById(R.id.list);
        // Shown whenever the adapter has no items, for example when the folder is missing or
        // unreadable.
        list.setEmptyView(findViewById(R.id.empty));

        File[] files = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").listFiles();
        // listFiles returns null when the path is not a readable directory, which leaves the list
        // empty.
        if (files != null) {
            for (File file : files) {
                // Subfolders and .nomedia are skipped, so each row is a file that save can copy.
                if (file.isFile() && !file.getName().equals(".nomedia")) {
                    statuses.add(file);
                }
            }
        }
        Collections.sort(statuses, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Comparing b before a sorts newest first: times 200 and 100 put 200 first.
                // Long.compare avoids the overflow that subtracting and casting to int could
                // cause.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> names = new ArrayList<>();
        for (File status : statuses) {
            names.add(status.getName());
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                save(statuses.get(position));
            }
        });
    }

    private void save(File status) {
        File folder = new File(Environment.getExternalStorageDirectory(), "StatusSaver");
        // The mkdirs result is ignored. If the folder cannot be made, opening the output stream
        // throws and the failure toast shows.
        folder.mkdirs();
        try (InputStream in = new FileInputStream(status);
             OutputStream out = new FileOutputStream(new File(folder, status.getName()))) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of stream, which ends the loop. try-with-resources closes
            // both streams, also on error.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            Toast.makeText(this, "Saved to StatusSaver", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the status", Toast.LENGTH_SHORT).show();
        }
    }
}
