package com.lantefen;

import android.support.v7.app.AppCompatActivity;

/**
 * The training-schedule screen (written by its own area). DownloadMainListAdapter only keeps a
 * field of this type, so nothing more is needed here.
 */
public class TimingSchedular extends AppCompatActivity {
}
