package com.lantefen;

// TEMP until main has it
public class TimingSchedular extends android.support.v7.app.AppCompatActivity {
}
