/*
 * Shows a terms text under a toolbar: the "TermCondotion" string extra when it is present and
 * non-empty, otherwise the all_term_condition string resource. The floating button opens the
 * Suggestion screen on top of this one, so the back button returns here.
 */
package com.pelderel.imcayurveda.ui.profile.userfeature;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelderel.imcayurveda.R;

public class TermCondition extends AppCompatActivity {
    TextView term;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_condition);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        String texttodisply=getIntent().getStringExtra("TermCondotion");
        term=findViewById(R.id.text_term);
        // A missing extra and an empty extra are treated the same way: both fall back to the
        // bundled terms text.
        if(texttodisply == null || texttodisply.isEmpty())
        {
            term.setText(R.string.all_term_condition);
        }
        else
        {
            term.setText(texttodisply);
        }

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(TermCondition.this,Suggestion.class);
                startActivity(intent);
            }
        });
    }

}
