/*
 * Fills a detail screen from the starting Intent's string extras. "name" becomes both the
 * action-bar title and the name text, Glide loads the "photo" extra as an image address, and the
 * other five extras go straight into their text views.
 */
package com.pelderel.imcayurveda.ui.medical;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.pelderel.imcayurveda.R;

/**
 * Shows one entry from the extras sent by MedicalAdapter or MedicalFireAdapter.
 */
public class DetailMedicalActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_medical);
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        getSupportActionBar().setTitle(name);

        ImageView image = findViewById(R.id.detail_medical_image);
        // Glide loads the image off the main thread and sets it when done, so the picture can
        // appear after the texts below are already filled.
        Glide.with(this).load(intent.getStringExtra("photo")).into(image);

        ((TextView) findViewById(R.id.detail_medical_name)).setText(name);
        ((TextView) findViewById(R.id.detail_medical_lakshan)).setText(intent.getStringExtra("lakshan"));
        ((TextView) findViewById(R.id.detail_medical_sujhav)).setText(intent.getStringExtra("sujhav"));
        ((TextView) findViewById(R.id.detail_medical_upchar)).setText(intent.getStringExtra("upchar"));
        ((TextView) findViewById(R.id.detail_medical_note)).setText(intent.getStringExtra("note"));
        ((TextView) findViewById(R.id.detail_medical_advisore)).setText(intent.getStringExtra("advisore"));
    }
}
