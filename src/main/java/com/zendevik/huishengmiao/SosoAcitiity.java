/*
 * Search entry screen: the user picks a platform tab and types a keyword, and the search button
 * opens SosoListGoodActivity with the text as "soso" and the platform name as "type". exeType
 * wires the three tabs. Tapping one records its name in the shared field type and restyles all
 * three, marking the tapped tab and resetting the others.
 */
package com.zendevik.huishengmiao;

import android.annotation.SuppressLint;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SosoAcitiity extends AppCompatActivity {

    private Context context = null;

    /**
     * Platform chosen by the tabs; null until a tab is tapped, in which case a search falls back
     * to 淘宝.
     */
    private String type = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.soso_layout);
        context = getApplicationContext();

        //类型判断
        exeType();

        ImageButton backBut = (ImageButton) findViewById(R.id.soso_back);
        backBut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new Thread(){
                    public void run() {
                        try{
                            Instrumentation inst=new Instrumentation();
                            // Done on a new thread because sendKeyDownUpSync is not allowed on the
                            // main thread; the injected back key closes this screen.
                            inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });
        final EditText editText = (EditText) findViewById(R.id.soso_edittext);

        TextView button = (TextView) findViewById(R.id.soso_but);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The text is read at tap time and passed as is, with no trimming or emptiness
                // check.
                String soso = editText.getText().toString();
                Intent intent = new Intent(context, SosoListGoodActivity.class);
                intent.putExtra("soso", soso);
                // Writing the default into the field also makes it the remembered choice for later
                // searches.
                if(type == null) {
                    type = "淘宝";
                }
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
    }

    //类型判断
    @SuppressLint("NewApi")
    private void exeType() {
        // Declared final so that every click listener can restyle all three views.
        final TextView taobaoTypeView, jdTypeView, pddTypeView;
        taobaoTypeView = (TextView) findViewById(R.id.soso_taobao);
        jdTypeView = (TextView) findViewById(R.id.soso_jd);
        pddTypeView = (TextView) findViewById(R.id.soso_pdd);
        // Each listener restyles all three tabs because any of them may be the one highlighted
        // before: the tapped tab gets orange bold text and an indicator drawable, the others gray
        // regular text and none.
        taobaoTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "淘宝";
                taobaoTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                taobaoTypeView.setTextColor(Color.parseColor("#FB8624"));
                taobaoTypeView.setTypeface(Typeface.DEFAULT_BOLD);
                Drawable drawable = context.getResources().getDrawable(R.drawable.gdt_ic_seekbar_progress);
                // The drawable goes in the fourth (bottom) slot, so it sits below the text at its
                // intrinsic size.
                taobaoTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);

                jdTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                jdTypeView.setTextColor(Color.GRAY);
                jdTypeView.setTypeface(Typeface.DEFAULT);
                // Nulls in all four slots remove any indicator left from an earlier selection.
                jdTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                pddTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                pddTypeView.setTextColor(Color.GRAY);
                pddTypeView.setTypeface(Typeface.DEFAULT);
                pddTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        });
        // Same pattern, with 京东 as the highlighted tab.
        jdTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "京东";
                jdTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                jdTypeView.setTextColor(Color.parseColor("#FB8624"));
                jdTypeView.setTypeface(Typeface.DEFAULT_BOLD);
                Drawable drawable = context.getResources().getDrawable(R.drawable.gdt_ic_seekbar_progress);
                jdTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);

                taobaoTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                taobaoTypeView.setTextColor(Color.GRAY);
                taobaoTypeView.setTypeface(Typeface.DEFAULT);
                taobaoTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                pddTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                pddTypeView.setTextColor(Color.GRAY);
                pddTypeView.setTypeface(Typeface.DEFAULT);
                pddTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        });
        // Same pattern, with 拼多多 as the highlighted tab.
        pddTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "拼多多";
                pddTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                pddTypeView.setTextColor(Color.parseColor("#FB8624"));
                pddTypeView.setTypeface(Typeface.DEFAULT_BOLD);
                Drawable drawable = context.getResources().getDrawable(R.drawable.gdt_ic_seekbar_progress);
                pddTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);

                jdTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                jdTypeView.setTextColor(Color.GRAY);
                jdTypeView.setTypeface(Typeface.DEFAULT);
                jdTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                taobaoTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                taobaoTypeView.setTextColor(Color.GRAY);
                taobaoTypeView.setTypeface(Typeface.DEFAULT);
                taobaoTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        });
    }
}
