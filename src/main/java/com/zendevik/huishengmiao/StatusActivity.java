/*
 * Displays the message passed in the "data" intent extra, with a back button; an absent or empty
 * extra leaves the layout's default text in place.
 */
package com.zendevik.huishengmiao;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class StatusActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_layout);
        String data = null;
        TextView statusTextView = (TextView)findViewById(R.id.status_text);
        ImageButton backBut = (ImageButton)findViewById(R.id.status_back);
        backBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sendKeyDownUpSync cannot run on the main thread, so the BACK press is sent from
                // a worker thread; any exception it throws is ignored.
                new Thread() {
                    public void run() {
                        try {
                            Instrumentation inst = new Instrumentation();
                            inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                        } catch (Exception e) {
                        }
                    }
                }.start();


            }
        });

        Intent intent = getIntent();
        data = intent.getStringExtra("data");
        if (data!=null && !data.equals("")) {
            statusTextView.setText(data);
        }

    }


}
